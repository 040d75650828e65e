/*
 * Shows an offline order-entry screen that lists today's outlets and the product categories from
 * the local SQLite store, then fills an image grid with the items of whichever category is picked.
 * onCreate wires the toolbar and two navigation buttons, reads route, base, day and dealer values
 * from default shared preferences, and calls set_OutletName and then set_P_Name to fill the two
 * spinners. Choosing an outlet stores its ID, name and mobile number in static fields and in
 * shared preferences. Choosing a category stores it in a static field and calls
 * ShowSQLiteDB_Products_List, which rebuilds seven parallel lists from a query and hands them to a
 * new grid adapter.
 */
package com.alrifen;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class Order_Activity_Offline_New_By_Image extends AppCompatActivity {

    public static int order_id;
    SharedPreferences appData;
    SQLIteDatabase_LocalDB db;
    Spinner spinnerOutlet_Name_Offline,spinnerProduct_Category_Offline;
    ArrayAdapter dataAdapter;

    public static EditText pQty, D_Percent, D_amt;
    /**
     * These are static, so they belong to the class rather than to one screen instance: each holds
     * the last value assigned and keeps it after the activity is finished, until it is
     * overwritten.
     */
    public static String Outlet_Id_Offline;
    public static String OutLet_Name_Offline;
    public static String PCategoryName_Offline;
    public static String send_ProductName_Offline;
    public static String P_Price_Offline;
    public static String P_Quantity_Offline;
    public static String P_Id_Offline;
    /**
     * The outlet ID and name lists are read at the same position in the outlet spinner listener,
     * so set_OutletName must fill them in matching order and length.
     */
    public ArrayList<String> OutLet_ID_Offline = new ArrayList<String>();
    public ArrayList<String> DealerWise_Outlet_name_Offline = new ArrayList<String>();
    public ArrayList<String> OutLet_MobileNumber = new ArrayList<String>();
    public ArrayList<String> Product_name_Offline = new ArrayList<String>();
    public ArrayList<String> Product_Category_Offline = new ArrayList<String>();
    public ArrayList<String> Product_Category_P_Price_Offline = new ArrayList<String>();
    Button testbtn;
    Button btn_add_Item, btn_Order;
    private ProgressDialog pDialog;

    /**
     * These are filled from shared preferences in onCreate, where a missing key gives an empty
     * string rather than null.
     */
    public static String D_Id_get_Offline,DealerName_get_Offline;
    public static String Route_ID_get_offline,GetBase_Name_Offline_get;
    public static String Login_Sr_ID_order_Offline,Day_Name_get_Offline;

    TextView tv;
    public static String Item_Category_Name_Offline,OutLet_Mobile_Number;
    Cursor cursor;
    GridView_ListAdapter_Offline ListAdapter;

    /**
     * These are parallel lists: index i across all seven describes one grid item, so
     * ShowSQLiteDB_Products_List clears and appends them together.
     */
    ArrayList<String> Item_Code_ArrayList = new ArrayList<String>();
    ArrayList<String> Item_Category_ArrayList = new ArrayList<String>();
    ArrayList<String> Item_Name_ArrayList = new ArrayList<String>();
    ArrayList<String> Item_Price_ArrayList = new ArrayList<String>();
    ArrayList<String> Item_Factor_ArrayList = new ArrayList<String>();
    ArrayList<String> Item_GST_ArrayList = new ArrayList<String>();
    ArrayList<byte[]> Item_Image_ArrayList = new ArrayList<byte[]>();
    GridView gridView;
    TableLayout table;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_layout_offline_new_by_image);
        gridView = (GridView) findViewById(R.id.gridView_Offline);
        // This local database helper serves both the helper's own query methods and the raw query
        // in ShowSQLiteDB_Products_List.
        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);

        spinnerOutlet_Name_Offline = (Spinner) findViewById(R.id.spinner_Outlet_order_offline);
        spinnerProduct_Category_Offline = (Spinner) findViewById(R.id.spinner_product_order_offline);

        // Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_order_offline);
        toolbar.setTitle("Sihir >Order From Offline");
        setSupportActionBar(toolbar);
        // This shows the up arrow; tapping it runs the navigation listener below, which only
        // finishes this activity and returns to the screen beneath it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Navigation Icon Click Event (Back)
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             finish();
            }
        });

