/*
 * Lets a user pick an outlet and a product name, then shows that product's items in a grid filled
 * from the server. onCreate copies the SR, outlet, region and channel values from the default
 * shared preferences into static fields. It makes the stored outlet the only entry of the outlet
 * spinner and requests the product-name list. Each product selection clears six parallel item
 * lists and posts a category request, whose reply refills them and rebuilds the grid adapter. The
 * chosen outlet is written back to shared preferences, and a toolbar search narrows the product
 * spinner to matching names until the search view is closed. Every request is a Volley POST whose
 * form fields come from the static fields read in onCreate.
 */
package com.alrifen;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most values are static, so they outlive one instance and each new instance overwrites them in
 * onCreate.
 */
public class Damage_Activity_With_Image extends AppCompatActivity {

    private GridView gridView_Damage;
    public static String Login_Sr_ID_order_online;
    Check check ;
    private ProgressDialog pDialog,pDialog1;
    /**
     * Filled from shared preferences in onCreate and sent as form fields by the product and
     * category requests.
     */
    public static String Outlet_Site_Code,Outlet_Region_Code,Outlet_Zone_Code,Outlet_Chanel,Outlet_Sub_Channel,Site_Discount_ID;
    SharedPreferences appData;
    Button btn_take_Picture,btn_outlet_img_Submit;
    private static final int CAMERA_REQUEST1 = 188;
    private static ImageView imageView_outlet;
    protected Context context;
    protected LocationManager locationManager;
    public static String outlet_Location,Group_Id,Route_ID_get,GetP_Name;
    public  static String Outlet_Site_Name,Outlet_Site_Mobile,ou_id;
    static int count;
    public static String Attendance_Sr_ID,Attendance_GetBase_Name_get,Attendance_Day_Name_get,Damage_Reminder;
    /**
     * Endpoints are built by appending script names to Config.web_app: the outlet URL is used by
     * Server_Result_OutLet, the product URL by Server_Result_Product and the category URL by
     * Server_Result_Product_Category.
     */
    String Get_SR_Outlet =Config.web_app +"Get_OutLet_All_Details.php",
                Product_Url= Config.web_app +"Get_Damage_ProductName_New2.php",
                P_category_Url= Config.web_app +"Get_Damage_Product_Category_New.php";
    public static String Damage_OutLet_Name,Damage_Outlet_Id,Damage_Outlet_Mobile_Number;
    /**
     * These lists are kept in parallel. Index i of the outlet ID, name-only and mobile lists
     * describes one outlet. Index i of Product_ID, Item_Category, Item_Name, Item_Price,
     * Item_Factor and Item_Image describes one grid item. Adding to one list without the others
     * would misalign spinner or grid rows.
     */
    public ArrayList<String> Damage_OutLet_ID = new ArrayList<String>(),
            Damage_DealerWise_Outlet_name = new ArrayList<String>(),
            Damage_DealerWise_Outlet_name_Only= new ArrayList<String>(),
            Damage_Outlet_Mobile= new ArrayList<String>(),
            Product_ID= new ArrayList<String>(),
            Product_name_Damage = new ArrayList<String>(),
            Item_Category=new ArrayList<String>(),Item_Name= new ArrayList<String>(),
            Item_Price=new ArrayList<String>(),Item_Factor=new ArrayList<String>(),
            Item_Image=new ArrayList<String>();


