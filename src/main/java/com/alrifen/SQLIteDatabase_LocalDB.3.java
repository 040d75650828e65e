package com.alrifen;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

// Local SQLite helper methods that insert offline orders, sales, stock and damage records,
// and that read back pending uploads by SR, outlet and date.
public class SQLIteDatabase_LocalDB extends SQLiteOpenHelper {



    public int Insert_OffLine_Non_Productive_Order_Locally(String OutLet_Mobile_Number, String SR_ID, String D_ID,String D_Name,String Outlet_ID, String Outlet_Name,
                                                           String P_Name, String P_Item, String Route_ID,String Outlet_Location){
        try {

            Calendar c = Calendar.getInstance();
            // This pattern does not zero-pad month and day, so month 3 and day 5 come out as 3 and
            // 5, not 03 and 05. The duplicate check and every later lookup by Date on this table
            // must pass the same unpadded form, or no rows will match.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-M-d");
            SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = df.format(c.getTime());
            String formattedDate_With_Time = df1.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            //Check Order Duplicacy Here;
            String KeyOrder = "Date LIKE ? AND "+
                    " "+ "Outlet_ID LIKE ?";
            // This enforces one non-productive visit per outlet per calendar day. SR_ID is not
            // part of the key, so a second SR recording the same outlet on the same day is also
            // refused.
            final Cursor cursor_OFF = db.query("OffLine_Non_Productive_Order_Table", null , KeyOrder,
                    new String[]{String.valueOf(formattedDate), String.valueOf(Outlet_ID)}, null, null, null);
            int Total_Un_Upload = cursor_OFF.getCount();

            // The return codes are 11 when a row for this outlet and day already exists, 1 after
            // the insert, and 0 when an exception is thrown.
            if(Total_Un_Upload>0){
                return 11;
            }else {

                ContentValues values = new ContentValues();
                values.put("SR_ID", SR_ID);
                values.put("D_ID", D_ID);
                values.put("D_Name", D_Name);
                values.put("Outlet_ID", Outlet_ID);
                values.put("Outlet_Name", Outlet_Name);
                values.put("P_Name", P_Name);
                values.put("P_Item", P_Item);
                values.put("Route_ID", Route_ID);
                values.put("Outlet_Location", Outlet_Location);
                values.put("OutLet_Mobile_Number", OutLet_Mobile_Number);
                values.put("Date", formattedDate);
                values.put("Order_time", formattedDate_With_Time);


                // SQLiteDatabase.insert reports a failed insert by returning -1 rather than
                // throwing. Its result is not checked, so 1 means only that no exception occurred.
                db.insert("OffLine_Non_Productive_Order_Table", null, values);
                return 1;
            }


        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }




    }


