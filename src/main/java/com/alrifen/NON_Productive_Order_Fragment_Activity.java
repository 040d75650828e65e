/*
 * Records a non-productive visit to one outlet and posts it to a server, with the reason, a
 * timestamp and the device location. In onCreate, the salesperson, dealer, route and outlet are
 * read from default shared preferences, and the outlet is shown as the only spinner entry. Two
 * requests then start: one fetches the reason list into the reason spinner, and one checks whether
 * the outlet was already visited today. If it was, the submit button is disabled and the user is
 * sent to Check_Outlet_Activity. Location comes from last-known GPS, then network fixes, and later
 * listener callbacks keep it current in a static string. The submit click sends all of these
 * static values in one POST.
 */
package com.alrifen;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own LocationListener, so it is passed directly to requestLocationUpdates and
 * unregistered in onDestroy.
 */
public class NON_Productive_Order_Fragment_Activity extends AppCompatActivity implements LocationListener {
    Button btn_submit_Reason;
    ArrayAdapter dataAdapter;
    Spinner spinner_Reason;
    Spinner spinnerOutlet_Name;
    TextView tv;
    /**
     * Each endpoint is a path appended to the Config.web_app base, fixed when the instance is
     * created.
     */
    String Get_SR_Outlet = Config.web_app + "uae_m/UAE_SSA/sss/Get_OutLet.php";
    String Get_NoN_P_Reason = Config.web_app + "NoN_Productive_Reason_1.php";
    String NON_Productive_Order_URL = Config.web_app + "NON_Productive_Order.php";
    String Get_SR_Outlet_Visited_Status = Config.web_app + "SR_Outlet_Visited_Status.php";
    /**
     * Outlet and reason lists are instance fields, so a new activity starts with them empty.
     */
    public ArrayList<String> OutLet_ID = new ArrayList<>();
    public ArrayList<String> DealerWise_Outlet_name = new ArrayList<>();
    public ArrayList<String> DealerWise_Outlet_name_Only = new ArrayList<>();
    public ArrayList<String> Reason_id = new ArrayList<>();
    public ArrayList<String> Reason = new ArrayList<>();
    public ArrayList<String> Outlet_Mobile = new ArrayList<>();
    /**
     * These static selections are shared by every instance and survive after the activity closes;
     * onCreate overwrites the preference-backed ones each time it runs.
     */
    public static String Outlet_Id;
    public static String OutLet_Name;
    public static String Outlet_Mobile_Number;
    /**
     * Holds the reason id chosen in the reason spinner; it is cleared while the reason list loads
     * and is sent as the Reason parameter.
     */
    public static String Reason_id_send;
    /**
     * Holds the chosen reason text, not free-typed text; it is sent as the Remark parameter.
     */
    public static String Reason_reson;
    public static String SR_ID_get;
    public static String D_Id_get;
    public static String DealerName_get;
    EditText EditText_remrk;
    TextView Rest_Remark;
    public static String Route_ID_Get;
    /**
     * The location as "latitude,longitude", for example "25.2048,55.2708". It is written by the
     * last-known-fix lookups and by onLocationChanged, and read only at submit; it stays null
     * until one of them runs.
     */
    public static String outlet_Location_productive_onLine_order;
    /**
     * pDialog is created by the reason request and dismissed only by the visited-status request;
     * pDialog_Submit belongs to the submit request alone.
     */
    private ProgressDialog pDialog, pDialog_Submit;
    /**
     * Set once the visited-status request finishes, so the reason request does not show a dialog
     * that nothing would dismiss later.
     */
    private boolean visited_Status_Finished;
    SharedPreferences appData;
    public static String Day_Name_get;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to
     * requestPermission.
     */
    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;
    public static LocationManager locationManager;
    public static Location gpsLocation;
    public static Location NetworkLocation;

    public static String get_send_Route_ID;

