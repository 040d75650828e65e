/*
 * Shows the order lines stored locally for one outlet and one SR id on the current day, and lets
 * the user change or store that order. onCreate reads the outlet, dealer, route and SR values from
 * SharedPreferences into static fields, and every later step reads those fields. It then builds
 * the header row and runs Search_order_Details, which reads the rows from SQLIteDatabase_LocalDB,
 * fills the on-screen table and totals, and writes a PDF memo in the same pass. Tapping a row
 * opens an update/delete dialog; either change writes to the database and restarts the activity so
 * the rows are reloaded. Storing the order stamps the rows with a generated order id, the delivery
 * date, the payment type and any cheque details, then offers an SMS summary built from the totals
 * text views.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chapter;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Section;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Activity behind the offline order screen. Most order data lives in static fields, so it is
 * shared by every instance of this activity in the process, including the new instance that
 * delete_row and goto_update start before finishing the old one.
 */
public class Display_Added_Order_Item_Activity_OffLine extends AppCompatActivity {
    Button btn_add_Item, btn_Store_Order_Offline, Btn_Show_Memo;

    TextView tv, tv1, tv2, tv3, tv4, tv5, tv11;
    public static String Outlet_Id, ProductName, Outlet_name, GetBase_Name_get, Route_ID_get, DealerName_get, SR_Mobile_Number;
    public static String Login_Sr_ID_order;
    /**
     * EditTextD_Ut_Mobile and EditTextItem_Qty are assigned only when their dialogs are built;
     * send_SMS and goto_update read them later, so those dialogs must have been shown first.
     */
    EditText EditTextItem_Qty, EditTextD_Percent, EditTextD_Ut_Mobile, EditTextDiscount_Amt, tv_Delivery_Date_Offline;
    public static String P_Id, P_Discount, P_Quantity, final_counter, PCategoryName, send_ProductName, GetP_Name, P_Price;
    public static String Day_Name_get, D_Id_get;
    /**
     * table holds the item rows and table2 the total row; both are assigned by tableCreate and
     * table_total, which only run when at least one row exists.
     */
    TableLayout table, table2;


    String Post_Order_Url = "http://203.0.113.10:999/application/SSS_Oman/sss/Products_Order.php";
    String Check_Date_Url = "http://203.0.113.10:999/application/SSS_Oman/sss/Check_Date_For_Order_Counter_Decrise.php";
    SQLIteDatabase_LocalDB db;
    /**
     * Copied from SharedPreferences in onCreate, with an empty-string default for each missing
     * key; the PDF header, the SMS text and the database calls all read these copies.
     */
    public static String Get_Route_Name_offline, Get_Base_Name_offline, Get_Outlet_Id_offline, Get_Dealer_Mobile_offline;
    /**
     * Delivery_Date_offline starts as tomorrow's date and is replaced whenever the delivery date
     * picker sets a new value; the store button passes it to Update_order_ID.
     */
    public static String Get_OutLet_Name_offline, Get_OutLet_Mobile_Number_offline, Get_Dealer_Name_offline, Delivery_Date_offline;
    SharedPreferences appData;
    public static EditText pQty;
    public static EditText D_Percent, D_amt;
    private ProgressDialog pDialog;
    /**
     * Reloaded from the database at the start of each PDF builder, so it always matches the last
     * memo that was generated.
     */
    ArrayList<Order_Info_for_Local_DB> get_Order_info_offline;
    /**
     * order_Unique_ID is built once per onCreate from the SR id and a timestamp; the same value is
     * printed on the memo, sent in the SMS and written by the store button.
     */
    public static String ii, order_Unique_ID, order_id1, Update_Item_Qty, OutLet_Name, Outlet_Mobile;

