/*
 * Builds a cascading filter screen of five linked dropdowns (company, group, region, zone, base)
 * plus a fixed people-type dropdown, each filled from a server JSON reply. onCreate loads the
 * company list. Choosing a company clears and requests its groups and regions, choosing a region
 * requests its zones, and choosing a zone requests bases for that region and zone. Every dropdown
 * except people type gets an "All" entry with an empty ID at index 0 (bases only when the reply is
 * non-empty). Each choice is copied into static fields and written to default SharedPreferences
 * under People_Around_ keys; Go_ToData_Show then opens the result screen without intent extras.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class People_Around_Activity extends AppCompatActivity {
    SQLIteDatabase_LocalDB db;
    private Button btnLogin;
    private Button btnGuest;
    SharedPreferences appData;
    /**
     * Endpoints are built by appending a script name to Config.web_app; every request below is a
     * POST with form parameters.
     */
    private String Ulr_Company_List = Config.web_app + "Get_All_Company_List.php";
    private String Ulr_Get_Region_Info = Config.web_app + "Get_Region_Info.php";
    private String Ulr_Get_Zone_Info = Config.web_app + "Get_Zone_Info.php";
    private String Ulr_Company_Region_Zone_Wise_Base = Config.web_app + "Company_Region_Zone_Wise_Base_Info.php";
    private String Ulr_Company_Group = Config.web_app + "Get_All_Company_Group.php";
    /**
     * Paired lists (Base_Code/Base_Name, Company_ID/Company_Name and the group, region and zone
     * pairs below) run in parallel: index i in one matches index i in the other, and a spinner
     * position reads both, so each pair must be filled and cleared together.
     */
    public ArrayList<String> Base_Code = new ArrayList<String>();
    public ArrayList<String> Base_Name = new ArrayList<String>();
    public ArrayList<String> Company_ID = new ArrayList<String>();
    public ArrayList<String> Company_Name = new ArrayList<String>();
    public ArrayList<String> Boost_Company_Name = new ArrayList<String>();

    public ArrayList<String> Group_ID = new ArrayList<String>();
    public ArrayList<String> Group_Name = new ArrayList<String>();
    public ArrayList<String> Region_ID = new ArrayList<String>();
    public ArrayList<String> Region_Name = new ArrayList<String>();
    public ArrayList<String> Zone_ID = new ArrayList<String>();
    public ArrayList<String> Zone_Name = new ArrayList<String>();
    public ArrayList<String> People_Type = new ArrayList<String>();
    /**
     * Current selections, set by the spinner listeners; being static, they belong to the class
     * rather than to one instance of the screen.
     */
    public static String Mobile, Login_Sr_ID, company_id, company_name, Group_Id, Group_name,
            Region_id, Region_name, Zone_id, Zone_name, BaseCode, BaseName, People_type;
    private ListView mListView;
    Spinner spinnerGroup;

    Spinner spinner_Company;
    Spinner spinner_Region;
    Spinner Spinner_Zone;
    Spinner spinnerBase_ID;
    Spinner Spinner_People_Type;
    /**
     * Shared by every spinner setup: each Set/SET method overwrites it, so it only refers to the
     * adapter created last, while each spinner keeps its own adapter.
     */
    ArrayAdapter dataAdapter;
    private TextInputLayout inputLayoutEmail;
    private TextInputLayout inputLayoutPassword;
    private ProgressDialog pDialog;
    TextView tv_Login_Type;

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.people_around_layout);

        // Default preferences hold both the logged-in SR_ID read below and every selection saved
        // by the listeners.
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        db = new SQLIteDatabase_LocalDB(getApplicationContext());

        spinner_Company = (Spinner) findViewById(R.id.spinner_Company);
        spinnerGroup = (Spinner) findViewById(R.id.spinner_Group);
        spinner_Region = (Spinner) findViewById(R.id.spinner_Region);
        Spinner_Zone = (Spinner) findViewById(R.id.spinner_Zone);
        spinnerBase_ID = (Spinner) findViewById(R.id.spinner_Base);
        Spinner_People_Type = (Spinner) findViewById(R.id.spinner_people_type);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_people_around);
        toolbar.setTitle("Sirir >People Around");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The toolbar's up arrow is how this screen closes, since onBackPressed below has an empty
        // body.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


        try {
            // A missing SR_ID yields an empty string, which is then copied under
            // Send_online_sr_id.
            Login_Sr_ID = appData.getString("SR_ID", "");
            SharedPreferences.Editor editor4 = appData.edit();
            editor4.putString("Send_online_sr_id", Login_Sr_ID);
            editor4.commit();
            Company_ID.clear();
            Company_Name.clear();
            // Only the company request starts here; the group, region, zone and base requests
            // follow from selection callbacks. Any exception is printed and the rest of this block
            // is skipped.
            Server_Result_Company();
            Set_People_Type();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the display screen with no intent extras, so the chosen filters reach it only through
     * the saved preferences or the static fields.
     */
    public void Go_ToData_Show(View view) {
        startActivity(new Intent(People_Around_Activity.this, People_Around_Dispaly_All_Data_Activity.class));
    }

    /**
     * Posts with no parameters and, on success, fills the company lists, prepends the "All" entry
     * and binds the spinner. The reply arrives later on the callback, so the spinner stays empty
     * until then; a failure is only logged.
     */
    public void Server_Result_Company() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        client.post(Ulr_Company_List, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);


                try {

                    // The reply must be a JSON array of objects with Company_ID and
                    // Company_Short_Name. A missing key throws JSONException, which leaves the
                    // rows already added in the lists, adds no "All" entry and binds no spinner.
                    JSONArray callcustomerinfo = new JSONArray(response);
                    for (int n = 0; n < callcustomerinfo.length(); n++) {
                        JSONObject c = callcustomerinfo.getJSONObject(n);

                        Company_ID.add(c.getString("Company_ID"));
                        Company_Name.add(c.getString("Company_Short_Name"));
                    }
                    // Inserting at index 0 shifts every server row up by one. For example, a reply
                    // of two companies gives Company_ID ["", a, b] and Company_Name ["All", A, B],
                    // so position 0 means no company filter.
                    Company_ID.add(0, "");
                    Company_Name.add(0, "All");
                    Set_Company_Name();

                } catch (JSONException e) {

                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Log.d(" RS onFailure ", e.toString());
            }
        });

    }

    public void Set_Company_Name() {
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Company_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Company.setAdapter(dataAdapter);

        //Setting an ItemSelectedListener for spinner object
        spinner_Company.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getChildAt(0) is the view showing the chosen item. Colouring it yellow throws if
                // that view is absent or not a TextView, and the catch lets the selection still be
                // recorded.
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#FFFF00"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                company_id = "";
                company_name = "";
                // The position indexes both parallel lists, so position 0 gives an empty
                // company_id for "All".
                company_id = Company_ID.get(position);
                company_name = Company_Name.get(position);
                // Group lists are cleared here because Server_Result_Group_Info only prepends and
                // appends; region lists are cleared inside their own request method.
                Group_ID.clear();
                Group_Name.clear();
                // Both requests start at once and their replies may arrive in either order; each
                // reply rebuilds only its own spinner.
                Server_Result_Group_Info(company_id);
                Server_Result_Region_Info(company_id);
                // commit() writes synchronously, so the stored values are in place before the
                // listener returns.
                SharedPreferences.Editor editor4 = appData.edit();
                editor4.putString("People_Around_company_id", company_id);
                editor4.putString("People_Around_company_name", company_name);
                editor4.commit();
                Log.d("Rs xxxxxxxx company_id ", company_id + "  company_name " + company_name);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Requests the regions of one company. An empty company_id (the "All" choice) is sent as is,
     * and the server's reply to it decides the list.
     */
    public void Server_Result_Region_Info(String company_id) {
        try {
            // Lists are emptied when the request is sent, so after a failed request they stay
            // empty.
            Region_ID.clear();
            Region_Name.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // Sent under the form key Company_ID.
        params.put("Company_ID", company_id);

        client.post(Ulr_Get_Region_Info, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);


                try {

                    JSONArray callcustomerinfo = new JSONArray(response);
                    for (int n = 0; n < callcustomerinfo.length(); n++) {
                        JSONObject c = callcustomerinfo.getJSONObject(n);

                        Region_ID.add(c.getString("Region_Code"));
                        Region_Name.add(c.getString("Region_Name"));
                    }
                    // Same layout as the company list: "All" with an empty code at index 0, and
                    // server regions from index 1.
                    Region_ID.add(0, "");
                    Region_Name.add(0, "All");
                    SET_Region_Name();
                } catch (JSONException e) {

                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Log.d(" RS onFailure ", e.toString());
            }
        });

    }

    /**
     * Binds Region_Name to the region spinner and installs the listener that drives the zone
     * request. A spinner reports its initial selection after a new adapter is set, so rebinding
     * normally selects "All" and cascades further down without a tap.
     */
    public void SET_Region_Name() {
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Region_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Region.setAdapter(dataAdapter);

        //Setting an ItemSelectedListener for spinner object
        spinner_Region.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#FFFF00"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Region_id = "";
                Region_name = "";
                // Same index rule as the company spinner: position 0 yields Region_id "" and
                // Region_name "All".
                Region_id = Region_ID.get(position);
                Region_name = Region_Name.get(position);
                // Zone lists are cleared before the request because the zone reply handler only
                // appends.
                Zone_ID.clear();
                Zone_Name.clear();
                Server_Result_Zone(Region_id);
                SharedPreferences.Editor editor4 = appData.edit();
                editor4.putString("People_Around_Region_id", Region_id);
                editor4.putString("People_Around_Region_name", Region_name);
                editor4.commit();

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Region_id is final so the reply callback can pass the same code on to SET_Zone_Name, which
     * needs it later for the base request.
     */
    public void Server_Result_Zone(final String Region_id) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // Sent under the form key Region_ID.
        params.put("Region_ID", Region_id);

        client.post(Ulr_Get_Zone_Info, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);


                try {

                    JSONArray callcustomerinfo = new JSONArray(response);
                    for (int n = 0; n < callcustomerinfo.length(); n++) {
                        JSONObject c = callcustomerinfo.getJSONObject(n);

                        Zone_ID.add(c.getString("Zone_ID"));
                        Zone_Name.add(c.getString("Zone_Name"));
                    }
                    Zone_ID.add(0, "");
                    Zone_Name.add(0, "All");
                    // The region code travels with the zone list because the base request needs
                    // both the region and the zone.
                    SET_Zone_Name(Region_id);

                } catch (JSONException e) {

                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Log.d(" RS onFailure ", e.toString());
            }
        });

    }

    /**
     * Binds Zone_Name to the zone spinner. The listener captures Region_id from this call, so
     * bases are fetched for the region that was current when this zone list was loaded.
     */
    public void SET_Zone_Name(final String Region_id) {
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Zone_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner_Zone.setAdapter(dataAdapter);

        //Setting an ItemSelectedListener for spinner object
        Spinner_Zone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#FFFF00"));
                Zone_id = "";
                Zone_name = "";
                Zone_id = Zone_ID.get(position);
                Zone_name = Zone_Name.get(position);
                // Base lists are cleared first; the base reply handler either appends to them or
                // leaves them empty.
                Base_Code.clear();
                Base_Name.clear();
                // Either code may be an empty string when "All" is chosen at that level.
                Server_Result_Base_Info(Region_id, Zone_id);
                SharedPreferences.Editor editor4 = appData.edit();
                editor4.putString("People_Around_Zone_id", Zone_id);
                editor4.putString("People_Around_Zone_name", Zone_name);
                editor4.commit();

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Posts the region and zone codes and rebuilds the base spinner from the reply.
     */
    public void Server_Result_Base_Info(String region_code, String zone_code) {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("Region_ID", region_code);
        params.put("Zone_ID", zone_code);
        client.post(Ulr_Company_Region_Zone_Wise_Base, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);


                try {

                    JSONArray callcustomerinfo = new JSONArray(response);
                    // Only a non-empty reply gets the "All" entry. For example, one base returned
                    // gives Base_Code ["", x] and Base_Name ["All", X].
                    if(callcustomerinfo.length()>0)
                    {
                        for (int n = 0; n < callcustomerinfo.length(); n++) {
                        JSONObject c = callcustomerinfo.getJSONObject(n);

                        Base_Code.add(c.getString("Base_Code"));
                        Base_Name.add(c.getString("Base_Name"));

                        }
                        Base_Code.add(0, "");
                        Base_Name.add(0, "All");
                        SET_Base_name();
                    }
                    else
                    {
                        // For an empty array the spinner is bound to an empty list and shows no
                        // entries at all, not even "All". No base selection is made, so BaseCode
                        // and the stored base keep their earlier values.
                        Base_Name.clear();
                        Base_Code.clear();
                        SET_Base_name();
                    }


                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Log.d(" RS onFailure ", e.toString());
            }
        });

    }

    /**
     * Binds Base_Name to the base spinner; a selection only records the choice, since no further
     * request depends on the base.
     */
    public void SET_Base_name() {
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Base_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBase_ID.setAdapter(dataAdapter);

        //Setting an ItemSelectedListener for spinner object
        spinnerBase_ID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#FFFF00"));
                BaseCode = "";
                BaseName = "";
                // The position indexes both base lists, so position 0 gives an empty BaseCode for
                // "All".
                BaseCode = Base_Code.get(position);
                BaseName = Base_Name.get(position);
                SharedPreferences.Editor editor4 = appData.edit();
                editor4.putString("People_Around_BaseCode", BaseCode);
                editor4.putString("People_Around_BaseName", BaseName);
                editor4.commit();


            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Prepends "All" synchronously before posting, so the group lists already hold that entry
     * while the request is in flight. The caller clears them first; otherwise a second "All" would
     * stack at index 0.
     */
    public void Server_Result_Group_Info(String company_id) {
        Group_ID.add(0, "");
        Group_Name.add(0, "All");
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("Company_ID", company_id);
        client.post(Ulr_Company_Group, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {

                try {

                    JSONArray callcustomerinfo = new JSONArray(response);
                    // The spinner is rebuilt on every reply, so an empty one shows only "All" and
                    // none of the previous company's groups.
                    if (callcustomerinfo.length() > 0) {
                        for (int n = 0; n < callcustomerinfo.length(); n++) {
                            JSONObject c = callcustomerinfo.getJSONObject(n);

                            Group_ID.add(c.getString("Group_ID"));
                            Group_Name.add(c.getString("Group_Name"));

                        }
                    }
                    // Called for empty and non-empty replies alike, so after a successful parse
                    // the spinner always shows at least the "All" entry.
                    Set_Group_Name();
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Log.d(" RS onFailure ", e.toString());
            }
        });

    }

    /**
     * Binds Group_Name to the group spinner; the group choice is stored but starts no further
     * request.
     */
    public void Set_Group_Name() {

        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Group_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGroup.setAdapter(dataAdapter);

        //Setting an ItemSelectedListener for spinner object
        spinnerGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#FFFF00"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Group_name = "";
                Group_Id = "";
                // Position 0 gives an empty Group_Id for "All", matching the other spinners.
                Group_Id = Group_ID.get(position);
                Group_name = Group_Name.get(position);

                SharedPreferences.Editor editor4 = appData.edit();
                editor4.putString("People_Around_Group_Id", Group_Id);
                editor4.putString("People_Around_Group_name", Group_name);
                editor4.commit();

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Fills the fixed people-type list and binds it. There is no "All" entry, so one of the three
     * types is always selected. Each call appends the three names again, so calling it twice would
     * list every type twice.
     */
    public void Set_People_Type() {

        People_Type.add("Sales Person");
        People_Type.add("Dealer");
        People_Type.add("Retailer");
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, People_Type);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner_People_Type.setAdapter(dataAdapter);

        //Setting an ItemSelectedListener for spinner object
        Spinner_People_Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#FFFF00"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                People_type = "";
                // The saved value is the label text itself, for example "Dealer", not an index.
                People_type = People_Type.get(position);

                SharedPreferences.Editor editor4 = appData.edit();
                editor4.putString("People_Around_People_type", People_type);
                editor4.commit();

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * The empty body ignores the back key, so the screen closes only through the toolbar up arrow
     * or the Yes button of Dialog.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Sends the user to the home screen with a new-task intent; this activity is left in place
     * rather than finished.
     */
    void finish_action() {
        Intent home_intent = new Intent(Intent.ACTION_MAIN);
        home_intent.addCategory(Intent.CATEGORY_HOME);
        home_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home_intent);

    }

    /**
     * Shows a confirmation built from a custom view: a coloured title TextView stacked over a
     * message TextView in a vertical LinearLayout.
     */
    private void Dialog() {
        DialogInterface.OnClickListener d = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // One listener serves both buttons. Only BUTTON_POSITIVE (Yes) finishes the
                // activity; No falls through the switch and simply closes the dialog.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        break;
                }
            }

        };
        AlertDialog.Builder builder = new AlertDialog.Builder(People_Around_Activity.this);

        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        final TextView title = new TextView(this);
        title.setText("Alert Box!");
        title.setGravity(Gravity.CENTER);
        title.setCompoundDrawablePadding(20);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setPadding(20, 10, 10, 10);
        title.setBackgroundColor(Color.parseColor("#f26522"));
        title.setTextSize(22);

        final TextView message = new TextView(this);
        message.setTypeface(Typeface.SERIF);
        message.setText("Are You Want to Logout From SS System!");
        message.setTextColor(Color.parseColor("#000000"));
        message.setPadding(20, 20, 20, 20);

        message.setBackgroundColor(Color.parseColor("#F5F5F5"));
        message.setTextSize(15);

        layout.addView(title);
        layout.addView(message);

        builder.setView(layout);
        builder.setPositiveButton(Html.fromHtml("<b>Yes<b>"), d);
        builder.setNegativeButton(Html.fromHtml("<b>No<b>"), d);
        builder.show();
    }
}