    public int Insert_OffLine_Order_Info_IN_Locally(String OutLet_Mobile_Number, String SR_ID, String D_ID, String D_Name,
                                                    String Outlet_ID, String Outlet_Name, String P_ID, String P_Name, String P_Item, String P_Qty,
                                                    String P_Rate, String P_Discount, String P_T_Price, String Route_ID,
                                                    String Outlet_Location
    ){
        try {

            Calendar c = Calendar.getInstance();
            // Date and Delivery_Date use the unpadded "yyyy-M-d" form, the same as the
            // non-productive table. The stock, sales, damage and FOC tables use the zero-padded
            // "yyyy-MM-dd" form instead.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-M-d");
            SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = df.format(c.getTime());
            String formattedDate_With_Time = df1.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();

//OffLine_Order_Table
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
            values.put("P_Rate", P_Rate);
            // Offline orders are always stored as cash sales. The cheque columns read back later
            // are never set here, so they stay empty unless something else writes them.
            values.put("Payment_Type", "Cash");
            values.put("P_Discount", P_Discount);
            values.put("P_T_Price", P_T_Price);
            values.put("Route_ID", Route_ID);
            values.put("Outlet_Location", Outlet_Location);
            values.put("OutLet_Mobile_Number", OutLet_Mobile_Number);
            values.put("Date", formattedDate);
            // Delivery is recorded as the same day the order was taken.
            values.put("Delivery_Date", formattedDate);
            values.put("Order_time", formattedDate_With_Time);


            // There is no duplicate check here. Each call adds one product line, so calling it
            // twice for the same product gives two rows for that order.
            db.insert("OffLine_Order_Table", null, values);
            return 1;


        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }


    public ArrayList<String> Get_Un_Upload_Non_Productive_Outlet_NameList(String SR_ID, String date){

        SQLiteDatabase db =this.getReadableDatabase();
        ArrayList<String> Outlet_list = new ArrayList<String>();

        // DISTINCT and GROUP BY on the same single column give the same result, one entry per
        // outlet name. The Date argument must use the unpadded form that the insert methods write.
        String Query = "SELECT DISTINCT Outlet_Name FROM OffLine_Non_Productive_Order_Table WHERE SR_ID = ? " +
                "AND Date = ?  GROUP BY Outlet_Name";

        final Cursor cursor = db.rawQuery(Query,new String[]{String.valueOf(SR_ID), String.valueOf(date)});
        // When no rows match, an empty list is returned, never null.
        if (cursor != null && cursor.getCount()>0) {
            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {

                Outlet_list.add(cursor.getString(cursor.getColumnIndex("Outlet_Name")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }

        return Outlet_list;
    }


    public ArrayList<String> Get_Un_Upload_Outlet_ID_List(String SR_ID, String date){

        SQLiteDatabase db =this.getReadableDatabase();
        ArrayList<String> Outlet = new ArrayList<String>();

        // These are outlet IDs that still have order rows stored for this SR on this day. They are
        // the keys passed to get_Un_Upload_Order_Info and get_All_Un_Upload_Order_Info.
        String Query = "SELECT DISTINCT Outlet_ID FROM OffLine_Order_Table WHERE SR_ID = ? " +
                "AND Date = ?  GROUP BY Outlet_ID";


        final Cursor cursor = db.rawQuery(Query,new String[]{String.valueOf(SR_ID), String.valueOf(date)});

        if (cursor != null && cursor.getCount()>0) {
            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {

                Outlet.add(cursor.getString(cursor.getColumnIndex("Outlet_ID")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }

        return Outlet;
    }

    public ArrayList<String> Get_Un_Upload_Outlet_NameList(String SR_ID, String date){

        SQLiteDatabase db =this.getReadableDatabase();
        ArrayList<String> Outlet = new ArrayList<String>();

        String Query = "SELECT DISTINCT Outlet_Name FROM OffLine_Order_Table WHERE SR_ID = ? " +
                "AND Date = ?  GROUP BY Outlet_Name";


        final Cursor cursor = db.rawQuery(Query,new String[]{String.valueOf(SR_ID), String.valueOf(date)});

        if (cursor != null && cursor.getCount()>0) {
            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {

                Outlet.add(cursor.getString(cursor.getColumnIndex("Outlet_Name")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }

        return Outlet;
    }



    /**
     * This is the short form of an order line, built from ID, product and amount fields only. ID
     * here is the "ID" column, while get_All_Un_Upload_Order_Info reads "Order_ID" for the same
     * slot.
     */
    public ArrayList<Order_Info_for_Local_DB> get_Un_Upload_Order_Info(String SR_ID, String Outlet_ID, String date){
        ArrayList<Order_Info_for_Local_DB> Order_info_List = new ArrayList<>();

        SQLiteDatabase db =this.getReadableDatabase();
        String Query = "SELECT * FROM OffLine_Order_Table WHERE SR_ID = ? AND Outlet_ID = ? AND Date = ?";
        final Cursor cursor = db.rawQuery(Query,new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(date)});

        if (cursor != null && cursor.getCount()>0) {
            cursor.moveToFirst();

            // The loop is bounded by getCount() and moves the cursor once per pass after
            // moveToFirst, so every row is visited exactly once.
            for (int i = 0; i < cursor.getCount(); i++) {

                String ID = cursor.getString(cursor.getColumnIndex("ID"));
                String P_ID = cursor.getString(cursor.getColumnIndex("P_ID"));
                String P_Item = cursor.getString(cursor.getColumnIndex("P_Item"));
                String P_Qty = cursor.getString(cursor.getColumnIndex("P_Qty"));
                String P_Discount = cursor.getString(cursor.getColumnIndex("P_Discount"));
                String P_T_Price = cursor.getString(cursor.getColumnIndex("P_T_Price"));

                Order_info_List.add(new Order_Info_for_Local_DB(ID,P_ID,P_Item,P_Qty,P_Discount,P_T_Price));
                cursor.moveToNext();
            }
        }

        // Closing the database here ends this connection. The next getReadableDatabase or
        // getWritableDatabase call opens it again.
        cursor.close();
        db.close();


        return Order_info_List;
    }



    /**
     * Only the mobile number is returned. When several rows match, each overwrites the previous
     * value, so the last row read wins. When nothing matches, the result is "".
     */
    public String get_All_Order_Info_FOR_SMS(String SR_ID, String Outlet_Name, String date){

        SQLiteDatabase db =this.getReadableDatabase();
        String OutLet_Mobile_Number = "";
        // These filters use LIKE. In SQLite, LIKE ignores case for ASCII letters and treats % and
        // _ in the arguments as wildcards, so it can match more rows than an equality test would.
        final Cursor cursor = db.query("OffLine_Order_Table", null , "SR_ID LIKE ? AND Outlet_Name LIKE ? AND Date LIKE ?",
                new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_Name), String.valueOf(date)}, null, null, null);

        if (cursor != null && cursor.getCount()>0) {
            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {


                OutLet_Mobile_Number = cursor.getString(cursor.getColumnIndex("OutLet_Mobile_Number"));

                cursor.moveToNext();
            }
        }

        cursor.close();
        db.close();

        return OutLet_Mobile_Number;
    }


    /**
     * There is one result per stored non-productive row, with ID read as an int. The insert method
     * allows at most one row per outlet and day, so this normally returns zero or one entry.
     */
    public ArrayList<Order_Info_for_Local_DB1> get_All_Un_Upload_Non_Productive_Order_Info(String SR_ID,
                                                                                           String Outlet_ID, String date){

        ArrayList<Order_Info_for_Local_DB1> All_Order_info_List = new ArrayList<>();

        SQLiteDatabase db =this.getReadableDatabase();
        final Cursor cursor = db.query("OffLine_Non_Productive_Order_Table", null , "SR_ID LIKE ? AND Outlet_ID LIKE ? AND Date LIKE ?",
                new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(date)}, null, null, null);

        if (cursor != null && cursor.getCount()>0) {
            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {
                int ID = cursor.getInt(cursor.getColumnIndex("ID"));
                String D_ID = cursor.getString(cursor.getColumnIndex("D_ID"));
                String D_Name = cursor.getString(cursor.getColumnIndex("D_Name"));
                String Outlet_ID1 = cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                String Outlet_Name = cursor.getString(cursor.getColumnIndex("Outlet_Name"));
                String OutLet_Mobile_Number = cursor.getString(cursor.getColumnIndex("OutLet_Mobile_Number"));
                String P_Name = cursor.getString(cursor.getColumnIndex("P_Name"));
                String P_Item = cursor.getString(cursor.getColumnIndex("P_Item"));
                String Route_ID = cursor.getString(cursor.getColumnIndex("Route_ID"));
                String Outlet_Location = cursor.getString(cursor.getColumnIndex("Outlet_Location"));
                String Date = cursor.getString(cursor.getColumnIndex("Date"));
                String Order_time = cursor.getString(cursor.getColumnIndex("Order_time"));


                All_Order_info_List.add(new Order_Info_for_Local_DB1(ID,D_ID,D_Name,Outlet_ID1,Outlet_Name,OutLet_Mobile_Number,P_Name,P_Item,
                        Route_ID,Outlet_Location,Date,Order_time));
                cursor.moveToNext();
            }
        }

        cursor.close();
        db.close();
        return All_Order_info_List;
    }



    /**
     * This is the full form of each order line, used when every column is needed. The constructor
     * takes 22 values in a fixed positional order that must match the order of the reads below.
     */
    public ArrayList<Order_Info_for_Local_DB> get_All_Un_Upload_Order_Info(String SR_ID, String Outlet_ID, String date){

        ArrayList<Order_Info_for_Local_DB> All_Order_info_List = new ArrayList<>();

        SQLiteDatabase db =this.getReadableDatabase();
            final Cursor cursor = db.query("OffLine_Order_Table", null , "SR_ID LIKE ? AND Outlet_ID LIKE ? AND Date LIKE ?",
                    new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(date)}, null, null, null);

            if (cursor != null && cursor.getCount()>0) {
                cursor.moveToFirst();

                for (int i = 0; i < cursor.getCount(); i++) {

                    // The ID slot is filled from the "Order_ID" column, not from "ID".
                    String ID = cursor.getString(cursor.getColumnIndex("Order_ID"));
                    String D_ID = cursor.getString(cursor.getColumnIndex("D_ID"));
                    String D_Name = cursor.getString(cursor.getColumnIndex("D_Name"));
                    String Outlet_ID1 = cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                    String Outlet_Name = cursor.getString(cursor.getColumnIndex("Outlet_Name"));
                    String P_ID = cursor.getString(cursor.getColumnIndex("P_ID"));
                    String P_Name = cursor.getString(cursor.getColumnIndex("P_Name"));
                    String P_Item = cursor.getString(cursor.getColumnIndex("P_Item"));
                    String P_Qty = cursor.getString(cursor.getColumnIndex("P_Qty"));
                    String P_Rate = cursor.getString(cursor.getColumnIndex("P_Rate"));
                    String Payment_Type = cursor.getString(cursor.getColumnIndex("Payment_Type"));
                    String Cheque_Date = cursor.getString(cursor.getColumnIndex("Cheque_Date"));
                    String Cheque_Number = cursor.getString(cursor.getColumnIndex("Cheque_Number"));
                    String Cheque_Amount = cursor.getString(cursor.getColumnIndex("Cheque_Amount"));

                    String P_Discount = cursor.getString(cursor.getColumnIndex("P_Discount"));
                    String P_T_Price = cursor.getString(cursor.getColumnIndex("P_T_Price"));
                    String Route_ID = cursor.getString(cursor.getColumnIndex("Route_ID"));
                    String Outlet_Location = cursor.getString(cursor.getColumnIndex("Outlet_Location"));
                    String OutLet_Mobile_Number = cursor.getString(cursor.getColumnIndex("OutLet_Mobile_Number"));
                    String Date = cursor.getString(cursor.getColumnIndex("Date"));
                    String Delivery_Date = cursor.getString(cursor.getColumnIndex("Delivery_Date"));
                    String Order_time = cursor.getString(cursor.getColumnIndex("Order_time"));


                    All_Order_info_List.add(new Order_Info_for_Local_DB(ID,D_ID,D_Name,Outlet_ID1,Outlet_Name,P_ID,P_Name,P_Item,P_Qty,P_Rate,
                            Payment_Type,Cheque_Date,Cheque_Number,Cheque_Amount,P_Discount,P_T_Price,Route_ID,Outlet_Location,OutLet_Mobile_Number,
                            Date,Delivery_Date,Order_time  ));
                    cursor.moveToNext();
                }
            }

            cursor.close();
            db.close();
        return All_Order_info_List;
    }







    /**
     * Every call adds a new row for a product, even when the same product and date are already
     * stored. Any totalling has to be done when the rows are read.
     */
    public int Insert_Into_Stock_Store_Locally(String SR_ID, String D_ID, String D_Name, String P_ID,
                                                    String P_Name, String P_Item,
                                                    String P_Qty
    ){
        try {

            Calendar c = Calendar.getInstance();
            // From here on, the tables store Date zero-padded, for example month 3 as 03. Queries
            // on these tables must use "yyyy-MM-dd".
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("SR_ID", SR_ID);
            values.put("D_ID", D_ID);
            values.put("D_Name", D_Name);
            values.put("P_ID", P_ID);
            values.put("P_Name", P_Name);
            values.put("P_Item", P_Item);
            values.put("P_Qty", P_Qty);
            values.put("Date", formattedDate);


            db.insert("Stock_Store_Table", null, values);
            return 1;
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }


//Retailer_Sales_Order_Table

    public int Insert_Retailer_Sales_Order_Info_IN_Locally(String Outlet_ID, String P_ID, String P_Name, String P_Item, String P_Qty, String P_T_Price){
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("Outlet_ID", Outlet_ID);
            values.put("P_ID", P_ID);
            values.put("P_Name", P_Name);
            values.put("P_Item", P_Item);
            values.put("P_Qty", P_Qty);
            values.put("P_T_Price", P_T_Price);
            values.put("Date", formattedDate);


            db.insert("Retailer_Sales_Order_Table", null, values);
            return 1;
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }



    /**
     * CS_Type is stored exactly as given. Unlike the offline order table, this table gets no
     * payment type, outlet or mobile number.
     */
    public int Insert_Direct_Other_Sales_Order_Info_IN_Locally(String SR_ID, String D_ID, String D_Name, String CS_Type, String P_ID,
                                                               String P_Name, String P_Item, String P_Qty, String P_Discount, String P_T_Price, String Route_ID
    ){
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("SR_ID", SR_ID);
            values.put("D_ID", D_ID);
            values.put("D_Name", D_Name);
            values.put("CS_Type", CS_Type);
            values.put("P_ID", P_ID);
            values.put("P_Name", P_Name);
            values.put("P_Item", P_Item);
            values.put("P_Qty", P_Qty);
            values.put("P_Discount", P_Discount);
            values.put("P_T_Price", P_T_Price);
            values.put("Route_ID", Route_ID);
            values.put("Date", formattedDate);


            db.insert("Direct_Sales_Order_Table", null, values);
            return 1;
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }






    //Damage_Order_Table
    public int Insert_Damage_Info_IN_Locally(String P_ID,  String P_Class,
                                             String P_Name, String P_Qty, String P_Rate, String Item_factor, String P_T_Price,
                                             String Damage_Note, String Damage_Type, String Damage_reason_id, String Order_Ref_No, String discount_ratio
    ){
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();

            //Check Product Duplicacy:
            String KeyOrder = "P_ID LIKE ?";
            final Cursor cursor_OFF = db.query("Damage_Order_Table", null , KeyOrder, new String[]{String.valueOf(P_ID)}, null, null, null);
            int Total_Un_Upload = cursor_OFF.getCount();

            if(Total_Un_Upload>0){
                // This returns 11 for a duplicate, 1 after the insert and 0 on an exception. The
                // same codes are used by Insert_OffLine_Non_Productive_Order_Locally.
                return 11;
            }else{


                ContentValues values = new ContentValues();
                values.put("P_ID", P_ID);
                values.put("P_Class", P_Class);
                values.put("P_Name", P_Name);
                values.put("P_Qty", P_Qty);
                values.put("P_Rate", P_Rate);
                values.put("Item_factor", Item_factor);
                values.put("P_T_Price", P_T_Price);
                values.put("Damage_Note", Damage_Note);
                values.put("Damage_Type", Damage_Type);
                values.put("Damage_reason_id", Damage_reason_id);
                values.put("Order_Ref_No", Order_Ref_No);
                values.put("discount_ratio", discount_ratio);


                db.insert("Damage_Order_Table", null, values);
                return 1;
            }

        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }


    //Retailer_Order_Confirm_Table
    public int Insert_Retailer_Order_Confirm_Table_IN_Locally(String SR_ID, String Order_ID, String Outlet_ID, String P_ID, String P_Name, String P_Item,
                                                              String P_Qty, String P_Discount, String P_T_Price, String Route_ID, String Order_Date

    ){
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();

                ContentValues values = new ContentValues();
                values.put("SR_ID", SR_ID);
                values.put("Order_ID", Order_ID);
                values.put("Outlet_ID", Outlet_ID);
                values.put("P_ID", P_ID);
                values.put("P_Name", P_Name);
                values.put("P_Item", P_Item);
                values.put("P_Qty", P_Qty);
                values.put("P_Discount", P_Discount);
                values.put("P_T_Price", P_T_Price);
                values.put("Route_ID", Route_ID);
                values.put("Order_Date", Order_Date);
                values.put("Date", formattedDate);


                db.insert("Retailer_Order_Confirm_Table", null, values);
                return 1;

        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }



    //FOC Program Info Start
    public int Insert_FOC_Program_IN_Locally(String Outlet_ID, String Buy_Item_ID, String Item_FQTY, String Item_TQTY,  String Free_Item_ID,
                                             String Free_Item_Category_Name, String Free_Item_Name, String Free_Item_Qty
    ){
        try {
            // Float.parseFloat throws on null or non-numeric text such as "abc". That exception is
            // caught below, and the method returns 0.
            Float FQTY_Float =  Float.parseFloat(Item_FQTY);
            Float TQTY_Float =  Float.parseFloat(Item_TQTY);

            // Quantities are rounded to whole numbers before both the check and the insert. For
            // example, "2.5" becomes 3 and "2.4" becomes 2, so "2.4" and "2" count as the same
            // rule.
            int Item_FQTY_INT =  Math.round(FQTY_Float);
            int Item_TQTY_INT =  Math.round(TQTY_Float);


            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c.getTime());
            SQLiteDatabase db = this.getWritableDatabase();


            //Check Product Duplicate Here
            String Key_P = "Buy_Item_ID LIKE ? "+"AND Outlet_ID LIKE ? "+"AND Free_Item_Qty LIKE ? "
                    +"AND Item_FQTY LIKE ? "+"AND Item_TQTY LIKE ?";
            final Cursor cursor_P = db.query("FOC_Program_Info_Table", null , Key_P,
                    new String[]{String.valueOf(Buy_Item_ID), String.valueOf(Outlet_ID), String.valueOf(Free_Item_Qty),
                            String.valueOf(Item_FQTY_INT), String.valueOf(Item_TQTY_INT)}, null, null, null);
            int Check_P = cursor_P.getCount();


            // A duplicate returns 0, which is the same code as a parse or database exception. The
            // caller cannot tell a skipped duplicate from a failure. This differs from the 11 used
            // by the other duplicate checks.
            if(Check_P>0){
                return 0;
            }else{

                ContentValues values = new ContentValues();
                values.put("Outlet_ID", Outlet_ID);
                values.put("Buy_Item_ID", Buy_Item_ID);
                // The rounded int values are stored, not the original strings. This keeps later
                // duplicate checks comparing like with like.
                values.put("Item_FQTY", Item_FQTY_INT);
                values.put("Item_TQTY", Item_TQTY_INT);
                values.put("Free_Item_ID", Free_Item_ID);
                values.put("Free_Item_Category_Name", Free_Item_Category_Name);
                values.put("Free_Item_Name", Free_Item_Name);
                values.put("Free_Item_Qty", Free_Item_Qty);
                values.put("Date", formattedDate);
                db.insert("FOC_Program_Info_Table", null, values);

            }
            return 1;
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

//FOC Program Info end



    //FOC Free Item Info
    public int Insert_FOC_Free_Item_Info_IN_Locally(String SR_ID, String D_ID, String D_Name, String Outlet_ID, String Outlet_Name,
                                                    String Buy_P_ID,  String Free_P_ID,
                                                    String P_Name, String P_Item, String P_Qty, String P_Discount, String P_T_Price,
                                                    String Route_ID
    ){
        try {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c.getTime());

            SQLiteDatabase db = this.getWritableDatabase();
            //FOC_Free_Item_Order_Table
            ContentValues values = new ContentValues();
            values.put("SR_ID", SR_ID);
            values.put("D_ID", D_ID);
            values.put("D_Name", D_Name);
            values.put("Outlet_ID", Outlet_ID);
            values.put("Outlet_Name", Outlet_Name);
            values.put("Buy_P_ID", Buy_P_ID);
            values.put("Free_P_ID", Free_P_ID);
            values.put("P_Name", P_Name);
            values.put("P_Item", P_Item);
            values.put("P_Qty", P_Qty);
            values.put("P_Discount", P_Discount);
            values.put("P_T_Price", P_T_Price);
            values.put("Route_ID", Route_ID);
            values.put("Date", formattedDate);


            db.insert("FOC_Free_Item_Order_Table", null, values);
            return 1;
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }




}
