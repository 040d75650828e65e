package com.alrifen.DataStore;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DataSyncModel {

    ContentResolver contentResolver;


    public DataSyncModel(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }


    /**
     * get all the values of a unique column in a table, this is used to verify during
     * recSync
     * @param contentURI that table URI
     * @param column the column that have unique name
     * @param selection filter in case of Master-Detail Relation (Service Request and Material)
     * @return set of string values of the column
     */
        public HashMap<String, String> getUniqueColumn(Uri contentURI, String column, String selection) {
            // Used as a set: each value is both key and value, so duplicate values collapse into
            // one entry.
            HashMap<String, String> result = new HashMap<>();
            String[] projection = {column};
            // Assumes the provider returned a cursor; the "*" and single-column projections rely
            // on the table URI being registered.
            Cursor cursor = contentResolver.query(contentURI, projection, selection, null, null);

            // Iterate through the cursor, and collect the string values in the column.
            if (cursor.moveToFirst()) {
                do {
                    // Index 0 is the only projected column; a NULL cell stores a null key.
                    result.put(cursor.getString(0), cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
            return result;
        }



    /**
     * get all rows from a table with column as NameValuePair
     * @param contentURI table URI
     * @param selection filter in case of Master-Detail relation
     * @return list of rows, each as a list of column name-value pairs
     */
        public ArrayList<ArrayList<NameValuePair>> getUpData(Uri contentURI,
                                                             String selection) {

            // "*" returns every column, so each pair list mirrors the table layout in column
            // order.
            String[] projection = {
                    "*"
            };

            Cursor cursor = contentResolver.query(contentURI, projection, selection, null, null);
            ArrayList<ArrayList<NameValuePair>> data = new ArrayList<>();
            ArrayList<NameValuePair> temp;

            if (cursor.moveToFirst()) {
                do {
                    temp = new ArrayList<>();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // Values are read as strings whatever their SQLite type; NULL cells become
                        // null values.
                        temp.add(new BasicNameValuePair(cursor.getColumnName(i),
                                cursor.getString(i)));
                    }
                    data.add(temp);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return data;
        }

        /**
         * set the row in the table as synced (or updated) when recSync success
         * @param contentURI table in which update will occur
         * @param insertedValue the unique value if inserted in the recSync
         * @param dataSync input @DataSync prescribing which column to look at in that row
         */
        public void updateSynced(Uri contentURI, String insertedValue, DataSync dataSync) {
            ContentValues contentValues = new ContentValues();
            // Sets the flag column to 1 only on rows whose unique column equals insertedValue,
            // e.g. "image_name=?" with that name; no rows match if the value is absent.
            contentValues.put(dataSync.getUpdateColumn(), 1);
            contentResolver.update(contentURI, contentValues, dataSync.getUniqueColumn() + "=?",
                    new String[]{String.valueOf(insertedValue)});
        }

}
