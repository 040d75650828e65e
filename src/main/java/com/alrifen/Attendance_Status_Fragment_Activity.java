/*
 * Runs a screen where the user picks an outlet, takes a photo and a device location, and posts a
 * work status for that outlet with Volley. onCreate reads IDs from default shared preferences,
 * queues the outlet-list request and starts the location lookup (after runtime permissions on API
 * 23 and up). The outlet reply fills the outlet spinner. Each outlet selection queues a status
 * request, and its "success" code decides which work statuses the second spinner offers. Static
 * fields carry the chosen outlet, status, Base64 photo and "lat,lon" string from these callbacks
 * to submitForm, whose POST reads them when Volley builds the request body.
 */
package com.alrifen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own LocationListener, so each GPS or network fix registered in onCreate or
 * entranceMainScreen arrives in onLocationChanged and replaces outlet_Location.
 */
public class Attendance_Status_Fragment_Activity extends AppCompatActivity implements LocationListener {
     Spinner spinner_working_Status, spinner_working_Status_OutletName;
     /**
      * Static, and its drawable is the only thing validateInputField checks: a null drawable means
      * no photo has been taken, or the last successful submit cleared it.
      */
     private static ImageView imageView_outlet;
    Button btn_take_Picture, btn_outlet_img_Submit;
    String Get_SR_Outlet = Config.web_app + "Get_OutLet.php";
    /**
     * Shared selection state. The outlet spinner sets Attendance_Outlet_Id and
     * Attendance_OutLet_Name, the status spinner sets get_status, and onCreate fills Group_Id and
     * Attendance_Sr_ID from preferences. Submit_Work_Status_Outlet sends all of them.
     */
    public static String Attendance_Outlet_Id, Group_Id, Attendance_Sr_ID, get_status, Attendance_OutLet_Name;
    /**
     * One adapter field serves both spinners and is replaced each time SET_Work_Status or
     * SET_OutLet_name runs.
     */
    ArrayAdapter dataAdapter;
    TextView tv1, tv2;
    private ProgressDialog pDialog_next;

    public static String get_send_Route_ID, Route_ID_get;
    public static String Attendance_GetBase_Name_get;
    SharedPreferences appData;

    /**
     * Holds the status code string from the last outlet-status reply. SET_Work_Status and the
     * message branches handle "0" to "3".
     */
    String Server_response;
    Check check;

    String Attendance_Table_Data_Send_Ulr = Config.web_app + "Attendence_Table_Data_Send_Update.php";
    String Get_SR_Outlet_Attendance_Status = Config.web_app + "SR_Outlet_Attendance_Status_n.php";

    private static final int CAMERA_REQUEST1 = 188;
    private ProgressDialog Dialog;
    /**
     * Rebuilt for each outlet-status reply. The status spinner position indexes this list
     * directly, so get_status is always one of these labels.
     */
    public ArrayList<String> Work_Status_Name = new ArrayList<String>();
    /**
     * These three lists are parallel: index i in each comes from the same JSON object of the
     * outlet reply, so one spinner position gives matching ID, display name and plain name.
     */
    public ArrayList<String> Attendance_OutLet_ID = new ArrayList<String>();
    public ArrayList<String> Attendance_DealerWise_Outlet_name = new ArrayList<String>();
    public ArrayList<String> DealerWise_Outlet_name_Only = new ArrayList<String>();

    /**
     * outlet_image is the Base64 text of the JPEG photo. outlet_Location is latitude and longitude
     * joined by a comma; latitude 1.5 and longitude 2.25 give "1.5,2.25".
     */
    public static String outlet_image, outlet_Location;
    protected Context context;

    /**
     * Last known fixes read once from each provider. GPS is preferred and network is the fallback.
     */
    public static Location NetworkLocation;
    public static Location gpsLocation;