// btn_GoToOrder_offline
        Button btndisplay = (Button) findViewById(R.id.btn_GoToOrder_offline);
        btndisplay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {

                Intent intent;
                // The intent carries no extras.
                intent = new Intent(Order_Activity_Offline_New_By_Image.this, Display_Added_Order_Item_Activity_OffLine.class);
                startActivity(intent);

            }
        });

        // button click go to Non  order
        Button btn_Non_Productive_order = (Button) findViewById(R.id.button_Non_Productive_order);
        btn_Non_Productive_order.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {

                Intent intent;
                // The intent carries no extras.
                intent = new Intent(Order_Activity_Offline_New_By_Image.this, NON_Productive_Order_Activity_OffLine.class);
                startActivity(intent);

            }
        });

// Any exception from reading preferences or from the database calls is only printed, and the
// screen stays up with the spinners filled only as far as the code got. For example, the category
// spinner stays empty if set_OutletName throws.
try {
// Read saved values from shared preferences
    Route_ID_get_offline = appData.getString("send_Route_ID_offline", "");
    GetBase_Name_Offline_get = appData.getString("Base_Name_Send_offline", "");
    Login_Sr_ID_order_Offline = appData.getString("SR_ID_offline", "");
    Day_Name_get_Offline = appData.getString("Day_Name_Send_offline", "");
    D_Id_get_Offline = appData.getString("D_ID_Send_offline", "");
    DealerName_get_Offline = appData.getString("D_Name_Send_offline", "");
    Log.d("Rs Offline ORDER FORM ", "GetBase_Name_Offline_get  >>>> " +  GetBase_Name_Offline_get + "  Day_Name_get_Offline >>>> " +   Day_Name_get_Offline);
    // The saved base name and day name are passed in as the route and day arguments of
    // set_OutletName.
    set_OutletName(GetBase_Name_Offline_get,Day_Name_get_Offline);


// This reuses the dataAdapter field. That does not disturb the outlet spinner, because setAdapter
// has already given that spinner its own adapter reference.
set_P_Name();


}catch (Exception e)
{ e.printStackTrace();}



    }

    @Override
    protected void onResume() {
        super.onResume();
    }

