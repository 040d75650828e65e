package com.alrifen;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local SQLite helper: holds the table schema strings and the upgrade and
 * creation callbacks of the app's local database.
 */
public class SQLIteDatabase_LocalDB extends SQLiteOpenHelper {

    /**
     * Field is read by onCreate, so it must be set before the helper first opens the database.
     * Unlike most tables below, this uses plain CREATE TABLE, which fails if tbld_sku already
     * exists.
     */
    String CREATE_SKU_TABLE = "CREATE TABLE tbld_sku(id INTEGER PRIMARY KEY AUTOINCREMENT,column_id TEXT,token TEXT,sku_id TEXT,sku_image INTEGER )";
    /**
     * Also plain CREATE TABLE with no IF NOT EXISTS. It only succeeds in onCreate because a fresh
     * database, or the drops in onUpgrade, leave no table of this name.
     */
    String CREATE_LOGGER_TABLE="CREATE TABLE tbld_apk_crash_reason(id INTEGER PRIMARY KEY AUTOINCREMENT,sr_id TEXT,timestamp TEXT,error TEXT,is_synced INTEGER )";

    /**
     * Upgrade keeps no data. Every table is dropped and rebuilt empty, whatever oldVersion and
     * newVersion are, so rows not yet synced (orders, crash logs) are lost on any version bump.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The drops must run before onCreate. tbld_sku, tbld_apk_crash_reason,
        // Sync_t_prices_detail and Multiple_Free_Item_Details are created without IF NOT EXISTS,
        // so a leftover table would make onCreate throw.
        db.execSQL("DROP TABLE IF EXISTS tbld_sku;");
        db.execSQL("DROP TABLE IF EXISTS tbld_apk_crash_reason;");
        db.execSQL("DROP TABLE IF EXISTS FOC_Program_Info_Table;");
        db.execSQL("DROP TABLE IF EXISTS Order_Table_Uae;");
        db.execSQL("DROP TABLE IF EXISTS Login_Table;");
        db.execSQL("DROP TABLE IF EXISTS OffLine_Non_Productive_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Non_Productive_Reason_Table;");
        db.execSQL("DROP TABLE IF EXISTS Retailer_Sales_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Damage_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS GroupWiseRoute;");
        db.execSQL("DROP TABLE IF EXISTS Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS FOC_Free_Item_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Last_Three_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Retailer_Order_Confirm_Table;");
        db.execSQL("DROP TABLE IF EXISTS Delivery_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Stock_Store_Table;");
        db.execSQL("DROP TABLE IF EXISTS Product_Info_Table;");
        db.execSQL("DROP TABLE IF EXISTS RouteWise_Outlet_Table;");
        db.execSQL("DROP TABLE IF EXISTS Sync_Product_Info_Table;");
        db.execSQL("DROP TABLE IF EXISTS Sync_Item_Promo_Df_Discount_Locally;");
        db.execSQL("DROP TABLE IF EXISTS MSP_Item_MSP_Locally_New;");
        db.execSQL("DROP TABLE IF EXISTS Group_Master_Table;");
        db.execSQL("DROP TABLE IF EXISTS Distribution_Info_Table;");
        db.execSQL("DROP TABLE IF EXISTS OffLine_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS SR_Info_Table;");
        db.execSQL("DROP TABLE IF EXISTS Direct_Sales_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Sync_t_prices_detail;");
        db.execSQL("DROP TABLE IF EXISTS Multiple_Buy_Item_Details;");
        db.execSQL("DROP TABLE IF EXISTS Multiple_Free_Item_Details;");
        db.execSQL("DROP TABLE IF EXISTS FOC_Program_Details_Table_UAE;");
        db.execSQL("DROP TABLE IF EXISTS FOC_Free_Item_Order_Table_UAE;");
        db.execSQL("DROP TABLE IF EXISTS Sync_T_Promotion_Table;");
        db.execSQL("DROP TABLE IF EXISTS Tag_Buy_Item_Promotion_ID_Table;");
        db.execSQL("DROP TABLE IF EXISTS Tag_Free_Item_Promotion_ID_Table;");

        // Names repeated from the list above are no-ops the second time, because of IF EXISTS.
        // This second list is the only place that drops Depo_Table and Cancel_Order_Reason_Table.
        db.execSQL("DROP TABLE IF EXISTS FOC_Program_Info_Table;");
        db.execSQL("DROP TABLE IF EXISTS Order_Table_Uae;");
        db.execSQL("DROP TABLE IF EXISTS Login_Table;");
        db.execSQL("DROP TABLE IF EXISTS OffLine_Non_Productive_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Non_Productive_Reason_Table;");
        db.execSQL("DROP TABLE IF EXISTS Retailer_Sales_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Damage_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS GroupWiseRoute;");
        db.execSQL("DROP TABLE IF EXISTS Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS FOC_Free_Item_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Last_Three_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Retailer_Order_Confirm_Table;");
        db.execSQL("DROP TABLE IF EXISTS Delivery_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Stock_Store_Table;");
        db.execSQL("DROP TABLE IF EXISTS Product_Info_Table;");
        db.execSQL("DROP TABLE IF EXISTS RouteWise_Outlet_Table;");
        db.execSQL("DROP TABLE IF EXISTS Group_Master_Table;");
        db.execSQL("DROP TABLE IF EXISTS Distribution_Info_Table;");
        db.execSQL("DROP TABLE IF EXISTS OffLine_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS SR_Info_Table;");
        db.execSQL("DROP TABLE IF EXISTS Direct_Sales_Order_Table;");
        db.execSQL("DROP TABLE IF EXISTS Sync_t_prices_detail;");
        db.execSQL("DROP TABLE IF EXISTS Multiple_Buy_Item_Details;");
        db.execSQL("DROP TABLE IF EXISTS Multiple_Free_Item_Details;");
        db.execSQL("DROP TABLE IF EXISTS FOC_Program_Details_Table_UAE;");
        db.execSQL("DROP TABLE IF EXISTS FOC_Free_Item_Order_Table_UAE;");
        db.execSQL("DROP TABLE IF EXISTS Sync_T_Promotion_Table;");
        db.execSQL("DROP TABLE IF EXISTS Tag_Buy_Item_Promotion_ID_Table;");
        db.execSQL("DROP TABLE IF EXISTS Tag_Free_Item_Promotion_ID_Table;");
        db.execSQL("DROP TABLE IF EXISTS Depo_Table;");
        db.execSQL("DROP TABLE IF EXISTS Cancel_Order_Reason_Table;");
        // Rebuilds the schema on the same connection, inside the transaction SQLiteOpenHelper
        // opens for the upgrade. A failing statement rolls back both the drops and the creates.
        onCreate(db);
    }

    /**
     * Called by SQLiteOpenHelper only when the database file has no version yet. Any new table
     * must be added here and also dropped in onUpgrade, or existing installs keep the old shape.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_SKU_TABLE);
        db.execSQL(CREATE_LOGGER_TABLE);
        // Most quantities, prices and discounts in this schema are TEXT columns. With SQLite type
        // affinity, ORDER BY or compare on them is lexical, so "10" sorts before "9" unless the
        // query casts them.
        String CREATE_FOC_Program_Info_Table = "CREATE TABLE IF NOT EXISTS FOC_Program_Info_Table (ID INTEGER PRIMARY KEY autoincrement, Outlet_ID TEXT not null ," +
                                               "Buy_Item_ID TEXT not null , Item_FQTY INTEGER not null , Item_TQTY INTEGER not null , Free_Item_ID TEXT not null , Free_Item_Category_Name TEXT not null , Free_Item_Name TEXT not null , Free_Item_Qty TEXT not null, Date TEXT not null);";
        db.execSQL(CREATE_FOC_Program_Info_Table);

        String CREATE_Order_Table_Uae="CREATE TABLE IF NOT EXISTS Order_Table_Uae (ID INTEGER PRIMARY KEY autoincrement, P_ID TEXT not null , P_Name TEXT not null , P_Item TEXT not null , Item_Rate TEXT not null , Item_Factor TEXT not null , P_Qty TEXT not null , P_Discount TEXT not null , default_discount TEXT , default_discount_Percent TEXT , promo_discount TEXT , promo_discount_Percent TEXT , P_T_Price TEXT not null , promo_ref_tag TEXT,Gst TEXT,Vat_Amt TEXT,Vat_Percent TEXT);";
        db.execSQL(CREATE_Order_Table_Uae);

        // SR_Access defaults to 0 when an insert omits it. SR_Info_Table below keeps its own
        // SR_Access as TEXT with no default.
        String CREATE_Login_Table = "CREATE TABLE IF NOT EXISTS Login_Table (_id INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null , SR_Password TEXT not null , SR_Access INTEGER DEFAULT 0);";
        db.execSQL(CREATE_Login_Table);

        // The timestamp defaults are filled by SQLite with CURRENT_TIMESTAMP, which is UTC text in
        // the form "YYYY-MM-DD HH:MM:SS", for example "2000-01-31 18:05:00". They are not in
        // device local time.
        String CREATE_OffLine_Non_Productive_Order_Table="CREATE TABLE IF NOT EXISTS OffLine_Non_Productive_Order_Table (ID INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null , D_ID TEXT not null , D_Name TEXT not null , Outlet_ID TEXT not null , " +
                                                         "Outlet_Name TEXT not null ,OutLet_Mobile_Number TEXT not null ,P_Name TEXT not null , P_Item TEXT not null ,Route_ID TEXT not null ,Outlet_Location TEXT not null , Date DATETIME DEFAULT CURRENT_TIMESTAMP , Order_time DATETIME DEFAULT CURRENT_TIMESTAMP);";
        db.execSQL(CREATE_OffLine_Non_Productive_Order_Table);

        String CREATE_Non_Productive_Reason_Table="CREATE TABLE IF NOT EXISTS Non_Productive_Reason_Table (_id INTEGER PRIMARY KEY autoincrement, Reason TEXT not null);";
        db.execSQL(CREATE_Non_Productive_Reason_Table);

        String CREATE_Retailer_Sales_Order_Table = "CREATE TABLE IF NOT EXISTS Retailer_Sales_Order_Table (ID INTEGER PRIMARY KEY autoincrement, Outlet_ID TEXT not null , P_ID TEXT not null , P_Name TEXT not null , P_Item TEXT not null , P_Qty TEXT not null" +
                                                   " , P_T_Price TEXT not null, Date TEXT not null);";
        db.execSQL(CREATE_Retailer_Sales_Order_Table);

        // Order_Ref_No and discount_ratio are the only nullable columns here. Every other column
        // rejects an insert that leaves it null.
        String CREATE_Damage_Order_Table = "CREATE TABLE IF NOT EXISTS Damage_Order_Table (ID INTEGER PRIMARY KEY autoincrement, P_ID TEXT not null , P_Class TEXT not null , P_Name TEXT not null , P_Qty TEXT not null , Item_factor TEXT not null , P_Rate TEXT not null , " +
                                           "P_T_Price TEXT not null , Damage_Note TEXT not null , Damage_Type TEXT not null , Damage_reason_id TEXT not null , Order_Ref_No TEXT , discount_ratio TEXT);";
        db.execSQL(CREATE_Damage_Order_Table);

        String CREATE_GroupWiseRoute = "CREATE TABLE IF NOT EXISTS GroupWiseRoute (ID INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null , Group_ID TEXT not null , Route_ID TEXT not null , Route_Name TEXT not null , Day TEXT not null , Base TEXT not null);";
        db.execSQL(CREATE_GroupWiseRoute);

        String CREATE_Order_Table = "CREATE TABLE IF NOT EXISTS Order_Table (ID INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null , D_ID TEXT not null , D_Name TEXT not null , Outlet_ID TEXT not null , Outlet_Name TEXT not null , P_ID TEXT not null ," +
                                    " P_Name TEXT not null , P_Item TEXT not null , P_Qty TEXT not null , P_Discount TEXT not null , P_T_Price TEXT not null , Route_ID TEXT not null , Date DATETIME DEFAULT CURRENT_TIMESTAMP);";
        db.execSQL(CREATE_Order_Table);

        String CREATE_FOC_Free_Item_Order_Table = "CREATE TABLE IF NOT EXISTS FOC_Free_Item_Order_Table (ID INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null , D_ID TEXT not null , D_Name TEXT not null , Outlet_ID TEXT not null , Outlet_Name TEXT not null , " +
                                                   "Buy_P_ID TEXT not null ,Free_P_ID TEXT not null , P_Name TEXT not null , P_Item TEXT not null , P_Qty TEXT not null , P_Discount TEXT not null , P_T_Price TEXT not null , Route_ID TEXT not null , Date DATETIME DEFAULT CURRENT_TIMESTAMP);";
        db.execSQL(CREATE_FOC_Free_Item_Order_Table);

        String CREATE_Last_Three_Order_Table = "CREATE TABLE IF NOT EXISTS Last_Three_Order_Table (ID INTEGER PRIMARY KEY autoincrement, Outlet_ID TEXT not null , P_ID TEXT not null , P_Category_Name TEXT not null , P_Item_Name TEXT not null , P_Qty TEXT not null , " +
                                               "P_Discount TEXT not null , P_TP TEXT not null, Date TEXT not null, Order_Date TEXT not null);";
        db.execSQL(CREATE_Last_Three_Order_Table);

        String CREATE_Retailer_Order_Confirm_Table = "CREATE TABLE IF NOT EXISTS Retailer_Order_Confirm_Table (ID INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null , Order_ID TEXT not null , Outlet_ID TEXT not null ," +
                                                     "P_ID TEXT not null , P_Name TEXT not null , P_Item TEXT not null , P_Qty TEXT not null , P_Discount TEXT not null , " +
                                                     "P_T_Price TEXT not null , Route_ID TEXT not null , Order_Date DATETIME DEFAULT CURRENT_TIMESTAMP,Date DATETIME DEFAULT CURRENT_TIMESTAMP);";
        db.execSQL(CREATE_Retailer_Order_Confirm_Table);

        String CREATE_Delivery_Order_Table = "CREATE TABLE IF NOT EXISTS Delivery_Order_Table (ID INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null ,Outlet_ID TEXT not null , P_ID TEXT not null , P_Category_Name TEXT not null , " +
                                              "P_Item_Name TEXT not null , Item_Stock_B_Qty TEXT not null ,  P_Qty TEXT not null , Rate TEXT not null , P_Discount TEXT not null , P_TP TEXT not null, Date TEXT not null);";
        db.execSQL(CREATE_Delivery_Order_Table);

        String CREATE_Stock_Store_Table = "CREATE TABLE IF NOT EXISTS Stock_Store_Table (ID INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null , D_ID TEXT not null , D_Name TEXT not null, P_ID TEXT not null ," +
                                          " P_Name TEXT not null , P_Item TEXT not null , P_Qty TEXT not null , Date DATETIME DEFAULT CURRENT_TIMESTAMP);";
        db.execSQL(CREATE_Stock_Store_Table);

        // Item_Image is a NOT NULL blob, so each product row must carry image bytes. An insert
        // without them fails.
        String CREATE_Product_Info_Table = "CREATE TABLE IF NOT EXISTS Product_Info_Table (ID INTEGER PRIMARY KEY autoincrement, Item_Code TEXT not null , Item_Category TEXT not null , Item_Name TEXT not null ," +
                                           "Item_Price TEXT not null ,Item_Factor TEXT not null , Item_GST TEXT not null , Item_Image blob not null)";
        db.execSQL(CREATE_Product_Info_Table);

        String CREATE_Sync_Product_Info_Table = "CREATE TABLE IF NOT EXISTS Sync_Product_Info_Table (ID INTEGER PRIMARY KEY autoincrement, Item_Category TEXT not null , Item_Code TEXT not null , Item_Name TEXT not null , Item_gst TEXT not null , Item_Vat TEXT not null)";
        db.execSQL(CREATE_Sync_Product_Info_Table);

        String CREATE_Sync_Item_Promo_Df_Discount_Locally = "CREATE TABLE IF NOT EXISTS Sync_Item_Promo_Df_Discount_Locally (ID INTEGER PRIMARY KEY autoincrement, Item_Code TEXT not null , Promotion_ID TEXT not null , Item_Default_Dis TEXT not null)";
        db.execSQL(CREATE_Sync_Item_Promo_Df_Discount_Locally);

        String CREATE_MSP_Item_MSP_Locally_New = "CREATE TABLE IF NOT EXISTS MSP_Item_MSP_Locally_New (ID INTEGER PRIMARY KEY autoincrement, MSP_Item_ID TEXT not null , MSP_Item_Qty TEXT not null , MSP_ID TEXT not null , Status_ID TEXT not null)";
        db.execSQL(CREATE_MSP_Item_MSP_Locally_New);

        String CREATE_RouteWise_Outlet_Table = "CREATE TABLE IF NOT EXISTS RouteWise_Outlet_Table (ID INTEGER PRIMARY KEY autoincrement, Route_ID TEXT not null , Outlet_ID TEXT not null , Outlet_Name TEXT not null , PO_Name TEXT not null , Mobile_No TEXT not null )";
        db.execSQL(CREATE_RouteWise_Outlet_Table);

        String CREATE_Group_Master_Table = "CREATE TABLE IF NOT EXISTS Group_Master_Table (ID INTEGER PRIMARY KEY autoincrement, " +
                                           " Group_ID TEXT not null , Group_Name TEXT not null )";
        db.execSQL(CREATE_Group_Master_Table);

        String CREATE_Distribution_Info_Table = "CREATE TABLE IF NOT EXISTS Distribution_Info_Table (ID INTEGER PRIMARY KEY autoincrement, Dealer_ID TEXT not null , Dealer_Name TEXT not null , Base_Name TEXT not null , "
                                                + "Group_ID TEXT not null , Address TEXT not null , Mobile_No TEXT not null);";
        db.execSQL(CREATE_Distribution_Info_Table);


        // Order_ID and the three cheque columns default to the text 11 when an insert omits them.
        // NOT NULL still rejects an explicit null for them.
        String CREATE_OffLine_Order_Table="CREATE TABLE IF NOT EXISTS OffLine_Order_Table (ID INTEGER PRIMARY KEY autoincrement , Order_ID TEXT not null DEFAULT 11 , SR_ID TEXT not null , D_ID TEXT not null , " +
                                          "D_Name TEXT not null , Outlet_ID TEXT not null , Outlet_Name TEXT not null , P_ID TEXT not null , " +
                                          "P_Name TEXT not null , P_Item TEXT not null , P_Qty TEXT not null , P_Rate TEXT not null , Payment_Type TEXT not null , " +
                                          "Cheque_Date TEXT not null DEFAULT 11 , Cheque_Number TEXT not null DEFAULT 11 , Cheque_Amount TEXT not null DEFAULT 11 , P_Discount TEXT not null , " +
                                          "P_T_Price TEXT not null , Route_ID TEXT not null ,Outlet_Location TEXT not null , OutLet_Mobile_Number TEXT not null , Date DATETIME DEFAULT CURRENT_TIMESTAMP ," +
                                          " Delivery_Date DATETIME DEFAULT CURRENT_TIMESTAMP , Order_time DATETIME DEFAULT CURRENT_TIMESTAMP);";
        db.execSQL(CREATE_OffLine_Order_Table);

        String CREATE_SR_Info_Table="CREATE TABLE IF NOT EXISTS SR_Info_Table (ID INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null , Group_ID TEXT not null , SR_Access TEXT not null , Mobile TEXT not null )";
        db.execSQL(CREATE_SR_Info_Table);

        String CREATE_Direct_Sales_Order_Table="CREATE TABLE IF NOT EXISTS Direct_Sales_Order_Table (ID INTEGER PRIMARY KEY autoincrement, SR_ID TEXT not null , D_ID TEXT not null , D_Name TEXT not null , CS_Type TEXT not null ," +
                                               " P_ID TEXT not null , P_Name TEXT not null , P_Item TEXT not null , P_Qty TEXT not null , P_Discount TEXT not null ," +
                                               " P_T_Price TEXT not null , Route_ID TEXT not null , Date DATETIME DEFAULT CURRENT_TIMESTAMP);";
        db.execSQL(CREATE_Direct_Sales_Order_Table);

        // Plain CREATE TABLE. Relies on the table being absent, which holds on a fresh install and
        // after the drops in onUpgrade.
        String CREATE_Sync_t_prices_detail = "CREATE TABLE Sync_t_prices_detail (ID INTEGER PRIMARY KEY autoincrement, Item_ID TEXT not null , Price TEXT not null , Unit_Factor TEXT not null)";
        db.execSQL(CREATE_Sync_t_prices_detail);

        String CREATE_Multiple_Buy_Item_Details = "CREATE TABLE IF NOT EXISTS Multiple_Buy_Item_Details (ID INTEGER PRIMARY KEY autoincrement, Buy_Item_ID TEXT not null , Buy_Item_Category TEXT not null , Buy_Item_Name TEXT not null," +
                                                  " Buy_Item_Price TEXT not null , Buy_Item_Unit_Factor TEXT not null)";
        db.execSQL(CREATE_Multiple_Buy_Item_Details);

        // Plain CREATE TABLE, unlike Multiple_Buy_Item_Details above. Calling onCreate twice
        // without dropping this table first throws here.
        String CREATE_Multiple_Free_Item_Details = "CREATE TABLE Multiple_Free_Item_Details (ID INTEGER PRIMARY KEY autoincrement, Free_Item_ID TEXT not null , Free_Item_Category TEXT not null , Free_Item_Name TEXT not null," +
                                                   " Free_Item_Price TEXT not null , Free_Item_Unit_Factor TEXT not null)";
        db.execSQL(CREATE_Multiple_Free_Item_Details);

        // From_QTY and To_QTY are TEXT. Range checks against a bought quantity must convert them
        // to numbers first, or "5" compares greater than "10".
        String CREATE_FOC_Program_Details_Table_UAE = "CREATE TABLE IF NOT EXISTS FOC_Program_Details_Table_UAE (ID INTEGER PRIMARY KEY autoincrement ," +
                                                      "Buy_Item_Code TEXT not null , Buy_Item_Name TEXT not null , From_QTY TEXT not null , To_QTY TEXT not null , " +
                                                      "Buy_P_Qty TEXT not null , Buy_Unit_Factor TEXT not null , Free_Unit_Factor TEXT not null , " +
                                                      "Pro_Modifier_id_sl TEXT not null , Free_P_ID TEXT not null , Free_P_Name TEXT not null , "
                                                      + " Free_P_Qty TEXT not null , FOC_Type TEXT not null , Program_Type TEXT not null);";
        db.execSQL(CREATE_FOC_Program_Details_Table_UAE);

        String CREATE_FOC_Free_Item_Order_Table_UAE = "CREATE TABLE IF NOT EXISTS FOC_Free_Item_Order_Table_UAE (ID INTEGER PRIMARY KEY autoincrement, " +
                                                      " Buy_P_ID TEXT not null ,Free_P_ID TEXT not null , P_Category_Name TEXT not null , P_Item_Name TEXT not null , " +
                                                      "P_Factor TEXT not null , P_Qty TEXT not null , P_Discount TEXT not null , P_T_Price TEXT not null,Promotion_ID TEXT not null);";
        db.execSQL(CREATE_FOC_Free_Item_Order_Table_UAE);


        String CREATE_Sync_T_Promotion_Table = "CREATE TABLE IF NOT EXISTS Sync_T_Promotion_Table(ID INTEGER PRIMARY KEY autoincrement, Promotion_ID TEXT not null , " +
                                               "FOC_Type_Single_Multiple TEXT not null,promo_type TEXT not null,discount_type TEXT not null);";
        db.execSQL(CREATE_Sync_T_Promotion_Table);

        String CREATE_Tag_Buy_Item_Promotion_ID_Table = "CREATE TABLE IF NOT EXISTS Tag_Buy_Item_Promotion_ID_Table(" +
                                                        "ID INTEGER PRIMARY KEY autoincrement, Buy_Item_ID TEXT not null , Promotion_ID TEXT not null);";
        db.execSQL(CREATE_Tag_Buy_Item_Promotion_ID_Table);

        String CREATE_Tag_Free_Item_Promotion_ID_Table = "CREATE TABLE IF NOT EXISTS Tag_Free_Item_Promotion_ID_Table(" +
                                                         "ID INTEGER PRIMARY KEY autoincrement, Free_Item_ID TEXT not null , Promotion_ID TEXT not null);";
        db.execSQL(CREATE_Tag_Free_Item_Promotion_ID_Table);


        // Table name is Depo_Table, while the local variable and columns use the Dpo spelling.
        // Queries must use the names as written here.
        String CREATE_Dpo_Info_Table = "CREATE TABLE IF NOT EXISTS Depo_Table(ID INTEGER PRIMARY KEY autoincrement, Dpo_Code TEXT not null , Dpo_Name TEXT not null);";
        db.execSQL(CREATE_Dpo_Info_Table);

        String CREATE_Cancel_Order_Reason_Table = "CREATE TABLE IF NOT EXISTS Cancel_Order_Reason_Table(ID INTEGER PRIMARY KEY autoincrement, Reason_Id TEXT not null , Reason_Name TEXT not null);";
        db.execSQL(CREATE_Cancel_Order_Reason_Table);
    }

}
