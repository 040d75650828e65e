/*
 * Refreshes a sales representative's local data after sign-in and collects the day, route, base,
 * dealer, DPO and sub-DPO choices needed to start work. Every server call is a Volley form POST
 * keyed by the signed-in SR_ID. Each response rebuilds one or more parallel list fields and
 * rebinds a spinner. Each selection writes the chosen values into public static fields and default
 * SharedPreferences for later screens. The calls run in a fixed chain (login table, then SR info,
 * then DPO and base lists), and picking a DPO loads its sub-DPOs. The Next button checks the
 * choices, asks the server for today's work status and opens the main screen or the attendance
 * screen.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.alrifen.DataStore.SyncUtils;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Selection state is split between instance lists and public static fields. The static values,
 * such as the chosen route or ou_id, stay set across instances of this activity until another
 * response or selection overwrites them.
 */
@SuppressWarnings("deprecation")
public class After_Login_Activity extends AppCompatActivity {
    /**
     * Each sync response row overwrites these statics, so when a response has several rows the
     * last row's values remain. Login_Sr_ID is read from preferences in onCreate and is sent with
     * every request below.
     */
    public static String  Sr_ID, Sr_Pass, Sr_ID1, Login_Sr_ID, Sr_Login_Access,
        msdn ="01700000000", Mobile, order_sl_no, date;
    private Button btnLogin, btnGuest;
    private ProgressDialog pDialog, pDialog_next;
    ArrayAdapter dataAdapter;
    /**
     * Base_Name and Base_Code are parallel: index i of one belongs to index i of the other, so a
     * single spinner position selects both. Server_Result_Base clears both before loading a
     * response.
     */
    public ArrayList<String> Base_Name = new ArrayList<>();
    /**
     * Dealer_ID, BaseWise_Dealer_name and BaseWise_Dealer_Mobile are parallel by index. They are
     * filled together from the dealer response and read together when a dealer is selected.
     */
    public ArrayList<String> Dealer_ID = new ArrayList<>();
    public ArrayList<String> BaseWise_Dealer_name = new ArrayList<>();
    public ArrayList<String> BaseWise_Dealer_Mobile = new ArrayList<>();
    /**
     * Receives only today's weekday from SET_Day_Name. Each call appends one more entry and never
     * clears the list.
     */
    public ArrayList<String> Day_Name = new ArrayList<>();
    public ArrayList<String> Base_Code = new ArrayList<>();
    /**
     * Set from the sub-DPO spinner. Reset to empty whenever the DPO or sub-DPO choice changes, or
     * when the sub-DPO response is empty.
     */
    public  static String DPO_name="", DPO_Id="";
    //Call Url
    private String Ulr_Check_DayWork_Status_Pre_Order = Config.web_app+"Check_DayWork_Status_Pre_Order.php";
    /**
     * Every endpoint is a script name appended to Config.web_app. Every request sends its
     * parameters as a form-encoded POST body.
     */
    private String Ulr_Sync_SR_Info_Table = Config.web_app+"Sync_SR_Info_Table_Data.php";
    private String Ulr_base = Config.web_app+"After_Login_BaseList.php";
    private String Ulr_dealer = Config.web_app+"BaseWise_DealerInfo.php";
    private String Ulr_Get_Route_Name = Config.web_app+"BaseWise_Get_Route_Name.php";
    String Sync_Login_Table_Ulr = Config.web_app+"Sync_Login_Table_Data.php";
    String Ulr_Sync_Dpo_Table = Config.web_app+"Sync_Dpo_Table_1.php";
    String Get_Dpo_With_OU_Table = Config.web_app+"Get_Dpo_With_OU_Table.php";
    String Ulr_Get_Ou_For_SR = Config.web_app+"Get_All_DPO_New.php";
    /**
     * Parallel lists behind the DPO spinner (spinner_OU). Get_All_OU appends to them without
     * clearing, so the caller must clear them before it runs.
     */
    public ArrayList<String> Get_SR_DPO_code = new ArrayList<>();
    public ArrayList<String> Get_SR_ou_code = new ArrayList<>();
    public ArrayList<String> Get_SR_ou_name = new ArrayList<>();
    public ArrayList<String> Get_SR_DPO_name = new ArrayList<>();
    /**
     * Route IDs and names are parallel. The day spinner's listener clears both before
     * Server_Result_Route appends the new day's routes.
     */
    public ArrayList<String> DayWise_Route_ID = new ArrayList<>();
    public ArrayList<String> REt_DayWise_Route_Name_Offline = new ArrayList<>();
    /**
     * Run parallel to Get_SR_ou_code. Once a sub-DPO response arrives, each list starts with a
     * placeholder entry at index 0.
     */
    public  ArrayList<String> Get_SR_Sub_DPO_Id = new ArrayList<>();
    public  ArrayList<String> Get_SR_Sub_DPO_Name = new ArrayList<>();
    //End Call Ulr
    public static String  send_BaseCode;
    public static String  send_BaseName;
    /**
     * Stays null until a route is selected, and is set to empty when the route response is empty.
     * GoToMainClass reads it first to decide whether to continue.
     */
    public static String  send_Route_ID;
    public static String  send_Route_Name;
    /**
     * Cleared on every DPO or sub-DPO change and given a value only by the sub-DPO spinner. For
     * the placeholder entry it becomes "0".
     */
    public static String  ou_id;
    public static String  Group_ID;
    /**
     * spinner_OU lists DPO names, while spinner_DPO lists sub-DPO names.
     */
    Spinner spinnerBase_ID, spinnerDealer_ID , spinnerRoute, spinnerDay, spinner_OU,spinner_DPO;
    public static int outlet;
    public static String text = "This message Generated from fms System";
    public static String from = "fms";
    public static String us = "demo_user";
    public static String ps= "YOUR_PASSWORD";
    TextView tv_Login_Type, tv1, tv2, tv3, tv4;
    /**
     * Default SharedPreferences. Used both to read SR_ID at start and to pass selected values on
     * to later screens under fixed keys.
     */
    SharedPreferences appData;
    private TextInputLayout inputLayoutEmail, inputLayoutPassword;
    Timer timer;
    String imageUrl= "http://images.example/suns.jpg";
    /**
     * Local SQLite helper. The code uses raw SQL through getWritableDatabase and also calls the
     * helper's own insert and sync methods.
     */
    SQLIteDatabase_LocalDB db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.after_login);
        // Both appData and db must exist before the try block below, which uses them.
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_after_login);
        setSupportActionBar(toolbar);

        spinnerDay = (Spinner)findViewById(R.id.spinner_Day);
        spinnerRoute = (Spinner)findViewById(R.id.spinner_Route);
        spinner_OU = (Spinner)findViewById(R.id.spinner_OU);
        spinner_DPO = (Spinner)findViewById(R.id.spinner_DPO);
        spinnerBase_ID = (Spinner)findViewById(R.id.spinner_base);
        spinnerDealer_ID = (Spinner)findViewById(R.id.spinner_dealer);
        tv_Login_Type = (TextView)findViewById(R.id.textView3_afterLogin);
        // Looks up the same view ID as tv_Login_Type, so both names refer to one TextView.
        final TextView tv_Online = (TextView)findViewById(R.id.textView3_afterLogin);
        tv_Online.setText("On Line");
        tv1 = (TextView)findViewById(R.id.textView01);
        tv2 = (TextView)findViewById(R.id.textView);
        tv3 = (TextView)findViewById(R.id.textViewday);
        tv4 = (TextView)findViewById(R.id.textView_Route);
        try
        {
            // Empties Depo_Table and removes its sqlite_sequence row. Removing that row resets the
            // AUTOINCREMENT counter, so new rows start again from id 1. The sub-DPO spinner
            // refills the table on selection.
            SQLiteDatabase db = this.db.getWritableDatabase();
            db.execSQL("delete from Depo_Table;");
            db.execSQL("delete from sqlite_sequence where name='Depo_Table';");
            send_BaseName = "";
            // If SR_ID was never saved, this is an empty string and every request below posts
            // SR_ID as empty.
            Login_Sr_ID = appData.getString("SR_ID", "");
            SharedPreferences.Editor editor = appData.edit();
            // Copies the ID to a second key. commit writes synchronously, so the value is stored
            // before any request starts.
            editor.putString("Send_online_sr_id", Login_Sr_ID);
            editor.commit();
            // Starts the request chain: login table, then SR info, then DPO and base lists.
            // SET_Day_Name separately starts the route request, so the two chains can finish in
            // either order.
            Server_Result_Sync_Login_Table();
            SET_Day_Name();
        }
        catch (Exception e){e.printStackTrace();
        }
