/*
 * Shows one outlet's pending notes in a table and lets the user mark notes as done on a server.
 * onCreate reads the sales rep id, group id and outlet id from the default shared preferences,
 * draws the header row and posts those ids to the pending report endpoint. For each JSON object in
 * the reply, the parse loop copies the values into static Re_* fields and then calls tableCreate2,
 * which reads those fields to add one row, so the fields must be set before each call. Tapping a
 * row opens a detail dialog with a Base64 picture. Either the dialog's checkbox or the Save button
 * posts a "Y" status for each ticked note, and on success the table is cleared and loaded again.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Some of the state here lives in static fields, so the ids and the last parsed note are shared by
 * every instance of this activity, not held per screen.
 */
public class Note_Book_Outlet_Pending_Task_Activity extends AppCompatActivity {
    /**
     * Endpoint that takes SR_ID, Group_ID and Outlet_ID as POST parameters and replies with a JSON
     * array of pending notes.
     */
    String Outlet_Pending_Note_Report_Url = Config.web_app + "Note_Outlet_Wise_Pending_Report.php";
    /**
     * Endpoint that takes SR_ID, Group_ID, Note_ID and Note_Status, and replies with a JSON object
     * whose "message" key is checked on success.
     */
    String Submit_Note_Status_Url = Config.web_app + "Submit_Note_Status.php";
    SharedPreferences appData;
    TextView header;
    TableLayout tb, tb2;
    /**
     * Base64 picture text of the note parsed last; it is overwritten for each row, so tableCreate2
     * gets it as an argument to keep each row's own picture.
     */
    static String img;
    /**
     * Set to "Y" or "N" just before a status decision; only the "Y" branch sends anything to the
     * server.
     */
    static String Done_Status;
    TextView tv_d;
    /**
     * Checkbox of the detail dialog opened most recently; showLogRowData_Out_N_CN replaces it each
     * time and goto_SaveDone1 reads it.
     */
    CheckBox cck;
    /**
     * Ids loaded once in onCreate, plus Re_* scratch values that the parse loop writes for one
     * note at a time and tableCreate2 reads right after.
     */
    public static String Sr_ID_Note_task, SR_Group_ID_task, Get_Outlet_ID_task, Re_Id, Re_Outlet_Name,
            Re_Note_Text,
            Re_Notification_Number, Re_Note_Subject, Re_date;
    private ProgressDialog pDialog;
    public static String Item_Name, Item_Price, Item_Qty, Update_Item_Qty, Login_Sr_ID_Item_Ordered_Report,
            send_Note_Type_Name;
    Spinner spinner_Note_Type;
    EditText EditTextItem_Qty, EditTextDiscount_Amt;
    TableLayout table, table2;
    ArrayAdapter dataAdapter;
    TextView tv_tValue;
    public static String OutLet_Name;

    public ArrayList<String> NoN_Report_Order_ID = new ArrayList<String>();
    public ArrayList<String> NoN_Report_OutLet_ID = new ArrayList<String>();
    public ArrayList<String> NoN_Report_Outlet_name = new ArrayList<String>();
    public ArrayList<String> Note_Type_Name = new ArrayList<String>();

    PhotoViewAttacher mAttacher;
    Bitmap theImage;