    /**
     * Matched in onRequestPermissionsResult to recognise the answer to requestPermission.
     */
    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;
    public static LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_fragment_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_attendance_toolbar);
        toolbar.setTitle("Sihir >Attendance Status");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imageView_outlet = (ImageView) findViewById(R.id.outlet_attendance_picture);
        btn_take_Picture = (Button) findViewById(R.id.btn_attendance_take_picture);
        btn_take_Picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Get_Outlet_image();
            }
        });
        btn_outlet_img_Submit = (Button) findViewById(R.id.button_attendance_submit);
        btn_outlet_img_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitForm();
            }
        });

        // Keys read below from the same default preferences must have been stored before this
        // screen opens. A missing key yields an empty string, not null.
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        spinner_working_Status = (Spinner) findViewById(R.id.spinner_attendance_status);
        spinner_working_Status_OutletName = (Spinner) findViewById(R.id.spinner_attendance_Outlet);
        tv1 = (TextView) findViewById(R.id.textView2);
        tv2 = (TextView) findViewById(R.id.textView);
        // Animation
        AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
        AnimationUtils.loadAnimation(this, R.anim.anim_translate_bottom);
        AnimationUtils.loadAnimation(this, R.anim.anim_translate_top);
        AnimationUtils.loadAnimation(this, R.anim.anim_translate_left);
        AnimationUtils.loadAnimation(this, R.anim.anim_translate_right);

        // The route ID is read into two statics: get_send_Route_ID feeds the outlet-list request
        // and Route_ID_get feeds the submit POST.
        try {
            get_send_Route_ID = "";
            Group_Id = appData.getString("Send_SR_Group_ID", "");
            Route_ID_get = appData.getString("New_send_Route_ID", "");
            Attendance_Sr_ID = appData.getString("SR_ID", "");
            get_send_Route_ID = appData.getString("New_send_Route_ID", "");
            // Only queues the request. The outlet spinner fills later on the main thread when the
            // reply arrives.
            Server_Result_OutLet();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Get The Outlet Location lat and Long
        //------------------------------------------------------------------------------
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkPermission()) {
                entranceMainScreen();
            } else {
                requestPermission();

            }
        } else {
            // Below API 23 this path registers only GPS updates. A minimum time of 1 ms and a
            // minimum distance of 0 deliver every fix to onLocationChanged.
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
            NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            // GPS wins when both last fixes exist. When neither provider has one, the settings
            // prompt opens and outlet_Location keeps its earlier value until an update arrives.
            if (gpsLocation != null) {
                double latitude = gpsLocation.getLatitude();
                double longitude = gpsLocation.getLongitude();

                Double db_latitude = new Double(latitude);
                Double db_longitude = new Double(longitude);
                String lat = db_latitude.toString();
                String lon = db_longitude.toString();

                Toast.makeText(getApplicationContext(), "Mobile Location (22GPS): \nLatitude: " + latitude + "\nLongitude: " + longitude, Toast.LENGTH_LONG).show();
                outlet_Location = "";
                outlet_Location = lat + "," + lon;
                onLocationChanged(gpsLocation);
            } else {
                if (NetworkLocation != null) {
                    double latitude = NetworkLocation.getLatitude();
                    double longitude = NetworkLocation.getLongitude();

                    Double db_latitude = new Double(latitude);
                    Double db_longitude = new Double(longitude);
                    String lat = db_latitude.toString();
                    String lon = db_longitude.toString();

                    Toast.makeText(getApplicationContext(), "Mobile Location (22NTW): \nLatitude: " + latitude + "\nLongitude: " + longitude, Toast.LENGTH_LONG).show();
                    outlet_Location = "";
                    outlet_Location = lat + "," + lon;
                    onLocationChanged(NetworkLocation);
                } else {
                    Toast.makeText(getApplicationContext(), "22 GPS nnnn", Toast.LENGTH_LONG).show();
                    showSettingsAlert();
                }
            }
        }
        //------------------------------------------------------------------------------
    }

    // Request the runtime permissions the screen needs
    public void requestPermission() {
        // The order of these six permissions is relied on: onRequestPermissionsResult reads
        // grantResults[0] to [5] in this same order, so adding or reordering entries here must be
        // mirrored there.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.INTERNET,
                        android.Manifest.permission.ACCESS_NETWORK_STATE,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,},
                REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:

                // An empty result array skips the whole check, leaving the screen open without
                // starting location. A non-empty one must show all six granted, or the screen
                // closes.
                if (grantResults.length > 0) {
                    boolean permission_INTERNET = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean permission_ACCESS_NETWORK_STATE = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean permission_ACCESS_FINE_LOCATION = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean permission_CAMERA = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                    boolean permission_READ_EXTERNAL_STORAGE = grantResults[4] == PackageManager.PERMISSION_GRANTED;
                    boolean permission_WRITE_EXTERNAL_STORAGE = grantResults[5] == PackageManager.PERMISSION_GRANTED;


                    if (permission_INTERNET && permission_ACCESS_NETWORK_STATE && permission_ACCESS_FINE_LOCATION
                            && permission_CAMERA && permission_READ_EXTERNAL_STORAGE && permission_WRITE_EXTERNAL_STORAGE) {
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
     * Returns true only when each of the six permissions from requestPermission is granted, so a
     * single missing one sends onCreate and entranceMainScreen to requestPermission again.
     */
    public boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.INTERNET);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_NETWORK_STATE);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
        int result3 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA);
        int result4 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int result5 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED &&
                result2 == PackageManager.PERMISSION_GRANTED &&
                result3 == PackageManager.PERMISSION_GRANTED &&
                result4 == PackageManager.PERMISSION_GRANTED &&
                result5 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reads the allowed-providers setting and, when it lacks "gps", sends a broadcast aimed at the
     * system settings widget. Any exception, including a null setting string, is swallowed.
     */
    public void turnGPSOn() {
        try {
            String provider = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

            if (!provider.contains("gps")) { //if gps is disabled
                final Intent poke = new Intent();
                poke.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
                poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
                poke.setData(Uri.parse("3"));
                this.sendBroadcast(poke);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onLocationChanged(Location location) {
        double Latitude = location.getLatitude();
        double Longitude = location.getLongitude();
        outlet_Location = Latitude + "," + Longitude;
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
     * Shown when neither provider has a last known fix. The Settings button opens location
     * settings with request code 100, and onActivityResult reruns entranceMainScreen on return.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle("GPS SETTINGS");

        // Setting Dialog Message
        alertDialog
                .setMessage("GPS is not enabled! Want to go to settings menu?");

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 100);
                    }
                });

        // On pressing cancel button
        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Maps the status code to the choices offered, appending to Work_Status_Name, which the caller
     * clears first. "0" gives all five labels; "1" drops Start Work, giving End Work, Others Work,
     * Leave and IOM; "2" drops End Work; "3" drops both. Any other code adds nothing, leaving the
     * spinner empty and get_status at its earlier value.
     */
    public void SET_Work_Status(String Work_perent_Position) {
        if (Work_perent_Position != null && Work_perent_Position.equals("1")) {
            Work_Status_Name.add("End Work");
            Work_Status_Name.add("Others Work");
            Work_Status_Name.add("Leave");
            Work_Status_Name.add("IOM");
        } else if (Work_perent_Position != null && Work_perent_Position.equals("3")) {
            Work_Status_Name.add("Others Work");
            Work_Status_Name.add("Leave");
            Work_Status_Name.add("IOM");
        } else if (Work_perent_Position != null && Work_perent_Position.equals("2")) {
            Work_Status_Name.add("Start Work");
            Work_Status_Name.add("Others Work");
            Work_Status_Name.add("Leave");
            Work_Status_Name.add("IOM");
        } else if (Work_perent_Position.equals("0")) {
            Work_Status_Name.add("Start Work");
            Work_Status_Name.add("End Work");
            Work_Status_Name.add("Others Work");
            Work_Status_Name.add("Leave");
            Work_Status_Name.add("IOM");
        }

        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
                Work_Status_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_working_Status.setAdapter(dataAdapter);
        // The spinner reports its first item as selected after the adapter is set, so get_status
        // takes the first offered label without user action. The white text applies to the view
        // showing the current choice.
        spinner_working_Status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                get_status = Work_Status_Name.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Checks run in order: photo present, network available through Check, outlet chosen. Only
     * then is the POST queued. Each failure shows a message and sends nothing.
     */
    private void submitForm() {
        if (!validateInputField()) {
            return;
        }
        check = new Check(this);
        if (!check.isConnectedToInternet()) {
            Dialog();
        } else {
            // Server_Result_OutLet resets the ID to an empty string for each outlet it adds. This
            // check stays true until the outlet spinner reports a selection.
            if (Attendance_Outlet_Id == null || Attendance_Outlet_Id.equals("")) {
                Toast.makeText(getBaseContext(), "You Have No Outlet Selected!", Toast.LENGTH_SHORT).show();
            } else {
                Submit_Work_Status_Outlet();
            }
        }
    }

    /**
     * The no-connection alert is built from two TextViews in a vertical layout. OK only closes it,
     * and the form stays filled for a later retry.
     */
    private void Dialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        LinearLayout layout;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(this);
        // set the message
        tv.setText("Alert Box!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(20, 10, 10, 10);
        tv.setBackgroundColor(Color.parseColor("#83BB66"));
        tv.setTextSize(22);

        TextView tv2 = new TextView(this);
        // set the message
        tv2.setTypeface(Typeface.SERIF);
        tv2.setText("You Have Not Internet Connection!");
        tv2.setTextColor(Color.parseColor("#000000"));
        tv2.setPadding(20, 20, 20, 20);
        tv2.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv2.setTextSize(15);

        layout.addView(tv);
        layout.addView(tv2);
        builder.setView(layout);

        // add OK button
        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // user clicked OK
            }
        });
        builder.show();
    }

    /**
     * Only the photo is checked here. The status, location and outlet are not validated, apart
     * from the outlet check in submitForm.
     */
    private boolean validateInputField(){
        if (imageView_outlet.getDrawable() == null) {
            Toast.makeText(getApplicationContext(), "Please take Outlet Image !", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * The capture intent carries no output URI, so the camera app returns a small bitmap in the
     * "data" extra. onActivityResult handles that under CAMERA_REQUEST1.
     */
    public void Get_Outlet_image() {
        if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // open camera
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, CAMERA_REQUEST1);
        } else {
            Toast.makeText(getApplicationContext(), "This device doesn't have a Camera", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 188 is CAMERA_REQUEST1. The thumbnail is shown, compressed to JPEG at quality 100, and
        // Base64-encoded with flag 0 (Base64.DEFAULT) into outlet_image for the submit POST.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            imageView_outlet.setImageBitmap(bitmap);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] Image = baos.toByteArray();
            outlet_image = Base64.encodeToString(Image, 0);
        }

        // Request code 100 comes from the settings alert. The location lookup reruns on return
        // whatever the result code, so the alert can appear again if there is still no fix.
        if (requestCode == 100) {
            entranceMainScreen();
        }
    }

    /**
     * Starts location like onCreate, but registers both GPS and network updates. It runs after a
     * full permission grant and after returning from location settings. Without permission on API
     * 23 and up it asks again, and any exception from the location calls is only printed.
     */
    private void entranceMainScreen() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkPermission()) {
                try {
                    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 0, this);
                    NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                    if (gpsLocation != null) {
                        double latitude = gpsLocation.getLatitude();
                        double longitude = gpsLocation.getLongitude();
                        Double db_latitude = new Double(latitude);
                        Double db_longitude = new Double(longitude);
                        String lat = db_latitude.toString();
                        String lon = db_longitude.toString();

                        outlet_Location = "";
                        outlet_Location = lat + "," + lon;
                        onLocationChanged(gpsLocation);
                    } else if (NetworkLocation != null) {
                        double latitude = NetworkLocation.getLatitude();
                        double longitude = NetworkLocation.getLongitude();
                        Double db_latitude = new Double(latitude);
                        Double db_longitude = new Double(longitude);
                        String lat = db_latitude.toString();
                        String lon = db_longitude.toString();
                        outlet_Location = "";
                        outlet_Location = lat + "," + lon;
                        onLocationChanged(NetworkLocation);
                    } else {
                        showSettingsAlert();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                requestPermission();
            }
        } else {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 0, this);
            NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if (gpsLocation != null) {
                double latitude = gpsLocation.getLatitude();
                double longitude = gpsLocation.getLongitude();

                Double db_latitude = new Double(latitude);
                Double db_longitude = new Double(longitude);
                String lat = db_latitude.toString();
                String lon = db_longitude.toString();
                outlet_Location = "";
                outlet_Location = lat + "," + lon;
                onLocationChanged(gpsLocation);
            } else if (NetworkLocation != null) {
                double latitude = NetworkLocation.getLatitude();
                double longitude = NetworkLocation.getLongitude();

                Double db_latitude = new Double(latitude);
                Double db_longitude = new Double(longitude);
                String lat = db_latitude.toString();
                String lon = db_longitude.toString();
                outlet_Location = "";
                outlet_Location = lat + "," + lon;
                onLocationChanged(NetworkLocation);
            } else {
                showSettingsAlert();
            }
        }
    }

    /**
     * Takes one Calendar snapshot and formats it three ways, so the timestamp, the plain date and
     * the full month name in the default locale all describe the same moment.
     */
    public void Submit_Work_Status_Outlet() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final String Order_TimeDate = sdf.format(calendar.getTime());

        SimpleDateFormat ndf = new SimpleDateFormat("yyyy-MM-dd");
        final String N_Date = ndf.format(calendar.getTime());

        SimpleDateFormat sdf2 = new SimpleDateFormat("MMMM");
        final String Month = sdf2.format(calendar.getTime());

        // The progress dialog can be cancelled by the user. The reply handler and the error
        // handler each dismiss it.
        Dialog = new ProgressDialog(this);
        Dialog.setMessage("Sending Request..");
        Dialog.setIndeterminate(false);
        Dialog.setCancelable(true);
        Dialog.show();

        // A new Volley queue is created for each submit rather than shared with the other
        // requests.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(com.android.volley.Request.Method.POST,
                Attendance_Table_Data_Send_Ulr, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Attendance_Table_Data_Send_Ulr res ", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String success = jsonObject.getString("message");
                    // Only this exact message string counts as success. The photo and its Base64
                    // text are cleared and the screen moves to MainActivity. Any other message is
                    // shown as it arrives, and the form stays as it was.
                    if (success.equals("Send Work Status Successful")) {
                        Toast.makeText(getApplicationContext(), success, Toast.LENGTH_LONG).show();
                        imageView_outlet.setImageDrawable(null);
                        outlet_image = "";
                        Go_Mainactivity();
                        Dialog.dismiss();
                    } else {
                        Toast.makeText(getApplicationContext(), success, Toast.LENGTH_LONG).show();
                        Dialog.dismiss();
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                Dialog.dismiss();
                Toast.makeText(getApplicationContext(), "Work status not sent, please try again", Toast.LENGTH_LONG).show();
            }
        }) {
            // Volley calls this when it builds the request body, so the static fields are read at
            // send time, not when the button was pressed. Route_ID comes from Route_ID_get, read
            // from preferences in onCreate.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("Group_Id", Group_Id.toString());
                params.put("Current_Month", Month.toString());
                params.put("SR_ID", Attendance_Sr_ID.toString());
                params.put("Outlet_ID", Attendance_Outlet_Id.toString());
                params.put("Outlet_Name", Attendance_OutLet_Name.toString());
                params.put("OutLet_Picture", outlet_image.toString());
                params.put("Location", outlet_Location.toString());
                params.put("Date_Time", Order_TimeDate.toString());
                params.put("Order_Date", N_Date.toString());
                params.put("Status", get_status.toString());
                params.put("Route_ID", Route_ID_get.toString());
                return params;
            }
        };
        // A 35000 ms first timeout with one retry and a multiplier of 1.0: the retry's timeout is
        // 35000 + 35000 × 1.0 = 70000 ms, so a dead server keeps the dialog up for about 105 s
        // before the error toast.
        request.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Opens MainActivity and finishes this activity, so Back from there does not return to the
     * submitted form.
     */
    void Go_Mainactivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Unregisters this activity from both providers so fixes stop arriving after the screen is
        // gone. The null check covers the API 23 path when permission was never granted and no
        // manager was obtained.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Posts SR_ID and Route_ID and expects a JSON array of objects with Site_ID, Outlet_Name and
     * Outlet_Name_Only. An empty array shows the notice and hides the submit button. A request
     * error is only logged, leaving the outlet spinner empty.
     */
    public void Server_Result_OutLet() {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(com.android.volley.Request.Method.POST,
                Get_SR_Outlet, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Get_SR_Outlet res ", response);
                try {
                    JSONArray res = new JSONArray(response);
                    if (res.length() > 0) {
                        for (int i = 0; i < res.length(); i++) {
                            JSONObject jsonObject = res.getJSONObject(i);
                            String ID = jsonObject.getString("Site_ID");
                            String Name = jsonObject.getString("Outlet_Name");
                            String Name_Only = jsonObject.getString("Outlet_Name_Only");
                            // Each object appends to all three lists together, which keeps them
                            // the same length and aligned by index.
                            Attendance_OutLet_ID.add(ID);
                            Attendance_DealerWise_Outlet_name.add(Name);
                            DealerWise_Outlet_name_Only.add(Name_Only);
                            // The selection is cleared and the adapter rebuilt on every iteration.
                            // After the loop the adapter holds every outlet, and the spinner's own
                            // selection callback sets the ID and name again.
                            Attendance_Outlet_Id = "";
                            Attendance_OutLet_Name = "";
                            SET_OutLet_name();
                        }
                    } else {
                        showDialog_Alert();
                        btn_outlet_img_Submit.setVisibility(View.GONE);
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
                Map<String, String> params = new HashMap<>();
                params.put("SR_ID", Attendance_Sr_ID);
                params.put("Route_ID", get_send_Route_ID);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Closes the screen; the notice dialog's OK listener calls it.
     */
    void finish1() {
        finish();
    }

    /**
     * Shown when the outlet list comes back empty. Its only button closes the screen, and submit
     * is already hidden.
     */
    public void showDialog_Alert() {
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,
                                int whichButton) {
                if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                    finish1();
                }
            }
        };
        android.app.AlertDialog.Builder builder;
        builder = new android.app.AlertDialog.Builder(this);
        LinearLayout layout;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(this);
        // set the message
        tv.setText("Notice For You!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(10, 10, 10, 10);
        tv.setBackgroundColor(Color.parseColor("#8ec63f"));
        tv.setTextSize(18);
        TextView tv2 = new TextView(this);
        // set the message
        tv2.setTypeface(Typeface.SERIF);
        tv2.setText("You Have Not Any Outlet Today For Order");
        tv2.setTextColor(Color.parseColor("#000000"));
        tv2.setPadding(20, 20, 20, 20);
        tv2.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv2.setTextSize(15);

        layout.addView(tv);
        layout.addView(tv2);
        builder.setView(layout);

        // add OK button, which closes the screen
        builder.setPositiveButton(Html.fromHtml("<b>ok<b>"), okListener);

        builder.show();
    }

    /**
     * Spinner position indexes the display-name list, and the same position reads the plain name
     * and ID from the parallel lists. Each selection, including the automatic first one, queues a
     * status request for that outlet.
     */
    public void SET_OutLet_name() {
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
                Attendance_DealerWise_Outlet_name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_working_Status_OutletName.setAdapter(dataAdapter);
        spinner_working_Status_OutletName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                Attendance_OutLet_Name = DealerWise_Outlet_name_Only.get(position);
                Attendance_Outlet_Id = Attendance_OutLet_ID.get(position);
                Server_Result_OutLet_Visited_Status(Attendance_Outlet_Id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Posts SR_ID, the outlet ID and today's date. The reply's "success" code rebuilds the status
     * choices and sets the message under the spinners.
     */
    public void Server_Result_OutLet_Visited_Status(final String Outlet_Id) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat ndf = new SimpleDateFormat("yyyy-MM-dd");
        final String N_Date = ndf.format(c.getTime());

        pDialog_next = new ProgressDialog(this);
        pDialog_next.setMessage("Sending Request..");
        pDialog_next.setIndeterminate(false);
        // This dialog can't be cancelled by the user. It is dismissed when the reply or an error
        // arrives.
        pDialog_next.setCancelable(false);
        pDialog_next.setCanceledOnTouchOutside(false);
        pDialog_next.show();

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(com.android.volley.Request.Method.POST,
                Get_SR_Outlet_Attendance_Status, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Get_SR_Outlet_Attendance_Status res ", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Server_response = jsonObject.getString("success");

                    pDialog_next.dismiss();
                    // Clearing first keeps choices from piling up across outlet selections.
                    // Without it, codes "1" then "3" would leave 4 + 3 = 7 entries.
                    Work_Status_Name.clear();
                    SET_Work_Status(Server_response);
                    // Code "1" means Start Work was already sent, "2" End Work, "3" both. Any
                    // other code, including "0", shows the not-submitted message.
                    if (Server_response != null && Server_response.equals("1")) {
                        TextView tv3 = (TextView) findViewById(R.id.textView3);
                        tv3.setText("Already Submit 'Start Work' Status \nSelect Different Work Status");
                        tv3.setTextColor(Color.RED);
                        btn_outlet_img_Submit.setTextColor(Color.BLUE);
                    } else if (Server_response != null && Server_response.equals("2")) {
                        TextView tv3 = (TextView) findViewById(R.id.textView3);
                        tv3.setText("Already Submit 'End Work' Status \nNeed Start Work Status");
                        tv3.setTextColor(Color.parseColor("#6000bf"));
                        btn_outlet_img_Submit.setTextColor(Color.BLACK);
                    } else if (Server_response != null && Server_response.equals("3")) {
                        TextView tv3 = (TextView) findViewById(R.id.textView3);
                        tv3.setText("Already Submit Both 'Start Work AND End Work' Status \nNeed Not Any Task");
                        tv3.setTextColor(Color.parseColor("#6000bf"));
                        btn_outlet_img_Submit.setTextColor(Color.WHITE);
                    } else {
                        TextView tv3 = (TextView) findViewById(R.id.textView3);
                        tv3.setText("Not Submit Work Status");
                        btn_outlet_img_Submit.setTextColor(Color.BLUE);
                    }
                } catch (JSONException e) {
                    // A reply without a "success" field or with invalid JSON still dismisses the
                    // blocking dialog. The status spinner then keeps its earlier choices.
                    pDialog_next.dismiss();
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog_next.dismiss();
                Log.d("login_error", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("SR_ID", Attendance_Sr_ID);
                params.put("Outlet_Id", Outlet_Id);
                params.put("Date", N_Date);
                return params;
            }
        };
        // Same 35 s, one-retry policy. The dialog stays up for this whole time, until the reply or
        // the error dismisses it.
        request.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
        requestQueue.add(request);
    }
}
