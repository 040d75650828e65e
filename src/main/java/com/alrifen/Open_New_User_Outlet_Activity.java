/*
 * Lets the user create a login for an outlet picked from a server-supplied list. onCreate reads
 * the SR ID, group, base and route from the default SharedPreferences into static fields, fills a
 * random 4-digit password and posts SR_ID and Route_ID to fetch the outlets. The JSON reply fills
 * three parallel lists that back the spinner, and a selection copies that outlet's ID, name and
 * mobile into static fields and the mobile box. Submit posts the form plus that selection; the
 * exact success message opens a confirmation dialog whose OK closes the screen, and any other
 * message appears as a toast.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.security.SecureRandom;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Open_New_User_Outlet_Activity extends AppCompatActivity {
    private ProgressDialog pDialog;
    /**
     * Static, so these views are reachable without an instance; onCreate rebinds them to the
     * current layout every time the screen is created.
     */
    public static EditText mob,G_ID,B_ID,R_ID,pass;
    Button btn_sub,btn_ran;

    String Submit_Open_Outlet_User_Url = Config.web_app + "Submit_Open_Outlet_User.php";
    String Get_SR_Outlet = Config.web_app + "Get_Outlet_Name_ID_FOR_Open_Outlet_User.php";


    public static String  Base_Code_get, Base_Name_get,Day_Name_get,
            Route_ID_get;

    public static String
            Sr_ID_Note_task,SR_Group_ID_task;
    Spinner spinner_Outlet;
    public static String OutLet_Name_User , Outlet_ID_User , Outlet_mobile,
            Item_Price ,Login_Sr_ID_Item_Ordered_Report,
            Re_Notification_Number,  Item_Name, Item_Qty,
            send_Note_Type_Name, Re_date, Re_Id;

    /**
     * Parallel lists: index i in each of the three describes the same outlet, in the order of the
     * server's JSON array, and the spinner position is used as that index.
     */
    public ArrayList<String> User_OutLet_ID =new ArrayList<String>();
    public ArrayList<String> User_Outlet_Name = new ArrayList<String>();
    public ArrayList<String> Outlet_Mobile=new ArrayList<String>();
    ArrayAdapter dataAdapter;
    SharedPreferences appData;

    TextView tv_d,tv_tValue;
    /**
     * Holds the last generated password, always in 1000 to 9999.
     */
    public static int num=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_new_user_outlet_activity);
        spinner_Outlet = (Spinner)findViewById(R.id.spinner_Outlet_retailer);
        appData = PreferenceManager.getDefaultSharedPreferences(Open_New_User_Outlet_Activity.this);
        // The selection fields are static and outlive the screen, so they are cleared here to keep
        // an earlier visit's outlet from being submitted before a new selection is made.
        OutLet_Name_User = null;
        Outlet_ID_User = null;


        G_ID = (EditText)findViewById(R.id.Group_Id);
        B_ID = (EditText)findViewById(R.id.base_ID);
        R_ID = (EditText)findViewById(R.id.route_idd);
        mob = (EditText)findViewById(R.id.mobile_no);
        pass = (EditText)findViewById(R.id.gen_password);
        btn_sub = (Button)findViewById(R.id.button_submit_outlet_User);
        btn_ran = (Button)findViewById(R.id.btn_random);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_retailer);
        toolbar.setTitle("Sirir >Open New User Outlet");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Any exception while loading is only printed; the button listeners below are still
        // attached.
        try {

            random();
            Sr_ID_Note_task  = appData.getString("SR_ID", "");
            SR_Group_ID_task  = appData. getString("Send_SR_Group_ID", "");

            Base_Code_get  = appData. getString("Base_Code_Send", "");
            Base_Name_get = appData. getString("Base_Name_Send", "");
            Day_Name_get = appData. getString("Day_Name_Send", "");
            Route_ID_get = appData. getString("New_send_Route_ID", "");
            // The request is asynchronous, so the spinner stays empty until the reply is parsed.
            Server_Result_OutLet();
            G_ID.setText(SR_Group_ID_task);
            B_ID.setText(Base_Code_get);
            R_ID.setText(Route_ID_get);
        } catch (Exception e) {
            e.printStackTrace();
        }

        btn_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Server_Send_Open_Outlet_User();
            }
        });

        btn_ran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                random();
            }
        });

    }

    // Generates a 4-digit password and refills the group, base and route fields
    void random(){
        SecureRandom r = new SecureRandom();
        EditText e = (EditText)findViewById(R.id.gen_password);
        // nextInt(9000) yields 0 to 8999, and adding 1000 gives 1000 to 9999; for example 0
        // becomes 1000 and 8999 becomes 9999, so the password always has four digits.
        num = r.nextInt(9000) + 1000;
        e.setText("");
        e.setText(""+num);
        // Refills the three fields because a successful submit clears them; pressing the random
        // button restores them from the loaded values.
        G_ID.setText(SR_Group_ID_task);
        B_ID.setText(Base_Code_get);
        R_ID.setText(Route_ID_get);
    }

    public void Server_Result_OutLet() {
        AsyncHttpClient client = new AsyncHttpClient();
        final RequestParams params = new RequestParams();
        params.put("SR_ID", Sr_ID_Note_task);
        params.put("Route_ID", Route_ID_get);
        // onStart shows a progress dialog stored in pDialog and onFinish dismisses it, so both
        // requests in this class share that one field.
        client.post(Get_SR_Outlet, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                pDialog = new ProgressDialog(Open_New_User_Outlet_Activity.this);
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
                try {
                    JSONArray JsonArray = new JSONArray(response);
                    JSONObject jsonResponse;
                    // Each element must carry Outlet_ID, Outlet_Name and Outlet_Mobile_No; a
                    // missing key throws JSONException, which skips SET_OutLet_name, while the
                    // entries already added stay in the lists.
                    for (int i = 0; i < JsonArray.length(); i++) {
                        jsonResponse = JsonArray.getJSONObject(i);
                        User_OutLet_ID.add(jsonResponse.getString("Outlet_ID"));
                        User_Outlet_Name.add(jsonResponse.getString("Outlet_Name"));
                        Outlet_Mobile.add(jsonResponse.getString("Outlet_Mobile_No"));
                    }
                    // Built only after the whole array is parsed, so the adapter sees the complete
                    // list.
                    SET_OutLet_name();
                }

                catch (
                        JSONException e
                        )

                {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }
        });
    }// function end

    public void SET_OutLet_name() {
         // The adapter wraps User_Outlet_Name itself, so the spinner shows the names in the order
         // they were received.
         dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, User_Outlet_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Outlet.setAdapter(dataAdapter);

        spinner_Outlet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                OutLet_Name_User = "";
                Outlet_ID_User = "";
                Outlet_mobile = "";
                // The same position picks the ID, name and mobile from the parallel lists, keeping
                // them in step.
                Outlet_ID_User = User_OutLet_ID.get(position);
                OutLet_Name_User = User_Outlet_Name.get(position);
                Outlet_mobile = Outlet_Mobile.get(position);
                // The mobile box is prefilled but stays editable, and the submit sends its current
                // text rather than Outlet_mobile.
                mob.setText(Outlet_mobile);
                // Puts the cursor after the prefilled number.
                mob.setSelection(mob.getText().length());


            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    //   =========================================== Send Request =================================

    public void Server_Send_Open_Outlet_User() {
        AsyncHttpClient client = new AsyncHttpClient();
        final RequestParams params = new RequestParams();
        params.put("SR_ID", Sr_ID_Note_task);
        // Group, base and route are read from the editable fields, so user edits are sent instead
        // of the values loaded from preferences.
        params.put("Group_ID", G_ID.getText().toString());
        params.put("Base_ID", B_ID.getText().toString());
        params.put("Route_ID", R_ID.getText().toString());
        // Outlet_ID_User and OutLet_Name_User are only set once the spinner reports a selection,
        // so an outlet list that is still loading or came back empty leaves them unset, as
        // onCreate leaves them.
        params.put("Outlet_ID", Outlet_ID_User);
        params.put("OutLet_Name", OutLet_Name_User);
        // Sent as typed; it is also shown as the user name in the success dialog.
        params.put("Outlet_Mobile", mob.getText().toString());
        params.put("Outlet_Pass", pass.getText().toString());
        client.post(Submit_Open_Outlet_User_Url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                pDialog = new ProgressDialog(Open_New_User_Outlet_Activity.this);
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
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    String STATUS = jsonResponse.getString("message");
                    // Only this exact message counts as success; any other wording takes the toast
                    // branch.
                    if (STATUS.equals("Create User Successful")) {

                        // The mobile and password are read before the fields are cleared below;
                        // reversing these steps would show empty credentials.
                        Dialog(mob.getText().toString(), pass.getText().toString());

                        // Clearing the form leaves the outlet selection and the static fields
                        // untouched.
                        G_ID.setText("");
                        B_ID.setText("");
                        R_ID.setText("");
                        mob.setText("");
                        pass.setText("");
                    } else {
                        // The form is kept so the user can correct it and submit again.
                        Toast.makeText(Open_New_User_Outlet_Activity.this, STATUS, Toast.LENGTH_LONG).show();

                    }

                }

                catch (
                        JSONException e
                        )

                {
                    // A reply that is not a JSON object with a message key is only logged, so the
                    // user gets no feedback.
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


    /**
     * Shows the new credentials in a custom view made of a red title bar over a grey message, with
     * a as the user name and b as the password.
     */
    void Dialog(String a , String b){
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button closes the screen; dismissing the dialog any other way
                // leaves the activity open with the cleared form.
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        // Create TextView
        TextView tv = new TextView(this);
        tv.setText("Confirmation Box!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(20, 10, 10, 10);
        tv.setBackgroundColor(Color.parseColor("#ff2828"));
        tv.setTextSize(22);

        TextView tvMsg = new TextView(this);
        tvMsg.setTypeface(Typeface.SERIF);
        tvMsg.setText("Create User Successful !\nUser Name : "+a+" \nPassword : "+b);
        tvMsg.setTextColor(Color.parseColor("#000000"));
        tvMsg.setPadding(20, 20, 20, 20);
        tvMsg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tvMsg.setTextSize(15);
        layout.addView(tv);
        layout.addView(tvMsg);
        builder.setView(layout);
        // Html.fromHtml renders the button label in bold.
        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"),dialogClickListener);
        builder.show();

    }
}
