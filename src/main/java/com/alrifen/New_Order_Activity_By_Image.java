/*
 * Builds an order screen for one outlet: it reads the salesperson, dealer, route and chosen outlet
 * from default shared preferences, empties the local FOC program table, and fills an outlet
 * spinner and a product spinner. The outlet spinner holds the single stored outlet. Selecting it
 * copies the outlet fields into order and damage preference keys and posts to the server to show
 * whether the outlet was visited today. Product names come from the local database when it has
 * any, and each pick then loads matching SQLite rows into the grid. Otherwise the names come from
 * the server, and each pick posts the name and shows the returned items in the grid. Four buttons
 * start other activities, and public static fields hold the current outlet, product and order
 * counter.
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
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Many fields are public static, so their values outlive a single instance and are overwritten
 * each time onCreate and the spinner listeners run.
 */
public class New_Order_Activity_By_Image extends AppCompatActivity {
    TextView tv, tv1, tv2, tv3;
    Button btn_add_Item,btn_Order;
    private GridView gridView;
    /**
     * Filled in onCreate from preferences. SR_Group_ID is sent as Group_Code in both product
     * requests, and Login_Sr_ID_order_online is the salesperson id in the visit-status and
     * date-check posts. Item_Category_Name_Offline holds the name last picked from the locally
     * filled product spinner.
     */
    public static String SR_Group_ID, Day_Name_get, D_Id_get, DealerName_get,
            GetP_Name, Login_Sr_ID_order_online, get_send_Route_ID,
            Item_Category_Name_Offline;
    private ProgressDialog pDialog;
    /**
     * Each endpoint is the Config.web_app prefix plus a script name, so changing that prefix
     * redirects every request this class makes.
     */
    String Product_Url = Config.web_app + "Get_ProductName.php";
    String P_category_Url = Config.web_app + "GetProduct_Category.php";
    String Post_Order_Url = Config.web_app + "Products_Order.php";
    String Check_Date_Url = Config.web_app + "Check_Date_For_Order_Counter_Decrise.php";
    String Get_SR_Outlet_Visited_Status = Config.web_app + "SR_Outlet_Visited_Status.php";
    /**
     * SET_OutLet_name fills the four outlet fields. send_ProductName is the name last picked in
     * the server-filled spinner, and it is the value each category response is checked against.
     */
    public static String Outlet_Id, OutLet_Name, Outlet_id, Outlet_Mobile_Number, Outlet_type,
            ProductName, send_ProductName, P_Id, P_Price, P_Discount, P_Quantity;
    public ArrayList<String> OutLet_ID = new ArrayList<>();
    public ArrayList<String> DealerWise_Outlet_name = new ArrayList<>();
    public ArrayList<String> DealerWise_Outlet_name_Only = new ArrayList<>();
    public ArrayList<String> Outlet_Mobile = new ArrayList<String>();
    public ArrayList<String> Outlet_Type = new ArrayList<String>();
    /**
     * Product_name backs the server-filled product spinner. Product_ID, Item_Category, Item_Name,
     * Item_Price, Item_Image and Item_Factor are parallel lists, one entry per element of the
     * latest category response, and together they feed the grid adapter.
     */
    public ArrayList<String> Product_ID = new ArrayList<String>();
    public ArrayList<String> Product_name = new ArrayList<String>();
    public ArrayList<String> Item_Category = new ArrayList<String>();
    public ArrayList<String> Item_Name = new ArrayList<String>();
    public ArrayList<String> Item_Price = new ArrayList<String>();
    public ArrayList<String> Item_Image = new ArrayList<String>();
    public ArrayList<String> Item_Factor = new ArrayList<String>();

    /**
     * Parallel lists for the locally loaded grid: index i in each list describes the same
     * Product_Info_Table row, and images stay as raw blobs.
     */
    ArrayList<String> Item_Code_ArrayList = new ArrayList<>();
    ArrayList<String> Item_Category_ArrayList = new ArrayList<>();
    ArrayList<String> Item_Name_ArrayList = new ArrayList<>();
    ArrayList<String> Item_Price_ArrayList = new ArrayList<>();
    ArrayList<String> Item_Factor_ArrayList = new ArrayList<>();
    ArrayList<byte[]> Item_Image_ArrayList = new ArrayList<>();
    public ArrayList<String> Product_Name_Locally = new ArrayList<>();
    ProgressBar progressBar;