    int Total_unDelivery_Amount = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note_book_pending_task_layout);
        spinner_Note_Type = (Spinner) findViewById(R.id.spinner_type_Note_task);
        appData = PreferenceManager.getDefaultSharedPreferences(Note_Book_Outlet_Pending_Task_Activity.this);
        header = (TextView) findViewById(R.id.textView10);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_note);
        toolbar.setTitle("Sihir>Pending Note Task");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        try {
            // Missing keys give an empty string, which is then sent unchanged in both requests.
            Sr_ID_Note_task = appData.getString("SR_ID", "");
            SR_Group_ID_task = appData.getString("Send_SR_Group_ID", "");
            Get_Outlet_ID_task = appData.getString("Send_Order_online_Outlet_id", "");
            Log.d(" RS onFailure ", "Get_Outlet_ID_task  Outlet_id  >" + Get_Outlet_ID_task);
        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            // tb2 and table2 are first assigned in tableheader2 and tableCreate2, so on a fresh
            // start they are still null here and the catch absorbs the NullPointerException.
            tb2.removeAllViews();
            table2.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*********** Table header***********/
        tableheader2();
        header.setText("Outlet Pending Note Task");
        // The request is asynchronous; rows appear only when onSuccess runs.
        Server_Result_Outlet_Note_Report();
    }

    /*******************************************    ****Server Result ****       ****************************************************/

    public void Server_Result_Outlet_Note_Report() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("SR_ID", Sr_ID_Note_task);
        params.put("Group_ID", SR_Group_ID_task);
        params.put("Outlet_ID", Get_Outlet_ID_task);

        client.post(Outlet_Pending_Note_Report_Url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    JSONArray jArray = new JSONArray(response);
                    try {
                        // Removes old rows so that a reload does not duplicate them; on the first
                        // reply table2 is still null, and the catch handles that.
                        table2.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Example: a reply of [] shows the toast and adds no rows, while a reply with
                    // three objects adds three rows in array order.
                    if (jArray.length() >= 1) {
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject jObject = jArray.getJSONObject(i);
                            // Each value goes into a static field before tableCreate2 reads it;
                            // the picture is passed directly instead.
                            Re_Id = jObject.getString("ID");
                            Re_Outlet_Name = jObject.getString("Outlet_Name");
                            Re_Note_Text = jObject.getString("Note_Text");
                            Re_Note_Subject = jObject.getString("Note_Subject");
                            Re_Notification_Number = jObject.getString("Notification_Number");
                            Re_date = jObject.getString("Date");
                            img = jObject.getString("Note_Picture");
                            tableCreate2(img);

                        }

                    } else {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "No Pending Task in This Outlet", Toast.LENGTH_LONG);
                        // The toast's default view is given the bordered drawable as background
                        // and shown centred on screen.
                        View toastView = toast.getView(); //This'll return the default View of the Toast.
                        toastView.setBackgroundResource(R.drawable.textinputborder);  //Background color
                        toast.setGravity(Gravity.CENTER, 0, 0);

                        toast.setView(toastView);

                        toast.show(); //finally display it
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

    /**
     * The five header cells share one drawable. Their weights of .15, .2, .25, .25 and .25 match
     * the cells built in tableCreate2, so the columns line up. A width of 0 lets the weight alone
     * set each cell's width.
     */
    private void tableheader2() {                             ////////----Table Header----////////////////////////////////////////////////
        tb2 = (TableLayout) findViewById(R.id.header_table_Note);
        TableRow r = new TableRow(this);

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B")); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(1);
        gd.setStroke(1, Color.parseColor("#9900FF"));

        TextView v1 = new TextView(this);
        v1.setText("ID");
        v1.setTextColor(Color.parseColor("#FFC104"));
        v1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(
                0, TableRow.LayoutParams.MATCH_PARENT);
        params1.weight = .15f;
        v1.setLayoutParams(params1);
        v1.setBackground(gd);


        TextView v2 = new TextView(this);
        v2.setText("Outlet");
        v2.setTextColor(Color.parseColor("#FFC104"));
        v2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(
                0, TableRow.LayoutParams.MATCH_PARENT);
        params2.weight = .2f;
        v2.setLayoutParams(params2);
        v2.setBackground(gd);

        TextView v3 = new TextView(this);
        v3.setText("Note");
        v3.setTextColor(Color.parseColor("#FFC104"));
        v3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params4 = new TableRow.LayoutParams(
                0, TableRow.LayoutParams.MATCH_PARENT);
        params4.weight = .25f;
        v3.setLayoutParams(params4);
        v3.setBackground(gd);


        TextView v4 = new TextView(this);
        v4.setText("P.Contact.No");
        v4.setTextColor(Color.parseColor("#FFC104"));
        v4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params5 = new TableRow.LayoutParams(
                0, TableRow.LayoutParams.MATCH_PARENT);
        params5.weight = .25f;
        v4.setLayoutParams(params5);
        v4.setBackground(gd);


        TextView v5 = new TextView(this);
        v5.setText("Done");
        v5.setTextColor(Color.parseColor("#FFC104"));
        // Unlike the other headers, this one is left-aligned with a 15-pixel left padding, placing
        // it over the checkbox column.
        v5.setGravity(Gravity.LEFT);
        v5.setPadding(15, 10, 0, 10);
        TableRow.LayoutParams params6 = new TableRow.LayoutParams(
                0, TableRow.LayoutParams.MATCH_PARENT);
        params6.weight = .25f;
        v5.setLayoutParams(params6);
        v5.setBackground(gd);

        r.setWeightSum(1f);
        r.addView(v1);
        r.addView(v2);
        r.addView(v3);
        r.addView(v4);
        r.addView(v5);
        tb2.addView(r);
    }

    /**
     * Builds one data row from the current Re_* fields, so a caller must set all of them for the
     * note before calling. The picture arrives as a parameter because img is overwritten by the
     * next note.
     */
    private void tableCreate2(final String picture) {                   ///////    Table Create
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#ffffff")); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(5);
        gd.setStroke(1, Color.parseColor("#9900FF"));

        // table2 is assigned here, so it becomes non-null only once the first row is built.
        table2 = (TableLayout) findViewById(R.id.view_table_Note);
        TableRow row = new TableRow(this);

        TextView ID = new TextView(this);
        ID.setTextColor(Color.BLACK);
        ID.setGravity(Gravity.CENTER);

        TableRow.LayoutParams v_parms_ID = new TableRow.LayoutParams(
                0, TableRow.LayoutParams.MATCH_PARENT);
        ID.setLayoutParams(v_parms_ID);
        // Setting weight after setLayoutParams still takes effect, because the view holds this
        // same params object.
        v_parms_ID.weight = .15f;

        TextView Outlet = new TextView(this);
        Outlet.setTextColor(Color.BLACK);
        Outlet.setGravity(Gravity.CENTER);
        TableRow.LayoutParams v_parms_out = new TableRow.LayoutParams(
                0, TableRow.LayoutParams.MATCH_PARENT);
        Outlet.setLayoutParams(v_parms_out);
        v_parms_out.weight = .2f;

        TextView Note = new TextView(this);
        Note.setTextColor(Color.BLACK);
        Note.setGravity(Gravity.CENTER);
        TableRow.LayoutParams v_parms_Note = new TableRow.LayoutParams(
                0, TableRow.LayoutParams.MATCH_PARENT);
        Note.setLayoutParams(v_parms_Note);
        v_parms_Note.weight = .25f;

        TextView ContactNumber = new TextView(this);
        ContactNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        ContactNumber.setTextColor(Color.BLACK);
        ContactNumber.setGravity(Gravity.CENTER);
        TableRow.LayoutParams v_parms_Contac = new TableRow.LayoutParams(
                0, TableRow.LayoutParams.MATCH_PARENT);
        ContactNumber.setLayoutParams(v_parms_Contac);
        v_parms_Contac.weight = .25f;

        final CheckBox Done = new CheckBox(this);
        Done.setTextColor(Color.BLACK);
        Done.setGravity(Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams v_parms_Done = new TableRow.LayoutParams(
                0, TableRow.LayoutParams.MATCH_PARENT);

        // Start padding of 30 shifts the checkbox right, inside its bordered cell.
        Done.setPaddingRelative(30,10,0,0);
        Done.setLayoutParams(v_parms_Done);
        v_parms_Done.weight = .25f;

        ID.setBackground(gd);
        Done.setBackground(gd);
        Outlet.setBackground(gd);
        Note.setBackground(gd);
        ContactNumber.setBackground(gd);


        // The "" + concatenation turns a null field into the text "null" instead of throwing.
        ID.setText("" + Re_Id);
        Outlet.setText("" + Re_Outlet_Name);
        Note.setText("" + Re_Note_Text);
        ContactNumber.setText("" + Re_Notification_Number);
        Done.setText("");

        // The values are copied into finals because the next pass of the loop overwrites the Re_*
        // fields. Without these copies, every row's click listener would show the last note
        // parsed.
        final String Out_N_id = Re_Id;
        final String Out_N = Re_Outlet_Name;
        final String sub_N = Re_Note_Subject;
        final String Out_Note_Text = Re_Note_Text;
        final String Out_N_CN = Re_Notification_Number;
        final String dd = Re_date;


        // A tap anywhere on the row opens the details dialog for that row's own note.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogRowData_Out_N_CN(Out_N_id, Out_N, sub_N, Out_Note_Text, Out_N_CN, dd, picture);
            }
        });

        row.setWeightSum(1f);
        row.addView(ID);
        row.addView(Outlet);
        row.addView(Note);
        row.addView(ContactNumber);
        row.addView(Done);
        table2.addView(row);

        /**********************   Save button Clicked **********************/
        final Button save = (Button) findViewById(R.id.btn_Note_task_save);
        // Each call to tableCreate2 replaces this button's listener, so only the last one stays.
        // It scans table2 at click time, so it still covers every row on screen then.
        save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int len = table2.getChildCount();
                for (int i = 0; i < table2.getChildCount(); i++) {
                    View child = table2.getChildAt(i);
                    if (child instanceof TableRow) {
                        final TableRow row = (TableRow) child;

                        // Child 0 is the ID TextView and child 4 is the CheckBox, matching the
                        // addView order above; reordering the columns would break these casts.
                        String Ord_Id_child = ((TextView) row.getChildAt(0)).getText().toString();
                        final CheckBox checkBox = (CheckBox) row.getChildAt(4);

                        // Each ticked row sends its own POST. Example: with three rows and rows 1
                        // and 3 ticked, two requests go out, and row 2's "N" is only set locally,
                        // never sent.
                        if (checkBox.isChecked()) {
                            Done_Status = "Y";
                            Server_Send_Note_Book_Done_Status(Ord_Id_child, Done_Status);
                        } else {

                            Done_Status = "N";
                        }
                    }
                }

            }
        });
    }

    /**
     * Reads the checkbox of the latest dialog; if it is unticked, only the local status changes
     * and no request is made.
     */
    public void goto_SaveDone1(String id) {
        if (cck.isChecked()) {
            Done_Status = "Y";
            Server_Send_Note_Book_Done_Status(id, Done_Status);
        } else {
            Done_Status = "N";
        }
    }

    /*********************   Note details dialog    ***********************************/
    public void showLogRowData_Out_N_CN(final String N_id, String out_N, String su_N, String out_Note, String Out_N_CN, String dd, String picture) {
        final String id = N_id;
        String Out_N = out_N;
        String sub_N = su_N;
        String Out_Note_Text = out_Note;
        String date = dd;

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // which is BUTTON_POSITIVE or BUTTON_NEGATIVE, since only those two buttons are
                // set on the builder.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        goto_SaveDone1(id);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(Note_Book_Outlet_Pending_Task_Activity.this);

        LinearLayout Linear_Layout_Main = new LinearLayout(this);
        Linear_Layout_Main.setOrientation(LinearLayout.VERTICAL);

        TextView Tex_view_day_Name = new TextView(this);
        Tex_view_day_Name.setText("Note Details!");
        Tex_view_day_Name.setGravity(Gravity.CENTER);
        Tex_view_day_Name.setCompoundDrawablePadding(20);
        Tex_view_day_Name.setTextColor(Color.parseColor("#FFFFFF"));
        Tex_view_day_Name.setPadding(10, 10, 10, 10);
        Tex_view_day_Name.setBackgroundColor(Color.parseColor("#f26522"));
        Tex_view_day_Name.setTextSize(18);

        TextView Text_view_SI_No = new TextView(this);
        Text_view_SI_No.setText("SI No:" + id);
        Text_view_SI_No.setPadding(20, 10, 10, 10);

        TextView Text_view_Outlet_Name = new TextView(this);
        Text_view_Outlet_Name.setText("Outlet_Name: " + Out_N);
        Text_view_Outlet_Name.setPadding(20, 10, 10, 10);


        TextView Text_view_Subject = new TextView(this);
        Text_view_Subject.setText("Subject: " + sub_N);
        Text_view_Subject.setPadding(20, 10, 10, 10);


        LinearLayout linearlayout = new LinearLayout(this);
        linearlayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView Text_view_Note = new TextView(this);
        Text_view_Note.setTextColor(Color.parseColor("#008080"));
        Text_view_Note.setText("Note: " + Out_Note_Text);

        Text_view_Note.setPadding(20, 10, 10, 10);


        TextView Text_view_Contact_No = new TextView(this);
        Text_view_Contact_No.setText("Contact Person  No: " + Out_N_CN);
        Text_view_Contact_No.setPadding(20, 10, 10, 10);

        TextView date_view = new TextView(this);
        date_view.setText("Date: " + date);
        date_view.setPadding(20, 10, 10, 10);

        TextView Text_view_Done = new TextView(this);
        Text_view_Done.setText("Done Status: ");
        Text_view_Done.setPadding(20, 10, 10, 10);
        // Stored in the cck field so that the positive button can read its state after the user
        // has ticked it.
        cck = new CheckBox(this);
        cck.setPadding(20, 10, 10, 10);
        LinearLayout Check_Done = new LinearLayout(this);
        Check_Done.setOrientation(LinearLayout.HORIZONTAL);
        Check_Done.addView(Text_view_Done);
        Check_Done.addView(cck);

        TextView Text_view_Note_Picture = new TextView(this);
        Text_view_Note_Picture.setText("Note Picture: ");
        Text_view_Note_Picture.setPadding(20, 10, 10, 10);

        ImageView iv = new ImageView(this);
        // PhotoViewAttacher adds pinch-zoom and panning to the picture view.
        mAttacher = new PhotoViewAttacher(iv);
        mAttacher.setDisplayMatrix(Linear_Layout_Main.getMatrix());


        // An empty picture string shows the sp1 drawable instead of decoding anything.
        if (picture.isEmpty()) {
            iv.setImageResource(R.drawable.sp1);
        } else {
            // The picture arrives as a Base64-encoded image
            byte[] imageAsBytes = Base64.decode(picture.getBytes(), Base64.DEFAULT);
            // BitmapFactory returns null when the bytes are not an image, which leaves the view
            // blank; the fixed 500 by 600 size is applied only on this branch.
            Bitmap image = BitmapFactory.decodeStream(new ByteArrayInputStream(imageAsBytes));
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(500, 600);
            iv.setLayoutParams(parms);
            iv.setImageBitmap(image);
        }

        // This row holds only the label; the image view is added to the main layout below it.
        LinearLayout Linear_Layout_Pic = new LinearLayout(this);
        Linear_Layout_Pic.setOrientation(LinearLayout.HORIZONTAL);
        Linear_Layout_Pic.addView(Text_view_Note_Picture);

        Linear_Layout_Main.addView(Tex_view_day_Name);
        Linear_Layout_Main.addView(Text_view_SI_No);
        Linear_Layout_Main.addView(Text_view_Outlet_Name);
        Linear_Layout_Main.addView(Text_view_Subject);
        Linear_Layout_Main.addView(Text_view_Note);
        Linear_Layout_Main.addView(Text_view_Contact_No);
        Linear_Layout_Main.addView(date_view);

        Linear_Layout_Main.addView(Check_Done);
        Linear_Layout_Main.addView(Linear_Layout_Pic);
        Linear_Layout_Main.addView(iv);


        builder.setView(Linear_Layout_Main);
        // Both buttons share one listener, which tells them apart by the which argument.
        builder.setPositiveButton(Html.fromHtml("<b>" + "Save Done" + "<b>"), dialogClickListener);
        builder.setNegativeButton(Html.fromHtml("<b>" + "Cancel" + "<b>"), dialogClickListener);
        builder.show();
    }


    /******************************************   Service Send  Note Book Done Status **************************************/
    public void Server_Send_Note_Book_Done_Status(String Notification_ID, String Note_Status) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("SR_ID", Sr_ID_Note_task);
        params.put("Group_ID", SR_Group_ID_task);
        params.put("Note_ID", Notification_ID);
        params.put("Note_Status", Note_Status);
        client.post(Submit_Note_Status_Url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    JSONObject jOject = new JSONObject(response);
                    // Only this exact message leads to the toast and the reload; any other message
                    // leaves the screen unchanged.
                    if (jOject.getString("message").equals("Note Status Done")) {

                        Toast toast = Toast.makeText(getApplicationContext(),
                                "Done Note Status", Toast.LENGTH_LONG);
                        View toastView = toast.getView(); //This'll return the default View of the Toast.
                        toastView.setBackgroundResource(R.drawable.textinputborder);  //Background color
                        toast.setGravity(Gravity.CENTER, 0, 0);

                        toast.setView(toastView);

                        toast.show(); //finally display it
                        // On success the whole table is cleared and then reloaded from the
                        // server, so the notes that are still pending are shown again.
                        table2.removeAllViews();
                        // Each successful submit clears and reloads separately, so ticking two
                        // rows leads to two reloads.
                        Server_Result_Outlet_Note_Report();
                    }

                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // A failure is only logged; no toast is shown and the rows stay as they were.
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }
        });

    }


}
