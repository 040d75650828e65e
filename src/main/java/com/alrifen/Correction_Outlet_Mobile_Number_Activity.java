/*
 * Lets a field user correct an outlet's owner name and mobile number. On creation it reads the
 * user's IDs from default shared preferences, posts SR_ID and Route_ID to fetch the outlet list,
 * and fills a spinner. Picking a spinner entry copies that outlet's ID, name, owner and mobile
 * into the edit fields. Meanwhile GPS and network location updates keep the latest fix in static
 * strings. Submitting checks connectivity and a non-blank mobile field, then posts the edited
 * values with the stored IDs and coordinates; a "Successful" reply opens a confirmation whose OK
 * closes the activity.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Correction_Outlet_Mobile_Number_Activity extends AppCompatActivity implements LocationListener {


    /**
     * Static, so their values outlive this activity instance; the spinner listener writes the
     * selected outlet into them and the submit request reads owner_name and mob back from the
     * screen.
     */
    public static EditText Outlet_Id, Outlet_name, owner_name, mob;
    SharedPreferences appData;
    Button btn_sub;

    /**
     * Loaded from shared preferences in onCreate before the outlet request is queued; both
     * requests read them later, and a missing preference key becomes an empty string.
     */
    public static  String send_Note_Type_Name, Sr_ID_Note_task, SR_Group_ID_task, Base_Code_get,
            Base_Name_get, Day_Name_get, Route_ID_get;


    /**
     * Both endpoints are built by appending a script name to Config.web_app when the activity
     * object is constructed.
     */
    String Submit_Change_Outlet_Mobile_Number_Url = Config.web_app + "Change_Outlet_Mobile_Number_New.php";
    String Get_SR_Outlet = Config.web_app + "Get_Outlet_Name_ID_FOR_Open_Outlet_User.php";
    private ProgressDialog pDialog,pDialog1;

    Spinner spinner_Outlet;
    ArrayAdapter dataAdapter;
    public static String Item_Name,Item_Qty,Item_Price;

    TextView tv_tValue,tv_d;
    public static int num;
    /**
     * User_OutLet_ID, Outlet_Owner_Name, User_Outlet_Name and Outlet_Mobile are filled in step
     * from each JSON row, so one index refers to the same outlet in all four; the spinner position
     * is used as that index.
     */
    public ArrayList<String> User_OutLet_ID = new ArrayList<String>();
    public ArrayList<String> Outlet_Owner_Name = new ArrayList<String>();
    /**
     * Hold the outlet picked in the spinner; Outlet_ID_User is sent as Outlet_ID, while the owner
     * name and mobile sent come from the edit fields, so user edits replace these values.
     */
    public static String
            Outlet_mobile,
            Outlet_Owner_name, OutLet_Name_User, Outlet_ID_User;
    public ArrayList<String> User_Outlet_Name = new ArrayList<String>();
    public ArrayList<String> Outlet_Mobile = new ArrayList<String>();
    public static String Login_Sr_ID_Item_Ordered_Report;


    public static String Re_Notification_Number, Re_Id, Re_date;


    protected LocationManager locationManager;


    /**
     * Latest location as text, empty until a fix arrives; the submit request sends whatever they
     * hold at that moment, so a submission before any fix sends empty coordinates.
     */
    public static String outlet_Lat_Location, outlet_Lon_Location;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.correction_outlet_mobile_number_layout);
        spinner_Outlet = (Spinner) findViewById(R.id.spinner_Outlet_list);
        appData = PreferenceManager.getDefaultSharedPreferences(this);


        Outlet_Id = (EditText) findViewById(R.id.Outlet_Id);
        Outlet_name = (EditText) findViewById(R.id.Outlet_name);
        owner_name = (EditText) findViewById(R.id.edt_owner_name);
        mob = (EditText) findViewById(R.id.mobile_no);

        btn_sub = (Button) findViewById(R.id.button_submit_outlet_Number);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_retailer);
        toolbar.setTitle("Fieldmate >Correction Outlet Number");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // What to do on Back icon press
                finish();
            }
        });


        // Coordinates are cleared first because the static fields would otherwise still hold the
        // fix from an earlier instance of this activity.
        try {


            outlet_Lat_Location = "";
            outlet_Lon_Location = "";


            Sr_ID_Note_task = appData.getString("SR_ID", "");
            SR_Group_ID_task = appData.getString("Send_SR_Group_ID", "");
            Base_Code_get = appData.getString("Base_Code_Send", "");
            Base_Name_get = appData.getString("Base_Name_Send", "");
            Day_Name_get = appData.getString("Day_Name_Send", "");
            Route_ID_get = appData.getString("New_send_Route_ID", "");

            // Queued only after the IDs above are read, because the request's getParams sends
            // Sr_ID_Note_task and Route_ID_get.
            Server_Result_OutLet();

        } catch (Exception e) {

            e.printStackTrace();
        }


        btn_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a connection only a centred toast is shown; nothing is validated or
                // sent.
                Check con = new Check(getApplicationContext());
                if (!con.isConnectedToInternet()) {

                    Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
                    toast.show();
                } else {


                    validation();
                }

            }
        });


        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Both providers are registered with a 1 ms minimum interval and 0 m minimum distance, so
        // every update they deliver reaches onLocationChanged until onDestroy removes this
        // listener.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 0, this);
        // A cached fix is used at once so coordinates exist before any live update arrives; GPS is
        // preferred over network, and with neither the GPS settings prompt is shown.
        Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        if (gpsLocation != null) {
            double latitude = gpsLocation.getLatitude();
            double longitude = gpsLocation.getLongitude();
            String lat1 = new Double(latitude).toString();
            String lon1 = new Double(longitude).toString();

            outlet_Lat_Location = "";
            outlet_Lon_Location = "";
            // Passing the cached fix through onLocationChanged fills the static strings exactly as
            // a live update would.
            onLocationChanged(gpsLocation);

        } else if (networkLocation != null) {
            double latitude = networkLocation.getLatitude();
            double longitude = networkLocation.getLongitude();
            String lat1 = new Double(latitude).toString();
            String lon1 = new Double(longitude).toString();

            outlet_Lat_Location = "";
            outlet_Lon_Location = "";
            onLocationChanged(networkLocation);

        } else {
            showSettingsAlert("GPS");
        }



    }


    @Override
    public void onLocationChanged(Location location) {

        // Concatenating with an empty string gives the double's default decimal text, e.g. 23.8103
        // becomes "23.8103"; each update overwrites the previous value.
        outlet_Lat_Location = location.getLatitude() + "";
        outlet_Lon_Location = location.getLongitude() + "";


    }

    @Override
    public void onProviderDisabled(String provider) {

        Log.d("Latitude", "disable");
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.d("Latitude", "enable");
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.d("Latitude", "status");
    }

    @Override
    protected void onDestroy() {
        // Stops the updates requested in onCreate; the null check covers a destroy that happens
        // before locationManager was assigned.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Builds a two-button dialog titled after the provider; Settings opens the system
     * location-source screen and Cancel only dismisses the dialog.
     */
    public void showSettingsAlert(String provider) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Correction_Outlet_Mobile_Number_Activity.this);

        alertDialog.setTitle(provider + " SETTINGS");

        alertDialog.setMessage(provider + " is not enabled! Want to go to settings menu?");


        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                Correction_Outlet_Mobile_Number_Activity.this.startActivity(intent);
            }
        });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.show();
    }


    /**
     * Sends the change only when validateQty accepts the input; otherwise the error already set on
     * the mobile field is left for the user to correct.
     */
    public void validation() {

        if (!validateQty()) {
            return;
        }

        else {
            Server_Send_Change_Outlet_Mobile_Number();
        }

    }

    /**
     * Accepts any mobile text that is non-blank after trimming, e.g. "  " fails while " 0501 "
     * passes and is sent with its spaces, since the request reads the field without trimming.
     */
    private boolean validateQty() {

        if (this.mob.getText().toString().trim().isEmpty()) {
            this.mob.setError("Enter Correct Number");
            requestFocus(this.mob);
            return false;
        }

        return true;
    }

    /**
     * The keyboard is forced visible only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * Fetches the outlets for the stored SR_ID and Route_ID as a JSON array of objects, each
     * needing Outlet_ID, Outlet_Owner_Name, Outlet_Name and Outlet_Mobile_No, then hands the
     * filled lists to SET_OutLet_name.
     */
    public void Server_Result_OutLet() {

        // This dialog is dismissed on a successful parse or a network error. On a JSON error
        // it stays up until the user cancels it, which is allowed by setCancelable(true).
        pDialog1 = new ProgressDialog(this);
        pDialog1.setMessage("Sending Request..");
        pDialog1.setIndeterminate(false);
        pDialog1.setCancelable(true);
        pDialog1.show();

        RequestQueue queue = Volley.newRequestQueue(this);

        StringRequest postRequest = new StringRequest(Request.Method.POST, Get_SR_Outlet,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("Rs Ulr_Check_pas res ", response);

                        try {

                            // A missing key in any row throws JSONException, leaving earlier rows
                            // in the lists and skipping SET_OutLet_name, so no spinner is built.
                            JSONArray responsedata = new JSONArray(response);

                            // Rows are appended without clearing the lists, so each call grows
                            // every list by the array length.
                            for (int i = 0; i < responsedata.length(); i++) {

                                JSONObject c = responsedata.getJSONObject(i);
                                User_OutLet_ID.add(c.getString("Outlet_ID"));
                                Outlet_Owner_Name.add(c.getString("Outlet_Owner_Name"));
                                User_Outlet_Name.add(c.getString("Outlet_Name"));
                                Outlet_Mobile.add(c.getString("Outlet_Mobile_No"));

                            }
                            // Dismissed before the spinner is filled; an empty array still gets
                            // here and leaves the spinner with no entries and no outlet selected.
                            pDialog1.dismiss();

                            SET_OutLet_name();

                        } catch (JSONException e) {

                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }


                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Log.d("login_error", error.toString());
                        pDialog1.dismiss();
                        // With submit disabled, no change can be sent when the outlet list failed
                        // to load.
                        btn_sub.setEnabled(false);
                        Toast.makeText(Correction_Outlet_Mobile_Number_Activity.this, "Outlet list could not be loaded", Toast.LENGTH_LONG).show();
                    }
                }
        ) {


            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("SR_ID", Sr_ID_Note_task);
                params.put("Route_ID", Route_ID_get);

                return params;
            }
        };
        // Each attempt gets a 35 s timeout, with Volley's default retry count and backoff
        // multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        queue.add(postRequest);


    }

    /**
     * Binds the outlet names to the spinner; the adapter is built on User_Outlet_Name, so its
     * positions match the other three lists.
     */
    public void SET_OutLet_name() {

        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, User_Outlet_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Outlet.setAdapter(dataAdapter);
        spinner_Outlet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                ((TextView) parentView.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                // Setting an adapter makes the spinner report position 0, so the first outlet
                // fills the fields without a user tap; the fields are cleared, then reloaded from
                // the same index in each list.
                Outlet_ID_User = "";
                OutLet_Name_User = "";
                Outlet_Owner_name = "";
                Outlet_mobile = "";

                Outlet_ID_User = User_OutLet_ID.get(position);

                Outlet_Owner_name = Outlet_Owner_Name.get(position);

                OutLet_Name_User = User_Outlet_Name.get(position);

                Outlet_mobile = Outlet_Mobile.get(position);

                Outlet_Id.setText(Outlet_ID_User);
                Outlet_name.setText(OutLet_Name_User);
                owner_name.setText(Outlet_Owner_name);
                mob.setText(Outlet_mobile);
                // Puts the cursor after the loaded number so editing starts at its end.
                mob.setSelection(mob.getText().length());


            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }




    /**
     * Posts the edit with the stored IDs, the selected outlet's ID, the current field text and the
     * latest coordinates; onStart and onFinish bracket the request with a progress dialog.
     */
    public void Server_Send_Change_Outlet_Mobile_Number() {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();


        params.put("SR_ID", Sr_ID_Note_task);
        params.put("Group_ID", SR_Group_ID_task);
        params.put("Base_ID", Base_Code_get);
        params.put("Route_ID", Route_ID_get);
        params.put("Outlet_ID", Outlet_ID_User);
        params.put("Outlet_Owner_Name", owner_name.getText().toString());
        params.put("Outlet_Mobile", mob.getText().toString());
        // Both strings were set to empty in onCreate before any fix, so they are non-null here and
        // toString returns them unchanged.
        params.put("GPS_Lat_Location", outlet_Lat_Location.toString());
        params.put("GPS_Lon_Location", outlet_Lon_Location.toString());

        client.post(Submit_Change_Outlet_Mobile_Number_Url, params, new AsyncHttpResponseHandler() {


            @Override
            public void onStart() {

                // Created in onStart so onFinish, which the library calls after either onSuccess
                // or onFailure, has a dialog to dismiss.
                pDialog = new ProgressDialog(Correction_Outlet_Mobile_Number_Activity.this);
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

                String Response_message = null;


                try {

                    // The reply must be a JSON object with a message key; only the exact text
                    // "Successful" opens the confirmation, any other message is shown as a toast,
                    // and an unparsable reply is only logged.
                    JSONObject jsonObj = new JSONObject(response);
                    Response_message = jsonObj.getString("message");

                    if(Response_message.equals("Successful")){

                        Dialog(Response_message);
                    }else {

                        Toast.makeText(Correction_Outlet_Mobile_Number_Activity.this, Response_message, Toast.LENGTH_LONG).show();
                    }


                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }


            }


            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
                Toast.makeText(Correction_Outlet_Mobile_Number_Activity.this, "Change not saved. Please try again", Toast.LENGTH_LONG).show();

            }
        });
    }



    /**
     * Shows a custom confirmation with a red header line and a light grey body that ends with the
     * server message; pressing OK finishes the activity.
     */
    void Dialog(String msg_re) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button is registered, so BUTTON_POSITIVE is the only case
                // handled.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();

                        break;

                }

            }
        };
        // The content view is assembled in code: a vertical LinearLayout holding the header
        // TextView and then the body TextView.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout layout_upload_activity = new LinearLayout(this);
        layout_upload_activity.setOrientation(LinearLayout.VERTICAL);
        TextView textview_msg = new TextView(this);
        textview_msg.setText("Confirmation Box!");
        textview_msg.setGravity(Gravity.CENTER);
        textview_msg.setCompoundDrawablePadding(20);
        //Text Color
        textview_msg.setTextColor(Color.parseColor("#FFFFFF"));

        textview_msg.setPadding(20, 10, 10, 10);
        //Background Color
        textview_msg.setBackgroundColor(Color.parseColor("#ff2828"));
        textview_msg.setTextSize(22);

        TextView textview_mmi = new TextView(this);
        textview_mmi.setTypeface(Typeface.SERIF);
        textview_mmi.setText(Html.fromHtml("<b>Congratulation<b>") + " !" + "\nOutlet Info Change " + msg_re);
        //Text Color
        textview_mmi.setTextColor(Color.parseColor("#000000"));

        textview_mmi.setPadding(20, 20, 20, 20);
        //Background Color
        textview_mmi.setBackgroundColor(Color.parseColor("#F5F5F5"));
        textview_mmi.setTextSize(15);

        layout_upload_activity.addView(textview_msg);
        layout_upload_activity.addView(textview_mmi);
        builder.setView(layout_upload_activity);
        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"), dialogClickListener);


        builder.show();
    }
}
