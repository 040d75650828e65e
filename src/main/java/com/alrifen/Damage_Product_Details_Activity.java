/*
 * Records a damaged or returned item for the current outlet. Item details arrive as Intent extras,
 * the item image gets pinch zoom, and the user enters a carton or piece quantity, an expiry date,
 * a damage type and a damage reason. Damage reasons come from a GET request. The item's past
 * invoice lines (order id, quantity, rate, GST, VAT, discount) come from a POST request keyed by
 * session ids read from default SharedPreferences. A radio group switches between
 * invoice-referenced mode, where the chosen invoice line caps the quantity and sets the price, and
 * direct mode, where the price is editable up to the item's list price. Valid input goes to
 * ADD_Item or ADD_Item1, which compute quantity and amount and insert a row through the local
 * database helper.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.ByteArrayInputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Most selection and session state lives in public static fields, so it outlives a single instance
 * of this screen and each new onCreate overwrites or resets it.
 */
public class Damage_Product_Details_Activity extends AppCompatActivity{

    TextView tView, tv1,tv5,tv6,tv7;
    /**
     * Gives imageView its pinch-zoom and pan gestures once attached in onCreate.
     */
    PhotoViewAttacher mAttacher;

    /**
     * Static so the current entry widgets are reachable from outside the instance; they are
     * re-bound on every onCreate.
     */
    public static EditText quantity_ctn,quantity_pcs,damage_Note;
    /**
     * Price field. It is disabled in reference mode and editable in direct mode, and its text is
     * parsed as the rate in both add paths and in the price-cap check.
     */
    EditText tv4;
    public static Button button_add_Item ,load_data;
    /**
     * img holds the Base64 image text from the extras; theImage is the bitmap decoded from it.
     */
    Bitmap theImage;
    String img;

    /**
     * Today's date is captured once in onCreate and used as the starting point of the date picker;
     * month is zero-based as Calendar returns it.
     */
    private Calendar cal;
    private int day, month, year;
    EditText edt_expire_date;

    String Item_Name;
    /**
     * Values of the currently selected invoice line. They are reset to empty strings whenever
     * history is reloaded, and product_order_qty is the piece limit in reference mode.
     */
    public  static String Order_id,rate,Order_Ref_No,discount_ratio,product_order_qty,ProductName,Code_ID,
            gst_percent,vat_per;
    public static String Code,Item_category,item_factor;

    /**
     * Session values copied from SharedPreferences in onCreate, with empty string as the default
     * for every key; several are sent as POST parameters.
     */
    public static String D_Id_get,DealerName_get,Route_ID_get,ou_id,Get_OutLet_Name_New, Get_Outlet_Id_New,GetBase_Name_get,
            Login_Sr_ID_order_new,Day_Name_get,GetP_Name,P_Quantity,Price,P_Discount,P_Id;
    /**
     * Static references to the image view and the layout holding the invoice spinner.
     */
    static public ImageView imageView;
    static public LinearLayout linearLayout;
    public static TextView damage_Note_hdr ;
    private ProgressDialog pDialog,pDialog1;
    SQLIteDatabase_LocalDB db;
    SharedPreferences appData;
    /**
     * Current spinner selections. Damage_reason_id and Damage_Type are written into the inserted
     * row.
     */
    public static  String Damage_Type,Damage_reason_id,Damage_reason,Get_Damage_Type;
    Spinner spinner_Damage_type, spinner_Damage_Reason,sp_Vat_Order_Id;