    /**
     * All five fonts are static and shared. Column_head is recoloured to black inside the PDF
     * builders, and that change carries over to every later use.
     */
    private static Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);

    private static Font subFont = new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD);
    private static Font Font_2 = new Font(Font.FontFamily.TIMES_ROMAN, 22,
            Font.BOLD);
    private static Font smallBold = new Font(Font.FontFamily.TIMES_ROMAN, 12,
            Font.BOLD);

    private static Font Column_head = new Font(Font.FontFamily.TIMES_ROMAN, 14,
            Font.BOLD);
    public static int order_id = 0;
    /**
     * Running totals that each PDF builder resets to zero before its loop. T_D_Amt sums the
     * per-row GST and T_P_Amt sums the per-row totals. Net_Payable_Amount is set only by
     * Search_order_Details.
     */
    public static Float T_D_Amt, T_P_Amt, Net_Payable_Amount;
    Spinner spinner_Payment_Type_Offline;
    ArrayAdapter dataAdapter;
    ArrayList<Order_Info_for_Local_DB> get_Order_For_SMS;
    public ArrayList<String> Payment_Type = new ArrayList<>();
    /**
     * payment_Type_Order_offline is set only by the spinner listener. FILE is the memo path,
     * rebuilt before each PDF write.
     */
    public static String payment_Type_Order_offline, FILE;
    /**
     * Cheque date, number and amount captured when the store button runs. For payment types other
     * than cheque, the date is today and the number and amount are empty.
     */
    public static String Check_dd, Check_Num, Check_am;
    /**
     * Created afresh each time showDialog_Cheque builds its dialog. The store button reads them
     * only for the two cheque payment types, and those types are the ones that open that dialog.
     */
    public static EditText EditText_Cheque_Date, EditText_Cheque_Number, EditText_Cheque_Amount;
    public static int order_id_upload = 0;


    /**
     * Today's day, month and year, read once in onCreate; both date pickers open on this date.
     * month is zero-based, as Calendar returns it.
     */
    private Calendar cal;
    private int day;
    private int month;
    private int year;



    /**
     * Field initialisers run when the instance is created, so currDate is fixed for the life of
     * this activity.
     */
    Calendar caln = Calendar.getInstance();
    /**
     * Uses zero-padded "yyyy-MM-dd" for the folder name, while the database queries use unpadded
     * "yyyy-M-d"; month three appears as "03" in the folder path and "3" in a query. The two
     * formats are not interchangeable.
     */
    String currDate = new SimpleDateFormat("yyyy-MM-dd").format(caln.getTime());
    /**
     * Folder for today's memos on external storage. onCreate creates it if it is missing, before
     * any PDF is written into it.
     */
    File myDirectory = new File(Environment.getExternalStorageDirectory(), "Sihir_Offline/" + currDate);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_added_order_item_layout_offline);
        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);


        btn_Store_Order_Offline = (Button) findViewById(R.id.btn_Store_Order_Offline);
        Btn_Show_Memo = (Button) findViewById(R.id.button_Offline_memo_Show);
        tv_Delivery_Date_Offline = (EditText) findViewById(R.id.editText_Delivery_Date_offline);
        spinner_Payment_Type_Offline = (Spinner) findViewById(R.id.spinner_Payment_Type_Order_offline);


        tv1 = (TextView) findViewById(R.id.D_amt_off);
        tv2 = (TextView) findViewById(R.id.p_amt_off);
        tv3 = (TextView) findViewById(R.id.textView_U_Name_off);
        tv4 = (TextView) findViewById(R.id.textView14_off_SMS);
        tv11 = (TextView) findViewById(R.id.p_payable_amnt);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_New);
        toolbar.setTitle("Sihir> Order From Offline");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The outer try means any failure while loading preferences or building the first memo is
        // only printed, and the screen is left partly filled.
        try {

            // mkdirs creates the dated folder and any missing parents so the FileOutputStream
            // below can create the PDF. Without it, opening the stream throws and the rows are
            // never shown.
            if (!myDirectory.exists()) {
                myDirectory.mkdirs();
            }

            // An empty SR id is not rejected here; the database queries then simply run with an
            // empty key.
            Login_Sr_ID_order = appData.getString("SR_ID_offline", "");


            Get_Outlet_Id_offline = appData.getString("Send_Order_offline_Outlet_id", "");
            Get_OutLet_Name_offline = appData.getString("Send_Order_offline_OutLet_Name", "");
            Get_OutLet_Mobile_Number_offline = appData.getString("Send_Order_offline_OutLet_Mobile_Number", "");
            Get_Base_Name_offline = appData.getString("Base_Name_Send_offline", "");
            Get_Route_Name_offline = appData.getString("send_Route_Name_offline", "");
            Get_Dealer_Mobile_offline = appData.getString("D_Mobile_Send_offline", "");
            Get_Dealer_Name_offline = appData.getString("D_Name_Send_offline", "");

            tv3.setText("Outlet= " + Get_OutLet_Name_offline);
            // Setting the adapter normally makes the spinner report its first item once it is laid
            // out, which sets payment_Type_Order_offline to "Cash" before the store button can
            // read it.
            SET_Payment_Type();

            SR_Mobile_Number = db.Get_SR_Mobile_Number(Login_Sr_ID_order);


            // Timestamp with two digits each for year, month, day, hour, minute and second. For SR
            // id "S7" the order id is "S7" followed by those 12 digits, so two orders by the same
            // SR in the same second would get the same id.
            String serverTime = new SimpleDateFormat("yyMMddHHmmss").format(new Date());
            ii = Login_Sr_ID_order;
            order_Unique_ID = ii + serverTime;

            // The header row goes into a separate header table; the item rows built later go into
            // R.id.view_table.
            tableheader();
            try {
                // The file is named after the outlet id inside today's folder, so generating the
                // memo again for the same outlet on the same day overwrites it.
                FILE = Environment
                        .getExternalStorageDirectory()
                        + "/Sihir_Offline/"+ currDate+"/" +Get_Outlet_Id_offline + ".pdf";

                Document document = new Document();

                // PdfWriter binds the document to the stream. The document must then be opened,
                // filled and closed in that order, and close is what finishes the file.
                PdfWriter.getInstance(document, new FileOutputStream(FILE));

                document.open();
                // Fills the on-screen rows, the totals text views and the SMS item list as well as
                // the PDF. If the stream above cannot be opened, the catch skips this call and the
                // screen stays empty.
                Search_order_Details
                        (document);

                document.close();
            } catch (Exception e) {
                e.printStackTrace();

            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        // Stores the displayed order. It writes the order id, dates, payment type and cheque data
        // through Update_order_ID, then clears the tables and disables itself so the order cannot
        // be stored twice from this screen.
        btn_Store_Order_Offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cln = Calendar.getInstance();
                // The local currDate hides the field and uses unpadded "yyyy-M-d", the same form
                // the row queries use, so the update matches rows saved today.
                String currDate = new SimpleDateFormat("yyyy-M-d").format(cln.getTime());
                try {
                    Check_dd = "";
                    Check_am = "";
                    Check_Num = "";

                    // Equality is exact, so only the two cheque entries read the cheque fields.
                    // The "Credit " entry, with its trailing space, falls to the else branch like
                    // "Cash".
                    if (payment_Type_Order_offline.equals("Cheque + Cash") ||
                            payment_Type_Order_offline.equals("Cheque")) {
                        Check_dd = EditText_Cheque_Date.getText().toString();
                        Check_Num = EditText_Cheque_Number.getText().toString();
                        Check_am = EditText_Cheque_Amount.getText().toString();
                    } else {
                        Check_dd = currDate;
                        Check_Num = "";
                        Check_am = "";

                    }

                    // Only a return value of exactly 1 opens the SMS dialog. Any other count skips
                    // it, but the button is still disabled and the tables are still cleared below.
                    int Update_id_counter = db.Update_order_ID(Login_Sr_ID_order, Get_Outlet_Id_offline, currDate.toString(),
                            order_Unique_ID, Delivery_Date_offline, payment_Type_Order_offline, Check_dd, Check_Num, Check_am);

                    if (Update_id_counter == 1) {
                        showDialog_SMS();
                    }
                    btn_Store_Order_Offline.setEnabled(false);
                    btn_Store_Order_Offline.setText(" ");
                    // Clearing the views does not touch the database; the rows stay stored and
                    // only vanish from this screen.
                    table.removeAllViews();
                    table2.removeAllViews();
                    Toast.makeText(Display_Added_Order_Item_Activity_OffLine.this, "Store Order Successfully", Toast.LENGTH_LONG).show();


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Writes the memo again with Search_order_Details1, which builds the PDF only and leaves
        // the screen unchanged, and then opens it in a viewer.
        Btn_Show_Memo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    FILE = Environment
                            .getExternalStorageDirectory()
                            + "/Sihir_Offline/"+ currDate+"/" +Get_Outlet_Id_offline + ".pdf";

                    Document document = new Document();

                    PdfWriter.getInstance(document, new FileOutputStream(FILE));

                    document.open();
                    Search_order_Details1
                            (document);

                    document.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs after the try whether or not the write succeeded, so the viewer opens
                // whatever file is at that path.
                ShowPdf_Memo();
            }
        });


        //----Start Calender-----
        cal = Calendar.getInstance();
        // Starting values for both DatePickerDialogs.
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);

        DateFormat DateFor_Transfer = new SimpleDateFormat("yyyy-M-d");
        Calendar ffm = Calendar.getInstance();
        // The default delivery date is one day after today, formatted as "yyyy-M-d" to match what
        // onPopulateSet writes.
        ffm.add(Calendar.DATE, 1);
        String tomorrow = DateFor_Transfer.format(ffm.getTime());
        tv_Delivery_Date_Offline.setText("" + tomorrow);
        tv_Delivery_Date_Offline.setSelection(tv_Delivery_Date_Offline.getText().length());
        // Copied once here; later changes come only through onPopulateSet.
        Delivery_Date_offline = tv_Delivery_Date_Offline.getText().toString();

