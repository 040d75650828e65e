/*
 * Shows the free-of-charge slabs of one promotion for one item and writes the chosen buy and free
 * quantities into the local order and tag tables. onCreate reads the item from the intent, gets
 * the promotion's FOC type from the local database and fetches the slabs from the server. For
 * "Single", a child click in one expandable list feeds set_data, the text watchers and the
 * add-to-order button. Any other type builds editable buy and free tables on group expand, which
 * button_B and then button_F check. Static fields carry the chosen slab, factors, totals and check
 * flags between these callbacks.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Nearly all state is static, so it outlives one instance of the activity. onCreate empties the
 * slab lists and P_buy_Id, but the counters, check flags, factors and slab numbers keep their last
 * values until a callback resets them.
 */
public class UAE_Get_FOC_Slab_Activity extends AppCompatActivity {
    /**
     * Local SQLite helper. Each price, factor, GST and FOC type lookup, and each order, tag and
     * item-detail write on this screen, goes through it.
     */
    SQLIteDatabase_LocalDB db;

    /**
     * pDialog belongs to the multiple-slab request and pDialog_next to the single-slab request;
     * each is created anew for every request.
     */
    private ProgressDialog pDialog, pDialog_next;
    public static CustomAdapter_FOC_Slab_UAE ListViewAdapter;
    public static CustomAdapter_Multiple_FOC_Slab_UAE ListViewAdapter_M;
    /**
     * These are parallel slab lists. Each slab in a server response appends one entry to From_QTY,
     * To_QTY, Given_QTY, Pro_Modifier_id_sl and the two factor lists, and the click handlers read
     * them all with the same child position. ITEM_ID and ITEM_NAME get one entry, the promotion id
     * and the item name, each time an adapter is built.
     */
    public static ArrayList<String> ITEM_ID = new ArrayList<String>();
    public static ArrayList<String> ITEM_NAME = new ArrayList<String>();
    public static ArrayList<String> From_QTY = new ArrayList<String>();
    public static ArrayList<String> To_QTY = new ArrayList<String>();
    public static ArrayList<String> Given_QTY = new ArrayList<String>();
    public static ArrayList<String> Pro_Modifier_id_sl = new ArrayList<String>();
    public static ArrayList<String> Buy_Unit_Factor = new ArrayList<String>();
    public static ArrayList<String> Given_Unit_Factor = new ArrayList<String>();

    /**
     * In the single path these get one entry per slab, so they line up with the slab lists by
     * index. In the multiple path they are filled from the separate Buy and Free arrays, and their
     * indices follow those arrays instead.
     */
    public static ArrayList<String> Free_Item_ID = new ArrayList<String>();
    public static ArrayList<String> Buy_Item_ID = new ArrayList<String>();
    public static ArrayList<String> Free_Item_Name = new ArrayList<String>();
    public static ArrayList<String> Free_Item_Category_Name = new ArrayList<String>();
    public static ArrayList<String> Buy_Item_Name = new ArrayList<String>();
    public static ArrayList<String> Buy_Item_Category_Name = new ArrayList<String>();

    /**
     * Rows read from the local buy and free item tables to build table_b and tb_free; group expand
     * clears them together with the tables.
     */
    public static ArrayList<Order_Info_for_Local_DB2> get_Multiple_Buy_Item_Details_Uae;
    public static ArrayList<Order_Info_for_Local_DB> get_Multiple_Buy_Item_ID;
    public static ArrayList<Order_Info_for_Local_DB2> get_Multiple_Free_Item_Details_Uae;

    /**
     * Values of the item that opened the screen, taken from the intent extras. The single-slab
     * child click overwrites Item_category and Item_name1 with the slab's buy item, and
     * add-to-order reads them from here.
     */
    public static String Code, ProductName, Item_name1, Price, Gst, Vat, Item_category, Item_Factor1, FOC_Type,
            P_Id, P_Quantity, P_Price, P_Discount, Promotion_ID;
    public static String GetP_Name, Route_ID_get, DealerName_get, Get_Outlet_Id, Get_OutLet_Name,
            Day_Name_get, GetBase_Name_get, Login_Sr_ID_order;

    public static String Item_GST;
    public static String P_buy_Id, P_Free_Id, Free_Item_name, Free_Item_Category_name;

    /**
     * Slab numbers for the multiple path. A child click sets BUY_Start_ITEM_CTN (cartons needed
     * per step) and GET_Free_ITEM_CTN (free cartons per step), and group expand zeroes them.
     * button_B stores the resulting free entitlement in GET_Free_ITEM_CTN_final for button_F.
     */
    public static float BUY_Start_ITEM_CTN = 0, BUY_To_ITEM_CTN = 0, GET_Free_ITEM_CTN = 0, GET_Free_ITEM_CTN_final = 0;

    /**
     * Table-built flags, 0 or 1. Each is set to 1 once Get_Buy_table_Value or Get_Free_table_Value
     * has filled its table, which makes later calls skip, and it is reset with the table on group
     * expand.
     */
    public static int counter = 0, counter_free = 0;
    /**
     * Running totals recomputed on each button press. CTN is the buy cartons across table_b,
     * CTN_free is the free cartons, and PCS_free is the free pieces converted to cartons across
     * tb_free.
     */
    public static float CTN = 0, CTN_free = 0, PCS_free = 0, int_CTN_From_pice = 0, CTN_free_last = 0;
    /**
     * Buy_Check_Ok is 1 when button_B found enough buy cartons and 2 after the normal-order
     * dialog's Yes; button_F inserts only when it is 1 and Free_Check_Ok is 1. Buy_Tag_Info is 1
     * once buy rows were written, so the next group expand deletes them.
     */
    public static int Buy_Check_Ok = 0, Buy_Tag_Info = 0, Free_Check_Ok = 0;

    /**
     * Single-path inputs from the layout; the buy-carton and free-carton fields carry the text
     * watchers added in set_data.
     */
    public static EditText editText_buy_ctn, editText_buy_pcs,
            editText_free_ctn, editText_free_pcs;
    /**
     * editText_ctn and editText_pcs are replaced by each free row that tableCreate_F builds, so
     * they point at the last row; fff writes its dialog value into that editText_pcs.
     */
    public static EditText editText_ctn, editText_pcs, EditTextItem_Qty_Pcs;
    public static TextView tv_buy_Item_qty, tv_Free_Item_qty;
    public static TextView tv_buy_id, tv_free_id;
    LinearLayout Buy_Layout;
    LinearLayout Free_Layout;

    public static Float fctr;
    /**
     * set_data sets these for the chosen single slab. Buy_fctr and Free_fctr are pieces per carton
     * of the buy and free item, Buy_From_QTY1 is the buy cartons one step needs, and
     * Given_Free_QTY is the free cartons one step gives. The watchers and add-to-order read them.
     */
    public static Float Buy_fctr = 0.0F, Free_fctr = 0.0F, Buy_From_QTY1 = 0.0F, Buy_To_QTY1 = 0.0F,
            Given_Free_QTY = 0.0F, Pro_Modifier_id_sl2 = 0.0F;

    /**
     * Tables built at runtime. tableCreate_B and tableCreate_F fix their column positions, and the
     * button handlers read cells by those positions.
     */
    public static TableLayout table_b, tb_free;
    /**
     * Each header table gets one row, built once in onCreate.
     */
    TableLayout H_table_b, H_table_F;

    public static EditText D_Amount, D_Percent;
    public static String D_Id_get;

    Button button_add_Item, button_check_foc;
    public static Button button_B, button_F;
    public static Button btn_Add_To_Order_S, btn_Add_To_Order_M, btn_Add_To_Order_F;
    public static ImageView imageView, label_tv;
    public static TextView tView, tv1, tv4, tv5, tv6, tv_factor,
                            textView_Added_Factor;
    public static EditText edt_quantity, edt_carton;
    public static String ITEM_MRP, ITEM_WS_Price;
    ScrollView scrollView_b1, scrollView_f1, scrollView_b2, scrollView_f2;
    ArrayList<Order_Info_for_Local_DB2> get_Order_Details_Uae;
    SharedPreferences appData;
    public static String Party_PRICE_ID;

    RelativeLayout productImageLayout;

    PhotoViewAttacher mAttacher;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();

    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    int mode = NONE;

    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDist = 1f;
    Bitmap theImage;

    /**
     * gst is the GST percent from the intent extra, used by single add-to-order; gst2 is the
     * per-row GST fetched from the database in the multiple path.
     */
    public static float gst, gst2;

    private ExpandableListView expandableListView_s;
    private ExpandableListView expandableListView_m;


    /**
     * Both fetch methods POST Item_Code and Promotion_ID to this endpoint. The single path expects
     * a JSON array of slabs, the multiple path an object with Buy, Free and Slab arrays.
     */
    private String Ulr_Get_FOC_Program_Outlet_AND_Item_Wise=Config.web_app+"Check_FOC_Slab_By_Icon_Click2.php";

    public ArrayList<String> Buy_Item_CTN = new ArrayList<String>();

