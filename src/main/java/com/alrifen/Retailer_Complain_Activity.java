/*
 * Builds a note or complaint form with a type spinner (Outlet, Products or Others), subject and
 * text fields, an optional camera photo, and reminder and notification inputs. Complain_Save
 * copies the form and preference values into static fields. FieldValidation then checks subject
 * and text, and Server_Send_Note posts everything to the web app. In retailer mode, onCreate
 * starts Server_Retailer_ALL_Details, which stores the retailer's outlet ID and name in
 * preferences for Complain_Save to read. The photo reaches the request only through the static
 * outlet_image, which onActivityResult fills with Base64 JPEG text.
 */
package com.alrifen;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Retailer_Complain_Activity extends AppCompatActivity {

    Spinner spinner_Note_Type, spinnerRoute, spinnerDay, spinner_Outlet_name;
    ProgressBar progressBar;
    EditText ed_Note_Subject, ed_Note_Text,  ed_Notification_number;
    /**
     * Static fields: values from a previous instance remain until onCreate resets the first few.
     * Complain_Save sets the outlet and Others_Note_Type fields before each send; the item fields
     * are never assigned.
     */
    public static String CHK_reminder, CHK_notification, outlet_image, rem_date,rem_time, get_send_Route_ID,
            get_send_Route_Name, Sr_ID_Note, noti_Number, send_Note_Type_Name = "", SR_Group_ID, GetBase_Name_get;

    /**
     * Outlet_Id, OutLet_Name and Others_Note_Type are read by Server_Send_Note, so Complain_Save
     * must set them before each send.
     */
    public static String Outlet_Id, OutLet_Name, Outlet_Mobile, Item_Name, Item_Price, Item_Qty, Others_Note_Type, Login_Sr_ID_Item_Ordered_Report;

    public ArrayList<String> NoN_Report_Order_ID = new ArrayList<String>();
    public ArrayList<String> NoN_Report_OutLet_ID = new ArrayList<String>();
    public ArrayList<String> NoN_Report_Outlet_name = new ArrayList<String>();
    public ArrayList<String> Others_Not = new ArrayList<String>();
    int Total_unDelivery_Amount=0;

    /**
     * Request code passed to startActivityForResult; onActivityResult ignores any result that
     * carries a different code.
     */
    private static final int CAMERA_REQUEST1 = 188;
    TimePicker timePicker1;
    TextView tv_d, tv_tValue;

    private int year;
    private int month;
    private int day;

    EditText ed_date, ed_time;
    Button btn_take_Picture, btn_outlet_img_Submit;
    private ProgressDialog pDialog;
    private TextInputLayout inputLayoutEmail, inputLayoutPassword;
    private Button btnLogin, btnGuest;
    public  ArrayList<String> Base_Name = new ArrayList<String>();
    public  ArrayList<String> Dealer_ID = new ArrayList<String>();

    String Get_SR_Outlet= Config.web_app+"New_Get_Outlet.php";
    /**
     * Static, so the success handler clears the photo on whichever instance created it last.
     */
    private static ImageView imageView_outlet;

    private Calendar cal;
    CheckBox  ch_reminder, ch_notification;
    TableLayout table;
    ArrayAdapter dataAdapter;

    SharedPreferences appData;
    boolean retailer;
    public ArrayList<String> Note_Type_Name = new ArrayList<String>();
    public ArrayList<String> OutLet_ID = new ArrayList<String>();
    public ArrayList<String> DayWise_Outlet_name = new ArrayList<String>();
    public  ArrayList<String> Outlet_Mobile_No = new ArrayList<String>();

    String Note_Submit_Data_URL = Config.web_app+"Note_Submit_Data.php";
    String Note_Get_Others_Note_Type_URL = Config.web_app+"Note_Get_Others_Note_Type.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retailer_complain_layout);

        spinner_Note_Type = (Spinner) findViewById(R.id.spinner_type);
        ed_Note_Subject = (EditText) findViewById(R.id.editText);
        ed_Note_Text = (EditText) findViewById(R.id.editText2);
        appData =  PreferenceManager.getDefaultSharedPreferences(this);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_note);
        toolbar.setTitle("Sirir >Retailer Complain");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Any exception in the preference reads or the spinner setup is printed and then skipped,
        // and the rest of onCreate still runs; the spinner could then be left with no adapter.
        try {
            // Reset here because these static fields would otherwise keep the previous screen's
            // values.
            CHK_reminder = "No";
            CHK_notification = "No";
            outlet_image = "";
            rem_time = "";
            get_send_Route_ID = "";

            GetBase_Name_get = appData.getString("Base_Name_Send", "");
            Sr_ID_Note = appData.getString("SR_ID", "");
            // Uses Send_SR_Group_ID when it is present, then Retailer_Group_ID, and finally an
            // empty string.
            SR_Group_ID = appData.getString("Send_SR_Group_ID", appData.getString("Retailer_Group_ID", ""));
            get_send_Route_ID = appData.getString("New_send_Route_ID", "");
            get_send_Route_Name = appData.getString("New_send_Route_Name", "");
            // "Retailer" is left by the retailer order form (retailer mode); the SR's direct sales reset it
            retailer = "Retailer".equals(appData.getString("Retailer_order", ""));
            // The request runs in the background, so the outlet keys are only present once its
            // reply has been stored; a save made before that sends empty outlet fields.
            if (retailer) Server_Retailer_ALL_Details();

          // Fills the spinner; the spinner then reports its first entry, "Outlet", as the initial
          // selection, which sets send_Note_Type_Name.
          SET_Note_Type();
        } catch (Exception e) {
            e.printStackTrace();
        }

        imageView_outlet = (ImageView) findViewById(R.id.note_picture);
        btn_take_Picture = (Button) findViewById(R.id.btn_Note_take_picture);
        btn_take_Picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Get_Outlet_image();
            }
        });
        ed_date = (EditText) findViewById(R.id.ed_date);
        ed_time = (EditText) findViewById(R.id.ed_time);
        ed_Notification_number = (EditText) findViewById(R.id.ed_Notification_number);
        ch_reminder = (CheckBox) findViewById(R.id.ch_reminder);
        ch_notification = (CheckBox) findViewById(R.id.ch_notification);

    }
    /**
     * The subject is checked first, and only the first empty field gets the error and the focus;
     * the request is sent only when both fields pass.
     */
    public void FieldValidation(){
        if (!validateQty()) {
            return;
        }
        if (!validateQty1()) {
            return;
        }else {
            Server_Send_Note();
        }
    }
    private boolean validateQty() {
        // Trimming makes a subject of only spaces count as empty; a valid value also clears an
        // error left from an earlier try.
        if (ed_Note_Subject.getText().toString().trim().isEmpty()){
            ed_Note_Subject.setError("Note Subject Empty");
            requestFocus(ed_Note_Subject);
            return false;
        }else {
            ed_Note_Subject.setError(null);
        }
        return true;
    }
    private boolean validateQty1() {
        if (ed_Note_Text.getText().toString().trim().isEmpty()){
            ed_Note_Text.setError("Text Message Empty");
            requestFocus(ed_Note_Text);
            return false;
        }else {
            ed_Note_Text.setError(null);
        }
        return true;
    }
    private void requestFocus(View view) {
        // The keyboard is forced open only when the view actually takes focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Reads ed_date, ed_Notification_number and the fields Complain_Save set from the form.
     */
    public void Server_Send_Note(){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = df.format(c.getTime());

        AsyncHttpClient client = new AsyncHttpClient();
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();

        // The picture is sent as an empty string when no photo was taken, because onCreate and a
        // successful send both reset outlet_image to "".
        params.put("SR_ID", Sr_ID_Note);
        params.put("OutLet_ID", Outlet_Id);
        params.put("OutLet_Name", OutLet_Name);
        params.put("Other_Type", Others_Note_Type);
        params.put("Note_Subject", ed_Note_Subject.getText().toString());
        params.put("Note", ed_Note_Text.getText().toString());
        params.put("Picture", outlet_image);
        params.put("Reminder_CHK", CHK_reminder);
        // The reminder date is read straight from its field, while the reminder time comes from
        // rem_time, which Complain_Save copies from ed_time.
        params.put("Reminder_Date", ed_date.getText().toString());
        params.put("Reminder_Time", rem_time);
        params.put("Notification_CHK", CHK_notification);
        params.put("Notification_Number", ed_Notification_number.getText().toString());
        params.put("Group_ID", SR_Group_ID);
        params.put("Base_Name", GetBase_Name_get);

        client.post(Note_Submit_Data_URL, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // A new dialog is made for each request, so each send shows its own dialog.
                pDialog = new ProgressDialog(Retailer_Complain_Activity.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                // This dialog can be cancelled, unlike the one on the report screen. It is
                // dismissed when the request finishes, whatever the outcome.
                pDialog.setCancelable(true);
                pDialog.show();
            }
            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    // Parsing json object response
                    JSONObject object = new JSONObject(response);
                    // A reply without a "message" key throws, and the catch below then shows the
                    // generic failure toast.
                    String Get_Order_Status = object.getString("message");
                    Toast.makeText(Retailer_Complain_Activity.this, Get_Order_Status, Toast.LENGTH_LONG).show();
                    pDialog.dismiss();
                    // Only this exact server text clears the form and the photo; any other message
                    // is shown in a toast and the input stays so it can be sent again.
                    if (Get_Order_Status.equals("Note Data Save Successful")) {
                        outlet_image = "";
                        ed_Note_Subject.setText("");
                        ed_Note_Text.setText("");
                        ed_date.setText("");
                        ed_time.setText("");
                        ed_Notification_number.setText("");
                        imageView_outlet.setImageBitmap(null);
                        ch_reminder.setChecked(false);
                        ch_notification.setChecked(false);
                        pDialog.dismiss();
                    }

                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                    pDialog.dismiss();
                    Toast.makeText(Retailer_Complain_Activity.this, "Note could not be sent", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
                pDialog.dismiss();
                Toast.makeText(Retailer_Complain_Activity.this, "Note could not be sent", Toast.LENGTH_LONG).show();
            }
        });
    }

    /** The retailer's own outlet, learned as Retailer_Product_Details_Activity learns it. */
    public void Server_Retailer_ALL_Details() {
        // Clears the old outlet first so that, if the lookup fails, Complain_Save reads empty
        // strings rather than another retailer's outlet; commit writes synchronously before the
        // request starts.
        appData.edit().remove("Send_Retailer_Outlet_ID").remove("Send_Retailer_Outlet_Name").commit();
        RequestParams params = new RequestParams();
        // The retailer is looked up by the mobile number stored in preferences, or an empty string
        // if there is none.
        params.put("Retailer_Mobile", appData.getString("Retailer_inputMobile", ""));
        new AsyncHttpClient().post(Config.web_app + "Get_Retailer_ALL_Details.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Only the first row is used; an empty array or a row without Outlet_ID or
                    // Outlet_Name throws, and the keys then stay removed.
                    JSONObject row = new JSONArray(response).getJSONObject(0);
                    appData.edit().putString("Send_Retailer_Outlet_ID", row.getString("Outlet_ID"))
                            .putString("Send_Retailer_Outlet_Name", row.getString("Outlet_Name")).commit();
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        });
    }

  public void Get_Outlet_image() {
          Context context = getApplicationContext();
          // Checks for a camera first, so devices without one get a toast instead of the capture
          // screen.
          if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
              // With no output file given, the camera app returns only a small bitmap in the
              // "data" extra, which onActivityResult reads.
              Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
              startActivityForResult(cameraIntent, CAMERA_REQUEST1);
          } else {
              Toast.makeText(context, "This device doesn't have a Camera", Toast.LENGTH_SHORT).show();
          }
      }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled capture fails the RESULT_OK check and leaves any earlier photo and
        // outlet_image as they were.
        if (requestCode == CAMERA_REQUEST1 && resultCode == RESULT_OK) {
            Bitmap photo = (Bitmap) intent.getExtras().get("data");
            imageView_outlet.setImageBitmap(photo);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The photo is stored as JPEG at quality 100 and then Base64-encoded with DEFAULT
            // flags, which insert line breaks into the text sent as Picture.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] b = baos.toByteArray();
            String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
            outlet_image = encodedImage;
        }
    }

    public void SET_Note_Type(){


        // The order here sets the spinner positions: 0 Outlet, 1 Products, 2 Others;
        // onItemSelected looks the name up by that same position.
        Note_Type_Name.add("Outlet");
        Note_Type_Name.add("Products");
        Note_Type_Name.add("Others");

        dataAdapter = new ArrayAdapter(Retailer_Complain_Activity.this, android.R.layout.simple_spinner_item, Note_Type_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Note_Type.setAdapter(dataAdapter);
        spinner_Note_Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                send_Note_Type_Name = "";
                // The value is kept as a name, not a position, and Complain_Save compares it to
                // "Outlet".
                send_Note_Type_Name = Note_Type_Name.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * An "Outlet" note goes to the outlet checked in on (or, in retailer mode, the retailer's own
     * outlet); other types carry no outlet and are listed as "Others" tasks.
     */
    public void Complain_Save(View view) {
        boolean outlet = send_Note_Type_Name.equals("Outlet");
        // For example, an Outlet note in retailer mode reads Send_Retailer_Outlet_ID, and an
        // Outlet note from an SR reads Check_OutLet_Id; a Products note gets "" whatever the mode.
        Outlet_Id = outlet ? appData.getString(retailer ? "Send_Retailer_Outlet_ID" : "Check_OutLet_Id", "") : "";
        OutLet_Name = outlet ? appData.getString(retailer ? "Send_Retailer_Outlet_Name" : "Check_Outlet_name_Only", "") : "";
        Others_Note_Type = send_Note_Type_Name;
        // Turns each checkbox into the "Yes" or "No" text the server receives.
        CHK_reminder = ch_reminder.isChecked() ? "Yes" : "No";
        CHK_notification = ch_notification.isChecked() ? "Yes" : "No";
        rem_time = ed_time.getText().toString();
        // All static fields are set before validation, so a note that fails validation still
        // leaves them updated.
        FieldValidation();
    }
}
