/*
 * Shows the outlets assigned to the signed-in sales representative and lets the user narrow them
 * with a search done on the server. onCreate reads the rep, route and ou_id values from default
 * shared preferences into static fields, empties a local price table, and calls
 * Server_Result_OutLet, which POSTs those values to a PHP endpoint with Volley. Each response is a
 * JSON array whose objects are split field by field into one ArrayList per field, all sharing one
 * index per outlet, and these lists are handed to Check_Outlet_Adapter for the ListView.
 * Submitting the menu's SearchView queries a second endpoint, and closing it calls
 * Server_Result_OutletList to reload the full list; every load starts from emptied lists. When
 * parsing stops partway, trimOutletLists cuts the lists back to the last complete row.
 */
package com.alrifen;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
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
 * All state is held in fields that the response callbacks append to, so the order of calls
 * matters: the lists must be emptied before a request is queued, and are read by the adapter after
 * the callback fills them.
 */
public class Check_Outlet_Activity extends AppCompatActivity {
    public static Button btn_order;
    public static Toolbar toolbar;
    private static ListView LV_Outlet_list;
    SharedPreferences appData;
    private ProgressDialog pDialog;
    /**
     * Full-list endpoint: Server_Result_OutLet and Server_Result_OutletList both POST to it with
     * SR_ID, Route_ID and ou_id.
     */
    String Get_SR_Outlet = Config.web_app + "Get_OutLet_All_Details1_TEST.php";
    /**
     * Search endpoint, used only from onQueryTextSubmit; it receives the same three parameters
     * plus Search_Text.
     */
    String Get_SR_Outlet_Search = Config.web_app + "Get_OutLet_All_Details_Search.php";
    ProgressBar progressBar;
    Check_Outlet_Adapter gridViewAdapter;
    /**
     * Row data is kept as parallel lists: position i in each list below belongs to the same
     * outlet, because every handler appends one value to each list per JSON object in the same
     * order. Code that adds to or removes from one list must do the same to the others, or the
     * rows shift out of line; trimOutletLists restores equal lengths after a partial parse.
     */
    public ArrayList<String> OutLet_ID = new ArrayList<>();
    public ArrayList<String> DealerWise_Outlet_name = new ArrayList<>();
    public ArrayList<String> DealerWise_Outlet_name_Only = new ArrayList<>();
    public ArrayList<String> DealerWise_Outlet_name_Src = new ArrayList<>();
    public ArrayList<String> Outlet_Owner_Name = new ArrayList<>();
    public ArrayList<String> Outlet_Mobile = new ArrayList<>();
    public ArrayList<String> Site_Address = new ArrayList<>();
    public ArrayList<String> Outlet_Region_Code = new ArrayList<>();
    public ArrayList<String> Outlet_Zone_Code = new ArrayList<>();
    public ArrayList<String> Outlet_Base_Code = new ArrayList<>();
    public ArrayList<String> Site_due_amount = new ArrayList<>();
    public ArrayList<String> Site_order_amount = new ArrayList<>();
    public ArrayList<String> Outlet_Site_ID = new ArrayList<>();
    public ArrayList<String> Outlet_Channel = new ArrayList<>();
    public ArrayList<String> Outlet_Sub_Channel = new ArrayList<>();
    public ArrayList<String> Site_Payment_Type = new ArrayList<>();
    public ArrayList<String> Site_Limit = new ArrayList<>();
    public ArrayList<String> Site_Balance = new ArrayList<>();
    public ArrayList<String> Site_Order_Expire_Day = new ArrayList<>();
    public ArrayList<String> Site_Discount_ID = new ArrayList<>();
    public ArrayList<String> avail = new ArrayList<>();
    public ArrayList<String> VAT_TRN = new ArrayList<>();
    public static TextView prices;
    public static String Day_Name_get;
    /**
     * SR_ID and ou_id here, together with get_send_Route_ID below, are set from shared preferences
     * in onCreate and read by every getParams override. Because they are static, all instances of
     * this activity share them, and they keep their values after the activity finishes.
     */
    public static String SR_ID, ou_id, SR_Group_ID;
    /**
     * Reassigned by each response handler before its loop, so it always holds the most recently
     * parsed response.
     */
    public static JSONArray jsonArray;
    public static String get_send_Route_ID, User_name, Total_price;
    SQLIteDatabase_LocalDB db;
    int sum = 0;
    public static int price;
    ArrayList<String> resList = new ArrayList<String>();

