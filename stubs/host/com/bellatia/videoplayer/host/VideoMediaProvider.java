// Stand-in for Android's MediaStore video provider (Robolectric has none): one in-memory SQLite
// table for authority "media"; every URI of the authority addresses it, a trailing number is the row id.
package com.bellatia.videoplayer.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class VideoMediaProvider extends ContentProvider {
    static final String TABLE = "video";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Only these six columns exist, so a projection, selection or sort order that
                // names another MediaStore video column, such as mime_type or width, throws here,
                // while the real provider has those columns.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                        + " title TEXT, duration INTEGER, date_added INTEGER, _size INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** Adds "_id = ?" for a URI ending in a row id. */
    private static String[] withId(Uri uri, String selection, String[] args, StringBuilder where) {
        if (selection != null && !selection.isEmpty()) where.append('(').append(selection).append(')');
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+")) return args;
        if (where.length() > 0) where.append(" AND ");
        where.append("_id = ?");
        int n = args == null ? 0 : args.length;
        String[] all = new String[n + 1];
        if (n > 0) System.arraycopy(args, 0, all, 0, n);
        all[n] = last;
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        StringBuilder where = new StringBuilder();
        String[] args = withId(uri, selection, selectionArgs, where);
        return helper.getReadableDatabase().query(TABLE, projection,
                where.length() == 0 ? null : where.toString(), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        StringBuilder where = new StringBuilder();
        String[] args = withId(uri, selection, selectionArgs, where);
        return helper.getWritableDatabase().delete(TABLE, where.length() == 0 ? null : where.toString(), args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Always throws, while the real MediaStore provider updates the matching rows.
        throw new UnsupportedOperationException("update");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