    // Validates the remark text and shows how many characters are left
    private final TextWatcher EditText_Remark_Watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 0) {
                EditText_remrk.setError("Need Remarks");
            } else {
                EditText_remrk.setError(null);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The count left is 150 minus the current length, so 40 typed characters show 110;
            // past 150 characters the number goes negative, because nothing here limits the
            // length.
            Rest_Remark.setText("You Have Rest Character For Remarks : " + String.valueOf(150 - s.length()));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.non_productive_order);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_NON);
        toolbar.setTitle("Fieldco> NON Productive Order");
        setSupportActionBar(toolbar);


        // Every value read below comes from this default preference file; a missing key yields an
        // empty string, not null.
        appData = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        //Spiner of Reason
        spinner_Reason = (Spinner) findViewById(R.id.spinner_Non_productive_order);
        // Spinner of Outlet_name
        spinnerOutlet_Name = (Spinner) findViewById(R.id.spinner_Outlet_non_order);

        try {
            get_send_Route_ID = "";

            //Get Value From Check _outlet
            SR_ID_get = appData.getString("SR_ID", "");
            D_Id_get = appData.getString("D_ID_Send", "");
            DealerName_get = appData.getString("D_Name_Send", "");
            get_send_Route_ID = appData.getString("New_send_Route_ID", "");
            // Both route fields read the same key; Route_ID_Get is the one sent with the order.
            Route_ID_Get = appData.getString("New_send_Route_ID", "");
            Outlet_Id = appData.getString("Check_OutLet_Id", "");
            OutLet_Name = appData.getString("Check_Outlet_name_Only", "");
            Outlet_Mobile_Number = appData.getString("Check_outlet_mobile", "");


            // Called once per onCreate, so the outlet spinner holds exactly one entry: the outlet
            // handed over through preferences.
            SET_OutLet_name(Outlet_Id, OutLet_Name);

            //Get Result of Reason_Id And Reason
            Server_Result_Reason();

            //Check Outlet Visited Status or Not
            Server_Result_OutLet_Visited_Status(Outlet_Id);


        } catch (Exception e) {
            // Any exception here is only printed, so the screen still opens with whatever fields
            // were set before the failure.
            e.printStackTrace();
        }
        //Set OnClick Listner
        btn_submit_Reason = (Button) findViewById(R.id.btn_SubmitOrder);
        btn_submit_Reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the static outlet values read in onCreate, together with whatever reason
                // and location are stored when the button is pressed.
                Server_Send_Reason(Outlet_Id, OutLet_Name);
            }
        });
        // From API 23, location access needs a runtime grant. Below it, permissions are granted at
        // install, so updates can be registered at once.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkPermission()) {
                entranceMainScreen();

            } else {
                requestPermission();
            }
        } else {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // The minimum time of 1 ms and distance of 0 m ask for every GPS fix. Unlike
            // entranceMainScreen, this branch registers only the GPS provider.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1L, 0F, this);
            NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            // The GPS last-known fix is preferred, and the network fix is used only when GPS has
            // none. For example, latitude 25.2048 and longitude 55.2708 become "25.2048,55.2708".
            if (gpsLocation != null) {
                double latitude = gpsLocation.getLatitude();
                double longitude = gpsLocation.getLongitude();
                String lati = new Double(latitude).toString();
                String longi = new Double(longitude).toString();
                Toast.makeText(getApplicationContext(), "Mobile Location (22GPS): \nLatitude: " + latitude + "\nLongitude: " + longitude, Toast.LENGTH_LONG).show();
                outlet_Location_productive_onLine_order = "";
                outlet_Location_productive_onLine_order = lati + "," + longi;
                // Passing the same fix to onLocationChanged writes the same "lat,lng" string
                // again.
                onLocationChanged(gpsLocation);


            } else if (NetworkLocation != null) {
                double latitude = NetworkLocation.getLatitude();
                double longitude = NetworkLocation.getLongitude();
                String lati = new Double(latitude).toString();
                String longi = new Double(longitude).toString();
                Toast.makeText(getApplicationContext(), "Mobile Location (22NTW): \nLatitude: " + latitude + "\nLongitude: " + longitude, Toast.LENGTH_LONG).show();
                outlet_Location_productive_onLine_order = "";
                outlet_Location_productive_onLine_order = lati + "," + longi;
                onLocationChanged(NetworkLocation);


            } else {
                Toast.makeText(getApplicationContext(), "22 GPS nnnn", Toast.LENGTH_LONG).show();
                // With no cached fix from either provider, the user is offered the location
                // settings screen.
                showSettingsAlert();
            }
        }

    }

