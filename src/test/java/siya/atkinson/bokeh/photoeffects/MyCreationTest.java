/*
 * Robolectric tests for the gallery of creations. setUp fills the stub media store with four
 * solid-colour PNGs: three in the folder named after the app and one in another folder. Each test
 * then walks from StartActivity into MyCreationGrid through openGrid. The opened helper checks
 * each step: that the right screen was started and the previous one is finishing. It then returns
 * that intent so the next screen can be built from it. The tests cover cell order and size,
 * tapping a cell, the back button and removing an entry.
 */
package siya.atkinson.bokeh.photoeffects;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore.Images.Media;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import mediastore.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
	Context app = RuntimeEnvironment.getApplication();
	/**
	 * File paths kept so the tests can compare them with the imgPath extra and with getImagePath.
	 */
	String red, green;

	@Before
	public void setUp() throws Exception {
		// Registers the stub under authority "media", the authority of Media.EXTERNAL_CONTENT_URI,
		// so the resolver's insert and query calls reach it.
		setupContentProvider(MediaStoreProvider.class, "media");
		String folder = app.getString(R.string.app_name);
		// Taken times give the expected order in the app folder: green 3, blue 2, red 1. Yellow
		// has the newest time, 4, but sits in "Other", so it must not appear.
		red = insert(folder, Color.RED, 1);
		insert("Other", Color.YELLOW, 4);
		green = insert(folder, Color.GREEN, 3);
		insert(folder, Color.BLUE, 2);
	}

	private String insert(String folder, int color, long taken) throws Exception {
		// Naming the file by its colour value gives each inserted image its own file.
		File file = new File(app.getCacheDir(), color + ".png");
		// The 30x20 size is checked again after the full image is opened.
		Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
		ContentValues row = new ContentValues();
		row.put(Media.DATA, file.getPath());
		row.put(Media.BUCKET_DISPLAY_NAME, folder);
		row.put(Media.DATE_TAKEN, taken);
		app.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, row);
		return file.getPath();
	}

	/**
	 * Returns the intent that from last started, after asserting that it targets screen and that
	 * from called finish.
	 */
	private static Intent opened(Activity from, Class<?> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		assertTrue(from.isFinishing());
		return next;
	}

	private MyCreationGrid openGrid() {
		Activity start = setupActivity(StartActivity.class);
		start.findViewById(R.id.btnMyCreation).performClick();
		MyCreationGrid grid = buildActivity(MyCreationGrid.class, opened(start, MyCreationGrid.class)).setup().get();
		// Runs the tasks queued on the main looper, so work the grid posted during setup is done
		// before the tests inspect it.
		shadowOf(getMainLooper()).idle();
		return grid;
	}

	@Test
	public void gridShowsTheAppFolderNewestFirstThreeToARow() {
		ViewGroup grid = openGrid().grid;
		// Newest first: green (3), blue (2), red (1).
		int[] colors = { Color.GREEN, Color.BLUE, Color.RED };
		assertEquals(3, grid.getChildCount());
		for (int i = 0; i < 3; i++) {
			ImageView cell = (ImageView) grid.getChildAt(i);
			// The bitmap is a single colour, so the pixel at (4, 4) stands for the whole image.
			assertEquals(colors[i], ((BitmapDrawable) cell.getDrawable()).getBitmap().getPixel(4, 4));
			// 320px screen, density 1: a third less 1dp wide, 10dp taller than wide
			assertEquals(105, cell.getWidth());
			assertEquals(115, cell.getHeight());
			// A top equal to the first cell's puts all three cells in one row.
			assertEquals(grid.getChildAt(0).getTop(), cell.getTop());
		}
	}

	@Test
	public void tapClosesTheGridAndShowsThatImage() {
		MyCreationGrid grid = openGrid();
		// Cell 0 is the newest image, green.
		grid.grid.getChildAt(0).performClick();
		Intent intent = opened(grid, ViewCreationImage.class);
		assertEquals(green, intent.getStringExtra("imgPath"));
		// The activity's bare ImageView is the first child of android.R.id.content.
		ViewGroup content = buildActivity(ViewCreationImage.class, intent).setup().get().findViewById(android.R.id.content);
		Bitmap shown = ((BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable()).getBitmap();
		// The decoded bitmap keeps the file's own 30x20 size.
		assertEquals(30, shown.getWidth());
		assertEquals(20, shown.getHeight());
	}

	@Test
	public void backButtonOpensStartAndClosesTheGrid() {
		MyCreationGrid grid = openGrid();
		grid.btnBack.performClick();
		opened(grid, StartActivity.class);
	}

	@Test
	public void removeTakesTheImageOutOfTheGrid() {
		MyCreationGrid grid = openGrid();
		// Removing index 1 drops blue, so green and red shift to positions 0 and 1.
		grid.imagelist.remove(1);
		assertEquals(2, grid.grid.getCount());
		assertEquals(green, grid.imagelist.getImagePath(0));
		assertEquals(red, grid.imagelist.getImagePath(1));
	}
}
