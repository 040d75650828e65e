/*
 * Collects a retailer's mobile number and password, checks that both are non-blank and that the
 * device is online, then posts them to the server's retailer login endpoint. onCreate loads
 * several dealer and route values from default shared preferences into static fields. It also
 * prefills the mobile field with the number saved by the last successful login. A reply whose
 * "success" is 1 saves the mobile number and the returned group id, then replaces this screen with
 * the order screen, which reads that group id back. Any other reply, a parse error or a network
 * failure dismisses the progress dialog and shows a toast.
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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Retailer_Login_Activity extends AppCompatActivity {
    /**
     * Endpoint is built from Config.web_app when the activity instance is created.
     */
    String Post_Retailer_Login_Url    =  Config.web_app +"Retailer_Login.php";
    public EditText inputMobile,inputPassword;
    SQLIteDatabase_LocalDB db;
    /**
     * These static fields are filled in onCreate; being static, they outlive this activity
     * instance and can be read through the class by other screens.
     */
    public static String SR_Group_ID,D_Id_get,Day_Name_get,DealerName_get,GetBase_Name_get,
            Login_Sr_ID_order,
            Retailer_inputMobile,



            send_ProductName,ProductName,
            P_Id,
            P_Discount,
            GetP_Name,
            P_Quantity;
    public static EditText pQty,D_amt,D_Percent;
    public static int order_id;
    public static String order_Unique_ID, final_counter,Outlet_Id;
    public static String CS_Type,cs_name,cs_Mobile,ii;

    TableLayout table;
    Button btn_Order,btn_add_Item;
    SharedPreferences appData;
    Spinner spinnerOutlet_ID,spinnerProduct_ID,spinnerP_Category_ID;
    private ProgressDialog progress;
    private GridView gridView;


    public ArrayList<String> OutLet_ID = new ArrayList<String>();

    public ArrayList<String> DealerWise_Outlet_name_Only = new ArrayList<String>();
    public ArrayList<String> Customer_Type = new ArrayList<String>();
    public ArrayList<String> Product_ID = new ArrayList<String>();
    public ArrayList<String> Product_name = new ArrayList<String>();
    public ArrayList<String> Item_Category = new ArrayList<String>();
    public ArrayList<String> Item_Name = new ArrayList<String>();
    public ArrayList<String> Item_Price = new ArrayList<String>();
    public ArrayList<String> Item_Image = new ArrayList<String>();



    ProgressBar progressBar;
    TextView tv;
    ArrayAdapter dataAdapter;

   Check check;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retailer_login_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_login_retailer);
        toolbar.setTitle("Sirir >Retailer Order From");
        // Setting toolbar as the ActionBar with setSupportActionBar() call
        setSupportActionBar(toolbar);
        // add back arrow to toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow only closes this screen; nothing is saved to preferences.
                Retailer_Login_Activity.this.finish();

            }
        });

        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        inputMobile = (EditText) findViewById(R.id.input_retailer_Mobile);
        inputPassword = (EditText) findViewById(R.id.input_retailer_pass);

        // Missing preference keys fall back to empty strings; if anything in this block throws,
        // only a stack trace is logged and later fields keep their old values.
        try {
            SR_Group_ID = appData.getString("Send_SR_Group_ID", "");
            GetBase_Name_get = appData.getString("Base_Name_Send", "");
            Login_Sr_ID_order = appData.getString("SR_ID", "");
            Day_Name_get = appData.getString("Day_Name_Send", "");
            D_Id_get = appData.getString("D_ID_Send", "");
            DealerName_get = appData.getString("D_Name_Send", "");

            // Holds the number that afterLogin saved on the last successful login, or an empty
            // string before the first one.
            Retailer_inputMobile=appData.getString("Retailer_inputMobile","");
            inputMobile.setText(Retailer_inputMobile);
            // Moves the cursor to the end of the prefilled text, e.g. index 11 for an 11-character
            // saved number.
            inputMobile.setSelection(inputMobile.getText().length());
        }
        catch (Exception e){
            e.printStackTrace();
        }

        Button btnLogin=(Button) findViewById(R.id.btn_login_retailer);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });

        // The dialog is built once here and reused; it is shown in Login_Action and dismissed
        // unless the login succeeds.
        progress = new ProgressDialog(this);
        progress.setIndeterminate(true);
        progress.setMessage("Sending Request.....");
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so with both fields empty only
     * the mobile error is shown and focused; the network is checked only after both fields pass.
     */
    private void submitForm() {
        if (!validateMobile()) {
            return;
        }
        if (!validatePassword()) {
            return;
        }
        // A new Check is created on each submit, using the application context.
        check = new Check(getApplicationContext());
        if (!check.isConnectedToInternet()) {
            Dialog();
        } else {
            Login_Action();
        }
    }
    private boolean validateMobile() {
        // Only blankness after trimming is checked, so "   " fails while any other text passes;
        // there is no length or format check.
        if (inputMobile.getText().toString().trim().isEmpty()) {
            inputMobile.setError("Enter Valid Mobile No");
            requestFocus(inputMobile);
            return false;
        } else {
            // Clearing the error removes a message left by an earlier failed attempt.
            inputMobile.setError(null);
        }
        return true;
    }
    private boolean validatePassword() {
        if (inputPassword.getText().toString().trim().isEmpty()) {
            inputPassword.setError("Enter Correct Password");
            requestFocus(inputPassword);
            return false;
        } else {
            inputPassword.setError(null);
        }
        return true;
    }
    private void requestFocus(View view) {
        // The keyboard is forced visible only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    // for Check Net :...................
    private void Dialog() {

        // The OK button needs no action of its own, because an AlertDialog button closes the
        // dialog by itself.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // The title and message are built as plain TextViews in a vertical layout and used as the
        // whole dialog content, instead of the builder's title and message.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView tvTitle = new TextView(this);
        tvTitle.setText("Alert Box!");
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setCompoundDrawablePadding(20);
        tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        tvTitle.setPadding(20, 10, 10, 10);
        tvTitle.setBackgroundColor(Color.parseColor("#83BB66"));
        tvTitle.setTextSize(22);

        TextView tvMessage=new TextView(this);
        tvMessage.setTypeface(Typeface.SERIF);
        tvMessage.setText("You Have Not Internet Connection!");
        tvMessage.setTextColor(Color.parseColor("#000000"));
        tvMessage.setPadding(20, 20, 20, 20);
        tvMessage.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tvMessage.setTextSize(15);

        layout.addView(tvTitle);
        layout.addView(tvMessage);

        alertDialogBuilder.setView(layout);
        alertDialogBuilder.setPositiveButton(Html.fromHtml("<b>Ok<b>"),dialogClickListener);
        alertDialogBuilder.show();
    }
    // for Check Net ..................

    public void Login_Action() {
        // The dialog stays up on success, because the activity then finishes and is replaced.
        progress.show();
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The raw field text is sent without trimming, so surrounding spaces reach the server even
        // though validation ignored them.
        params.put("Retailer_Mobile", inputMobile.getText().toString());
        params.put("Retailer_PASS", inputPassword.getText().toString());
        client.post(Post_Retailer_Login_Url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);

                try {
                    JSONObject jObj = new JSONObject(response);
                    // All three keys are read before branching, so a reply without reGroup_ID,
                    // e.g. {"success":0,"message":"Wrong"}, throws JSONException and shows the
                    // generic invalid-response toast instead of the server's message.
                    int success = jObj.getInt("success");
                    String msg_responce = jObj.getString("message");
                    String reGroup_ID = jObj.getString("reGroup_ID");
                    if (success == 1) {
                        Toast.makeText(getApplicationContext(), msg_responce, Toast.LENGTH_LONG).show();
                        // The server's message is shown before the screen changes.
                        afterLogin(reGroup_ID);

                    } else

                    {
                        progress.dismiss();
                        Toast.makeText(getApplicationContext(), msg_responce, Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    // On a parse error the progress dialog is dismissed and the user is told;
                    // the same holds for onFailure below.
                    progress.dismiss();
                    Toast.makeText(getApplicationContext(), "Invalid response from server", Toast.LENGTH_LONG).show();
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Log.d(" RS onFailure ", e.toString());
                // Without this dismiss, the indeterminate dialog would stay on screen after a
                // network failure.
                progress.dismiss();
                Toast.makeText(getApplicationContext(), "Login request failed. Please try again.", Toast.LENGTH_LONG).show();


            }


        });



    }

    void afterLogin(String Get_Group_ID){
        // commit writes synchronously, so the order screen's onCreate reads the new
        // Retailer_Group_ID; finish removes this screen, so going back from the order screen does
        // not return to the login form.
        SharedPreferences.Editor editor = appData.edit();
        editor.putString("Retailer_inputMobile", inputMobile.getText().toString());
        editor.putString("Retailer_Group_ID", Get_Group_ID.toString());
        editor.commit();
        Intent intent = new Intent(this, Retailer_Order_From_Activity.class);
        startActivity(intent);
        finish();
    }
}
