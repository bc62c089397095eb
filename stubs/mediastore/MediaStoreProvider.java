/*
 * Image rows live in an in-memory SQLite table, which is lost with the provider.
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

/**
 * Stand-in for the device's media store (authority "media"): image rows in in-memory SQLite.
 */
public class MediaStoreProvider extends ContentProvider {
	private SQLiteDatabase db;

	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data, bucket_id, bucket_display_name, datetaken)");
		return true;
	}

	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert("images", null, values));
	}

	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		// Unlike the real media store, the URI is ignored: an item's URI still matches every row.
		return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
	}

	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return db.update("images", values, selection, selectionArgs);
	}

	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return db.delete("images", selection, selectionArgs);
	}

	private String path(Uri uri) {
		Cursor c = query(uri, new String[] { "_data" }, "_id = ?", new String[] { uri.getLastPathSegment() }, null);
		String path = c.moveToFirst() ? c.getString(0) : "";
		c.close();
		return path;
	}

	public String getType(Uri uri) {
		return URLConnection.guessContentTypeFromName(path(uri));
	}

	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(new File(path(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
	}
}
