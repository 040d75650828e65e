/*
 * Shows the discount slabs of one promotion for an item, lets the user enter carton quantities for
 * the promotion's buy items, and stores the chosen rows as order lines with discount, GST and VAT
 * in the local database. onCreate reads the item and promotion from the intent extras, looks up
 * the FOC and discount types locally, and posts the promotion id to the server. The response fills
 * static slab and buy-item lists, copies buy items into a local table, and feeds an expandable
 * list. Expanding a group rebuilds the buy table from the local database, and clicking a child
 * picks a slab's carton range. The check button then sums the entered cartons against that range
 * and either stores discounted rows, offers to store them as a normal order, or shows a toast.
 * Most state lives in static fields shared by these steps, so a slab must be picked before the
 * check button can succeed.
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Screen for one promotion's slab discount. Its lists and quantities are static, so they outlive
 * an instance within the process; onCreate clears every list that the server response appends to
 * before sending the request, so entries from an earlier visit are not doubled.
 */
public class UAE_Get_Discount_Slab_Activity extends AppCompatActivity {

    /**
     * Code, Item_name1, Promotion_ID, Price, Item_category and Item_Factor1 come from the intent
     * extras. FOC_Type and Discount_type come from the local promotion table; Discount_type picks
     * how the per-carton value becomes a discount amount ("percent" or "amount"). To_QTY1 holds
     * the upper bound of the slab last clicked.
     */
    public static String Code, GetBase_Name_get, Day_Name_get, Route_ID_get, D_Id_get, GetP_Name, DealerName_get, Get_OutLet_Name, Discount_type, FOC_Type, Free_Item_name, Free_Item_Category_name, Item_name1, Price, Item_category, Item_Factor1, Promotion_ID, To_QTY1;

    /**
     * Two groups of parallel lists. From_QTY, To_QTY, Given_QTY, Pro_Modifier_id_sl,
     * Buy_Unit_Factor and Given_Unit_Factor get one entry per slab at the same index, in server
     * order, and the child-click handler indexes them by childPosition. Buy_Item_ID, Buy_Item_Name
     * and Buy_Item_Category_Name get one entry per buy item. All of them are handed to the
     * expandable list adapter.
     */
    public static ArrayList<String>
            ITEM_ID = new ArrayList<>(),
            ITEM_NAME = new ArrayList<>(),
            From_QTY = new ArrayList<>(),
            To_QTY = new ArrayList<>(),
            Given_QTY = new ArrayList<>(),
            Pro_Modifier_id_sl = new ArrayList<>(),
            Buy_Unit_Factor = new ArrayList<>(),
            Given_Unit_Factor = new ArrayList<>(),

    Free_Item_ID =new ArrayList<>(),
            Buy_Item_ID =new ArrayList<>(),
            Free_Item_Name =new ArrayList<>(),
            Free_Item_Category_Name =new ArrayList<>(),
            Buy_Item_Name =new ArrayList<>(),
            Buy_Item_Category_Name =new ArrayList<>();
    public ArrayList<String>
            Buy_Item_CTN = new ArrayList<>();

    /**
     * Rows read by add_Show_Data for a given order.
     */
    ArrayList<Order_Info_for_Local_DB2> get_Order_Details_Uae;
    /**
     * Buy-item rows for the current price id, read from the local database. They are used to build
     * table_b, and they are cleared together with the table when a group is expanded again.
     */
    public static ArrayList<Order_Info_for_Local_DB2> get_Multiple_Buy_Item_Details_Uae;
    public static ArrayList<Order_Info_for_Local_DB2> get_Multiple_Free_Item_Details_Uae;
    public static ArrayList<Order_Info_for_Local_DB> get_Multiple_Buy_Item_ID;
    public static CustomAdapter_FOC_Slab_UAE ListViewAdapter;
    public static CustomAdapter_Multiple_Discount_Slab_UAE ListViewAdapter_M;

    public static TableLayout table_b, tb_free;
    private ExpandableListView expandableListView_s1, expandableListView_m;
    public static TextView tv1, tv4, tv5, tv6, tv_buy_Item_qty, tv_Free_Item_qty, tView, tv_factor, textView_Added_Factor, tv_buy_id, tv_free_id;
    public static Button button_B, button_F, btn_Add_To_Order_S, btn_Add_To_Order_M, btn_Add_To_Order_F;
    private ProgressDialog pDialog, pDialog_next;
    public static EditText editText_buy_ctn, editText_buy_pcs, editText_free_ctn, editText_free_pcs, editText_ctn, editText_pcs, edt_quantity, edt_carton, D_Percent, D_Amount;

    /**
     * Endpoint that returns the buy items and slabs for a promotion. It is built by appending the
     * script name to the shared web base from Config.
     */
    private String Ulr_Get_FOC_Program_Outlet_AND_Item_Wise = Config.web_app + "Check_Discount_Slab_By_Icon_Click2.php";
    /**
     * Gst and Vat are the raw strings from the intent. Vat is parsed again on every check, so it
     * must hold a number. P_buy_Id and P_Free_Id are set only by set_data.
     */
    public static String P_Id, P_Quantity, P_Price, P_Discount, P_buy_Id, P_Free_Id, Gst, Vat;
    public static String Item_GST, ITEM_WS_Price, ITEM_MRP;
    public static Float fctr;
    /**
     * gst is the item GST parsed in onCreate. gst2 is overwritten for each table row with that
     * row's GST rate from the local database.
     */
    public static float gst,gst2;
    /**
     * Range and value of the selected slab. BUY_Start_ITEM_CTN and BUY_To_ITEM_CTN bound the
     * allowed carton total. GET_Free_ITEM_CTN is the slab's given value, used as a percent or as
     * an amount per carton. All three are reset to 0 whenever a group is expanded.
     */
    public static float BUY_Start_ITEM_CTN = 0, BUY_To_ITEM_CTN = 0,GET_Free_ITEM_CTN = 0,GET_Free_ITEM_CTN_final=0;
    /**
     * counter is 0 until the buy table has been built with at least one row, then 1. ii is the
     * index of the last slab.
     */
    public static int ii, counter = 0,counter_free=0;
    /**
     * CTN is the total number of cartons entered in table_b, after each row is rounded to whole
     * pieces.
     */
    public static float CTN = 0, CTN_free = 0;
    /**
     * Buy_Check_Ok is 0 after a failed check, 1 when the total falls inside the slab, and 2 when
     * the user accepts a normal order from the dialog.
     */
    public static int Buy_Check_Ok = 0, Free_Check_Ok = 0;

