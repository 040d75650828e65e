/*
 * Lists notes fetched from a web backend in a table and lets the user mark them done. The spinner
 * stores the chosen note type, Search_Note_Task redraws the header and starts an async POST, and
 * the success callback parses a JSON array and appends one row per note through tableCreate
 * (Others) or tableCreate2 (Outlet). Tapping a row opens a detail dialog with a done checkbox and
 * the note picture, and the Save button or the dialog's positive button posts a status to one
 * submit endpoint. When the server answers "Note Status Done", the matching table is cleared, its
 * header redrawn and the list fetched again. Both table field pairs end up pointing at the same
 * two layout views, and outlet rows receive their values through static fields.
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
import android.widget.AdapterView;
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
 * Every response handler here updates views directly; loopj delivers callbacks on the thread that
 * created the handler, which for these calls is the UI thread.
 */
public class Note_Book_Task_Activity extends AppCompatActivity {
    /**
     * All three endpoints hang off Config.web_app. Both status senders post to the one submit URL
     * and differ only in which list they reload after a success.
     */
    String Outlet_Note_Report_Url = Config.web_app + "Note_Outlet_Report.php",
            Submit_Note_Status_Url = Config.web_app + "Submit_Note_Status.php",
            Get_Others_Note_Data_Url = Config.web_app + "Note_Get_Others_Note_Data.php";
    SharedPreferences appData;
    Spinner spinner_Note_Type;
    TextView tv_tValue;
    /**
     * Read from preferences in onCreate and sent as SR_ID and Group_ID with every request. Being
     * static, they are shared by all instances of the activity and keep the last values read.
     */
    public static String Sr_ID_Note_task, SR_Group_ID_task;
    ArrayAdapter dataAdapter;
    public ArrayList<String> NoN_Report_Order_ID = new ArrayList<>();
    public ArrayList<String> NoN_Report_OutLet_ID = new ArrayList<>();
    public ArrayList<String> NoN_Report_Outlet_name = new ArrayList<>();
    /**
     * Backs the spinner adapter, so a spinner position indexes straight into this list.
     */
    public ArrayList<String> Note_Type_Name = new ArrayList<>();
    public static String OutLet_Name;
    /**
     * The Re_ fields carry one parsed outlet note from the response loop into tableCreate2. Each
     * loop pass overwrites them, so tableCreate2 copies them into locals before the next note is
     * parsed. send_Note_Type_Name holds the spinner's current choice.
     */
    public static String Item_Name, Item_Qty, Item_Price, Update_Item_Qty,
            send_Note_Type_Name, Re_Id, Re_Outlet_Name, Re_Note_Text,
            Re_Notification_Number, Re_date, Re_Note_Subject;
    EditText EditTextItem_Qty, EditTextDiscount_Amt;
    int Total_unDelivery_Amount = 0;
    TextView tv_d;
    /**
     * tb and tb2 are both set to header_table_Note and table and table2 to view_table_Note, so
     * clearing either name empties the same view. Each stays null until the builder that assigns
     * it first runs.
     */
    TableLayout tb, table, tb2, table2;
    public static String Login_Sr_ID_Item_Ordered_Report;
    /**
     * These fields are set only by the two detail dialogs. The per-row checkboxes built in
     * tableCreate and tableCreate2 are locals with the same names and do not touch them.
     */
    CheckBox ck, cck;
    /**
     * Hold the last "Y" or "N" computed; the value that matters is the one handed to the send
     * method as an argument.
     */
    static String Done_Status, Others_Done_Status;
    TextView header;
    private ProgressDialog pDialog;
    static String img;
    Bitmap theImage;
    /**
     * Replaced with a new attacher each time a detail dialog opens.
     */
    PhotoViewAttacher mAttacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.note_book_task_layout);
        spinner_Note_Type = (Spinner) findViewById(R.id.spinner_type_Note_task);
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        header = (TextView) findViewById(R.id.textView10);
        final Toolbar toolbar_CR = (Toolbar) findViewById(R.id.toolbar_note);

        toolbar_CR.setTitle("Sirir >Note Book >Task");
        setSupportActionBar(toolbar_CR);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar_CR.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // SET_Note_Type needs spinner_Note_Type, found above, to be set first. If anything in this
        // block throws, the trace is only printed and the IDs that come after the failing call are
        // not read.
        try {
            SET_Note_Type();
            Sr_ID_Note_task = appData.getString("SR_ID", "");
            SR_Group_ID_task = appData.getString("Send_SR_Group_ID", "");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Takes a View, the signature of a click handler. The branch depends on send_Note_Type_Name
     * from the spinner listener; if no selection was ever delivered the field is null and equals
     * throws.
     */
    public void Search_Note_Task(View v) {
        if (send_Note_Type_Name.equals("Others")) {


            // Clears the outlet pair, which shares its views with tb and table, so the header and
            // body are emptied before the Others header is added. On the first search these fields
            // are still null and the thrown exception is caught and printed.
            try {

                tb2.removeAllViews();
                table2.removeAllViews();

            } catch (Exception e) {
                e.printStackTrace();
            }

            header.setText("Others Note Task");
            // The header is drawn before the request so it shows even when the response is empty
            // or fails.
            tableheader();


            // Asynchronous: rows appear later, when the response arrives.
            Server_Result_Others_Note_Report();
        } else {
            try {

                tb.removeAllViews();
                table.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }

            header.setText("Outlet Wise Note Task");


            tableheader2();
            Server_Result_Outlet_Note_Report();
        }
    }

    /**
     * Expects a JSON array of objects with keys ID, Outlet_Name, Note_Text, Note_Subject,
     * Notification_Number, Date and Note_Picture. A missing key makes getString throw, which ends
     * the loop: rows already added stay, the rest are skipped, and the error is only logged.
     */
    public void Server_Result_Outlet_Note_Report() {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        String url = Outlet_Note_Report_Url;
        params.put("SR_ID", Sr_ID_Note_task);
        params.put("Group_ID", SR_Group_ID_task);


        client.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String res) {
                Log.d("Rs service_ReloadSqlDB res ", res);

                try {

                    JSONArray jsonArray = new JSONArray(res);

                    try {
                        // The body is cleared only after the reply parses as an array; a reply
                        // that is not an array is logged and leaves the body as it was.
                        table2.removeAllViews();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // An empty array gives a toast and leaves only the header in place.
                    if (jsonArray.length() < 1)
                    {
                        Toast.makeText(Note_Book_Task_Activity.this, "No Data Found", Toast.LENGTH_LONG).show();
                    } else {

                        // With two objects, the Re_ fields hold the first note while tableCreate2
                        // builds row one, then are overwritten before row two is built.
                        for (int x = 0; x < jsonArray.length(); x++) {
                            JSONObject jsonobject = jsonArray.getJSONObject(x);
                            Re_Id = jsonobject.getString("ID");
                            Re_Outlet_Name = jsonobject.getString("Outlet_Name");
                            Re_Note_Text = jsonobject.getString("Note_Text");
                            Re_Note_Subject = jsonobject.getString("Note_Subject");
                            Re_Notification_Number = jsonobject.getString("Notification_Number");
                            Re_date = jsonobject.getString("Date");
                            img = jsonobject.getString("Note_Picture");
                            tableCreate2(img);

                        }
                    }


                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }


            // Failures are only logged; no message is shown and the table keeps just the header
            // drawn by the caller.
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);

                Log.d(" RS onFailure ", error.toString());

            }
        });
    }

    /**
     * Same parameters as the outlet fetch, but each note's values are passed to tableCreate as
     * arguments instead of through static fields, and no outlet name is read.
     */
    public void Server_Result_Others_Note_Report() {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        String url = Get_Others_Note_Data_Url;
        params.put("SR_ID", Sr_ID_Note_task);
        params.put("Group_ID", SR_Group_ID_task);


        client.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String res) {
                Log.d("Rs service_ReloadSqlDB res ", res);

                try {
                    try {
                        // Unlike the outlet handler, the body is cleared before parsing, so a
                        // malformed reply still leaves only the header.
                        table.removeAllViews();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    JSONArray jsonArray = new JSONArray(res);
                    if (jsonArray.length() < 1)
                    {
                        Toast.makeText(Note_Book_Task_Activity.this, "No Data Found", Toast.LENGTH_LONG).show();
                    } else {

                        for (int x = 0; x < jsonArray.length(); x++) {
                            JSONObject jsonobject = jsonArray.getJSONObject(x);
                            String id = jsonobject.getString("ID");
                            String ssubject = jsonobject.getString("Note_Subject");
                            String tex = jsonobject.getString("Note_Text");
                            String ccn = jsonobject.getString("Notification_Number");
                            String dd = jsonobject.getString("Date");
                            String img = jsonobject.getString("Note_Picture");


                            tableCreate(id, ssubject, tex, ccn, dd, img);
                        }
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
     * Adds two fixed entries: position 0 is "Outlet" and 1 is "Others". Any value other than
     * "Others" takes the outlet path in Search_Note_Task. Running this a second time would append
     * the two names again.
     */
    public void SET_Note_Type() {

        Note_Type_Name.add("Outlet");
        Note_Type_Name.add("Others");

        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Note_Type_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Note_Type.setAdapter(dataAdapter);
        spinner_Note_Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Recolors the text of the spinner's first child, its selected-item view, to white,
            // then stores the chosen name by position.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                send_Note_Type_Name = "";
                send_Note_Type_Name = Note_Type_Name.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Builds the five-column Others header and assigns tb, which later clears rely on. Widths are
     * 0, so each column's size comes only from its weight: 0.15 + 0.2 + 0.25 + 0.25 + 0.15 = 1.0,
     * matching the row's weight sum of 1.
     */
    private void tableheader() {


        tb = (TableLayout) findViewById(R.id.header_table_Note);
        TableRow tbrow0 = new TableRow(this);
        // This single drawable serves as the background of all five header cells.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B")); // Changes this drawbale to use a single color instead of a gradient

        gd.setCornerRadius(1);
        gd.setStroke(1, Color.parseColor("#9900FF"));


        TextView tv0 = new TextView(this);

        tv0.setText("ID");
        tv0.setTextColor(Color.parseColor("#FFC104"));
        tv0.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv0.setLayoutParams(params);
        // Setting the weight after setLayoutParams still takes effect, because the view holds this
        // same LayoutParams object and reads it at layout time.
        params.weight = 0.15f;

        TextView tv1 = new TextView(this);
        tv1.setText("Subject");
        tv1.setTextColor(Color.parseColor("#FFC104"));
        tv1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv1.setLayoutParams(params1);
        params1.weight = 0.2f;


        TextView tv2 = new TextView(this);
        tv2.setText("Note");
        tv2.setTextColor(Color.parseColor("#FFC104"));
        tv2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv2.setLayoutParams(params2);
        params2.weight = 0.25f;


        TextView tv3 = new TextView(this);

        tv3.setText("P.Cont.No");
        tv3.setTextColor(Color.parseColor("#FFC104"));

        tv3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv3.setLayoutParams(params3);
        params3.weight = 0.25f;

        TextView tv4 = new TextView(this);
        tv4.setText("Done");
        tv4.setTextColor(Color.parseColor("#FFC104"));
        tv4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv4.setLayoutParams(params4);
        params4.weight = 0.15f;

        tv0.setBackground(gd);
        tv1.setBackground(gd);
        tv2.setBackground(gd);
        tv3.setBackground(gd);
        tv4.setBackground(gd);

        tbrow0.setWeightSum(1);


        tbrow0.addView(tv0);
        tbrow0.addView(tv1);
        tbrow0.addView(tv2);
        tbrow0.addView(tv3);
        tbrow0.addView(tv4);


        tb.addView(tbrow0);


    }

    /**
     * Appends one Others note as a row of id, subject, note text, contact number and a checkbox.
     * Date and picture are not shown in the row but are captured for the dialog. The child order
     * matters: the Save handler reads child 0 as the id and child 4 as the checkbox.
     */
    private void tableCreate(final String Other_id,String NSub, final String Note_Text,String CNt, final String d, final String image_other_Note) {
        GradientDrawable gd1 = new GradientDrawable();
        gd1.setColor(Color.parseColor("#ffffff")); // Changes this drawbale to use a single color instead of a gradient

        gd1.setCornerRadius(5);
        gd1.setStroke(1, Color.parseColor("#9900FF"));


        // Reassigned on every call; it always resolves to the same body view.
        table = (TableLayout) findViewById(R.id.view_table_Note);
        TableRow tbrow = new TableRow(this);

        TextView t0v = new TextView(this);
        t0v.setTextColor(Color.BLACK);
        t0v.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t0v.setLayoutParams(params);
        params.weight = 0.15f;

        TextView t1v = new TextView(this);
        t1v.setTextColor(Color.BLACK);
        t1v.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t1v.setLayoutParams(params1);
        params1.weight = 0.20f;


        TextView t2v = new TextView(this);

        t2v.setTextColor(Color.BLACK);
        t2v.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t2v.setLayoutParams(params2);
        params2.weight = 0.25f;


        TextView tv_d = new TextView(this);
        tv_d.setInputType(InputType.TYPE_CLASS_NUMBER);

        tv_d.setTextColor(Color.BLACK);
        tv_d.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv_d.setLayoutParams(params3);
        params3.weight = 0.25f;

        // This local shadows the ck field, which goes unchanged here.
        CheckBox ck = new CheckBox(this);

        ck.setTextColor(Color.BLACK);

        ck.setGravity(Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams params4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        ck.setPaddingRelative(30, 10, 0, 0);

        ck.setLayoutParams(params4);
        // The five data-row weights add up to 1.10 against a weight sum of 1, compared with 1.00
        // in the header.
        params4.weight = 0.25f;

        t0v.setBackground(gd1);
        ck.setBackground(gd1);
        t1v.setBackground(gd1);
        t2v.setBackground(gd1);
        tv_d.setBackground(gd1);


        t0v.setText("" + Other_id);
        t1v.setText("" + NSub);
        t2v.setText("" + Note_Text);
        tv_d.setText("" + CNt);
        ck.setText("");


       // The tap captures this call's arguments, so each row opens the dialog with its own note.
       tbrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLogRowData(Other_id, NSub, Note_Text, CNt, d,image_other_Note);
            }
        });



        tbrow.setWeightSum(1);

        tbrow.addView(t0v);
        tbrow.addView(t1v);
        tbrow.addView(t2v);
        tbrow.addView(tv_d);
        tbrow.addView(ck);


        table.addView(tbrow);




        // The listener is replaced for each row added and again by tableCreate2, so whichever list
        // was built last owns the button. Since it walks the table at click time, which row set it
        // does not matter.
        Button btn_Save = (Button) findViewById(R.id.btn_Note_task_save);
        btn_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int childcount = table.getChildCount();
                // Posts one request per row, "Y" if ticked and "N" if not. With three rows and one
                // ticked, three posts go out, and each "Note Status Done" reply clears and reloads
                // the Others list.
                for (int i = 0; i < table.getChildCount(); i++) {
                    View child = table.getChildAt(i);
                    if (child instanceof TableRow) {
                        TableRow row = (TableRow) child;
                        String slNo = ((TextView) row.getChildAt(0)).getText().toString();


                        if (((CheckBox) row.getChildAt(4)).isChecked()) {
                            Others_Done_Status = "Y";
                        } else {
                            Others_Done_Status = "N";
                        }
                        Server_Send_Note_Book_Done_Status_Others(slNo, Others_Done_Status);
                    }
                }
            }
        });
    }
    /**
     * Reads the checkbox stored in ck by showLogRowData, so it only works after that dialog has
     * been opened. Sends through the Others path, so a success reloads the Others list.
     */
    public void goto_SaveDone( String noteId) {

        if (ck.isChecked()) {
            Done_Status = "Y";

        } else {
            Done_Status = "N";
        }
        Server_Send_Note_Book_Done_Status_Others(noteId, Done_Status);


    }
    /**
     * The dialog's checkbox starts unchecked each time it opens, so pressing Save Done without
     * ticking it sends "N" for this note.
     */
    public void showLogRowData(final String id, String NSub, String Note_Text, String CNt, final String d, String image)
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        final DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        goto_SaveDone(id);

                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(this);
        tv.setText("Note Details!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(10, 10, 10, 10);
        tv.setBackgroundColor(Color.parseColor("#f26522"));
        tv.setTextSize(18);

        TextView tv11 = new TextView(this);
        tv11.setText("Sl No: "+ id);
        tv11.setPadding(20, 10, 10, 10);


        TextView tv22 = new TextView(this);
        tv22.setText("Subject: "+ NSub);
        tv22.setPadding(20, 10, 10, 10);

        LinearLayout LL_GR = new LinearLayout(this);
        LL_GR.setOrientation(LinearLayout.HORIZONTAL);

        final TextView tv1 = new TextView(this);
        tv1.setTextColor(Color.parseColor("#008080"));
        tv1.setText("Note: " + Note_Text);
        tv1.setPadding(20, 10, 10, 10);


        TextView tv2 = new TextView(this);
        tv2.setText("Contact Person  No: " + CNt);
        tv2.setPadding(20, 10, 10, 10);


        TextView tv3 = new TextView(this);
        tv3.setText("Date: " + d);
        tv3.setPadding(20, 10, 10, 10);

        TextView tv_Done_title = new TextView(this);
        tv_Done_title.setText("Done Status: ");
        tv_Done_title.setPadding(20, 10, 10, 10);

        // Stored in the field so goto_SaveDone can read it after the button press; each new dialog
        // replaces the previous box.
        ck = new CheckBox(this);

        ck.setPadding(20, 10, 10, 10);

        LinearLayout LL_Done = new LinearLayout(this);
        LL_Done.setOrientation(LinearLayout.HORIZONTAL);


        TextView textViewReprt_title = new TextView(this);
        textViewReprt_title.setText("Note Picture: ");
        textViewReprt_title.setPadding(20, 10, 10, 10);

        ImageView imageView = new ImageView(this);
        // PhotoView adds pinch zoom and panning to the picture.
        mAttacher = new PhotoViewAttacher(imageView);
        mAttacher.setDisplayMatrix(layout.getMatrix());

        // An empty picture string shows the bundled sp1 drawable; otherwise the string is
        // Base64-decoded into a bitmap drawn at a fixed 500 by 600 pixels.
        if (image.isEmpty()){
            imageView.setImageResource(R.drawable.sp1);
        }else{
            byte[] imageAsBytes = Base64.decode(image.getBytes(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeStream(new ByteArrayInputStream(imageAsBytes));
            imageView.setLayoutParams(new LinearLayout.LayoutParams(500, 600));
            imageView.setImageBitmap(decodedByte);

        }

        LinearLayout LI_Report = new LinearLayout(this);
        LI_Report.setOrientation(LinearLayout.HORIZONTAL);


        LL_Done.addView(tv_Done_title);
        LL_Done.addView(ck);



        layout.addView(tv);
        layout.addView(tv11);
        layout.addView(tv22);

        layout.addView(tv1);
        layout.addView(tv2);
        layout.addView(tv3);
        layout.addView(LL_Done);
        LI_Report.addView(textViewReprt_title);
        layout.addView(LI_Report);


    layout.addView(imageView);


        alertDialog.setView(layout);
        // Both buttons share one listener; Cancel does nothing beyond the dialog closing itself.
        alertDialog.setPositiveButton(Html.fromHtml("<b>Save Done<b>"),dialogClickListener);
        alertDialog.setNegativeButton(Html.fromHtml("<b>Cancel<b>"),dialogClickListener);

        alertDialog.show();

    }

    /**
     * Same layout and weights as tableheader, but with an Outlet column and assigning tb2, which
     * is the same view as tb.
     */
    private void tableheader2() {


        tb2 = (TableLayout) findViewById(R.id.header_table_Note);
        TableRow tbrow0 = new TableRow(this);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B")); // Changes this drawbale to use a single color instead of a gradient

        gd.setCornerRadius(1);
        gd.setStroke(1, Color.parseColor("#9900FF"));


        TextView tv0 = new TextView(this);

        tv0.setText("ID");
        tv0.setTextColor(Color.parseColor("#FFC104"));
        tv0.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv0.setLayoutParams(params);
        params.weight = 0.15f;

        TextView tv1 = new TextView(this);
        tv1.setText("Outlet");
        tv1.setTextColor(Color.parseColor("#FFC104"));
        tv1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv1.setLayoutParams(params1);
        params1.weight = 0.20f;


        TextView tv2 = new TextView(this);
        tv2.setText("Note");
        tv2.setTextColor(Color.parseColor("#FFC104"));
        tv2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv2.setLayoutParams(params2);
        params2.weight = 0.25f;


        TextView tv3 = new TextView(this);

        tv3.setText("P.Contact.No");
        tv3.setTextColor(Color.parseColor("#FFC104"));

        tv3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv3.setLayoutParams(params3);
        params3.weight = 0.25f;

        TextView tv4 = new TextView(this);
        tv4.setText("Done");
        tv4.setTextColor(Color.parseColor("#FFC104"));
        tv4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv4.setLayoutParams(params4);
        params4.weight = 0.15f;

        tv0.setBackground(gd);
        tv1.setBackground(gd);
        tv2.setBackground(gd);
        tv3.setBackground(gd);
        tv4.setBackground(gd);

        tbrow0.setWeightSum(1);


        tbrow0.addView(tv0);
        tbrow0.addView(tv1);
        tbrow0.addView(tv2);
        tbrow0.addView(tv3);
        tbrow0.addView(tv4);


        tb2.addView(tbrow0);


    }

    /**
     * Builds the row from the static Re_ fields set just before the call; only the picture arrives
     * as an argument.
     */
    private void tableCreate2(final String image) {
        GradientDrawable gd1 = new GradientDrawable();
        gd1.setColor(Color.parseColor("#ffffff")); // Changes this drawbale to use a single color instead of a gradient

        gd1.setCornerRadius(5);
        gd1.setStroke(1, Color.parseColor("#9900FF"));


        table2 = (TableLayout) findViewById(R.id.view_table_Note);
        TableRow tbrow = new TableRow(this);

        TextView t0v = new TextView(this);
        t0v.setTextColor(Color.BLACK);
        t0v.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t0v.setLayoutParams(params);
        params.weight = 0.15f;

        TextView t1v = new TextView(this);
        t1v.setTextColor(Color.BLACK);
        t1v.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t1v.setLayoutParams(params1);
        params1.weight = 0.20f;


        TextView t2v = new TextView(this);

        t2v.setTextColor(Color.BLACK);
        t2v.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t2v.setLayoutParams(params2);
        params2.weight = 0.25f;


        TextView tv_d = new TextView(this);
        tv_d.setInputType(InputType.TYPE_CLASS_NUMBER);

        tv_d.setTextColor(Color.BLACK);
        tv_d.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv_d.setLayoutParams(params3);
        params3.weight = 0.25f;

        CheckBox cck = new CheckBox(this);

        cck.setTextColor(Color.BLACK);

        cck.setGravity(Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams params4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        cck.setPaddingRelative(30, 10, 0, 0);

        cck.setLayoutParams(params4);
        params4.weight = 0.25f;

        t0v.setBackground(gd1);
        cck.setBackground(gd1);
        t1v.setBackground(gd1);
        t2v.setBackground(gd1);
        tv_d.setBackground(gd1);


        t0v.setText("" + Re_Id);
        t1v.setText("" + Re_Outlet_Name);
        t2v.setText("" + Re_Note_Text);
        tv_d.setText("" + Re_Notification_Number);
        cck.setText("");

        // Copied into finals so the click listener keeps this row's values; reading the statics at
        // click time would give the last note parsed.
        final String Out_N_id = Re_Id;
        final String Out_N = Re_Outlet_Name;
        final String sub_N = Re_Note_Subject;

        final String Out_Note_Text = Re_Note_Text;
        final String Out_N_CN = Re_Notification_Number;
        final String dd = Re_date;


        tbrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLogRowData_Out_N_CN(Out_N_id, Out_N, sub_N, Out_Note_Text, Out_N_CN, dd,image);
            }
        });

        tbrow.setWeightSum(1);

        tbrow.addView(t0v);
        tbrow.addView(t1v);
        tbrow.addView(t2v);
        tbrow.addView(tv_d);
        tbrow.addView(cck);


        table2.addView(tbrow);




        // Only ticked rows are posted, always with "Y"; unticked rows set Done_Status to "N" but
        // send nothing. With four rows and two ticked, two posts go out and each success reloads
        // the outlet list.
        Button btn_Save = (Button) findViewById(R.id.btn_Note_task_save);
        btn_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int childcount = table2.getChildCount();
                for (int i = 0; i < table2.getChildCount(); i++) {
                    View child = table2.getChildAt(i);
                    if (child instanceof TableRow) {
                        TableRow row = (TableRow) child;
                        String slNo = ((TextView) row.getChildAt(0)).getText().toString();


                        if (((CheckBox) row.getChildAt(4)).isChecked()) {
                            Done_Status = "Y";
                            Server_Send_Note_Book_Done_Status(slNo, Done_Status);

                        } else {
                            Done_Status = "N";
                        }
                    }
                }
            }
        });


    }

    /**
     * Reads the checkbox the outlet dialog stored in cck and sends "N" as well as "Y", unlike the
     * Save button. A success reloads the outlet list.
     */
    public void goto_SaveDone1( String noteId) {

        if (cck.isChecked()) {
            Done_Status = "Y";

        } else {
            Done_Status = "N";
        }
        Server_Send_Note_Book_Done_Status(noteId, Done_Status);

    }
    /**
     * Same dialog as showLogRowData with an extra outlet name line; its positive button routes
     * through goto_SaveDone1.
     */
    public void showLogRowData_Out_N_CN(final String id, String Out_N, String NSub, String Note_Text, String CNt, String d,final String image)
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        final DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        goto_SaveDone1(id);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(this);
        tv.setText("Note Details!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(10, 10, 10, 10);
        tv.setBackgroundColor(Color.parseColor("#f26522"));
        tv.setTextSize(18);

        TextView tv11 = new TextView(this);
        tv11.setText("SI No:"+ id);
        tv11.setPadding(20, 10, 10, 10);

        TextView tv_outlet = new TextView(this);
        tv_outlet.setText("Outlet_Name: "+ Out_N);
        tv_outlet.setPadding(20, 10, 10, 10);

        TextView tv22 = new TextView(this);
        tv22.setText("Subject: "+ NSub);
        tv22.setPadding(20, 10, 10, 10);

        LinearLayout LL_GR = new LinearLayout(this);
        LL_GR.setOrientation(LinearLayout.HORIZONTAL);

        final TextView tv1 = new TextView(this);
        tv1.setTextColor(Color.parseColor("#008080"));
        tv1.setText("Note: " + Note_Text);
        tv1.setPadding(20, 10, 10, 10);


        TextView tv2 = new TextView(this);
        tv2.setText("Contact Person  No: " + CNt);
        tv2.setPadding(20, 10, 10, 10);


        TextView tv3 = new TextView(this);
        tv3.setText("Date: " + d);
        tv3.setPadding(20, 10, 10, 10);

        TextView tv_Done_title = new TextView(this);
        tv_Done_title.setText("Done Status: ");
        tv_Done_title.setPadding(20, 10, 10, 10);

        // Stored in the field so goto_SaveDone1 can read it; each opening replaces the previous
        // box.
        cck = new CheckBox(this);

        cck.setPadding(20, 10, 10, 10);

        LinearLayout LL_Done = new LinearLayout(this);
        LL_Done.setOrientation(LinearLayout.HORIZONTAL);


        TextView textViewReprt_title = new TextView(this);
        textViewReprt_title.setText("Note Picture: ");
        textViewReprt_title.setPadding(20, 10, 10, 10);

        ImageView imageView = new ImageView(this);

        mAttacher = new PhotoViewAttacher(imageView);
        mAttacher.setDisplayMatrix(layout.getMatrix());

        // An empty string falls back to the sp1 drawable; any other value is treated as Base64
        // image data.
        if (image.isEmpty()){
            imageView.setImageResource(R.drawable.sp1);
        }else{
            byte[] imageAsBytes = Base64.decode(image.getBytes(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeStream(new ByteArrayInputStream(imageAsBytes));
            imageView.setLayoutParams(new LinearLayout.LayoutParams(500, 600));
            imageView.setImageBitmap(decodedByte);

        }

        LinearLayout LI_Report = new LinearLayout(this);
        LI_Report.setOrientation(LinearLayout.HORIZONTAL);


        LL_Done.addView(tv_Done_title);
        LL_Done.addView(cck);



        layout.addView(tv);
        layout.addView(tv11);
        layout.addView(tv_outlet);
        layout.addView(tv22);


        layout.addView(tv1);
        layout.addView(tv2);
        layout.addView(tv3);
        layout.addView(LL_Done);
        LI_Report.addView(textViewReprt_title);
        layout.addView(LI_Report);


        layout.addView(imageView);


        // Views are added top to bottom: title, id, outlet, subject, note, contact, date, done
        // row, picture label, picture.
        alertDialog.setView(layout);
        alertDialog.setPositiveButton(Html.fromHtml("<b>Save Done<b>"),dialogClickListener);
        alertDialog.setNegativeButton(Html.fromHtml("<b>Cancel<b>"),dialogClickListener);

        alertDialog.show();

    }
    /**
     * Posts the status for one note. Only the exact message "Note Status Done" triggers a reload;
     * any other message does nothing, and a reply that is not an object with "message" is only
     * logged.
     */
    public  void Server_Send_Note_Book_Done_Status(final String slNo, final String DoneStatus) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        String url = Submit_Note_Status_Url;
        params.put("SR_ID",Sr_ID_Note_task);
        params.put("Group_ID", SR_Group_ID_task);
        params.put("Note_ID", slNo);
        params.put("Note_Status", DoneStatus);

        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String res) {
                Log.d("Rs service_ReloadSqlDB res ", res);
                try {

                    final JSONObject obj = new JSONObject(res);
                    String msg_data = obj.getString("message");


                    if (msg_data.equals("Note Status Done") )
                    {
                        Toast.makeText(Note_Book_Task_Activity.this, "Note Status Done" , Toast.LENGTH_LONG).show();



                        // The header and body are cleared first because tableheader2 appends a
                        // header row instead of replacing one, so skipping this would stack
                        // duplicate headers.
                        tb2.removeAllViews();
                        table2.removeAllViews();

                        header.setText("Outlet Wise Note Task");
                        tableheader2();
                        Server_Result_Outlet_Note_Report();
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
     * Same request as the outlet sender; the parameter name shadows the static Others_Done_Status,
     * so the argument is what gets posted.
     */
    public  void Server_Send_Note_Book_Done_Status_Others(final String slNo, final String Others_Done_Status) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        String url = Submit_Note_Status_Url;
        params.put("SR_ID",Sr_ID_Note_task);
        params.put("Group_ID", SR_Group_ID_task);
        params.put("Note_ID", slNo);
        params.put("Note_Status", Others_Done_Status);

        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String res) {
                Log.d("Rs service_ReloadSqlDB res ", res);
                try {

                    final JSONObject obj = new JSONObject(res);
                    String msg_data = obj.getString("message");


                    if (msg_data.equals("Note Status Done") )
                    {
                        Toast.makeText(Note_Book_Task_Activity.this, "Note Status Done" , Toast.LENGTH_LONG).show();

                        // Clears and redraws the Others header before refetching, so repeated
                        // successes do not stack header rows.
                        tb.removeAllViews();
                        table.removeAllViews();
                        header.setText("Others Note Task");
                        tableheader();
                        Server_Result_Others_Note_Report();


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

}