//*******************************************button Start ***************************************//
        final Button btuGoToMain = (Button)findViewById(R.id.btn_GoToMain);
        final Button buttonattendance = (Button)findViewById(R.id.button);
        //*******************************************Animation ***************************************//
         Animation myanim = AnimationUtils.loadAnimation(this,R.anim.anim_rotate);
        final MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        final Animation translate_bottom = AnimationUtils.loadAnimation(this,R.anim.anim_translate_bottom);
        final Animation translate_top = AnimationUtils.loadAnimation(this,R.anim.anim_translate_top);
        final Animation translate_left = AnimationUtils.loadAnimation(this,R.anim.anim_translate_left);
        final Animation translate_right = AnimationUtils.loadAnimation(this,R.anim.anim_translate_right);
        try
        {
            // A Handler created without arguments is bound to the main thread's looper, so
            // set_Roration runs on the UI thread 2000 ms after onCreate.
            int myFirstDelay=2000;
            Handler myTestHandler=new Handler();
            myTestHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                  set_Roration();
                }
            }, myFirstDelay);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }
//*******************************************call Start ***************************************//
    void set_Roration(){
        try {
           final Animation myrotate = AnimationUtils.loadAnimation(this,R.anim.anim_rotate);
        } catch (Resources.NotFoundException e) {e.printStackTrace();
        }
    }

    /**
     * Opens Dealer_Stock_Details_Report on top of this screen. The View argument is ignored, and
     * its signature matches the form Android uses for layout click handlers.
     */
    public void Go_To_Dealer_Stock_Details(View v){
        startActivity(new Intent(After_Login_Activity.this, Dealer_Stock_Details_Report.class));
    }

    //For Base and Dealer (online counterparts of the offline screen's spinners)
    public void Server_Result_Base() {
        // Each call builds a new RequestQueue. Volley delivers responses on the main thread, so
        // the listener can update spinners directly.
        RequestQueue MyRequestQueue = Volley.newRequestQueue(this);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Ulr_base, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                Log.d("Rs Ulr_base res ", result);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    // Clearing before the loop keeps both lists in step with the latest response.
                    // If a row fails to parse, the lists keep only the rows read so far and
                    // SET_Base_Name is skipped.
                    Base_Code.clear();
                    Base_Name.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        Base_Code.add(obj.getString("Base_Code"));
                        Base_Name.add(obj.getString("Base_Name"));
                    }
                    // Binding the adapter normally selects position 0, which fires the listener.
                    // That requests dealers for the first base without the user touching the
                    // spinner.
                    SET_Base_Name();
                }
                catch(JSONException e){
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged, and the base spinner keeps whatever it showed
                // before.
                Log.d("login_error", error.toString());
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<>();
                // Volley calls getParams when it builds the body, so the value is read at send
                // time, not when the request object is created.
                MyData.put("SR_ID", Login_Sr_ID);
                return MyData;
            }
        };
        // Sets a 35000 ms timeout with Volley's default retry count and backoff multiplier. Every
        // request in this class uses the same policy.
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyRequestQueue.add(MyStringRequest);
    }
    public void SET_Base_Name()
    {
        // dataAdapter is shared by all the spinners. Each spinner keeps its own adapter, so this
        // field only refers to the last one bound.
        dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, Base_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBase_ID.setAdapter(dataAdapter);
        spinnerBase_ID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the parallel lists. With an empty base list nothing is
                // selected, so this method is not called.
                send_BaseCode = Base_Code.get(position);
                send_BaseName = Base_Name.get(position);
                SharedPreferences.Editor editor = appData.edit();
                // Saved under Base_Code_Send and Base_Name_Send for later screens. Then the dealer
                // list for this base is requested.
                editor.putString("Base_Code_Send", send_BaseCode);
                editor.putString("Base_Name_Send", send_BaseName);
                editor.commit();
                Server_Result_Dealer(send_BaseCode);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    public void Server_Result_Dealer(final String base_Code) {
        RequestQueue MyRequestQueue = Volley.newRequestQueue(this);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Ulr_dealer, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                Log.d("Rs Ulr_dealer res ", result);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    // All three dealer lists are cleared together so their positions stay aligned
                    // with each other.
                    Dealer_ID.clear();
                    BaseWise_Dealer_name.clear();
                    BaseWise_Dealer_Mobile.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        Dealer_ID.add(obj.getString("Dealer_ID"));
                        BaseWise_Dealer_name.add(obj.getString("Dealer_name"));
                        BaseWise_Dealer_Mobile.add(obj.getString("Dealer_Mobile"));
                    }
                    SET_Dealer_Name();
                }
                catch(JSONException e){
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<>();
                // BS_ID carries the base code captured in the final parameter when the request was
                // built, not whatever send_BaseCode holds later.
                MyData.put("BS_ID", base_Code);
                MyData.put("SR_ID", Login_Sr_ID);
                return MyData;
            }
        };
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyRequestQueue.add(MyStringRequest);
    }
    public void SET_Dealer_Name()
    {
        dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, BaseWise_Dealer_name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDealer_ID.setAdapter(dataAdapter);
        spinnerDealer_ID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences.Editor editor = appData.edit();
                // ID, name and mobile are all read from the same position, so later screens see
                // one consistent dealer.
                editor.putString("D_ID_Send", Dealer_ID.get(position));
                editor.putString("D_Name_Send", BaseWise_Dealer_name.get(position));
                editor.putString("Dealer_Mobile_Send", BaseWise_Dealer_Mobile.get(position));
                editor.commit();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    //For SR Under OU
    void Get_All_OU() {
        // Creating volley request obj
        RequestQueue MyRequestQueue = Volley.newRequestQueue(this);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Ulr_Get_Ou_For_SR, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                Log.d("Rs Ulr_Get_Ou_For_SR", result);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    // A non-empty array appends rows. Server_Result_Sync_SR_Info_Table clears
                    // these lists just before calling here; without that, a second call would
                    // duplicate the entries.
                    if (jsonArray.length()>0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            Get_SR_DPO_code.add(obj.getString("Get_SR_DPO_code"));
                            Get_SR_DPO_name.add(obj.getString("Get_SR_DPO_name"));
                            // The adapter is rebound once per row. After the last row the spinner
                            // holds the full list, e.g. three rows give three bindings that end
                            // with three items.
                            SET_SR_DPO_code();
                        }
                    }
                    else {
                        // An empty array empties the DPO spinner and shows the same centred toast
                        // used when no route exists.
                        Get_SR_DPO_code.clear();
                        Get_SR_DPO_name.clear();
                        SET_SR_DPO_code();
                        Toast toast = Toast.makeText(getApplicationContext(), "You Have No Route Today !", Toast.LENGTH_LONG);
                        View toastView = toast.getView(); // This'll return the default View of the Toast.
                        toastView.setBackgroundResource(R.drawable.textinputborder);
                        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
                        toast.setView(toastView); //Set the view to our custom view
                        toast.show();
                    }
                }
                catch(JSONException e){
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<>();
                MyData.put("SR_ID", Login_Sr_ID);
                return MyData;
            }
        };
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        MyRequestQueue.add(MyStringRequest);
    }
