/*
 * Holds one shared, mutable static list of image URI strings.
 */
package siya.atkinson.bokeh.photoeffects;

import java.util.ArrayList;

public class Utils {
	public static ArrayList<String> imagesUri = new ArrayList<String>();
}
