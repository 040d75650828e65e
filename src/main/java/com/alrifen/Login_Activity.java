/*
 * Drives the login screen: on start it turns away screens under 4.7 inches, shows the device and
 * build details, fills in the last used ID and asks the server whether this build may still be
 * used. Online login posts the typed ID and password, with the device ID and version, and on a
 * success code of 1 records the user, starts GPS tracking and moves on. Offline login checks the
 * same two fields against the local database instead. The sync button runs six Volley POSTs in a
 * fixed order, each success listener storing its rows locally before starting the next request, so
 * a failed or unparsable step ends the chain. State shared between steps sits in fields and static
 * fields such as Get_Sr_Id, currentVersion and verCode, filled in onCreate and read later when
 * request bodies are built.
 */
package com.alrifen;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alrifen.BusinessObjects.User;
import com.alrifen.DataStore.SyncUtils;
import com.alrifen.GPSTracker.GPSTracker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class Login_Activity extends AppCompatActivity {

    private TextInputLayout inputLayoutEmail, inputLayoutPassword;
    public EditText inputEmail, inputPassword;
    private Button btnLogin,btnLogin_offline;
    /**
     * progress belongs to offline login, pDialog to the sync chain and pDialog_login to online
     * login; each is created before the work it covers starts.
     */
    private ProgressDialog progress, pDialog_login, pDialog, pDialog_T_prices;
    private Button Btn_Sync_Data, Retailer_Login;
    /**
     * Image bytes of the product row being stored; every product row in the sync overwrites it
     * before its insert.
     */
    private byte[] img;

    private TelephonyManager mTelephonyManager;
    private ProgressDialog progressDialog;
    AlertDialog.Builder alertDialogBuilder;
    SharedPreferences appData;
    SQLIteDatabase_LocalDB db;

    /**
     * Set from the installed package in onCreate and sent as Version_Code by both the version
     * check and the login request.
     */
    public static int verCode;

    TextView tv_imei,tv_v_name,tv_v_code;
    public static String SR_ID_pass_Change,Country;
    /**
     * ANDROID_ID of this device, or empty when reading it threw; sent as device_IMEI with every
     * online login.
     */
    public static String deviceid;

    DisplayMetrics metrics;
    /**
     * Every endpoint is Config.web_app followed by a script name, built once when the activity is
     * created.
     */
    String Ulr = Config.web_app+"login_form_new.php";
    String Ulr_Check_pas = Config.web_app+"Check_pas.php";

    String Sync_Distribution_Info_Ulr = Config.web_app+"Sync_Distribution_Info.php";
    String Sync_GroupWiseRoute_Info_Ulr = Config.web_app+"Sync_GroupWiseRoute_Info.php";
    String Sync_Group_Master_Table_Info_Ulr = Config.web_app+"Sync_Group_Master_Table_Info.php";

    String Sync_RouteWise_Outlet_Table_Info_Ulr = Config.web_app+"Sync_RouteWise_Outlet_Table_Info.php";
    String Sync_Non_Productive_Reason_offline_Ulr = Config.web_app+"Sync_Non_Productive_Reason_offline.php";
    String Sync_Product_Info_Table_Info_Ulr = Config.web_app+"Sync_Retrieve_Image_Non_Encode_Direct_From_Server_Products_Info_table.php";

    //Check Current Version
    String Check_Current_Version = Config.web_app+"Check_Apps_Version.php";
    /**
     * Installed versionName; sent as Version_Name and compared as text by GetVersionCode.
     */
    public static String currentVersion = "";
    int width = 0, height = 0;
    TextToSpeech t1;
    public static String User_name;
    /**
     * Read once from the Send_online_sr_id preference in onCreate. The sync button refuses to run
     * while it is empty, and the SR_ID-scoped sync steps post it, so a value saved after onCreate
     * is only seen once the activity is created again.
     */
    public static String Get_Sr_Id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);

        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Diagonal from densityDpi, used only in the log below: for 1080 x 1920 at 480 dpi, 2.25²
        // + 4.0² = 21.06, whose root 4.59 formats as 4.6.
        double x=0,y=0;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int dens = dm.densityDpi;

        x = Math.pow((double) width/dens,2);
        y = Math.pow((double) height/dens,2);
        double screenInches = Math.sqrt(x+y);
        String screenInches_s = String.format("%.1f", screenInches);

        // The cut-off uses getScreenSize, which measures the real display with per-axis dpi and
        // returns a dot-decimal string, so parseDouble reads it in any locale.
        String Size_ = getScreenSize();

        if(Double.parseDouble(Size_) < 4.7){

            Toast toast= Toast.makeText(getApplicationContext(),"Not Support!!!\n"+"This device Too Small",Toast.LENGTH_LONG);
            View view = toast.getView();
            view.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.setView(view);
            toast.show();
            // finish only schedules the close; the rest of onCreate still runs, so the listeners
            // and the version request are still set up.
            this.finish();
        }

        Log.d("Rs screenInches:",screenInches_s+"");
        Log.d("Rs nnnnnnnn nnnn:",Size_+"");
        Log.d("Rs height:",height+"");
        Log.d("Rs width:",width+"");

        // A status of -1 is TextToSpeech.ERROR; any other status sets the engine to US English.
        t1=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != -1){
                    t1.setLanguage(Locale.US);
                }
            }
        });


        // Non-cancelable dialog that onRestart shows during the version check; the check's
        // listeners and GetVersionCode close it.
        progressDialog = new ProgressDialog(Login_Activity.this);
        progressDialog.setMessage("Update checking....");
        progressDialog.setCancelable(false);

        alertDialogBuilder = new AlertDialog.Builder(this);

        appData = PreferenceManager.getDefaultSharedPreferences(this);
        db = new SQLIteDatabase_LocalDB(getApplicationContext());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_login);
        setSupportActionBar(toolbar);

        inputLayoutEmail = (TextInputLayout) findViewById(R.id.input_layout_email_login);
        inputLayoutPassword = (TextInputLayout) findViewById(R.id.input_layout_pass_login);
        inputEmail = (EditText) findViewById(R.id.input_login_email);
        inputPassword = (EditText) findViewById(R.id.input_login_pass);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnLogin_offline = (Button) findViewById(R.id.btnLogin_offline);
        Btn_Sync_Data = (Button) findViewById(R.id.btn_sync_Data);
        Retailer_Login = (Button) findViewById(R.id.button3_Retailer);

        inputEmail.addTextChangedListener(new MyTextWatcher(inputEmail));
        inputPassword.addTextChangedListener(new MyTextWatcher(inputPassword));

        tv_imei = (TextView) findViewById(R.id.imei);
        tv_v_name = (TextView) findViewById(R.id.tv_v_name);
        tv_v_code = (TextView) findViewById(R.id.tv_v_code);

        // Reset first because the field is static, so a failed lookup leaves it empty rather than
        // holding a value from an earlier instance.
        deviceid = "";
        try {
            TelephonyManager tel = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);

            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);

            // The value shown and sent is Settings.Secure ANDROID_ID.
            deviceid = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            tv_imei.setText("Device IMEI:" + deviceid);
            tv_imei.setTextSize(25);
            Log.d("Rs deviceid:", deviceid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getVersionInfo only fills the two version text views; the block below reads the package
        // info again to store it in the static fields.
        getVersionInfo();
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersion = pInfo.versionName;
            verCode = pInfo.versionCode;
            // Must run after currentVersion and verCode are set, because the request body sends
            // both.
            Check_Current_Version();

            btnLogin.setClickable(false);
            // Clears the launcher badge and resets the service's static counter to zero.
            Service_Notification_To_SR sr = new Service_Notification_To_SR();
            sr.setBadge(getApplicationContext(),0);
            Service_Notification_To_SR.count = 0;
            // SR_ID holds the last ID saved by submitForm; it fills the ID field with the cursor
            // placed at its end.
            User_name = appData.getString("SR_ID", "");
            Country = appData.getString("Country", "");
            Get_Sr_Id = appData.getString("Send_online_sr_id", "");

            inputEmail.setText(User_name);
            inputEmail.setSelection(inputEmail.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                submitForm();

            }
        });

        // The notification service is stopped before the local credential check.
        btnLogin_offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                stopService(new Intent(getApplication(), Service_Notification_To_SR.class));

                login_OffLine();
            }
        });
        Retailer_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                retaiter_Go();

            }
        });
        // Sync needs a network and a stored Get_Sr_Id. It stops the notification service, and the
        // last sync step starts it again once a non-empty product list has been stored.
        Btn_Sync_Data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                stopService(new Intent(getApplicationContext(), Service_Notification_To_SR.class));
                check = new Check(getApplicationContext());
                if (!check.isConnectedToInternet()) {

                    Dialog();

                } else {

                    if(Get_Sr_Id.isEmpty()){
                        Toast.makeText(getApplicationContext(),"Please Sync Data After First Time Online Login !",Toast.LENGTH_SHORT).show();
                    }else {
                        insert_LoginTable();
                    }
                }
            }
        });

        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_rnd);

        // Use bounce interpolator with amplitude 0.2 and frequency 20
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);

        Animation a = AnimationUtils.loadAnimation(this, R.anim.anim_translate_bottom);
        Animation b = AnimationUtils.loadAnimation(this, R.anim.anim_translate_top);

        Animation c = AnimationUtils.loadAnimation(this, R.anim.anim_translate_left);
        Animation d = AnimationUtils.loadAnimation(this, R.anim.anim_translate_right);

        // Indeterminate dialog shown by login_OffLine while it queries the local table; that
        // method dismisses it only when the check fails.
        progress = new ProgressDialog(this);
        progress.setIndeterminate(true);
        progress.setMessage("Sending Request.....");
    }

    /**
     * Returns the physical diagonal in inches to one decimal. For 1080 x 1920 at 401 dpi on both
     * axes: 2.693² + 4.788² = 30.18, root 5.49, returned as "5.5".
     */
    private String getScreenSize(){
        Point size = new Point();
        WindowManager w = (WindowManager) getSystemService(this.WINDOW_SERVICE);

        w.getDefaultDisplay().getRealSize(size);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        double x = Math.pow((double) size.x/dm.xdpi,2.0);
        double y = Math.pow((double) size.y/dm.ydpi,2.0);
        // Multiplying by 10, rounding and dividing by 10 keeps one decimal, e.g. 5.4935 becomes 55
        // and then 5.5.
        double screensize = Math.round(Math.sqrt(x+y)*10);
        screensize /= 10;
        String s = String.valueOf(screensize);
        return s;

    }


    /**
     * Plays the bounce animation on the sync button, with the interpolator set before the
     * animation starts.
     */
    public void didTapButton() {
        Button didTapb = (Button) findViewById(R.id.btn_sync_Data);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // Use bounce interpolator with amplitude 0.2 and frequency 20
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        didTapb.startAnimation(myAnim);
    }
    /**
     * Shows versionName and versionCode, which stay "" and -1 if the package lookup fails, and
     * shows BuildConfig.buildTime as the release date.
     */
    private void getVersionInfo() {
        String versionName = "";
        int versionCode = -1;
        try {
            PackageInfo packageInfo = getPackageManager()
                    .getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
            PackageManager packageManager = getPackageManager();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Date buik_date = BuildConfig.buildTime;
        tv_v_name.setText(String.format("Version name : %s\nVersion code :%d",versionName,versionCode));
        tv_v_code.setText("Realease Date:"+buik_date);
    }
    /**
     * Opens the retailer login, finishes this screen so back does not return to it, then starts
     * the notification service.
     */
    public void retaiter_Go(){
        startActivity(new Intent(Login_Activity.this, Retailer_Login_Activity.class));
        Login_Activity.this.finish();

        startService(new Intent(Login_Activity.this, Service_Notification_To_SR.class));

    }
    /**
     * Writes a login row with fixed "1" values, then starts the first sync step; each later step
     * is started from the previous step's success listener.
     */
    public void insert_LoginTable(){

        String New_SR_id = "1";
        String New_Version_Name = "1";
        String New_Version_Code = "1";

        db.Sync_InsertLoginInfo(New_SR_id,New_Version_Name,New_Version_Code);

        //------------------**************Sync Data ****************** ----------------------

        Server_Result_Sync_Distribution_Info_Table();
    }
    /**
     * Uses the same empty-field checks as online login, then asks db.getSinIN_Sr for a verdict
     * string. Exactly "SuccessFul" counts as a pass; any other string is shown to the user as the
     * reason.
     */
    public void login_OffLine() {

        if (!validateEmail()) {
            return;
        }
        if (!validatePassword()) {
            return;
        }

        progress.show();

        String User_Pass = inputEmail.getText().toString();
        String Pass = inputPassword.getText().toString();

        String pass = db.getSinIN_Sr(User_Pass,Pass);

        if (pass.equals("SuccessFul")) {

            Toast.makeText(getApplicationContext(), "Login SuccessFul", Toast.LENGTH_LONG).show();

            SharedPreferences.Editor editor = appData.edit();

            // The offline ID is saved under its own key, separate from the SR_ID key that online
            // login writes.
            editor.putString("SR_ID_offline", inputEmail.getText().toString());
            editor.commit();
            afterLogin_Offline();
        } else {

            progress.dismiss();
            Toast.makeText(getApplicationContext(), pass , Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Asks the server whether this build may still be used. A "success" of 11 means it is current,
     * and any other value blocks the user with the non-cancelable update dialog. progressDialog is
     * dismissed when the reply parses as JSON or the request fails. On bad JSON it stays open,
     * and because it is not cancelable the screen stays locked.
     */
    void Check_Current_Version() {

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.POST,Check_Current_Version,new Response.Listener<String>(){
            @Override
            public void onResponse(String response) {
                Log.d("Rs Check_Current_Version",response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String stts_msg = jsonObject.getString("message");
                    int status_code = jsonObject.getInt("success");

                    if(status_code != 11){
                        showUpdateAlert();
                    }
                    progressDialog.dismiss();
                }catch (JSONException ex){
                    Log.d("Response Data Status:",ex.getLocalizedMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error",error.toString());
                progressDialog.dismiss();
            }
        }
        ) {
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();

                MyData.put("Version_Name",currentVersion);
                MyData.put("Version_Code", verCode+"");

                return MyData;
            }
        };
        // 35 s timeout with Volley's default single retry and backoff multiplier 1, so the retry
        // waits 35000 + 35000 × 1 = 70000 ms, and an unreachable server is reported after about
        // 105 s. The other requests use the same policy.
        request.setRetryPolicy(new DefaultRetryPolicy(
                35000, //time out
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return from the stopped state checks the version again behind the blocking
        // progressDialog, so a build that went out of date while the app was in the background is
        // caught.
        progressDialog.show();
        Check_Current_Version();
    }
    /**
     * The dialog cannot be dismissed and has only the store button. On API 19 and above that
     * button also calls clearApplicationUserData, which erases this app's preferences and
     * databases and ends its process.
     */
    private void showUpdateAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                Login_Activity.this);
        builder.setTitle("Update Available");
        builder.setMessage("Please Update Application");
        builder.setCancelable(false);
        builder.setPositiveButton("Play Store",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id="
                                        + getPackageName())));

                        if (Build.VERSION.SDK_INT >= 19) {
                            ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
                            am.clearApplicationUserData();
                        }
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    /**
     * First sync step: shows the cancelable pDialog, posts SR_ID, stores each dealer row and then
     * starts the reason step. pDialog is dismissed only in the product step, so an error in any
     * step leaves it open until the user cancels it.
     */
    public void Server_Result_Sync_Distribution_Info_Table(){

        pDialog = new ProgressDialog(Login_Activity.this);
        pDialog.setMessage("Please Wait !  Sending  Data Sync Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        // Each step builds its own request queue through Volley.newRequestQueue rather than
        // sharing one.
        RequestQueue requestQueue = Volley.newRequestQueue(Login_Activity.this);
        StringRequest request = new StringRequest(Request.Method.POST,Sync_Distribution_Info_Ulr,new Response.Listener<String>(){
            @Override
            public void onResponse(String response) {
                Log.d("Rs Sync_Distribution_Info res ",response);
                try {

                    JSONArray jsonArray = new JSONArray(response);

                    // An empty array inserts nothing and still moves on to the next step.
                    for(int i=0; i<jsonArray.length();i++){

                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String Dealer_ID = jsonObject.getString("Dealer_ID");
                        String Dealer_Name = jsonObject.getString("Dealer_Name");
                        String Base_Name = jsonObject.getString("Base_Name");
                        String Group_ID = jsonObject.getString("Group_ID");
                        String Address = jsonObject.getString("Address");
                        String Mobile = jsonObject.getString("Mobile");

                        // Rows are inserted one at a time as they are parsed. A missing key throws
                        // JSONException partway through, keeps the rows already inserted and ends
                        // the chain.
                        db.Insert_Distribution_Info_Locally(Dealer_ID,Dealer_Name,Base_Name,Group_ID,Address,Mobile);

                    }
                    Server_Result_Sync_Non_Productive_Reason_Info_Table();

                }catch (JSONException ex){
                    Log.d("Response Data Status:",ex.getLocalizedMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error",error.toString());
            }
        }
        ) {
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();

                MyData.put("SR_ID", Get_Sr_Id);

                return MyData;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                35000, //time out
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);
    }
    /**
     * Second step: posts an empty body, so the reason list does not depend on the user; stores
     * each reason and then starts the route step.
     */
    public void Server_Result_Sync_Non_Productive_Reason_Info_Table(){

        RequestQueue requestQueue = Volley.newRequestQueue(Login_Activity.this);
        StringRequest request = new StringRequest(Request.Method.POST,Sync_Non_Productive_Reason_offline_Ulr,new Response.Listener<String>(){
            @Override
            public void onResponse(String response) {
                Log.d("Rs Sync_Non_Productive_Reason_offline res ",response);
                try {

                    JSONArray jsonArray = new JSONArray(response);

                    for(int i=0; i<jsonArray.length();i++){

                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String Get_Reason = jsonObject.getString("Get_Reason");

                        db.Insert_Productive_Reason_Info_Locally(Get_Reason);

                    }
                    Server_Result_Sync_GroupWiseRoute_Info_Table();

                }catch (JSONException ex){
                    Log.d("Response Data Status:",ex.getLocalizedMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error",error.toString());
            }
        }
        ) {
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                return MyData;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                35000, //time out
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);
    }

    /**
     * Third step: stores the user's routes with their day and base, then starts the group master
     * step; the outlet step runs after that one.
     */
    public void Server_Result_Sync_GroupWiseRoute_Info_Table(){

        RequestQueue requestQueue = Volley.newRequestQueue(Login_Activity.this);
        StringRequest request = new StringRequest(Request.Method.POST,Sync_GroupWiseRoute_Info_Ulr,new Response.Listener<String>(){
            @Override
            public void onResponse(String response) {
                Log.d("Rs Sync_GroupWiseRoute_Info_Ulr res ",response);
                try {

                    JSONArray jsonArray = new JSONArray(response);

                    for(int i=0; i<jsonArray.length();i++){

                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String SR_ID = jsonObject.getString("SR_ID");
                        String Group_ID = jsonObject.getString("Group_ID");
                        String Route_ID = jsonObject.getString("Route_ID");
                        String Route_Name = jsonObject.getString("Route_Name");
                        String Day = jsonObject.getString("Day");
                        String Base_Name = jsonObject.getString("Base_Name");

                        db.Insert_GroupWiseRoute_Info_Locally(SR_ID,Group_ID,Route_ID,Route_Name,Day,Base_Name);

                    }

                    Server_Result_Sync_Group_Master_Table_Info_Table();

                }catch (JSONException ex){
                    Log.d("Response Data Status:",ex.getLocalizedMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error",error.toString());
            }
        }
        ) {
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();

                MyData.put("SR_ID", Get_Sr_Id);

                return MyData;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                35000, //time out
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);
    }

    /**
     * Fifth step, started by the group master step: stores each route's outlets and then starts
     * the product step.
     */
    public void Server_Result_Sync_RouteWise_Outlet_Table_Info_Table(){

        RequestQueue requestQueue = Volley.newRequestQueue(Login_Activity.this);
        StringRequest request = new StringRequest(Request.Method.POST,Sync_RouteWise_Outlet_Table_Info_Ulr,new Response.Listener<String>(){
            @Override
            public void onResponse(String response) {
                Log.d("Rs Sync_RouteWise ",response);
                try {

                    JSONArray jsonArray = new JSONArray(response);

                    for(int i=0; i<jsonArray.length();i++){

                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String Route_ID = jsonObject.getString("Route_ID");
                        String Outlet_ID = jsonObject.getString("Outlet_ID");
                        String Outlet_Name = jsonObject.getString("Outlet_Name");
                        String PO_Name = jsonObject.getString("PO_Name");
                        String Mobile = jsonObject.getString("Mobile");

                        db.Insert_RouteWise_Outlet_Table_Info_Locally(Route_ID,Outlet_ID,Outlet_Name,PO_Name,Mobile);

                    }

                    Server_Result_Sync_Product_Info_Table_Info_Table();


                }catch (JSONException ex){
                    Log.d("Response Data Status:",ex.getLocalizedMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error",error.toString());
            }
        }
        ) {
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();

                MyData.put("SR_ID", Get_Sr_Id);

                return MyData;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                35000, //time out
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);
    }

    /**
     * Last step. Only here is pDialog dismissed, the notification service restarted and completion
     * shown, and only when the server returns at least one product; an empty array ends the sync
     * with no message.
     */
    public void Server_Result_Sync_Product_Info_Table_Info_Table(){

        RequestQueue requestQueue = Volley.newRequestQueue(Login_Activity.this);
        StringRequest request = new StringRequest(Request.Method.POST,Sync_Product_Info_Table_Info_Ulr,new Response.Listener<String>(){
            @Override
            public void onResponse(String response) {
                Log.d("Rs Sync_Product_Info_Table_Info_Ulr res ",response);
                try {

                    JSONArray jsonArray = new JSONArray(response);

                    if(jsonArray.length() > 0){
                        for(int i=0; i<jsonArray.length();i++){

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String Item_code = jsonObject.getString("Item_code").toString();
                            String Item_Category = jsonObject.getString("Item_Category").toString();
                            String Item_Name = jsonObject.getString("Item_Name").toString();
                            String Item_Price = jsonObject.getString("Item_Price").toString();
                            String Item_Factor = jsonObject.getString("Item_Factor").toString();
                            String Item_GST = jsonObject.getString("Item_GST").toString();

                            String Img_url = jsonObject.getString("Item_Image");
                            //--------------------image base 64 to non encoading

                            byte[] data2 = Base64.decode(Img_url.getBytes(), Base64.DEFAULT);

                            // decodeStream returns null for bytes that are not an image, and
                            // then no image bytes are stored for that product.
                            Bitmap theImage = BitmapFactory.decodeStream(new ByteArrayInputStream(data2));
                            // Item_Image is Base64 decoded, decoded to a bitmap and re-encoded as
                            // JPEG at quality 100, so every stored image is JPEG whatever format
                            // the server sent.
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();

                            if (theImage != null) {
                                theImage.compress(Bitmap.CompressFormat.JPEG,100,bos);
                            }

                            // When decoding failed nothing was written to the stream, so a
                            // zero-length array is stored.
                            img = bos.toByteArray();

                            // Concatenating a byte array logs its type and identity hash, not its
                            // contents.
                            Log.d("Rs sssssssss theImage res",""+img);
                            Log.d("Rs sssssssss Item_code",Item_code+"");

                            db.Insert_Product_Info_Table_Info_Locally(Item_code.toString(),Item_Category.toString(),Item_Name.toString(),Item_Price.toString(),Item_Factor.toString(),Item_GST.toString(),img);

                        }

                        pDialog.dismiss();
                        startService(new Intent(getApplication(), Service_Notification_To_SR.class));
                        Toast.makeText(getApplication(),"Data Sync Complete",Toast.LENGTH_LONG).show();
                    }

                }catch (JSONException ex){
                    Log.d("Response Data Status:",ex.getLocalizedMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error",error.toString());
            }
        }
        ) {
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();

                MyData.put("SR_ID", Get_Sr_Id);

                return MyData;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                35000, //time out
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);
    }

    /**
     * Fourth step: posts an empty body, stores group ID and name pairs, then starts the outlet
     * step.
     */
    public void Server_Result_Sync_Group_Master_Table_Info_Table(){

        RequestQueue requestQueue = Volley.newRequestQueue(Login_Activity.this);
        StringRequest request = new StringRequest(Request.Method.POST,Sync_Group_Master_Table_Info_Ulr,new Response.Listener<String>(){
            @Override
            public void onResponse(String response) {
                Log.d("Rs Sync_Group_Master_Table_Info_Ulr res ",response);
                try {

                    JSONArray jsonArray = new JSONArray(response);

                    for(int i=0; i<jsonArray.length();i++){

                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String Group_ID = jsonObject.getString("Group_ID");
                        String Group_Name = jsonObject.getString("Group_Name");

                        db.Insert_Group_Master_Table_Info_Locally(Group_ID,Group_Name);


                    }
                    Server_Result_Sync_RouteWise_Outlet_Table_Info_Table();

                }catch (JSONException ex){
                    Log.d("Response Data Status:",ex.getLocalizedMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error",error.toString());
            }
        }
        ) {
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                return MyData;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                35000, //time out
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);
    }

    /**
     * Connectivity helper, created again before each online action.
     */
    Check check;
    //---------------******************** Login Action **************

    public void Login_Action(){
        // Online login: stamps the request with the local time to the minute, shows pDialog_login
        // and posts the ID, password, timestamp, version pair and device ID. Code 1 records the
        // user and opens the main screen; every other code only shows the server's message.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = simpleDateFormat.format(calendar.getTime());

        // Format yyyy-MM-dd HH:mm uses the device time zone; the value is final so getParams can
        // read it when the body is built.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        final String Current_TimeDate = sdf.format(calendar.getTime());

        pDialog_login = new ProgressDialog(Login_Activity.this);
        pDialog_login.setMessage("Sending Request Login...");
        pDialog_login.setIndeterminate(false);
        pDialog_login.setCancelable(true);
        pDialog_login.show();

        Log.d("Rs Login Url Ulr ",Ulr);

        RequestQueue requestQueue = Volley.newRequestQueue(Login_Activity.this);
        StringRequest request = new StringRequest(Request.Method.POST,Ulr,new Response.Listener<String>(){
            @Override
            public void onResponse(String response) {
                Log.d("Rs Login Url res ",response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // All three keys are read before any branch runs, so a reply missing Re_emp_id
                    // or message goes to the catch and leaves pDialog_login showing.
                    int status_code = jsonObject.getInt("success");
                    String stts_msg = jsonObject.getString("message");
                    String Re_emp_id = jsonObject.getString("Re_emp_id");


                    if(status_code == 1){

                        pDialog_login.dismiss();

                        // On code 1: records the user with the typed ID and the server's
                        // Re_emp_id, creates the sync account, starts GPSTracker, shows the
                        // message centred and opens After_Login_Activity.
                        new User(getApplicationContext()).crateUser(inputEmail.getText().toString(),Re_emp_id);
                        SyncUtils.CreateSyncAccount(getApplicationContext());
                        final Intent intent = new Intent(getApplicationContext(), GPSTracker.class);
                        startService(intent);

                        Toast toast = Toast.makeText(getApplicationContext(), stts_msg, Toast.LENGTH_LONG);
                        View view = toast.getView();
                        view.setBackgroundResource(R.drawable.textinputborder);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setView(view);
                        toast.show();
                        changed();

                    }else if (status_code == 3){
                        // Code 3 and any other code are handled the same way: close the dialog and
                        // show the server's message centred.
                        pDialog_login.dismiss();
                        Toast toast= Toast.makeText(getApplicationContext(),stts_msg,Toast.LENGTH_LONG);
                        View view = toast.getView();
                        view.setBackgroundResource(R.drawable.textinputborder);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.setView(view);
                        toast.show();



                    }else {

                        pDialog_login.dismiss();

                        Toast toast= Toast.makeText(getApplicationContext(),stts_msg,Toast.LENGTH_LONG);
                        View view = toast.getView();
                        view.setBackgroundResource(R.drawable.textinputborder);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.setView(view);
                        toast.show();
                    }

                    // An empty message also gets a fallback toast after the branch, whatever the
                    // code was.
                    if(stts_msg.equals("")){
                        Toast.makeText(getApplicationContext(),"Internal Server Error!",Toast.LENGTH_LONG).show();
                    }

                }catch (JSONException ex){
                    Log.d("Response Data Status:",ex.getLocalizedMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error",error.toString());
            }
        }
        ) {
            // Volley calls this when it builds the request body, so the field values sent are
            // those present at send time.
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();

                MyData.put("SR_ID", inputEmail.getText().toString());
                MyData.put("SR_PASS", inputPassword.getText().toString());
                MyData.put("Current_TimeDate", Current_TimeDate.toString());
                MyData.put("Version_Name",currentVersion);
                MyData.put("Version_Code", verCode+"");

                MyData.put("device_IMEI",deviceid.toString());
                // Log the params without the password
                Map<String, String> logData = new HashMap<String, String>(MyData);
                logData.remove("SR_PASS");
                Log.d("Rs login params",logData.toString());
                Log.d("Rs Ulr",Ulr.toString());

                return MyData;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                35000, //time out
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);

    }
    /**
     * Posts this ID to Check_pas. A message of exactly "Changed" opens After_Login_Activity, any
     * other message opens Change_Password_Activity, and a bad reply or network error leaves the
     * screen as it is.
     */
    public void afterLogin(){

        RequestQueue requestQueue = Volley.newRequestQueue(Login_Activity.this);
        StringRequest request = new StringRequest(Request.Method.POST,Ulr_Check_pas,new Response.Listener<String>(){
            @Override
            public void onResponse(String response) {
                Log.d("Rs Ulr_Check_pas res ",response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String stts_msg = jsonObject.getString("message");

                    if(stts_msg.equals("Changed")){
                        changed();
                    }else {
                        Not_changed();
                    }


                }catch (JSONException ex){
                    Log.d("Response Data Status:",ex.getLocalizedMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error",error.toString());
            }
        }
        ) {
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();

                MyData.put("SR_ID", inputEmail.getText().toString());

                return MyData;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                35000, //time out
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);
    }

    /**
     * Both exits finish this activity so back does not return to the login screen.
     */
    void Not_changed() {
        startActivity(new Intent(Login_Activity.this, Change_Password_Activity.class));
        Login_Activity.this.finish();
    }
    void changed(){

        startActivity(new Intent(Login_Activity.this, After_Login_Activity.class));
        Login_Activity.this.finish();
    }

    public void afterLogin_Offline(){

        startActivity(new Intent(Login_Activity.this, After_OffLine_Login_Activity.class));
        Login_Activity.this.finish();
    }

    /**
     * Reads the version text from the app's public store listing with Jsoup on a background thread
     * and compares it with currentVersion on the main thread.
     */
    private class GetVersionCode extends AsyncTask<Void, String, String> {
        @Override
        protected String doInBackground(Void... voids) {
            String newVersion = null;

            try {
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=it")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();

                if (document != null) {
                    Elements element = document.select("div[itemprop=softwareVersion]");

                    if (element != null) {
                        // If no such div exists, first() returns null and ownText throws; the
                        // catch then returns null, just as after a failed download.
                        newVersion = element.first().ownText();
                    }
                }
                return newVersion;
            } catch (Exception e) {
                return newVersion;
            }
        }
        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            progressDialog.cancel();
            // A null or empty result only closes progressDialog. Versions are compared as text,
            // ignoring case, and a match makes the login button clickable.
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                if (currentVersion.equalsIgnoreCase(onlineVersion)) {
                    btnLogin.setClickable(true);
                } else {
                   showUpdateAlert();
                }
            }
            Log.d("update", "Current version " + currentVersion + "playstore version " + onlineVersion);
        }

    }

    /**
     * True only for a non-empty string that matches the platform's email address pattern.
     */
    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Rejects only an ID that is empty after trimming; no format check applies. On failure it sets
     * the error and focuses the field; on success it removes the error space.
     */
    private boolean validateEmail() {
        String email = inputEmail.getText().toString().trim();

        if (email.isEmpty()) {
            inputLayoutEmail.setError("Enter Valid ID");
            requestFocus(inputEmail);
            return false;
        } else {
            inputLayoutEmail.setErrorEnabled(false);
        }
        return true;

    }

    /**
     * Same rule as the ID check: only a password that is blank after trimming fails.
     */
    private boolean validatePassword() {
        if (inputPassword.getText().toString().trim().isEmpty()) {
            inputLayoutPassword.setError("Enter Correct Password");
            requestFocus(inputPassword);
            return false;
        } else {
            inputLayoutPassword.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Empties both fields, clears their errors and puts focus back on the ID.
     */
    public void clearField() {
        inputEmail.setText("");
        inputLayoutEmail.setError(null);
        inputPassword.setText("");
        inputLayoutPassword.setError(null);
        inputEmail.requestFocus();
    }

    /**
     * Validation runs before the connectivity check. The ID is saved under SR_ID with a blocking
     * commit before the request is sent, so it fills the field on the next launch even if the
     * login fails.
     */
    private void submitForm() {
        if (!validateEmail()) {
            return;
        }
        if (!validatePassword()) {
            return;
        }
        check = new Check(getApplicationContext());
        if (!check.isConnectedToInternet()) {
            Dialog();
        } else {
            final String SrId = inputEmail.getText().toString();

            SharedPreferences.Editor editor = appData.edit();
            editor.putString("SR_ID", inputEmail.getText().toString());

            editor.commit();
            Login_Action();
        }
    }

    /**
     * Re-validates the field it was built for after every edit, so an error shows as soon as a
     * field is emptied and clears on the next character.
     */
    private class MyTextWatcher implements TextWatcher {

        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Dispatches on the watched view's ID, so one class serves both fields.
            switch (view.getId()) {

                case R.id.input_login_email:
                    validateEmail();
                    break;

                case R.id.input_login_pass:
                    validatePassword();
                    break;
            }

        }
    }

    /**
     * No-connection alert built from a title view and a message view; the OK listener does
     * nothing, so the button only closes the dialog.
     */
    private void Dialog() {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(Login_Activity.this);

        LinearLayout layout = new LinearLayout(Login_Activity.this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(Login_Activity.this);
        tv.setText("Alert Box!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(20, 10, 10, 10);
        tv.setBackgroundColor(Color.parseColor("#83BB66"));
        tv.setTextSize(22);

        TextView tv1 = new TextView(Login_Activity.this);
        tv1.setTypeface(Typeface.SERIF);
        tv1.setText("You Have Not Internet Connection!");
        tv1.setTextColor(Color.parseColor("#000000"));
        tv1.setPadding(20, 20, 20, 20);
        tv1.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv1.setTextSize(15);


        layout.addView(tv);
        layout.addView(tv1);
        builder.setView(layout);

        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"), dialogClickListener);
        builder.show();
    }

    /**
     * Forces the soft keyboard visible only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

}
