/*
 * Stores BuildingInfo rows in a single SQLite table, tbl_info, in the database file infodb,
 * through Android's SQLiteOpenHelper. Each BuildingInfo field maps by name to one column:
 * insertData writes it and getData reads it back, and update_cartoon and update_pice replace one
 * value for a given item code. The table has no primary key, so duplicate positions or item codes
 * are allowed, and updates and deletes touch every matching row. Most methods close the database
 * they open, so the next call reopens it through the helper.
 */
package com.alrifen.spacial_foc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DataHelper extends SQLiteOpenHelper{

    public static final String DATABASE_NAME = "infodb";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_NAME = "tbl_info";

    /**
     * The position column has INTEGER affinity, so a string from BuildingInfo such as "3" is
     * stored as the integer 3 and read back by getString as "3". The other seven columns are TEXT.
     * The column names here must match the keys used in insertData and getData.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME +
            "(" + "position INTEGER, " +
            "item_Name TEXT NULL, " +
            "item_Code TEXT NULL, " +
            "unit TEXT NULL, " +
            "dp_Price TEXT NULL," +
            "cartoon TEXT NULL, " +
            "rate TEXT NULL, " +
            "pics TEXT NULL)";

    public static final String DELETE_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DataHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_TABLE);
    }

    /**
     * Any change to DATABASE_VERSION drops tbl_info with all its rows and recreates it empty;
     * nothing is migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL(DELETE_TABLE);
        onCreate(sqLiteDatabase);
    }

    /**
     * Inserts one row inside a transaction. A SQLiteException skips setTransactionSuccessful, so
     * endTransaction rolls the row back; the error is printed but never rethrown to the caller.
     */
    public void insertData(BuildingInfo getsetBuilding)  {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        try {
            QueryNumEntries();

                final ContentValues contentValues = new ContentValues();
                contentValues.put("position", getsetBuilding.getPosition());
                contentValues.put("item_Name", getsetBuilding.getItem_Name());
                contentValues.put("item_Code", getsetBuilding.getItem_Code());
                contentValues.put("unit", getsetBuilding.getUnit());
                contentValues.put("dp_Price", getsetBuilding.getDp_Price());
                contentValues.put("cartoon", getsetBuilding.getCartoon());
                contentValues.put("rate", getsetBuilding.getRate());
                contentValues.put("pics", getsetBuilding.getPics());
                // insert returns the new row id, or -1 if the row could not be written. The value
                // is only logged, and the transaction is marked successful either way.
                final long insert = sqLiteDatabase.insert(TABLE_NAME, null, contentValues);
                Log.i("Insert", "" + insert);
                sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }
    }

    /**
     * Returns one BuildingInfo per row, in whatever order SQLite yields them since there is no
     * ORDER BY. An empty table returns null rather than an empty list, and so does a
     * SQLiteException, so callers must check for null.
     */
    public ArrayList<BuildingInfo> getData() {
        BuildingInfo BuildingInfo= new BuildingInfo();
        ArrayList<BuildingInfo> getbuildinglist = new ArrayList<BuildingInfo>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        sqLiteDatabase.beginTransaction();
        try {
            final Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "+TABLE_NAME, null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {

                    // getColumnIndex looks each column up by name, so these strings must match
                    // CREATE_TABLE; a name that is not found gives -1 and the getString call then
                    // fails.
                    String position=cursor.getString(cursor.getColumnIndex("position"));
                    String item_Name=cursor.getString(cursor.getColumnIndex("item_Name"));
                    String item_Code=cursor.getString(cursor.getColumnIndex("item_Code"));
                    String unit=cursor.getString(cursor.getColumnIndex("unit"));
                    String dp_Price=cursor.getString(cursor.getColumnIndex("dp_Price"));
                    String cartoon=cursor.getString(cursor.getColumnIndex("cartoon"));
                    String rate=cursor.getString(cursor.getColumnIndex("rate"));
                    String pics=cursor.getString(cursor.getColumnIndex("pics"));
                    BuildingInfo = new BuildingInfo(position, item_Name,item_Code,unit,dp_Price,cartoon,rate, pics)  ;
                    getbuildinglist.add(BuildingInfo);

                }
            } else {
                sqLiteDatabase.setTransactionSuccessful();
                return null;
            }
        } catch (final SQLiteException ex) {
            ex.printStackTrace();
            getbuildinglist = null;
        } finally {
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }

        return getbuildinglist;
    }

    /**
     * Removes every row but keeps the table. Unlike most writers here, it leaves the database
     * open.
     */
    public void deleteDatabases() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }
    /**
     * Deletes every row whose position equals id. With no key on the table, several rows can share
     * a position, and all of them are removed.
     */
    public void deletes(String id) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, "position=?", new String[]{String.valueOf(id)});
        db.close(); // Closing database connection
        Log.e("Delete  Success", "Delete");
    }
    /**
     * id1 is the item code to match and id2 is the new cartoon value; the bind array lists id2
     * first to fill the SET placeholder. Every row with that code changes, and 1 is returned
     * whether or not any row matched.
     */
    public int update_cartoon(String id1,String  id2) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("UPDATE " + TABLE_NAME + " SET cartoon= ? WHERE item_Code= ?", new Object[]{id2, id1});

        db.close();
        return 1;
    }
    /**
     * Works like update_cartoon but writes the pics column instead, with the same argument order
     * and the same constant return of 1.
     */
    public int update_pice(String id1, String  id2) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("UPDATE " + TABLE_NAME + " SET pics= ? WHERE item_Code= ?", new Object[]{id2, id1});
        db.close();
        return 1;
    }


    /**
     * Counts rows with a SELECT COUNT(*) issued through DatabaseUtils and leaves the database
     * open.
     */
    public long QueryNumEntries()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        long count = DatabaseUtils.queryNumEntries(db, TABLE_NAME);

        return  count;
    }

}
