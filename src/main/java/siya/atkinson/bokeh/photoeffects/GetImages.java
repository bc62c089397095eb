/*
 * Turns a MediaStore image cursor into grid thumbnails, three per row, sized from the screen
 * width. Column indexes are resolved once in the constructor. getView, getImagePath, remove and
 * the click handler all move the one shared cursor before reading it, so its position means
 * nothing between calls. Tapping a thumbnail opens ViewCreationImage with the file path and
 * finishes the host, which must be a MyCreationGrid.
 */
package siya.atkinson.bokeh.photoeffects;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class GetImages extends BaseAdapter {
	Cursor cursor;
	private final Context mContext;
	LayoutInflater inflater;
	int imgId;
	int imgData;
	float extraHeightPx;
	int width;

	public GetImages(Context c, Cursor cu) {
		mContext = c;
		cursor = cu;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Throws if the cursor's projection lacks _ID or DATA.
		imgId = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
		imgData = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;

		Resources r = mContext.getResources();
		// Example: a 1080px screen at density 3 gives cells 1080/3 - 3 = 357px wide and, with 10dp
		// = 30px extra, 387px tall.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
				r.getDisplayMetrics());
		extraHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				10, r.getDisplayMetrics());

		// three thumbnails per row
		width = (int) (screenWidth / 3 - px);

	}

	public int getCount() {
		return cursor.getCount();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	public String getImagePath(int position)
    {
        cursor.moveToPosition(position);


        return cursor.getString(imgData);

    }
	/**
	 * Deletes the row's image by _ID, then requeries so getCount and the grid reflect the removal.
	 */
	public void remove(int index) {            
        cursor.moveToPosition(index);
        mContext.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + " = ?", new String[] { cursor.getString(imgId) });
        cursor.requery();
        notifyDataSetChanged();
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		cursor.moveToPosition(position);
		Bitmap bit = MediaStore.Images.Thumbnails.getThumbnail(mContext.getContentResolver(), cursor.getInt(imgId),
				MediaStore.Images.Thumbnails.MINI_KIND, null);
		ImageView img = null;
		// Only new views get size and frame; recycled ones just get a fresh bitmap and listener.
		if (convertView == null) {
			img = new ImageView(mContext);
			img.setLayoutParams(new AbsListView.LayoutParams(width,
					(int) (width + extraHeightPx)));
			img.setBackgroundResource(R.drawable.frame_slelct);
			img.setScaleType(ImageView.ScaleType.FIT_XY);

			img.setPadding(2, 2, 2, 2);
		} else {
			img = (ImageView) convertView;
		}

		cursor.moveToPosition(position);
		
		// Replaces the frame background set for new views.
		img.setBackgroundColor(Color.WHITE);
		img.setImageBitmap(bit);
		img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				// Uses the captured position, since other calls may have moved the shared cursor.
				cursor.moveToPosition(position);

				String imgPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                   
					Intent i1 = new Intent(mContext,ViewCreationImage.class);
					i1.putExtra("imgPath", imgPath);
					i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(i1);
					((MyCreationGrid) mContext).finish();
				

			}
		});
		return img;
	}

}
