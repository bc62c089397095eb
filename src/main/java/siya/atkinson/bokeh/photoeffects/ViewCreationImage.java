/*
 * Shows, as the whole content view, the image file whose path arrives in the intent's "imgPath"
 * extra.
 */
package siya.atkinson.bokeh.photoeffects;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

public class ViewCreationImage extends Activity {

	protected void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		ImageView img = new ImageView(this);
		// decodeFile returns null for a missing or undecodable path, which leaves the view empty.
		img.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("imgPath")));
		setContentView(img);
	}
}