// Set OutLet name

    public  void  set_OutletName(String Route_ID_offline,String Day_Name_offline)
    {
        // Names and IDs come from two separate queries with the same arguments, and the listener
        // below relies on their entries lining up by index.
        DealerWise_Outlet_name_Offline = db.GetToDay_OutLet_Name(Route_ID_offline,Day_Name_offline);
// ID Get From outlet
        OutLet_ID_Offline = db.GetToDay_OutLet_ID(Route_ID_offline,Day_Name_offline);
//Assign the spinner with array list
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, DealerWise_Outlet_name_Offline);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerOutlet_Name_Offline.setAdapter(dataAdapter);
        //  Spinner click event
        spinnerOutlet_Name_Offline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected( AdapterView<?> parent, View view, int position, long id) {

                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

                TextView tv = (TextView) findViewById(R.id.textView3);
                tv.setText("");
                // The selection is also mirrored into textView3, which the category listener
                // writes too, so it shows whichever spinner changed last.
                tv.setText(DealerWise_Outlet_name_Offline.get(position));
                Outlet_Id_Offline ="";
                OutLet_Name_Offline="";

                OutLet_Name_Offline= DealerWise_Outlet_name_Offline.get(position);
                Outlet_Id_Offline ="";
                 // The ID is taken at the same position as the name: selecting position 2 takes
                 // the third name and the third ID.
                 Outlet_Id_Offline = OutLet_ID_Offline.get(position);
                // If the lookup throws, the mobile number stays as the empty string set just
                // before, and that empty value is still saved below.
                try
                {   // Get Outlet mobile number
                    OutLet_Mobile_Number = "";
                    OutLet_Mobile_Number = db.Get_OutLet_MobileNumber(Outlet_Id_Offline);
                }catch (Exception e)
                {e.printStackTrace();}
//set value on appdata
                SharedPreferences.Editor editor = appData.edit();

                editor.putString("Send_Order_offline_Outlet_id", Outlet_Id_Offline);
                editor.putString("Send_Order_offline_OutLet_Name", OutLet_Name_Offline);
                editor.putString("Send_Order_offline_OutLet_Mobile_Number", OutLet_Mobile_Number);

                // commit writes synchronously, so the three keys are stored before the listener
                // returns.
                editor.commit();
                Log.d("Rs ddd ORDER FORM ", "OutLet_Name_Offline  >>>> " +  OutLet_Name_Offline + "  OutLet_Mobile_Number >>>> " +   OutLet_Mobile_Number);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

// Set Product name
    public  void  set_P_Name()
    {

      // Entries of this list are later matched against the Item_Category column, so they act as
      // category names for the grid query.
      Product_name_Offline = db.Get_Product_NameList();

        //Assign the spinner with array list
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Product_name_Offline);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerProduct_Category_Offline.setAdapter(dataAdapter);

        //  Spinner click event
        spinnerProduct_Category_Offline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

                TextView tv = (TextView) findViewById(R.id.textView3);
                tv.setText("");
                tv.setText(Product_name_Offline.get(position));
                Item_Category_Name_Offline="";
                Item_Category_Name_Offline=Product_name_Offline.get(position);
                Log.d("Rs ddd res ", "ProductName_Offline  >>>> " +  Item_Category_Name_Offline );

                ShowSQLiteDB_Products_List();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
// Get Product List
    private void ShowSQLiteDB_Products_List(){

        // Opening SQLite database for reading.
        SQLiteDatabase sqLiteDatabase2 = db.getReadableDatabase();

        // Query products of the selected category.
        cursor = sqLiteDatabase2.rawQuery("SELECT * FROM Product_Info_Table Where Item_Category = ? GROUP BY Item_Code", new String[]{String.valueOf(Item_Category_Name_Offline)});

        // The query binds the category as an argument and groups by Item_Code, so each code gives
        // one row and one grid cell. Clearing all seven lists first keeps them the same length and
        // drops the previous category's items; otherwise they would be appended after the old
        // ones.
        Item_Code_ArrayList.clear();
        Item_Category_ArrayList.clear();
        Item_Name_ArrayList.clear();
        Item_Price_ArrayList.clear();
        Item_Factor_ArrayList.clear();
        Item_GST_ArrayList.clear();
        Item_Image_ArrayList.clear();

        //  Adding found record into array list.
        if (cursor.moveToFirst()) {
            // Each row appends one value to every list, keeping index i aligned: three matching
            // rows give seven lists of size three.
            do {
                Item_Code_ArrayList.add(cursor.getString(cursor.getColumnIndex("Item_Code")));
                Item_Category_ArrayList.add(cursor.getString(cursor.getColumnIndex("Item_Category")));
                Item_Name_ArrayList.add(cursor.getString(cursor.getColumnIndex("Item_Name")));
                Item_Price_ArrayList.add(cursor.getString(cursor.getColumnIndex("Item_Price")));
                Item_Factor_ArrayList.add(cursor.getString(cursor.getColumnIndex("Item_Factor")));
                Item_GST_ArrayList.add(cursor.getString(cursor.getColumnIndex("Item_GST")));
                // The image is kept as the raw blob bytes and is not decoded here.
                Item_Image_ArrayList.add(cursor.getBlob(cursor.getColumnIndex("Item_Image")));

            } while (cursor.moveToNext());
        }

        // Setting up results to grid adapter.
        ListAdapter = new GridView_ListAdapter_Offline(Order_Activity_Offline_New_By_Image.this, Item_Code_ArrayList, Item_Category_ArrayList, Item_Name_ArrayList, Item_Price_ArrayList, Item_Factor_ArrayList, Item_GST_ArrayList, Item_Image_ArrayList);

        // Setting up adapter to gridView.
        gridView.setAdapter(ListAdapter);

        // Closing cursor.
        cursor.close();
    }

}