//---Start Date Dialog after click on it
        tv_Delivery_Date_Offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateDialog();
            }
        });

    }

    //----Start SMS DIALOG---
    public void showDialog_SMS() {

        // Both buttons finish the activity. Only the positive button sends the SMS first, reading
        // the number from the edit field built below.
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:

                        // Send SMS button clicked, send and close the screen
                        send_SMS();
                        finish();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        // No button clicked, just close the screen

                        finish();
                        break;
                }
            }
        };

        Calendar cln = Calendar.getInstance();
        String currDate = new SimpleDateFormat("yyyy-M-d").format(cln.getTime());

        // Looks up a mobile number by SR id, outlet name (not id) and today's unpadded date. The
        // user can correct the result in the edit field before sending.
        String Outlet_Mobile_number = db.get_All_Order_Info_FOR_SMS(Login_Sr_ID_order, Get_OutLet_Name_offline, currDate.toString());

        AlertDialog.Builder builder = new AlertDialog.Builder(Display_Added_Order_Item_Activity_OffLine.this);

        LinearLayout LL = new LinearLayout(Display_Added_Order_Item_Activity_OffLine.this);

        LL.setOrientation(LinearLayout.VERTICAL);
        TextView TV_Title = new TextView(Display_Added_Order_Item_Activity_OffLine.this);
        TV_Title.setText("Order Details!");
        TV_Title.setGravity(Gravity.CENTER);
        TV_Title.setCompoundDrawablePadding(20);

        TV_Title.setTextColor(Color.parseColor("#FFFFFF"));
        TV_Title.setPadding(10, 10, 10, 10);
        TV_Title.setBackgroundColor(Color.parseColor("#8ec63f"));
        TV_Title.setTextSize(18);
        TextView TV_Discription = new TextView(Display_Added_Order_Item_Activity_OffLine.this);
        TV_Discription.setTypeface(Typeface.SERIF);
        TV_Discription.setText("Store Order Successfully" + "\n" + "Are You Want to Send SMS ?");

        TV_Discription.setTextColor(Color.parseColor("#000000"));
        TV_Discription.setPadding(20, 20, 20, 20);
        TV_Discription.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TV_Discription.setTextSize(15);
        LL.addView(TV_Title);
        LL.addView(TV_Discription);

        LinearLayout LL_1 = new LinearLayout(Display_Added_Order_Item_Activity_OffLine.this);

        LL_1.setOrientation(LinearLayout.HORIZONTAL);
        TextView TV_Text_qty = new TextView(Display_Added_Order_Item_Activity_OffLine.this);
        TV_Text_qty.setText("Type Correct Number: ");

        TV_Text_qty.setTextColor(Color.BLUE);
        TV_Text_qty.setPadding(20, 10, 5, 10);

        // Kept in a field because send_SMS reads the number from it after the dialog closes.
        EditTextD_Ut_Mobile = new EditText(this);


        EditTextD_Ut_Mobile.setText(Outlet_Mobile_number);
        EditTextD_Ut_Mobile.setPadding(0, 10, 10, 10);
        EditTextD_Ut_Mobile.setTextColor(Color.RED);

        EditTextD_Ut_Mobile.setSelection(EditTextD_Ut_Mobile.getText().length());

        LL_1.addView(TV_Text_qty);
        LL_1.addView(EditTextD_Ut_Mobile);

        LL.addView(LL_1);

        builder.setView(LL);

        builder.setPositiveButton(Html.fromHtml("<b>Send SMS<b>"), clickListener);
        builder.setNegativeButton(Html.fromHtml("<b>No<b>"), clickListener);

        builder.show();


    }

    //-------Start Date Dialog----
    public void DateDialog() {

        // DatePicker months are zero-based, so one is added before the date is written as text.
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                onPopulateSet(year, monthOfYear + 1, dayOfMonth);
            }


        };

        // Always opens on the date captured in onCreate, not on the delivery date currently shown.
        DatePickerDialog dpDialog = new DatePickerDialog(this, listener, year, month, day);
        dpDialog.show();

    }


    /**
     * Writes the date without zero padding: year Y, month 7, day 4 gives "Y-7-4". setError(null)
     * clears any error marker left on the field.
     */
    private void onPopulateSet(int year, int month, int day) {
        tv_Delivery_Date_Offline.setText(year + "-" + month + "-" + day);
        Delivery_Date_offline = tv_Delivery_Date_Offline.getText().toString();

        tv_Delivery_Date_Offline.setError(null);

    }


    /**
     * Rebuilds the same path as FILE and asks any installed PDF viewer to show it.
     * FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack, so leaving it returns here.
     */
    private void ShowPdf_Memo() {

        File path1 = new File(Environment.getExternalStorageDirectory() + "/Sihir_Offline/"+ currDate + File.separator);
        File Welcome_letter = new File(path1 + "/" + Get_Outlet_Id_offline + ".pdf");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(Welcome_letter), "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);


    }


    //----Code for Payment Type----------
    public void SET_Payment_Type() {

        // Called once from onCreate; calling it again would append the four entries a second time
        // to the same list.
        Payment_Type.add("Cash");
        Payment_Type.add("Credit ");
        Payment_Type.add("Cheque");
        Payment_Type.add("Cheque + Cash");

        dataAdapter = new ArrayAdapter(Display_Added_Order_Item_Activity_OffLine.this, android.R.layout.simple_spinner_item, Payment_Type);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Payment_Type_Offline.setAdapter(dataAdapter);

        spinner_Payment_Type_Offline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                try {
                    ((TextView) parentView.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The entry at the selected position is the exact string the store button compares
                // against.
                payment_Type_Order_offline = "";
                payment_Type_Order_offline = Payment_Type.get(position);

                //Save the selected payment type
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Send_payment_Type_Order_offline", payment_Type_Order_offline);
                editor.commit();
                // Selecting a cheque type again opens a new cheque dialog and replaces the static
                // cheque fields, discarding anything typed before.
                if (payment_Type_Order_offline.equals("Cheque + Cash") ||
                        payment_Type_Order_offline.equals("Cheque")) {

                    showDialog_Cheque();

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    //---Start Date Dialog----
    public void DateDialog_Cheque() {

        // Same month adjustment as DateDialog, but the result goes to the cheque date field.
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                onPopulateSet_Cheque(year, monthOfYear + 1, dayOfMonth);
            }


        };

        DatePickerDialog dpDialog = new DatePickerDialog(this, listener, year, month, day);
        dpDialog.show();

    }


    /**
     * Unpadded "yyyy-M-d", the same form as the delivery date.
     */
    private void onPopulateSet_Cheque(int year, int month, int day) {
        EditText_Cheque_Date.setText(year + "-" + month + "-" + day);


    }


    //----Start Cheque DIALOG---
    public void showDialog_Cheque() {

        // The Done button has no action; closing the dialog keeps the typed values in the static
        // EditTexts, and the store button reads them later.
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };

//--------
        AlertDialog.Builder builder = new AlertDialog.Builder(Display_Added_Order_Item_Activity_OffLine.this);

        LinearLayout LL = new LinearLayout(Display_Added_Order_Item_Activity_OffLine.this);

        LL.setOrientation(LinearLayout.VERTICAL);
        TextView TV_Title = new TextView(Display_Added_Order_Item_Activity_OffLine.this);
        TV_Title.setText("Cheque Details!");
        TV_Title.setGravity(Gravity.CENTER);
        TV_Title.setCompoundDrawablePadding(20);

        TV_Title.setTextColor(Color.parseColor("#FFFFFF"));
        TV_Title.setPadding(10, 10, 10, 10);
        TV_Title.setBackgroundColor(Color.parseColor("#8c78d9"));
        TV_Title.setTextSize(18);
        TextView TV_Discription = new TextView(Display_Added_Order_Item_Activity_OffLine.this);
        TV_Discription.setTypeface(Typeface.SERIF);
        TV_Discription.setText("Please Type Cheque Date and Amount");

        TV_Discription.setTextColor(Color.parseColor("#000000"));
        TV_Discription.setPadding(20, 20, 20, 20);
        TV_Discription.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TV_Discription.setTextSize(15);
        LL.addView(TV_Title);
        LL.addView(TV_Discription);

//---Cheque Date--
        LinearLayout LL_Date = new LinearLayout(Display_Added_Order_Item_Activity_OffLine.this);

        LL_Date.setOrientation(LinearLayout.HORIZONTAL);
        TextView TV_date = new TextView(Display_Added_Order_Item_Activity_OffLine.this);
        TV_date.setText("Type Cheque Date: ");

        TV_date.setTextColor(Color.BLUE);
        TV_date.setPadding(20, 10, 5, 10);

        // A new view replaces the field each time the dialog opens, so only the latest dialog's
        // values reach the store button.
        EditText_Cheque_Date = new EditText(this);


        EditText_Cheque_Date.setPadding(0, 10, 10, 10);
        EditText_Cheque_Date.setTextColor(Color.RED);
        EditText_Cheque_Date.setWidth(165);
        EditText_Cheque_Date.setHint("Type Date");
        // Not focusable, so a tap goes to the click listener and opens the date picker instead of
        // the keyboard; the date can only be set through the picker.
        EditText_Cheque_Date.setFocusable(false);

        LL_Date.addView(TV_date);
        LL_Date.addView(EditText_Cheque_Date);

        EditText_Cheque_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateDialog_Cheque();
            }
        });
//---Start Number
        LinearLayout LL_Number = new LinearLayout(Display_Added_Order_Item_Activity_OffLine.this);

        LL_Number.setOrientation(LinearLayout.HORIZONTAL);
        TextView TV_NUmber = new TextView(Display_Added_Order_Item_Activity_OffLine.this);
        TV_NUmber.setText("Type Cheque Number: ");

        TV_NUmber.setTextColor(Color.BLUE);
        TV_NUmber.setPadding(20, 10, 5, 10);

        EditText_Cheque_Number = new EditText(this);

        EditText_Cheque_Number.setPadding(0, 10, 10, 10);
        EditText_Cheque_Number.setTextColor(Color.RED);
        EditText_Cheque_Number.setWidth(150);
        // Plain text input, so cheque numbers may contain letters or dashes.
        EditText_Cheque_Number.setInputType(InputType.TYPE_CLASS_TEXT);
        EditText_Cheque_Number.setHint("Type Number");

        LL_Number.addView(TV_NUmber);
        LL_Number.addView(EditText_Cheque_Number);


