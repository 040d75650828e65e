package com.alrifen;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Local SQLite store for order, free-item (FOC) and promotion-tag rows; every insert method checks
 * for a matching row first and returns 1 only when it wrote a new one, 0 otherwise.
 */
public class SQLIteDatabase_LocalDB extends SQLiteOpenHelper {

//for order  ... new table

    public int Insert_Order_Info_IN_Locally(String SR_ID, String D_ID, String D_Name, String Outlet_ID, String Outlet_Name,
                                            String P_ID, String P_Name, String P_Item, String P_Qty, String P_Discount,
                                            String P_T_Price, String Route_ID) {
        try {

            // The date is formatted as yyyy-MM-dd in the device's default time zone and stored in
            // the Date column, which the readers at the bottom filter on.
            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            // LIKE with bound arguments matches case-insensitively for ASCII text, and any % or _
            // inside an ID or quantity acts as a wildcard, so the duplicate check can match more
            // rows than an exact comparison would.
            Cursor cursor = db.query("Order_Table", null, "P_ID LIKE ? AND Outlet_ID LIKE ? AND P_Qty LIKE ?",
                    new String[]{String.valueOf(P_ID), String.valueOf(Outlet_ID), String.valueOf(P_Qty)}, null, null, null);
            // An order line counts as already present when product, outlet and quantity all match;
            // the same product at another quantity gets its own row.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                ContentValues values = new ContentValues();
                values.put("SR_ID", SR_ID);
                values.put("D_ID", D_ID);
                values.put("D_Name", D_Name);
                values.put("Outlet_ID", Outlet_ID);
                values.put("Outlet_Name", Outlet_Name);
                values.put("P_ID", P_ID);
                values.put("P_Name", P_Name);
                values.put("P_Item", P_Item);
                values.put("P_Qty", P_Qty);
                values.put("P_Discount", P_Discount);
                values.put("P_T_Price", P_T_Price);
                values.put("Route_ID", Route_ID);
                values.put("Date", strDate);
                db.insert("Order_Table", null, values);
                return 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reached both for an existing duplicate and for any exception, so callers cannot tell the
        // two apart from the return value.
        return 0;
    }

//    for discount case :
    public int Uae_Update_Item_Qty_And_Price_dfd(String P_ID, String P_Qty, String P_T_Price, String default_discount, String Vat_Amt) {


        SQLiteDatabase db = this.getWritableDatabase();

        // Rows whose Item_Rate is '0.0' are never touched, and this variant also leaves rows whose
        // default_discount is '0.0' as they are; the comparison is on the stored text, so a rate
        // stored as '0' still matches and gets updated.
        db.execSQL("UPDATE Order_Table_Uae SET P_Qty= ?, P_T_Price= ?" +
                ", default_discount= ?" + ", Vat_Amt= ? WHERE "
                + "P_ID= ? AND Item_Rate<>'0.0' AND default_discount<>'0.0'",
                new Object[]{String.valueOf(P_Qty), String.valueOf(P_T_Price), String.valueOf(default_discount),
                        String.valueOf(Vat_Amt), String.valueOf(P_ID)});
        // The shared database is closed after each update, so a later call reopens it through
        // getWritableDatabase.
        db.close();

        // Always returns 1, even when the WHERE clause matched no rows.
        return 1;
    }

    public int Uae_Update_Item_Qty_And_Price(String P_ID, String P_Qty, String P_T_Price, String Vat_Amt) {

        SQLiteDatabase db = this.getWritableDatabase();

        // Updates every row for the product that does not have a '0.0' rate, whatever its
        // discount; the discount columns keep their stored values.
        db.execSQL("UPDATE Order_Table_Uae SET P_Qty= ?, P_T_Price= ?" +
                ", Vat_Amt= ? WHERE P_ID= ? AND Item_Rate<>'0.0'",
                new Object[]{String.valueOf(P_Qty), String.valueOf(P_T_Price), String.valueOf(Vat_Amt),
                        String.valueOf(P_ID)});
        db.close();

        return 1;
    }

    //---
    public int Uae_Insert_FOC_Info_IN_Locally(String Buy_Item_Code, String Buy_Item_Name, String From_QTY, String To_QTY, String Buy_P_Qty, String Buy_Unit_Factor, String Free_Unit_Factor, String Pro_Modifier_id_sl, String Free_P_ID) {
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            // One program-detail row is kept per Pro_Modifier_id_sl; when a row with that value
            // already exists, nothing is inserted.
            Cursor cursor = db.query("FOC_Program_Details_Table_UAE", null, "Pro_Modifier_id_sl LIKE ?",
                    new String[]{String.valueOf(Pro_Modifier_id_sl)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                ContentValues values = new ContentValues();
                values.put("Buy_Item_Code", Buy_Item_Code);
                values.put("Buy_Item_Name", Buy_Item_Name);
                values.put("From_QTY", From_QTY);
                values.put("To_QTY", To_QTY);
                // Buy_P_Qty is filled from To_QTY, not from the Buy_P_Qty parameter, which goes
                // into Free_P_Qty further down.
                values.put("Buy_P_Qty", To_QTY);
                values.put("Buy_Unit_Factor", Buy_Unit_Factor);
                values.put("Free_Unit_Factor", Free_Unit_Factor);
                values.put("Pro_Modifier_id_sl", Pro_Modifier_id_sl);
                values.put("Free_P_ID", Free_P_ID);
                // Free_P_Name repeats the buy item's name, and FOC_Type and Program_Type repeat
                // Free_Unit_Factor and Pro_Modifier_id_sl, so these columns never hold values of
                // their own.
                values.put("Free_P_Name", Buy_Item_Name);
                values.put("Free_P_Qty", Buy_P_Qty);
                values.put("FOC_Type", Free_Unit_Factor);
                values.put("Program_Type", Pro_Modifier_id_sl);
                db.insert("FOC_Program_Details_Table_UAE", null, values);
                return 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return 0;
    }

    public int Uae_Insert_FOC_Tag_Buy_Item_Order_From_Multiple_IN_Locally(String Buy_Item_ID, String status, String Promotion_ID) {
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            // A buy-item tag is kept once per pair of item and promotion.
            Cursor cursor = db.query("Tag_Buy_Item_Promotion_ID_Table", null, "Buy_Item_ID LIKE ? AND Promotion_ID LIKE ?",
                    new String[]{String.valueOf(Buy_Item_ID), String.valueOf(Promotion_ID)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                // A status of "0" means no tag is written and the method returns 0; a null status
                // throws inside the try, which also returns 0.
                if (!status.equals("0")) {
                    {
                        ContentValues values = new ContentValues();
                        values.put("Buy_Item_ID", Buy_Item_ID);
                        values.put("Promotion_ID", Promotion_ID);
                        db.insert("Tag_Buy_Item_Promotion_ID_Table", null, values);
                        return 1;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return 0;
    }

    public int Uae_Insert_FOC_Tag_Free_Item_Order_From_Multiple_IN_Locally(String Free_Item_ID, String status, String Promotion_ID) {
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            // Same rule as the buy-item tags: one row per pair of free item and promotion, and
            // nothing is written for status "0".
            Cursor cursor = db.query("Tag_Free_Item_Promotion_ID_Table", null, "Free_Item_ID LIKE ? AND Promotion_ID LIKE ?",
                    new String[]{String.valueOf(Free_Item_ID), String.valueOf(Promotion_ID)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                if (!status.equals("0")) {
                    {
                        ContentValues values = new ContentValues();
                        values.put("Free_Item_ID", Free_Item_ID);
                        values.put("Promotion_ID", Promotion_ID);
                        db.insert("Tag_Free_Item_Promotion_ID_Table", null, values);
                        return 1;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return 0;
    }

    //---- update_Order_Table_UAE---------------------
    public int Uae_Insert_FOC_Free_Item_Order_From_Multiple_Table_UAE_IN_Locally(String Buy_P_ID, String Free_P_ID, String P_Category_Name, String P_Item_Name, String P_Qty, String P_Discount, String P_T_Price, String P_Factor, String Promotion_ID) {
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            // The duplicate check is on buy product, free product and quantity, without the
            // promotion; two promotions that give the same free item at the same quantity
            // therefore keep only the first row.
            Cursor cursor = db.query("FOC_Free_Item_Order_Table_UAE", null, "Buy_P_ID LIKE ? AND Free_P_ID LIKE ? AND P_Qty LIKE ?",
                    new String[]{String.valueOf(Buy_P_ID), String.valueOf(Free_P_ID), String.valueOf(P_Qty)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                // A zero free quantity is not stored. Only the exact text "0" is skipped, so "0.0"
                // is still inserted.
                if (!P_Qty.equals("0")) {
                    {
                        ContentValues values = new ContentValues();
                        values.put("Buy_P_ID", Buy_P_ID);
                        values.put("Free_P_ID", Free_P_ID);
                        values.put("P_Category_Name", P_Category_Name);
                        values.put("P_Item_Name", P_Item_Name);
                        values.put("P_Factor", P_Factor);
                        values.put("P_Qty", P_Qty);
                        values.put("P_Discount", P_Discount);
                        values.put("P_T_Price", P_T_Price);
                        values.put("Promotion_ID", Promotion_ID);

                        db.insert("FOC_Free_Item_Order_Table_UAE", null, values);
                        return 1;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return 0;
    }

    //---- update_Order_Table_UAE---------------------
    public int Uae_Insert_FOC_Free_Item_Order_Table_UAE_IN_Locally(String Buy_P_ID, String Free_P_ID, String P_Category_Name, String P_Item_Name, String P_Qty, String P_Discount, String P_T_Price, String P_Factor, String Promotion_ID) {
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            // Same table and duplicate check as the method above, but a quantity of "0" is
            // inserted here.
            Cursor cursor = db.query("FOC_Free_Item_Order_Table_UAE", null, "Buy_P_ID LIKE ? AND Free_P_ID LIKE ? AND P_Qty LIKE ?",
                    new String[]{String.valueOf(Buy_P_ID), String.valueOf(Free_P_ID), String.valueOf(P_Qty)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                ContentValues values = new ContentValues();
                values.put("Buy_P_ID", Buy_P_ID);
                values.put("Free_P_ID", Free_P_ID);
                values.put("P_Category_Name", P_Category_Name);
                values.put("P_Item_Name", P_Item_Name);
                values.put("P_Factor", P_Factor);
                values.put("P_Qty", P_Qty);
                values.put("P_Discount", P_Discount);
                values.put("P_T_Price", P_T_Price);
                values.put("Promotion_ID", Promotion_ID);
                db.insert("FOC_Free_Item_Order_Table_UAE", null, values);
                return 1;

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return 0;
    }

    //   ---------update_Order_uae------
public int Uae_Insert_Order_WIth_Multiple_FOC_Tag_IN_Locally(String P_ID, String P_Name, String P_Item, String Item_Rate, String P_Qty, String P_Discount, String P_T_Price, String Item_Factor, String Tag_Buy_Item_ID, String promo_discount, String default_discount_Percent, String Gst,String Vat_Amt,String Vat_Percent) {
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            // An order line counts as a duplicate on product, total price and quantity; changing
            // either the price or the quantity gives a new row, and the existing row stays.
            Cursor cursor = db.query("Order_Table_Uae", null, "P_ID LIKE ? AND P_T_Price LIKE ? AND P_Qty LIKE ?",
                    new String[]{String.valueOf(P_ID), String.valueOf(P_T_Price), String.valueOf(P_Qty)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

            } else {
                // Lines with a quantity of exactly "0" are dropped; a null P_Qty throws and
                // returns 0.
                if (!P_Qty.equals("0")) {
                    ContentValues values = new ContentValues();
                    values.put("P_ID", P_ID);
                    values.put("P_Name", P_Name);
                    values.put("P_Item", P_Item);
                    values.put("Item_Rate", Item_Rate);
                    values.put("Item_Factor", Item_Factor);
                    values.put("P_Qty", P_Qty);
                    values.put("P_Discount", P_Discount);
                    values.put("P_T_Price", P_T_Price);
                    // The promotion percentage and the default discount are fixed at "0" here, so
                    // the line carries only promo_discount and the rate taken from the parameters.
                    values.put("promo_discount_Percent", "0");
                    values.put("default_discount", "0");
                    values.put("promo_discount", promo_discount);
                    values.put("default_discount_Percent", default_discount_Percent);
                    // promo_ref_tag ties the line to the buy-item tag it came from.
                    values.put("promo_ref_tag", Tag_Buy_Item_ID);
                    values.put("Gst", Gst);
                    values.put("Vat_Amt", Vat_Amt);
                    values.put("Vat_Percent", Vat_Percent);
                    db.insert("Order_Table_Uae", null, values);
                    return 1;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return 0;
    }

    public int Uae_Insert_Order_WIth_Multiple_FOC_IN_Locally(String P_ID, String P_Name, String P_Item, String Item_Rate, String P_Qty, String P_Discount, String P_T_Price, String Item_Factor) {
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.query("Order_Table_Uae", null, "P_ID LIKE ? AND P_T_Price LIKE ? AND P_Qty LIKE ?",
                    new String[]{String.valueOf(P_ID), String.valueOf(P_T_Price), String.valueOf(P_Qty)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                // Unlike the tagged version, this leaves the discount, tax and VAT columns unset,
                // so they take the table's defaults.
                if (!P_Qty.equals("0")) {
                    ContentValues values = new ContentValues();
                    values.put("P_ID", P_ID);
                    values.put("P_Name", P_Name);
                    values.put("P_Item", P_Item);
                    values.put("Item_Rate", Item_Rate);
                    values.put("Item_Factor", Item_Factor);
                    values.put("P_Qty", P_Qty);
                    values.put("P_Discount", P_Discount);
                    values.put("P_T_Price", P_T_Price);
                    db.insert("Order_Table_Uae", null, values);
                    return 1;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    public int Uae_Insert_Order_Info_IN_Locally_WIth_FOC(String P_ID, String P_Name, String P_Item, String Item_Rate, String P_Qty, String P_Discount, String P_T_Price, String Item_Factor,String promo_ref_tag,String Gst,String Vat_Amt,String Vat_Percent) {
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            // No zero-quantity guard here, so a line with quantity "0" is still stored.
            Cursor cursor = db.query("Order_Table_Uae", null, "P_ID LIKE ? AND P_T_Price LIKE ? AND P_Qty LIKE ?",
                    new String[]{String.valueOf(P_ID), String.valueOf(P_T_Price), String.valueOf(P_Qty)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                ContentValues values = new ContentValues();
                values.put("P_ID", P_ID);
                values.put("P_Name", P_Name);
                values.put("P_Item", P_Item);
                values.put("Item_Rate", Item_Rate);
                values.put("Item_Factor", Item_Factor);
                values.put("P_Qty", P_Qty);
                values.put("P_Discount", P_Discount);
                // The default discount amount and percent are both "0" for free-item lines; the
                // update with the discount condition skips these rows because '0' and '0.0' differ
                // as text.
                values.put("default_discount_Percent", "0");
                values.put("P_T_Price", P_T_Price);
                values.put("default_discount", "0");
                values.put("promo_ref_tag", promo_ref_tag);
                values.put("Gst", Gst);
                values.put("Vat_Amt", Vat_Amt);
                values.put("Vat_Percent", Vat_Percent);
                db.insert("Order_Table_Uae", null, values);
                return 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    public int MSP_Uae_Insert_Order_Info_IN_Locally(String P_ID, String P_Name, String P_Item, String Item_Rate, String Item_Factor, String P_Qty, String P_Discount, String P_T_Price, String default_discount, String default_discount_Percent,String Gst,String vatAmount,String vatPercent) {
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());
            SQLiteDatabase db = this.getWritableDatabase();
            // Same duplicate key as the other Order_Table_Uae inserts; here the caller supplies
            // the default discount and the item factor.
            Cursor cursor = db.query("Order_Table_Uae", null, "P_ID LIKE ? AND P_T_Price LIKE ? AND P_Qty LIKE ?",
                    new String[]{String.valueOf(P_ID), String.valueOf(P_T_Price), String.valueOf(P_Qty)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                ContentValues values = new ContentValues();
                values.put("P_ID", P_ID);
                values.put("P_Name", P_Name);
                values.put("P_Item", P_Item);
                values.put("Item_Rate", Item_Rate);
                values.put("Item_Factor", Item_Factor);
                values.put("P_Qty", P_Qty);
                values.put("P_Discount", P_Discount);
                values.put("default_discount_Percent", default_discount_Percent);
                values.put("P_T_Price", P_T_Price);
                values.put("default_discount", default_discount);
                values.put("Gst", Gst);
                values.put("Vat_Amt", vatAmount);
                values.put("Vat_Percent", vatPercent);

                db.insert("Order_Table_Uae", null, values);
                return 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    //-----------update_Order_uae----------------------------------------------------
    public int Uae_Insert_Order_Info_IN_Locally(String P_ID, String P_Name, String P_Item, String Item_Rate, String P_Qty, String P_Discount, String P_T_Price, String default_discount, String default_discount_Percent,String Gst,String vatAmount,String vatPercent) {
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.query("Order_Table_Uae", null, "P_ID LIKE ? AND P_T_Price LIKE ? AND P_Qty LIKE ?",
                    new String[]{String.valueOf(P_ID), String.valueOf(P_T_Price), String.valueOf(P_Qty)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                ContentValues values = new ContentValues();
                values.put("P_ID", P_ID);
                values.put("P_Name", P_Name);
                values.put("P_Item", P_Item);
                values.put("Item_Rate", Item_Rate);
                // Item_Factor receives P_Qty, because this method takes no factor parameter; a
                // line for 6 units stores 6 as its factor.
                values.put("Item_Factor", P_Qty);
                values.put("P_Qty", P_Qty);
                values.put("P_Discount", P_Discount);
                values.put("default_discount_Percent", default_discount_Percent);
                values.put("P_T_Price", P_T_Price);
                values.put("default_discount", default_discount);
                values.put("Gst", Gst);
                values.put("Vat_Amt", vatAmount);
                values.put("Vat_Percent", vatPercent);
                db.insert("Order_Table_Uae", null, values);
                return 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    public int Uae_Insert_Order_Info_IN_Locally_foc(String P_ID, String P_Name, String P_Item, String Item_Rate, String P_Qty, String P_Discount, String P_T_Price, String Item_Factor) {
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.query("Order_Table_Uae", null, "P_ID LIKE ? AND P_T_Price LIKE ? AND P_Qty LIKE ?",
                    new String[]{String.valueOf(P_ID), String.valueOf(P_T_Price), String.valueOf(P_Qty)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            } else {
                ContentValues values = new ContentValues();
                values.put("P_ID", P_ID);
                values.put("P_Name", P_Name);
                values.put("P_Item", P_Item);
                values.put("Item_Rate", Item_Rate);
                values.put("Item_Factor", Item_Factor);
                values.put("P_Qty", P_Qty);
                values.put("P_Discount", P_Discount);
                // The zero discounts are stored as "0.0", so Uae_Update_Item_Qty_And_Price_dfd
                // never updates these rows, while the other update still matches them if their
                // Item_Rate is not '0.0'.
                values.put("default_discount_Percent", "0.0");
                values.put("P_T_Price", P_T_Price);
                values.put("default_discount", "0.0");
                // Gst is forced to "0" and no VAT columns are written for these lines.
                values.put("Gst", "0");
                db.insert("Order_Table_Uae", null, values);
                return 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    public ArrayList<Order_Info_for_Local_DB> get_Direct_Dealer_Sales_Info(String SR_id, String D_name, String date) {
        ArrayList<Order_Info_for_Local_DB> special_Order_table_list = new ArrayList<Order_Info_for_Local_DB>();

        SQLiteDatabase db = this.getReadableDatabase();
        // Rows are selected by sales rep, dealer name and date through LIKE, so a date argument
        // has to use the stored yyyy-MM-dd form, or a pattern, to match.
        Cursor mycursor = db.query("Direct_Sales_Order_Table", null, "SR_ID LIKE ? AND D_Name LIKE ? AND Date LIKE ?",
                new String[]{String.valueOf(SR_id), String.valueOf(D_name), String.valueOf(date)}, null, null, null);

        if (mycursor != null && mycursor.getCount() > 0) {
            mycursor.moveToFirst();
            // The loop walks the cursor forward exactly getCount() times, starting from the first
            // row.
            for (int i = 0; i < mycursor.getCount(); ++i) {
                // getColumnIndex returns -1 for a missing column, and the getter then fails, so
                // the table must have every column named here.
                int ID = mycursor.getInt(mycursor.getColumnIndex("ID"));
                String SR_ID = mycursor.getString(mycursor.getColumnIndex("SR_ID"));
                String D_ID = mycursor.getString(mycursor.getColumnIndex("D_ID"));
                String D_Name = mycursor.getString(mycursor.getColumnIndex("D_Name"));
                String P_ID = mycursor.getString(mycursor.getColumnIndex("P_ID"));
                String P_Name = mycursor.getString(mycursor.getColumnIndex("P_Name"));
                String P_Item = mycursor.getString(mycursor.getColumnIndex("P_Item"));
                String P_Qty = mycursor.getString(mycursor.getColumnIndex("P_Qty"));
                String Date = mycursor.getString(mycursor.getColumnIndex("Date"));


                special_Order_table_list.add(new Order_Info_for_Local_DB(ID, SR_ID, D_ID, D_Name, P_ID, P_Name, P_Item, P_Qty, Date));
                mycursor.moveToNext();
            }
        }
        // Runs even when no rows matched; if query returned null, this line would throw.
        mycursor.close();
        // Closing the helper's database here means callers must not keep using a handle they
        // opened earlier from this helper.
        db.close();

        return special_Order_table_list;
    }


    public ArrayList<Order_Info_for_Local_DB> get_Store_Stock_Info(String SR_id, String D_name, String date) {
        ArrayList<Order_Info_for_Local_DB> special_Order_table_list = new ArrayList<Order_Info_for_Local_DB>();

        SQLiteDatabase db = this.getReadableDatabase();
        // Reads Stock_Store_Table with the same filters and row mapping as the direct sales reader
        // above, into the same Order_Info_for_Local_DB type.
        Cursor mycursor = db.query("Stock_Store_Table", null, "SR_ID LIKE ? AND D_Name LIKE ? AND Date LIKE ?",
                new String[]{String.valueOf(SR_id), String.valueOf(D_name), String.valueOf(date)}, null, null, null);

        if (mycursor != null && mycursor.getCount() > 0) {
            mycursor.moveToFirst();
            for (int i = 0; i < mycursor.getCount(); ++i) {
                int ID = mycursor.getInt(mycursor.getColumnIndex("ID"));
                String SR_ID = mycursor.getString(mycursor.getColumnIndex("SR_ID"));
                String D_ID = mycursor.getString(mycursor.getColumnIndex("D_ID"));
                String D_Name = mycursor.getString(mycursor.getColumnIndex("D_Name"));
                String P_ID = mycursor.getString(mycursor.getColumnIndex("P_ID"));
                String P_Name = mycursor.getString(mycursor.getColumnIndex("P_Name"));
                String P_Item = mycursor.getString(mycursor.getColumnIndex("P_Item"));
                String P_Qty = mycursor.getString(mycursor.getColumnIndex("P_Qty"));
                String Date = mycursor.getString(mycursor.getColumnIndex("Date"));


                special_Order_table_list.add(new Order_Info_for_Local_DB(ID, SR_ID, D_ID, D_Name, P_ID, P_Name, P_Item, P_Qty, Date));
                mycursor.moveToNext();
            }
        }
        mycursor.close();
        db.close();

        return special_Order_table_list;
    }
}