//*******************************************Next Button ***************************************//
     public  void afterLogin() {
         // Today's date is formatted as year, month and day joined by hyphens, using the device's
         // default locale. It is posted together with SR_ID.
         Calendar calender = Calendar.getInstance();
         SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
         final String currDate = dateFormat.format(calender.getTime());
         // Creating volley request obj
         RequestQueue MyRequestQueue = Volley.newRequestQueue(this);
         StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Ulr_Check_DayWork_Status_Pre_Order, new Response.Listener<String>() {
             @Override
             public void onResponse(String result) {
                 Log.d("Rs Check_DayWork_Status_Pre_Order res ", result);
                 try {
                     // The response must be a JSON object with a message field. "Yes" opens
                     // MainActivity; any other value opens the attendance screen. A parse error
                     // does neither.
                     JSONObject obj = new JSONObject(result);
                     String res = obj.getString("message");
                     if (res.equals("Yes")) {
                         Go_Mainactivity();
                     }
                     else {
                         Go_attendance();
                     }
                     // pDialog_next is the dialog created by Server_Result_Sync_Dpo_With_OU_Table
                     // or Server_Result_Sync_Dpo_Table. GoToMainClass only reaches afterLogin once
                     // ou_id is set, which follows the sub-DPO request. Dismissing an already
                     // closed dialog has no effect.
                     pDialog_next.dismiss();
                 }
                 catch(JSONException e){
                     Log.d("Response Data Status:", e.getLocalizedMessage());
                 }
             }
         }, new Response.ErrorListener() {
             @Override
             public void onErrorResponse(VolleyError error) {
                 Log.d("login_error", error.toString());
             }
         }){
             @Override
             protected Map<String, String> getParams() {
                 Map<String, String> MyData = new HashMap<>();
                 MyData.put("SR_ID", Login_Sr_ID);
                 MyData.put("Date", currDate.toString());
                 return MyData;
             }
         };
         MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
         // Adding request to request queue
         MyRequestQueue.add(MyStringRequest);
     }

    public void Server_Result_Sync_Login_Table() {
        // Login_Table and its sqlite_sequence row are wiped before the request goes out. If the
        // request fails or the body is not a JSON array, the table stays empty until the next
        // sync.
        final SQLiteDatabase db_login = this.db.getWritableDatabase();
        db_login.execSQL("delete from Login_Table;");
        db_login.execSQL("delete from sqlite_sequence where name='Login_Table';");
        // Creating volley request obj
        RequestQueue MyRequestQueue = Volley.newRequestQueue(this);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Sync_Login_Table_Ulr, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                // The response carries passwords, so only its size is logged
                Log.d("Rs Sync_Login_Table_Ulr res ", "length " + result.length());
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        // Each row also overwrites the static Sr_ID, Sr_Pass and Sr_Login_Access,
                        // so after the loop they hold the last row's values.
                        Sr_ID = obj.getString("SR_ID");
                        Sr_Pass = obj.getString("Password");
                        Sr_Login_Access = obj.getString("User_Access");
                        db.InsertLoginInfo(Sr_ID, Sr_Pass, Sr_Login_Access);
                    }
                    // SR info is requested only after a successful parse, which fixes the order:
                    // login table, then SR info. A parse error here stops the rest of the chain,
                    // including the DPO and base lists.
                    Server_Result_Sync_SR_Info_Table();
                }
                catch(JSONException e){
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<>();
                MyData.put("SR_ID", Login_Sr_ID);
                return MyData;
            }
        };
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        MyRequestQueue.add(MyStringRequest);
    }
    public void Server_Result_Sync_SR_Info_Table() {
        // Creating volley request obj
        RequestQueue MyRequestQueue = Volley.newRequestQueue(this);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Ulr_Sync_SR_Info_Table, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                Log.d("Rs Sync_SR_Info_Table res ", result);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        // Each row is stored both in statics and in preferences. Insert_SR_Info
                        // receives the ID, group, access and mobile. Name, region, order serial
                        // and date go only to preferences.
                        Sr_ID1 = obj.getString("SR_ID");
                        String Get_emp_name = obj.getString("SR_EMP_Name");
                        Group_ID = obj.getString("Group_ID");
                        Mobile = obj.getString("Mobile");
                        Sr_Login_Access = obj.getString("User_Access");
                        order_sl_no = obj.getString("order_sl_no");
                        date = obj.getString("date");
                        String Get_region_id = obj.getString("Region_ID");
                        String Get_region_name = obj.getString("Region_Name");

                        String Get_reg_id = obj.getString("Reg_id");
                        db.Insert_SR_Info(Sr_ID1, Group_ID, Sr_Login_Access, Mobile);
                        SharedPreferences.Editor editor = appData.edit();
                        editor.putString("Send_SR_Group_ID", Group_ID);
                        editor.putString("Send_SR_Mobile", Mobile);
                        editor.putString("Get_last_Sl", order_sl_no);
                        editor.putString("Get_date", date);
                        editor.putString("SR_EMP_Name", Get_emp_name);
                        editor.putString("Reg_id", Get_reg_id);
                        editor.putString("Get_Region_ID", Get_region_id);
                        editor.putString("Get_Region_Name", Get_region_name);
                        // commit runs once per row, so with several rows the preferences end up
                        // holding the last row.
                        editor.commit();
                    }
                    // Clearing here is what stops Get_All_OU from appending onto the previous DPO
                    // entries.
                    Get_SR_DPO_code.clear();
                    Get_SR_DPO_name.clear();
                    // Both requests start at once and fill separate spinners, so their responses
                    // can arrive in either order.
                    Get_All_OU();
                    Server_Result_Base();
                }
                catch(JSONException e){
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<>();
                MyData.put("SR_ID", Login_Sr_ID);
                return MyData;
            }
        };
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        MyRequestQueue.add(MyStringRequest);
    }

    public void GoToMainClass(View view) {
        // Runs before any of the checks below, so it happens even when a check stops navigation.
        SyncUtils.TriggerRefresh();
        try {
            // The checks run in order: a route must be chosen, then a real sub-DPO, then ou_id
            // must be non-empty. If no route was ever selected, send_Route_ID is null, the equals
            // call throws, and the catch below only prints the trace.
            if (send_Route_ID.equals("")) {
                Toast toast = Toast.makeText(getApplicationContext(), "You Have No Route Today !", Toast.LENGTH_LONG);
                View toastView = toast.getView(); // This'll return the default View of the Toast.
                toastView.setBackgroundResource(R.drawable.textinputborder);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
                toast.setView(toastView); //Set the view to our custom view
                toast.show();
                return;
            }
            // Returns false, and so stops here, while the sub-DPO placeholder is selected. In that
            // case it has already opened the list for the user.
            if (!validate_SR_Sub_DPO()) { return; }
            // ou_id is empty after a DPO change until a sub-DPO is chosen, and also when the
            // chosen DPO has no sub-DPOs.
            if(ou_id.equals("")) {
                Toast toast = Toast.makeText(getApplicationContext(), "You Have No Sub-DPO / OU Under This DPO!", Toast.LENGTH_LONG);
                View toastView = toast.getView(); // This'll return the default View of the Toast.
                toastView.setBackgroundResource(R.drawable.textinputborder);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
                toast.setView(toastView); //Set the view to our custom view
                toast.show();
            }
            else {
                 // Only this branch contacts the server and moves to another screen.
                 afterLogin();
            }
        } catch (Exception e) {e.printStackTrace();
        }
    }