//    Check run time Permission

    public void requestPermission() {

        // The order of this array fixes the grantResults indices read in
        // onRequestPermissionsResult: 0 is internet and 5 is write storage.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
                // An empty result array, which Android returns when the request is interrupted,
                // leaves the activity open without starting location.
                if (grantResults.length > 0) {
                    boolean internet = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean Network_state = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean Fine_Location = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean Camera = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                    boolean Read_Ex_store = grantResults[4] == PackageManager.PERMISSION_GRANTED;
                    boolean Write_Ex_store = grantResults[5] == PackageManager.PERMISSION_GRANTED;


                    // All six must be granted; one denial shows a toast and closes the activity.
                    if (internet && Network_state && Fine_Location && Camera && Read_Ex_store && Write_Ex_store) {
                        entranceMainScreen();


                    } else {
                        Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                        finish();

                    }
                }
                break;
        }
    }

    /**
     * Returns true only when all six permissions that requestPermission asks for are granted.
     */
    public boolean checkPermission() {
        int result_internet = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.INTERNET);
        int result_Network = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_NETWORK_STATE);
        int result_Finelocation = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int result_camera = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        int Read_EX_stroage = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int write_EX_stroage = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);


        return result_internet == PackageManager.PERMISSION_GRANTED && result_Network == PackageManager.PERMISSION_GRANTED &&
                result_Finelocation == PackageManager.PERMISSION_GRANTED && result_camera == PackageManager.PERMISSION_GRANTED &&
                Read_EX_stroage == PackageManager.PERMISSION_GRANTED && write_EX_stroage == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Registers GPS and network updates, then seeds the stored location from the best cached fix.
     * On API 23 and up it checks the grant again and asks for permissions when any is missing, so
     * it can be called again safely after the settings screen.
     */
    private void entranceMainScreen() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkPermission()) {
                try {

                    locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1L, 0F, this);
                    // Registering both providers means that whichever produces a fix first updates
                    // the stored location through onLocationChanged.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1L, 0F, this);

                    NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                    if (gpsLocation != null) {
                        double latitude = gpsLocation.getLatitude();
                        double longitude = gpsLocation.getLongitude();
                        String lati = new Double(latitude).toString();
                        String longi = new Double(longitude).toString();
                        outlet_Location_productive_onLine_order = "";
                        outlet_Location_productive_onLine_order = lati + "," + longi;
                        onLocationChanged(gpsLocation);

                    } else if (NetworkLocation != null) {
                        double latitude = NetworkLocation.getLatitude();
                        double longitude = NetworkLocation.getLongitude();
                        String lati = new Double(latitude).toString();
                        String longi = new Double(longitude).toString();
                        outlet_Location_productive_onLine_order = "";
                        outlet_Location_productive_onLine_order = lati + "," + longi;
                        onLocationChanged(NetworkLocation);
                    } else {
                        showSettingsAlert();
                    }


                } catch (Exception e) {
                    // Exceptions from the location manager are only printed; the stored location
                    // then keeps its earlier value.
                    e.printStackTrace();
                }
            } else {
                requestPermission();
            }
        } else {
            // The pre-23 branch has no try block, so an exception here propagates to the caller.
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1L, 0F, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1L, 0F, this);

            NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if (gpsLocation != null) {
                double latitude = gpsLocation.getLatitude();
                double longitude = gpsLocation.getLongitude();
                String lati = new Double(latitude).toString();
                String longi = new Double(longitude).toString();
                outlet_Location_productive_onLine_order = "";
                outlet_Location_productive_onLine_order = lati + "," + longi;
                onLocationChanged(gpsLocation);

            } else if (NetworkLocation != null) {
                double latitude = NetworkLocation.getLatitude();
                double longitude = NetworkLocation.getLongitude();
                String lati = new Double(latitude).toString();
                String longi = new Double(longitude).toString();
                outlet_Location_productive_onLine_order = "";
                outlet_Location_productive_onLine_order = lati + "," + longi;
                onLocationChanged(NetworkLocation);
            } else {
                showSettingsAlert();
            }


        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each callback replaces the whole string; the fix from the last provider to report wins,
        // whether GPS or network.
        outlet_Location_productive_onLine_order = location.getLatitude() + "," + location.getLongitude();
    }

    @Override
    public void onProviderDisabled(String Provider_gps) {
        Log.d("Latitude", "disable");
    }

    @Override
    public void onProviderEnabled(String Provider_gps) {
        Log.d("Latitude", "enable");
    }

    @Override
    public void onStatusChanged(String Provider_gps, int status, Bundle extras) {
        Log.d("Latitude", "status");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 matches the code used when opening location settings. Location setup is retried
        // whatever the result code, because the settings screen returns no useful result.
        if (requestCode == 100) {
            entranceMainScreen();
        }
    }


    /**
     * The Settings choice opens the system location screen for a result, which onActivityResult
     * handles. Cancel only closes the dialog and leaves the stored location as it was until a
     * listener callback arrives.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        String provider = "GPS";
        alertDialog.setTitle(provider + " SETTINGS");
        alertDialog.setMessage(provider + " is not enabled! Want to go to settings menu?");
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 100);
            }
        });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });

        alertDialog.show();
    }



    //==============================>SERVER<============================//

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the location manager from calling back into a destroyed activity;
        // the static manager may be null if setup never ran.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Posts one non-productive record. The parameters are the statics filled in onCreate and by
     * the reason spinner, and the location string may still be null if no fix arrived. The
     * parameter names are the ones the server reads.
     */
    public void Server_Send_Reason(String Outlet_Id, String Outlet_name) {
        Calendar c = Calendar.getInstance();
        // Local time in 24-hour form, year-month-day hour:minute:second, taken when the button is
        // pressed rather than when the screen opened.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String Order_DateTime = df.format(c.getTime());
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID", SR_ID_get);
        params.put("D_ID", D_Id_get);
        params.put("D_Name", DealerName_get);
        params.put("OutLet_ID", Outlet_Id);
        params.put("OutLet_Name", Outlet_name);
        params.put("Outlet_Mobile_Number", Outlet_Mobile_Number);
        params.put("Reason", Reason_id_send);
        params.put("Remark", Reason_reson);
        params.put("Order_TimeDate", Order_DateTime);
        params.put("Route_ID", Route_ID_Get);
        params.put("Outlet_Location", outlet_Location_productive_onLine_order);

        client.post(NON_Productive_Order_URL, params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        // called before request is started
                        pDialog_Submit = new ProgressDialog(NON_Productive_Order_Fragment_Activity.this);
                        pDialog_Submit.setMessage("Sending Request..");
                        pDialog_Submit.setIndeterminate(false);
                        // This dialog can be cancelled by the user, unlike the one shown while the
                        // reason list loads.
                        pDialog_Submit.setCancelable(true);
                        pDialog_Submit.show();


                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success or failure, so the dialog closes either way.
                        pDialog_Submit.dismiss();
                    }


                    @Override
                    public void onSuccess(String response) {
                        // called when response HTTP status is "200 OK"
                        Log.d("Rs  res ", response);
                        try {

                            JSONObject statObj = new JSONObject(response);
                            String res_val = statObj.getString("message");
                            Toast.makeText(NON_Productive_Order_Fragment_Activity.this, res_val, Toast.LENGTH_LONG).show();
                            // Only this exact message moves on to the outlet screen; any other
                            // server message is shown as a toast and the user stays on this
                            // screen.
                            if (res_val.equals("Submit Order Successful")) {
                                go();


                            }


                        } catch (JSONException e) {
                            // A response that is not a JSON object with a "message" key is only
                            // logged, and nothing is shown to the user.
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

    void go() {
        Intent in = new Intent(this, Check_Outlet_Activity.class);
        // This activity does not call finish itself. CLEAR_TOP removes it only when
        // Check_Outlet_Activity is already below it in the task.
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);
    }

    //=====================>Set_Outlet_Name<================================//
    public void SET_OutLet_name(final String Outlet_ID, String Outlet_name) {
        // Appending to the list means a second call would add a second entry, while the item
        // listener keeps showing the id captured by the latest call.
        DealerWise_Outlet_name_Only.add(Outlet_name);
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, DealerWise_Outlet_name_Only);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerOutlet_Name.setAdapter(dataAdapter);
        spinnerOutlet_Name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                TextView tv_id = (TextView) findViewById(R.id.textVie_ID);
                TextView tv1 = (TextView) findViewById(R.id.textVie_name);
                tv_id.setText("");
                tv_id.setText("OutLet_ID : " + Outlet_ID);
                tv1.setText("OutLet_Name : " + DealerWise_Outlet_name_Only.get(position));
                // Runs on each selection, including the first one the spinner makes on its own,
                // and re-enables submit each time.
                btn_submit_Reason.setEnabled(true);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    //=====================>Set Outlet Visited Status<================================//
    public void Server_Result_OutLet_Visited_Status(final String Outlet_ID) {
        Calendar c = Calendar.getInstance();
        // Only the date is sent, so the server's visited check covers the current local day.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String date = df.format(c.getTime());
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID", SR_ID_get);
        params.put("Outlet_Id", Outlet_ID);
        params.put("Date", date);

        client.post(Get_SR_Outlet_Visited_Status, params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or failure. pDialog is created in the onStart of
                        // the reason request, which may not have run yet.
                        visited_Status_Finished = true;
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        // called when response HTTP status is "200 OK"
                        Log.d("Rs  res ", response);
                        try {
                            JSONObject statObj = new JSONObject(response);
                            String get_status = statObj.getString("message");
                            // Only the exact string "Yes" counts as visited. Any other message,
                            // including an empty one, enables submit.
                            if (get_status.equals("Yes")) {
                                TextView Outlet_Visited_Status = (TextView) findViewById(R.id.textView3);
                                Outlet_Visited_Status.setText("Outlet Visited \nSelect Different Outlet");
                                btn_submit_Reason.setText("Not Active");
                                btn_submit_Reason.setTextColor(Color.GRAY);
                                btn_submit_Reason.setEnabled(false);


                                // A visited outlet cannot be resubmitted here, so the user is sent
                                // straight back to the outlet screen.
                                go();


                            } else {
                                TextView Outlet_Visited_Status = (TextView) findViewById(R.id.textView3);
                                Outlet_Visited_Status.setText("Outlet Not Visited");
                                btn_submit_Reason.setText("Submit order");
                                btn_submit_Reason.setTextColor(Color.BLUE);
                                btn_submit_Reason.setEnabled(true);

                            }



                        } catch (JSONException e) {
                            // Parse failures leave the button in whatever state it had before,
                            // with its text unchanged.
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


    //=====================>GET Reason And Reason_ID<================================//
    public void Server_Result_Reason() {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The POST sends no parameters; the reply must be a JSON array of objects that each carry
        // Reason_id and Reason strings.
        client.post(Get_NoN_P_Reason, params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        // called before request is started
                        pDialog = new ProgressDialog(NON_Productive_Order_Fragment_Activity.this);
                        pDialog.setMessage("Sending Request..");
                        pDialog.setIndeterminate(false);
                        // Not cancellable, so the dialog blocks input until the visited-status
                        // handler dismisses it.
                        pDialog.setCancelable(false);
                        pDialog.setCanceledOnTouchOutside(false);
                        // If the visited-status request finished first, its dismiss has already
                        // run, so showing the dialog now would leave it on screen for good.
                        if (!visited_Status_Finished) {
                            pDialog.show();
                        }

                    }

                    @Override
                    public void onSuccess(String response) {
                        // called when response HTTP status is "200 OK"
                        Log.d("Rs  res ", response);
                        try {
                            JSONArray ar = new JSONArray(response);
                            // Reason_id and Reason grow in step, so one index picks matching id
                            // and text. An empty array adds nothing and never sets an adapter.
                            for (int i = 0; i < ar.length(); i++) {
                                JSONObject obj = ar.getJSONObject(i);
                                Reason_id.add(obj.getString("Reason_id"));
                                Reason.add(obj.getString("Reason"));
                                // Clearing both values before each rebuild means no earlier
                                // selection survives; the spinner's own selection callback sets
                                // them again.
                                Reason_reson = "";
                                Reason_id_send = "";
                                // The adapter is rebuilt once per item, so only the call after the
                                // last item shows the whole list; with three reasons it runs three
                                // times.
                                SET_Reason();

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


    //=====================>Set_Reason_Spinner<================================//
    public void SET_Reason() {
        // Reuses the shared dataAdapter field, which the outlet spinner also used; that spinner
        // keeps its own adapter reference.
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Reason);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Reason.setAdapter(dataAdapter);
        spinner_Reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                TextView tv_reason = (TextView) findViewById(R.id.textVie_reason);
                tv_reason.setText("Reason : " + Reason.get(position));
                // The position indexes both parallel lists, so the text shown and the id sent
                // always come from the same server row.
                Reason_reson = Reason.get(position);
                Reason_id_send = Reason_id.get(position);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    //    ================>onBackPressed<===============================//
    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called, so Back cannot leave the screen; the way out is a
        // successful submit or the visited redirect.
        Toast screen = Toast.makeText(getApplicationContext(), "Please Submit Order", Toast.LENGTH_LONG);
        View vt = screen.getView();
        vt.setBackgroundResource(R.drawable.textinputborder);
        // The toast is centered and given the border drawable as the background of its default
        // view.
        screen.setGravity(Gravity.CENTER, 0, 0);
        screen.setView(vt);
        screen.show();
    }

}