    Spinner spinner_Outlet_damage,
            spinner_product_damage;
    /**
     * Both spinners use this field; each SET_ method replaces it with a new adapter.
     */
    ArrayAdapter dataAdapter;
    public static String send_ProductName_Damage;
    /**
     * Holds the latest category request, so a new product selection can cancel a reply that has
     * not arrived yet.
     */
    private StringRequest categoryRequest;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.damage_layout);
        outlet_Location="";
        // Missing keys read as empty strings, so later requests send empty form fields rather than
        // null.
        appData = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        ou_id=appData.getString("ou_id_N","");
        Outlet_Site_Code=appData.getString("Outlet_Site_Code","");
        Login_Sr_ID_order_online=appData.getString("SR_ID","");
        Outlet_Region_Code=appData.getString("Outlet_Region_Code","");
        Outlet_Zone_Code=appData.getString("Outlet_Zone_Code","");
        Outlet_Chanel=appData.getString("Outlet_Chanel","");
        Outlet_Sub_Channel=appData.getString("Outlet_Sub_Channel","");
        Site_Discount_ID = appData.getString("Site_Discount_ID","");
        /*Toolbar Connection*/
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_damage);
        toolbar.setTitle("Sihir >Damage Activity");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation button finishes the activity; it is the way out, since onBackPressed is
        // overridden to do nothing.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gridView_Damage =(GridView)findViewById(R.id.gridView_damage);


        // getDefaultSharedPreferences returns the same default store for the application or
        // activity context, so this reassignment reads the same values.
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        /*All Spinner Connection*/
        spinner_Outlet_damage=(Spinner)findViewById(R.id.spinner_Outlet_damage);
        spinner_product_damage=(Spinner)findViewById(R.id.spinner_product_damage);


        // Any exception during this setup is only printed, leaving the screen open with whatever
        // spinner data was set before it.
        try {
            Route_ID_get="";
            Group_Id=appData.getString("Send_SR_Group_ID","");
            Route_ID_get=appData.getString("New_send_Route_ID","");




            /*Set Data in this activity*/
            Attendance_Sr_ID=appData.getString("SR_ID","");
            Attendance_GetBase_Name_get=appData.getString("Base_Name_Send","");
            Attendance_Day_Name_get=appData.getString("Day_Name_Send","");
            Damage_Reminder = appData.getString("Send_Order_For_Damage_Reminder","");
            Outlet_Site_Name=appData.getString("Check_Outlet_name_Only","");
            Outlet_Site_Mobile=appData.getString("Check_outlet_mobile","");
            Outlet_Site_Code=appData.getString("Outlet_Site_Code","");

            // Emptied before SET_OutLet_name adds the stored outlet, so the outlet spinner holds
            // exactly that one entry.
            Damage_DealerWise_Outlet_name_Only.clear();
            Damage_OutLet_ID.clear();
            Damage_Outlet_Mobile.clear();
            SET_OutLet_name(Outlet_Site_Name,Outlet_Site_Code,Outlet_Site_Mobile);


            // Emptied before Server_Result_Product appends the names returned by the server.
            Product_name_Damage.clear();
            Server_Result_Product();

        }catch (Exception e){
            e.printStackTrace();
        }

        // Opens the screen of damage items already added; this activity stays beneath it.
        Button btn_Damage_added_show =(Button)findViewById(R.id.btn_damage_Added_Show);
        btn_Damage_added_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),Damage_Display_Added_Damage_Item_Activity.class);
                startActivity(intent);
            }
        });

    }
    @Override
    public void onStart() {
        super.onStart();
    }
    /*Server Connection Outlet Individual List*/
    public void Server_Result_OutLet() {

        /*Volly Connection*/
        RequestQueue queue = Volley.newRequestQueue(this);
        // Posts the SR and route ids and appends each returned outlet's ID, full name, name-only
        // and mobile to the outlet lists. It does not clear those lists first and does not rebuild
        // the spinner adapter.
        final StringRequest stringRequest = new StringRequest(Request.Method.POST,Get_SR_Outlet, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Get_SR_Outlet ",response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Damage_OutLet_ID.add(jsonObject.getString("Outlet_ID"));
                        Damage_DealerWise_Outlet_name.add(jsonObject.getString("Outlet_Name"));
                        Damage_DealerWise_Outlet_name_Only.add(jsonObject.getString("Outlet_Name_Only"));
                        Damage_Outlet_Mobile.add(jsonObject.getString("Outlet_Mobile_No"));
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; entries appended before the failing
                    // element stay in the lists.
                    Log.d("Response Data Status:", e.getLocalizedMessage()); }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("SR_ID",Attendance_Sr_ID);
                MyData.put("Route_ID",Route_ID_get);
                return MyData;
            }
        };
        // Allows a 35-second timeout per attempt, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }
    /**
     * Arguments are name, code and mobile, in that order; the code goes into the ID list, so the
     * stored site code serves as the outlet id. The adapter is rebuilt over the name-only list
     * after each append.
     */
    public void SET_OutLet_name(String s1,String s2,String s3) {
        Damage_DealerWise_Outlet_name_Only.add(s1);
        Damage_OutLet_ID.add(s2);
        Damage_Outlet_Mobile.add(s3);
        dataAdapter = new ArrayAdapter<String>(Damage_Activity_With_Image.this, android.R.layout.simple_spinner_item, Damage_DealerWise_Outlet_name_Only);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Outlet_damage.setAdapter(dataAdapter);
        spinner_Outlet_damage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                // One position indexes all three lists, so they must stay the same length.
                Damage_OutLet_Name = Damage_DealerWise_Outlet_name_Only.get(position);
                Damage_Outlet_Id = Damage_OutLet_ID.get(position);
                Damage_Outlet_Mobile_Number = Damage_Outlet_Mobile.get(position);
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Send_Damage_OutLet_Name", Damage_OutLet_Name);
                editor.putString("Send_Damage_Outlet_Id", Damage_Outlet_Id);
                editor.putString("Send_Damage_Outlet_Mobile_Number", Damage_Outlet_Mobile_Number);
                // commit writes synchronously, so the three values are stored before the listener
                // returns.
                editor.commit();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    /*Server Connection Product List*/

    public void Server_Result_Product() {
        // Shows a cancelable dialog, then posts the SR id, customer site and ou_id and appends
        // each returned Product_Name to Product_name_Damage.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        /*Volly Connection*/
        RequestQueue queue = Volley.newRequestQueue(this);
        final StringRequest stringRequest = new StringRequest(Request.Method.POST,Product_Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Ulr_Check_pas res ",response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    Log.d("Rs Damage Product_Name:",jsonArray.length()+"");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Product_name_Damage.add(jsonObject.getString("Product_Name"));
                        // The spinner adapter is rebuilt after every appended name, so after the
                        // loop it shows the whole list. With an empty array it is never called,
                        // and the product spinner keeps whatever adapter it had.
                        SET_Product_name();
                    }
                    // Reached only after the whole array parses; the dialog was made cancelable,
                    // so the user can also close it.
                    pDialog.dismiss();
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage()); }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("SR_ID",Login_Sr_ID_order_online);
                MyData.put("Customer_Site",Outlet_Site_Code);
                MyData.put("ou_id",ou_id);
                return MyData;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }
    /**
     * Binds the product spinner to the full Product_name_Damage list; the search view's close
     * listener also calls this to undo a filter.
     */
    public void SET_Product_name() {
        dataAdapter = new ArrayAdapter<String>(Damage_Activity_With_Image.this, android.R.layout.simple_spinner_item, Product_name_Damage);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_product_damage.setAdapter(dataAdapter);
        spinner_product_damage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                send_ProductName_Damage="";
                send_ProductName_Damage = Product_name_Damage.get(position);
                // All six item lists are cleared together before the request, so the reply fills
                // them from empty. For example, if the first product showed three items and the
                // second is chosen, the grid gets only the second product's rows.
                Product_ID.clear();
                Item_Name.clear();
                Item_Category.clear();
                Item_Factor.clear();
                Item_Price.clear();
                Item_Image.clear();
                Server_Result_Product_Category(send_ProductName_Damage);

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    /**
     * Binds the spinner to a filtered list. With no matches it shows a toast and clears the grid,
     * then still binds the empty list.
     */
    public void SET_Product_name(final ArrayList<String> resList) {
        if(resList.isEmpty()){
            CharSequence text = "No Item Found This Category";
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(getApplicationContext(), text, duration);
            // Reuses the toast's default view with a custom background and centres it on screen.
            View view = toast.getView();
            view.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.show();
            // Removing the grid adapter drops the items of the previously selected product.
            gridView_Damage.setAdapter(null);
        }
        dataAdapter = new ArrayAdapter<String>(Damage_Activity_With_Image.this, android.R.layout.simple_spinner_item, resList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_product_damage.setAdapter(dataAdapter);
        spinner_product_damage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                send_ProductName_Damage="";
                // Positions refer to the filtered list, so the name must come from resList. For
                // example, if the filter leaves "B" and "D" out of "A", "B", "C", "D", position 1
                // is "D", while Product_name_Damage.get(1) would be "B".
                send_ProductName_Damage = resList.get(position);

                Product_ID.clear();
                Item_Name.clear();
                Item_Category.clear();
                Item_Factor.clear();
                Item_Price.clear();
                Item_Image.clear();
                Server_Result_Product_Category(send_ProductName_Damage);

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    public void Server_Result_Product_Category(final String s) {
        // Cancelling the pending request stops its reply from being delivered, so a late answer
        // for an earlier product cannot append to the lists just cleared for the new one.
        if (categoryRequest != null) {
            categoryRequest.cancel();
        }
        // Dismissing the earlier dialog keeps a single progress dialog on screen.
        if (pDialog1 != null) {
            pDialog1.dismiss();
        }
        pDialog1 = new ProgressDialog(this);
        pDialog1.setMessage("Sending Request..");
        pDialog1.setIndeterminate(false);
        pDialog1.setCancelable(true);
        pDialog1.show();
        /*Volly Connection*/
        RequestQueue queue = Volley.newRequestQueue(this);
        final StringRequest stringRequest = new StringRequest(Request.Method.POST,P_category_Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs P_category_Url",response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    Log.d("Rs Damage P_category",jsonArray.length()+"");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Item_Category.add(jsonObject.getString("Item_Category"));
                        Product_ID.add(jsonObject.getString("Product_id"));
                        Item_Name.add(jsonObject.getString("Item_Name"));
                        Item_Factor.add(jsonObject.getString("Item_Factor"));
                        Item_Price.add(jsonObject.getString("Product_Price"));
                        Item_Image.add(jsonObject.getString("Item_Image"));
                    }
                    // The grid adapter receives the lists in this order: ids, images, categories,
                    // names, prices, factors.
                    MainFragment_CustomAdapter_Gridview_Damage customAdapter = new MainFragment_CustomAdapter_Gridview_Damage(Damage_Activity_With_Image.this,
                            Product_ID,
                            Item_Image,
                            Item_Category,
                            Item_Name,
                            Item_Price,
                            Item_Factor);
                    gridView_Damage.setAdapter(customAdapter);
                    pDialog1.dismiss();
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage()); }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                // s is the selected product name; the other fields come from the values read in
                // onCreate.
                MyData.put("P_Name",s);
                MyData.put("SR_ID",Login_Sr_ID_order_online);
                MyData.put("Customer_Channel",Outlet_Chanel);
                MyData.put("Customer_Site",Outlet_Site_Code);
                MyData.put("Customer_Zone_ID",Outlet_Zone_Code);
                MyData.put("Customer_Region_ID",Outlet_Region_Code);
                MyData.put("Site_Discount_ID",Site_Discount_ID);
                MyData.put("ou_id",ou_id);
                return MyData;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Saved before queueing so that the next call can cancel it.
        categoryRequest = stringRequest;
        queue.add(stringRequest);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.exit_menu, menu);
        // The Sr_ID item shows the SR id as its title, and the check-out and log-out items are
        // hidden on this screen.
        MenuItem item_mim = menu.findItem(R.id.Sr_ID);
        item_mim.setTitle(Login_Sr_ID_order_online);
        MenuItem action_Check_Out = menu.findItem(R.id.action_Check_Out);
        action_Check_Out.setVisible(false);
        MenuItem action_Log_Out = menu.findItem(R.id.action_Log_Out);
        action_Log_Out.setVisible(false);

        // A search item is added in code, with a SearchView as its action view.
        MenuItem Search_Menu_Item = menu.add("Search");
        Search_Menu_Item.setIcon(R.drawable.sms_icon);
        Search_Menu_Item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        SearchView searchView = new SearchView(this);
        // Looks up the platform search text field by resource name.
        int searchPlateId = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView searchPlate = (TextView) searchView.findViewById(searchPlateId);
        searchPlate.setHint("Search category...");
        // findViewById matches the view itself first, so this finds the same text field; the hint
        // and text colours are applied to it.
        int searchTextId = searchPlate.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView searchText = (TextView) searchPlate.findViewById(searchTextId);
        searchText.setHintTextColor(getResources().getColor(R.color.robi));
        searchText.setTextColor(getResources().getColor(R.color.white));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // This reads the first product name for the log when the product list has
                // loaded; with an empty list, an empty string is logged instead.
                Log.e("search", query+"->"+(Product_name_Damage.isEmpty() ? "" : Product_name_Damage.get(0)));
                // Keeps, in order, the names that contain the query as a case-insensitive
                // substring. For example, the query "soap" keeps "Lux Soap" and drops "Shampoo".
                final ArrayList<String> resList = new ArrayList<>();
                for (String category : Product_name_Damage) {
                    if(category.toLowerCase().contains(query.toLowerCase())) {
                        resList.add(category);
                    }
                }

                Log.e("Search list", resList.toString());
                SET_Product_name(resList);
                // Returning false leaves the SearchView to run its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning true marks typing as handled, so the list is filtered only on submit.
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search restores the full product list.
                SET_Product_name();
                return false;
            }
        });
        Search_Menu_Item.setActionView(searchView);
        return true;
    }
    /**
     * Left empty, so the back key does nothing; the user leaves through the toolbar navigation
     * button.
     */
    @Override
    public void onBackPressed() {
    }
}