//---Start Amount

        LinearLayout LL_Amt = new LinearLayout(Display_Added_Order_Item_Activity_OffLine.this);

        LL_Amt.setOrientation(LinearLayout.HORIZONTAL);
        TextView TV_Amt = new TextView(Display_Added_Order_Item_Activity_OffLine.this);
        TV_Amt.setText("Type Cheque Amount: ");

        TV_Amt.setTextColor(Color.BLUE);
        TV_Amt.setPadding(20, 10, 5, 10);

        EditText_Cheque_Amount = new EditText(this);

        EditText_Cheque_Amount.setPadding(0, 10, 10, 10);
        EditText_Cheque_Amount.setTextColor(Color.RED);
        EditText_Cheque_Amount.setWidth(150);
        // TYPE_CLASS_NUMBER without a decimal flag lets the keyboard enter whole numbers only.
        EditText_Cheque_Amount.setInputType(InputType.TYPE_CLASS_NUMBER);
        EditText_Cheque_Amount.setHint("Type Amount");

        LL_Amt.addView(TV_Amt);
        LL_Amt.addView(EditText_Cheque_Amount);

//--------


        LL.addView(LL_Date);
        LL.addView(LL_Number);
        LL.addView(LL_Amt);

        builder.setView(LL);

        builder.setPositiveButton(Html.fromHtml("<b>Done<b>"), clickListener);

        builder.show();


    }


    //--Send SMS
    public void send_SMS() {

        try {
            // The number comes from the edit field in the SMS dialog, so any correction the user
            // typed there is used.
            String Outlet_Mobile_number = EditTextD_Ut_Mobile.getText().toString();
            tv5 = (TextView) findViewById(R.id.textView5_Offline_SMS);
            tv5.setText("");
            // Message layout: outlet name, order id, the "name-qty," item list that
            // Search_order_Details appended to tv4, then the GST, gross and net texts joined by
            // commas.
            tv5.setText(Get_OutLet_Name_offline + "\n" +
                    "Order ID:" + order_Unique_ID + "\n" + tv4.getText().toString() + "\n" +
                    tv1.getText().toString() + "," + tv2.getText().toString() + "," + tv11.getText().toString());

            String Message = tv5.getText().toString();


            // Splits the text into 159-character parts. For 400 characters: the first pass sends
            // 0–159 and keeps 159–400; the second sends 159–318 and keeps 318–400; the third sends
            // the last 82 characters unchanged, and i becomes 477, which ends the loop.
            int length = Message.length();


            // Send the message in parts of 159 characters
            String inputString_bng = Message;
            int i = 0;
            while (i < length) {
                String remaining;
                // Only a part longer than 159 characters is cut; a shorter one is sent whole and
                // the loop then ends because i passes length.
                if (inputString_bng.length() > 159) {
                    int en = i + 159;
                    inputString_bng = Message.substring(i, en);
                    remaining = Message.substring(en, length);
                } else {
                    remaining = inputString_bng;
                }
                System.out.println("Rs SMS " + Outlet_Mobile_number
                        + " SMS Get_OutLet_Name_offline " + Get_OutLet_Name_offline);
                System.out.println("Rs SMS " + inputString_bng.length());


                SmsManager smsManager = SmsManager.getDefault();
                // No sent or delivery PendingIntents are passed, so the success toast below means
                // only that the parts were handed to SmsManager.
                smsManager.sendTextMessage(Outlet_Mobile_number, null, inputString_bng, null, null);

                i = i + 159;
                inputString_bng = remaining;
            }

            CharSequence Text = "Send SMS Success";
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(getApplicationContext(), Text, duration);

            toast.setGravity(Gravity.CENTER, 0, 0);


            toast.show();
            // Clears the summary views after sending. The activity finishes right after this call
            // in showDialog_SMS.
            tv5.setText("");
            tv4.setText("");
            tv3.setText("");
            tv1.setText("");
            tv2.setText("");
            tv11.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Builds the memo PDF without touching the screen. Unlike Search_order_Details, each line's
     * Amount here is total plus GST, and the net line sums those amounts.
     */
    public void Search_order_Details1(Document document) throws DocumentException {

        T_D_Amt = 0.0f;
        T_P_Amt = 0.0f;

        Calendar cln = Calendar.getInstance();
        String currDate = new SimpleDateFormat("yyyy-M-d").format(cln.getTime());
        // Returns the rows for this SR id and outlet id saved today that have not been uploaded;
        // the date string must match the unpadded form used when rows are saved.
        get_Order_info_offline = db.get_Un_Upload_Order_Info(Login_Sr_ID_order, Get_Outlet_Id_offline, currDate);

        Float All_Total = 0.0f;

        int k = get_Order_info_offline.size();

        // With no rows, only a toast is shown and nothing is added to the document.
        if (k > 0) {
            Paragraph preface = new Paragraph("Cash Memo", catFont);
            try {

                Paragraph adress = new Paragraph("Acme Trading Co", Font_2);
                adress.setAlignment(Element.ALIGN_CENTER);
                document.add(adress);
            } catch (Exception e) {
                // If the title paragraph cannot be added, the method returns with nothing else
                // written.
                return;
            }
            //......Data Added in Document for Shop........

            PdfPTable table_shop = new PdfPTable(3);
            table_shop.setWidthPercentage(80);

            // Base and Route use the bold column font. The other cells use the default font
            // through getCell and getCell1.
            PdfPCell c_base = new PdfPCell(new Phrase("Base:" + Get_Base_Name_offline, Column_head));
            c_base.setHorizontalAlignment(Element.ALIGN_LEFT);
            c_base.setPaddingLeft(50f);
            c_base.setBorder(0);

            table_shop.addCell(c_base);
            table_shop.addCell(getCell("", PdfPCell.ALIGN_LEFT));

            PdfPCell c_Route = new PdfPCell(new Phrase("Route:" + Get_Route_Name_offline, Column_head));
            c_Route.setHorizontalAlignment(Element.ALIGN_LEFT);
            c_Route.setBorder(0);

            table_shop.addCell(c_Route);

            table_shop.addCell(getCell1("SR ID:" + Login_Sr_ID_order, PdfPCell.ALIGN_LEFT));


            table_shop.addCell(getCell("", PdfPCell.ALIGN_LEFT));
            table_shop.addCell(getCell("SR Mobile:" + SR_Mobile_Number, PdfPCell.ALIGN_LEFT));
            table_shop.addCell(getCell1("Outlet:" + Get_OutLet_Name_offline, PdfPCell.ALIGN_LEFT));


            table_shop.addCell(getCell("", PdfPCell.ALIGN_LEFT));
            table_shop.addCell(getCell("Dealer:" + Get_Dealer_Name_offline, PdfPCell.ALIGN_LEFT));
            table_shop.addCell(getCell1("Order Id:" + order_Unique_ID, PdfPCell.ALIGN_LEFT));

            table_shop.addCell(getCell("", PdfPCell.ALIGN_LEFT));
            table_shop.addCell(getCell("Dealer Mobile:" + Get_Dealer_Mobile_offline, PdfPCell.ALIGN_LEFT));
            table_shop.addCell(getCell1("Outlet Mobile:" + Get_OutLet_Mobile_Number_offline, PdfPCell.ALIGN_LEFT));

            table_shop.addCell(getCell("", PdfPCell.ALIGN_LEFT));
            table_shop.addCell(getCell("Delivery Date:" + Delivery_Date_offline, PdfPCell.ALIGN_LEFT));
            table_shop.addCell(getCell1("Order Date:" + currDate, PdfPCell.ALIGN_LEFT));

            table_shop.addCell(getCell("", PdfPCell.ALIGN_LEFT));

            // Completes the sixth row; adding or removing a header cell means keeping the count a
            // multiple of three, or the last row will not be complete.
            table_shop.addCell(getCell("", PdfPCell.ALIGN_LEFT));

            table_shop.setWidths(new float[]{43, 4, 43});

            preface.add(table_shop);
            preface.setAlignment(Element.ALIGN_CENTER);
            Paragraph ew = new Paragraph();
            addEmptyLine(ew, 1);
            preface.add(ew);


            // The preface paragraph, holding the title and the header table, is both the chapter
            // title and the section title; only the section is added to the document below.
            Chapter catChapter = new Chapter(new Paragraph(preface), 1);

            Section subCatPart = catChapter.addSection(preface);


            // Four columns at 60% of the page width. setHeaderRows(1) makes the first row a header
            // that is repeated when the table runs onto a new page.
            PdfPTable table = new PdfPTable(4);
            table.setWidthPercentage(60);

            // Changes the shared static font, so every later use of Column_head in any memo is
            // black.
            Column_head.setColor(BaseColor.BLACK);

            PdfPCell c3 = new PdfPCell(new Phrase("Item Name", Column_head));
            c3.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c3);

            PdfPCell c4 = new PdfPCell(new Phrase("Qty", Column_head));
            c4.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c4);

            PdfPCell c5 = new PdfPCell(new Phrase("Rate", Column_head));
            c5.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c5);

            PdfPCell c6 = new PdfPCell(new Phrase("Amount", Column_head));
            c6.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c6);


            table.setWidths(new float[]{30, 15, 15, 20});
            table.setHeaderRows(1);


            // Per row: Rate = total / qty, Amount = total + GST. Qty 4, total 10 and GST 1.5 give
            // Rate 2.5 and Amount 11.5. A qty of 0 gives an infinite or NaN Rate through float
            // division rather than an exception. A non-numeric field throws NumberFormatException
            // out of the method.
            for (int i = 0; i < k; i++) {
                String P_Id = get_Order_info_offline.get(i).getP_Id().toString();
                String P_Name = get_Order_info_offline.get(i).getP_Item().toString();
                String P_Qty = get_Order_info_offline.get(i).getP_Qty().toString();
                String P_Discount = get_Order_info_offline.get(i).getP_Discount().toString();
                String P_Total_Amt = get_Order_info_offline.get(i).getP_T_Price();

                Float Quentity_Amt = Float.parseFloat(P_Qty);
                Float Discount_Amt = Float.parseFloat(P_Discount);
                Float Total_Amt = Float.parseFloat(P_Total_Amt);
                Float Each_Qty_Price = Total_Amt / Quentity_Amt;
                Float Line_Total = Total_Amt + Discount_Amt;
                All_Total = All_Total + Line_Total;

                T_D_Amt = T_D_Amt + Discount_Amt;
                T_P_Amt = T_P_Amt + Total_Amt;
                // Built but never added to the table.
                PdfPCell cellpdf = new PdfPCell(new Phrase());

                PdfPCell cellpdfName = new PdfPCell(new Phrase(P_Name));
                cellpdfName.setHorizontalAlignment(Element.ALIGN_CENTER);
                cellpdfName.setBorderColor(BaseColor.BLACK);
                table.addCell(cellpdfName);

                PdfPCell cellpdfQty = new PdfPCell(new Phrase(P_Qty));
                cellpdfQty.setHorizontalAlignment(Element.ALIGN_CENTER);
                cellpdfQty.setBorderColor(BaseColor.BLACK);
                table.addCell(cellpdfQty);

                PdfPCell cellpdfLine = new PdfPCell(new Phrase(" " + Each_Qty_Price));
                cellpdfLine.setHorizontalAlignment(Element.ALIGN_CENTER);
                cellpdfLine.setBorderColor(BaseColor.BLACK);
                table.addCell(cellpdfLine);

                PdfPCell cellpdfLine1 = new PdfPCell(new Phrase("" + Line_Total));
                cellpdfLine1.setHorizontalAlignment(Element.ALIGN_CENTER);
                cellpdfLine1.setBorderColor(BaseColor.BLACK);
                table.addCell(cellpdfLine1);


                // Replaces the widths on every pass; the last call wins, so any memo with at least
                // one row uses 30:15:25:18, not the 30:15:15:20 set above.
                table.setWidths(new float[]{30, 15, 25, 18});

            }

            // The item table goes inside the section, so it prints after the preface and the
            // header table.
            subCatPart.add(table);
            // now add all this to the document
            document.add(subCatPart);
            //...............Gross Amount.......
            Paragraph gross = new Paragraph("Gross Amount = " + T_P_Amt, smallBold);
            gross.setAlignment(Element.ALIGN_CENTER);
            gross.setIndentationLeft(100);
            //.......Total GST...........

            Paragraph aD = new Paragraph("Total GST = " + T_D_Amt, smallBold);
            aD.setAlignment(Element.ALIGN_CENTER);
            aD.setIndentationLeft(100);

            // ....Grand Total Amount......

            Paragraph aF = new Paragraph("Net Payable Amount = " + All_Total, smallBold);
            aF.setAlignment(Element.ALIGN_CENTER);
            aF.setIndentationLeft(100);


            document.add(gross);
            document.add(aD);
            document.add(aF);

        } else {

            CharSequence Text = "No Order Found in List";
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(getApplicationContext(), Text, duration);

            toast.setGravity(Gravity.CENTER, 0, 0);


            toast.show();


        }

    }

    //---------- section Empty----------
    private static void addEmptyLine(Paragraph paragraph, int number) {
        // Each call adds `number` blank paragraphs; the one call above adds a single blank line
        // after the header table.
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    //-------Create Table------------
    public PdfPCell getCell(String text, int alignment) {
        // Borderless cell with no left padding, used for the spacer and right-hand header cells.
        PdfPCell cell = new PdfPCell(new Phrase(text));
        cell.setPaddingLeft(0);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(0);
        return cell;
    }

    /**
     * Same as getCell but with a left padding of 50, which indents the left column to line up with
     * the Base cell.
     */
    public PdfPCell getCell1(String text, int alignment) {
        PdfPCell cell = new PdfPCell(new Phrase(text));
        cell.setPaddingLeft(50f);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(0);
        return cell;
    }

    /**
     * Called once from onCreate. It resets the totals, then fills the on-screen rows, the total
     * row, the GST/gross/net text views and the SMS item list, and writes the PDF in the same
     * loop.
     */
    public void Search_order_Details(Document document) throws DocumentException {
        T_D_Amt = 0.0f;
        T_P_Amt = 0.0f;

        // tv4 is not cleared here, so the item list only starts empty because this runs once per
        // activity instance.
        tv1.setText("");
        tv2.setText("");
        tv11.setText("");
        Calendar cln = Calendar.getInstance();
        String currDate = new SimpleDateFormat("yyyy-M-d").format(cln.getTime());
        // Same query and date form as in Search_order_Details1, so the screen and both memo
        // builders show the same rows.
        get_Order_info_offline = db.get_Un_Upload_Order_Info(Login_Sr_ID_order, Get_Outlet_Id_offline, currDate);

        Float All_Total = 0.0f;

        int k = get_Order_info_offline.size();

        if (k > 0) {

            // Hides total_layout whenever rows exist; with no rows the else branch leaves it as
            // the layout defines it.
            LinearLayout ll_p = (LinearLayout) findViewById(R.id.total_layout);
            ll_p.setVisibility(View.GONE);

            Paragraph preface = new Paragraph("Cash Memo", catFont);
            try {

                Paragraph adress = new Paragraph("Acme Trading Co", Font_2);
                adress.setAlignment(Element.ALIGN_CENTER);
                document.add(adress);
            } catch (Exception e) {
                return;
            }
            //......Data Added in Document for Shop........

            PdfPTable table_shop = new PdfPTable(3);
            table_shop.setWidthPercentage(80);

            PdfPCell c_base = new PdfPCell(new Phrase("Base:" + Get_Base_Name_offline, Column_head));
            c_base.setHorizontalAlignment(Element.ALIGN_LEFT);
            c_base.setPaddingLeft(50f);
            c_base.setBorder(0);

            table_shop.addCell(c_base);
            table_shop.addCell(getCell("", PdfPCell.ALIGN_LEFT));

            PdfPCell c_Route = new PdfPCell(new Phrase("Route:" + Get_Route_Name_offline, Column_head));
            c_Route.setHorizontalAlignment(Element.ALIGN_LEFT);
            c_Route.setBorder(0);

            table_shop.addCell(c_Route);

            table_shop.addCell(getCell1("SR ID:" + Login_Sr_ID_order, PdfPCell.ALIGN_LEFT));


            table_shop.addCell(getCell("", PdfPCell.ALIGN_LEFT));
            table_shop.addCell(getCell("SR Mobile:" + SR_Mobile_Number, PdfPCell.ALIGN_LEFT));
            table_shop.addCell(getCell1("Outlet:" + Get_OutLet_Name_offline, PdfPCell.ALIGN_LEFT));


            table_shop.addCell(getCell("", PdfPCell.ALIGN_LEFT));
            table_shop.addCell(getCell("Dealer:" + Get_Dealer_Name_offline, PdfPCell.ALIGN_LEFT));
            table_shop.addCell(getCell1("Order Id:" + order_Unique_ID, PdfPCell.ALIGN_LEFT));

            table_shop.addCell(getCell("", PdfPCell.ALIGN_LEFT));
            table_shop.addCell(getCell("Dealer Mobile:" + Get_Dealer_Mobile_offline, PdfPCell.ALIGN_LEFT));
            table_shop.addCell(getCell1("Outlet Mobile:" + Get_OutLet_Mobile_Number_offline, PdfPCell.ALIGN_LEFT));

            table_shop.addCell(getCell("", PdfPCell.ALIGN_LEFT));
            table_shop.addCell(getCell("Delivery Date:" + Delivery_Date_offline, PdfPCell.ALIGN_LEFT));
            table_shop.addCell(getCell1("Order Date:" + currDate, PdfPCell.ALIGN_LEFT));

            table_shop.addCell(getCell("", PdfPCell.ALIGN_LEFT));

            table_shop.addCell(getCell("", PdfPCell.ALIGN_LEFT));

            table_shop.setWidths(new float[]{43, 4, 43});

            preface.add(table_shop);
            preface.setAlignment(Element.ALIGN_CENTER);
            Paragraph ew = new Paragraph();
            addEmptyLine(ew, 1);
            preface.add(ew);


            Chapter catChapter = new Chapter(new Paragraph(preface), 1);

            Section subCatPart = catChapter.addSection(preface);


            PdfPTable table = new PdfPTable(4);
            table.setWidthPercentage(60);

            Column_head.setColor(BaseColor.BLACK);

            PdfPCell c3 = new PdfPCell(new Phrase("Item Name", Column_head));
            c3.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c3);

            PdfPCell c4 = new PdfPCell(new Phrase("Qty", Column_head));
            c4.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c4);

            PdfPCell c5 = new PdfPCell(new Phrase("Rate", Column_head));
            c5.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c5);

            PdfPCell c6 = new PdfPCell(new Phrase("Amount", Column_head));
            c6.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c6);


            table.setWidths(new float[]{30, 15, 15, 20});
            table.setHeaderRows(1);


            // Sum of all quantities, shown in the on-screen total row.
            Float quentity = 0.0f;


            // Here All_Total sums only the raw totals (gross), and Net_Payable_Amount = GST +
            // gross is recomputed on every pass. Rows with qty 2, total 10, GST 1 and qty 3, total
            // 6, GST 0.6 give quantity 5, gross 16, GST 1.6 and net 17.6.
            for (int i = 0; i < k; i++) {
                String P_Id = get_Order_info_offline.get(i).getP_Id().toString();
                String P_Name = get_Order_info_offline.get(i).getP_Item().toString();
                String P_Qty = get_Order_info_offline.get(i).getP_Qty().toString();
                String P_Discount = get_Order_info_offline.get(i).getP_Discount().toString();
                String P_Total_Amt = get_Order_info_offline.get(i).getP_T_Price();

                Float Quentity_Amt = Float.parseFloat(P_Qty);
                Float Discount_Amt = Float.parseFloat(P_Discount);
                Float Total_Amt = Float.parseFloat(P_Total_Amt);
                Float Each_Qty_Price = Total_Amt / Quentity_Amt;

                quentity = quentity + Quentity_Amt;
                All_Total = All_Total + Total_Amt;


                T_D_Amt = T_D_Amt + Discount_Amt;
                T_P_Amt = T_P_Amt + Total_Amt;
                // Builds the "name-qty," list that send_SMS puts into the message; the trailing
                // comma stays after the last item.
                tv4.append(P_Name + "-" + P_Qty + ",");


                // Rewritten on every pass, so after the loop these views hold the full totals.
                tv1.setText("GST= " + T_D_Amt);
                tv2.setText("Gross= " + All_Total);
                Net_Payable_Amount = T_D_Amt + T_P_Amt;


                // Adds the clickable screen row. Rate is passed as a float, while GST and total
                // are passed as the raw database strings.
                tableCreate(P_Id, Each_Qty_Price, P_Name, P_Qty, P_Discount, P_Total_Amt);


                PdfPCell cellpdf = new PdfPCell(new Phrase());

                PdfPCell cellpdfName = new PdfPCell(new Phrase(P_Name));
                cellpdfName.setHorizontalAlignment(Element.ALIGN_CENTER);
                cellpdfName.setBorderColor(BaseColor.BLACK);
                table.addCell(cellpdfName);

                PdfPCell cellpdfQty = new PdfPCell(new Phrase(P_Qty));
                cellpdfQty.setHorizontalAlignment(Element.ALIGN_CENTER);
                cellpdfQty.setBorderColor(BaseColor.BLACK);
                table.addCell(cellpdfQty);

                PdfPCell cellpdfLine = new PdfPCell(new Phrase(" " + Each_Qty_Price));
                cellpdfLine.setHorizontalAlignment(Element.ALIGN_CENTER);
                cellpdfLine.setBorderColor(BaseColor.BLACK);
                table.addCell(cellpdfLine);

                // Here Amount is the raw total, not total plus GST as in Search_order_Details1.
                PdfPCell cellpdfLine1 = new PdfPCell(new Phrase("" + Total_Amt));
                cellpdfLine1.setHorizontalAlignment(Element.ALIGN_CENTER);
                cellpdfLine1.setBorderColor(BaseColor.BLACK);
                table.addCell(cellpdfLine1);


                table.setWidths(new float[]{30, 15, 25, 18});

            }

            subCatPart.add(table);
            // now add all this to the document
            document.add(subCatPart);

            //...............Gross Amount.......
            Paragraph gross = new Paragraph("Gross Amount = " + All_Total, smallBold);
            gross.setAlignment(Element.ALIGN_CENTER);
            gross.setIndentationLeft(100);
            //.......Total GST...........

            Paragraph aD = new Paragraph("Total GST = " + T_D_Amt, smallBold);
            aD.setAlignment(Element.ALIGN_CENTER);
            aD.setIndentationLeft(100);


            // ....Grand Total Amount......

            Paragraph aF = new Paragraph("Net Payable Amount = " + Net_Payable_Amount, smallBold);
            aF.setAlignment(Element.ALIGN_CENTER);
            aF.setIndentationLeft(100);


            document.add(gross);
            document.add(aD);
            document.add(aF);

            tv11.setText("Net Payable Amount=" + Net_Payable_Amount);

            // Adds the single total row under the item table and assigns table2, which the store
            // button later clears.
            table_total(quentity, T_D_Amt, All_Total);

        } else {
            // With no rows, the store and memo buttons are hidden, so neither click handler can
            // run on an empty order.
            btn_Store_Order_Offline.setVisibility(View.GONE);
            Btn_Show_Memo.setVisibility(View.GONE);
            CharSequence Text = "No Order Found in List";
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(getApplicationContext(), Text, duration);

            toast.setGravity(Gravity.CENTER, 0, 0);


            toast.show();


        }

    }

    /**
     * Builds the fixed header row with five equal-weight columns in the same order as tableCreate:
     * name, qty, rate, GST, total amount.
     */
    private void tableheader() {

        final TableLayout table_h = (TableLayout) findViewById(R.id.header_table);
        TableRow row_h = new TableRow(this);

        // A single drawable instance is shared as the background of all five header cells.
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setColor(Color.parseColor("#088A4B"));
        bgShape.setCornerRadius(1);
        bgShape.setStroke(1, Color.parseColor("#9900FF"));

        TextView tv1 = new TextView(this);
        tv1.setText("Name");

        tv1.setTextColor(Color.parseColor("#FFC104"));
        tv1.setGravity(Gravity.CENTER);
        // Width 0 with a weight lets TableRow divide the row width in proportion to the weights;
        // equal weights of 0.2 give five equal columns.
        TableRow.LayoutParams params_02 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT);
        params_02.weight = (float) 0.2;
        tv1.setLayoutParams(params_02);
        tv1.setBackground(bgShape);

        TextView tv2 = new TextView(this);
        tv2.setText("Qty");

        tv2.setTextColor(Color.parseColor("#FFC104"));
        tv2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_03 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT);
        params_03.weight = (float) 0.2;
        tv2.setLayoutParams(params_03);
        tv2.setBackground(bgShape);

        TextView tv3 = new TextView(this);
        tv3.setText("Rate");

        tv3.setTextColor(Color.parseColor("#FFC104"));
        tv3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_04 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT);
        params_04.weight = (float) 0.2;
        tv3.setLayoutParams(params_04);
        tv3.setBackground(bgShape);

        TextView tv4 = new TextView(this);
        tv4.setText("GST");

        tv4.setTextColor(Color.parseColor("#FFC104"));
        tv4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_05 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT);
        params_05.weight = (float) 0.2;
        tv4.setLayoutParams(params_05);
        tv4.setBackground(bgShape);


        TextView tv5 = new TextView(this);
        tv5.setText("T.Amt");

        tv5.setTextColor(Color.parseColor("#FFC104"));
        tv5.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_06 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT);
        params_06.weight = (float) 0.2;
        tv5.setLayoutParams(params_06);
        tv5.setBackground(bgShape);


        row_h.addView(tv1);
        row_h.addView(tv2);
        row_h.addView(tv3);
        row_h.addView(tv4);
        row_h.addView(tv5);

        table_h.addView(row_h);


    }

    /**
     * Adds one total row: label, summed quantity, a blank cell, summed GST and gross amount. Its
     * weights are 0.2, 0.2, 0.1, 0.25 and 0.25, so its columns are not exactly aligned with the
     * header's equal widths.
     */
    private void table_total(Float quentity, Float GST_Amt, Float P_Amt) {

        table2 = (TableLayout) findViewById(R.id.total_table);
        TableRow row2 = new TableRow(this);

        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setColor(Color.parseColor("#088A4B"));
        bgShape.setCornerRadius(1);
        bgShape.setStroke(1, Color.parseColor("#9900FF"));

        TextView tv6 = new TextView(this);
        tv6.setText("Total");

        tv6.setTextColor(Color.parseColor("#FFC104"));
        tv6.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_07 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT);
        params_07.weight = (float) 0.2;
        tv6.setLayoutParams(params_07);
        tv6.setBackground(bgShape);

        TextView tv7 = new TextView(this);
        tv7.setText(quentity + "");

        tv7.setTextColor(Color.parseColor("#FFC104"));
        tv7.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_08 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT);
        params_08.weight = (float) 0.2;
        tv7.setLayoutParams(params_08);
        tv7.setBackground(bgShape);

        TextView tv8 = new TextView(this);
        tv8.setText("");

        tv8.setTextColor(Color.parseColor("#FFC104"));
        tv8.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_09 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT);
        params_09.weight = (float) 0.1;
        tv8.setLayoutParams(params_09);
        tv8.setBackground(bgShape);

        TextView tv9 = new TextView(this);
        tv9.setText(GST_Amt + "");

        tv9.setTextColor(Color.parseColor("#FFC104"));
        tv9.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_10 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT);
        params_10.weight = (float) 0.25;
        tv9.setLayoutParams(params_10);
        tv9.setBackground(bgShape);

        TextView tv10 = new TextView(this);
        tv10.setText(P_Amt + "");

        tv10.setTextColor(Color.parseColor("#FFC104"));
        tv10.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_11 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT);
        params_11.weight = (float) 0.25;
        tv10.setLayoutParams(params_11);
        tv10.setBackground(bgShape);


        row2.addView(tv6);
        row2.addView(tv7);
        row2.addView(tv8);
        row2.addView(tv9);
        row2.addView(tv10);


        table2.addView(row2);


    }

    // -----Add Row Create Table------
    private void tableCreate(final String item_id, final Float item_priceee, final String item_namee, final String item_qtyy, String Dis_per_amt, String In_amt) {

        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setColor(Color.parseColor("#ffffff"));
        bgShape.setCornerRadius(5);
        bgShape.setStroke(1, Color.parseColor("#9900FF"));
        table = (TableLayout) findViewById(R.id.view_table);


        TableRow row = new TableRow(this);


        TextView tvv = new TextView(this);
        tvv.setTextColor(Color.BLACK);
        tvv.setGravity(Gravity.CENTER);
        // The weight is set after setLayoutParams, which still takes effect because the view holds
        // this same params object.
        TableRow.LayoutParams params_1 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT);
        tvv.setLayoutParams(params_1);
        params_1.weight = (float) 0.2;

        TextView tv2 = new TextView(this);
        tv2.setTextColor(Color.BLACK);
        tv2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_3 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT);
        tv2.setLayoutParams(params_3);
        params_3.weight = (float) 0.2;

        TextView tv3 = new TextView(this);
        tv3.setTextColor(Color.BLACK);
        tv3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_4 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT);
        tv3.setLayoutParams(params_4);
        params_4.weight = (float) 0.2;

        TextView tv4 = new TextView(this);
        tv4.setTextColor(Color.BLACK);
        tv4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_5 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT);
        tv4.setLayoutParams(params_5);
        params_5.weight = (float) 0.2;

        TextView tv5 = new TextView(this);
        tv5.setTextColor(Color.BLACK);
        tv5.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_6 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT);
        tv5.setLayoutParams(params_6);
        params_6.weight = (float) 0.2;


        tvv.setBackground(bgShape);
        tv2.setBackground(bgShape);
        tv3.setBackground(bgShape);
        tv4.setBackground(bgShape);
        tv5.setBackground(bgShape);


        tvv.setText("" + item_namee);

        tv2.setText("" + item_qtyy);
        tv3.setText("" + item_priceee);
        tv4.setText("" + Dis_per_amt);
        tv5.setText("" + In_amt);

        // Per-unit GST = row GST / qty; GST 1.5 and qty 3 give 0.5. If qty cannot be parsed it
        // stays 0, and the float division yields an infinite or NaN value instead of throwing.
        Float price_div_qty = (float) 0.0;
        Float Qty_Float = 0.0f;

        try {
            //converting to float
            Qty_Float = Float.parseFloat(item_qtyy);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            //converting to float
            Float main_price = Float.parseFloat(Dis_per_amt);
            price_div_qty = main_price / Qty_Float;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Passed through showLogRowData to goto_update as each_discount_price, where it is
        // multiplied by the new quantity.
        final String Discout_Per_Item = Float.toString(price_div_qty);


        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showLogRowData(item_id, item_namee, item_qtyy, Discout_Per_Item);

            }
        });


        row.addView(tvv);
        row.addView(tv2);
        row.addView(tv3);
        row.addView(tv4);
        row.addView(tv5);

        table.addView(row);

    }

    // -----Remove Row Create Table------
    public void delete_row(String item_id) {

        // Deletes the item's row for this SR id and outlet id. A count above zero counts as
        // success.
        int deleted = db.delete_Item_Order_Offline(Login_Sr_ID_order, item_id, Get_Outlet_Id_offline);
        Log.d("Rs deleted :", deleted + " Login_Sr_ID_order:" + Login_Sr_ID_order + " item_id:" + item_id + " Get_Outlet_Id_offline:" + Get_Outlet_Id_offline);
        if (deleted > 0) {

            CharSequence Text = "Data Deleted";
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(getApplicationContext(), Text, duration);

            View view_toast = toast.getView();
            view_toast.setBackgroundResource(R.drawable.textinputborder);

            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view_toast);


            toast.show();


            // Restarts the activity so onCreate reloads the rows and totals from the database. The
            // static fields carry over, and the new instance generates a new order id.
            Intent intent = new Intent(Display_Added_Order_Item_Activity_OffLine.this, Display_Added_Order_Item_Activity_OffLine.class);

            startActivity(intent);

            finish();

        } else {
            Toast.makeText(getApplicationContext(), "Not Deleted", Toast.LENGTH_LONG).show();
        }

    }

    // -----Update Row Create Table------
    public void goto_update(String item_id, String each_discount_price) {

        // Reads the quantity typed into the row dialog, which showLogRowData must have built
        // first.
        Update_Item_Qty = "";
        Update_Item_Qty = EditTextItem_Qty.getText().toString();

        Log.d("Rs item_id :", item_id + " / item_qty Update:  " + Update_Item_Qty);
        // Unit price as stored for the product, fetched by item id; it is multiplied by the new
        // quantity to get the row total.
        String Original_Item_Price = db.Get_Product_Item_Price(item_id);
        // Parsing throws on an empty price. An empty or non-numeric quantity shows a message and
        // returns before any database update.
        Float Original_Item_Price_float = Float.parseFloat(Original_Item_Price);


        Float item_Qty_Float;
        try {
            item_Qty_Float = Float.parseFloat(Update_Item_Qty);
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), "Not Updated", Toast.LENGTH_LONG).show();
            return;
        }
        Float Item_Each_Price_Float = Float.parseFloat(each_discount_price);
        Float Discount_Main_Price,Main_Price_Update;
        // New GST = qty × per-unit GST and new total = qty × unit price. Qty 4 with per-unit GST
        // 0.5 and unit price 2.5 gives GST 2.0 and total 10.0.
        if (!each_discount_price.equals("")) {
             Discount_Main_Price = item_Qty_Float * Item_Each_Price_Float;
             Main_Price_Update = item_Qty_Float * Original_Item_Price_float;
        } else {
             Discount_Main_Price = 0.0F;
             Main_Price_Update = item_Qty_Float * Original_Item_Price_float;

        }

        //.........Final Amt Update in database................

        String Final_In_Item_amt_String = Float.toString(Discount_Main_Price);
        String Final_Update_Item_amt_String = Float.toString(Main_Price_Update);


        // The quantity is stored exactly as typed, for example "4" rather than "4.0". The row is
        // matched by item id and outlet name, not outlet id.
        int Update_id_counter = db.Update_Item_Qty_And_Price_Offline(item_id, Update_Item_Qty, Final_Update_Item_amt_String, Final_In_Item_amt_String, Get_OutLet_Name_offline);

        if (Update_id_counter > 0) {
            CharSequence Text = "Updated Successful!";
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(getApplicationContext(), Text, duration);

            View view_toast = toast.getView();
            view_toast.setBackgroundResource(R.drawable.textinputborder);

            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view_toast);


            toast.show();
            // Restarts the activity on success so the rows, totals and memo are rebuilt from the
            // updated database.
            Intent intent = new Intent(Display_Added_Order_Item_Activity_OffLine.this, Display_Added_Order_Item_Activity_OffLine.class);

            startActivity(intent);

            finish();


        } else {
            Toast.makeText(getApplicationContext(), "Not Updated", Toast.LENGTH_LONG).show();
        }


    }

    //----Dialog to update or delete an order row-----

    public void showLogRowData(final String item_id, final String item_namee, final String item_qtyy, final String in_amt) {
        // Update maps to the positive button and Delete to the negative one. Cancel is the neutral
        // button and falls to the default branch, which only closes the dialog.
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Update button clicked
                        goto_update(item_id, in_amt);

                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        // Delete button clicked
                        delete_row(item_id);

                        break;
                    default:
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(Display_Added_Order_Item_Activity_OffLine.this);

        LinearLayout LL = new LinearLayout(Display_Added_Order_Item_Activity_OffLine.this);

        LL.setOrientation(LinearLayout.VERTICAL);
        TextView TV_Title = new TextView(Display_Added_Order_Item_Activity_OffLine.this);
        TV_Title.setText("Order Details!");
        TV_Title.setGravity(Gravity.CENTER);
        TV_Title.setCompoundDrawablePadding(20);

        TV_Title.setTextColor(Color.parseColor("#FFFFFF"));
        TV_Title.setPadding(10, 10, 10, 10);
        TV_Title.setBackgroundColor(Color.parseColor("#8ec63f"));
        TV_Title.setTextSize(18);

        TextView TV_Discription = new TextView(Display_Added_Order_Item_Activity_OffLine.this);
        TV_Discription.setText("Item_Code: " + item_id);

        TV_Discription.setPadding(20, 10, 10, 10);

        TextView TV_item_Name = new TextView(Display_Added_Order_Item_Activity_OffLine.this);
        TV_item_Name.setText("Item_Name: " + item_namee);

        TV_item_Name.setPadding(20, 10, 10, 10);

        LinearLayout LL_1 = new LinearLayout(Display_Added_Order_Item_Activity_OffLine.this);

        LL_1.setOrientation(LinearLayout.HORIZONTAL);
        TextView TV_Text_qty = new TextView(Display_Added_Order_Item_Activity_OffLine.this);
        TV_Text_qty.setText("Item_Qty: ");

        TV_Text_qty.setPadding(20, 10, 10, 10);

        // Pre-filled with the current quantity. The field is kept so goto_update can read the new
        // value after the dialog closes.
        EditTextItem_Qty = new EditText(this);


        EditTextItem_Qty.setText(item_qtyy);
        EditTextItem_Qty.setPadding(20, 10, 10, 10);
        EditTextItem_Qty.setWidth(100);

        EditTextItem_Qty.setSelection(EditTextItem_Qty.getText().length());

        LL_1.addView(TV_Text_qty);
        LL_1.addView(EditTextItem_Qty);

        //.D.Percent
        LinearLayout LL_3 = new LinearLayout(Display_Added_Order_Item_Activity_OffLine.this);

        LL_3.setOrientation(LinearLayout.HORIZONTAL);
        TextView TV_D_Percent = new TextView(Display_Added_Order_Item_Activity_OffLine.this);
        TV_D_Percent.setText("D.Percent in Total Amt % : ");

        TV_D_Percent.setPadding(20, 10, 10, 10);

        EditTextD_Percent = new EditText(this);


        EditTextD_Percent.setPadding(20, 10, 10, 10);
        EditTextD_Percent.setWidth(100);

        EditTextD_Percent.setSelection(EditTextD_Percent.getText().length());
        // Disabled and never read, so this row only displays an empty field.
        EditTextD_Percent.setEnabled(false);
        EditTextD_Percent.setHint("Type");

        LL_3.addView(TV_D_Percent);
        LL_3.addView(EditTextD_Percent);

        //.....Add Final View.........

        LL.addView(TV_Title);
        LL.addView(TV_Discription);
        LL.addView(TV_item_Name);
        LL.addView(LL_1);
        LL.addView(LL_3);
        builder.setView(LL);

        builder.setPositiveButton(Html.fromHtml("<b>Update<b>"), clickListener);
        builder.setNegativeButton(Html.fromHtml("<b>Delete<b>"), clickListener);
        builder.setNeutralButton(Html.fromHtml("<b>Cancel<b>"), clickListener);
        builder.show();


    }


}
