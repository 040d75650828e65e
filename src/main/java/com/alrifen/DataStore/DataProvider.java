/*
 * Maps content URIs under the DataContract authority to three local tables (images, crash reasons,
 * SKUs) and runs query, insert, update and delete on them. onCreate builds the
 * SQLIteDatabase_LocalDB helper that every operation then uses: query reads from it, and the other
 * operations write to it. Each operation asks the shared static UriMatcher for a code, takes the
 * table name from DataContract for that code, and throws IllegalArgumentException for any other
 * URI. Insert, update and delete then call notifyChange on the same URI.
 */
package com.alrifen.DataStore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.alrifen.SQLIteDatabase_LocalDB;

public class DataProvider extends ContentProvider {

    /**
     * Match codes returned by sURIMatcher; their values only need to differ from each other and
     * from UriMatcher.NO_MATCH.
     */
    static final int IMAGE = 107;
    static final int APK_CRASH_REASON = 143;
    static final int SKU = 144;

    SQLIteDatabase_LocalDB db;

    @Override
    public boolean onCreate() {
        // Returning true tells Android the provider loaded; the database itself is obtained per
        // call below.
        db = new SQLIteDatabase_LocalDB(getContext());
        return true;
    }

    /**
     * Built once when the class loads, so all operations share one URI-to-code table.
     */
    private static final UriMatcher sURIMatcher = buildUriMatcher();

    static UriMatcher buildUriMatcher() {
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

        final String authority = DataContract.AUTHORITY;

        matcher.addURI(authority, DataContract.PATH_APK_CRASH_REASON, APK_CRASH_REASON);
        matcher.addURI(authority, DataContract.PATH_IMAGE, IMAGE);
        matcher.addURI(authority, DataContract.PATH_SKU, SKU);

        return matcher;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder sqLiteQueryBuilder= new SQLiteQueryBuilder();
        // The switch only picks the table; projection, selection, arguments and sort order pass
        // through unchanged.
        switch (sURIMatcher.match(uri)) {
            case IMAGE :
            {
                sqLiteQueryBuilder.setTables(DataContract.ImageEntry.TABLE_NAME);
                break;
            }
            case APK_CRASH_REASON:
            {
                sqLiteQueryBuilder.setTables(DataContract.ErrorLoggerEntry.TABLE_NAME);
                break;
            }
            case SKU:
            {
                sqLiteQueryBuilder.setTables(DataContract.ProductEntry.TABLE_NAME);
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown URI");
        }

        // Null groupBy, having and limit return every matching row ungrouped; the caller must
        // close the cursor.
        Cursor cursor=sqLiteQueryBuilder.query(
                db.getReadableDatabase(),
                projection,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder,
                null);

                return cursor;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {


        final SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        long _id;
        switch (sURIMatcher.match(uri)) {
            case IMAGE: {
                _id = sqLiteDatabase.insert(DataContract.ImageEntry.TABLE_NAME, null, contentValues);
                break;
            }
            case APK_CRASH_REASON: {
                _id = sqLiteDatabase.insert(DataContract.ErrorLoggerEntry.TABLE_NAME, null, contentValues);
                break;
            }
            case SKU: {
                _id = sqLiteDatabase.insert(DataContract.ProductEntry.TABLE_NAME, null, contentValues);
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown uri: " + uri);
            }
        }
        // Observers are notified even when insert returned -1 because no row was written.
        getContext().getContentResolver().notifyChange(uri, null);

        return Uri.parse(uri.getPath() + "/" + _id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        final SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();

        int rowsDeleted;
        // A null selection makes SQLiteDatabase.delete remove every row of the chosen table.
        switch (sURIMatcher.match(uri)) {
            case IMAGE: {
                rowsDeleted = sqLiteDatabase.delete(DataContract.ImageEntry.TABLE_NAME,
                        selection,
                        selectionArgs);
                break;
            }

            case APK_CRASH_REASON: {
                rowsDeleted = sqLiteDatabase.delete(DataContract.ErrorLoggerEntry.TABLE_NAME,
                        selection,
                        selectionArgs);
                break;
            }

            case SKU: {
                rowsDeleted = sqLiteDatabase.delete(DataContract.ProductEntry.TABLE_NAME,
                        selection,
                        selectionArgs);
                break;
            }

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsDeleted;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {

        final SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();

        int rowsUpdated;
        switch (sURIMatcher.match(uri)) {
            case IMAGE: {
                rowsUpdated = sqLiteDatabase.update(DataContract.ImageEntry.TABLE_NAME, contentValues,
                        selection,
                        selectionArgs);
                break;
            }

            case APK_CRASH_REASON: {
                rowsUpdated = sqLiteDatabase.update(DataContract.ErrorLoggerEntry.TABLE_NAME, contentValues,
                        selection,
                        selectionArgs);
                break;
            }

            case SKU: {
                rowsUpdated = sqLiteDatabase.update(DataContract.ProductEntry.TABLE_NAME, contentValues,
                        selection,
                        selectionArgs);
                break;
            }

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Observers are notified even when rowsUpdated is zero.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

}