    public static EditText pQty, D_amt, D_Percent;
    public static String ii, order_id11, final_counter;
    public static int order_id;

    TableLayout table;
    ArrayAdapter dataAdapter;
    Spinner spinnerOutlet_ID, spinnerP_Category_ID, spinnerProduct_ID;
    SharedPreferences appData;
    SQLIteDatabase_LocalDB db;
    /**
     * Reopened for each local product pick and closed once its rows are copied into the lists.
     */
    Cursor cursor;
    GridView_ListAdapter_Online ListAdapter;

    /**
     * Sets up the toolbar, reads stored session values, resets the FOC table, fills both spinners
     * and wires four buttons. The database and preference steps share one try block, so a failure
     * there is only logged and the buttons are still wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_order_layout_by_image);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Northwind >Sales Order");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow just finishes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                New_Order_Activity_By_Image.this.finish();
            }
        });

        gridView = (GridView) findViewById(R.id.gridView1);
        db = new SQLIteDatabase_LocalDB(getApplicationContext());

        appData = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        spinnerOutlet_ID = (Spinner) findViewById(R.id.spinner_Outlet_order);
        spinnerProduct_ID = (Spinner) findViewById(R.id.spinner_product_order);

        tv1 = (TextView) findViewById(R.id.textView0);
        tv2 = (TextView) findViewById(R.id.textView_order);
        AnimationUtils.loadAnimation(New_Order_Activity_By_Image.this, R.anim.anim_translate_left);
        AnimationUtils.loadAnimation(New_Order_Activity_By_Image.this, R.anim.anim_translate_right);

        try{
            SQLiteDatabase db1 = db.getWritableDatabase();
            // Clear the FOC program table and reset its id counter
            db1.execSQL("delete from FOC_Program_Info_Table;");

            // SQLite keeps the AUTOINCREMENT high-water mark in sqlite_sequence. Deleting that row
            // is what restarts ids; the DELETE above alone would let new ids continue past the old
            // maximum.
            db1.execSQL("delete from sqlite_sequence where name='FOC_Program_Info_Table';");

            get_send_Route_ID = "";

            setTitle("Northwind >Order From");
            // Every read falls back to an empty string, so a missing key gives blank request
            // parameters rather than null.
            SR_Group_ID = appData.getString("Send_SR_Group_ID", "");
            Login_Sr_ID_order_online = appData.getString("SR_ID", "");
            Day_Name_get = appData.getString("Day_Name_Send", "");

            D_Id_get = appData.getString("D_ID_Send", "");
            DealerName_get = appData.getString("D_Name_Send", "");
            get_send_Route_ID = appData.getString("New_send_Route_ID", "");

            order_id11 = "";
            order_id11 = appData.getString("Send_Order_upload_Counter", "0");
            // A missing counter key yields "0" and so 0. A non-numeric stored value makes parseInt
            // throw, and the catch below then skips SET_OutLet_name and Server_Result_Product,
            // leaving both spinners empty.
            order_id = Integer.parseInt(order_id11);

            Product_name.clear();Product_ID.clear();
            DealerWise_Outlet_name.clear();OutLet_ID.clear();DealerWise_Outlet_name_Only.clear();
            Outlet_Mobile.clear();Outlet_Type.clear();

            // The outlet spinner is set up before the products. Each method attaches an
            // onItemSelected listener, and a Spinner reports its initial selection after layout,
            // so the visit-status request and the first product load start without any tap.
            SET_OutLet_name();
            Server_Result_Product();
        } catch (Exception e){
            e.printStackTrace();
        }

        // Each of the four buttons only starts another activity with an explicit intent and passes
        // no extras.
        Button next = (Button) findViewById(R.id.btn_GoToOrder_new);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(New_Order_Activity_By_Image.this,
                        Display_Added_Order_Item_Activity.class);
                startActivity(intent);
            }
        });

        Button last_order = (Button) findViewById(R.id.bnt_last_order);
        last_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(New_Order_Activity_By_Image.this,
                        Last_Three_Orders_Activity.class);
                startActivity(intent);
            }
        });

        Button btn_pending_task = (Button) findViewById(R.id.btn_pending_task);
        btn_pending_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(New_Order_Activity_By_Image.this,
                        Note_Book_Outlet_Pending_Task_Activity.class);
                startActivity(intent);
            }
        });

        Button bnt_non_production = (Button) findViewById(R.id.button2_Non);
        bnt_non_production.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(New_Order_Activity_By_Image.this,
                        NON_Productive_Order_Fragment_Activity.class);
                startActivity(intent);
            }
        });

        AnimationUtils.loadAnimation(New_Order_Activity_By_Image.this, R.anim.bounce);
        new MyBounceInterpolator(0.2, 20);

    }

    /**
     * Copies the outlet chosen on an earlier screen from the Check_* preference keys into the
     * static outlet fields and adds its name as the spinner's entry. With the single entry added
     * in onCreate, the listener sees position 0 and republishes these same four values.
     */
    public void SET_OutLet_name() {
        Outlet_id = "";
        OutLet_Name = "";
        Outlet_Mobile_Number = "";
        Outlet_type = "";

        Outlet_id = appData.getString("Check_OutLet_Id", "");
        OutLet_Name = appData.getString("Check_Outlet_name_Only", "");
        Outlet_Mobile_Number = appData.getString("Check_outlet_mobile", "");
        Outlet_type = appData.getString("Check_outlet_type", "");
        DealerWise_Outlet_name.add(OutLet_Name);

        dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, DealerWise_Outlet_name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerOutlet_ID.setAdapter(dataAdapter);
        spinnerOutlet_ID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getChildAt(0) is the view showing the selected item. The cast and the white text
                // color are wrapped so that a missing or differently typed child only logs a stack
                // trace.
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The same outlet is written under both the order keys and the damage keys. commit
                // writes synchronously, so the values are stored before the visit-status request
                // is sent.
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Send_Order_online_Outlet_id", Outlet_id);
                editor.putString("Send_Order_online_OutLet_Name", OutLet_Name);
                editor.putString("Send_Order_online_Outlet_Mobile_Number", Outlet_Mobile_Number);
                editor.putString("Send_Order_online_Outlet_type", Outlet_type);

                editor.putString("Send_Damage_OutLet_Name", OutLet_Name);
                editor.putString("Send_Damage_Outlet_Id", Outlet_id);
                editor.putString("Send_Damage_Outlet_Mobile_Number", Outlet_Mobile_Number);
                editor.commit();

                Log.d(" RS onFailure ", "Outlet_id Outlet_id Outlet_id >" + Outlet_id);
                Server_Result_OutLet_Visited_Status(Outlet_id);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    /**
     * Posts the salesperson id, the given outlet id and today's date as yyyy-MM-dd in the device's
     * default time zone. The label then reads from the JSON message: exactly "Yes" shows visited,
     * and any other string shows not visited.
     */
    public void Server_Result_OutLet_Visited_Status(String Outlet_Id_out) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("SR_ID", Login_Sr_ID_order_online);
        params.put("Outlet_Id", Outlet_Id_out);
        params.put("Date", formattedDate);
        client.post(Get_SR_Outlet_Visited_Status, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String visit="No";
                    // If the reply has no message field, getString throws JSONException and the
                    // label keeps its previous text.
                    visit=jsonObject.getString("message");
                    if(visit.equals("Yes")){
                        ((TextView) findViewById(R.id.textView3)).setText("Outlet Visited");
                    } else {
                        ((TextView) findViewById(R.id.textView3)).setText("Outlet Not Visited");
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Network failures are only logged; the visit label is not touched.
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }

        });
    }

    /**
     * Chooses where product names come from. Any names in the local database fill the spinner, and
     * picks then read items from SQLite with no network call. Only an empty local list triggers
     * the server request with the group code.
     */
    public void Server_Result_Product() {
        Product_Name_Locally = db.Get_Product_NameList();
        if (Product_Name_Locally.isEmpty()) {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("Group_Code", SR_Group_ID);

            client.post(Product_Url, params, new AsyncHttpResponseHandler() {
                // The dialog is created here and dismissed in onFinish, which the handler calls
                // after both success and failure, so it closes on either path.
                @Override
                public void onStart() {
                    // called before request is started
                    pDialog = new ProgressDialog(New_Order_Activity_By_Image.this);
                    pDialog.setMessage("Sending Request..");
                    pDialog.setIndeterminate(false);
                    pDialog.setCancelable(true);
                    pDialog.show();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    pDialog.dismiss();
                }

                @Override
                public void onSuccess(String response) {
                    Log.d("Rs service_ReloadSqlDB res ", response);
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        // SET_Product_name runs once per JSON element, rebuilding the adapter each
                        // time, so after the loop the spinner shows the full list. An empty array
                        // never calls it, and the spinner gets no adapter.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Product_name.add(jsonObject.getString("Product_Name"));
                            SET_Product_name();
                        }
                    } catch (JSONException e) {
                        Log.d("Response Data Status:", e.getLocalizedMessage());
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    super.onFailure(error);
                    Log.d(" RS onFailure ", error.toString());
                }
            });
        } else {
            // The listener's position indexes Product_Name_Locally directly, because this list is
            // the adapter's backing data.
            dataAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, Product_Name_Locally);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerProduct_ID.setAdapter(dataAdapter);
           spinnerProduct_ID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Item_Category_Name_Offline = "";
                    // The picked name becomes the Item_Category filter for the local query; for
                    // example, choosing the second entry passes Product_Name_Locally.get(1).
                    Item_Category_Name_Offline = Product_Name_Locally.get(position);
                    Log.d("Rs ddd res ", "ProductName_Offline  >>>> " + Item_Category_Name_Offline);

                    ShowSQLiteDB_Products_List(Item_Category_Name_Offline);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }

    }

    /**
     * Selects Product_Info_Table rows whose Item_Category equals the given name, grouped by
     * Item_Code so each code appears once. Where codes repeat, SQLite takes the other columns from
     * one of those rows. Six columns are copied into the parallel lists and a new grid adapter is
     * built; with no matching rows, the grid gets an empty adapter.
     */
    private void ShowSQLiteDB_Products_List(String Product_Name) {

        SQLiteDatabase db1 = db.getReadableDatabase();
        cursor = db1.rawQuery("SELECT * FROM Product_Info_Table Where Item_Category = ? GROUP BY Item_Code",
                new String[]{String.valueOf(Product_Name)});
        // Clearing first keeps items from the previous category out of the new grid.
        Item_Code_ArrayList.clear();
        Item_Category_ArrayList.clear();
        Item_Name_ArrayList.clear();
        Item_Price_ArrayList.clear();
        Item_Factor_ArrayList.clear();
        Item_Image_ArrayList.clear();

        if (cursor.moveToFirst()) {
            do {
                Item_Code_ArrayList.add(cursor.getString(cursor.getColumnIndex("Item_Code")));
                Item_Category_ArrayList.add(cursor.getString(cursor.getColumnIndex("Item_Category")));
                Item_Name_ArrayList.add(cursor.getString(cursor.getColumnIndex("Item_Name")));
                Item_Price_ArrayList.add(cursor.getString(cursor.getColumnIndex("Item_Price")));
                Item_Factor_ArrayList.add(cursor.getString(cursor.getColumnIndex("Item_Factor")));
                Item_Image_ArrayList.add(cursor.getBlob(cursor.getColumnIndex("Item_Image")));

            } while (cursor.moveToNext());
        }

        ListAdapter = new GridView_ListAdapter_Online(New_Order_Activity_By_Image.this,
                Item_Code_ArrayList, Item_Category_ArrayList, Item_Name_ArrayList, Item_Price_ArrayList,
                Item_Factor_ArrayList, Item_Image_ArrayList);
        gridView.setAdapter(ListAdapter);
        // The cursor can be closed here because the adapter holds the copied lists, not the
        // cursor.
        cursor.close();

    }

    /**
     * Binds Product_name to the product spinner. On each pick it records the name in
     * send_ProductName, empties the six item lists and requests that product's items, so the grid
     * is rebuilt from a fresh response every time.
     */
    public void SET_Product_name() {
        dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, Product_name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerProduct_ID.setAdapter(dataAdapter);
        spinnerProduct_ID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ProductName = "";
                send_ProductName = "";
                send_ProductName = Product_name.get(position);
                P_Price = "";
                P_Id = "";

                Product_ID.clear();
                Item_Name.clear();
                Item_Category.clear();
                Item_Price.clear();
                Item_Image.clear();
                Item_Factor.clear();

                Server_Result_Product_Category(send_ProductName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

    }

    public void Server_Result_Product_Category(String Product_Name) {
        GetP_Name = appData.getString("Product_Name", "Default");
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The name sent is the argument, which the success handler compares with send_ProductName
        // to detect a stale reply.
        params.put("P_Name", Product_Name);
        params.put("Group_Code", SR_Group_ID);

        client.post(P_category_Url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                // called before request is started
                pDialog = new ProgressDialog(New_Order_Activity_By_Image.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                pDialog.dismiss();
            }

            @Override
            public void onSuccess(String response) {
                // Replies can arrive out of order when the user changes the spinner quickly.
                // Example: the user picks A, then B, and A's reply lands after B was chosen. It no
                // longer matches send_ProductName, so it is dropped and only the latest pick fills
                // the lists.
                if (!Product_Name.equals(send_ProductName)) return;
                Log.d("Rs Product_Catagory ", response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    String formate = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Each element appends to all six lists in step, so index i refers to the
                        // same item everywhere. A missing key ends the loop through the
                        // JSONException catch before an adapter is set, and the grid keeps its
                        // previous adapter.
                        Product_ID.add(jsonObject.getString("Product_id"));
                        // The price is shown with four decimals, so "12.5" becomes "12.5000".
                        // Formatting always uses a point as the decimal mark.
                        // parseFloat throws NumberFormatException on a non-numeric price, and the
                        // JSONException catch below does not handle it.
                        formate = String.format(Locale.US, "%.4f", Float.parseFloat(jsonObject.getString("Product_Price")));
                        Item_Price.add(formate);
                        Item_Category.add(jsonObject.getString("Item_Category"));
                        Item_Name.add(jsonObject.getString("Item_Name"));
                        Item_Image.add(jsonObject.getString("Item_Image"));
                        Item_Factor.add(jsonObject.getString("Item_Factor"));

                    }

                    // The adapter takes the lists in the order id, image, category, name, price,
                    // factor, which differs from the order the loop fills them.
                    MainFragment_CustomAdapter_Gridview ListAdapter = new MainFragment_CustomAdapter_Gridview(New_Order_Activity_By_Image.this,
                            Product_ID, Item_Image, Item_Category, Item_Name, Item_Price, Item_Factor);
                    gridView.setAdapter(ListAdapter);

                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }
        });
    }

    /**
     * Posts the salesperson id and today's date. When the reply's message is exactly "No", the
     * stored Send_Order_upload_Counter is reset to "0"; any other message leaves it unchanged.
     */
    public void Server_Result_Check_Date() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("SR_ID_Online_Order", Login_Sr_ID_order_online);
        params.put("S_Date", formattedDate);
        client.post(Check_Date_Url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {
                Log.d("Rs Send_Order_online_Counter upload res ", response + " SSSSSSSS_RRRRRR > "
                        + Login_Sr_ID_order_online);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("message");
                    if (message.equals("No")) {
                        SharedPreferences.Editor editor = appData.edit();
                        // Only the preference changes here; the static order_id parsed in onCreate
                        // keeps its value until the activity is created again.
                        editor.putString("Send_Order_upload_Counter", "0");
                        editor.commit();
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }
        });
    }
}