    /**
     * A back press is consumed and does nothing, so the user leaves this screen through the
     * toolbar's navigation arrow, whose listener calls finish().
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_outlet_layout);
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        LV_Outlet_list = findViewById(R.id.list);
        try {
            // The route ID is emptied first. If a preference read before its own assignment
            // throws, the request sends an empty Route_ID rather than the value left by an earlier
            // instance.
            get_send_Route_ID = "";
            // Each getString falls back to an empty string when the key is absent, so the requests
            // then post empty parameters instead of failing here.
            SR_Group_ID = appData.getString("Send_SR_Group_ID", "");
            SR_ID = appData.getString("SR_ID", "");
            Day_Name_get = appData.getString("Day_Name_Send", "");
            get_send_Route_ID = appData.getString("New_send_Route_ID", "");
            ou_id = appData.getString("ou_id_N", "");
            Log.e("Rs  Ou ID", "" + ou_id);
            //................ Sync_t_prices_detail  .................................

            SQLiteDatabase NoOfItem_T = db.getWritableDatabase();
            // Empties the local price table every time this screen is created.
            NoOfItem_T.execSQL("delete from Sync_t_prices_detail;");
            // Deleting the table's entry in sqlite_sequence resets the AUTOINCREMENT counter that
            // SQLite keeps for it, so ids of rows inserted later start over instead of continuing
            // past the deleted rows.
            NoOfItem_T.execSQL("delete from sqlite_sequence where name='Sync_t_prices_detail';");

        } catch (Exception e) {
            // Failures while reading preferences or wiping the table are only printed; the method
            // still builds the toolbar and requests the outlets.
            e.printStackTrace();
        }


        // Declared locally, so this method does not assign the static toolbar field.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_people_around);
        toolbar.setTitle("Sihir >Check Outlet Activity");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        try {
            // The lists are emptied before the first load so that entry i of every list comes from
            // the i-th object of the response.
            OutLet_ID.clear();
            DealerWise_Outlet_name_Only.clear();
            DealerWise_Outlet_name.clear();
            Outlet_Owner_Name.clear();
            Outlet_Mobile.clear();
            Site_Address.clear();
            Outlet_Region_Code.clear();
            Outlet_Zone_Code.clear();

            Outlet_Site_ID.clear();
            Outlet_Channel.clear();
            Outlet_Sub_Channel.clear();
            Outlet_Base_Code.clear();
            Site_Payment_Type.clear();
            Site_Limit.clear();
            Site_Balance.clear();
            Site_Order_Expire_Day.clear();
            Site_Discount_ID.clear();
            avail.clear();
            VAT_TRN.clear();

            // This only queues the request. The lists fill later, on the main thread, when Volley
            // calls the response listener.
            Server_Result_OutLet();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Loads every outlet for the rep and route without clearing anything first. Callers must empty
     * the parallel lists beforehand, as onCreate does; otherwise the new rows are appended after
     * the old ones.
     */
    public void Server_Result_OutLet() {
        pDialog = new ProgressDialog(Check_Outlet_Activity.this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        // Because the dialog can be cancelled, the user can dismiss it, but that does not cancel
        // the queued request, and the list still fills when the response arrives.
        pDialog.setCancelable(true);
        pDialog.show();
        RequestQueue queue = Volley.newRequestQueue(Check_Outlet_Activity.this);
        StringRequest postRequest = new StringRequest(Request.Method.POST, Get_SR_Outlet,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs Get_SR_Outlet res ", response);
                        try {

                            // The response must be a JSON array of objects. Anything else throws
                            // JSONException, which is logged and closes the dialog.
                            jsonArray = new JSONArray(response);
                            // For each object, one value is appended to each list in a fixed
                            // order. getString throws JSONException on a missing key, which stops
                            // the loop between two lists and leaves the earlier lists one entry
                            // longer than the later ones.
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jsonObj = jsonArray.getJSONObject(j);
                                OutLet_ID.add(jsonObj.getString("Outlet_ID"));
                                DealerWise_Outlet_name.add(jsonObj.getString("Outlet_Name"));
                                DealerWise_Outlet_name_Only.add(jsonObj.getString("Outlet_Name_Only"));
                                Outlet_Owner_Name.add(jsonObj.getString("Outlet_Owner_Name"));
                                Outlet_Mobile.add(jsonObj.getString("Outlet_Mobile_No"));
                                Site_Address.add(jsonObj.getString("Site_Address"));
                                Outlet_Region_Code.add(jsonObj.getString("Region_Code"));
                                Outlet_Zone_Code.add(jsonObj.getString("Zone_Code"));

                                Outlet_Site_ID.add(jsonObj.getString("Site_ID"));
                                Site_Payment_Type.add(jsonObj.getString("Site_Payment_Type"));
                                Outlet_Channel.add(jsonObj.getString("Channel"));
                                Outlet_Sub_Channel.add(jsonObj.getString("Sub_Channel"));
                                Outlet_Base_Code.add(jsonObj.getString("Base_ID"));
                                Site_Limit.add(jsonObj.getString("Site_Limit"));
                                Site_Balance.add(jsonObj.getString("Site_Balance"));
                                Site_Order_Expire_Day.add(jsonObj.getString("Site_Order_Expire_Day"));
                                Site_Discount_ID.add(jsonObj.getString("Site_Discount_ID"));
                                avail.add(jsonObj.getString("avail"));
                                VAT_TRN.add(jsonObj.getString("VAT_TRN"));
                                // A fresh adapter over the same list objects is set on each
                                // iteration, so after the loop the ListView shows every row. If
                                // the array is empty, no adapter is set and the ListView keeps
                                // whatever it had, which is nothing on the first load.
                                gridViewAdapter = new Check_Outlet_Adapter(Check_Outlet_Activity.this, OutLet_ID, DealerWise_Outlet_name, DealerWise_Outlet_name_Only, Outlet_Owner_Name, Outlet_Mobile, Site_Address, Outlet_Region_Code, Outlet_Zone_Code, Outlet_Site_ID, Outlet_Channel, Outlet_Sub_Channel, Site_Payment_Type, Site_Limit, Site_Balance, Site_Order_Expire_Day, Outlet_Base_Code, Site_Discount_ID, avail, VAT_TRN);
                                LV_Outlet_list.setAdapter(gridViewAdapter);
                            }


                            pDialog.dismiss();


                        } catch (JSONException error) {
                            Log.d("Response Data Status:", error.getLocalizedMessage());
                            // Worked case: if the third object lacks Site_ID, the eight lists
                            // filled before that key hold 3 entries and the rest hold 2. Trimming
                            // cuts every list to 2, matching the two complete rows.
                            trimOutletLists();
                            pDialog.dismiss();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Called on a network failure, a timeout after retries, or an error status. The
                // lists stay as they were when the request was queued, which after a reset means
                // an empty screen plus this toast.
                Log.d("login_error", error.toString());
                pDialog.dismiss();
                Toast.makeText(Check_Outlet_Activity.this, "Could not load outlets. Please try again.", Toast.LENGTH_LONG).show();


            }
        }
        ) {
            // Volley sends these pairs as a form-encoded POST body, and reads the static values
            // only when the request is actually sent.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("SR_ID", SR_ID);
                params.put("Route_ID", get_send_Route_ID);
                params.put("ou_id", ou_id);

                return params;
            }
        };
        // Time out
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request set up above waits 35000 ms per attempt. With Volley's default retry count
        // and backoff, it can be sent again after a timeout, so the server may receive the same
        // POST twice.
        queue.add(postRequest);
    }




    /**
     * Runs when the system builds the options menu, after onCreate has set SR_ID, which is shown
     * as a menu title. Check-out and log-out are hidden, and a Search item is added whose action
     * view is a SearchView wired to the server search.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.exit_menu, menu);
        menu.findItem(R.id.Sr_ID).setTitle(SR_ID);
        menu.findItem(R.id.action_Check_Out).setVisible(false);
        menu.findItem(R.id.action_Log_Out).setVisible(false);
        MenuItem item1 = menu.add("Search");
        item1.setIcon(R.drawable.sr);
        item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        SearchView searchView3 = new SearchView(this);
        // The SearchView's inner text field is looked up by its framework resource name, resolved
        // at run time with getIdentifier, so that its hint and colours can be set.
        TextView searchText3 = (TextView) searchView3.findViewById(searchView3.getContext().getResources().getIdentifier("android:id/search_src_text", null, null));
        searchText3.setHint("Search Site Name ...");
        searchText3.setHintTextColor(getResources().getColor(R.color.robi));
        searchText3.setTextColor(getResources().getColor(R.color.white));
        // A search runs only on submit; onQueryTextChange below ignores typing.
        searchView3.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Every list is cleared and the adapter is detached before the request. Old rows
                // disappear at once, and the search results start at index 0 in every list.
                DealerWise_Outlet_name.clear();
                OutLet_ID.clear();
                DealerWise_Outlet_name_Only.clear();
                DealerWise_Outlet_name_Src.clear();
                Outlet_Owner_Name.clear();
                Outlet_Mobile.clear();
                Site_Address.clear();
                Outlet_Region_Code.clear();
                Outlet_Zone_Code.clear();

                Outlet_Site_ID.clear();
                Outlet_Channel.clear();
                Outlet_Sub_Channel.clear();
                Outlet_Base_Code.clear();
                Site_Payment_Type.clear();
                Site_Limit.clear();
                Site_Balance.clear();
                Site_Order_Expire_Day.clear();
                Site_Discount_ID.clear();
                avail.clear();
                VAT_TRN.clear();
                LV_Outlet_list.setAdapter(null);
                pDialog = new ProgressDialog(Check_Outlet_Activity.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
                RequestQueue queue = Volley.newRequestQueue(Check_Outlet_Activity.this);
                StringRequest postRequest = new StringRequest(Request.Method.POST, Get_SR_Outlet_Search,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.d("Rs Get_SR_Outlet_Search", response);
                                try {


                                    // The same per-object parsing as the full load; a missing key
                                    // is handled by the catch below.
                                    jsonArray = new JSONArray(response);
                                    // An empty array is a valid no-match answer. Nothing is added,
                                    // the ListView stays empty because its adapter was detached,
                                    // and a centred toast names the query instead.
                                    if (jsonArray.length() > 0) {
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            JSONObject jsonObj = jsonArray.getJSONObject(j);
                                            OutLet_ID.add(jsonObj.getString("Outlet_ID"));
                                            DealerWise_Outlet_name.add(jsonObj.getString("Outlet_Name"));
                                            DealerWise_Outlet_name_Only.add(jsonObj.getString("Outlet_Name_Only"));
                                            Outlet_Owner_Name.add(jsonObj.getString("Outlet_Owner_Name"));
                                            Outlet_Mobile.add(jsonObj.getString("Outlet_Mobile_No"));
                                            Site_Address.add(jsonObj.getString("Site_Address"));
                                            Outlet_Region_Code.add(jsonObj.getString("Region_Code"));
                                            Outlet_Zone_Code.add(jsonObj.getString("Zone_Code"));

                                            Outlet_Site_ID.add(jsonObj.getString("Site_ID"));
                                            Site_Payment_Type.add(jsonObj.getString("Site_Payment_Type"));
                                            Outlet_Channel.add(jsonObj.getString("Channel"));
                                            Outlet_Sub_Channel.add(jsonObj.getString("Sub_Channel"));
                                            Outlet_Base_Code.add(jsonObj.getString("Base_ID"));
                                            Site_Limit.add(jsonObj.getString("Site_Limit"));
                                            Site_Balance.add(jsonObj.getString("Site_Balance"));
                                            Site_Order_Expire_Day.add(jsonObj.getString("Site_Order_Expire_Day"));
                                            Site_Discount_ID.add(jsonObj.getString("Site_Discount_ID"));
                                            avail.add(jsonObj.getString("avail"));
                                            VAT_TRN.add(jsonObj.getString("VAT_TRN"));
                                            gridViewAdapter = new Check_Outlet_Adapter(Check_Outlet_Activity.this, OutLet_ID, DealerWise_Outlet_name, DealerWise_Outlet_name_Only, Outlet_Owner_Name, Outlet_Mobile, Site_Address, Outlet_Region_Code, Outlet_Zone_Code, Outlet_Site_ID, Outlet_Channel, Outlet_Sub_Channel, Site_Payment_Type, Site_Limit, Site_Balance, Site_Order_Expire_Day, Outlet_Base_Code, Site_Discount_ID, avail, VAT_TRN);
                                            LV_Outlet_list.setAdapter(gridViewAdapter);
                                        }


                                        pDialog.dismiss();
                                    } else {
                                        // Duration 1 is the value of Toast.LENGTH_LONG.
                                        Toast toast = Toast.makeText(getApplicationContext(), "No Data Found Using this" + " " + query + " Word", 1);
                                        View toastView = toast.getView();
                                        toastView.setBackgroundResource(R.drawable.textinputborder);
                                        toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
                                        toast.setView(toastView);
                                        toast.show();
                                        pDialog.dismiss();
                                    }


                                } catch (JSONException error) {
                                    Log.d("Response Data Status:", error.getLocalizedMessage());
                                    // Same trimming as the full load, so a partly parsed search
                                    // result still leaves every list the same length.
                                    trimOutletLists();
                                    pDialog.dismiss();
                                }

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("login_error", error.toString());
                        pDialog.dismiss();
                        Toast.makeText(Check_Outlet_Activity.this, "Could not load outlets. Please try again.", Toast.LENGTH_LONG).show();


                    }
                }
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("SR_ID", SR_ID);
                        params.put("Route_ID", get_send_Route_ID);
                        params.put("ou_id", ou_id);
                        // The submitted text is sent as is; no filtering happens on the device.
                        params.put("Search_Text", query);

                        return params;
                    }
                };
                // Time out
                postRequest.setRetryPolicy(new DefaultRetryPolicy(
                        35000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(postRequest);
                // Returning false lets the SearchView carry out its default submit handling after
                // this listener.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Returning true marks each text change as handled, so typing alone sends no
                // request.
                return true;
            }


        });
        // Closing the search restores the full list by requesting it from the server again,
        // because the search emptied the lists and no copy of the earlier rows is kept.
        searchView3.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                Server_Result_OutletList();
                // Returning false keeps the SearchView's default close behaviour of clearing its
                // text and collapsing.
                return false;
            }
        });
        item1.setActionView(searchView3);
        return true;

    }

    /**
     * Reload used when the search is closed. It sends the same request and parses it the same way
     * as Server_Result_OutLet, but it first empties the lists and detaches the adapter itself,
     * since at that point the lists hold search results.
     */
    public void Server_Result_OutletList() {
        OutLet_ID.clear();
        DealerWise_Outlet_name_Only.clear();
        DealerWise_Outlet_name_Src.clear();
        DealerWise_Outlet_name.clear();
        Outlet_Owner_Name.clear();
        Outlet_Mobile.clear();
        Site_Address.clear();
        Outlet_Region_Code.clear();
        Outlet_Zone_Code.clear();

        Outlet_Site_ID.clear();
        Outlet_Channel.clear();
        Outlet_Sub_Channel.clear();
        Outlet_Base_Code.clear();
        Site_Payment_Type.clear();
        Site_Limit.clear();
        Site_Balance.clear();
        Site_Order_Expire_Day.clear();
        Site_Discount_ID.clear();
        avail.clear();
        VAT_TRN.clear();
        // The ListView stays blank until the response handler sets a new adapter over the refilled
        // lists.
        LV_Outlet_list.setAdapter(null);
        pDialog = new ProgressDialog(Check_Outlet_Activity.this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        RequestQueue queue = Volley.newRequestQueue(Check_Outlet_Activity.this);
        StringRequest postRequest = new StringRequest(Request.Method.POST, Get_SR_Outlet,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs Get_SR_Outlet_Search", response);
                        try {


                            jsonArray = new JSONArray(response);
                            // The same fixed append order as the other handlers, so the index of
                            // each row matches across all lists.
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jsonObj = jsonArray.getJSONObject(j);
                                OutLet_ID.add(jsonObj.getString("Outlet_ID"));
                                DealerWise_Outlet_name.add(jsonObj.getString("Outlet_Name"));
                                DealerWise_Outlet_name_Only.add(jsonObj.getString("Outlet_Name_Only"));
                                Outlet_Owner_Name.add(jsonObj.getString("Outlet_Owner_Name"));
                                Outlet_Mobile.add(jsonObj.getString("Outlet_Mobile_No"));
                                Site_Address.add(jsonObj.getString("Site_Address"));
                                Outlet_Region_Code.add(jsonObj.getString("Region_Code"));
                                Outlet_Zone_Code.add(jsonObj.getString("Zone_Code"));

                                Outlet_Site_ID.add(jsonObj.getString("Site_ID"));
                                Site_Payment_Type.add(jsonObj.getString("Site_Payment_Type"));
                                Outlet_Channel.add(jsonObj.getString("Channel"));
                                Outlet_Sub_Channel.add(jsonObj.getString("Sub_Channel"));
                                Outlet_Base_Code.add(jsonObj.getString("Base_ID"));
                                Site_Limit.add(jsonObj.getString("Site_Limit"));
                                Site_Balance.add(jsonObj.getString("Site_Balance"));
                                Site_Order_Expire_Day.add(jsonObj.getString("Site_Order_Expire_Day"));
                                Site_Discount_ID.add(jsonObj.getString("Site_Discount_ID"));
                                avail.add(jsonObj.getString("avail"));
                                VAT_TRN.add(jsonObj.getString("VAT_TRN"));
                                gridViewAdapter = new Check_Outlet_Adapter(Check_Outlet_Activity.this, OutLet_ID, DealerWise_Outlet_name, DealerWise_Outlet_name_Only, Outlet_Owner_Name, Outlet_Mobile, Site_Address, Outlet_Region_Code, Outlet_Zone_Code, Outlet_Site_ID, Outlet_Channel, Outlet_Sub_Channel, Site_Payment_Type, Site_Limit, Site_Balance, Site_Order_Expire_Day, Outlet_Base_Code, Site_Discount_ID, avail, VAT_TRN);
                                LV_Outlet_list.setAdapter(gridViewAdapter);
                            }


                            pDialog.dismiss();


                        } catch (JSONException error) {
                            Log.d("Response Data Status:", error.getLocalizedMessage());
                            // Cuts the lists back to the rows that were parsed completely, as in
                            // the other handlers.
                            trimOutletLists();
                            pDialog.dismiss();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                pDialog.dismiss();
                Toast.makeText(Check_Outlet_Activity.this, "Could not load outlets. Please try again.", Toast.LENGTH_LONG).show();


            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("SR_ID", SR_ID);
                params.put("Route_ID", get_send_Route_ID);
                params.put("ou_id", ou_id);

                return params;
            }
        };
        // Time out
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(postRequest);
    }

    /** Cuts every parallel list back to the number of complete rows. */
    private void trimOutletLists() {
        // Names every list that the response handlers fill. A list added to those handlers must
        // also be added here, or a partial parse leaves it out of line with the others.
        ArrayList<?>[] lists = {OutLet_ID, DealerWise_Outlet_name, DealerWise_Outlet_name_Only, Outlet_Owner_Name, Outlet_Mobile, Site_Address, Outlet_Region_Code, Outlet_Zone_Code, Outlet_Site_ID, Site_Payment_Type, Outlet_Channel, Outlet_Sub_Channel, Outlet_Base_Code, Site_Limit, Site_Balance, Site_Order_Expire_Day, Site_Discount_ID, avail, VAT_TRN};
        // rows becomes the smallest list size, which is the number of objects parsed in full. For
        // example, sizes 3 and 2 give rows = 2.
        int rows = lists[0].size();
        for (ArrayList<?> list : lists) rows = Math.min(rows, list.size());
        // subList(rows, size).clear() removes each list's tail in place, so with rows = 2 a list
        // of size 3 loses index 2, and lists already at size 2 lose nothing.
        for (ArrayList<?> list : lists) list.subList(rows, list.size()).clear();
    }
}