    // Buy ctn changed: recalculate buy pcs and the free ctn/pcs for the selected slab
    private final TextWatcher Buy_Item_QTY_Ctn = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing the field hides the free fields at once, and any text shows them.
            // afterTextChanged may hide them again when the cartons fall below the slab start.
            if (s.length() == 0) {
                editText_free_ctn.setVisibility(View.GONE);
                editText_free_pcs.setVisibility(View.GONE);
            } else {
                editText_free_ctn.setVisibility(View.VISIBLE);
                editText_free_pcs.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text sets buy pcs to 0. A lone "." is skipped because Float.parseFloat rejects
            // it. Other text is parsed, and pcs becomes cartons times Buy_fctr, e.g. 5 × 12 =
            // 60.0.
            if (s.length() == 0) {
                editText_buy_pcs.setText("0");
            } else if (editText_buy_ctn.getText().length() > 0
                    && !editText_buy_ctn.getText().toString().equalsIgnoreCase(".")) {
                Float Buy_Ctn = Float.parseFloat(editText_buy_ctn.getText().toString());
                Float Buy_Pcs = Buy_Ctn * Buy_fctr;
                editText_buy_pcs.setText(Buy_Pcs + "");
                // Below the slab's starting cartons no free goods apply, so both free fields are
                // zeroed and hidden.
                if (Buy_Ctn < Buy_From_QTY1) {
                    editText_free_ctn.setVisibility(View.GONE);
                    editText_free_pcs.setVisibility(View.GONE);
                    editText_free_ctn.setText("0");
                    editText_free_pcs.setText("0");
                    Float Buy_Pcs_1 = Float.parseFloat(editText_buy_ctn.getText().toString()) * Buy_fctr;
                    editText_buy_pcs.setText(Buy_Pcs_1 + "");
                } else {
                    // Free cartons grow in whole steps: floor(buy / Buy_From_QTY1) ×
                    // Given_Free_QTY. With a slab of 10 giving 2, buying 25 cartons gives
                    // floor(2.5) = 2 steps, so 4.0 free cartons and, at a factor of 24, 96.0 free
                    // pcs. Setting the free-carton text also fires the free watcher, which writes
                    // the same pcs.
                    float Free_Ctn = (float) Math.floor(Float.parseFloat(editText_buy_ctn.getText().toString())
                            / Buy_From_QTY1) * Given_Free_QTY;
                    editText_free_ctn.setVisibility(View.VISIBLE);
                    editText_free_pcs.setVisibility(View.VISIBLE);
                    editText_free_ctn.setText(Free_Ctn + "");
                    Float Free_Pcs = Free_Ctn * Free_fctr;
                    editText_free_pcs.setText(Free_Pcs + "");
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    };

    // Free ctn changed: recalculate free pcs
    private final TextWatcher Free_Item_QTY_Ctn = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text resets free pcs to 0 here; for numeric text the pcs value is written in
            // afterTextChanged.
            if (s.length() == 0) {
                editText_free_pcs.setText("0");
            } else if (isNumber(editText_free_ctn.getText().toString())) {
                Float.parseFloat(editText_free_ctn.getText().toString());
                Given_Free_QTY.floatValue();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Free pcs = free cartons × Free_fctr, e.g. 3 × 24 = 72.0. Text that is not a number
            // leaves the pcs field unchanged, and empty text writes 0.
            if (s.length() == 0) {
                editText_free_pcs.setText("0");
            } else if (isNumber(editText_free_ctn.getText().toString())) {
                Float Free_Pcs = Float.parseFloat(editText_free_ctn.getText().toString()) * Free_fctr;
                editText_free_pcs.setText(Free_Pcs + "");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uae_get_single_foc_slab_layout);

        // Get the widgets reference from XML layout
        expandableListView_s = (ExpandableListView) findViewById(R.id.simpleExpandableListView_single);
        expandableListView_m = (ExpandableListView) findViewById(R.id.simpleExpandableListView_multiple);

        // Both lists start hidden; the FOC-type branch below shows the one that matches the
        // promotion.
        expandableListView_s.setVisibility(View.GONE);
        expandableListView_m.setVisibility(View.GONE);

        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(UAE_Get_FOC_Slab_Activity.this);

        button_B = (Button) findViewById(R.id.btn_Check_Buy);
        button_F = (Button) findViewById(R.id.btn_Check_Free);

        // The check buttons and add-to-order buttons also start hidden. Only the branch for the
        // promotion's type shows its own controls, and button_F stays hidden until button_B has
        // written buy rows.
        button_B.setVisibility(View.GONE);
        button_F.setVisibility(View.GONE);

        btn_Add_To_Order_S = (Button) findViewById(R.id.btn_Add_To_Order_Single);
        btn_Add_To_Order_M = (Button) findViewById(R.id.btn_Add_To_Order_Multiple_buy);
        btn_Add_To_Order_F = (Button) findViewById(R.id.btn_Add_To_Order_Multiple_Free);

        btn_Add_To_Order_S.setVisibility(View.GONE);

        btn_Add_To_Order_F.setVisibility(View.GONE);
        btn_Add_To_Order_M.setVisibility(View.GONE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_order_uae);
        toolbar.setTitle("Acme > FOC Details");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Up navigation finishes this screen and explicitly starts the order form activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                Intent intent = new Intent(getApplicationContext(), UAE_New_Order_Form_UAE_Activity.class);
                startActivity(intent);
            }
        });

        tv_buy_Item_qty = (TextView) findViewById(R.id.tv_buy_Item_qty);
        tv_Free_Item_qty = (TextView) findViewById(R.id.tv_Free_Item_qty);

        tv_buy_id = (TextView) findViewById(R.id.tv_buy_id);
        tv_free_id = (TextView) findViewById(R.id.tv_free_id);

        editText_buy_ctn = (EditText) findViewById(R.id.tv_buy_ctn);
        editText_buy_pcs = (EditText) findViewById(R.id.tv_buy_pcs);
        editText_free_ctn = (EditText) findViewById(R.id.tv_free_ctn);
        editText_free_pcs = (EditText) findViewById(R.id.tv_free_pcs);

        table_b = (TableLayout) findViewById(R.id.view_table_Buy);
        tb_free = (TableLayout) findViewById(R.id.view_table_Free);

        scrollView_b1 = (ScrollView) findViewById(R.id.scrollView_b_1);
        scrollView_f1 = (ScrollView) findViewById(R.id.scrollView_f_1);
        scrollView_b2 = (ScrollView) findViewById(R.id.scrollView_b_2);
        scrollView_f2 = (ScrollView) findViewById(R.id.scrollView_f_2);

        Buy_Layout = (LinearLayout) findViewById(R.id.Buy_Layout);
        Free_Layout = (LinearLayout) findViewById(R.id.Free_Layout);

        // The single path's buy and free panels stay hidden until set_data runs for a clicked
        // slab. The multiple path's tables and scroll views stay hidden until the type branch
        // shows them.
        Buy_Layout.setVisibility(View.GONE);
        Free_Layout.setVisibility(View.GONE);

        table_b.setVisibility(View.GONE);
        tb_free.setVisibility(View.GONE);

        scrollView_b1.setVisibility(View.GONE);
        scrollView_f1.setVisibility(View.GONE);
        scrollView_b2.setVisibility(View.GONE);
        scrollView_f2.setVisibility(View.GONE);