    /**
     * Per-slab numbers stored by set_data and read by the carton text watchers.
     */
    public static Float Buy_fctr = 0.000F, Free_fctr = 0.000F, Buy_From_QTY1 = 0.000F, Buy_To_QTY1 = 0.000F, Given_Free_QTY = 0.000F, Pro_Modifier_id_sl2 = 0.000F;
    public static ImageView imageView, label_tv;
    public static String Login_Sr_ID_order, Get_Outlet_Id, Party_PRICE_ID;

    TableLayout H_table_b, H_table_F;
    LinearLayout Buy_Layout, Free_Layout;
    Button button_check_foc,button_add_Item;
    ScrollView scrollView_b1,scrollView_f1, scrollView_b2, scrollView_f2;
    RelativeLayout productImageLayout;
    Bitmap theImage;
    SQLIteDatabase_LocalDB db;
    SharedPreferences appData;

    /******************   ZOOM     ***********************************************/
    PhotoViewAttacher mAttacher;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    // We can be in one of these 3 states
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    int mode = NONE;
    // Remember some things for zooming
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDist = 1f;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout starts with every list, table, scroll view and button hidden. The
        // multiple-slab list, both tables and the check button are then made visible before the
        // request is sent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uae_get_single_discount_slab_layout);
        expandableListView_s1 = (ExpandableListView) findViewById(R.id.simpleExpandableListView_single);
        expandableListView_m = (ExpandableListView) findViewById(R.id.simpleExpandableListView_multiple);
        expandableListView_s1.setVisibility(View.GONE);
        expandableListView_m.setVisibility(View.GONE);
        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);

        button_B = (Button) findViewById(R.id.btn_Check_Buy);
        button_F = (Button) findViewById(R.id.btn_Check_Free);

        button_B.setVisibility(View.GONE);
        button_F.setVisibility(View.GONE);

        btn_Add_To_Order_S = (Button) findViewById(R.id.btn_Add_To_Order_Single);
        btn_Add_To_Order_M = (Button) findViewById(R.id.btn_Add_To_Order_Multiple_buy);
        btn_Add_To_Order_F = (Button) findViewById(R.id.btn_Add_To_Order_Multiple_Free);

        btn_Add_To_Order_S.setVisibility(View.GONE);
        btn_Add_To_Order_F.setVisibility(View.GONE);
        btn_Add_To_Order_M.setVisibility(View.GONE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_order_uae);
        toolbar.setTitle("Lumora >Promotional Discount");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UAE_Get_Discount_Slab_Activity.this.finish();
                Intent i = new Intent(getApplicationContext(), UAE_New_Order_Form_UAE_Activity.class);
                startActivity(i);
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

        Buy_Layout=(LinearLayout) findViewById(R.id.Buy_Layout);
        Free_Layout=(LinearLayout) findViewById(R.id.Free_Layout);

        LinearLayout ll_Check_foc_button=(LinearLayout) findViewById(R.id.linearLayout4);
        ll_Check_foc_button.setVisibility(View.GONE);
        Buy_Layout.setVisibility(View.GONE);
        Free_Layout.setVisibility(View.GONE);

        table_b.setVisibility(View.GONE);
        tb_free.setVisibility(View.GONE);

        scrollView_b1.setVisibility(View.GONE);
        scrollView_f1.setVisibility(View.GONE);
        scrollView_b2.setVisibility(View.GONE);
        scrollView_f2.setVisibility(View.GONE);

        // Opens or creates the local database up front. A failure here is only logged, so later
        // queries on db would fail instead.
        try {
            db.getWritableDatabase();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The price id saved in preferences, or "" if none was saved. Get_Buy_table_Value uses it
        // to pick buy-item prices.
        Party_PRICE_ID=appData.getString("Party_PRICE_ID","");

        // The extras are used without a null check, so this screen must be started with an intent
        // carrying them.
        Bundle bd = getIntent().getExtras();
        Code = bd.getString("code");
        Item_name1 = bd.getString("name");
        Promotion_ID = bd.getString("Item_Promotion_Id");

        Price = bd.getString("price");
        Item_category = bd.getString("category");
        Item_Factor1 = bd.getString("item_factor");
        Gst = bd.getString("Gst");
        Vat = bd.getString("Vat");
        // Float.parseFloat throws if the "Gst" extra is missing or is not a number, which ends
        // onCreate here.
        gst=Float.parseFloat(Gst);

        FOC_Type = "";
        Discount_type = "";

        // Both types come from the local promotion table keyed by the promotion id. Discount_type
        // must be exactly "percent" or "amount" for a discount to be computed later.
        FOC_Type = db.GET_FOC_Type_From_Sync_T_Promotion_Table(Promotion_ID);
        Discount_type = db.GET_Discount_Type_From_Sync_T_Promotion_Table(Promotion_ID);

        Log.d("Rs Ds_Slab  FOC_Type", FOC_Type);
        Log.d("Rs Ds_Slab Promotion_ID", Promotion_ID);

        Log.d("Rs Ds_Slab Discount_type", Discount_type);

        // Adds the single header row (Item, Ctn, Factor) once per onCreate.
        header_table_b();

        // These static lists still hold entries from an earlier instance. Clearing them keeps the
        // response from appending duplicate slabs and buy items.
        ITEM_ID.clear();
        ITEM_NAME.clear();
        From_QTY.clear();
        To_QTY.clear();
        Given_QTY.clear();
        Pro_Modifier_id_sl.clear();
        Buy_Unit_Factor.clear();
        Given_Unit_Factor.clear();
        Buy_Item_ID.clear();
        Buy_Item_Name.clear();
        Buy_Item_Category_Name.clear();
        table_b.setVisibility(View.VISIBLE);
        tb_free.setVisibility(View.VISIBLE);

        scrollView_b1.setVisibility(View.VISIBLE);
        scrollView_f1.setVisibility(View.VISIBLE);

        button_B.setVisibility(View.VISIBLE);
        button_F.setVisibility(View.GONE);
        btn_Add_To_Order_S.setVisibility(View.GONE);
        btn_Add_To_Order_M.setVisibility(View.GONE);

        expandableListView_m.setVisibility(View.VISIBLE);
        // Asynchronous. The list stays empty until the server response sets its adapter.
        Server_Result_Multiple_FOC_List(Code,Item_name1);

        // Expanding a group starts a fresh selection. The slab text and range are wiped, so the
        // check button reports "Please Select Favorite Slab" until a child is clicked.
        expandableListView_m.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                tv_buy_Item_qty.setText("");
                tv_Free_Item_qty.setText("");

                BUY_Start_ITEM_CTN=0f;
                BUY_To_ITEM_CTN=0f;
                GET_Free_ITEM_CTN=0f;

                // When the table was already built, its rows and backing list are dropped and
                // counter returns to 0. Get_Buy_table_Value then rebuilds the table from the
                // database instead of skipping it.
                if (counter==1)
                {
                    get_Multiple_Buy_Item_Details_Uae.clear();
                    table_b.removeAllViews();
                    counter=0;
                }
                button_B.setVisibility(View.VISIBLE);
                Get_Buy_table_Value();
            }
        });

        // Clicking a slab row sets the carton range that the check button tests the entered total
        // against.
        expandableListView_m.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                String Pro_Modifier_id_sl2 = Pro_Modifier_id_sl.get(childPosition);
                String From_QTY1 = From_QTY.get(childPosition);
                // Index of the last slab. Only that slab gets the open-ended upper bound.
                ii = (From_QTY.size()) - 1;

                Log.e("Rs From_QTY1 B1", From_QTY1 +"\nii > "+ii );

                // The last slab has no upper limit; otherwise the next slab's start bounds this one
                if (ii==childPosition){
                    To_QTY1="100000";
                }else {To_QTY1 = From_QTY.get(childPosition + 1);}

                // The range is inclusive at both ends. For From_QTY ["5","10","20"], child 0 gives
                // To_QTY1 "10", so the range is 5 to 9. Child 2 gives 100000, so the range is 20
                // to 99999. The next entry is taken as the bound, so slabs must arrive in
                // ascending From_QTY order.
                BUY_To_ITEM_CTN=Float.parseFloat(To_QTY1)-1;

                String Given_QTY1 = Given_QTY.get(childPosition);
                Log.d("Rs Discount_type B1", Discount_type +"\nPromotion_ID > "+Promotion_ID);
                // This text being non-empty is what the check button treats as "a slab is
                // selected".
                tv_buy_Item_qty.setText("Buy Ctn : " + From_QTY1 + " <**> "+"Get "+Given_QTY1+" AED "+Discount_type+" /Ctn");

                BUY_Start_ITEM_CTN= Float.parseFloat(From_QTY1);
                GET_Free_ITEM_CTN=Float.parseFloat(Given_QTY1);
                // Returning false leaves the click to the list's default handling.
                return false;
            }
        });
    }
     /**
      * Fills the buy and free panels for one slab and stores the slab's start quantity, free
      * quantity and unit factors for the two carton watchers. For example, Buy_To_QTY "10" with
      * factor "12" makes the buy pieces field show 120.0, while the buy carton field shows
      * Buy_From_QTY. Every numeric argument is parsed with Float.parseFloat, so any of them being
      * non-numeric throws.
      */
     void set_data(String Buy_Id, String Buy_From_QTY, String Buy_To_QTY, String buy_Unit_Factor, String Free_Id, String Free_QTY, String free_Unit_Factor, String get_item_group_discount_modifier, String Buy_Item_Name, String Free_Item_Name) {
        Buy_Layout.setVisibility(View.VISIBLE);
        Free_Layout.setVisibility(View.VISIBLE);


        P_buy_Id = Buy_Id;
        P_Free_Id= Free_Id;
        tv_buy_id.setText(Buy_Id+"-"+Buy_Item_Name);
        tv_free_id.setText(Free_Id+"-"+Free_Item_Name);
        editText_buy_ctn.setText(Buy_From_QTY);
        editText_free_ctn.setText(Free_QTY);

        Buy_From_QTY1=Float.parseFloat(Buy_From_QTY);
        Buy_To_QTY1=Float.parseFloat(Buy_To_QTY);
        Pro_Modifier_id_sl2=Float.parseFloat(get_item_group_discount_modifier);
        Given_Free_QTY=Float.parseFloat(Free_QTY);

        Float Buy_From_QTY2=Float.parseFloat(Buy_To_QTY);
        Buy_fctr=Float.parseFloat(buy_Unit_Factor);
        Float buy_pcs=Buy_From_QTY2*Buy_fctr;
        Float Free_QTY2=Float.parseFloat(Free_QTY);
        Free_fctr=Float.parseFloat(free_Unit_Factor);
        Float free_pcs=Free_QTY2*Free_fctr;

        editText_buy_pcs.setText(""+buy_pcs);
        editText_free_pcs.setText(""+free_pcs);

        // The watchers are attached after the fields have been filled, so filling them here does
        // not run the watchers the first time set_data is called.
        editText_buy_ctn.addTextChangedListener(Buy_Item_QTY_Ctn);
        editText_free_ctn.addTextChangedListener(Free_Item_QTY_Ctn);

    }
    /**
     * Keeps the free fields in step with the buy carton field. The free quantity is the number of
     * whole slab starts in the buy cartons, times the slab's free quantity.
     */
    private final TextWatcher Buy_Item_QTY_Ctn = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // An empty buy carton field hides the free fields.
            if(s.length() == 0){
                editText_free_ctn.setVisibility(View.GONE);
                editText_free_pcs.setVisibility(View.GONE);

            }else {
                editText_free_ctn.setVisibility(View.VISIBLE);
                editText_free_pcs.setVisibility(View.VISIBLE);

            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty input shows 0 pieces and does no parsing.
            if (s.length()==0 ){
                editText_buy_pcs.setText("0");

            }else {
                Float detailsNumber = Float.parseFloat(editText_buy_ctn.getText().toString());
                Float Buy_From_QTY2 = detailsNumber * Buy_fctr;
                editText_buy_pcs.setText(""+Buy_From_QTY2);

                // Below the slab start, nothing is free, so the free fields are zeroed and hidden.
                if (detailsNumber < Buy_From_QTY1) {
                    editText_free_ctn.setVisibility(View.GONE);
                    editText_free_pcs.setVisibility(View.GONE);
                    editText_free_ctn.setText("0");
                    editText_free_pcs.setText("0");
                    Float detailsNumber1 = Float.parseFloat(editText_buy_ctn.getText().toString());
                    Float From_QTY1 = detailsNumber1 * Buy_fctr;
                    editText_buy_pcs.setText(""+From_QTY1);

                }else {
                    Float detailsNumber1 = Float.parseFloat(editText_buy_ctn.getText().toString());
                    // For example, a slab start of 5, a free quantity of 1 and 12 cartons entered
                    // gives 12/5 = 2.4. Flooring gives 2, so 2 free cartons are shown, and 2 times
                    // Free_fctr free pieces.
                    Float No_of_times_get= detailsNumber1 / Buy_From_QTY1;
                    No_of_times_get= (float)Math.floor(No_of_times_get);
                    Float Free_QTY1 = No_of_times_get * Given_Free_QTY;

                    editText_free_ctn.setVisibility(View.VISIBLE);
                    editText_free_pcs.setVisibility(View.VISIBLE);

                    editText_free_ctn.setText(""+Free_QTY1);

                    Float Free_Fctr_QTY=Free_QTY1*Free_fctr;
                    editText_free_pcs.setText(""+Free_Fctr_QTY);
                }
            }
        }
    };
    /**
     * Recomputes free pieces from free cartons whenever the free carton field changes.
     */
    private final TextWatcher Free_Item_QTY_Ctn = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if(s.length() == 0){
                editText_free_pcs.setText("0");
            }else {
                Float detailsNumber = Float.parseFloat(editText_free_ctn.getText().toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty input shows 0 pieces. Otherwise pieces = cartons × Free_fctr, for example 2 ×
            // 12 = 24.0.
            if (s.length()==0 ){
                editText_free_pcs.setText("0");

            }else {
                Float detailsNumber1 = Float.parseFloat(editText_free_ctn.getText().toString());
                Float QTY = detailsNumber1 * Free_fctr;
                editText_free_pcs.setText("" + QTY);
            }
        }
    };

    /**
     * Loads the stored FOC rows for the given order from the local database. When there are none,
     * it shows a "No Selected Item" toast.
     */
    public void add_Show_Data(String Cus_Order)
    {
        get_Order_Details_Uae = db.add_Show_Data_FOC(Cus_Order);
        int count = get_Order_Details_Uae.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                 String Buy_Item_Code_foc_get = get_Order_Details_Uae.get(i).getBuy_Item_Code().toString();
                 String Buy_P_Qty_foc_get = get_Order_Details_Uae.get(i).getBuy_P_Qty().toString();
                 String Free_P_ID_foc_get = get_Order_Details_Uae.get(i).getFree_P_ID().toString();
                 String Free_P_Qty_foc_get= get_Order_Details_Uae.get(i).getFree_P_Qty().toString();
                 String Buy_Unit_Factor_foc_get= get_Order_Details_Uae.get(i).getBuy_Unit_Factor().toString();
                 String Free_Unit_Facto_foc_get= get_Order_Details_Uae.get(i).getFree_Unit_Facto().toString();
            }
        } else {
            Toast.makeText(getApplicationContext(), "No Selected Item" , Toast.LENGTH_LONG).show();
        }
    }

   /**
    * Builds the fixed header of the buy table. Its column weights of 0.30, 0.12 and 0.12 match the
    * first three visible columns that tableCreate_B builds, so headers line up with data.
    */
   private void header_table_b(){
        H_table_b= (TableLayout) findViewById(R.id.header_table_b);

        TableRow tr_head_b = new TableRow(this);
        TextView txtCode_b = new TextView(this);
        txtCode_b.setTextColor(Color.BLACK);
        txtCode_b.setGravity(Gravity.CENTER);
        TableRow.LayoutParams param1b = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        txtCode_b.setLayoutParams(param1b);
        // The weight is set on the params object after it is attached. The view keeps that same
        // object, so the weight still applies at layout time.
        param1b.weight = 0.30f;

        TextView txtQty_b = new TextView(this);
        txtQty_b.setTextColor(Color.BLACK);
        txtQty_b.setGravity(Gravity.CENTER);
        TableRow.LayoutParams param4b = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        txtQty_b.setLayoutParams(param4b);
        param4b.weight = 0.12f;

        TextView txtQty_ctn = new TextView(this);
        txtQty_ctn.setTextColor(Color.BLACK);
        txtQty_ctn.setGravity(Gravity.CENTER);
        TableRow.LayoutParams param5b = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        txtQty_ctn.setLayoutParams(param5b);
        param5b.weight = 0.12f;

        txtCode_b.setBackgroundResource(R.drawable.row_border);
        txtQty_b.setBackgroundResource(R.drawable.row_border);
        txtQty_ctn.setBackgroundResource(R.drawable.row_border);

        txtCode_b.setText("Item");
        txtQty_b.setText("Ctn");
        txtQty_ctn.setText("Factor");

        tr_head_b.addView(txtCode_b);
        tr_head_b.addView(txtQty_b);
        tr_head_b.addView(txtQty_ctn);
        H_table_b.addView(tr_head_b);


    }
   /**
    * True when Double.parseDouble accepts the string; a NumberFormatException means false. A null
    * string would throw NullPointerException, so callers check for null and empty first.
    */
   private boolean isNumber(String Str){
        boolean rs = false;
        try{
            Double.parseDouble(Str);
            rs = true;
        }catch(NumberFormatException ex){
        }
        return rs;
    }
   /**
    * Appends one buy-item row to table_b. The check button and the dialog read the row's children
    * by position: 0 is the code-name label, 1 the editable cartons, 2 the disabled factor, 3 the
    * hidden price, 4 the hidden category, 5 the hidden name and 6 the hidden bare code. The order
    * of addView calls must keep these indices.
    */
   private void tableCreate_B(String Code,String Category,String Name,String Price,String Factor) {
        TableRow tr_b1 = new TableRow(this);
        TextView txtCode_b1 = new TextView(this);
        txtCode_b1.setTextColor(Color.BLACK);
        txtCode_b1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams param1b1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        txtCode_b1.setLayoutParams(param1b1);
        param1b1.weight = 0.30f;

        EditText txtQty_b1 = new EditText(this);
        txtQty_b1.setTextColor(Color.BLACK);
        txtQty_b1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams param4b1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        txtQty_b1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        txtQty_b1.setLayoutParams(param4b1);
        param4b1.weight = 0.12f;

        EditText txtQty_ctn1 = new EditText(this);
        txtQty_ctn1.setTextColor(Color.BLACK);
        txtQty_ctn1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams param5b1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        txtQty_ctn1.setEnabled(false);
        txtQty_ctn1.setLayoutParams(param5b1);
        param5b1.weight = 0.12f;

        EditText Price1 = new EditText(this);
        Price1.setTextColor(Color.BLACK);
        Price1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams param6b1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        Price1.setVisibility(View.GONE);
        Price1.setLayoutParams(param6b1);
        param6b1.weight = 0.12f;

        EditText Category1 = new EditText(this);
        Category1.setTextColor(Color.BLACK);
        Category1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams param7b1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        Category1.setVisibility(View.GONE);
        Category1.setLayoutParams(param7b1);
        param7b1.weight = 0.12f;

        EditText Name1 = new EditText(this);
        Name1.setTextColor(Color.BLACK);
        Name1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams param8b1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        Name1.setVisibility(View.GONE);
        Name1.setLayoutParams(param8b1);
        param8b1.weight = 0.12f;

        TextView Code_final1 = new TextView(this);
        Code_final1.setTextColor(Color.BLACK);
        Code_final1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams param9b1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        Code_final1.setVisibility(View.GONE);
        Code_final1.setLayoutParams(param9b1);
        param9b1.weight = 0.12f;


        txtCode_b1.setBackgroundResource(R.drawable.row_border);
        txtQty_b1.setBackgroundResource(R.drawable.row_border);
        txtQty_ctn1.setBackgroundResource(R.drawable.row_border);

        txtCode_b1.setText(Code+"-"+Name);
        // Every row starts at 0 cartons, and rows left at 0 are skipped when storing.
        txtQty_b1.setText("0");
        txtQty_ctn1.setText(""+Factor);
        Price1.setText(""+Price);
        Category1.setText(""+Category);
        Name1.setText(""+Name);
        Code_final1.setText(""+Code);

        tr_b1.addView(txtCode_b1);
        tr_b1.addView(txtQty_b1);
        tr_b1.addView(txtQty_ctn1);
        tr_b1.addView(Price1);
        tr_b1.addView(Category1);
        tr_b1.addView(Name1);
        tr_b1.addView(Code_final1);

        table_b.addView(tr_b1);

       // Each new row sets this listener again, replacing the previous one. The handler walks
       // every row of table_b, so the last one set covers the whole table.
       button_B.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The total is rebuilt from scratch on each press, so repeated presses do not add
               // up.
               CTN = 0;
               // Throws if the Vat extra was missing or non-numeric.
               float VAT = Float.parseFloat(Vat);

               for (int i = 0; i < table_b.getChildCount(); i++) {
                   View nextChild = table_b.getChildAt(i);
                   if (nextChild instanceof TableRow) {
                       TableRow dataRow = (TableRow) nextChild;
                       EditText txtQTY_b = ((EditText) dataRow.getChildAt(1));

                       String QTY_B2 = txtQTY_b.getText().toString();
                       float QTY_b = 0;
                       // A blank or non-numeric carton entry counts as 0 rather than failing the
                       // whole check.
                       if(QTY_B2 != null && !QTY_B2.isEmpty() && isNumber(QTY_B2)){
                           QTY_b = Float.parseFloat(QTY_B2);
                       }else{
                           QTY_b = 0;
                       }

                       EditText txtQTY_ctn = ((EditText) dataRow.getChildAt(2));
                       String QTY_ctn2 = txtQTY_ctn.getText().toString();
                       Float item_factor=Float.parseFloat(QTY_ctn2);

                       // Cartons are rounded to whole pieces. For example, 1.04 cartons with
                       // factor 12 gives 12.48 pieces, rounded to 12, which is 1.0 carton. 2.5
                       // with factor 12 stays 2.5. A factor of "0" would make this division yield
                       // NaN or infinity.
                       Float F_QTY_ctn = Float.valueOf(Math.round(QTY_b * item_factor));
                       F_QTY_ctn=F_QTY_ctn/item_factor;

                       CTN = CTN + F_QTY_ctn;
                   }
               }
                // No slab has been clicked since the last expand, so no range is known yet.
                if (tv_buy_Item_qty.getText().toString().equals("")){
                    Buy_Check_Ok = 0;
                    Toast toast = Toast.makeText(getApplicationContext(), "Please Select Favorite Slab....", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }else if (CTN >= BUY_Start_ITEM_CTN && CTN <= BUY_To_ITEM_CTN) {
                    tv_buy_Item_qty.setText("Buy Ctn : "+CTN+" <> Get "+GET_Free_ITEM_CTN+" " + Discount_type + " /Ctn");
                    Buy_Check_Ok = 1;
                    // Hiding the button after success keeps the same rows from being stored twice.
                    button_B.setVisibility(View.GONE);

                    if (Buy_Check_Ok == 1) {
                        for (int i = 0; i < table_b.getChildCount(); i++) {
                            View nextChild = table_b.getChildAt(i);
                            if (nextChild instanceof TableRow) {
                                TableRow dataRow = (TableRow) nextChild;
                                EditText txtQTY_b = ((EditText) dataRow.getChildAt(1));
                                String QTY_B2 = txtQTY_b.getText().toString();
                                float QTY_b = 0;
                                if(QTY_B2 != null && !QTY_B2.isEmpty() && isNumber(QTY_B2)){
                                    QTY_b = Float.parseFloat(QTY_B2);
                                }else{
                                    QTY_b = 0;
                                }

                                EditText txtQTY_ctn = ((EditText) dataRow.getChildAt(2));
                                String QTY_ctn2 = txtQTY_ctn.getText().toString();
                                Float item_factor=Float.parseFloat(QTY_ctn2);

                                // Child 3 holds the hidden price, not a code.
                                EditText txtcode = ((EditText) dataRow.getChildAt(3));
                                String QTY_Price2 = txtcode.getText().toString();
                                float Price = Float.parseFloat(QTY_Price2);

                                Float F_QTY_ctn = Float.valueOf(Math.round(QTY_b * item_factor));
                                F_QTY_ctn=F_QTY_ctn/item_factor;

                                Float F_QTY_pcs = F_QTY_ctn*item_factor;
                                Float F_QTY_Total_Price =(F_QTY_ctn)*Price ;

                                String s1 = ""+F_QTY_Total_Price;
                                String s2 = ""+F_QTY_pcs;

                                //get Discount value
                                Float L_percent_f=0f;
                                Float Amt_f=0f;

                                // Discount per row. With 3 cartons at price 50, the total is 150.
                                // A "percent" value of 10 gives 10 × 150 / 100 = 15. An "amount"
                                // value of 2 gives 2 × 3 = 6, based on the entered cartons, not
                                // the rounded ones. Any other type leaves both at 0.
                                if (Discount_type.equals("percent"))
                                {
                                    L_percent_f=GET_Free_ITEM_CTN;
                                    Amt_f=GET_Free_ITEM_CTN*F_QTY_Total_Price/100;
                                }else if(Discount_type.equals("amount"))
                                {
                                    L_percent_f=GET_Free_ITEM_CTN;
                                    Amt_f=GET_Free_ITEM_CTN*QTY_b;
                                }
                                String Amt_Final = ""+Amt_f;
                                String L_percent = ""+L_percent_f;

                                TextView Category = ((TextView) dataRow.getChildAt(4));
                                String Category2 = Category.getText().toString();
                                TextView Name = ((TextView) dataRow.getChildAt(5));
                                String Name2 = Name.getText().toString();
                                TextView Code_final1 = ((TextView) dataRow.getChildAt(6));
                                String Code_final = Code_final1.getText().toString();

                                ///Gst Percentage
                                if (Gst == null) {
                                    Gst = "0";
                                }
                                // GST rate for this row's item code. Float.parseFloat throws if
                                // the lookup returns null or non-numeric text.
                                String Gst_Percent = db.get_Selected_Item_GST(Code_final);
                                gst2=Float.parseFloat(Gst_Percent);

                                Float gst_Amt= gst2*F_QTY_Total_Price/100;

                                // VAT is charged on the discounted total plus GST. For example, a
                                // total of 150, a discount of 15 and 5% GST (7.5) at 5% VAT gives
                                // (135 + 7.5) × 5 / 100 = 7.125.
                                Float VAT_Amount = ((F_QTY_Total_Price-Amt_f)+gst_Amt) * VAT / 100;
                                String VAT_Amount2 = Float.toString(VAT_Amount);

                                // Rows left at zero are not stored; the activity moves on to the
                                // order form once, after the first row whose insert returns 1, and
                                // later rows are still stored.
                                if (QTY_b != 0) {
                                    // Arguments in order: code, category, name, unit price,
                                    // pieces, "0.0", total price, factor, promotion id, discount
                                    // amount, slab value, GST rate, VAT amount and VAT rate.
                                    int rs = db.Uae_Insert_Order_WIth_Multiple_FOC_Tag_IN_Locally(Code_final, Category2, Name2, QTY_Price2, s2, "0.0", s1, QTY_ctn2, Promotion_ID, Amt_Final, L_percent, Gst_Percent, VAT_Amount2, Vat);
                                    if (rs == 1 && !isFinishing()) {
                                        btn_Add_To_Order_M.setVisibility(View.GONE);
                                        Intent intent = new Intent(UAE_Get_Discount_Slab_Activity.this, UAE_New_Order_Form_UAE_Activity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Properly Check And Add Buy Item Qty..", Toast.LENGTH_LONG).show();
                    }
                }else if (CTN > 0 && CTN < BUY_Start_ITEM_CTN) {
                    show_Check_Promo_Dis_Dialog();
                }else if (CTN > 0 && CTN > BUY_To_ITEM_CTN) {
                    Buy_Check_Ok = 0;
                    Toast toast = Toast.makeText(getApplicationContext(), "Please Select Next Slab.... \n"+"This Slab Limit CTN QTY:"+BUY_To_ITEM_CTN, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }else {
                    Buy_Check_Ok = 0;
                    Toast toast = Toast.makeText(getApplicationContext(), "You Select Slab = >"+BUY_Start_ITEM_CTN+"\nYou ADD Qty= "+CTN, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
       });
    }
     /**
      * Asks whether to store the entered rows as a normal order. "Yes" stores each non-zero row
      * the way the in-range path does, but with an empty promotion id and empty discount fields,
      * and with VAT on the full total. "No" closes the dialog and leaves the table and quantities
      * unchanged.
      */
     public void show_Check_Promo_Dis_Dialog() {
       DialogInterface.OnClickListener myOnClickListener1 = new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {
               switch (which) {
                   case DialogInterface.BUTTON_POSITIVE:
                       // Marks the check as accepted without promotion before the rows are walked.
                       Buy_Check_Ok = 2;
                       float VAT = Float.parseFloat(Vat);
                       if (Buy_Check_Ok == 2) {
                           for (int i = 0; i < table_b.getChildCount(); i++) {
                               View nextChild = table_b.getChildAt(i);
                               if (nextChild instanceof TableRow) {
                                   TableRow dataRow = (TableRow) nextChild;
                                   EditText txtQTY_b = ((EditText) dataRow.getChildAt(1));
                                   String QTY_B2 = txtQTY_b.getText().toString();
                                   float QTY_b = 0;
                                   if(QTY_B2 != null && !QTY_B2.isEmpty() && isNumber(QTY_B2)){
                                       QTY_b = Float.parseFloat(QTY_B2);
                                   }else{
                                       QTY_b = 0;
                                   }
                                   EditText txtQTY_ctn = ((EditText) dataRow.getChildAt(2));
                                   String QTY_ctn2 = txtQTY_ctn.getText().toString();
                                   Float item_factor=Float.parseFloat(QTY_ctn2);

                                   EditText txtcode = ((EditText) dataRow.getChildAt(3));
                                   String QTY_Price2 = txtcode.getText().toString();
                                   float Price = Float.parseFloat(QTY_Price2);

                                   // Same rounding to whole pieces as the check button, so
                                   // quantities match between both paths.
                                   Float F_QTY_ctn = Float.valueOf(Math.round(QTY_b * item_factor));
                                   F_QTY_ctn=F_QTY_ctn/item_factor;
                                   Float F_QTY_pcs = F_QTY_ctn*item_factor;
                                   Float F_QTY_Total_Price =(F_QTY_ctn)*Price ;
                                   String s1 = ""+F_QTY_Total_Price;
                                   String s2 = ""+F_QTY_pcs;

                                   TextView Code_final1 = ((TextView) dataRow.getChildAt(6));
                                   String Code_final = Code_final1.getText().toString();

                                   ///Gst Percentage
                                    String Gst_Percent = db.get_Selected_Item_GST(Code_final);
                                    gst2=Float.parseFloat(Gst_Percent);
                                    Float gst_Amt= gst2*F_QTY_Total_Price/100;

                                   // With no discount, VAT is on total plus GST. For example, 150
                                   // plus 7.5 at 5% gives 7.875.
                                   Float VAT_Amount = ((F_QTY_Total_Price-0)+gst_Amt) * VAT / 100;
                                   String VAT_Amount2 = Float.toString(VAT_Amount);

                                   if (Gst == null) {
                                       Gst = "0";
                                   }

                                   TextView Category = ((TextView) dataRow.getChildAt(4));
                                   String Category2 = Category.getText().toString();
                                   TextView Name = ((TextView) dataRow.getChildAt(5));
                                   String Name2 = Name.getText().toString();

                                   if (QTY_b != 0) {
                                       // Same positional arguments as the discounted insert. The
                                       // promotion id, discount amount and slab value are passed
                                       // as empty strings.
                                       int rs = db.Uae_Insert_Order_WIth_Multiple_FOC_Tag_IN_Locally(Code_final, Category2, Name2, QTY_Price2, s2, "0.0", s1, QTY_ctn2, "", "", "", Gst_Percent, VAT_Amount2, Vat);
                                       // The first successful insert opens the order form and
                                       // finishes this screen. The loop still stores the remaining
                                       // rows.
                                       if (rs == 1 && !isFinishing()) {
                                           btn_Add_To_Order_M.setVisibility(View.GONE);
                                           Intent intent = new Intent(UAE_Get_Discount_Slab_Activity.this, UAE_New_Order_Form_UAE_Activity.class);
                                           startActivity(intent);
                                           finish();
                                       }
                                   }
                               }
                           }
                       }  else {
                           Toast.makeText(getApplicationContext(), "Please Properly Check And Add Buy Item Qty..", Toast.LENGTH_LONG).show();
                       }
                       break;
                   case DialogInterface.BUTTON_NEGATIVE:
                       break;
               }
           }
       };
         // The dialog uses a custom view, a coloured title bar and a message, in place of the
         // builder's own title. Both buttons share one listener that switches on which button was
         // pressed.
         AlertDialog.Builder builder = new AlertDialog.Builder(this);

       LinearLayout linearLayout = new LinearLayout(UAE_Get_Discount_Slab_Activity.this);
       linearLayout.setOrientation(LinearLayout.VERTICAL);

       final TextView titleView = new TextView(UAE_Get_Discount_Slab_Activity.this);
       titleView.setText("Notification!");
       titleView.setGravity(Gravity.CENTER);
       titleView.setCompoundDrawablePadding(20);
       titleView.setTextColor(Color.parseColor("#FFFFFF"));
       titleView.setPadding(10, 10, 10, 10);
       titleView.setBackgroundColor(Color.parseColor("#8ec63f"));// Set new color
       titleView.setTextSize(18);

       final TextView textView_P1 = new TextView(UAE_Get_Discount_Slab_Activity.this);
       textView_P1.setTypeface(Typeface.SERIF);
       textView_P1.setText("You Not Get Promotional Discount\nYou added Normal Order\nAre You Agree?\nOtherwise increase item CTN Qty");
       textView_P1.setTextColor(Color.parseColor("#000000"));
       textView_P1.setPadding(20, 20, 20, 20);
       textView_P1.setBackgroundColor(Color.parseColor("#F5F5F5"));
       textView_P1.setTextSize(15);

       linearLayout.addView(titleView); // Add a TextView here for the "Title" label
       linearLayout.addView(textView_P1); // Add your message TextView here

       builder.setView(linearLayout); // Set the LinearLayout as the view of the dialog
       builder.setPositiveButton(Html.fromHtml("<b>Yes<b>"), myOnClickListener1);
       builder.setNegativeButton(Html.fromHtml("<b>No<b>"), myOnClickListener1);
       builder.show();
    }
    //   Server Result And call Expandanble with custom adapter
    public void Server_Result_Multiple_FOC_List(final String code,final String Item_name1) {

        // The dialog can be cancelled by the user. It is dismissed on success, on a JSON error and
        // on a network error.
        pDialog = new ProgressDialog(UAE_Get_Discount_Slab_Activity.this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        // A new request queue is created on each call.
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest StrRes = new StringRequest(Request.Method.POST, Ulr_Get_FOC_Program_Outlet_AND_Item_Wise,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs Get_Dis_Program res ", response);

                        try {
                            JSONObject jsonobj = new JSONObject(response);
                            // The response must be a JSON object with "Buy" and "Slab" entries.
                            // getString returns an array's JSON text, which is then parsed again
                            // as JSONArray. A missing key throws JSONException and skips building
                            // the list.
                            String strType_Buy = jsonobj.getString("Buy");
                            String strType_Slab = jsonobj.getString("Slab");
                            Log.d("Rs  strType_Buy ", strType_Buy +"\nstrType_Slab"+strType_Slab);

                            JSONArray jArray_Buy = new JSONArray(strType_Buy);
                            JSONArray jArray_Slab = new JSONArray(strType_Slab);

                            for (int i = 0; i < jArray_Buy.length(); i++) {
                                JSONObject json_data = jArray_Buy.getJSONObject(i);
                                Buy_Item_ID.add(json_data.getString("Buy_Item_ID"));
                                Buy_Item_Category_Name.add(json_data.getString("Buy_Item_Category_Name"));
                                Buy_Item_Name.add(json_data.getString("Buy_Item_Name"));
                                String   P_Buy_Id = json_data.getString("Buy_Item_ID");
                                String   P_Cat1 = json_data.getString("Buy_Item_Category_Name");
                                String   P_Code1 = json_data.getString("Buy_Item_Name");
                                // Price and factor come from the local database, not the server.
                                // The buy item is copied into the local buy table only when
                                // get_Item_In_Product_Price returns 1. Get_Buy_table_Value later
                                // reads the table from there.
                                String s1=db.get_Item_Price(P_Buy_Id);
                                String f1=db.get_Item_Factor(P_Buy_Id);

                                int  Product_In_Product_Price= db.get_Item_In_Product_Price(P_Buy_Id);
                                if (Product_In_Product_Price==1) {
                                    db.Insert_Buy_Item_detail(P_Buy_Id,P_Cat1,P_Code1,s1,f1);
                                }
                            }
                            // Slabs are appended in server order. The child-click handler takes
                            // entry i+1's From_QTY as slab i's bound, so the server order decides
                            // the ranges.
                            for (int i = 0; i < jArray_Slab.length(); i++) {
                                JSONObject json_data = jArray_Slab.getJSONObject(i);
                                From_QTY.add(json_data.getString("From_QTY"));
                                To_QTY.add(json_data.getString("To_QTY"));
                                Given_QTY.add(json_data.getString("Given_QTY"));
                                Pro_Modifier_id_sl.add(json_data.getString("Pro_Modifier_id_sl"));
                                Buy_Unit_Factor.add(json_data.getString("Unit_Factor"));
                                Given_Unit_Factor.add(json_data.getString("Given_Unit_Factor"));
                            }

                            Log.e("Rs M_Multiple_FOC:", "Buy_Item_ID> " + Buy_Item_ID + "< Free_Item_ID> " + Free_Item_ID + " <From_QTY> " + From_QTY + " <To_QTY> " + To_QTY + " <Given_QTY> " + Given_QTY);
                            // One group per promotion: the group list has a single entry of
                            // promotion id and item name, and the slabs are its children.
                            ITEM_ID.add(Promotion_ID);
                            ITEM_NAME.add(Item_name1);

                            ListViewAdapter_M = new CustomAdapter_Multiple_Discount_Slab_UAE(UAE_Get_Discount_Slab_Activity.this, From_QTY, To_QTY, Given_QTY, Pro_Modifier_id_sl, ITEM_ID, ITEM_NAME, Buy_Unit_Factor, Given_Unit_Factor, Free_Item_ID, Buy_Item_ID, Free_Item_Name, Buy_Item_Name, Free_Item_Category_Name, Buy_Item_Category_Name);
                            expandableListView_m.setAdapter(ListViewAdapter_M);

                            pDialog.dismiss();

                        } catch (JSONException ex1) {
                            Log.d("Response Data Status:", ex1.getLocalizedMessage());
                            pDialog.dismiss();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                pDialog.dismiss();
            }
        }) {
            // The only POST parameter is the promotion id.
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> hashMapParams = new HashMap<String, String>();
                hashMapParams.put("Promotion_ID", Promotion_ID);
                return hashMapParams;
            }

        };

        // Each attempt waits up to 35 seconds, using Volley's default retry count and backoff.
        StrRes.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(StrRes);

    }

    /**
     * Builds the buy table only when counter is 0. It reads the buy items priced for
     * Party_PRICE_ID, writes each item's price and factor back to the local database, and adds one
     * row per item. counter becomes 1 only if at least one row was found, so an empty result is
     * queried again on the next expand.
     */
    void Get_Buy_table_Value() {
        if (counter == 0) {
            // The toast shows the counter value, which is always 0 in this branch.
            Toast.makeText(getApplicationContext(), "Click On counter.." + counter, Toast.LENGTH_LONG).show();
            get_Multiple_Buy_Item_Details_Uae = db.Get_Buy_Item_Price(Party_PRICE_ID);
            int count = get_Multiple_Buy_Item_Details_Uae.size();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    String Code = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Code().toString();
                    String Category = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Category().toString();
                    String Name = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Name().toString();
                    String Price = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Price().toString();
                    String Factor = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Unit_Factor().toString();
                    // Stored before the row is built, so the local item data matches the price and
                    // factor shown in the table.
                    db.Update_Item_Factor_And_Price(Code, Price, Factor);
                    tableCreate_B(Code, Category, Name, Price, Factor);
                }
                counter++;
            }
        }
    }

}
