/*
 * Drives a three-step lookup: the server's groups for the logged-in retailer's group id, then the
 * product names in the chosen group, then that product's items, which are shown in an image grid.
 * onCreate reads the group id that the login screen saved and starts the first request. Each reply
 * fills a list and gives a spinner a new adapter, and that spinner's selection listener starts the
 * next request. The selected group id and product name are held in static fields, and the group id
 * is also saved to shared preferences. Each request shows its own progress dialog from onStart to
 * onFinish. Two buttons open the added-items screen and the complaint screen.
 */
package com.alrifen;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Retailer_Order_From_Activity extends AppCompatActivity {
    /**
     * All three endpoints are built from Config.web_app when the instance is created.
     */
    String Get_ALL_Group =  Config.web_app +"Get_ALL_Group.php";
    String Product_Url=  Config.web_app + "Get_ProductName.php";
    String P_category_Url=  Config.web_app +"GetProduct_Category.php";
    private ProgressDialog pDialog;
    SharedPreferences appData;
    Spinner spinnerOutlet_ID,spinnerProduct_ID,spinnerP_Category_ID;
    public static String P_Quantity,P_Discount;


    TextView tv;
    ArrayAdapter dataAdapter;
    SQLIteDatabase_LocalDB db;
    public ArrayList<String> OutLet_ID = new ArrayList<String>();
    /**
     * ALL_Group_Name and ALL_Group_ID are parallel: both are appended in the same loop, so a
     * spinner position i indexes the name and the id of the same group.
     */
    public ArrayList<String> ALL_Group_Name= new ArrayList<String>();
    public ArrayList<String> ALL_Group_ID= new ArrayList<String>();
    private GridView gridView;

    /**
     * Product_ID, Item_Category, Item_Name, Item_Price and Item_Image are parallel lists filled in
     * the same order from each item reply and handed to the grid adapter; they are cleared
     * together on each product selection.
     */
    public ArrayList<String> Product_ID = new ArrayList<String>();
    public ArrayList<String> Product_name = new ArrayList<String>();
    public ArrayList<String> Item_Category = new ArrayList<String>();
    public ArrayList<String> Item_Name = new ArrayList<String>();
    public ArrayList<String> Item_Price = new ArrayList<String>();
    public ArrayList<String> Item_Image = new ArrayList<String>();
     ProgressBar progressBar;
    /**
     * Static selection state: send_ProductName and Get_ALL_Group_ID are set by the spinners and
     * read back when replies arrive and requests are built.
     */
    public static String send_ProductName,ProductName,
            P_Id,
            GetP_Name,Get_ALL_Group_ID,Get_ALL_Group_Name,
            Retailer_inputMobile, Retailer_Group_ID,P_Price;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retailer_order_activity_layout_by_image);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_retailer_order);
        toolbar.setTitle("Sirir >Retailer Order From");
        // Setting toolbar as the ActionBar with setSupportActionBar() call
        setSupportActionBar(toolbar);
        // add back arrow to toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Retailer_Order_From_Activity.this.finish();
            }
        });

        appData = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        try {
            // Is an empty string if login has not stored a group id; the group request is still
            // sent with that empty value.
            Retailer_Group_ID = appData.getString("Retailer_Group_ID", "");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        gridView = (GridView) findViewById(R.id.gridView1);
        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        spinnerOutlet_ID=(Spinner)findViewById(R.id.spinner_retailer_group);
        spinnerProduct_ID=(Spinner)findViewById(R.id.spinner_retailer_product);
        // Only errors thrown while starting the request are caught here; network and parse errors
        // are handled in the response callbacks.
        try {
            Server_Group_name();
        }
        catch (Exception e){
            e.printStackTrace();
        }

        Button btn_GoIntoOrderFrom=(Button)findViewById(R.id.btn_GoToOrder_retailer);
        btn_GoIntoOrderFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts the next screen without extras; this screen stays on the back stack.
                Intent intent = new Intent(Retailer_Order_From_Activity.this, Retailer_Sales_Display_Added_Order_Item_Activity.class);
                startActivity(intent);

            }
        });

        Button btn_Retailer_compain=(Button)findViewById(R.id.btn_retailer_complain);
        btn_Retailer_compain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Retailer_Order_From_Activity.this, Retailer_Complain_Activity.class);
                startActivity(intent);
            }
        });

    }
    public void Server_Group_name()
    {
        final AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("Retailer_Group_ID",Retailer_Group_ID);

        client.post(Get_ALL_Group, params, new AsyncHttpResponseHandler() {

            // Called when the request starts; each call creates a new dialog and stores it in the
            // shared pDialog field, and onFinish dismisses whichever dialog that field holds at
            // that time.
            public void onStart() {
                pDialog = new ProgressDialog(Retailer_Order_From_Activity.this);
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
                    // The expected reply is a JSON array of objects with Group_Name and Group_ID;
                    // entries are appended to the existing lists, which are not cleared here.
                    JSONArray jArry = new JSONArray(response);
                    for (int i = 0; i < jArry.length(); i++) {
                        JSONObject sys = jArry.getJSONObject(i);
                        String ALL_OrderFrom_Group = sys.getString("Group_Name");
                        String ALL_ID = sys.getString("Group_ID");
                        ALL_Group_Name.add(ALL_OrderFrom_Group);
                        ALL_Group_ID.add(ALL_ID);
                        // Runs once per element, each time giving the spinner a new adapter over
                        // the same list, so after the last element it shows every group; an empty
                        // array never calls it and the spinner gets no adapter.
                        SET_Group_name();
                    }
                }
                catch (JSONException e)
                {
                    Log.d("Response Data Status:",e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Log.d(" RS onFailure ", e.toString());

            }
        });

    }
    public void SET_Group_name()
    {

        // The adapter wraps the list object itself, so later changes to ALL_Group_Name are what
        // the spinner displays.
        dataAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,ALL_Group_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerOutlet_ID.setAdapter(dataAdapter);
        // Android also calls onItemSelected for the initial position 0 once the adapter is set, so
        // the first group's products load without any user action.
        spinnerOutlet_ID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                Get_ALL_Group_ID = "";
                Get_ALL_Group_Name = "";
                // Position i indexes both parallel lists; picking position 2 takes
                // ALL_Group_ID.get(2) and ALL_Group_Name.get(2).
                Get_ALL_Group_ID = ALL_Group_ID.get(i);
                Get_ALL_Group_Name = ALL_Group_Name.get(i);


                // Cleared before the request so the reply replaces the old group's product names
                // instead of adding to them.
                Product_name.clear();
                Server_Result_Product(Get_ALL_Group_ID);

                SharedPreferences.Editor editor = appData.edit();
                // Saves the chosen group id under its own key alongside the static field.
                editor.putString("Send_Retailer_Order_Get_ALL_Group_ID", Get_ALL_Group_ID);
                editor.commit();

            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }
    public void Server_Result_Product(String  Group_Code)
    {
        final AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("Group_Code", Group_Code);

        client.post(Product_Url, params, new AsyncHttpResponseHandler() {

            public void onStart() {
                pDialog = new ProgressDialog(Retailer_Order_From_Activity.this);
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
                    JSONArray jArry = new JSONArray(response);

                    // For a non-empty array, names are appended and the spinner is rebuilt once
                    // per element, as with groups; its selection listener then starts the item
                    // request.
                    if(jArry.length() > 0) {
                        for (int i = 0; i < jArry.length(); i++) {
                            JSONObject sys = jArry.getJSONObject(i);
                            String ProductName = sys.getString("Product_Name");

                            Product_name.add(ProductName);


                            SET_Product_name();
                        }
                    }

                    else {
                        Product_name.clear();
                        SET_Product_name();
                        // An empty group never produces a product selection, so the grid is
                        // cleared here; otherwise it would keep showing the previous group's
                        // items.
                        gridView.setAdapter(null);

                        Toast toast= Toast.makeText(getApplicationContext(),
                                "No Any Item Product in This Group !!!", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);

                        toast.show();


                    }

                }
                catch (JSONException e)
                {
                    Log.d("Response Data Status:",e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Log.d(" RS onFailure ", e.toString());

            }
        });

    }
    public void SET_Product_name()
    {

        // Rebuilt over the live Product_name list, so an empty list gives an empty spinner.
        dataAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,Product_name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerProduct_ID.setAdapter(dataAdapter);
        spinnerProduct_ID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                ProductName="";

                send_ProductName = "";

                // Set before the request so the item reply can be matched to the latest selection.
                send_ProductName = Product_name.get(i);
                P_Price="";
                P_Id="";

                // All five item lists are cleared together so they stay aligned before the new
                // reply fills them.
                Product_ID.clear();
                Item_Name.clear();
                Item_Category.clear();
                Item_Price.clear();
                Item_Image.clear();

                Server_Result_Product_Category(send_ProductName);


            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }
    public void Server_Result_Product_Category(String  P_Name)
    {
        // The saved Product_Name preference goes into the static GetP_Name with fallback
        // "Default"; the request itself uses the P_Name argument.
        GetP_Name=appData.getString("Product_Name","Default");
        final AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("P_Name",P_Name);
        // Group_Code comes from the group spinner's current selection.
        params.put("Group_Code",Get_ALL_Group_ID);

        client.post(P_category_Url, params, new AsyncHttpResponseHandler() {

            public void onStart() {
                pDialog = new ProgressDialog(Retailer_Order_From_Activity.this);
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
                // Replies for an older selection are dropped: if products A then B are picked
                // quickly, A's reply arrives with P_Name "A" while send_ProductName is "B", and it
                // returns before touching the lists or grid.
                if (!P_Name.equals(send_ProductName)) return;
                Log.d("Rs Product_Catagory ", response);
                try {
                    JSONArray jArry = new JSONArray(response);
                    // Each element must carry all five keys; a missing key throws mid-loop,
                    // leaving the lists partly filled and the grid not updated.
                    for (int i = 0; i < jArry.length(); i++) {
                        JSONObject sys = jArry.getJSONObject(i);

                        String Product_ID_Get = sys.getString("Product_id");
                        String Product_Get_Price = sys.getString("Product_Price");
                        String Item_Category = sys.getString("Item_Category");
                        String Item_Name = sys.getString("Item_Name");
                        String Item_Image = sys.getString("Item_Image");

                        Product_ID.add(Product_ID_Get);
                        Item_Price.add(Product_Get_Price);
                        // The class name is needed because the local strings declared above share
                        // these field names and hide them.
                        Retailer_Order_From_Activity.this.Item_Category.add(Item_Category);
                        Retailer_Order_From_Activity.this.Item_Name.add(Item_Name);
                        Retailer_Order_From_Activity.this.Item_Image.add(Item_Image);

                    }


                    SharedPreferences.Editor editor = appData.edit();
                    // Written on each parsed reply, before the grid is built.
                    editor.putString("Retailer_order","Retailer");
                    editor.commit();

                    // The adapter gets the five parallel lists by reference; index i across them
                    // describes one item.
                    Direct_Sales_MainFragment_CustomAdapter_Gridview adapter = new Direct_Sales_MainFragment_CustomAdapter_Gridview(Retailer_Order_From_Activity.this,  Product_ID,Item_Image,Item_Category,Item_Name,Item_Price);
                    gridView.setAdapter(adapter);
                }
                catch (JSONException e)
                {
                    Log.d("Response Data Status:",e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Failures are only logged, with no toast; the progress dialog is still closed by
                // onFinish.
                super.onFailure(e);
                Log.d(" RS onFailure ", e.toString());

            }
        });

    }
}
