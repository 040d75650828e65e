package com.alrifen;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.ArrayList;

public class SQLIteDatabase_LocalDB extends SQLiteOpenHelper {

    public ArrayList<Order_Info_for_Local_DB> get_Retailer_Order_Info(String Outlet_ID,String Date)
    {
        ArrayList<Order_Info_for_Local_DB> list = new ArrayList<Order_Info_for_Local_DB>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Every filter here uses LIKE. In SQLite, LIKE ignores ASCII case, and any "%" or "_" in
        // an argument acts as a wildcard, so callers get pattern matches rather than strict
        // equality.
        Cursor cursor = db.query("Retailer_Sales_Order_Table", null,
                "Outlet_ID LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(Outlet_ID), String.valueOf(Date)}, null, null, null);

        // On no matches the loop is skipped, and the caller gets an empty list, never null.
        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            // The loop runs getCount() times with one moveToNext() per pass, so each row is read
            // exactly once, in the order the query returns them.
            for(int i=0;i<cursor.getCount();i++)
            {
                // getColumnIndex returns -1 for a column the table lacks, and reading index -1
                // throws. Every name read here must exist in Retailer_Sales_Order_Table.
                int id = cursor.getInt(cursor.getColumnIndex("ID"));
                String p_id =cursor.getString(cursor.getColumnIndex("P_ID"));
                String p_name =cursor.getString(cursor.getColumnIndex("P_Name"));
                String p_item =cursor.getString(cursor.getColumnIndex("P_Item"));
                String p_qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                String p_t_price =cursor.getString(cursor.getColumnIndex("P_T_Price"));

                // Only the five product fields go into the object. The ID read above is not passed
                // on.
                Order_Info_for_Local_DB us = new Order_Info_for_Local_DB(
                        p_id,p_name,p_item,p_qty,p_t_price);
                list.add(us);
                cursor.moveToNext();
            }
        }
        // The database is closed after each call, so the returned list holds plain values that
        // stay usable after the cursor and connection are gone.
        cursor.close();
        db.close();
        return list;
    }


    /**
     * Three LIKE filters are combined with AND, so a row must match SR_ID, CS_Type and Date all at
     * once.
     */
    public ArrayList<Order_Info_for_Local_DB> get_Direct_Order_Info(String SR_ID,String CS_Type,String Date)
    {
        ArrayList<Order_Info_for_Local_DB> list = new ArrayList<Order_Info_for_Local_DB>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Direct_Sales_Order_Table", null,
                "SR_ID LIKE ? AND CS_Type LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(SR_ID), String.valueOf(CS_Type), String.valueOf(Date)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {
                String sr_id =cursor.getString(cursor.getColumnIndex("SR_ID"));
                String d_id =cursor.getString(cursor.getColumnIndex("D_ID"));
                String d_name =cursor.getString(cursor.getColumnIndex("D_Name"));
                String cs_type =cursor.getString(cursor.getColumnIndex("CS_Type"));
                String p_id =cursor.getString(cursor.getColumnIndex("P_ID"));
                String p_name =cursor.getString(cursor.getColumnIndex("P_Name"));
                String p_item =cursor.getString(cursor.getColumnIndex("P_Item"));
                String p_qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                String p_discount =cursor.getString(cursor.getColumnIndex("P_Discount"));
                String p_t_price =cursor.getString(cursor.getColumnIndex("P_T_Price"));
                String route_id =cursor.getString(cursor.getColumnIndex("Route_ID"));

                // The argument order must follow the eleven-string constructor of
                // Order_Info_for_Local_DB. Swapping two adjacent strings would still compile but
                // would put data in the wrong fields.
                Order_Info_for_Local_DB us = new Order_Info_for_Local_DB(
                        sr_id,d_id,d_name,cs_type,p_id,p_name,p_item,p_qty,p_discount,p_t_price,route_id);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }


    /**
     * There is no selection, so every row in Damage_Order_Table is returned whatever its date or
     * outlet.
     */
    public ArrayList<Order_Info_for_Local_DB> get_Damage_Order_Info()
    {
        ArrayList<Order_Info_for_Local_DB> list = new ArrayList<Order_Info_for_Local_DB>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Damage_Order_Table", null,
                null,null, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {
                String p_id =cursor.getString(cursor.getColumnIndex("P_ID"));
                String p_class =cursor.getString(cursor.getColumnIndex("P_Class"));
                String p_name =cursor.getString(cursor.getColumnIndex("P_Name"));
                String p_qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                String item_factor =cursor.getString(cursor.getColumnIndex("Item_factor"));
                String p_rate =cursor.getString(cursor.getColumnIndex("P_Rate"));
                String p_t_price =cursor.getString(cursor.getColumnIndex("P_T_Price"));
                String Damage_Note =cursor.getString(cursor.getColumnIndex("Damage_Note"));
                String Damage_Type =cursor.getString(cursor.getColumnIndex("Damage_Type"));
                String Damage_reason_id =cursor.getString(cursor.getColumnIndex("Damage_reason_id"));
                String Order_Ref_No =cursor.getString(cursor.getColumnIndex("Order_Ref_No"));
                String discount_ratio =cursor.getString(cursor.getColumnIndex("discount_ratio"));

                // This twelve-string constructor is chosen by argument count alone. Adding or
                // dropping a column here would silently pick a different overload or fail to
                // compile.
                Order_Info_for_Local_DB us = new Order_Info_for_Local_DB(
                        p_id,p_class,p_name,p_qty,item_factor,p_rate,p_t_price,Damage_Note,Damage_Type,
                        Damage_reason_id,Order_Ref_No,discount_ratio);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }


    /**
     * This overload takes four filters, including the product ID, and reads only quantity, rate
     * and discount. It narrows the three-argument version below to one product on one day.
     */
    public ArrayList<Order_Info_for_Local_DB1> get_Delivery_Order_Update_Info(String SR_ID,String Outlet_ID,String Date,String p_id)
    { ArrayList<Order_Info_for_Local_DB1> list = new ArrayList<Order_Info_for_Local_DB1>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Delivery_Order_Table", null,
                "SR_ID LIKE ? AND Outlet_ID LIKE ? AND P_ID LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(p_id), String.valueOf(Date)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {
                String qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                // The rate comes from the column "Rate", not "P_Rate" as in the damage table.
                String p_rate =cursor.getString(cursor.getColumnIndex("Rate"));
                String discount =cursor.getString(cursor.getColumnIndex("P_Discount"));


                Order_Info_for_Local_DB1 us = new Order_Info_for_Local_DB1(
                        qty,p_rate,discount);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }


    /**
     * This reads the same Delivery_Order_Table rows as
     * get_Delivery_Order_Update_Info(String,String,String) and get_Delivery_Order_Info, but fills
     * a different set of fields. The eight-string constructor decides which ones.
     */
    public ArrayList<Order_Info_for_Local_DB1> get_Delivery_Update_Order_Info(String SR_ID,String Outlet_ID,String Date)
    {
        ArrayList<Order_Info_for_Local_DB1> list = new ArrayList<Order_Info_for_Local_DB1>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Delivery_Order_Table", null,
                "SR_ID LIKE ? AND Outlet_ID LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(Date)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {
                String id1 =cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                String p_id =cursor.getString(cursor.getColumnIndex("P_ID"));
                String p_cat_id =cursor.getString(cursor.getColumnIndex("P_Category_Name"));
                String p_item_name =cursor.getString(cursor.getColumnIndex("P_Item_Name"));
                String p_rate =cursor.getString(cursor.getColumnIndex("Rate"));
                String qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                String discount =cursor.getString(cursor.getColumnIndex("P_Discount"));
                String t_p =cursor.getString(cursor.getColumnIndex("P_TP"));
                // Arguments follow the eight-string Order_Info_for_Local_DB1 constructor: outlet,
                // product, category, item name, rate, quantity, discount and P_TP.
                Order_Info_for_Local_DB1 us = new Order_Info_for_Local_DB1(
                        id1,p_id,p_cat_id,p_item_name,p_rate,qty,discount,t_p);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * This overload differs from the four-argument one only by having no P_ID filter. With three
     * strings, it returns every product line for the SR, the outlet and the date.
     */
    public ArrayList<Order_Info_for_Local_DB1> get_Delivery_Order_Update_Info(String SR_ID,String Outlet_ID,String Date)
    {
        ArrayList<Order_Info_for_Local_DB1> list = new ArrayList<Order_Info_for_Local_DB1>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Delivery_Order_Table", null,
                "SR_ID LIKE ? AND Outlet_ID LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(Date)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {
                String p_id =cursor.getString(cursor.getColumnIndex("P_ID"));
                String p_item_name =cursor.getString(cursor.getColumnIndex("P_Item_Name"));
                String stock =cursor.getString(cursor.getColumnIndex("Item_Stock_B_Qty"));
                String qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                String p_rate =cursor.getString(cursor.getColumnIndex("Rate"));
                String discount =cursor.getString(cursor.getColumnIndex("P_Discount"));
                String t_p =cursor.getString(cursor.getColumnIndex("P_TP"));

                // Seven strings are passed, with stock placed before quantity. This order has to
                // match the seven-argument constructor.
                Order_Info_for_Local_DB1 us = new Order_Info_for_Local_DB1(
                        p_id,p_item_name,stock,qty,p_rate,discount,t_p);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * This reads from Retailer_Order_Confirm_Table, not the sales-order table, and also returns
     * Order_ID and Order_Date.
     */
    public ArrayList<Order_Info_for_Local_DB1> get_Retailer_Item_Order_Info(String SR_ID,String Outlet_ID,String Date)
    {
        ArrayList<Order_Info_for_Local_DB1> list = new ArrayList<Order_Info_for_Local_DB1>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Retailer_Order_Confirm_Table", null,
                "SR_ID LIKE ? AND Outlet_ID LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(Date)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {


                // ID is read as a string here, while other methods use getInt. SQLite returns the
                // stored value as text either way.
                String id1 =cursor.getString(cursor.getColumnIndex("ID"));
                String Order_id =cursor.getString(cursor.getColumnIndex("Order_ID"));
                String outlet_id =cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                String p_id =cursor.getString(cursor.getColumnIndex("P_ID"));
                String p_name =cursor.getString(cursor.getColumnIndex("P_Name"));
                String p_item =cursor.getString(cursor.getColumnIndex("P_Item"));
                String qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                String discount =cursor.getString(cursor.getColumnIndex("P_Discount"));
                String t_p =cursor.getString(cursor.getColumnIndex("P_T_Price"));
                String route_id =cursor.getString(cursor.getColumnIndex("Route_ID"));
                String order_date =cursor.getString(cursor.getColumnIndex("Order_Date"));
                Order_Info_for_Local_DB1 us = new Order_Info_for_Local_DB1(
                        id1,Order_id,outlet_id,p_id,p_name,p_item,qty,discount,t_p,route_id,order_date);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }


    /**
     * This reads Delivery_Order_Table again and includes the row ID and Item_Stock_B_Qty, but not
     * Rate.
     */
    public ArrayList<Order_Info_for_Local_DB1> get_Delivery_Order_Info(String SR_ID,String Outlet_ID,String Date)
    {
        ArrayList<Order_Info_for_Local_DB1> list = new ArrayList<Order_Info_for_Local_DB1>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Delivery_Order_Table", null,
                "SR_ID LIKE ? AND Outlet_ID LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(Date)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {


               String id1 =cursor.getString(cursor.getColumnIndex("ID"));
                String outlet_id =cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                String p_id =cursor.getString(cursor.getColumnIndex("P_ID"));
                String p_c_id =cursor.getString(cursor.getColumnIndex("P_Category_Name"));
                String p_item_name =cursor.getString(cursor.getColumnIndex("P_Item_Name"));
                String b_stock=cursor.getString(cursor.getColumnIndex("Item_Stock_B_Qty"));
                String qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                String discount =cursor.getString(cursor.getColumnIndex("P_Discount"));
                String t_p =cursor.getString(cursor.getColumnIndex("P_TP"));
                Order_Info_for_Local_DB1 us = new Order_Info_for_Local_DB1(
                        id1,outlet_id,p_id,p_c_id,p_item_name,b_stock,qty,discount,t_p );
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Only the name and quantity of each free item are returned, through the two-string
     * constructor.
     */
    public ArrayList<Order_Info_for_Local_DB1> get_FOC_Free_Item_Order_Info(String SR_ID,String Outlet_ID,String Date)
    {
        ArrayList<Order_Info_for_Local_DB1> list = new ArrayList<Order_Info_for_Local_DB1>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("FOC_Free_Item_Order_Table", null,
                "SR_ID LIKE ? AND Outlet_ID LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(Date)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {


                String p_name =cursor.getString(cursor.getColumnIndex("P_Name"));
                String p_qty =cursor.getString(cursor.getColumnIndex("P_Qty"));


                Order_Info_for_Local_DB1 us = new Order_Info_for_Local_DB1(
                        p_name,
                        p_qty);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }



    /**
     * The filter is on Outlet_Name, not Outlet_ID, so two outlets whose names match the pattern
     * are both returned.
     */
    public ArrayList<Order_Info_for_Local_DB> Check_get_Order_Info(String SR_ID,String Outlet_Name,String Date)
    {
        ArrayList<Order_Info_for_Local_DB> list = new ArrayList<Order_Info_for_Local_DB>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Order_Table", null,
                "SR_ID LIKE ? AND Outlet_Name LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_Name), String.valueOf(Date)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {
                // ID is read with getInt, so it is passed to the int-first constructor together
                // with thirteen strings.
                int id = cursor.getInt(cursor.getColumnIndex("ID"));
                String sr_id =cursor.getString(cursor.getColumnIndex("SR_ID"));
                String d_id =cursor.getString(cursor.getColumnIndex("D_ID"));
                String d_name =cursor.getString(cursor.getColumnIndex("D_Name"));
                String outlet_id =cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                String outlet_name =cursor.getString(cursor.getColumnIndex("Outlet_Name"));
                String p_id =cursor.getString(cursor.getColumnIndex("P_ID"));
                String p_name =cursor.getString(cursor.getColumnIndex("P_Name"));
                String p_item =cursor.getString(cursor.getColumnIndex("P_Item"));
                String p_qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                String p_discount =cursor.getString(cursor.getColumnIndex("P_Discount"));
                String p_t_price =cursor.getString(cursor.getColumnIndex("P_T_Price"));
                String route_id =cursor.getString(cursor.getColumnIndex("Route_ID"));
                String date =cursor.getString(cursor.getColumnIndex("Date"));

                Order_Info_for_Local_DB us = new Order_Info_for_Local_DB(
                        id,sr_id,d_id,d_name,outlet_id,outlet_name,p_id,p_name,p_item,p_qty,p_discount,p_t_price,route_id,date);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }



    /**
     * This queries the same table and filters as get_FOC_Free_Item_Order_Info, but returns the
     * full row, with Free_P_ID in the product-ID position.
     */
    public ArrayList<Order_Info_for_Local_DB> get_FOC_Order_Info(String SR_ID,String Outlet_ID,String Date)
    {
        ArrayList<Order_Info_for_Local_DB> list = new ArrayList<Order_Info_for_Local_DB>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("FOC_Free_Item_Order_Table", null,
                "SR_ID LIKE ? AND Outlet_ID LIKE ? AND Date LIKE ?"
                ,new String[]{String.valueOf(SR_ID), String.valueOf(Outlet_ID), String.valueOf(Date)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {
                int id = cursor.getInt(cursor.getColumnIndex("ID"));
                String sr_id =cursor.getString(cursor.getColumnIndex("SR_ID"));
                String d_id =cursor.getString(cursor.getColumnIndex("D_ID"));
                String d_name =cursor.getString(cursor.getColumnIndex("D_Name"));
                String outlet_id =cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                String outlet_name =cursor.getString(cursor.getColumnIndex("Outlet_Name"));
                String free_p_id =cursor.getString(cursor.getColumnIndex("Free_P_ID"));
                String p_name =cursor.getString(cursor.getColumnIndex("P_Name"));
                String p_item =cursor.getString(cursor.getColumnIndex("P_Item"));
                String p_qty =cursor.getString(cursor.getColumnIndex("P_Qty"));
                String p_discount =cursor.getString(cursor.getColumnIndex("P_Discount"));
                String p_t_price =cursor.getString(cursor.getColumnIndex("P_T_Price"));
                String route_id =cursor.getString(cursor.getColumnIndex("Route_ID"));
                String date =cursor.getString(cursor.getColumnIndex("Date"));

                // Free_P_ID takes the slot that Check_get_Order_Info fills with P_ID, because both
                // calls use the same fourteen-argument constructor.
                Order_Info_for_Local_DB us = new Order_Info_for_Local_DB(
                        id,sr_id,d_id,d_name,outlet_id,outlet_name,free_p_id,p_name,p_item,p_qty,p_discount,p_t_price,route_id,date);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    public ArrayList<Order_Info_for_Local_DB1> get_Free_Item_Info(String Outlet_ID,String Buy_Item_ID,String Quantity)
    {
        ArrayList<Order_Info_for_Local_DB1> list = new ArrayList<Order_Info_for_Local_DB1>();
        // Unlike the other lookups, this one uses "=" and range comparisons instead of LIKE, so
        // Outlet_ID and Buy_Item_ID must match exactly.
        SQLiteDatabase db = this.getReadableDatabase();
        // The bought quantity has to lie within the program's Item_FQTY..Item_TQTY range
        Cursor cursor =  db.rawQuery("SELECT * FROM FOC_Program_Info_Table"
                        + " WHERE Outlet_ID = ?"
                        +" AND Buy_Item_ID = ?"
                        +" AND Item_FQTY <= ?"
                        +" AND Item_TQTY >= ?",
                new String[]{String.valueOf(Outlet_ID), String.valueOf(Buy_Item_ID), String.valueOf(Quantity), String.valueOf(Quantity)});

        // An empty result leaves the list empty, so a purchase outside every range yields no free
        // items rather than null.
        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();

            for(int i=0;i<cursor.getCount();i++)
            {

                String free_Item_ID =cursor.getString(cursor.getColumnIndex("Free_Item_ID"));
                String free_Item_Category_Name =cursor.getString(cursor.getColumnIndex("Free_Item_Category_Name"));
                String p_name =cursor.getString(cursor.getColumnIndex("Free_Item_Name"));
                String p_item =cursor.getString(cursor.getColumnIndex("Free_Item_Qty"));


                Order_Info_for_Local_DB1 us = new Order_Info_for_Local_DB1(
                        free_Item_ID,free_Item_Category_Name,p_name,p_item);
                list.add(us);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return list;
    }

}
