/*
 * Records, without a network connection, that a scheduled outlet was visited but placed no order,
 * together with a reason and the device's last known position. onCreate reads the route, base,
 * day, SR and dealer values from default shared preferences and fills the outlet spinner from the
 * local database for that base and day. It then fills the reason spinner and registers the
 * activity for GPS and network location updates. The spinner listeners write the chosen outlet,
 * its mobile number and the chosen reason into static fields, and disable the save button when the
 * visited lookup returns the outlet's own ID. Saving hands those fields plus the latest "lat,lon"
 * string to a local database insert, and onDestroy unregisters the location listener.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class NON_Productive_Order_Activity_OffLine extends AppCompatActivity implements LocationListener{
    SQLIteDatabase_LocalDB db;
    SharedPreferences appData;
    /**
     * Static, so these values outlive the activity instance and are read by
     * Save_Non_Productive_Order through the class rather than the object.
     */
    public static String GetBase_Name_Offline_get,Login_Sr_ID_order_Offline,Day_Name_get_Offline,Route_ID_get_offline;
    public static String Outlet_Id_Offline,OutLet_Name_Offline,D_Id_get_Offline,OutLet_Mobile_Number;

    /**
     * Holds "latitude,longitude" as written by onLocationChanged; being static it keeps its
     * previous value (null on first use) until a fix arrives.
     */
    public static String DealerName_get_Offline, outlet_Location_non_productive_onLine_order;
    /**
     * Parallel to DealerWise_Outlet_name_Offline: a spinner position indexes both lists, so they
     * must have the same length and order.
     */
    public ArrayList<String> OutLet_ID_Offline = new ArrayList<String>();
    public ArrayList<String> DealerWise_Outlet_name_Offline = new ArrayList<String>();
    public ArrayList<String> Non_Productive_Reason_OffLine = new ArrayList<String>();
    Spinner spinnerOutlet_Name_Offline, spinnerProduct_Category_Offline;
    ArrayAdapter dataAdapter;

    /**
     * Set by the reason spinner and the outlet visited lookup respectively; the reason is sent
     * twice by the insert.
     */
    public static String Non_Productive_Reason_Offline,Outlet_visited_Status;
    public ArrayList<String> OutLet_ID_Visited_Status = new ArrayList<String>();
    public static Button order_Save;
   public static int order_id;
   TextView tv1,tv2;
    TextView tv3;
    TableLayout table;
    /**
     * Kept as a field so onDestroy can remove the updates registered in onCreate.
     */
    protected LocationManager locationManager;
    TextView tv4;

    @Override
    public void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.non_productive_order_offline);
        // Created before set_OutletName and set_Reason_Name run, since both query it.
        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);

        spinnerOutlet_Name_Offline = (Spinner) findViewById(R.id.spinner_Outlet_order_offline);
        spinnerProduct_Category_Offline = (Spinner) findViewById(R.id.spinner_product_order_offline);

        tv1 = (TextView) findViewById(R.id.textVie_ID);
        tv2 = (TextView) findViewById(R.id.textVie_name);
        tv3 = (TextView) findViewById(R.id.textVie_reason);
        tv4 = (TextView) findViewById(R.id.textView_non_off);


        Toolbar toolbar =(Toolbar)findViewById(R.id.toolbar_order_offline);
        toolbar.setTitle("Sirir > Non Productive Order Offline");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


        order_Save = (Button) findViewById(R.id.button_Non_Productive_order_Save);

        order_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Save_Non_Productive_Order();
            }
        });


        // Missing preference keys become empty strings, and those are passed unchanged to the
        // outlet query.
        try {

            Route_ID_get_offline = appData.getString("send_Route_ID_offline", "");

            GetBase_Name_Offline_get = appData.getString("Base_Name_Send_offline", "");
            Login_Sr_ID_order_Offline = appData.getString("SR_ID_offline", "");
            Day_Name_get_Offline = appData.getString("Day_Name_Send_offline", "");
            D_Id_get_Offline = appData.getString("D_ID_Send_offline", "");
            DealerName_get_Offline = appData.getString("D_Name_Send_offline", "");
            Log.d("Rs Offline ORDER FORM ", "GetBase_Name_Offline_get  >>>> " + GetBase_Name_Offline_get + "  Day_Name_get_Offline >>>> " + Day_Name_get_Offline);

            // Must run after the base and day are read, because the outlet lists are selected by
            // them.
            set_OutletName(GetBase_Name_Offline_get, Day_Name_get_Offline);

            set_Reason_Name();

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Any exception, such as a SecurityException when location permission is missing, is only
        // logged and the screen stays usable without a position.
        try {

            locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);

            // A minimum time of 1 ms and distance of 0 m means every fix is delivered; both
            // providers feed the same callback, so whichever reports last sets the stored
            // location.
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    1,
                    0, this);

            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    1,
                    0, this);

            Location network_loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location gps_loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // Prefer the GPS fix, fall back to the network one
            if (gps_loc != null) {
                double latitude = gps_loc.getLatitude();
                double longitude = gps_loc.getLongitude();
                String lat = new Double(latitude).toString();
                String lng = new Double(longitude).toString();
                // Cleared and then filled at once from the cached fix, so a save made before any
                // fresh update still carries a position.
                outlet_Location_non_productive_onLine_order = "";

                onLocationChanged(gps_loc);

            } else if (network_loc != null) {
                double latitude = network_loc.getLatitude();
                double longitude = network_loc.getLongitude();

                String lat = new Double(latitude).toString();
                String lng = new Double(longitude).toString();
                outlet_Location_non_productive_onLine_order = "";
                onLocationChanged(network_loc);
            } else {
                // With no cached fix from either provider the user is offered the location
                // settings; the stored location stays as it was until onLocationChanged fires.
                showSettingsAlert("GPS");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLocationChanged(Location location) {

        // For example latitude 23.81 and longitude 90.41 give "23.81,90.41", using Double's
        // default string form.
        double lat_old = location.getLatitude();
        double lon_old = location.getLongitude();


        outlet_Location_non_productive_onLine_order = "" + lat_old + "," + lon_old + "";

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


    /**
     * Builds a dialog titled "<provider> SETTINGS"; the positive button opens the system location
     * source settings and the negative one just dismisses it.
     */
    public void showSettingsAlert(String provider) {
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(NON_Productive_Order_Activity_OffLine.this);

        alertDialog.setTitle(provider + " SETTINGS");

        alertDialog.setMessage(provider + " is not enabled! Want to go to settings menu?");

        alertDialog.setPositiveButton("Settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });

        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        alertDialog.show();
    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // The activity registered itself for two providers; without removal the manager would keep
        // calling back into a destroyed activity.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }


    /**
     * Reads only static fields filled by onCreate, the spinner listeners and onLocationChanged; it
     * does not check that a selection was made.
     */
    public void Save_Non_Productive_Order() {



            // The reason is passed for two columns (logged as Item_Category and Item_Name); the
            // return code decides the feedback shown.
            int res = db.Insert_OffLine_Non_Productive_Order_Locally(OutLet_Mobile_Number, Login_Sr_ID_order_Offline, D_Id_get_Offline, DealerName_get_Offline, Outlet_Id_Offline, OutLet_Name_Offline, Non_Productive_Reason_Offline, Non_Productive_Reason_Offline, Route_ID_get_offline, outlet_Location_non_productive_onLine_order);

            // 1 means the row was stored; 11 is the already visited case; any other value gives no
            // feedback.
            if (res == 1) {
                Log.d("Rs Pdetails_Offline res ", "1  >>>> " + OutLet_Mobile_Number+ " Login_Sr_ID " + Login_Sr_ID_order_Offline
                        + "D_ID " + D_Id_get_Offline + "D_DealerName " + DealerName_get_Offline + "Outlet_Id "+Outlet_Id_Offline
                        + "OutLet_Name " + OutLet_Name_Offline + "Item_Category " + Non_Productive_Reason_Offline + "Item_Name "+Non_Productive_Reason_Offline
                        + "R_ID "+Route_ID_get_offline+ "outlet_Location_productive_offLine_order"+Non_Productive_Reason_Offline);
                Toast.makeText(getApplicationContext(), "Submit Order Successfully", Toast.LENGTH_LONG).show();

            } else if (res == 11) {
                // Outlet already has a visit recorded today
                Toast wrong_pass_toast = Toast.makeText(getApplicationContext(), "All Ready Outlet Visited \n Please Select Different Outlet!", Toast.LENGTH_LONG);
                wrong_pass_toast.setGravity(Gravity.CENTER, 0, 0);
                wrong_pass_toast.show();

            }
        }

    /**
     * Names and IDs come from two separate queries on the same base and day, and the listener
     * relies on them lining up by position.
     */
    public void set_OutletName(String fg, String day) {

        DealerWise_Outlet_name_Offline = db.GetToDay_OutLet_Name(fg, day);
        OutLet_ID_Offline = db.GetToDay_OutLet_ID(fg, day);
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, DealerWise_Outlet_name_Offline);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerOutlet_Name_Offline.setAdapter(dataAdapter);
        spinnerOutlet_Name_Offline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                TextView textView = (TextView) findViewById(R.id.textView3);
                textView.setText("");
                String strl = "You Select: " + DealerWise_Outlet_name_Offline.get(position);
                textView.setText(strl);


                // Cleared before reassignment so a failed lookup below does not leave a previous
                // outlet's values mixed in.
                Outlet_Id_Offline = "";
                OutLet_Name_Offline = "";
                Outlet_visited_Status = "";
                OutLet_Name_Offline = DealerWise_Outlet_name_Offline.get(position);
                Outlet_Id_Offline = OutLet_ID_Offline.get(position);

                try {
                    tv1.setText("Outlet_Id:" + Outlet_Id_Offline);
                    tv2.setText("Outlet_Name:" + OutLet_Name_Offline);




                    OutLet_Mobile_Number = "";
                    // Fetched per selection so the insert carries the mobile number of the outlet
                    // currently chosen.
                    OutLet_Mobile_Number = db.Get_OutLet_MobileNumber(Outlet_Id_Offline);


                    // The lookup result is compared with the outlet ID: equal means a visit is
                    // already recorded, which blocks saving.
                    Outlet_visited_Status = db.GetToDay_OutLet_ID_Visited_Status(Outlet_Id_Offline);


                    Log.d("Rs ddd Outlet_visited_Status ", "Outlet_visited_Status  >>>> " + Outlet_visited_Status);


                    TextView tv4 = (TextView) findViewById(R.id.textView_non_off);

                    // If this throws, the catch only logs it, so the save button keeps the state
                    // from the previous selection.
                    if (Outlet_visited_Status.equals(Outlet_Id_Offline)) {

                        order_Save.setEnabled(false);
                        tv4.setText("This Outlet Already Visited \n Please Select Different Outlet");
                    } else {

                        order_Save.setEnabled(true);
                        tv4.setText("Outlet Not Visited");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                Log.d("Rs ddd ORDER FORM ", "Outlet_Id_Offline >" + Outlet_Id_Offline + " OutLet_Name_Offline  >>>> " + OutLet_Name_Offline
                        + "  OutLet_Mobile_Number >>>> " + OutLet_Mobile_Number + " Outlet_visited_Status >" + Outlet_visited_Status);


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {


            }
        });

    }

    /**
     * Reuses the dataAdapter field, replacing the reference to the outlet adapter; the outlet
     * spinner keeps its own adapter.
     */
    public void set_Reason_Name() {

        Non_Productive_Reason_OffLine = db.Get_Non_Productive_Reason_List();
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Non_Productive_Reason_OffLine);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerProduct_Category_Offline.setAdapter(dataAdapter);
        spinnerProduct_Category_Offline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                TextView textView = (TextView) findViewById(R.id.textView3);
                textView.setText("");
                String strl = "You Select: " + Non_Productive_Reason_OffLine.get(position);
                textView.setText(strl);


                Non_Productive_Reason_Offline = "";
                // The chosen reason is what Save_Non_Productive_Order sends; it changes each time
                // the user picks another entry.
                Non_Productive_Reason_Offline = Non_Productive_Reason_OffLine.get(position);


                tv3.setText("Reason:" + Non_Productive_Reason_Offline);

                Log.d("Rs ddd res ", "Non_Productive_Reason_Offline  >>>> " + Non_Productive_Reason_Offline);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

    }


}