        // Opens or creates the database up front; a failure is only printed and the screen
        // continues.
        try {
            db.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The party price id is passed to the buy-item price query in Get_Buy_table_Value; an
        // unset preference gives an empty string.
        Party_PRICE_ID = appData.getString("Party_PRICE_ID", "");

        // The intent must carry these extras. Gst is parsed right away, so a missing or
        // non-numeric value throws in onCreate.
        Bundle extras = getIntent().getExtras();
        Code = extras.getString("code");
        Item_name1 = extras.getString("name");
        Promotion_ID = extras.getString("Item_Promotion_Id");
        Price = extras.getString("price");
        Item_category = extras.getString("category");
        Item_Factor1 = extras.getString("item_factor");
        Gst = extras.getString("Gst");
        Vat = extras.getString("Vat");

        gst = Float.parseFloat(Gst);

        // The promotion's FOC type decides the whole layout. The exact text "Single" takes the
        // single-slab path, and every other value takes the multiple path.
        FOC_Type = "";
        FOC_Type = db.GET_FOC_Type_From_Sync_T_Promotion_Table(Promotion_ID);
        Log.e("Item_Promotion_Id ck", Promotion_ID);
        Log.e("FOC_Type ccccckkkk", FOC_Type);

        //create header table
        header_table_b();
        header_table_F();

        // The lists are static and both fetch methods only append to them, so they are emptied
        // here to drop slabs left by an earlier visit. P_buy_Id is cleared so that add-to-order
        // refuses until a slab is clicked again.
        ITEM_ID.clear();
        ITEM_NAME.clear();
        From_QTY.clear();
        To_QTY.clear();
        Given_QTY.clear();
        Pro_Modifier_id_sl.clear();
        Buy_Unit_Factor.clear();
        Given_Unit_Factor.clear();
        Free_Item_ID.clear();
        Buy_Item_ID.clear();
        Free_Item_Category_Name.clear();
        Buy_Item_Name.clear();
        Free_Item_Name.clear();
        Buy_Item_Category_Name.clear();
        P_buy_Id = null;

        // Single path: one expandable list of slabs, each naming its own buy and free item, plus
        // one add-to-order button.
        if (FOC_Type.equals("Single")) {
            scrollView_b2.setVisibility(View.VISIBLE);
            scrollView_f2.setVisibility(View.VISIBLE);
            button_B.setVisibility(View.GONE);
            button_F.setVisibility(View.GONE);
            btn_Add_To_Order_S.setVisibility(View.VISIBLE);
            expandableListView_s.setVisibility(View.VISIBLE);
            Server_Result_FOC_List(Code, Item_name1);
        } else {
            // Multiple path: the slab list plus editable buy and free tables filled on group
            // expand. The request is asynchronous, so the list stays empty until its response
            // arrives.
            table_b.setVisibility(View.VISIBLE);
            tb_free.setVisibility(View.VISIBLE);
            scrollView_b1.setVisibility(View.VISIBLE);
            scrollView_f1.setVisibility(View.VISIBLE);
            button_B.setVisibility(View.VISIBLE);
            button_F.setVisibility(View.GONE);
            btn_Add_To_Order_S.setVisibility(View.GONE);
            btn_Add_To_Order_M.setVisibility(View.GONE);
            Server_Result_Multiple_FOC_List(Code, Item_name1);
            expandableListView_s.setVisibility(View.GONE);
            expandableListView_m.setVisibility(View.VISIBLE);
        }

        //Here, get child item click event (Single Item)
        expandableListView_s.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, final int childPosition, long id) {
                String s_Pro_Modifier_id_sl, s_From_QTY, s_To_QTY, s_Given_QTY,
                        Buy_Item_Code, Free_Item_Code,
                        Buy_Unit_Factor, Given_Unit_Factor;

                // Only childPosition indexes the parallel lists; groupPosition is ignored, and a
                // position past the end of the lists throws.
                s_Pro_Modifier_id_sl = Pro_Modifier_id_sl.get(childPosition);
                s_From_QTY = From_QTY.get(childPosition);
                s_To_QTY = To_QTY.get(childPosition);
                s_Given_QTY = Given_QTY.get(childPosition);

                tv_buy_Item_qty.setText("Buy Item Ctn : " + s_From_QTY);
                tv_Free_Item_qty.setText("Get Item Ctn : " + s_Given_QTY);

                Free_Item_Code = Free_Item_ID.get(childPosition);
                Free_Item_name = Free_Item_Name.get(childPosition);
                Free_Item_Category_name = Free_Item_Category_Name.get(childPosition);

                Buy_Item_Code = Buy_Item_ID.get(childPosition);
                // These overwrite the static Item_category and Item_name1, so add-to-order records
                // the slab's buy item rather than the item passed in the intent.
                Item_category = Buy_Item_Category_Name.get(childPosition);
                Item_name1 = Buy_Item_Name.get(childPosition);

                // Factors come from the local database by item code. The local Buy_Unit_Factor and
                // Given_Unit_Factor strings hide the static lists of the same names.
                Buy_Unit_Factor = db.get_Item_Factor(Buy_Item_Code);
                Given_Unit_Factor = db.get_Item_Factor(Free_Item_Code);

                Toast.makeText(getApplicationContext(), "Click On Slab.." + s_Pro_Modifier_id_sl, Toast.LENGTH_SHORT).show();
                // set_data fills the buy and free panels and attaches the watchers that recompute
                // quantities when the user edits cartons.
                set_data(Buy_Item_Code, s_From_QTY, s_To_QTY, Buy_Unit_Factor,
                        Free_Item_Code, s_Given_QTY, Given_Unit_Factor, s_Pro_Modifier_id_sl, Item_name1, Free_Item_name);
                // Returning false leaves the click unconsumed, so the list's default child
                // handling still runs.
                return false;
            }
        });

        //Here, get Group item expand event(Multiple Item)
        expandableListView_m.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            public void onGroupExpand(int groupPosition) {
                // Expanding any group starts a fresh selection. The slab texts, which the buttons
                // use as a selected marker, and the slab numbers are cleared.
                tv_buy_Item_qty.setText("");
                tv_Free_Item_qty.setText("");

                BUY_Start_ITEM_CTN = 0;
                BUY_To_ITEM_CTN = 0;
                GET_Free_ITEM_CTN = 0;

                // If button_B already wrote buy rows for this promotion, they are deleted from the
                // order and tag tables and the free step is hidden again, so a new slab choice
                // leaves no old buy lines.
                if (Buy_Tag_Info == 1) {
                    Buy_Tag_Info = 0;
                    Buy_Check_Ok = 0;
                    button_F.setVisibility(View.GONE);
                    db.delete_BUY_Item_From_Order_Table(Promotion_ID);
                    db.delete_BUY_Item_From_FOC_Tag_Table(Promotion_ID);
                }

                // Tables already built are emptied and their flags reset, so the two calls below
                // rebuild both tables from the database; quantities typed before the expand are
                // lost.
                if (counter == 1) {
                    get_Multiple_Buy_Item_Details_Uae.clear();
                    table_b.removeAllViews();
                    counter = 0;
                }

                if (counter_free == 1) {
                    get_Multiple_Free_Item_Details_Uae.clear();
                    tb_free.removeAllViews();
                    counter_free = 0;
                }
                button_B.setVisibility(View.VISIBLE);
                Get_Buy_table_Value();
                Get_Free_table_Value();

            }
        });


        //Here, get Group & child item click event(Multiple Item)
        expandableListView_m.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, final int childPosition, long id) {
                String s_Pro_Modifier_id_sl, s_From_QTY, s_To_QTY, s_Given_QTY;

                // In the multiple path a child click only records the slab. Its start cartons and
                // free cartons feed button_B, and the slab texts, no longer empty, mark that a
                // slab is chosen.
                s_Pro_Modifier_id_sl = Pro_Modifier_id_sl.get(childPosition);
                s_From_QTY = From_QTY.get(childPosition);
                s_To_QTY = To_QTY.get(childPosition);
                s_Given_QTY = Given_QTY.get(childPosition);

                tv_buy_Item_qty.setText("Buy Item Ctn : " + s_From_QTY);
                tv_Free_Item_qty.setText("Get Item Ctn : " + s_Given_QTY);

                BUY_Start_ITEM_CTN = Float.parseFloat(s_From_QTY);
                GET_Free_ITEM_CTN = Float.parseFloat(s_Given_QTY);

                return false;
            }
        });


        btn_Add_To_Order_S.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FOC_Type.equals("Single")) {

                    // Only set_data sets P_buy_Id, so this refuses until a slab has been clicked
                    // since onCreate cleared it.
                    if (P_buy_Id == null) {
                        Toast.makeText(getApplicationContext(), "Please Select Favorite Slab....", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The buy item is the clicked slab's, and the child click copied its category
                    // and name into the static fields read here.
                    String Buy_Item_Code = P_buy_Id.toString();
                    String Item_category = UAE_Get_FOC_Slab_Activity.Item_category;
                    String Item_name1 = UAE_Get_FOC_Slab_Activity.Item_name1;
                    // Text that is not a number counts as 0, so Float.parseFloat below cannot fail
                    // on these two fields.
                    String Buy_P_Qty = isNumber(editText_buy_ctn.getText().toString()) ? editText_buy_ctn.getText().toString() : "0";
                    String P_Quantity_Pcs = isNumber(editText_buy_pcs.getText().toString()) ? editText_buy_pcs.getText().toString() : "0";
                    String Buy_Unit_Price = UAE_Get_FOC_Slab_Activity.Price;
                    String Buy_Unit_Factor = Buy_fctr + "";
                    // Vat and Price come from the intent and are parsed without a check, so they
                    // must be numeric.
                    Float v_Vat = Float.parseFloat(UAE_Get_FOC_Slab_Activity.Vat);

                    Float v_Buy_Unit_Price = Float.parseFloat(Buy_Unit_Price);
                    Float Total_Buy_Discount = Float.parseFloat("0.0");
                    Float v_Buy_Quantity = Float.parseFloat(Buy_P_Qty);
                    Float v_Buy_Quantity_pcs = Float.parseFloat(P_Quantity_Pcs);
                    // Totals for the carton path: sales = cartons × unit price, GST = sales × gst
                    // / 100, and Total_Buy_net = (sales − discount + GST) × Vat / 100, with a
                    // discount of 0. For 5 cartons at 20 with gst 5 and Vat 5, sales are 100.0,
                    // GST is 5.0, the amount before VAT is 105.0 and the net is 5.25.
                    Float Total_Buy_sales = v_Buy_Quantity * v_Buy_Unit_Price;

                    Float Total_Buy_Qty_All_pcs = v_Buy_Quantity * Buy_fctr;
                    String Total_Buy_sales_add = Total_Buy_sales + "";
                    String Total_Buy_Discount_get = Total_Buy_Discount + "";
                    Float total_gst_amount = (Total_Buy_sales * gst) / 100;


                    Float Total_Buy_dag= Total_Buy_sales-Total_Buy_Discount+total_gst_amount;

                    String Total_Buy_net=Float.toString((Total_Buy_dag*v_Vat)/100);

                    String Total_Buy_Qty_All_pcs_add = Total_Buy_Qty_All_pcs + "";

                    // With fewer than one carton, the order is accepted only when pieces were
                    // entered. Then only the buy line is written, with no free item and no tag
                    // rows.
                    if (v_Buy_Quantity < 1) {
                        Log.e("Pomo-1", "Pomo-1");
                        if (v_Buy_Quantity_pcs < 1) {
                            Log.e("Pomo-2", "Pomo-2");
                            Toast.makeText(getApplicationContext(), "Add To Order...  Failed !", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.e("Pomo-3", "Pomo-3");
                            // Pieces are turned back into cartons for pricing: 6 pcs at a factor
                            // of 12 and price 20 give 0.5 × 20 = 10.0 sales. The same GST and VAT
                            // formula then gives the net value, and the quantity stored is the
                            // pieces as typed.
                            Float v_Total_Buy_sales = (v_Buy_Quantity_pcs / Buy_fctr) * v_Buy_Unit_Price;
                            String v_Total_Buy_sales_add = "" + v_Total_Buy_sales;
                            String v_Total_Buy_net = Float.toString(((v_Total_Buy_sales - Total_Buy_Discount + (v_Total_Buy_sales * gst) / 100) * v_Vat) / 100);

                            db.Uae_Insert_Order_Info_IN_Locally_WIth_FOC(Buy_Item_Code, Item_category, Item_name1,
                                    Buy_Unit_Price, P_Quantity_Pcs, Total_Buy_Discount_get, v_Total_Buy_sales_add,
                                    Buy_Unit_Factor, Promotion_ID, Gst, v_Total_Buy_net, Vat);

                            Toast.makeText(getApplicationContext(), "Add To Order...  Success !", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), UAE_New_Order_Form_UAE_Activity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {

                        if (Gst == null) {
                            Gst = "0";
                        }
                        Log.e("Pomo-4", "Pomo-4");
                        // The buy line is stored as cartons × Buy_fctr pieces, and its insert
                        // result c1 gates the free line below.
                        int c1 = db.Uae_Insert_Order_Info_IN_Locally_WIth_FOC(Buy_Item_Code, Item_category, Item_name1,
                                Buy_Unit_Price, Total_Buy_Qty_All_pcs_add, Total_Buy_Discount_get, Total_Buy_sales_add,
                                Buy_Unit_Factor, Promotion_ID, Gst, Total_Buy_net, Vat);
                        // set_data set P_Free_Id together with P_buy_Id. The free item's price is
                        // looked up locally, while the free line itself is stored with zero sales.
                        String Free_Item_Code = P_Free_Id.toString();
                        String Free_Item_Category_Name = UAE_Get_FOC_Slab_Activity.Free_Item_Category_name;
                        String Free_Item_name1 = UAE_Get_FOC_Slab_Activity.Free_Item_name;
                        String Free_P_Qty = editText_free_ctn.getText().toString();
                        String Free_P_Qty_Pcs = editText_free_pcs.getText().toString();
                        String Free_Unit_Factor = Free_fctr + "";
                        String Free_Item_Unit_Price = db.get_Item_Price(Free_Item_Code);

                        // A free line is written only when neither free field holds the exact text
                        // "0", which is what the buy watcher writes when cartons fall below the
                        // slab start.
                        if (!Free_P_Qty.equals("0") && !Free_P_Qty_Pcs.equals("0")) {
                            if (c1 > 0) {
                                Log.e("Pomo-6", "Pomo-6");
                                // Tag rows link the buy and free items to the promotion. The free
                                // tag and the free order line are written only if the buy tag
                                // insert returned a positive result. The free line carries the
                                // free pieces with zero discount, sales, net and VAT.
                                int d2 = db.Uae_Insert_FOC_Tag_Buy_Item_Order_From_Multiple_IN_Locally(Buy_Item_Code, P_Quantity_Pcs, Promotion_ID);
                                if (d2 > 0) {

                                    db.Uae_Insert_FOC_Tag_Free_Item_Order_From_Multiple_IN_Locally(Free_Item_Code, Free_P_Qty_Pcs, Promotion_ID);
                                    db.Uae_Insert_Order_Info_IN_Locally_WIth_FOC(Free_Item_Code, Free_Item_Category_Name, Free_Item_name1,
                                            Free_Item_Unit_Price, Free_P_Qty_Pcs, "0.0", "0.0",
                                            Free_Unit_Factor, Promotion_ID, Gst, "0.0", "0.0");
                                    Toast.makeText(getApplicationContext(), "Add To Order...  Success !", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(getApplicationContext(), UAE_New_Order_Form_UAE_Activity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                Log.e("Pomo-7", "Pomo-7");
                                Toast.makeText(getApplicationContext(), "Add To Order...  Failed !", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // With no free quantity, the buy line inserted above stays in the
                            // order and the screen returns to the order form with a notice.
                            Log.e("Pomo-5", "Pomo-5");
                            Toast.makeText(getApplicationContext(), "Not Get Free item... !", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), UAE_New_Order_Form_UAE_Activity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        });

    }

    /**
     * Makes the clicked single slab current. It shows both panels, keeps the buy and free item
     * codes for add-to-order, writes the slab's start and free cartons into the fields and derives
     * the pieces. Every numeric argument must parse as a float, or parseFloat throws partway
     * through.
     */
    void set_data(String Buy_Code, String from_qty, String To_qty, String Buy_factor, String Free_Id,
                  String Given_QTY1, String Free_Factor, String Pro_modifier_id, String Buy_Name, String Free_name) {
        Buy_Layout.setVisibility(View.VISIBLE);
        Free_Layout.setVisibility(View.VISIBLE);

        P_buy_Id = Buy_Code;
        P_Free_Id = Free_Id;

        tv_buy_id.setText(Buy_Code + "-" + Buy_Name);
        tv_free_id.setText(Free_Id + "-" + Free_name);
        // The carton texts are set before the new factors are parsed, so a watcher added by an
        // earlier call fires with the previous slab's values. The free-carton text and the pcs
        // fields written after it replace what that watcher wrote.
        editText_buy_ctn.setText(from_qty);
        editText_free_ctn.setText(Given_QTY1);

        Buy_From_QTY1 = Float.parseFloat(from_qty);
        Buy_To_QTY1 = Float.parseFloat(To_qty);
        Pro_Modifier_id_sl2 = Float.parseFloat(Pro_modifier_id);
        Given_Free_QTY = Float.parseFloat(Given_QTY1);


        Float Buy_QTY = Float.parseFloat(from_qty);
        Buy_fctr = Float.parseFloat(Buy_factor);
        // The buy pcs start at the cartons shown, the slab's from_qty, times the factor. For
        // example, a from_qty of 5 with a factor of 12 gives 60 pcs.
        Float Buy_QTY_All_PCS = Buy_QTY * Buy_fctr;

        Float Free_QTY1 = Float.parseFloat(Given_QTY1);
        Free_fctr = Float.parseFloat(Free_Factor);

        // Free pieces start at the slab's given cartons times the free factor, e.g. 2 × 24 = 48.0.
        Float Free_QTY_1_PCS = Free_QTY1 * Free_fctr;

        editText_buy_pcs.setText(Buy_QTY_All_PCS + "");
        editText_free_pcs.setText(Free_QTY_1_PCS + "");

        // The watchers are attached only after the first values are written, so on the first call
        // those writes trigger no recalculation.
        editText_buy_ctn.addTextChangedListener(Buy_Item_QTY_Ctn);
        editText_free_ctn.addTextChangedListener(Free_Item_QTY_Ctn);
    }




    /**
     * Loads the FOC rows stored for a promotion and reads each row's buy and free codes,
     * quantities and factors; with no rows it shows a notice.
     */
    public void add_Show_Data(String Promotion_ID) {

        get_Order_Details_Uae = db.add_Show_Data_FOC(Promotion_ID);

        int rowCount = get_Order_Details_Uae.size();
        if (rowCount > 0) {
            for (int i = 0; i < rowCount; i++) {
                String Buy_Item_Code = get_Order_Details_Uae.get(i).getBuy_Item_Code().toString();
                String Buy_P_Qty = get_Order_Details_Uae.get(i).getBuy_P_Qty().toString();
                String Free_P_ID = get_Order_Details_Uae.get(i).getFree_P_ID().toString();
                String Free_P_Qty = get_Order_Details_Uae.get(i).getFree_P_Qty().toString();
                String Buy_Unit_Factor = get_Order_Details_Uae.get(i).getBuy_Unit_Factor().toString();
                String Free_Unit_Facto = get_Order_Details_Uae.get(i).getFree_Unit_Facto().toString();


            }
        } else {
            Toast.makeText(getApplicationContext(), "No Selected Item", Toast.LENGTH_SHORT).show();
        }
    }


    //table header creat buy item
    private void header_table_b() {
        H_table_b = (TableLayout) findViewById(R.id.header_table_b);

        TableRow row = new TableRow(this);

        TextView tv1 = new TextView(this);
        tv1.setTextColor(Color.BLACK);
        tv1.setGravity(Gravity.CENTER);

        // A width of 0 with a weight makes the row split its width by weight. 0.3 against 0.12 and
        // 0.12 gives the item column about 56% and each number column about 22%. These weights
        // match the visible cells of tableCreate_B so headers line up with cells.
        TableRow.LayoutParams textviewParams = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tv1.setLayoutParams(textviewParams);
        textviewParams.weight = 0.3f;

        TextView tv2 = new TextView(this);
        tv2.setTextColor(Color.BLACK);
        tv2.setGravity(Gravity.CENTER);

        TableRow.LayoutParams textviewParams2 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tv2.setLayoutParams(textviewParams2);
        textviewParams2.weight = .12f;

        TextView tv3 = new TextView(this);
        tv3.setTextColor(Color.BLACK);
        tv3.setGravity(Gravity.CENTER);

        TableRow.LayoutParams textviewParams3 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tv3.setLayoutParams(textviewParams3);
        textviewParams3.weight = .12f;


        tv1.setBackgroundResource(R.drawable.row_border);
        tv2.setBackgroundResource(R.drawable.row_border);
        tv3.setBackgroundResource(R.drawable.row_border);

        tv1.setText("Item");
        tv2.setText("Ctn");
        tv3.setText("Factor");


        row.addView(tv1);
        row.addView(tv2);
        row.addView(tv3);

        H_table_b.addView(row);
    }

    //table header creat Free item
    private void header_table_F() {
        // Uses the same weights as the free rows' visible label, carton and pieces cells in
        // tableCreate_F.
        H_table_F = (TableLayout) findViewById(R.id.header_table_F);
        TableRow row = new TableRow(this);


        TextView tv1 = new TextView(this);
        tv1.setTextColor(Color.BLACK);
        tv1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams textviewParams = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tv1.setLayoutParams(textviewParams);
        textviewParams.weight = .30f;


        TextView tv2 = new TextView(this);
        tv2.setTextColor(Color.BLACK);
        tv2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams textviewParams2 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tv2.setLayoutParams(textviewParams2);
        textviewParams2.weight = .12f;


        TextView tv3 = new TextView(this);
        tv3.setTextColor(Color.BLACK);
        tv3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams textviewParams3 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tv3.setLayoutParams(textviewParams3);
        textviewParams3.weight = .12f;


        tv1.setBackgroundResource(R.drawable.row_border);
        tv2.setBackgroundResource(R.drawable.row_border);
        tv3.setBackgroundResource(R.drawable.row_border);

        tv1.setText("Item");
        tv2.setText("Ctn");
        tv3.setText("Pcs");


        row.addView(tv1);
        row.addView(tv2);
        row.addView(tv3);


        H_table_F.addView(row);
    }


    //Free item table creat
    private void tableCreate_F(String item_code, String item_catagory, String item_name, String item_price, String item_Factor) {
        final GradientDrawable border = new GradientDrawable();
        border.setColor(Color.parseColor("#ffffff")); //white background
        border.setCornerRadius(5);
        border.setStroke(1, Color.parseColor("#9900FF"));


        // Each free row has eight cells in a fixed order: 0 label, 1 cartons, 2 pieces, then
        // hidden 3 factor, 4 price, 5 category, 6 name and 7 code. Hidden cells take no space but
        // keep their child index. button_F reads cells by these indices and casts 1–6 to EditText
        // and 7 to TextView, so the order and view types must stay as built here.
        TableRow row = new TableRow(this);

        TextView tv1 = new TextView(this);
        tv1.setTextColor(Color.BLACK);
        tv1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams textviewParams = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tv1.setLayoutParams(textviewParams);
        textviewParams.weight = .30f;

        editText_ctn = new EditText(this);
        editText_ctn.setTextColor(Color.BLACK);
        editText_ctn.setGravity(Gravity.CENTER);
        TableRow.LayoutParams editext2params = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        // Decimal input lets free cartons be fractional, such as 1.5.
        editText_ctn.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText_ctn.setLayoutParams(editext2params);
        editext2params.weight = .12f;

        editText_pcs = new EditText(this);
        editText_pcs.setTextColor(Color.BLACK);
        editText_pcs.setGravity(Gravity.CENTER);
        TableRow.LayoutParams editext1params = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        editText_pcs.setLayoutParams(editext1params);
        editext1params.weight = .12f;

        EditText tv23 = new EditText(this);
        tv23.setTextColor(Color.BLACK);
        tv23.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tv1params = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tv23.setVisibility(View.GONE);
        tv23.setLayoutParams(tv1params);
        tv1params.weight = .12f;

        EditText tv2x = new EditText(this);
        tv2x.setTextColor(Color.BLACK);
        tv2x.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tv20params = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tv2x.setVisibility(View.GONE);
        tv2x.setLayoutParams(tv20params);
        tv20params.weight = .12f;

        EditText tv2i = new EditText(this);
        tv2i.setTextColor(Color.BLACK);
        tv2i.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tv2iparams = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tv2i.setVisibility(View.GONE);
        tv2i.setLayoutParams(tv2iparams);
        tv2iparams.weight = .12f;

        EditText tv2n = new EditText(this);
        tv2n.setTextColor(Color.BLACK);
        tv2n.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tv2nparams = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tv2n.setVisibility(View.GONE);
        tv2n.setLayoutParams(tv2nparams);
        tv2nparams.weight = .12f;

        TextView tv2c = new TextView(this);
        tv2c.setTextColor(Color.BLACK);
        tv2c.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tv2cparams = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tv2c.setVisibility(View.GONE);
        tv2c.setLayoutParams(tv2cparams);
        tv2cparams.weight = .12f;


        tv1.setBackgroundResource(R.drawable.row_border);

        editText_ctn.setBackgroundResource(R.drawable.row_border);
        editText_pcs.setBackgroundResource(R.drawable.row_border);

        tv1.setText(item_code + "-" + item_name);

        // Quantities start at 0, and the handler skips rows left at 0 when it writes.
        editText_ctn.setText("0");
        editText_pcs.setText("0");
        tv2x.setText("" + item_Factor);//item_Factor
        tv23.setText("" + item_price);//item_price
        tv2i.setText("" + item_catagory);//item_catagory
        tv2n.setText("" + item_name);//item_name
        tv2c.setText("" + item_code);//item_code

        row.addView(tv1);
        row.addView(editText_ctn);
        row.addView(editText_pcs);
        row.addView(tv2x);
        row.addView(tv23);
        row.addView(tv2i);
        row.addView(tv2n);//item_name
        row.addView(tv2c);//item_code

        tb_free.addView(row);

        // The free-check listener is set again for every row, and the last one replaces the
        // others. It scans all rows of tb_free, so which row set it makes no difference.
        button_F.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Totals are reset on each press and rebuilt from the table, so edits made between
                // presses are counted.
                CTN_free = 0;
                PCS_free = 0;
                int_CTN_From_pice = 0;

                float S_Given_QTY = 0;
                float int_f = 0;
                String f = "";

                // CTN_free adds up the carton cells. PCS_free adds each row's pieces divided by
                // its factor, i.e. pieces in carton units, so 12 pcs at factor 24 add 0.5.
                // int_CTN_From_pice keeps the floor of that running sum.
                for (int i = 0, j = tb_free.getChildCount(); i < j; i++) {
                    View view = tb_free.getChildAt(i);
                    if (view instanceof TableRow) {
                        TableRow row = (TableRow) view;

                        EditText ctn_free = (EditText) row.getChildAt(1);
                        String Qty = ctn_free.getText().toString();

                        S_Given_QTY = isNumber(Qty) ? Float.parseFloat(Qty) : 0;
                        CTN_free = CTN_free + S_Given_QTY;

                        EditText pcs_free = (EditText) row.getChildAt(2);
                        String Qty2 = pcs_free.getText().toString();
                        EditText PCS_Item_Factor = (EditText) row.getChildAt(3);
                        String Item_Factor = PCS_Item_Factor.getText().toString();
                        float int_Qty2 = isNumber(Qty2) ? Float.parseFloat(Qty2) : 0;

                        // The hidden factor cell is parsed without a check; it holds the factor
                        // loaded from the database when the row was built.
                        float int_Item_Factor = Float.parseFloat(Item_Factor);

                        f = "" + (float) (int_Qty2 / int_Item_Factor);

                        int_f = Float.parseFloat(f);
                        PCS_free = PCS_free + int_f;

                        int_CTN_From_pice = (float) Math.floor(PCS_free);
                    }
                }

                // S_Given_QTY holds only the last row's cartons, so the summary shows cartons when
                // that row has cartons and pieces otherwise.
                if (S_Given_QTY != 0) {
                    Toast toast = Toast.makeText(getApplicationContext(), "You ADDED CTN Qty= " + CTN_free + "\nYou Will Get= " + GET_Free_ITEM_CTN_final, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "You ADDED PCS Qty= " + PCS_free + "\nYou Will Get= " + GET_Free_ITEM_CTN_final, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                // The slab text is empty until a slab child is clicked after the last group
                // expand, so it marks whether a slab is chosen.
                if (!tv_Free_Item_qty.getText().toString().equals("")) {
                    // Cartons must exactly equal the entitlement button_B computed: with an
                    // entitlement of 4.0, free cartons of 2 + 2 pass while 3 or 5 do not. If they
                    // are not equal, pieces still pass when their carton equivalent is at most the
                    // entitlement.
                    if (CTN_free == GET_Free_ITEM_CTN_final) {
                        Toast toast = Toast.makeText(getApplicationContext(), "You ADDED Qty= " + CTN_free + "\nYou Will Get= " + GET_Free_ITEM_CTN_final, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        Free_Check_Ok = 1;

                        // Free rows are written only after button_B accepted the buy side with
                        // flag 1. The normal-order dialog sets 2, which keeps free goods blocked.
                        if (Buy_Check_Ok == 1 && Free_Check_Ok == 1) {
                            for (int i = 0, j = tb_free.getChildCount(); i < j; i++) {
                                View view = tb_free.getChildAt(i);
                                if (view instanceof TableRow) {
                                    TableRow row = (TableRow) view;


                                    EditText ctn_qty = (EditText) row.getChildAt(1);
                                    String Qty = ctn_qty.getText().toString();
                                    float int_qty = isNumber(Qty) ? Float.parseFloat(Qty) : 0;
                                    CTN_free_last = CTN_free_last + int_qty;

                                    EditText Item_Factor = (EditText) row.getChildAt(3);
                                    String Factor = Item_Factor.getText().toString();
                                    float int_Item_Factor = Float.parseFloat(Factor);

                                    EditText Item_Price = (EditText) row.getChildAt(4);
                                    String Price = Item_Price.getText().toString();
                                    Float voat_price = Float.parseFloat(Price);

                                    // Carton path: each row's quantity is stored as floor(factor ×
                                    // cartons) pieces, e.g. 1.5 × 24 = 36.0, with zero discount,
                                    // sales, net and VAT and an empty package id. Rows with 0
                                    // cartons are skipped.
                                    Float TOTAL_PCS = (float) (int_Item_Factor * int_qty);
                                    TOTAL_PCS = (float) Math.floor(TOTAL_PCS);
                                    float int_TOTAL_PCS=TOTAL_PCS;

                                    String Total_Qty_pcs = int_TOTAL_PCS + "";
                                    EditText Item_catagoryy = (EditText) row.getChildAt(5);
                                    String catagoryy = Item_catagoryy.getText().toString();

                                    EditText Item_namee = (EditText) row.getChildAt(6);
                                    String namee = Item_namee.getText().toString();

                                    TextView Item_codee = (TextView) row.getChildAt(7);
                                    String codee = Item_codee.getText().toString();

                                    EditText Given_Qty = (EditText) row.getChildAt(2);
                                    String Given_Qty_fine = Given_Qty.getText().toString();

                                    if (int_qty != 0) {
                                        String Pkg_id = "";
                                        db.Uae_Insert_Order_WIth_Multiple_FOC_Tag_IN_Locally(codee, catagoryy, namee, Price, Total_Qty_pcs, "0.0", "0.0", Factor,
                                                Promotion_ID, Pkg_id, Pkg_id, Gst, "0.0", "0.0");

                                        // After a successful free tag insert, the order form
                                        // starts and this screen finishes. isFinishing stops later
                                        // rows in the same loop from starting the form again,
                                        // though they are still inserted.
                                        long tag_Item_add_insert = db.Uae_Insert_FOC_Tag_Free_Item_Order_From_Multiple_IN_Locally(codee, Total_Qty_pcs, Promotion_ID);
                                        if (tag_Item_add_insert == 1 && !isFinishing()) {
                                            Intent intent = new Intent(UAE_Get_FOC_Slab_Activity.this, UAE_New_Order_Form_UAE_Activity.class);
                                            startActivity(intent);
                                            finish();
                                        }

                                    }
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Properly Check And Add Buy Item Qty..", Toast.LENGTH_SHORT).show();
                        }

                    } else if (PCS_free <= GET_Free_ITEM_CTN_final) {
                        Toast toast = Toast.makeText(getApplicationContext(), "You ADDED PCS Qty= " + PCS_free + "\nYou Will Get= " + GET_Free_ITEM_CTN_final, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        Free_Check_Ok = 1;

                        if (Buy_Check_Ok == 1 && Free_Check_Ok == 1) {
                            for (int i = 0, j = tb_free.getChildCount(); i < j; i++) {
                                View view = tb_free.getChildAt(i);
                                if (view instanceof TableRow) {
                                    TableRow row = (TableRow) view;


                                    EditText ctn_qty = (EditText) row.getChildAt(1);
                                    String Qty = ctn_qty.getText().toString();
                                    float int_qty = isNumber(Qty) ? Float.parseFloat(Qty) : 0;
                                    CTN_free_last = CTN_free_last + int_qty;

                                    // Pieces path: each row's pieces are stored as typed and rows
                                    // with 0 pieces are skipped; otherwise the insert and
                                    // navigation match the carton path.
                                    EditText pcs_qty = (EditText) row.getChildAt(2);
                                    String Qty_pcs = pcs_qty.getText().toString();
                                    float int_Qty_pcs = isNumber(Qty_pcs) ? Float.parseFloat(Qty_pcs) : 0;

                                    EditText Item_Factor = (EditText) row.getChildAt(3);
                                    String Factor = Item_Factor.getText().toString();
                                    float int_Item_Factor = Float.parseFloat(Factor);

                                    EditText Item_Price = (EditText) row.getChildAt(4);
                                    String Price = Item_Price.getText().toString();
                                    Float voat_price = Float.parseFloat(Price);

                                    String Total_Qty_pcs = int_Qty_pcs + "";
                                    EditText Item_catagoryy = (EditText) row.getChildAt(5);
                                    String catagoryy = Item_catagoryy.getText().toString();

                                    EditText Item_namee = (EditText) row.getChildAt(6);
                                    String namee = Item_namee.getText().toString();

                                    TextView Item_codee = (TextView) row.getChildAt(7);
                                    String codee = Item_codee.getText().toString();
                                    if (int_Qty_pcs != 0) {
                                        String Pkg_id = "";
                                        db.Uae_Insert_Order_WIth_Multiple_FOC_Tag_IN_Locally(codee, catagoryy, namee, Price, Total_Qty_pcs, "0.0", "0.0", Factor,
                                                Promotion_ID, Pkg_id, Pkg_id, Gst, "0.0", "0.0");
                                        long tag_Item_add_insert = db.Uae_Insert_FOC_Tag_Free_Item_Order_From_Multiple_IN_Locally(codee, Total_Qty_pcs, Promotion_ID);
                                        if (tag_Item_add_insert == 1 && !isFinishing()) {
                                            Intent intent = new Intent(UAE_Get_FOC_Slab_Activity.this, UAE_New_Order_Form_UAE_Activity.class);
                                            startActivity(intent);
                                            finish();
                                        }

                                    }
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Properly Check And Add Buy Item Qty..", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    // With no slab chosen, nothing is checked or written.
                    Toast toast = Toast.makeText(getApplicationContext(), "Please Select Favorite Slab....", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
    }

    // for Free item editing ...
    public void fff() {
        // Done copies the dialog's pieces into editText_pcs, the pieces cell of the last free row
        // built; close does nothing.
        android.content.DialogInterface.OnClickListener dialogButtonListener = new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE: {
                        editText_pcs.setText(EditTextItem_Qty_Pcs.getText().toString());
                        break;
                    }
                    case DialogInterface.BUTTON_NEUTRAL:
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        AlertDialog.Builder adb = new AlertDialog.Builder(this);

        LinearLayout layout2 = new LinearLayout(this);
        layout2.setOrientation(LinearLayout.VERTICAL);

        TextView title_TV = new TextView(this);
        title_TV.setText("Notification!");
        title_TV.setGravity(Gravity.CENTER);
        title_TV.setCompoundDrawablePadding(20);
        title_TV.setTextColor(Color.parseColor("#FFFFFF"));
        title_TV.setPadding(10, 10, 10, 10);
        title_TV.setBackgroundColor(Color.parseColor("#8ec63f"));
        title_TV.setTextSize(18);

        TextView Item_MRP = new TextView(this);
        Item_MRP.setTypeface(Typeface.SERIF);
        Item_MRP.setText("Are You Want to Delete / Update This Item ?");
        Item_MRP.setTextColor(Color.parseColor("#000000"));
        Item_MRP.setPadding(20, 20, 20, 20);
        Item_MRP.setBackgroundColor(Color.parseColor("#F5F5F5"));
        Item_MRP.setTextSize(15);

        TextView Item_WS_Price = new TextView(this);
        Item_WS_Price.setPadding(10, 10, 10, 10);

        LinearLayout layout0 = new LinearLayout(this);
        layout0.setOrientation(LinearLayout.HORIZONTAL);


        TextView qty_ctn = new TextView(this);
        qty_ctn.setText("Item Qty Pcs: ");
        qty_ctn.setPadding(10, 10, 5, 10);

        // The dialog listener reads this field when Done is pressed. Numeric input without the
        // decimal flag allows whole numbers only.
        EditTextItem_Qty_Pcs = new EditText(this);
        EditTextItem_Qty_Pcs.setPadding(5, 10, 10, 10);
        EditTextItem_Qty_Pcs.setWidth(200);
        EditTextItem_Qty_Pcs.setText("0");
        EditTextItem_Qty_Pcs.setInputType(InputType.TYPE_CLASS_NUMBER);
        EditTextItem_Qty_Pcs.setHint("Type Item in Pcs");

        layout0.addView(qty_ctn);
        layout0.addView(EditTextItem_Qty_Pcs);

        layout2.addView(title_TV);
        layout2.addView(Item_MRP);

        layout2.addView(layout0);

        adb.setView(layout2);

        adb.setPositiveButton(Html.fromHtml("<b>Done<b>"), dialogButtonListener);
        adb.setNeutralButton(Html.fromHtml("<b>close<b>"), dialogButtonListener);
        adb.show();
    }

    //Make sure the string should be number is not
    private boolean isNumber(String s) {
        boolean result = false;
        // Accepts anything Double.parseDouble accepts, including surrounding spaces, exponents
        // such as 1e3, NaN and Infinity. Float.parseFloat takes the same forms, so a float parse
        // after a true result does not throw. Null is not caught and would throw.
        try {
            Double.parseDouble(s);
            result = true;
        } catch (NumberFormatException ex) {
            // not a number, do nothing
        }
        return result;
    }


    //buy item table creat
    private void tableCreate_B(String item_code, String item_catagory, String item_name, String item_price, String item_Factor) {
        // Each buy row has seven cells: 0 label, 1 cartons (editable), 2 factor (shown, disabled),
        // then hidden 3 price, 4 category, 5 name and 6 code. button_B and the normal-order dialog
        // read these indices, casting 1–5 to EditText and 6 to TextView.
        TableRow row_b = new TableRow(this);

        TextView tv_b_1 = new TextView(this);
        tv_b_1.setTextColor(Color.BLACK);
        tv_b_1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams textviewParams_b_1 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tv_b_1.setLayoutParams(textviewParams_b_1);
        textviewParams_b_1.weight = .30f;

        EditText tv_b_2 = new EditText(this);
        tv_b_2.setTextColor(Color.BLACK);
        tv_b_2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams textviewParams_b_2 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tv_b_2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tv_b_2.setLayoutParams(textviewParams_b_2);
        textviewParams_b_2.weight = .12f;

        EditText tv_b_3 = new EditText(this);
        tv_b_3.setTextColor(Color.BLACK);
        tv_b_3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams textviewParams_b_3 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        // The factor is shown but disabled, so the user cannot change the value the piece and
        // sales totals use.
        tv_b_3.setEnabled(false);
        tv_b_3.setLayoutParams(textviewParams_b_3);
        textviewParams_b_3.weight = .12f;

        EditText tv_b_4 = new EditText(this);
        tv_b_4.setTextColor(Color.BLACK);
        tv_b_4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams textviewParams_b_4 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tv_b_4.setVisibility(View.GONE);
        tv_b_4.setLayoutParams(textviewParams_b_4);
        textviewParams_b_4.weight = .12f;

        EditText tv_b_5 = new EditText(this);
        tv_b_5.setTextColor(Color.BLACK);//Category
        tv_b_5.setGravity(Gravity.CENTER);
        TableRow.LayoutParams textviewParams_b_5 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tv_b_5.setVisibility(View.GONE);
        tv_b_5.setLayoutParams(textviewParams_b_5);
        textviewParams_b_5.weight = .12f;

        EditText tv_b_6 = new EditText(this);
        tv_b_6.setTextColor(Color.BLACK);//ITEM_NAME
        tv_b_6.setGravity(Gravity.CENTER);
        TableRow.LayoutParams textviewParams_b_6 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tv_b_6.setVisibility(View.GONE);
        tv_b_6.setLayoutParams(textviewParams_b_6);
        textviewParams_b_6.weight = .12f;

        TextView tv_b_7 = new TextView(this);
        tv_b_7.setTextColor(Color.BLACK);//ITEM_CODE
        tv_b_7.setGravity(Gravity.CENTER);
        TableRow.LayoutParams textviewParams_b_7 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tv_b_7.setVisibility(View.GONE);
        tv_b_7.setLayoutParams(textviewParams_b_7);
        textviewParams_b_7.weight = .12f;

        tv_b_1.setBackgroundResource(R.drawable.row_border);
        tv_b_2.setBackgroundResource(R.drawable.row_border);
        tv_b_3.setBackgroundResource(R.drawable.row_border);

        tv_b_1.setText(item_code + "-" + item_name);
        tv_b_2.setText("0");
        tv_b_3.setText("" + item_Factor);
        tv_b_4.setText("" + item_price);
        tv_b_5.setText("" + item_catagory);
        tv_b_6.setText("" + item_name);
        tv_b_7.setText("" + item_code);

        row_b.addView(tv_b_1);
        row_b.addView(tv_b_2);
        row_b.addView(tv_b_3);

        row_b.addView(tv_b_4);
        row_b.addView(tv_b_5);//ITEM_CATEGORY_NAME
        row_b.addView(tv_b_6);//ITEM_NAME
        row_b.addView(tv_b_7);//ITEM_CODE

        table_b.addView(row_b);
        // Like button_F, this listener is replaced for each row and scans the whole table, so the
        // last assignment covers every row.
        button_B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CTN is reset and summed again on each press; empty or non-numeric carton cells
                // count as 0.
                CTN = 0;

                // Vat from the intent is parsed first, so a non-numeric value throws before
                // anything is checked.
                Float Food_Manufacturer_C_VAT = Float.parseFloat(Vat);
                for (int i = 0, j = table_b.getChildCount(); i < j; i++) {
                    View view = table_b.getChildAt(i);
                    if (view instanceof TableRow) {
                        TableRow row = (TableRow) view;
                        EditText ctn_qty = (EditText) row.getChildAt(1);
                        String Qty = ctn_qty.getText().toString();

                        float int_qty = 0;
                        if (Qty != null && !Qty.isEmpty() && isNumber(Qty)) {
                            int_qty = Float.parseFloat(Qty);
                        }

                        CTN = CTN + int_qty;
                    }
                }
                //check buy item ctn
                if (!tv_buy_Item_qty.getText().toString().equals("")) {
                    // The entitlement comes in whole steps: floor(CTN / BUY_Start_ITEM_CTN) ×
                    // GET_Free_ITEM_CTN. With a slab of 10 giving 2.5 and 23 cartons, floor(2.3) =
                    // 2, so 5.0 free cartons. The result is rounded to two decimals with US
                    // symbols so that its decimal point is a dot Double.valueOf can parse, e.g.
                    // 0.999 becomes 1.
                    if (CTN >= BUY_Start_ITEM_CTN) {

                        Float temp = Float.valueOf(CTN / BUY_Start_ITEM_CTN);
                        temp = (float) Math.floor(temp);
                        float int_temp = temp;
                        Float get_CTN = (int_temp) * GET_Free_ITEM_CTN;

                        DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
                        String get_CTN_1 = df.format(get_CTN);

                        double dd = Double.valueOf(get_CTN_1).doubleValue();
                        float get_CTN_final = (float) dd;

                        tv_buy_Item_qty.setText("Buy Item Ctn : " + CTN);
                        GET_Free_ITEM_CTN_final = get_CTN_final;
                        tv_Free_Item_qty.setText("Get Item Ctn : " + get_CTN_final);

                        // Buy_Check_Ok = 1 lets button_F write free rows later; the check right
                        // below is always true at this point.
                        Buy_Check_Ok = 1;

                        if (Buy_Check_Ok == 1) {
                            for (int i = 0, j = table_b.getChildCount(); i < j; i++) {
                                View view = table_b.getChildAt(i);
                                if (view instanceof TableRow) {
                                    TableRow row = (TableRow) view;
                                    EditText ctn_qty = (EditText) row.getChildAt(1);
                                    String Qty = ctn_qty.getText().toString();

                                    float qty = 0;
                                    if (Qty != null && !Qty.isEmpty() && isNumber(Qty)) {
                                        qty = Float.parseFloat(Qty);
                                    }

                                    EditText Item_Factor = (EditText) row.getChildAt(2);
                                    String Factor = Item_Factor.getText().toString();
                                    Float int_Factor = Float.parseFloat(Factor);


                                    EditText Item_price = (EditText) row.getChildAt(3);
                                    String Price = Item_price.getText().toString();
                                    Float v_Price = Float.parseFloat(Price);

                                    // Per row: sales = cartons × price, pieces = cartons × factor,
                                    // GST comes from the database by item code, and the stored net
                                    // is (sales + GST) × Vat / 100. Two cartons at 30 with factor
                                    // 12, GST 5 and Vat 5 give 60.0 sales, 24.0 pcs, 3.0 GST and a
                                    // net of 3.15.
                                    Float Total_Sales = qty * v_Price;
                                    String Total_Sales_1 = "" + Total_Sales;

                                    Float Item_All_PCS = qty * int_Factor;
                                    String Item_All_PCS_1 = "" + Item_All_PCS;

                                    TextView Item_code = (TextView) row.getChildAt(6);
                                    String codd = Item_code.getText().toString();

                                    // The item's GST must parse as a float; the same text is
                                    // stored as the line's GST.
                                    String Total_selected_item_GST = db.get_Selected_Item_GST(codd);
                                    gst2 = Float.parseFloat(Total_selected_item_GST);

                                    Float total_gst_amount1 = (Total_Sales * gst2) / 100;


                                    Float Buy_FOC_total_net=Total_Sales-0+total_gst_amount1;

                                    String Buy_FOC_total_net_vat=Float.toString((Buy_FOC_total_net*Food_Manufacturer_C_VAT)/100);

                                    EditText Item_catagory = (EditText) row.getChildAt(4);
                                    String catagory = Item_catagory.getText().toString();

                                    EditText Item_name = (EditText) row.getChildAt(5);
                                    String name = Item_name.getText().toString();

                                    // Only rows with cartons are written, each as an order line
                                    // and a buy tag tied to the promotion. Buy_Tag_Info lets the
                                    // next group expand delete them, and swapping the buttons
                                    // stops a second press from writing them twice.
                                    if (qty > 0) {
                                        if (Gst == null) {
                                            Gst = "0";
                                        }

                                        db.Uae_Insert_Order_WIth_Multiple_FOC_Tag_IN_Locally(codd, catagory, name, Price, Item_All_PCS_1, "0.0", Total_Sales_1, Factor,
                                                Promotion_ID, "", "", Total_selected_item_GST, Buy_FOC_total_net_vat, Vat);

                                        db.Uae_Insert_FOC_Tag_Buy_Item_Order_From_Multiple_IN_Locally(codd, Item_All_PCS_1, Promotion_ID);
                                        Buy_Tag_Info = 1;
                                        button_B.setVisibility(View.GONE);
                                        button_F.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    } else if (CTN > 0 && CTN < BUY_Start_ITEM_CTN) {
                        // Some cartons, but fewer than the slab needs: the user is asked whether
                        // to order without free goods.
                        show_Check_Promo_Dis_Dialog();
                    } else {
                        // With no cartons at all, the buy check fails and any built free table is
                        // emptied with its flag reset.
                        Buy_Check_Ok = 0;
                        if (counter_free == 1) {
                            get_Multiple_Free_Item_Details_Uae.clear();
                            tb_free.removeAllViews();
                            counter_free = 0;
                        }
                        Toast toast = Toast.makeText(getApplicationContext(), "You Select Slab = >" + BUY_Start_ITEM_CTN + "\nYou ADD Qty= " + CTN, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                } else {
                    // With no slab chosen, the buy check fails and the free table's rows and
                    // loaded data are cleared.
                    Buy_Check_Ok = 0;
                    if(counter_free==1)
                    {
                        get_Multiple_Free_Item_Details_Uae.clear();
                        tb_free.removeAllViews();
                    }
                    Toast toast = Toast.makeText(getApplicationContext(), "Please Select Favorite Slab....", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
    }

    //Alert dialog show in the without Promotional DIS
    public void show_Check_Promo_Dis_Dialog() {
        // Yes writes every row with cartons as a normal order line, using the same sales, pieces
        // and VAT maths as button_B but with an empty promotion id and no tag rows. Buy_Check_Ok =
        // 2 marks this outcome, which button_F does not accept. No only closes the dialog.
        android.content.DialogInterface.OnClickListener dialogButtonListener = new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE: {

                        Buy_Check_Ok = 2;
                        Float Food_Manufacturer_C_VAT = Float.parseFloat(Vat);
                        if (Buy_Check_Ok == 2) {
                            for (int i = 0, j = table_b.getChildCount(); i < j; i++) {
                                View view = table_b.getChildAt(i);
                                if (view instanceof TableRow) {
                                    TableRow row = (TableRow) view;
                                    EditText ctn_qty = (EditText) row.getChildAt(1);
                                    String Qty = ctn_qty.getText().toString();

                                    float qty = 0;
                                    if (Qty != null && !Qty.isEmpty() && isNumber(Qty)) {
                                        qty = Float.parseFloat(Qty);
                                    }


                                    EditText Item_Factor = (EditText) row.getChildAt(2);
                                    String Factor = Item_Factor.getText().toString();
                                    Float int_Factor = Float.parseFloat(Factor);


                                    EditText Item_price = (EditText) row.getChildAt(3);
                                    String Price = Item_price.getText().toString();
                                    Float v_Price = Float.parseFloat(Price);

                                    Float Total_Sales = qty * v_Price;
                                    String Total_Sales_1 = "" + Total_Sales;

                                    Float Item_All_PCS = qty * int_Factor;
                                    String Item_All_PCS_1 = "" + Item_All_PCS;

                                    TextView Item_code = (TextView) row.getChildAt(6);
                                    String codd = Item_code.getText().toString();


                                    String Total_selected_item_GST = db.get_Selected_Item_GST(codd);
                                    gst2 = Float.parseFloat(Total_selected_item_GST);

                                    Float total_gst_amount1 = (Total_Sales * gst2) / 100;



                                    Float Buy_Item_Total_net= Total_Sales-0+total_gst_amount1;

                                    String  Buy_Item_Total_net_vat=Float.toString((Buy_Item_Total_net*Food_Manufacturer_C_VAT)/100);

                                    EditText Item_catagory = (EditText) row.getChildAt(4);
                                    String catagory = Item_catagory.getText().toString();

                                    EditText Item_name = (EditText) row.getChildAt(5);
                                    String name = Item_name.getText().toString();

                                    if (qty > 0) {

                                        if (Gst == null) {
                                            Gst = "0";
                                        }

                                        long i1 = db.Uae_Insert_Order_WIth_Multiple_FOC_Tag_IN_Locally(codd, catagory, name, Price, Item_All_PCS_1, "0.0", Total_Sales_1, Factor,
                                                "", "", "", Total_selected_item_GST, Buy_Item_Total_net_vat, Vat);
                                        // The first insert returning 1 starts the order form and
                                        // finishes; isFinishing stops later rows from starting it
                                        // again, and those rows are still written.
                                        if (i1 == 1 && !isFinishing()) {
                                            btn_Add_To_Order_M.setVisibility(View.GONE);
                                            Intent intent = new Intent(UAE_Get_FOC_Slab_Activity.this, UAE_New_Order_Form_UAE_Activity.class);
                                            startActivity(intent);
                                            finish();
                                        }

                                    }
                                }
                            }
                        }

                        break;
                    }
                    case DialogInterface.BUTTON_NEUTRAL:
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        AlertDialog.Builder adb = new AlertDialog.Builder(this);

        LinearLayout layout2 = new LinearLayout(this);
        layout2.setOrientation(LinearLayout.VERTICAL);

        TextView title_TV = new TextView(this);
        title_TV.setText("Notification!");
        title_TV.setGravity(Gravity.CENTER);
        title_TV.setCompoundDrawablePadding(20);
        title_TV.setTextColor(Color.parseColor("#FFFFFF"));
        title_TV.setPadding(10, 10, 10, 10);
        title_TV.setBackgroundColor(Color.parseColor("#8ec63f"));
        title_TV.setTextSize(18);

        TextView Item_MRP = new TextView(this);
        Item_MRP.setTypeface(Typeface.SERIF);
        Item_MRP.setText("You Not Get Promotional FOC\nYou added Normal Order\nAre You Agree?\nOtherwise increase item CTN Qty");
        Item_MRP.setTextColor(Color.parseColor("#000000"));
        Item_MRP.setPadding(20, 20, 20, 20);
        Item_MRP.setBackgroundColor(Color.parseColor("#F5F5F5"));
        Item_MRP.setTextSize(15);

        layout2.addView(title_TV);
        layout2.addView(Item_MRP);

        adb.setView(layout2);

        adb.setPositiveButton(Html.fromHtml("<b>Yes<b>"), dialogButtonListener);
        adb.setNegativeButton(Html.fromHtml("<b>No<b>"), dialogButtonListener);
        adb.show();

    }

    /**
     * Single-path fetch: posts the item and promotion and turns the slab array into the parallel
     * lists and the single list's adapter. The progress dialog cannot be cancelled and is
     * dismissed on each outcome: adapter set, empty array, JSON error or network error.
     */
    public void Server_Result_FOC_List(final String Item_code, final String Item_name1) {
        StringRequest stringRequest;
        // Showing progress dialog before making http request
        pDialog_next = new ProgressDialog(this);
        pDialog_next.setMessage("Sending Request..1");
        pDialog_next.setIndeterminate(false);
        pDialog_next.setCancelable(false);
        pDialog_next.setCanceledOnTouchOutside(false);
        pDialog_next.show();

        // Instantiate the request queue
        RequestQueue queue = Volley.newRequestQueue(this);

        // Request a string response from the provided URL.
        stringRequest = new StringRequest(Request.Method.POST, Ulr_Get_FOC_Program_Outlet_AND_Item_Wise, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Ulr_Check_pas res ",response);
                try {
                    // The response must be a JSON array of slab objects. A missing key throws
                    // JSONException, which is logged, leaving the lists with the slabs added
                    // before it and no adapter set.
                    JSONArray jArray = new JSONArray(response);

                    // Extract data from json and store into ArrayList as class objects
                    if (jArray.length() > 0) {
                        // Each complete slab object appends to all twelve slab and item lists, so
                        // they grow together and share indices.
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject json_data = jArray.getJSONObject(i);
                            From_QTY.add(json_data.getString("From_QTY"));
                            To_QTY.add(json_data.getString("To_QTY"));
                            Given_QTY.add(json_data.getString("Given_QTY"));
                            Pro_Modifier_id_sl.add(json_data.getString("Pro_Modifier_id_sl"));
                            Free_Item_ID.add(json_data.getString("Free_Item_ID"));
                            Buy_Item_ID.add(json_data.getString("Buy_Item_ID"));

                            String P_B_Code = json_data.getString("Buy_Item_ID");
                            String P_f_Code = json_data.getString("Free_Item_ID");
                            // Unlike the multiple path, factors come from the local database by
                            // item code rather than from the response.
                            String get_Item_Factor = db.get_Item_Factor(P_B_Code);
                            String get_Item_Factor1 = db.get_Item_Factor(P_f_Code);

                            Buy_Unit_Factor.add(get_Item_Factor);
                            Given_Unit_Factor.add(get_Item_Factor1);
                            Buy_Item_Category_Name.add(json_data.getString("Buy_Item_Category_Name"));
                            Buy_Item_Name.add(json_data.getString("Buy_Item_Name"));
                            Free_Item_Name.add(json_data.getString("Free_Item_Name"));
                            Free_Item_Category_Name.add(json_data.getString("Free_Item_Category_Name"));

                        }
                        // One group entry per response, the promotion id and the item name passed
                        // in, is added before the adapter is built.
                        ITEM_ID.add(Promotion_ID);
                        ITEM_NAME.add(Item_name1);
                        ListViewAdapter = new CustomAdapter_FOC_Slab_UAE(UAE_Get_FOC_Slab_Activity.this,
                                From_QTY, To_QTY, Given_QTY, Pro_Modifier_id_sl,
                                ITEM_ID, ITEM_NAME, Buy_Unit_Factor, Given_Unit_Factor,
                                Free_Item_ID, Buy_Item_ID, Free_Item_Name, Buy_Item_Name,
                                Free_Item_Category_Name, Buy_Item_Category_Name);

                        // Set adapter to the list
                        expandableListView_s.setAdapter(ListViewAdapter);
                        pDialog_next.dismiss();

                    } else {
                        // An empty array leaves the list without an adapter; only the dialog is
                        // dismissed.
                        pDialog_next.dismiss();
                    }
                } catch (JSONException ex) {
                    Log.d("Response Data Status:", ex.getLocalizedMessage());
                    pDialog_next.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.d("login_error", error.toString());
                pDialog_next.dismiss();
            }
        })

        {
            // Volley calls getParams when it sends the request, so it reads the static
            // Promotion_ID at that time.
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("Item_Code", Item_code);
                MyData.put("Promotion_ID", Promotion_ID);
                return MyData;
            }
        };


        //Handel Retry Policy
        int socketTimeout = 35000;
        // 35-second socket timeout with at most one retry and a backoff multiplier of 1.0.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        stringRequest.setRetryPolicy(policy);
        queue.add(stringRequest);

    }


    /**
     * Multiple-path fetch. The response object carries Buy, Free and Slab arrays. Buy and free
     * items are appended to the lists and copied into local item-detail tables, and the slabs fill
     * the slab lists and the multiple list's adapter.
     */
    public void Server_Result_Multiple_FOC_List(String Item_Code, final String Item_name1) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("Item_Code", Item_Code);
        params.put("Promotion_ID", Promotion_ID);

        client.post(Ulr_Get_FOC_Program_Outlet_AND_Item_Wise, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                pDialog = new ProgressDialog(UAE_Get_FOC_Slab_Activity.this);
                pDialog.setMessage("Sending Request..2");
                pDialog.setIndeterminate(false);
                // Unlike the single path's dialog, this one can be cancelled.
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            public void onSuccess(String response) {

                Log.d("Rs  Multiple_FOC tttt",response);

                try { // Create JSONObject from Http response

                    JSONObject jObject1 = new JSONObject(response);

                    // Each key's array is read as text and parsed again into a JSONArray. A
                    // missing key or a malformed array throws JSONException, which is only logged.
                    String strType_Buy = jObject1.getString("Buy");
                    String strType_Free = jObject1.getString("Free");
                    String strType_Slab = jObject1.getString("Slab");
                    Log.d("Rs  strType_Buy ", strType_Buy + "\nstrType_Free" + strType_Free + "\nstrType_Slab" + strType_Slab);

                    JSONArray JArray_Buy = new JSONArray(strType_Buy);
                    JSONArray JArray_Free = new JSONArray(strType_Free);
                    JSONArray JArray_Slab = new JSONArray(strType_Slab);


                    for (int i = 0; i < JArray_Buy.length(); i++) {

                        JSONObject json_data_buy = JArray_Buy.getJSONObject(i);
                        Buy_Item_ID.add(json_data_buy.getString("Buy_Item_ID"));
                        Buy_Item_Category_Name.add(json_data_buy.getString("Buy_Item_Category_Name"));
                        Buy_Item_Name.add(json_data_buy.getString("Buy_Item_Name"));

                        String P_B_Code = json_data_buy.getString("Buy_Item_ID");
                        String P_B_Category = json_data_buy.getString("Buy_Item_Category_Name");
                        String P_B_Name = json_data_buy.getString("Buy_Item_Name");
                        // Price and factor come from the local database. The buy item is copied
                        // into the buy-item table only when get_Item_In_Product_Price returns 1,
                        // while each free item below is copied without such a check.
                        String P_B_Price = db.get_Item_Price(P_B_Code);
                        String P_B_Factor = db.get_Item_Factor(P_B_Code);

                        int d = db.get_Item_In_Product_Price(P_B_Code);
                        if (d == 1) {
                            //Here insert Buy Item Table
                            db.Insert_Buy_Item_detail(P_B_Code, P_B_Category, P_B_Name, P_B_Price, P_B_Factor);
                        }

                    }

                    for (int i = 0; i < JArray_Free.length(); i++) {

                        JSONObject json_data_free = JArray_Free.getJSONObject(i);
                        Free_Item_ID.add(json_data_free.getString("Free_Item_ID"));
                        Free_Item_Category_Name.add(json_data_free.getString("Free_Item_Category_Name"));
                        Free_Item_Name.add(json_data_free.getString("Free_Item_Name"));

                        String P_f_Code = json_data_free.getString("Free_Item_ID");
                        String P_f_Category = json_data_free.getString("Free_Item_Category_Name");
                        String P_f_Name = json_data_free.getString("Free_Item_Name");
                        String P_f_Price = db.get_Item_Price(P_f_Code);
                        String P_f_Factor = db.get_Item_Factor(P_f_Code);

                        db.Insert_Free_Item_detail(P_f_Code, P_f_Category, P_f_Name, P_f_Price, P_f_Factor);

                    }

                    for (int i = 0; i < JArray_Slab.length(); i++) {

                        JSONObject json_data = JArray_Slab.getJSONObject(i);
                        From_QTY.add(json_data.getString("From_QTY"));
                        To_QTY.add(json_data.getString("To_QTY"));
                        Given_QTY.add(json_data.getString("Given_QTY"));
                        Pro_Modifier_id_sl.add(json_data.getString("Pro_Modifier_id_sl"));
                        // Here the slab's buy and free factors come from the response itself.
                        Buy_Unit_Factor.add(json_data.getString("Unit_Factor"));
                        Given_Unit_Factor.add(json_data.getString("Given_Unit_Factor"));


                    }

                    Log.e("Rs M_Multiple_FOC:", "Buy_Item_ID> " + Buy_Item_ID + "< Free_Item_ID> " + Free_Item_ID + " <From_QTY> "
                            + From_QTY + " <To_QTY> " + To_QTY + " <Given_QTY> " + Given_QTY);

                    // As in the single path, one group entry per response is added before the
                    // adapter is built.
                    ITEM_ID.add(Promotion_ID);
                    ITEM_NAME.add(Item_name1);
                    ListViewAdapter_M = new CustomAdapter_Multiple_FOC_Slab_UAE(UAE_Get_FOC_Slab_Activity.this,
                            From_QTY, To_QTY, Given_QTY, Pro_Modifier_id_sl,
                            ITEM_ID, ITEM_NAME, Buy_Unit_Factor, Given_Unit_Factor,
                            Free_Item_ID, Buy_Item_ID, Free_Item_Name, Buy_Item_Name,
                            Free_Item_Category_Name, Buy_Item_Category_Name);

                    // Set adapter to the list
                    expandableListView_m.setAdapter(ListViewAdapter_M);
                    pDialog.dismiss();

                } catch (JSONException ex) {
                    Log.d("Response Data Status:", ex.getLocalizedMessage());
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
     * Builds the free table once per expand. With counter_free at 0 it loads the free items,
     * writes each item's price and factor back through Update_Free_Item_Factor_And_Price and adds
     * one row per item. Rows are read through their Buy-named getters, and ITEM_WS_Price holds the
     * unit factor that becomes the row's factor. The flag rises only when rows exist, so an empty
     * result is queried again next time.
     */
    void Get_Free_table_Value() {
        if (counter_free == 0) {
            get_Multiple_Free_Item_Details_Uae = db.Get_Free_Item_Price();
            int rowCounF = get_Multiple_Free_Item_Details_Uae.size();
            if (rowCounF > 0) {

                for (int i = 0; i < rowCounF; i++) {
                    String ITEM_CODE = get_Multiple_Free_Item_Details_Uae.get(i).getBuy_Item_Code().toString();
                    String ITEM_CATEGORY = get_Multiple_Free_Item_Details_Uae.get(i).getBuy_Item_Category().toString();
                    String ITEM_NAME = get_Multiple_Free_Item_Details_Uae.get(i).getBuy_Item_Name().toString();
                    String ITEM_MRP = get_Multiple_Free_Item_Details_Uae.get(i).getBuy_Item_Price().toString();
                    String ITEM_WS_Price = get_Multiple_Free_Item_Details_Uae.get(i).getBuy_Unit_Factor().toString();

                    db.Update_Free_Item_Factor_And_Price(ITEM_CODE,ITEM_MRP,ITEM_WS_Price);

                    tableCreate_F(ITEM_CODE, ITEM_CATEGORY, ITEM_NAME, ITEM_MRP, ITEM_WS_Price);
                }
                counter_free++;
            }
        }
    }

    /**
     * Same as the free table but for buy items, loaded with Party_PRICE_ID. The notice shows the
     * flag's value, which is 0 whenever loading happens.
     */
    void Get_Buy_table_Value() {
        if (counter == 0) {
            Toast.makeText(getApplicationContext(), "Click On counter.." + counter, Toast.LENGTH_SHORT).show();
            get_Multiple_Buy_Item_Details_Uae = db.Get_Buy_Item_Price(Party_PRICE_ID);

            int rowCount = get_Multiple_Buy_Item_Details_Uae.size();
            if (rowCount > 0) {

                for (int i = 0; i < rowCount; i++) {
                    String ITEM_CODE = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Code().toString();
                    String ITEM_CATEGORY = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Category().toString();
                    String ITEM_NAME = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Name().toString();
                    String ITEM_MRP = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Price().toString();
                    String ITEM_WS_Price = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Unit_Factor().toString();

                    db.Update_Item_Factor_And_Price(ITEM_CODE,ITEM_MRP,ITEM_WS_Price);

                    tableCreate_B(ITEM_CODE, ITEM_CATEGORY, ITEM_NAME, ITEM_MRP, ITEM_WS_Price);
                }
                counter++;
            }
        }
    }

}
