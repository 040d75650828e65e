/*
 * Shows the checked-in outlet's details and, on request, pulls that site's prices, promotions,
 * products and MSP data from the server into local SQLite tables before opening the next screen.
 * onCreate copies outlet and site values from the default SharedPreferences into static fields and
 * text views, asks the server for the site's overdue amount, and empties the local sync tables.
 * Go_To_CheckIn_Main starts a chain of POST requests in which each success handler calls the next:
 * prices, item promotion and discount, products, promotion table, MSP data, and finally go(). One
 * shared ProgressDialog field spans the chain; error listeners, the empty-price branch and go()
 * dismiss it.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Activity behind checkin_main_layout; the anonymous Volley request classes below read its fields
 * when they build their POST parameters, so those fields must be filled before a request is
 * queued.
 */
public class CheckIn_Main_Activity extends AppCompatActivity {
    public static TextView tv1, tv2, tv_owner_name, tv_owner_adress, tv3, tv4, tv5, tv6, tv7, tv8, tv9,tv_Vat_TRN,tv10;
    /**
     * Outlet, site and SR values loaded in onCreate from the default SharedPreferences, each
     * defaulting to "" when the key is absent; later requests send them as form parameters.
     */
    public static String DealerName, DealerMobile, GetBase_Name_get, Day_Name_get, Login_Sr_ID_order, Route_ID_get, D_Id, DealerName_get, D_Id_get,
            Check_OGet_Outlet_Id, Check_OGet_OutLet_Name, Check_OGet_Outlet_Mobile, Outlet_owner_name, Check_site_address, Outlet_Region_Code, Outlet_Zone_Code, Outlet_Site_Code,
            Check_OGet_Outlet_Chanel, Check_OGet_Outlet_Sub_Chanel, Site_Payment_Type, Site_Limit, Site_Balance, Site_Discount_ID, ou_id, Get_MSP_ID, Site_VAT_TRN,Site_Over_Due_Amount;
    Button button_add_Item, button_check_foc;
    SharedPreferences appData;
    public static EditText D_Percent, D_Amount;
    public static ImageView imageView, label_tv;
    PhotoViewAttacher mAttacher;
    public static int counter;
    public static String order_sl_no;
    SQLIteDatabase_LocalDB db;
    RelativeLayout productImageLayout;
    public static EditText edt_carton,edt_quantity;
    public static String Code, ProductName, P_Price, P_Quantity, P_Discount, GetP_Name;
    String Item_Name;
    String img;
    /**
     * Single progress dialog shared across requests; Get_Site_credit_over_due and
     * Sync_t_prices_detail each replace it, and every later step dismisses whichever instance is
     * current.
     */
    private ProgressDialog pDialog;
    private String Ulr_Get_BaseWise_DealerInfo = Config.web_app + "BaseWise_DealerInfo.php";
    /**
     * Endpoints of the sync chain and the overdue lookup, each built by appending a script name to
     * Config.web_app.
     */
    String Ulr_Sync_t_prices_detail = Config.web_app + "Sync_t_prices_detail_New.php",
            Ulr_Site_credit_over_due=Config.web_app+"Get_Site_credit_over_due_TEST.php",Ulr_Sync_Item_Promotion_AND_DF_Discount_Program = Config.web_app + "Sync_Item_Promotion_AND_DF_Discount_Program.php", Ulr_Sync_Products_NewLy_Locally = Config.web_app + "Sync_Products_NewLy_Locally_1.php",
            Ulr_Sync_T_Promotion_Table = Config.web_app + "Sync_T_Promotion_Table.php", Ulr_Get_MSP_ID = Config.web_app + "Get_MSP_ID.php";
    String avail;
    Bitmap theImage;
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    int mode = NONE;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDist = 1f;
    ArrayAdapter dataAdapter;
    public static String Item_category, Item_Factor, P_Id, Item_GST,Price;
    public ArrayList<String> BaseWise_Dealer_name = new ArrayList<>();
    public ArrayList<String> Dealer_Mobile = new ArrayList<>();
    public ArrayList<String> Array_Damage_Reason = new ArrayList<>();
    public ArrayList<String> Array_Damage_Reason_ID = new ArrayList<>();
    public static ArrayList<String> Dealer_ID = new ArrayList<>();

