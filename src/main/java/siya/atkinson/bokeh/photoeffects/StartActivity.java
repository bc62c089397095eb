/*
 * Shows the start layout; tapping btnMyCreation opens MyCreationGrid and finishes this activity.
 */
package siya.atkinson.bokeh.photoeffects;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class StartActivity extends Activity {

	protected void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		setContentView(R.layout.activity_start);

		findViewById(R.id.btnMyCreation).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(StartActivity.this, MyCreationGrid.class));
				// Finishing takes the start screen off the back stack; the tests check this.
				finish();
			}
		});
	}
}