//*******************************************Validation Start ***************************************//
    private boolean validate_SR_DPO() {
        // == compares object references. The result is false only when the selected object is the
        // very "Select DPO Name" literal; in that case the DPO list is opened.
        if (spinner_OU.getSelectedItem() == "Select DPO Name") {
            spinner_OU.performClick();
            return false;
        }
        return true;
    }

    private boolean validate_SR_Sub_DPO() {
        // The placeholder added in Server_Result_Sync_Dpo_With_OU_Table is the same literal within
        // this class, and Java interns string literals. So == matches when the placeholder is
        // selected, and the list opens for another pick.
        if (spinner_DPO.getSelectedItem() == "Select Sub DPO Name") {
            spinner_DPO.performClick();
            return false;
        }
        return true;
    }

    public void Server_Result_Sync_Dpo_Table() {
        // A non-cancelable progress dialog blocks touches on the screen while the request runs.
        pDialog_next = new ProgressDialog(this);
        pDialog_next.setMessage("Sending Request..");
        pDialog_next.setIndeterminate(false);
        pDialog_next.setCancelable(false);
        pDialog_next.setCanceledOnTouchOutside(false);
        pDialog_next.show();
        // Creating volley request obj
        RequestQueue MyRequestQueue = Volley.newRequestQueue(this);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Ulr_Sync_Dpo_Table, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                Log.d("Rs Sync_Dpo_Table res ", result);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    if (jsonArray.length()>0) {
                        // The raw response text, not the parsed array, is handed to
                        // db.Sync_Dpo_Table. An empty array writes nothing.
                        db.Sync_Dpo_Table(result);
                    }
                }
                catch(JSONException e){ Log.d("Response Data Status:", e.getLocalizedMessage()); }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<>();
                MyData.put("SR_ID", Login_Sr_ID);
                // ou_id is read when Volley builds the body, so the request uses the sub-DPO
                // selection current at send time.
                MyData.put("ou_id", ou_id);
                return MyData;
            }
        };
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        MyRequestQueue.add(MyStringRequest);
    }

    void Go_Mainactivity() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }
    void Go_attendance() {
        Intent i1 = new Intent(this,Attendance_Status_Fragment_Activity.class);
        startActivity(i1);
    }
    //*******************************************Calender ***************************************//
    public void SET_Day_Name()
    {
        Calendar calendar = Calendar.getInstance();
        Date now = calendar.getTime();
        // Locale.ENGLISH keeps the weekday in English whatever the device language, e.g. "Monday".
        // This string is posted to the server as Day_Name.
        String  day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(now.getTime());
        // Appends without clearing, so the spinner holds one entry per call to SET_Day_Name.
        // onCreate calls it once.
        Day_Name.add(day);
        dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, Day_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDay.setAdapter(dataAdapter);
        spinnerDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override

            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Turns the selected text white. parent.getChildAt(0) may not be a laid-out
                // TextView yet, so any failure is caught and logged.
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                // textView5 mirrors the chosen day.
                TextView t0=(TextView) findViewById(R.id.textView5);
                t0.setText("");
                t0.setText(Day_Name.get(position));
                String send_Day = Day_Name.get(position);
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Day_Name_Send", send_Day);
                editor.commit();
                // The route lists are cleared here because Server_Result_Route appends to them
                // rather than replacing them.
                REt_DayWise_Route_Name_Offline.clear();
                DayWise_Route_ID.clear();
                try {
                    Animation myrotate = AnimationUtils.loadAnimation(getApplication(),R.anim.anim_rotate);
                } catch (Resources.NotFoundException e) {e.printStackTrace();
                }
                // Binding the adapter selects position 0, so this fires once at start and fetches
                // today's routes with no user action.
                Server_Result_Route(send_Day);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }
    public void Server_Result_Route(String send_Day){
        // This dialog is cancelable by the user. On a network error or a parse error the code
        // never dismisses it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        // Creating volley request obj
        RequestQueue MyRequestQueue = Volley.newRequestQueue(this);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Ulr_Get_Route_Name, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                Log.d("Rs Ulr_Get_Route_Name res ", result);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    // A non-empty array appends each row to both lists and rebinds the route
                    // spinner. An empty array clears send_Route_ID so that GoToMainClass stops
                    // with a toast.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            DayWise_Route_ID.add(obj.getString("Route_ID"));
                            REt_DayWise_Route_Name_Offline.add(obj.getString("Route_Name"));
                            SET_Route_Name();
                        }
                        pDialog.dismiss();
                    } else {
                        pDialog.dismiss();
                        send_Route_ID="";
                        DayWise_Route_ID.clear();
                        REt_DayWise_Route_Name_Offline.clear();
                        SET_Route_Name();
                        Toast toast = Toast.makeText(getApplicationContext(), "You Have No Route Today !", Toast.LENGTH_LONG);
                        View toastView = toast.getView(); // This'll return the default View of the Toast.
                        toastView.setBackgroundResource(R.drawable.textinputborder);
                        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
                        toast.setView(toastView); //Set the view to our custom view
                        toast.show();
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<>();
                MyData.put("SR_ID", Login_Sr_ID);
                // Day_Name is the English weekday captured from the day spinner when the request
                // was built.
                MyData.put("Day_Name", send_Day);
                return MyData;
            }
        };
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        MyRequestQueue.add(MyStringRequest);
    }
    public void SET_Route_Name()
    {
        dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, REt_DayWise_Route_Name_Offline);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRoute.setAdapter(dataAdapter);
        spinnerRoute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override

            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#FFFF00"));
                // Both values are read by position from the parallel lists. They are saved under
                // New_send_Route_ID and New_send_Route_Name for later screens.
                send_Route_ID ="";
                send_Route_Name = "";
                send_Route_ID = DayWise_Route_ID.get(position);
                send_Route_Name = REt_DayWise_Route_Name_Offline.get(position);
                SharedPreferences.Editor editor3 = appData.edit();
                editor3.putString("New_send_Route_ID", send_Route_ID);
                editor3.putString("New_send_Route_Name", send_Route_Name);
                editor3.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }
       //For DPO With OU
    public void Server_Result_Sync_Dpo_With_OU_Table(final String DPO_id) {
        // Non-cancelable dialog. It is stored in the same field that afterLogin later dismisses.
        pDialog_next = new ProgressDialog(this);
        pDialog_next.setMessage("Sending Request..");
        pDialog_next.setIndeterminate(false);
        pDialog_next.setCancelable(false);
        pDialog_next.setCanceledOnTouchOutside(false);
        pDialog_next.show();
        // Creating volley request obj
        RequestQueue MyRequestQueue = Volley.newRequestQueue(this);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Get_Dpo_With_OU_Table, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                Log.d("Rs Get_Dpo_With_OU", result);
                try {
                    // Index 0 of all three lists becomes a placeholder whose codes are "0". The
                    // DPO spinner cleared the lists first, so a two-row response yields three
                    // entries: placeholder, row 1, row 2.
                    Get_SR_ou_code.add("0");
                    Get_SR_Sub_DPO_Id.add("0");
                    Get_SR_Sub_DPO_Name.add("Select Sub DPO Name");
                    JSONArray jsonArray = new JSONArray(result);
                    if (jsonArray.length()>0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            Get_SR_ou_code.add(obj.getString("DPO_OU"));
                            Get_SR_Sub_DPO_Id.add(obj.getString("DPO_Id"));
                            Get_SR_Sub_DPO_Name.add(obj.getString("DPO_Name"));
                            SET_SR_ou_code();
                        }
                    }
                    else {
                        // An empty array also removes the placeholder and resets ou_id, DPO_name
                        // and DPO_Id, so GoToMainClass stops at its ou_id check.
                        Get_SR_ou_code.clear();
                        Get_SR_Sub_DPO_Id.clear();
                        Get_SR_Sub_DPO_Name.clear();
                        ou_id = "";
                        DPO_name = "";
                        DPO_Id = "";
                        SET_SR_ou_code();
                        Toast toast = Toast.makeText(getApplicationContext(), "No Sub-DPO / OU Under This DPO !", Toast.LENGTH_LONG);
                        View toastView = toast.getView(); // This'll return the default View of the Toast.
                        toastView.setBackgroundResource(R.drawable.textinputborder);
                        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
                        toast.setView(toastView); //Set the view to our custom view
                        toast.show();
                    }
                    // Runs after either branch. A JSON error skips it, while the error listener
                    // below dismisses the dialog on a network failure.
                    pDialog_next.dismiss();
                }
                catch(JSONException e){
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                pDialog_next.dismiss();
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<>();
                MyData.put("SR_ID", Login_Sr_ID);
                MyData.put("DPO_id", DPO_id);
                return MyData;
            }
        };
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        MyRequestQueue.add(MyStringRequest);
    }


    //For DPO Spinner
    public void SET_SR_ou_code()
    {
        // The sub-DPO spinner shows names. The selected position also picks the OU code and ID
        // from the parallel lists.
        dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, Get_SR_Sub_DPO_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_DPO.setAdapter(dataAdapter);
        spinner_DPO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override

            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                // Depo_Table is emptied and its counter reset on every selection, so it holds at
                // most the single sub-DPO inserted below.
                SQLiteDatabase db = After_Login_Activity.this.db.getWritableDatabase();
                db.execSQL("delete from Depo_Table;");
                db.execSQL("delete from sqlite_sequence where name='Depo_Table';");
                // ou_id_N is saved as empty first and then overwritten with the new value. The
                // final preference always matches the selected position.
                ou_id = "";
                DPO_name = "";
                DPO_Id = "";
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("ou_id_N", ou_id);
                editor.commit();
                DPO_name = Get_SR_Sub_DPO_Name.get(position) ;
                // Selecting the placeholder sets ou_id to "0", which would pass the empty check in
                // GoToMainClass. validate_SR_Sub_DPO catches that case earlier.
                ou_id  = Get_SR_ou_code.get(position);
                DPO_Id  = Get_SR_Sub_DPO_Id.get(position);
                SharedPreferences.Editor editor1 = appData.edit();
                editor1.putString("ou_id_N", ou_id);
                editor1.commit();
                After_Login_Activity.this.db.Insert_Dpo_Table(DPO_Id,DPO_name);
                Log.e("Rs DPO_name","" + DPO_name);
                Log.e("Rs DPO_Id","" + DPO_Id);
                Log.e("Rs Ou ou_id","" + ou_id);

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void SET_SR_DPO_code()
    {
        // The DPO spinner is bound to Get_SR_DPO_name. Choosing an entry requests sub-DPOs using
        // the code at the same position.
        dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, Get_SR_DPO_name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_OU.setAdapter(dataAdapter);
        spinner_OU.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override

            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#FFFF00"));
                // The sub-DPO lists and the static selection are cleared before the request, so
                // its response starts from the placeholder. The block after reading the position
                // repeats the same reset.
                Get_SR_ou_code.clear();
                Get_SR_Sub_DPO_Id.clear();
                Get_SR_Sub_DPO_Name.clear();
                ou_id = "";
                DPO_name = "";
                DPO_Id = "";
                String DPO_NM = Get_SR_DPO_name.get(position);
                String DPO_id_OU  = Get_SR_DPO_code.get(position);
                Get_SR_ou_code.clear();
                Get_SR_Sub_DPO_Id.clear();
                Get_SR_Sub_DPO_Name.clear();
                ou_id = "";
                DPO_name = "";
                DPO_Id = "";
                // Sends the code taken from Get_SR_DPO_code, not the display name.
                Server_Result_Sync_Dpo_With_OU_Table(DPO_id_OU);
                Log.e("Rs DPO DPO_name","" + DPO_NM);
                Log.e("Rs DPO DPO_id","" + DPO_id_OU);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    void finish_action() {
        // Brings up the device home screen in a new task. This activity is not finished.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Confirmation shown on back press. Yes finishes this activity; No only closes the dialog.
     */
    private void  Dialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        finish();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A custom vertical layout with a coloured title and a message replaces the dialog's
        // default content.
        LinearLayout MyLayout = new LinearLayout(this);
        MyLayout.setOrientation(LinearLayout.VERTICAL);
        TextView Mytitle = new TextView(this);
        Mytitle.setText("Alert Box!");
        Mytitle.setGravity(Gravity.CENTER);
        Mytitle.setCompoundDrawablePadding(20);
        Mytitle.setTextColor(Color.parseColor("#FFFFFF"));
        Mytitle.setPadding(20, 10, 10, 10);
        Mytitle.setBackgroundColor(Color.parseColor("#8ec63f"));
        Mytitle.setTextSize(22);
        TextView MyMessage = new TextView(this);
        MyMessage.setTypeface(Typeface.SERIF);
        MyMessage.setText("Are You Want to Logout From FMS!");
        MyMessage.setTextColor(Color.parseColor("#000000"));
        MyMessage.setPadding(20, 20, 20, 20);
        MyMessage.setBackgroundColor(Color.parseColor("#F5F5F5"));
        MyMessage.setTextSize(15);
        MyLayout.addView(Mytitle);
        MyLayout.addView(MyMessage);
        builder.setView(MyLayout);
        // Html.fromHtml renders both button labels in bold.
        builder.setPositiveButton(Html.fromHtml("<b>Yes<b>"), dialogClickListener);
        builder.setNegativeButton(Html.fromHtml("<b>No<b>"), dialogClickListener);
        builder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.exit_menu, menu);
        // Shows the logged-in SR ID as a menu item title and hides the check-out and log-out
        // entries on this screen.
        MenuItem item = menu.findItem(R.id.Sr_ID);
        item.setTitle(Login_Sr_ID);
        MenuItem item1 = menu.findItem(R.id.action_Check_Out);
        item1.setVisible(false);
        MenuItem item2 = menu.findItem(R.id.action_Log_Out);
        item2.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Downloads and decodes a bitmap in doInBackground off the main thread. onPostExecute, which
     * runs on the main thread, sets the result on the ImageView given to the constructor.
     */
    private class DownloadImageWithURLTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;
        public DownloadImageWithURLTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon = null;
            try {
                // Any failure, such as a bad URL, an I/O error or undecodable data, leaves mIcon
                // null. onPostExecute then sets null, which clears the image.
                InputStream in = new java.net.URL(urldisplay).openStream();
                mIcon = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon;
        }
        protected void onPostExecute(Bitmap result) { bmImage.setImageBitmap(result);
        }
    }
    @Override
    public void onBackPressed() {
        // Back press asks for confirmation instead of closing the screen directly.
        Dialog();
    }
}