    public static Set<String> set = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkin_main_layout);
        // Views are bound before the try block below writes the stored outlet values into them;
        // tv10 is filled later by the overdue response.
        tv1 = (TextView) findViewById(R.id.tv_Out_Id_1);
        tv2 = (TextView) findViewById(R.id.tv_Out_name1);
        tv_owner_name = (TextView) findViewById(R.id.tv_owner_name);
        tv_owner_adress = (TextView) findViewById(R.id.tv_owner_adress);
        tv3 = (TextView) findViewById(R.id.tv_Out_mobile1);
        tv4 = (TextView) findViewById(R.id.tv_Chanel);
        tv5 = (TextView) findViewById(R.id.tv_Sub_Chanel);
        tv6 = (TextView) findViewById(R.id.TV_payment_type);
        tv7 = (TextView) findViewById(R.id.tv_Credit_Limit);
        tv8 = (TextView) findViewById(R.id.tv_Balance);
        tv9 = (TextView) findViewById(R.id.tv_avail);
        tv10= (TextView) findViewById(R.id.textView_Overdue);
        tv_Vat_TRN = (TextView) findViewById(R.id.tv_Vat_TRN);
        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        // Organisation id read from key "ou_id_N"; every request here except the promotion-table
        // one sends it as "ou_id".
        ou_id = appData.getString("ou_id_N","");
        Site_VAT_TRN = appData.getString("Site_VAT_TRN","");
        Log.e("Rs ou_id:",ou_id);
        Log.e("Rs VAT_tRN ADAPTER",Site_VAT_TRN);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Sihir > Product Details");
        setSupportActionBar(toolbar);
        // The toolbar's up arrow simply finishes this activity, returning to whatever screen
        // started it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            SharedPreferences.Editor editor = appData.edit();
            editor.putString("Get_last_Sl", "");
            editor.putString("Get_date", "");
            //SR Detail
            D_Id = "";
            DealerName = "";
            DealerMobile = "";
            Site_VAT_TRN="";

            GetBase_Name_get = appData.getString("Base_Name_Send", "");
            Day_Name_get = appData.getString("Day_Name_Send", "");
            Login_Sr_ID_order = appData.getString("SR_ID", "");
            Route_ID_get = appData.getString("New_send_Route_ID", "");
            D_Id_get = appData.getString("D_ID_Send", "");

            DealerName_get = appData.getString("D_Name_Send", "");
            //Store Location
            Check_OGet_Outlet_Id = appData.getString("Check_OutLet_Id", "");
            Check_OGet_OutLet_Name = appData.getString("Check_Outlet_name_Only", "");
            Outlet_owner_name = appData.getString("Outlet_owner_name", "");
            // Outelt Info
            Check_OGet_Outlet_Mobile = appData.getString("Check_outlet_mobile", "");
            Check_site_address = appData.getString("Check_site_address", "");
            Outlet_Region_Code = appData.getString("Outlet_Region_Code", "");
            Outlet_Zone_Code = appData.getString("Outlet_Zone_Code", "");
            Outlet_Site_Code = appData.getString("Outlet_Site_Code", "");
            Check_OGet_Outlet_Chanel = appData.getString("Outlet_Chanel", "");
            Check_OGet_Outlet_Sub_Chanel = appData.getString("Outlet_Sub_Channel", "");

            //Site Information
            Site_Payment_Type = appData.getString("Put_Site_Payment_Type", "");
            Site_Limit = appData.getString("Site_Limit", "");
            Site_Balance = appData.getString("Site_Balance", "");
            avail = appData.getString("avail", "");
            Site_Discount_ID = appData.getString("Site_Discount_ID", "");
            // Second read of Site_VAT_TRN after it was blanked above; this value is what the VAT
            // view shows, prefixed with a colon.
            Site_VAT_TRN = appData.getString("Site_VAT_TRN", "");

            tv1.setText(Check_OGet_Outlet_Id);
            tv2.setText(Check_OGet_OutLet_Name);
            tv3.setText(Check_OGet_Outlet_Mobile);
            tv4.setText(Check_OGet_Outlet_Chanel);
            tv5.setText(Check_OGet_Outlet_Sub_Chanel);
            tv6.setText(Site_Payment_Type);
            tv7.setText(Site_Limit);
            tv8.setText(Site_Balance);
            tv9.setText(avail);
            tv_Vat_TRN.setText(":"+Site_VAT_TRN);
            tv_owner_name.setText(Outlet_owner_name);
            tv_owner_adress.setText(Check_site_address);
            tv_owner_name.setTypeface(Typeface.DEFAULT_BOLD);
            // Queued asynchronously, so the table deletes below run before its response arrives on
            // the main thread.
            Get_Site_credit_over_due();
            // The sync steps only insert when a response has rows, so these deletes are what leave
            // a table empty for a site whose response is empty, instead of holding rows from the
            // previous outlet.
            SQLiteDatabase dbase = db.getWritableDatabase();
            dbase.execSQL("delete from Sync_t_prices_detail;");
            // Removing the table's row from sqlite_sequence resets its AUTOINCREMENT counter, so
            // ids of newly inserted rows start again from 1.
            dbase.execSQL("delete from sqlite_sequence where name='Sync_t_prices_detail';");

            dbase.execSQL("delete from Sync_Product_Info_Table;"); //DELETE Old data
            dbase.execSQL("delete from sqlite_sequence where name='Sync_Product_Info_Table';"); //DELETE RowId
            dbase.execSQL("delete from Sync_Item_Promo_Df_Discount_Locally;"); //DELETE old data
            dbase.execSQL("delete from sqlite_sequence where name='Sync_Item_Promo_Df_Discount_Locally';"); //DELETE RowId

            dbase.execSQL("delete from Sync_T_Promotion_Table;"); //DELETE Old data
            dbase.execSQL("delete from sqlite_sequence where name='Sync_T_Promotion_Table';"); //DELETE RowId
            dbase.execSQL("delete from MSP_Item_MSP_Locally_New;"); //DELETE old data
            dbase.execSQL("delete from sqlite_sequence where name='MSP_Item_MSP_Locally_New';"); //DELETE RowId
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("Site_Payment_Type", Site_Payment_Type + "," + Site_Limit + "," + Site_Balance);
    }
    /**
     * Posts SR id, site code and ou_id, shows the shared progress dialog while waiting, then
     * writes the overdue amount into tv10 and stores it under preference key
     * "Site_Over_Due_Amount".
     */
    public void Get_Site_credit_over_due() {
        pDialog = new ProgressDialog(CheckIn_Main_Activity.this);
        pDialog.setMessage("Sending Request....Wait...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        // A new request queue is created per call, as in every request method of this class.
        RequestQueue requestQueue = Volley.newRequestQueue(CheckIn_Main_Activity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Ulr_Site_credit_over_due, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Site_credit_over_due", response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    if (jsonArray.length()> 0) {
                        // Each element overwrites the amount, so with several objects only the
                        // last one's value is shown and stored.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Site_Over_Due_Amount = jsonObject.getString("Site_Over_Due_Amount");

                        }
                        // Example: "0" or "" is shown as is in the default colour; "150" becomes
                        // "Over Due: 150 AED" in red.
                        if (Site_Over_Due_Amount.isEmpty() || Site_Over_Due_Amount.equals("0")) {
                            tv10.setText(Site_Over_Due_Amount);
                        }
                        else {
                            tv10.setText("Over Due: " + Site_Over_Due_Amount + " AED");
                            tv10.setTextColor(Color.RED);
                        }
                        // commit writes synchronously, so the amount is in preferences before the
                        // handler returns.
                        SharedPreferences.Editor editor = appData.edit();
                        editor.putString("Site_Over_Due_Amount", Site_Over_Due_Amount);
                        editor.commit();
                        Log.d("Rs Site_Over_Due", ">>>");
                    }
                    // The progress dialog is closed once the response has been handled. An
                    // empty array skips the display and the store but still reaches this line.
                    pDialog.dismiss();
                } catch (JSONException e) {
                    // A response that is not a JSON array lands here; the dialog is closed and a
                    // toast reports the failure.
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                    pDialog.dismiss();
                    Toast.makeText(CheckIn_Main_Activity.this, "Could not load over due amount", Toast.LENGTH_LONG).show();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                pDialog.dismiss();
                Toast.makeText(CheckIn_Main_Activity.this, "Could not load over due amount", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("SR_ID", Login_Sr_ID_order);
                params.put("Customer_Site", Outlet_Site_Code);
                params.put("ou_id", ou_id);
                return params;
            }
        };
        // 35000 ms initial timeout, one retry and multiplier 1.0: Volley adds timeout times
        // multiplier, so the retry waits 35000 + 35000 = 70000 ms; the same policy is used by
        // every request here.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(35000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }
    /**
     * Takes a View, the signature of a click handler, and starts the sync chain at its first step,
     * the price request.
     */
    public void Go_To_CheckIn_Main(View view) {
        Sync_t_prices_detail();
    }

    /**
     * Fourth step of the chain: stores the site's promotion rows when the array is non-empty, then
     * always moves on to the MSP request.
     */
    public void Server_Result_Sync_T_Promotion_Table() {
        RequestQueue requestQueue = Volley.newRequestQueue(CheckIn_Main_Activity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Ulr_Sync_T_Promotion_Table, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Sync_T_Promotion_Tab", response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    Log.d("Rs Sync_T_Promotion jsonArray", "" + jsonArray.length());
                    if (jsonArray.length() > 0) {
                        db.Sync_T_Promotion_Table(response);
                    }
                    Server_Result_Get_MSP_ID();
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                pDialog.dismiss();
                Toast.makeText(CheckIn_Main_Activity.this, "Price sync failed, please try again", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Only the outlet id is sent, under "Site_Code"; no SR id or ou_id.
                params.put("Site_Code", Check_OGet_Outlet_Id);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(35000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Fifth and last network step: blanks Get_MSP_ID, stores MSP rows when present, otherwise
     * writes "" to preference "Site_Get_MSP_ID", and in both cases calls go().
     */
    public void Server_Result_Get_MSP_ID() {
        Get_MSP_ID = "";
        RequestQueue requestQueue = Volley.newRequestQueue(CheckIn_Main_Activity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Ulr_Get_MSP_ID, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Get_MSP_ID", response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    Log.d("Rs Get_MSP_ID jsonArray", "" + jsonArray.length());
                    // An empty array is a normal outcome here, not an error; it only clears the
                    // stored MSP id before navigation continues.
                    if (jsonArray.length() > 0) {
                        db.Sync_MSP_Item_MSP_Locally(response);
                    } else {
                        SharedPreferences.Editor editor = appData.edit();
                        editor.putString("Site_Get_MSP_ID", "");
                        editor.commit();
                    }
                    go();
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                pDialog.dismiss();
                Toast.makeText(CheckIn_Main_Activity.this, "Price sync failed, please try again", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("SR_ID", Login_Sr_ID_order);
                params.put("Site_Code", Check_OGet_Outlet_Id);
                params.put("ou_id", ou_id);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(35000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Second step: stores item promotion and discount rows when the array is non-empty, then
     * always calls the product sync.
     */
    public void Server_Result_Sync_Item_Promotion_AND_DF_Discount_Program() {
        RequestQueue requestQueue = Volley.newRequestQueue(CheckIn_Main_Activity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Ulr_Sync_Item_Promotion_AND_DF_Discount_Program, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Sync_Item_Promotion_AND_DF_Discount_Program", response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    Log.d("Rs Sync_Item_Pro_DF:", "" + jsonArray.length());
                    if (jsonArray.length() > 0) {
                        //Insert Data Start
                        db.Sync_Item_Promo_Df_Discount_Locally(response);
                    }
                    Server_Result_Sync_Products_NewLy_Locally();
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                pDialog.dismiss();
                Toast.makeText(CheckIn_Main_Activity.this, "Price sync failed, please try again", Toast.LENGTH_LONG).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("SR_ID", Login_Sr_ID_order);
                params.put("Customer_Site", Check_OGet_Outlet_Id);
                // Site_Discount_ID comes from preferences; an absent key sends "".
                params.put("Site_Discount_ID", Site_Discount_ID);
                params.put("ou_id", ou_id);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(35000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * First step of the chain, started by Go_To_CheckIn_Main; it shows the progress dialog that
     * the later steps and go() dismiss.
     */
    public void Sync_t_prices_detail() {
        Log.d("Rs Sync_t_prices res ", Ulr_Sync_t_prices_detail);
        pDialog = new ProgressDialog(CheckIn_Main_Activity.this);
        pDialog.setMessage("Sending Request....Wait...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        RequestQueue requestQueue = Volley.newRequestQueue(CheckIn_Main_Activity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Ulr_Sync_t_prices_detail, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Sync_t_prices res ", response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    Log.d("Rs Sync_t_prices:", "" + jsonArray.length());
                    // Prices decide whether the chain continues: a non-empty array is stored and
                    // the promotion step runs, while an empty one ends the chain here with the
                    // dialog closed and the no-price-list notice shown.
                    if (jsonArray.length() > 0) {
                        //Insert Data Start
                        db.Insert_Sync_t_prices_detail(response);
                        Server_Result_Sync_Item_Promotion_AND_DF_Discount_Program();
                    }else {
                        pDialog.dismiss();
                        Log.d("Rs Sync_t_prices ", "NULL");
                        Customer_Price_Dialog();
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                pDialog.dismiss();
                Toast.makeText(CheckIn_Main_Activity.this, "Price sync failed, please try again", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("SR_ID", Login_Sr_ID_order);
                // Channel, site, zone and region codes are all sent so the server can select the
                // price list for this customer.
                params.put("Customer_Channel", Check_OGet_Outlet_Chanel);
                params.put("Customer_Site", Outlet_Site_Code);
                params.put("Customer_Zone_ID", Outlet_Zone_Code);
                params.put("Customer_Region_ID", Outlet_Region_Code);
                params.put("ou_id", ou_id);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(35000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Third step: stores product rows when present and always proceeds to the promotion-table
     * request.
     */
    public void Server_Result_Sync_Products_NewLy_Locally() {
        Log.d("Rs SyncProducts_Locally", Ulr_Sync_Products_NewLy_Locally);
        RequestQueue requestQueue = Volley.newRequestQueue(CheckIn_Main_Activity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Ulr_Sync_Products_NewLy_Locally, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs SyncProducts_Locally", response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    Log.d("Rs jsonArray:", "" + jsonArray.length());
                    if (jsonArray.length() > 0) {

                        //Insert Data Start
                        db.Sync_Products_NewLy_Locally(response);
                    }

                    Server_Result_Sync_T_Promotion_Table();
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                pDialog.dismiss();
                Toast.makeText(CheckIn_Main_Activity.this, "Price sync failed, please try again", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("SR_ID", Login_Sr_ID_order);
                params.put("Customer_Site", Check_OGet_Outlet_Id);
                params.put("ou_id", ou_id);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(35000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Notice shown when the price request returns an empty array; the user stays on this screen,
     * and pressing the sync button again restarts the chain from prices.
     */
    public void Customer_Price_Dialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

            // The OK handler does nothing; AlertDialog itself closes the dialog when the button is
            // pressed.
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };
        // A custom view replaces the standard title and message: a coloured header line above a
        // grey message line, stacked vertically.
        AlertDialog.Builder builder = new AlertDialog.Builder(CheckIn_Main_Activity.this);
        LinearLayout linearLayout = new LinearLayout(CheckIn_Main_Activity.this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(this);
        tv.setText("Customer Don't have Price List!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(10, 10, 10, 10);
        tv.setBackgroundColor(Color.parseColor("#f26522"));
        tv.setTextSize(18);

        TextView txt = new TextView(this);
        txt.setTypeface(Typeface.SERIF);
        txt.setText("Please Contact Back office for Price List");
        txt.setTextColor(Color.parseColor("#000000"));
        txt.setPadding(20, 20, 20, 20);
        txt.setBackgroundColor(Color.parseColor("#F5F5F5"));
        txt.setTextSize(15);

        linearLayout.addView(tv);
        linearLayout.addView(txt);
        builder.setView(linearLayout);
        builder.setPositiveButton(
                Html.fromHtml("<b>Ok<b>"), dialogClickListener);

        builder.show();


    }

    /**
     * End of the chain: clears "Send_Order_upload_Signal", opens
     * Structure_Menu_Button_Picture_Activity with the outlet id and name as extras, and finishes
     * this activity so back does not return here.
     */
    void go() {
        SharedPreferences.Editor editor = appData.edit();
        editor.putString("Send_Order_upload_Signal", "");
        editor.commit();
        Intent intent = new Intent(CheckIn_Main_Activity.this, Structure_Menu_Button_Picture_Activity.class);
        intent.putExtra("send_Check_OutLet_Id", Check_OGet_Outlet_Id);
        intent.putExtra("send_Check_Outlet_name_Only", Check_OGet_OutLet_Name);
        startActivity(intent);
        // The dialog is dismissed only after the next activity is started, so it stays visible
        // until navigation begins.
        pDialog.dismiss();
        finish();
    }

    /**
     * Logout confirmation: Yes finishes this activity, No just closes the dialog.
     */
    private void Dialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // which holds the button constant that AlertDialog passes to the shared listener,
                // letting one listener serve both buttons.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(this);
        tv.setText("Alert Box!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(20, 10, 10, 10);
        tv.setBackgroundColor(Color.parseColor("#8ec63f"));
        tv.setTextSize(22);

        TextView txt = new TextView(this);
        txt.setTypeface(Typeface.SERIF);
        txt.setText("Are You Want to Logout From Sihir!");
        txt.setTextColor(Color.parseColor("#000000"));
        txt.setPadding(20, 20, 20, 20);
        txt.setBackgroundColor(Color.parseColor("#F5F5F5"));
        txt.setTextSize(15);

        linearLayout.addView(tv);
        linearLayout.addView(txt);
        builder.setView(linearLayout);
        builder.setPositiveButton(
                Html.fromHtml("<b>Yes<b>"), dialogClickListener);
        builder.setNegativeButton(
                Html.fromHtml("<b>No<b>"), dialogClickListener);

        builder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.exit_menu, menu);
        MenuItem item = menu.findItem(R.id.Sr_ID);
        item.setTitle(Login_Sr_ID_order);
        menu.findItem(R.id.action_Check_Out).setVisible(false);
        menu.findItem(R.id.action_Log_Out).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

}
