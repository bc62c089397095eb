package siya.atkinson.bokeh.photoeffects;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start (mvn test -Dtest=Launch): prints the start screen, opened as the launcher would. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		Activity start = Robolectric.buildActivity(StartActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		System.out.println(start.getTitle() + "\n[" + ((Button) start.findViewById(R.id.btnMyCreation)).getText() + "]");
	}
}
