package com.alrifen;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

//Database Local
public class SQLIteDatabase_LocalDB extends SQLiteOpenHelper {

    ////////////////////////////////////////////// NON Productive  ////////////////////////////////////////////////
    public String Get_Non_Productive_Reason_List_for_Upload(String outlet_id, String date) {
        String reason = "";
        SQLiteDatabase db = this.getReadableDatabase();
        // Both values are bound as arguments, so the date must match the stored Date text exactly,
        // character for character.
        Cursor cursor = db.rawQuery("SELECT DISTINCT P_Name FROM OffLine_Non_Productive_Order_Table WHERE Outlet_ID = ? AND Date = ?", new String[]{String.valueOf(outlet_id), String.valueOf(date)});
        // The database is closed only when rows were found; with no rows it stays open.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // When several reasons share this outlet and date, each row overwrites the last, so
            // only the final distinct P_Name is returned; no rows gives an empty string.
            for (int i = 0; i < cursor.getCount(); i++) {
                reason = cursor.getString(cursor.getColumnIndex("P_Name"));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return reason;
    }

    public ArrayList<String> Get_Non_Productive_Reason_List() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> reason = new ArrayList<String>();
        // DISTINCT keeps each reason once, for showing as a pick list.
        Cursor cursor = db.rawQuery("SELECT DISTINCT Reason FROM Non_Productive_Reason_Table ", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                reason.add(cursor.getString(cursor.getColumnIndex("Reason")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return reason;
    }

    ////////////////////////////////////////////// Non Productive  ////////////////////////////////////////////////

    ////////////////////////////////////////////// Default Depo Pick ////////////////////////////////////////////////
    public ArrayList<String> Get_Depo_Code() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> d_code = new ArrayList<String>();
        // DISTINCT is applied after GROUP BY ID, so a code repeated under different IDs appears
        // once; entries stay in the order SQLite returns them and are meant to pair by index with
        // Get_Depo_Name.
        Cursor cursor = db.rawQuery("SELECT DISTINCT Dpo_Code FROM Depo_Table GROUP BY ID", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                d_code.add(cursor.getString(cursor.getColumnIndex("Dpo_Code")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return d_code;
    }

    public ArrayList<String> Get_Depo_Name() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> d_name = new ArrayList<String>();
        // Returns names in the same grouping as Get_Depo_Code so that index i in both lists refers
        // to the same depot, as long as each code and name is unique.
        Cursor cursor = db.rawQuery("SELECT DISTINCT Dpo_Name FROM Depo_Table GROUP BY ID", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                d_name.add(cursor.getString(cursor.getColumnIndex("Dpo_Name")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return d_name;
    }
    ////////////////////////////////////////////// Default Depo Pick ////////////////////////////////////////////////

    ////////////////////////////////////////////// Cancel Reason Pick ////////////////////////////////////////////////
    public ArrayList<String> Get_Cancel_order_ID() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> reason_id = new ArrayList<String>();
        // Pairs by index with Get_Cancel_order_Name; DISTINCT removes repeated IDs, which would
        // shift that pairing if names and IDs repeat differently.
        Cursor cursor = db.rawQuery("SELECT DISTINCT Reason_Id FROM Cancel_Order_Reason_Table GROUP BY ID", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                reason_id.add(cursor.getString(cursor.getColumnIndex("Reason_Id")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return reason_id;
    }


    public ArrayList<String> Get_Cancel_order_Name() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> reason_name = new ArrayList<String>();
        // Names are deduplicated on their own, so two reasons sharing one name leave this list
        // shorter than the ID list.
        Cursor cursor = db.rawQuery("SELECT DISTINCT Reason_Name FROM Cancel_Order_Reason_Table GROUP BY ID", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                reason_name.add(cursor.getString(cursor.getColumnIndex("Reason_Name")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return reason_name;
    }
    ////////////////////////////////////////////// Cancel Reason Pick ////////////////////////////////////////////////

    public ArrayList<String> Get_Product_NameList_Search(String Item_Name) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> list = new ArrayList<String>();
        // The term is wrapped in % on both sides, so any substring of Item_Name matches; an empty
        // term matches every row, and LIKE is case-insensitive for ASCII letters only.
        Cursor cursor = db.rawQuery("select Distinct Item_Category from Sync_Product_Info_Table where Item_Name Like ?", new String[]{"%" + Item_Name + "%"});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                list.add(cursor.getString(cursor.getColumnIndex("Item_Category")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    public ArrayList<String> Get_Product_NameList() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> list = new ArrayList<String>();
        // GROUP BY yields each category once, unlike the search query above that filters by item
        // name first.
        Cursor cursor = db.rawQuery("select Item_Category from Sync_Product_Info_Table group by Item_Category ", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                list.add(cursor.getString(cursor.getColumnIndex("Item_Category")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    public ArrayList<String> Get_Product_Item_IDList(String Item_Category) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> list = new ArrayList<String>();
        // GROUP BY Item_Category with an equality filter on that column collapses the result to at
        // most one row, so the list holds a single Item_Code from the category, or nothing.
        Cursor cursor = db.rawQuery("SELECT Item_Code FROM Product_Info_Table " +
                "WHERE Item_Category = ? GROUP BY Item_Category", new String[]{String.valueOf(Item_Category)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                list.add(cursor.getString(cursor.getColumnIndex("Item_Code")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    public ArrayList<String> Get_Product_Item_NameList(String Item_Category) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> list = new ArrayList<String>();
        // Returns the category itself at most once, because the WHERE pins Item_Category to one
        // value and GROUP BY merges all its rows.
        Cursor cursor = db.rawQuery("SELECT Item_Category FROM Product_Info_Table " +
                "WHERE Item_Category = ? GROUP BY Item_Category", new String[]{String.valueOf(Item_Category)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                list.add(cursor.getString(cursor.getColumnIndex("Item_Category")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    public String Get_SR_Mobile_Number(String SR_ID) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sr_mobile_number = "";
        Cursor cursor = db.rawQuery("SELECT Mobile FROM SR_Info_Table WHERE " +
                "SR_ID = ?", new String[]{String.valueOf(SR_ID)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // If an SR_ID appears on several rows, the last row's Mobile is kept; no match gives
            // an empty string.
            for (int i = 0; i < cursor.getCount(); i++) {
                sr_mobile_number = cursor.getString(cursor.getColumnIndex("Mobile"));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return sr_mobile_number;
    }

    public String Get_Product_Item_Price(String Item_Code) {
        SQLiteDatabase db = this.getReadableDatabase();
        String price = "";
        Cursor cursor = db.rawQuery("SELECT Item_Price FROM Product_Info_Table WHERE " +
                "Item_Code = ?", new String[]{String.valueOf(Item_Code)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // An item code with several rows returns the last row's price as text; callers parse
            // it and get an empty string when the code is unknown.
            for (int i = 0; i < cursor.getCount(); i++) {
                price = cursor.getString(cursor.getColumnIndex("Item_Price"));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return price;
    }

    public ArrayList<String> Get_Product_Item_PriceList(String Item_Category) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> list = new ArrayList<String>();
        // Like the Item_Code query, this yields at most one price per category, taken from one of
        // its rows rather than a list of all item prices.
        Cursor cursor = db.rawQuery("SELECT Item_Price FROM Product_Info_Table " +
                "WHERE Item_Category = ? GROUP BY Item_Category", new String[]{String.valueOf(Item_Category)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                list.add(cursor.getString(cursor.getColumnIndex("Item_Price")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    public String Get_OutLet_MobileNumber(String outlet_id) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> outletmoblist = new ArrayList<String>();
        String outletMobNo = "";
        Cursor cursor = db.rawQuery("SELECT Mobile_No FROM RouteWise_Outlet_Table  WHERE Outlet_ID = ? ", new String[]{String.valueOf(outlet_id)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // The last matching row's Mobile_No wins; an unknown outlet returns an empty string.
            for (int i = 0; i < cursor.getCount(); i++) {
                outletMobNo = cursor.getString(cursor.getColumnIndex("Mobile_No"));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return outletMobNo;
    }


    public String GetToDay_OutLet_ID_Visited_Status(String outlet_id) {
        String visited_id = "";
        Calendar cal1 = Calendar.getInstance();
        // The pattern has no zero padding, so month 3 and day 5 come out as "3" and "5"; stored
        // Date values must use the same unpadded form or today's rows will not match.
        SimpleDateFormat ss = new SimpleDateFormat("yyyy-M-d");
        String todaydate = ss.format(cal1.getTime());
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT Outlet_ID FROM OffLine_Non_Productive_Order_Table  WHERE Outlet_ID = ? AND Date=?", new String[]{String.valueOf(outlet_id), todaydate});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Returns the outlet ID when a non-productive entry exists for today, otherwise an
            // empty string, so callers test for emptiness to know whether the outlet was already
            // recorded.
            for (int i = 0; i < cursor.getCount(); i++) {
                visited_id = cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return visited_id;
    }


    public ArrayList<String> Get_Un_Upload_Non_Productive_Outlet_ID_List(String sr_id, String date) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> visited_id = new ArrayList<String>();
        // One entry per non-productive row for this SR and date, so an outlet recorded twice
        // appears twice.
        Cursor cursor = db.rawQuery("SELECT Outlet_ID FROM OffLine_Non_Productive_Order_Table  WHERE SR_ID = ?  AND Date = ?", new String[]{String.valueOf(sr_id), String.valueOf(date)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                visited_id.add(cursor.getString(cursor.getColumnIndex("Outlet_ID")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return visited_id;
    }

    public ArrayList<String> GetToDay_OutLet_ID(String gface, String day_name) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> outletid_list = new ArrayList<String>();
        // The "=" comparison with a subquery uses only the first Route_ID the subquery yields, so
        // a Base and Day pair mapped to several routes lists outlets of one route only.
        Cursor cursor = db.rawQuery("SELECT Outlet_ID FROM RouteWise_Outlet_Table  " +
                "WHERE Route_ID =(SELECT Route_ID FROM GroupWiseRoute WHERE Base = ?  AND Day = ?)", new String[]{String.valueOf(gface), String.valueOf(day_name)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                outletid_list.add(cursor.getString(cursor.getColumnIndex("Outlet_ID")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return outletid_list;
    }

    public ArrayList<String> GetToDay_Route_ID(String gface, String day_name) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> outletid_list = new ArrayList<String>();
        // Returns every route for the Base and Day, which may be more than the single route the
        // outlet queries use.
        Cursor cursor = db.rawQuery("SELECT Route_ID FROM GroupWiseRoute WHERE Base = ? AND Day = ?", new String[]{String.valueOf(gface), String.valueOf(day_name)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                outletid_list.add(cursor.getString(cursor.getColumnIndex("Route_ID")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return outletid_list;
    }

    public ArrayList<String> GetToDay_Route_Name(String gface, String day_name) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> outletname_list = new ArrayList<String>();
        // Route names come in the same row order as GetToDay_Route_ID so the two lists can be read
        // by index.
        Cursor cursor = db.rawQuery("SELECT Route_Name FROM GroupWiseRoute WHERE Base = ? AND Day = ?", new String[]{String.valueOf(gface), String.valueOf(day_name)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                outletname_list.add(cursor.getString(cursor.getColumnIndex("Route_Name")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return outletname_list;
    }

    public ArrayList<String> Get_non_productive_reason_Name() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> neme_list = new ArrayList<String>();
        // Without DISTINCT, duplicate reasons all appear, unlike Get_Non_Productive_Reason_List.
        Cursor cursor = db.rawQuery("SELECT Reason FROM Non_Productive_Reason_Table", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                neme_list.add(cursor.getString(cursor.getColumnIndex("Reason")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return neme_list;
    }


    public ArrayList<String> GetToDay_OutLet_Name(String gface, String day_name) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> outletname_list = new ArrayList<String>();

        // Same single-route subquery as GetToDay_OutLet_ID, so names here line up one to one with
        // the IDs returned there only while both queries return rows in the same order.
        Cursor cursor = db.rawQuery("SELECT  Outlet_Name  FROM  RouteWise_Outlet_Table WHERE Route_ID = " +
                "( SELECT Route_ID FROM GroupWiseRoute WHERE Base = ? AND Day = ?)", new String[]{String.valueOf(gface), String.valueOf(day_name)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                outletname_list.add(cursor.getString(cursor.getColumnIndex("Outlet_Name")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return outletname_list;
    }

    public ArrayList<String> GetToDayBase(String sr_id) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> bases_list = new ArrayList<String>();

        // The SR ID is bound twice: once to find the SR's group, and once to keep only routes of
        // that group assigned to the same SR.
        Cursor cursor = db.rawQuery("SELECT DISTINCT Base FROM GroupWiseRoute  WHERE Group_ID =" +
                "(SELECT Group_ID FROM SR_Info_Table WHERE SR_ID = ? ) AND SR_ID = ?", new String[]{String.valueOf(sr_id), String.valueOf(sr_id)});

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                bases_list.add(cursor.getString(cursor.getColumnIndex("Base")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return bases_list;
    }


    public ArrayList<String> GetBaseWise_Dealer(String base_name) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> dealer_list = new ArrayList<String>();

        // Dealer names, mobiles and IDs come from three separate queries on the same filter; they
        // align by index only because each runs the same unordered query over the same rows.
        Cursor cursor = db.rawQuery("SELECT Dealer_Name FROM Distribution_Info_Table  WHERE Base_Name = ?", new String[]{String.valueOf(base_name)});

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                dealer_list.add(cursor.getString(cursor.getColumnIndex("Dealer_Name")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return dealer_list;
    }

    public ArrayList<String> GetBaseWise_Dealer_Mobile(String base_name) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> dealer_list = new ArrayList<String>();

        Cursor cursor = db.rawQuery("SELECT Mobile_No FROM Distribution_Info_Table  WHERE Base_Name = ?", new String[]{String.valueOf(base_name)});

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                dealer_list.add(cursor.getString(cursor.getColumnIndex("Mobile_No")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return dealer_list;
    }




    public String GET_Discount_Type_From_Sync_T_Promotion_Table(String Promo_Id) {
        String type = "";

        SQLiteDatabase db = this.getReadableDatabase();
        // Only the first row for a promotion is read; with no row the result is an empty string.
        Cursor cursor = db.rawQuery("Select discount_type from Sync_T_Promotion_Table  WHERE Promotion_ID = ?", new String[]{String.valueOf(Promo_Id)});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            type = cursor.getString(cursor.getColumnIndex("discount_type"));
            return type;
        }
        cursor.close();

        return type;

    }



    public String GET_FOC_Type_From_Sync_T_Promotion_Table(String Promo_Id) {
        String type = "";

        SQLiteDatabase db = this.getReadableDatabase();
        // Same single-row read as the discount type; an unknown promotion gives an empty string.
        Cursor cursor = db.rawQuery("Select FOC_Type_Single_Multiple from Sync_T_Promotion_Table  WHERE Promotion_ID = ?", new String[]{String.valueOf(Promo_Id)});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            type = cursor.getString(cursor.getColumnIndex("FOC_Type_Single_Multiple"));
            return type;
        }
        cursor.close();

        return type;
    }



    public String get_Promotion_ID(String ItemCode) {
        String discount = "";

        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the first Promotion_ID stored for the item, or an empty string when the item has
        // no promotion row.
        Cursor cursor = db.rawQuery("select Promotion_ID from Sync_Item_Promo_Df_Discount_Locally  WHERE Item_Code = ?", new String[]{String.valueOf(ItemCode)});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            discount = cursor.getString(cursor.getColumnIndex("Promotion_ID"));
            return discount;
        }
        cursor.close();

        return discount;
    }




    public String get_Default_Discount(String ItemCode) {
        String discount = "";

        SQLiteDatabase db = this.getWritableDatabase();
        // The default discount is returned as stored text from the first matching row, empty when
        // the item has none.
        Cursor cursor = db.rawQuery("select Item_Default_Dis from Sync_Item_Promo_Df_Discount_Locally  WHERE Item_Code = ?", new String[]{String.valueOf(ItemCode)});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            discount = cursor.getString(cursor.getColumnIndex("Item_Default_Dis"));
            return discount;
        }
        cursor.close();

        return discount;
    }

    public String getPromoType(String promoId) {
        String promo_type = "";

        SQLiteDatabase db = this.getWritableDatabase();
        // First row's promo_type for the promotion, empty string when the ID is unknown.
        Cursor cursor = db.rawQuery("Select promo_type from Sync_T_Promotion_Table  WHERE Promotion_ID = ?", new String[]{String.valueOf(promoId)});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            promo_type = cursor.getString(cursor.getColumnIndex("promo_type"));
            return promo_type;
        }
        cursor.close();

        return promo_type;
    }




    public ArrayList<String> GetBaseWise_Dealer_ID(String base_name) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> dealer_list = new ArrayList<String>();

        Cursor cursor = db.rawQuery("SELECT Dealer_ID FROM Distribution_Info_Table  WHERE Base_Name = ?", new String[]{String.valueOf(base_name)});

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                dealer_list.add(cursor.getString(cursor.getColumnIndex("Dealer_ID")));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        }
        return dealer_list;
    }

    public String GetToDayBasew(String base) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> bases_list = new ArrayList<String>();

        // Unlike the other single-value lookups, this returns null rather than an empty string
        // when the base has no dealer, so callers must check for null.
        Cursor cursor = db.rawQuery("SELECT Dealer_Name FROM Distribution_Info_Table  WHERE Base_Name = ?", new String[]{String.valueOf(base)});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Only the first dealer of the base is returned even when several exist.
            String dealerName = cursor.getString(cursor.getColumnIndex("Dealer_Name"));
            cursor.close();
            return dealerName;
        }
        cursor.close();
        return null;
    }
}