    /**
     * Both endpoints are built by appending a script name to Config.web_app.
     */
    private String Ulr_Damage_Get_Dmg_Reason = Config.web_app+"Damage_Get_Dmg_Reason.php";
    private String Ulr_Get_GRV_Item_Price_From_SR_Order_History = Config.web_app+"Get_GRV_Item_Price_From_SR_Order_History.php";

    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    RelativeLayout productImageLayout;
    private RadioGroup mRadioGroup;
    private RadioButton radioButton;
    // we can be in one of these 3 states
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    int mode = NONE;

    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDist = 1f;
    /**
     * Direct_get_Grv is true in direct mode and chooses which cap the add button checks.
     * Load_History is true only for a user-triggered reload, which is the only case where an empty
     * history shows a toast and a dialog.
     */
    public static boolean Direct_get_Grv,Load_History;
    /**
     * Shared by all three spinners; each SET_ and set_ method replaces it with a fresh adapter.
     */
    ArrayAdapter dataAdapter;
    /**
     * Lists filled from JSON rows. The reason list and its ID list pair by index, as do the six
     * invoice lists from Order_ID onward, so each group must stay the same length and order for
     * position lookups to match.
     */
    public ArrayList<String> Array_Damage_Type = new ArrayList<String>();
    public ArrayList<String> Array_Damage_Reason = new ArrayList<String>();
    public ArrayList<String> Array_Damage_Reason_ID = new ArrayList<String>();
    public ArrayList<String> Order_ID = new ArrayList<String>();
    public ArrayList<String> Product_Order_Qty = new ArrayList<String>();
    public ArrayList<String> Rate = new ArrayList<String>();
    public ArrayList<String> Gst_percent = new ArrayList<String>();
    public ArrayList<String> vat_percent = new ArrayList<String>();
    public ArrayList<String> Discount_Ratio = new ArrayList<String>();
    /**
     * Results of the last add: T_P_CTN_Qty is the piece quantity and total_price the amount
     * written by the add methods.
     */
    static Float total_price = 0.0f,D_amount=0.0f,T_P_CTN_Qty = 0.0f;
    int th = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_zoom_layout_damage);

        quantity_ctn = (EditText) findViewById(R.id.quantity_edit_carton);
        // Decimal input is allowed, so fractional cartons such as 2.5 reach the quantity math.
        quantity_ctn.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        quantity_pcs = (EditText) findViewById(R.id.quantity_edit_qty);
        linearLayout =(LinearLayout) findViewById(R.id.layout_Order_Id_Sp);
        load_data =(Button) findViewById(R.id.button_load_History);
        sp_Vat_Order_Id = (Spinner) findViewById(R.id.spinner_Damage_Vat_Order_Id);
        // Invoice controls start hidden and are shown further down, once the extras and fields are
        // set up.
        linearLayout.setVisibility(View.INVISIBLE);
        load_data.setVisibility(View.INVISIBLE);

        edt_expire_date =(EditText) findViewById(R.id.edt_expire_date);
        // Not focusable, so a tap fires the click listener and opens the date picker instead of
        // the keyboard.
        edt_expire_date.setFocusable(false);
        button_add_Item = (Button) findViewById(R.id.button_add_Item_damage);
        damage_Note = (EditText) findViewById(R.id.damage_Note);
        damage_Note.setVisibility(View.INVISIBLE);
        damage_Note_hdr = (TextView) findViewById(R.id.damage_Note_hdr);
        damage_Note_hdr.setVisibility(View.INVISIBLE);
        spinner_Damage_type = (Spinner) findViewById(R.id.spinner_Damage_Type_new);
        spinner_Damage_Reason = (Spinner) findViewById(R.id.spinner_Damage_Reason);
        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);

        productImageLayout = (RelativeLayout) findViewById(R.id.mainSlidingImage);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarzoom);
        toolbar.setTitle("Northwind > Product Details");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Back arrow toggles the soft keyboard and then closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                finish();
            }
        });
        // Prefills the expiry field with today and loads the session values; any exception here is
        // only printed, and onCreate carries on.
        try {
            Order_Ref_No="";
            cal = Calendar.getInstance();
            day = cal.get(Calendar.DAY_OF_MONTH);
            month = cal.get(Calendar.MONTH);
            year = cal.get(Calendar.YEAR);

            // Month and day are not zero-padded, which matches the text onPopulateSet writes after
            // a pick.
            DateFormat dateFormat1 = new SimpleDateFormat("yyyy-M-d");
            Date date1 = new Date();
            edt_expire_date.setText("" + dateFormat1.format(date1));
            edt_expire_date.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    DateDialog();

                }
            });
            GetBase_Name_get = appData.getString("Base_Name_Send", "");
            Day_Name_get = appData.getString("Day_Name_Send", "");
            Login_Sr_ID_order_new = appData.getString("SR_ID", "");
            Route_ID_get = appData.getString("New_send_Route_ID", "");
            ou_id = appData.getString("ou_id_N", "");
            D_Id_get = appData.getString("D_ID_Send", "");
            DealerName_get = appData.getString("D_Name_Send", "");

            Get_OutLet_Name_New = appData.getString("Check_Outlet_name_Only", "");
            Get_Outlet_Id_New = appData.getString("Outlet_Site_Code", "");

            Log.d("Rs Get_Outlet_Id:", Get_Outlet_Id_New);
            Log.d("Rs Get_OutLet_Name:", Get_OutLet_Name_New);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The damage type spinner is filled before the extras are read and does not depend on
        // them.
        SET_Damage_Type();
        // The launching Intent must carry extras with the keys code, name, image, price, category
        // and item_factor; img is dereferenced just below and item_factor later, with no null
        // checks.
        Bundle extras = getIntent().getExtras();

        Code = extras.getString("code");
        // Same value as Code; this copy is sent as Item_Code in the history request.
        Code_ID = extras.getString("code");
        Item_Name = extras.getString("name");
        img = extras.getString("image");
        Price = extras.getString("price");
        Item_category = extras.getString("category");
        item_factor = extras.getString("item_factor");



        imageView = (ImageView) findViewById(R.id.productActiveImage);
        Log.d("Rs Code:", Code);
        Log.d("Rs Code_ID:", Code_ID);
        // Starts the asynchronous reason fetch; the reason spinner fills when the response
        // arrives.
        Damage_Get_Dmg_Reason();

        // An empty image string falls back to a bundled drawable; otherwise the Base64 text is
        // decoded into a bitmap.
        if (img.isEmpty()) {
            imageView.setImageResource(R.drawable.sp1);
        } else {
            theImage = BitmapFactory.decodeStream(new ByteArrayInputStream(Base64.decode(img.getBytes(), Base64.DEFAULT)));
            imageView.setImageBitmap(theImage);
        }
        // The carton field takes priority: if it has text, the piece field is ignored. Only the
        // exact text "0" is rejected, so "0.0" passes this check.
        button_add_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Get_ctn = quantity_ctn.getText().toString();
                String Get_Pcs = quantity_pcs.getText().toString();
                if(!Get_ctn.equals(null)&& !Get_ctn.isEmpty()){
                    if (Get_ctn.equals("0")) {
                        quantity_ctn.setError(" Need Carton Qty");
                        quantity_pcs.setError(null);
                    } else {

                        quantity_ctn.setError(null);
                        quantity_pcs.setError(null);
                        Float ctn_qty = Float.parseFloat(Get_ctn);
                        Float factor = Float.parseFloat(item_factor);
                        // Converts cartons to pieces. Example: factor 12 and 2.5 cartons give 30
                        // pieces.
                        Float Tl_Qty_amount = ctn_qty * factor;
                // Reference mode caps the piece count at the selected invoice line's quantity.
                // Direct mode instead caps the typed price at the list price from the extras.
                if(!Direct_get_Grv) {
                    Float Th_pcs_qty = Float.parseFloat(product_order_qty);
                    // Example: 30 pieces against an invoice quantity of 24 is refused, and the
                    // toast shows 24 / 12 = 2.0 cartons as the limit.
                    if (Tl_Qty_amount > Th_pcs_qty) {
                        Float vth = Th_pcs_qty / factor;
                        Toast toast2 = Toast.makeText(getApplicationContext(), "Can Not Type Item Qty More than:" + vth + " Ctn\nUnder This  Reference", Toast.LENGTH_LONG);
                        View viewDamage = toast2.getView();
                        viewDamage.setBackgroundResource(R.drawable.textinputborder);
                        toast2.setGravity(Gravity.CENTER, 0, 0);
                        toast2.setView(viewDamage);
                        toast2.show();
                    } else {
                        tv4.setError(null);
                        ADD_Item();
                    }
                }else{
                    // Direct mode example: list Price 100 and a typed price of 120 is refused; 100
                    // or less is accepted.
                    Float Get_price_qty = Float.parseFloat(tv4.getText().toString());
                    Float price_Th_pcs_qty = Float.parseFloat(Price);
                    if (Get_price_qty > price_Th_pcs_qty) {
                        Toast toast2 = Toast.makeText(getApplicationContext(), "Can Not Type Item Price More than:" + price_Th_pcs_qty + " \nUnder This  Reference", Toast.LENGTH_LONG);
                        View viewDamage = toast2.getView();
                        viewDamage.setBackgroundResource(R.drawable.textinputborder);
                        toast2.setGravity(Gravity.CENTER, 0, 0);
                        toast2.setView(viewDamage);
                        toast2.show();
                    } else {
                        tv4.setError(null);
                        ADD_Item();
                    }
                    }

                    }
                }else if (!Get_Pcs.equals(null)&& !Get_Pcs.isEmpty()) {
                    if (Get_Pcs.equals("0")) {
                        quantity_pcs.setError(" Need Carton Pcs");
                        quantity_ctn.setError(null);
                    } else {
                        quantity_ctn.setError(null);
                        quantity_pcs.setError(null);
                if(!Direct_get_Grv) {
                    Float pecs_qty = Float.parseFloat(Get_Pcs);
                    Float th_pcs_qty = Float.parseFloat(product_order_qty);
                    // Example: 30 typed pieces against an invoice quantity of 24 is refused; 24 or
                    // fewer goes to ADD_Item1.
                    if (pecs_qty > th_pcs_qty) {

                        Toast toast2 = Toast.makeText(getApplicationContext(), "Can Not Type Item Qty More than:" + product_order_qty + " pcs\nUnder This  Reference", Toast.LENGTH_LONG);
                        View viewDamage = toast2.getView();
                        viewDamage.setBackgroundResource(R.drawable.textinputborder);
                        toast2.setGravity(Gravity.CENTER, 0, 0);
                        toast2.setView(viewDamage);
                        toast2.show();
                    } else {
                        tv4.setError(null);
                        ADD_Item1();
                    }
                }else{
                    Float Get_price_qty = Float.parseFloat(tv4.getText().toString());
                    Float th_pcs_qty = Float.parseFloat(Price);
                    if (Get_price_qty > th_pcs_qty) {
                        Toast toast2 = Toast.makeText(getApplicationContext(), "Can Not Type Item Price More than:" + th_pcs_qty + " \nUnder This  Reference", Toast.LENGTH_LONG);
                        View viewDamage = toast2.getView();
                        viewDamage.setBackgroundResource(R.drawable.textinputborder);
                        toast2.setGravity(Gravity.CENTER, 0, 0);
                        toast2.setView(viewDamage);
                        toast2.show();
                    } else {
                        tv4.setError(null);
                        ADD_Item1();
                    }
                }
                    }
                }else{

                    damage_Note.setError("Need Damage Note");
                    quantity_ctn.setError(" Need Carton Qty");
                    quantity_pcs.setError(" Need Carton Pcs");
                    Toast toast2 = Toast.makeText(getApplicationContext(), "Carton Qty Or Pcs Qty Empty!", Toast.LENGTH_LONG);
                    View viewDamage = toast2.getView();
                    viewDamage.setBackgroundResource(R.drawable.textinputborder);
                    toast2.setGravity(Gravity.CENTER, 0, 0);
                    toast2.setView(viewDamage);
                    toast2.show();
                }

            }
        });
        ((TextView) findViewById(R.id.labelzoom)).setText(Item_Name);
        // Hooks zoom gestures onto the product image, seeding its display matrix from the
        // surrounding layout's matrix.
        mAttacher = new PhotoViewAttacher(imageView);
        mAttacher.setDisplayMatrix(productImageLayout.getMatrix());

        tv1 = (TextView) findViewById(R.id.textView1);
        tv1.setText(Code);
        tView = (TextView) findViewById(R.id.textView02);
        tView.setText(Item_Name);
        // Bound after the add listener is registered; the listener reads tv4 only when clicked,
        // after onCreate has finished.
        tv4 = (EditText) findViewById(R.id.EditText_price);
        tv4.setEnabled(false);
        tv4.setText("");
        tv5 = (TextView) findViewById(R.id.textView_Stock);
        tv6 = (TextView) findViewById(R.id.textView_factor);
        tv7 = (TextView) findViewById(R.id.textView_Added_Factor);


        ((TextView) findViewById(R.id.textView04)).setText(Item_category);

        tv6.setText(item_factor);

        // Shows the invoice controls, clears any selection left in the static fields, and fetches
        // history with Load_History false, so an empty result on first load stays silent.
        linearLayout.setVisibility(View.VISIBLE);
        load_data.setVisibility(View.VISIBLE);
        Order_Ref_No="";
        Order_id="";
        rate="";
        discount_ratio="";

        tv4.setText("");
        gst_percent="";
        vat_per="";
        product_order_qty="";
        Order_ID.clear();
        Rate.clear();
        Discount_Ratio.clear();
        Gst_percent.clear();
        vat_percent.clear();
        Product_Order_Qty.clear();
        Load_History=false;
        get_product_History();

        mRadioGroup = (RadioGroup) findViewById(R.id.radioSex);
        // The branch is chosen by the radio button's label text. Reference mode hides the add
        // button until a history load succeeds. Direct mode makes the price editable, empties the
        // invoice spinner and hides the invoice controls.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                if ( rb.getText().equals("With Vat Reference") ) {
                    linearLayout.setVisibility(View.VISIBLE);
                    load_data.setVisibility(View.VISIBLE);
                    // Reference mode keeps the list price in the price field until an invoice line
                    // is chosen, and clears Order_Ref_No so no stale reference is stored.
                    load_data.setText("Show Vat Invoice");
                    tv4.setEnabled(false);
                    tv4.setText(Price);
                    tv4.setSelection(tv4.getText().length());
                    Order_Ref_No = "";
                    Direct_get_Grv=false;
                    button_add_Item.setVisibility(View.INVISIBLE);

                }else{
                    Order_Ref_No = "";
                    discount_ratio="";
                    product_order_qty="";
                    tv4.setText(Price);
                    tv4.setSelection(tv4.getText().length());
                    Order_ID.clear();
                    Rate.clear();
                    Gst_percent.clear();
                    vat_percent.clear();
                    tv4.setEnabled(true);
                    Direct_get_Grv=true;
                    button_add_Item.setVisibility(View.VISIBLE);
                    set_Order_History();
                    linearLayout.setVisibility(View.INVISIBLE);
                    load_data.setVisibility(View.INVISIBLE);

                }
            }
        });
        // Manual reload: clears every invoice field and list, then sets Load_History so an empty
        // response shows the toast and the Vat_Reference dialog.
        load_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Order_Ref_No = "";
                Order_id="";
                rate="";
                discount_ratio="";
                tv4.setText("");
                product_order_qty="";
                gst_percent="";
                vat_per="";
                Order_ID.clear();
                Rate.clear();
                Discount_Ratio.clear();
                Gst_percent.clear();
                vat_percent.clear();
                Product_Order_Qty.clear();
                Load_History=true;
                get_product_History();
            }
        });
    }

    /**
     * The picker opens at the date captured in onCreate; these fields are not updated after a
     * pick, so it reopens at that date each time.
     */
    public void DateDialog() {
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1 before formatting.
                onPopulateSet(year, monthOfYear + 1, dayOfMonth);
            }
        };
        DatePickerDialog dpDialog = new DatePickerDialog(this, dateListener, year, month, day);
        dpDialog.show();

    }

    private void onPopulateSet(int year, int month, int day) {
        // Writes the picked date in year-month-day form and clears any error on the field.
        edt_expire_date.setText("" + year + "-" + month + "-" + day);
        edt_expire_date.setError(null);
    }

    /**
     * Fills the type list with two fixed entries and binds it. Calling this again would append
     * duplicates, since the list is not cleared first.
     */
    public void SET_Damage_Type() {
        Array_Damage_Type.add("Non-Sellable");
        Array_Damage_Type.add("Sellable");

        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Array_Damage_Type);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Damage_type.setAdapter(dataAdapter);
        // Spinner reports the initial selection after layout, so Damage_Type takes the first entry
        // without any user action. Each choice is also committed to preferences under
        // "Send_Damage_Damage_Type".
        spinner_Damage_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                // Recolors the text of the displayed selection; getChildAt(0) can be null before
                // layout, which the catch absorbs.
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#f50405"));
                }catch (Exception e){
                    e.printStackTrace();
                }
                Damage_Type = "";
                Damage_Type = (String) Array_Damage_Type.get(position);
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Send_Damage_Damage_Type", Damage_Type);
                editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Binds the reason names. A selected position is looked up in both the name list and the ID
     * list, so they must be filled in step.
     */
    public void SET_Damage_Reason() {

        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Array_Damage_Reason);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Damage_Reason.setAdapter(dataAdapter);
        spinner_Damage_Reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#f50405"));
                }catch (Exception e){
                    e.printStackTrace();
                }
                Damage_reason_id = "";
                Damage_reason = "";
                Damage_reason = (String) Array_Damage_Reason.get(position);
                // Same index into the ID list gives the id stored with the damage row.
                Damage_reason_id = (String)Array_Damage_Reason_ID.get(position);
                Log.d ("Damage_reason", Damage_reason);
                Log.d ("Damage_reason_id", Damage_reason_id);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
    /**
     * Clears both reason lists, then issues a GET on a fresh RequestQueue. The response must be a
     * JSON array of objects with damage_reason_id and damage_reason.
     */
    public void Damage_Get_Dmg_Reason() {

        Array_Damage_Reason.clear();
        Array_Damage_Reason_ID.clear();
        final RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.GET, Ulr_Damage_Get_Dmg_Reason,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("Rs Damage_Reason", response);
                        try {
                            JSONArray kk = new JSONArray(response);

                            if (kk.length() > 0) {
                                for (int j = 0; j < kk.length(); j++) {
                                    JSONObject c = kk.getJSONObject(j);
                                    Array_Damage_Reason_ID.add(c.getString("damage_reason_id"));
                                    Array_Damage_Reason.add(c.getString("damage_reason"));
                                    // Rebinds the spinner after every appended row; the last
                                    // rebind holds the full list.
                                    SET_Damage_Reason();
                                }
                            } else {
                                // Empty array: the spinner is bound to empty lists, so no reason
                                // is selected and Damage_reason_id keeps its previous value.
                                Array_Damage_Reason.clear();
                                Array_Damage_Reason_ID.clear();
                                SET_Damage_Reason();
                                Toast toast1 = Toast.makeText(getApplicationContext(), "You Have No damage_reason !", Toast.LENGTH_LONG);
                                View view1 = toast1.getView();
                                view1.setBackgroundResource(R.drawable.textinputborder);
                                toast1.setGravity(Gravity.CENTER, 0, 0);
                                toast1.setView(view1);
                                toast1.show();

                            }

                        } catch (final JSONException e) {
                            Log.d("Response Damage_Reason:", e.getLocalizedMessage());
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //some error
                Log.d("Damage_Reason_error", error.toString());
            }
        })
        {

            @Override
            protected Map<String, String> getParams() {
                // Returns an empty map, so no parameters are sent.
                Map<String, String> params = new HashMap<String, String>();
                return params;

            }
        };

        // 35-second timeout per attempt, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);


    }

    /**
     * Posts the session and item ids and fills the six parallel invoice lists from the JSON array
     * reply. A non-empty reply switches to reference mode and reveals the add button; an empty one
     * resets all invoice state.
     */
    void get_product_History() {

        pDialog1 = new ProgressDialog(this);
        pDialog1.setMessage("Sending Request Order_History....");
        pDialog1.setIndeterminate(false);
        // Cancelable, so the user can dismiss it; the response handler dismisses it only after the
        // body parses as a JSON array.
        pDialog1.setCancelable(true);
        pDialog1.show();

        final RequestQueue queue = Volley.newRequestQueue(this);

        StringRequest request = new StringRequest(Request.Method.POST, Ulr_Get_GRV_Item_Price_From_SR_Order_History,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("Rs Item_Price_History", response);
                        try {
                            JSONArray kk = new JSONArray(response);
                            pDialog1.dismiss();
                            // Each row adds one value to every list at the same index, which keeps
                            // them aligned for set_Order_History.
                            if (kk.length() > 0) {
                                for (int j = 0; j < kk.length(); j++) {
                                    JSONObject c = kk.getJSONObject(j);

                                    Order_ID.add(c.getString("Order_ID"));
                                    Product_Order_Qty.add(c.getString("Product_order_qty"));
                                    Rate.add(c.getString("Rate"));
                                    Gst_percent.add(c.getString("Gst_percent"));
                                    vat_percent.add(c.getString("vat_percent"));
                                    Discount_Ratio.add(c.getString("discount_ratio"));
                                    set_Order_History();
                                }
                              // Any non-empty reply forces reference mode, whichever radio button
                              // is checked.
                              Direct_get_Grv=false;
                              button_add_Item.setVisibility(View.VISIBLE);
                            } else  {
                                // No history: hides the add button, shows 0 as the price and binds
                                // an empty spinner, so no line can be chosen.
                                button_add_Item.setVisibility(View.INVISIBLE);
                                Order_id="";
                                rate="";
                                discount_ratio="";
                                tv4.setText("0");
                               gst_percent="";
                                vat_per="";
                                Order_Ref_No = "";
                                product_order_qty="";
                                Order_ID.clear();
                                Product_Order_Qty.clear();
                                Rate.clear();
                                Discount_Ratio.clear();
                               Gst_percent.clear();
                                vat_percent.clear();
                                set_Order_History();
                                // Only a user-triggered reload reports the empty result and
                                // explains why the add button is hidden.
                                if(Load_History){
                                    Toast toast1 = Toast.makeText(getApplicationContext(), "No Vat Invoice History For This Item!", Toast.LENGTH_LONG);
                                    View view1 = toast1.getView();
                                    view1.setBackgroundResource(R.drawable.textinputborder);
                                    toast1.setGravity(Gravity.CENTER, 0, 0);
                                    toast1.setView(view1);
                                    toast1.show();
                                    Vat_Reference();
                                }
                            }

                        } catch (final JSONException e) {
                            Log.d("Response Damage_Reason:", e.getLocalizedMessage());
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //some error
                Log.d("Damage_Reason_error", error.toString());
            }
        })
        {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to the url
                Map<String, String> params = new HashMap<String, String>();
                // Identifies the SR, the outlet site, the item and the OU, all read from
                // preferences or extras in onCreate.
                params.put("SR_ID", Login_Sr_ID_order_new);
                params.put("Site_ID", Get_Outlet_Id_New);
                params.put("Item_Code", Code_ID);
                params.put("OU_ID", ou_id);
                Log.d("Rs Send all data", params.toString());
                return params;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);


    }

    /**
     * Binds the order ids. Picking a row copies the same position from every parallel list into
     * the static selection fields and puts that line's rate in the price field. Example: choosing
     * position 1 takes Rate.get(1) and Product_Order_Qty.get(1).
     */
    public void set_Order_History() {
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Order_ID);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_Vat_Order_Id.setAdapter(dataAdapter);
        sp_Vat_Order_Id.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#f50405"));
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Clears first so that an exception on a lookup below leaves no mix of old and new
                // values.
                Order_id="";
                rate="";
                discount_ratio="";
                product_order_qty="";
                gst_percent="";
                vat_per="";
                Order_Ref_No="";
                tv4.setText("");
                Order_id=(String)Order_ID.get(position);
                // The order id doubles as the reference number that ADD_Item and ADD_Item1 store.
                Order_Ref_No =(String)Order_ID.get(position);
                rate=(String)Rate.get(position);
                discount_ratio=(String)Discount_Ratio.get(position);
                gst_percent=(String)Gst_percent.get(position);
                vat_per=(String)vat_percent.get(position);
                product_order_qty=(String)Product_Order_Qty.get(position);
                tv4.setText(rate);
                Log.d("Rs discount_ratio",discount_ratio);
                Log.d("Rs product_order_qty", product_order_qty);
                Log.d("Rs Order_id",Order_id);
                Log.d("Rs rate",rate);
                Log.d("Rs gst_percent",gst_percent);
                Log.d("Rs vat_per",vat_per);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private boolean validate_Ctn_Qty() {
        if (quantity_ctn.getText().toString().trim().isEmpty()) {
            quantity_ctn.setError("Enter CTN Qty");
            requestFocus(quantity_ctn);
            return false;
        }
        return true;
    }

    private boolean validate_Pcs_Qty() {
        if (quantity_pcs.getText().toString().trim().isEmpty()) {
            quantity_pcs.setError("Enter Pcs Qty");
            requestFocus(quantity_pcs);
            return false;
        }
        return true;
    }

    private boolean validate_damage_Note() {
        if (damage_Note.getText().toString().trim().isEmpty()) {
            damage_Note.setError("Enter Note");
            requestFocus(damage_Note);
            return false;
        }

        return true;
    }

    /**
     * If the view accepts focus, forces the soft keyboard visible for this window.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * The View parameter matches the signature of an XML onClick handler. Opens the added-items
     * screen and closes this one.
     */
    public void Display_Order_Item(View view) {

        Intent intent = new Intent(this, Display_Added_Order_Item_Activity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Carton path: the price field holds the rate per carton, so the per-piece price is rate /
     * factor. Example: factor 12, 2.5 cartons and rate 120 give a per-piece price of 10, 30 pieces
     * and an amount of 300.0000.
     */
    public void ADD_Item() {

        try {
            String Get_Qty_Text = quantity_ctn.getText().toString();

            String Expire_Date = edt_expire_date.getText().toString();

            String Get_total = tv4.getText().toString();

            Float factor = Float.parseFloat(item_factor);
            Float ctn_qty = Float.parseFloat(Get_Qty_Text);
            Float rateTotal = Float.parseFloat(Get_total);
            String total_price2 = rateTotal+"";
            Float per_price = rateTotal/factor;
            Float Tl_Qty_amount = ctn_qty * factor;
             T_P_CTN_Qty=factor*ctn_qty;
            // Under one piece the quantity and amount are both zeroed. Example: factor 12 and 0.05
            // cartons give 0.6, so 0 is stored.
            if(T_P_CTN_Qty<1){
                T_P_CTN_Qty=0.0f;
                total_price=0.0f;
            }else{
                // With factor 1 the fractional part is dropped. Example: 2.5 cartons gives 2.5 % 1
                // = 0.5, so 2 pieces are charged at the full rate.
                if(factor==1){
                    Float fmod = ctn_qty % factor;
                    Float newQty = ctn_qty-fmod;
                    T_P_CTN_Qty =factor*newQty;
                    total_price= per_price*newQty;
                }else{
                    // Other factors round to the nearest whole piece. Example: factor 12 and 0.3
                    // cartons give 3.6, so 4 pieces at rate/12 each.
                    float Th = Math.round(Tl_Qty_amount);
                    T_P_CTN_Qty=Th;
                    total_price=per_price*Th;
                }
            }

            // Formatted with the default locale, so the decimal separator follows the device
            // settings.
            String 		pAMount = "" + String.format("%.4f", total_price);
            String THQTY="" + T_P_CTN_Qty;

            // A return of 1 is treated as success; any other value is reported as a duplicate and
            // nothing is cleared.
            int b = db.Insert_Damage_Info_IN_Locally(Code, Item_category, Item_Name, THQTY, Get_total, item_factor, pAMount, Expire_Date, Damage_Type, Damage_reason_id, Order_Ref_No,discount_ratio);
            if (b==1) {
                try{
                    quantity_ctn.setText("");
                    damage_Note.setText("");
                }catch (Exception e){
                    e.printStackTrace();
                }

                Dialog();
            } else {
                Toast.makeText(getApplicationContext(), "Already Added this Item \nAdded Fail!", Toast.LENGTH_LONG).show();
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

    }
    /**
     * Piece path: ctn_qty holds the typed piece count, and the stored quantity is its floor. The
     * amount uses the unfloored count times the per-piece price. Example: rate 120, factor 12 and
     * 7.6 pieces store quantity 7.0 and amount 76.0000.
     */
    public void ADD_Item1() {

        try {
            String Get_Qty_Text = quantity_pcs.getText().toString();

            String Expire_Date = edt_expire_date.getText().toString();

            String Get_total = tv4.getText().toString();

            Float factor = Float.parseFloat(item_factor);
            Float ctn_qty = Float.parseFloat(Get_Qty_Text);
            Float pcs_flor =(float) Math.floor(ctn_qty);
            float d = Float.parseFloat((Get_total))/factor;
            // Rounds the per-piece price to four decimals; Locale.US guarantees a dot, which
            // Float.parseFloat needs to read it back.
            String perPescTotal = "" + String.format(Locale.US, "%.4f", d);
            Float perprice = Float.parseFloat(perPescTotal);
            total_price= ctn_qty*perprice;

           String  pAMount = "" + String.format("%.4f", total_price);
            String THQTY="" + pcs_flor;



            // Same insert as the carton path, but T_P_CTN_Qty is not updated here.
            int b = db.Insert_Damage_Info_IN_Locally(Code, Item_category, Item_Name, THQTY, Get_total, item_factor, pAMount,Expire_Date, Damage_Type, Damage_reason_id,Order_Ref_No,discount_ratio);
            if (b==1) {
                try{
                    quantity_ctn.setText("");
                    damage_Note.setText("");
                }catch (Exception e){
                    e.printStackTrace();
                }

                Dialog();
            } else {
                Toast.makeText(getApplicationContext(), "Already Added this Item \nAdded Fail!", Toast.LENGTH_LONG).show();
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

    }

    /**
     * Information-only dialog, shown after a manual reload finds no invoice history; its OK button
     * does nothing beyond closing.
     */
    void Vat_Reference() {


        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }

        };
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(this);
        tv.setText("Vat Reference Alart!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(20, 10, 10, 10);
        tv.setBackgroundColor((Color.parseColor("#83BB66")));
        tv.setTextSize(22);

        TextView contactTopic = new TextView(this);
        contactTopic.setTypeface(Typeface.SERIF);
        contactTopic.setText("This Item has No Vat Reference\n" +
                "So Can not Add this Item! Not get Add Button");
        contactTopic.setTextColor(Color.parseColor("#000000"));
        contactTopic.setPadding(20, 20, 20, 20);
        contactTopic.setBackgroundColor((Color.parseColor("#F5F5F5")));
        contactTopic.setTextSize(15);


        layout.addView(tv);
        layout.addView(contactTopic);

        dialog.setView(layout);

        String a = "<b>Ok<b>";
        dialog.setPositiveButton(Html.fromHtml(a), clickListener);
        dialog.show();
    }

    /**
     * Success confirmation. Pressing OK finishes the activity, so each successful add ends this
     * screen.
     */
    void Dialog() {
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (which == DialogInterface.BUTTON_POSITIVE) {
                    finish();
                }
            }

        };
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(this);
        tv.setText("Confirmation Box!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(20, 10, 10, 10);
        tv.setBackgroundColor((Color.parseColor("#83BB66")));
        tv.setTextSize(22);

        TextView contactTopic = new TextView(this);
        contactTopic.setTypeface(Typeface.SERIF);
        contactTopic.setText("Add Item Successfully!");
        contactTopic.setTextColor(Color.parseColor("#000000"));
        contactTopic.setPadding(20, 20, 20, 20);
        contactTopic.setBackgroundColor((Color.parseColor("#F5F5F5")));
        contactTopic.setTextSize(15);


        layout.addView(tv);
        layout.addView(contactTopic);

        dialog.setView(layout);

        // Html.fromHtml renders the button label in bold.
        String a = "<b>Ok<b>";
        dialog.setPositiveButton(Html.fromHtml(a), clickListener);
        dialog.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates menu_main into the toolbar, which is set as the action bar in onCreate.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return super.onCreateOptionsMenu(menu);

    }

}
