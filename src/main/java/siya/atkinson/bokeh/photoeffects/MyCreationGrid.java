/*
 * Lists the app's own saved images in a grid, newest first, with a banner ad and an interstitial
 * ad. onCreate loads both ads. Then getMedia queries MediaStore for images whose bucket name
 * equals the app_name string and hands the cursor to a GetImages adapter, which reads it until
 * onDestroy closes it. Back, from the hardware key or the back image, shows the interstitial if it
 * has loaded, starts StartActivity and finishes this activity.
 */
package siya.atkinson.bokeh.photoeffects;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MyCreationGrid extends Activity {
	GetImages imagelist;
	GridView grid;
	ImageView btnBack;

	private InterstitialAd iad;

	@Override
	public void onBackPressed() {
		// If the ad hasn't finished loading, it is skipped and navigation goes ahead either way.
		if (iad.isLoaded()) {
			iad.show();
		}
		Intent i1 = new Intent(getApplicationContext(), StartActivity.class);
		startActivity(i1);
		super.onBackPressed();
		
	}

	protected void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		setContentView(R.layout.activity_mycreation_grid);

		iad = new InterstitialAd(this);
		iad.setAdUnitId(getString(R.string.atkinsoninterstitial));
		AdRequest adRequest = new AdRequest.Builder().build();

		iad.loadAd(adRequest);

		AdView adView = this.findViewById(R.id.adView);

		adView.loadAd(adRequest);

		grid = findViewById(R.id.gridImages);

		getMedia();

		btnBack = findViewById(R.id.imgBack);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				onBackPressed();

			}
		});

	}

	@Override
	protected void onDestroy() {
		// Closes the cursor the adapter has been reading; getMedia must have run, or imagelist is
		// null here.
		imagelist.cursor.close();
		super.onDestroy();
	}

	private void getMedia() {
		String[] mediaProjection = { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_ID };

		String foldername = this.getResources().getString(
				R.string.app_name);

		Cursor cursor = getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaProjection,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?",
				new String[] { foldername },
				MediaStore.Images.Media.DATE_TAKEN + " DESC");

		Log.d("image adapter", cursor.getCount() + " images found");

		imagelist = new GetImages(this, cursor);
		grid.setAdapter(imagelist);

	}
}
