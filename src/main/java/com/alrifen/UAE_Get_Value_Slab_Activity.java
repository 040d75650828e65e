/*
 * Lets the user order against a value-slab promotion for one item. onCreate reads the item and
 * promotion from the launching intent and the local database, then posts the promotion id to the
 * server. The response's "Buy" items are stored locally, and its "Slab" rows fill an expandable
 * list. Expanding the group builds an editable table of buy items from that local data, and
 * tapping a slab child fixes the slab's AED range and its discount value. The check button totals
 * the table's row values: a total inside the range inserts each row with its share of the discount
 * into the local order table and returns to the order form, while a total below it offers a plain
 * order through a dialog. Most state lives in public static fields shared by these callbacks, so
 * the response must arrive before the group can be expanded, and a slab must be tapped after
 * expanding before a check can pass.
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
import com.android.volley.RetryPolicy;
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

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * Public static fields carry values between the listeners and across instances in the same
 * process; onCreate clears only the buy and slab lists before refilling them, so the other static
 * values keep what an earlier screen left until they are reassigned.
 */
public class UAE_Get_Value_Slab_Activity extends AppCompatActivity{
    public static TextView tv1,tv4,tv5,tv6;

    public static String Code,ProductName,Price,Item_category,Party_PRICE_ID, Day_Name_get, Get_OutLet_Name,
            GetBase_Name_get, GetP_Name, Get_Outlet_Id, DealerName_get, D_Id_get,Login_Sr_ID_order, Route_ID_get;
    private ProgressDialog pDialog_next;

    private ProgressDialog pDialog;
    /**
     * table_b holds one row per buy item, and the check handlers read its children by position.
     */
    public static TableLayout table_b,tb_free;
    TableLayout H_table_b,H_table_F;
    public static Button button_B,button_F,btn_Add_To_Order_S,btn_Add_To_Order_M,btn_Add_To_Order_F;
    Button button_check_foc,button_add_Item;
    ScrollView scrollView_b1,scrollView_f1,scrollView_b2,scrollView_f2;
    RelativeLayout productImageLayout;

    SharedPreferences appData;

    public static String  ITEM_MRP,ITEM_WS_Price;
    public static String Item_GST;

    /**
     * counter is 0 until Get_Buy_table_Value has added rows to table_b and 1 afterwards; ii holds
     * the index of the last slab in From_QTY.
     */
    public static int  counter = 0, counter_free = 0, ii;
    public static EditText editText_pcs, editText_ctn,edt_quantity,edt_carton;
    public static EditText D_Amount, D_Percent;
    public static EditText editText_buy_ctn,editText_buy_pcs,editText_free_ctn,editText_free_pcs;
    private ExpandableListView expandableListView_s1,expandableListView_m;
    public static CustomAdapter_FOC_Slab_UAE ListViewAdapter;
    public static CustomAdapter_Multiple_Value_Slab_UAE ListViewAdapter_M;

    /**
     * ITEM_ID and ITEM_NAME each receive one entry per response, the promotion id and the item
     * name, which label the single group handed to the list adapter.
     */
    public static ArrayList<String> ITEM_ID = new ArrayList<>();
    public static ArrayList<String> ITEM_NAME = new ArrayList<>();
    /**
     * From_QTY through Given_Unit_Factor are appended together for each Slab entry, so one index
     * names the same slab in all six lists, and the child click reads them by that index.
     */
    public static ArrayList<String> From_QTY = new ArrayList<>();
    public static ArrayList<String> To_QTY = new ArrayList<>();
    public static ArrayList<String> Given_QTY = new ArrayList<>();
    public static ArrayList<String> Pro_Modifier_id_sl = new ArrayList<>();
    public static ArrayList<String> Buy_Unit_Factor = new ArrayList<>();
    public static ArrayList<String> Given_Unit_Factor = new ArrayList<>();
    public static ArrayList<String> Free_Item_ID = new ArrayList<>();
    /**
     * Buy_Item_ID, Buy_Item_Name and Buy_Item_Category_Name are appended together for each Buy
     * entry of the response, so one index names one buy item.
     */
    public static ArrayList<String> Buy_Item_ID = new ArrayList<>();
    public static ArrayList<String> Free_Item_Name = new ArrayList<>();
    public static ArrayList<String> Free_Item_Category_Name = new ArrayList<>();
    public static ArrayList<String> Buy_Item_Name = new ArrayList<>();
    public static ArrayList<String> Buy_Item_Category_Name = new ArrayList<>();
    public static String P_Id, Promotion_ID, FOC_Type, Discount_type,Item_name1, P_Price, To_QTY1,
            Item_Factor1,Vat, P_Discount, P_Quantity,
            Free_Item_name, Free_Item_Category_name, P_buy_Id, P_Free_Id;
    public static String Gst;



    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;

    /**
     * Despite the CTN names these hold AED amounts of the chosen slab: BUY_Start_ITEM_CTN is the
     * slab's From value, BUY_To_ITEM_CTN is one less than the next slab's From, and
     * GET_Free_ITEM_CTN is the Given value, used as a percent rate or as a fixed amount.
     */
    public static float BUY_Start_ITEM_CTN =0, BUY_To_ITEM_CTN =0 ,GET_Free_ITEM_CTN =0 ,GET_Free_ITEM_CTN_final =0;
    /**
     * CTN and Added_Item_Price are running totals rebuilt on each check click: the total of
     * rounded cartons and the total row value of the buy table.
     */
    public static float gst, CTN =0, Added_Item_Price= 0,gst2,CTN_free =0;
    /**
     * Buy_Check_Ok is 1 after a slab check passes, 2 while the plain-order dialog inserts rows,
     * and 0 after any failed check.
     */
    public static int Buy_Check_Ok=0,Free_Check_Ok=0;
    /**
     * Factors and quantities of the buy/free pairing shown by set_data; both carton text watchers
     * read them on every edit.
     */
    public static Float fctr,Buy_fctr=0f,Free_fctr =0f,Buy_From_QTY1 = 0f,Buy_To_QTY1 = 0f, Given_Free_QTY =0f, Pro_Modifier_id_sl2 = 0f ;

    public static TextView textView_Added_Factor;
    public static TextView tView, tv_factor;
    public static ImageView imageView, label_tv;
    Bitmap theImage;

    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    PhotoViewAttacher mAttacher;
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDist = 1f;
    int mode = NONE;

    /**
     * Endpoint that is posted the promotion id and answers with the Buy and Slab arrays.
     */
    private String Ulr_Get_FOC_Program_Outlet_AND_Item_Wise = Config.web_app+"Check_Discount_Slab_By_Icon_Click2.php";
    public static TextView tv_buy_Item_qty,tv_Free_Item_qty,tv_buy_id,tv_free_id;
    LinearLayout Buy_Layout,Free_Layout;

    /**
     * get_Multiple_Buy_Item_Details_Uae holds the database rows behind the buy table;
     * onGroupExpand clears it before the table is rebuilt.
     */
    ArrayList<Order_Info_for_Local_DB2> get_Order_Details_Uae;
    public static ArrayList<Order_Info_for_Local_DB2> get_Multiple_Buy_Item_Details_Uae;
    public static ArrayList<Order_Info_for_Local_DB2> get_Multiple_Free_Item_Details_Uae;

    public static ArrayList<Order_Info_for_Local_DB> get_Multiple_Buy_Item_ID;


    SQLIteDatabase_LocalDB db;
    /**
     * The order of setup matters. Views are found and hidden first, then the extras and promotion
     * types are read, then the static lists are cleared, and only then is the request sent,
     * because the response appends to those lists and the expand and child listeners read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uae_get_single_discount_slab_layout);
        expandableListView_s1 = (ExpandableListView) findViewById(R.id.simpleExpandableListView_single);
        expandableListView_m = (ExpandableListView) findViewById(R.id.simpleExpandableListView_multiple);
        expandableListView_s1.setVisibility(View.GONE);
        expandableListView_m.setVisibility(View.GONE);
        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        button_B = (Button)findViewById(R.id.btn_Check_Buy);
        button_F = (Button)findViewById(R.id.btn_Check_Free);
        button_B.setVisibility(View.GONE);
        button_F.setVisibility(View.GONE);
        btn_Add_To_Order_S = (Button)findViewById(R.id.btn_Add_To_Order_Single);
        btn_Add_To_Order_M = (Button)findViewById(R.id.btn_Add_To_Order_Multiple_buy);
        btn_Add_To_Order_F = (Button)findViewById(R.id.btn_Add_To_Order_Multiple_Free);
        btn_Add_To_Order_S.setVisibility(View.GONE);
        btn_Add_To_Order_F.setVisibility(View.GONE);
        btn_Add_To_Order_M.setVisibility(View.GONE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_order_uae);
        toolbar.setTitle("Northwind >Promotional Value");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Up finishes this screen and starts a new order form screen instead of returning through
        // the back stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(getApplicationContext(), UAE_New_Order_Form_UAE_Activity.class);
                startActivity(intent);
            }
        });

        tv_buy_Item_qty = (TextView)findViewById(R.id.tv_buy_Item_qty);
        tv_Free_Item_qty = (TextView)findViewById(R.id.tv_Free_Item_qty);
        tv_buy_id = (TextView)findViewById(R.id.tv_buy_id);
        tv_free_id = (TextView)findViewById(R.id.tv_free_id);

        editText_buy_ctn = (EditText) findViewById(R.id.tv_buy_ctn);
        editText_buy_pcs = (EditText) findViewById(R.id.tv_buy_pcs);
        editText_free_ctn = (EditText) findViewById(R.id.tv_free_ctn);
        editText_free_pcs = (EditText) findViewById(R.id.tv_free_pcs);

        table_b=(TableLayout) findViewById(R.id.view_table_Buy);
        tb_free = (TableLayout) findViewById(R.id.view_table_Free);

        scrollView_b1 = (ScrollView)findViewById(R.id.scrollView_b_1);
        scrollView_f1 = (ScrollView)findViewById(R.id.scrollView_f_1);
        scrollView_b2 = (ScrollView)findViewById(R.id.scrollView_b_2);
        scrollView_f2 = (ScrollView)findViewById(R.id.scrollView_f_2);

        Buy_Layout = (LinearLayout)findViewById(R.id.Buy_Layout);
        Free_Layout = (LinearLayout)findViewById(R.id.Free_Layout);

        LinearLayout linearLayout4 = (LinearLayout)findViewById(R.id.linearLayout4);

        linearLayout4.setVisibility(View.GONE);
        Buy_Layout.setVisibility(View.GONE);
        Free_Layout.setVisibility(View.GONE);


        table_b.setVisibility(View.GONE);
        tb_free.setVisibility(View.GONE);

        scrollView_b1.setVisibility(View.GONE);
        scrollView_f1.setVisibility(View.GONE);
        scrollView_b2.setVisibility(View.GONE);
        scrollView_f2.setVisibility(View.GONE);
        try
        {
            // Forces the local database open before the queries below; an exception is only
            // printed, and the queries still run.
            db.getWritableDatabase();
        }catch (Exception e){ e.printStackTrace();}
        // Party_PRICE_ID comes from the default preferences and is an empty string when unset; it
        // later selects which locally stored buy items Get_Buy_table_Value loads.
        Party_PRICE_ID = appData.getString("Party_PRICE_ID", "");
        Bundle extras = getIntent().getExtras();
        // The extras must be present. Gst is parsed at once, so a missing or non-numeric value
        // stops the screen, while Vat is parsed only when a check or the dialog runs.
        Code = extras.getString("code");
        Item_name1 = extras.getString("name");
        Promotion_ID = extras.getString("Item_Promotion_Id");
        Price= extras.getString("price");
        Item_category= extras.getString("category");
        Item_Factor1= extras.getString("item_factor");
        Gst= extras.getString("Gst");
        Vat= extras.getString("Vat");
        gst = Float.parseFloat(Gst);
        FOC_Type = "";
        Discount_type = "";
        // Discount_type selects the formula in the check handler: "percent" and "amount" each give
        // a discount, and any other value inserts rows with zero discount.
        FOC_Type = db.GET_FOC_Type_From_Sync_T_Promotion_Table(Promotion_ID);
        Discount_type = db.GET_Discount_Type_From_Sync_T_Promotion_Table(Promotion_ID);

        Log.d("Rs Value FOC_Type",FOC_Type);
        Log.d("Rs Value Promotion_ID",Promotion_ID);
        Log.d("Rs Value Discount_type",Discount_type);

        // The column header lives in its own table, so removeAllViews on table_b during a rebuild
        // leaves it in place.
        header_table_b();
        // These lists are static and the server response only appends to them, so clearing them
        // here keeps a second visit from showing the previous slabs twice.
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

        // Shows the buy table, its scroll area and the check button; the expandable list becomes
        // visible now but stays empty until the response sets its adapter.
        table_b.setVisibility(View.VISIBLE);
        tb_free.setVisibility(View.VISIBLE);
        scrollView_b1.setVisibility(View.VISIBLE);
        scrollView_f1.setVisibility(View.VISIBLE);
        button_B.setVisibility(View.VISIBLE);
        button_F.setVisibility(View.GONE);
        btn_Add_To_Order_S.setVisibility(View.GONE);
        btn_Add_To_Order_M.setVisibility(View.GONE);
        expandableListView_m.setVisibility(View.VISIBLE);


        // The request is asynchronous, so onCreate returns before the slab list has any data.
        Server_Result_Multiple_FOC_List(Code,Item_name1);

        expandableListView_m.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Opening the group clears any chosen slab and its amounts, so a slab must be
                // tapped again after each expansion. When rows already exist, they and their
                // backing list are dropped and counter is reset, which lets Get_Buy_table_Value
                // rebuild the table from the database with every quantity back at 0.
                tv_buy_Item_qty.setText("");
                tv_Free_Item_qty.setText("");
                BUY_Start_ITEM_CTN =0;
                BUY_To_ITEM_CTN =0;
                GET_Free_ITEM_CTN = 0;
                if (counter == 1) {
                    get_Multiple_Buy_Item_Details_Uae.clear();
                    table_b.removeAllViews();
                    counter = 0;
                }
                button_B.setVisibility(View.VISIBLE);
                Get_Buy_table_Value();
            }
        });

        expandableListView_m.setOnChildClickListener(new ExpandableListView.OnChildClickListener(){
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                String Modifier_id = Pro_Modifier_id_sl.get(childPosition);
                String PromotionFrom = From_QTY.get(childPosition);
                String PromotionTo = To_QTY.get(childPosition);
                String PromotionGive = Given_QTY.get(childPosition);
                // ii is the last slab index; only that slab has no following From value to bound
                // it.
                ii = From_QTY.size() -1;
                Log.e("Rs From_QTY1 B1",PromotionFrom +"\nii > "+ii);
                // The upper limit of a slab is the start of the next slab; the last slab is open-ended
                if (ii == childPosition) {
                    To_QTY1 = "1000000";
                } else {
                    To_QTY1 = From_QTY.get(childPosition+1);
                }
                // Subtracting 1 keeps adjacent slabs from overlapping while both ends stay
                // inclusive. With From values 100, 500 and 1000, tapping the first slab gives 100
                // to 499 and the last gives 1000 to 999999. The server's To_QTY entry is not used
                // for the limit.
                BUY_To_ITEM_CTN = Float.parseFloat(To_QTY1) - 1;
                Log.d("Rs Discount_type B1",Discount_type+"\nPromotion_ID > "+Promotion_ID);
                // A non-empty label is what the check handler treats as a chosen slab.
                tv_buy_Item_qty.setText("Buy AED : " + PromotionFrom + " <**> Get " + PromotionGive +" AED "+ Discount_type);
                BUY_Start_ITEM_CTN = Float.parseFloat(PromotionFrom);
                GET_Free_ITEM_CTN = Float.parseFloat(PromotionGive);
                return false;
            }
        });
    }


    /**
     * Fills the buy and free panels for one buy/free pairing and stores the factors and quantities
     * that the carton watchers use. Buy pieces come from the To quantity, not the From quantity:
     * To 10 with factor 12 shows 120. The carton fields are set before the watchers are attached,
     * so on a first call these initial values do not trigger a recalculation.
     */
    void set_data(String P_Buy_Item_Code2, String P_Buy_Qty2, String P_Buy_To_Qty2, String P_Buy_Factor2, String P_Free_Item_Code2, String P_Free_Qty2, String P_Free_Factor2, String Pro_Modifier_id, String P_Buy_Item_Name2, String P_Free_Item_Name) {
        Buy_Layout.setVisibility(View.VISIBLE);
        Free_Layout.setVisibility(View.VISIBLE);
        P_buy_Id = P_Buy_Item_Code2;
        P_Free_Id = P_Free_Item_Code2;
        tv_buy_id.setText(P_Buy_Item_Code2+"-"+P_Buy_Item_Name2);
        tv_free_id.setText(P_Free_Item_Code2+"-"+P_Free_Item_Name);

        editText_buy_ctn.setText(P_Buy_Qty2);
        editText_free_ctn.setText(P_Free_Qty2);

        Buy_From_QTY1 = Float.parseFloat(P_Buy_Qty2);
        Buy_To_QTY1 = Float.parseFloat(P_Buy_To_Qty2);
        Pro_Modifier_id_sl2 = Float.parseFloat(Pro_Modifier_id);
        Given_Free_QTY = Float.parseFloat(P_Free_Qty2);

        // b1 is the buy factor times the To quantity, giving buy pieces; d1 is free cartons times
        // the free factor, so 2 free cartons at factor 6 give 12 pieces.
        Float a = Float.parseFloat(P_Buy_To_Qty2);
        Buy_fctr = Float.parseFloat(P_Buy_Factor2);

        Float b1 = Buy_fctr * a;
        Float c = Float.parseFloat(P_Free_Qty2);
        Free_fctr = Float.parseFloat(P_Free_Factor2);

        Float d1 = c * Free_fctr;

        editText_buy_pcs.setText(""+b1);
        editText_free_pcs.setText(""+d1);


        editText_buy_ctn.addTextChangedListener(Buy_Item_QTY_Ctn);
        editText_free_ctn.addTextChangedListener(Free_Item_QTY_Ctn);

    }
    /**
     * Recomputes buy pieces and the earned free cartons whenever the buy carton field changes.
     * onTextChanged only toggles the visibility of the free fields; afterTextChanged does the
     * arithmetic.
     */
    private final TextWatcher Buy_Item_QTY_Ctn = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(s.length() != 0) {
                editText_free_ctn.setVisibility(View.VISIBLE);
                editText_free_pcs.setVisibility(View.VISIBLE);
            } else {
                editText_free_ctn.setVisibility(View.GONE);
                editText_free_pcs.setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void afterTextChanged(Editable s) {
            // An emptied field shows 0 pieces; onTextChanged has already hidden the free fields.
            if(s.length() == 0) {
                editText_buy_pcs.setText("0");
            } else {
                Float B_i_Ctn = Float.parseFloat(editText_buy_ctn.getText().toString());
                Float result = B_i_Ctn * Buy_fctr;
                editText_buy_pcs.setText("" + result);

                // Below the promotion's buy quantity nothing is free. The free fields are hidden
                // and zeroed, and writing "0" into the free carton field fires Free_Item_QTY_Ctn,
                // which also sets the free pieces to 0.
                if(B_i_Ctn<Buy_From_QTY1)
                {
                    editText_free_ctn.setVisibility(View.GONE);
                    editText_free_pcs.setVisibility(View.GONE);
                    editText_free_ctn.setText("0");
                    editText_free_pcs.setText("0");
                    Float Sum = Float.parseFloat(editText_buy_ctn.getText().toString()) * Buy_fctr;
                    editText_buy_pcs.setText("" + Sum);
                }else {
                    // Free cartons are granted once per full multiple of the buy quantity
                    Float F_Ctn = Float.valueOf((float) Math.floor(Float.parseFloat(editText_buy_ctn.getText().toString()) / Buy_From_QTY1));
                    // With a buy quantity of 5, 1 free carton per multiple and a free factor of 6,
                    // typing 12 gives floor(12 / 5) = 2 multiples, so 2 free cartons and 12 free
                    // pieces.
                    Float F_Ctn_final = F_Ctn * Given_Free_QTY;
                    editText_free_ctn.setVisibility(View.VISIBLE);
                    editText_free_pcs.setVisibility(View.VISIBLE);
                    editText_free_ctn.setText("" + F_Ctn_final);

                    Float F_ctn_fac = F_Ctn_final * Free_fctr;
                    editText_free_pcs.setText("" + F_ctn_fac);
                }
            }
        }

    };

    /**
     * Keeps free pieces equal to free cartons times Free_fctr; writes to the free carton field by
     * the buy watcher also pass through here.
     */
    private final TextWatcher Free_Item_QTY_Ctn = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(s.length() == 0) {
                editText_free_pcs.setText("0");
            } else {
                Float FQ = Float.parseFloat(editText_free_ctn.getText().toString());
                FQ = Given_Free_QTY * FQ;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Empty input shows 0 pieces instead of parsing an empty string.
            if(s.length() == 0) {
                editText_free_pcs.setText("0");
            } else {
                    Float F_Ctn = Float.parseFloat(editText_free_ctn.getText().toString());
                    Float F_Ctn_final = F_Ctn * Free_fctr;
                    editText_free_pcs.setText("" + F_Ctn_final);
            }

        }

    };

    /**
     * Loads the free-of-charge rows stored for an order number and shows a toast when the order
     * has none.
     */
    public void add_Show_Data(String order_no) {

        get_Order_Details_Uae = db.add_Show_Data_FOC(order_no);
        int count_uae = get_Order_Details_Uae.size();
        if (count_uae > 0) {
            for (int i = 0; i < count_uae; i++) {
                get_Order_Details_Uae.get(i).getBuy_Item_Code().toString();
                get_Order_Details_Uae.get(i).getBuy_P_Qty().toString();
                get_Order_Details_Uae.get(i).getFree_P_ID().toString();
                get_Order_Details_Uae.get(i).getFree_P_Qty().toString();
                get_Order_Details_Uae.get(i).getBuy_Unit_Factor().toString();
                get_Order_Details_Uae.get(i).getFree_Unit_Facto().toString();
            }
        }else {
            Toast.makeText(getApplicationContext(),"No Selected Item",Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Builds the three visible column headers with weights 0.30, 0.12 and 0.12, matching the
     * visible columns of each tableCreate_B row so that headers and cells line up.
     */
    private void header_table_b() {
        H_table_b = (TableLayout) findViewById(R.id.header_table_b);
        TableRow rowHeader = new TableRow(this);

        TextView header_product = new TextView(this);
        header_product.setTextColor(Color.BLACK);
        header_product.setGravity(Gravity.CENTER);
        TableRow.LayoutParams headerProduct = new TableRow.LayoutParams(0, MATCH_PARENT);
        header_product.setLayoutParams(headerProduct);
        headerProduct.weight = (float) 0.30; /* relative width of the column */

        TextView header_qty_ctn = new TextView(this);
        header_qty_ctn.setTextColor(Color.BLACK);
        header_qty_ctn.setGravity(Gravity.CENTER);
        TableRow.LayoutParams headerCtn = new TableRow.LayoutParams(0, MATCH_PARENT);
        header_qty_ctn.setLayoutParams(headerCtn);
        headerCtn.weight = (float) 0.12;

        TextView header_factor = new TextView(this);
        header_factor.setTextColor(Color.BLACK);
        header_factor.setGravity(Gravity.CENTER);
        TableRow.LayoutParams headerfactor = new TableRow.LayoutParams(0, MATCH_PARENT);
        header_factor.setLayoutParams(headerfactor);
        headerfactor.weight = (float) 0.12;

        header_product.setBackgroundResource(R.drawable.row_border);
        header_qty_ctn.setBackgroundResource(R.drawable.row_border);
        header_factor.setBackgroundResource(R.drawable.row_border);

        header_product.setText("Item");
        header_qty_ctn.setText("Ctn");
        header_factor.setText("Factor");

        rowHeader.addView(header_product);
        rowHeader.addView(header_qty_ctn);
        rowHeader.addView(header_factor);
        H_table_b.addView(rowHeader); /* Adding Table Row to TableLayout */
    }


    /**
     * Returns whether Double.parseDouble accepts the text, so forms such as "1e2" and "NaN" count
     * as numbers; a null argument raises NullPointerException instead of returning false, which is
     * why callers test for null first.
     */
    private boolean isNumber(String str)
    {
        try
        {
            double v = Double.parseDouble(str);
            return true;
        }catch(NumberFormatException nfe)
        {
            return false;
        }
    }

    /**
     * Appends one buy-item row to table_b. The child order is a contract with the click handlers,
     * which read cells by index and cast them: 0 label, 1 carton EditText, 2 factor EditText, 3
     * price, 4 category and 5 name EditTexts, and 6 code TextView. Reordering the cells or
     * changing a view type would break those casts.
     */
    private void tableCreate_B(final String code,String category, final String name, final String Price, final String factor) {

        TableRow row = new TableRow(this);
        final TextView tvName = new TextView(this); /* Creating a TextView to add to the row */
        tvName.setTextColor(Color.BLACK);
        tvName.setGravity(Gravity.CENTER);
        TableRow.LayoutParams ProductName = new TableRow.LayoutParams(0, MATCH_PARENT);
        tvName.setLayoutParams(ProductName);
        ProductName.weight = (float) 0.30;
        final EditText EdtQty = new EditText(this); /* Editable carton quantity */
        EdtQty.setTextColor(Color.BLACK);
        EdtQty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams qty = new TableRow.LayoutParams(0, MATCH_PARENT);
        // Accepts decimal carton counts such as 1.5; the handlers convert them to whole pieces.
        EdtQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        EdtQty.setLayoutParams(qty);
        qty.weight = (float) 0.12;

        final EditText txt_factor = new EditText(this);
        txt_factor.setTextColor(Color.BLACK);
        txt_factor.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tv_factor = new TableRow.LayoutParams(0, MATCH_PARENT);
        // The factor cannot be edited, but the handlers read it back from this cell and parse it.
        txt_factor.setEnabled(false);
        txt_factor.setLayoutParams(tv_factor);
        tv_factor.weight = (float) 0.12;


        // Hidden columns carrying price, category, name and code of the item
        final EditText txt_qty = new EditText(this);
        txt_qty.setTextColor(Color.BLACK);
        txt_qty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tv_qty = new TableRow.LayoutParams(0, MATCH_PARENT);
        txt_qty.setVisibility(View.GONE);
        txt_qty.setLayoutParams(tv_qty);
        tv_qty.weight = (float) 0.12;

        final EditText tv_category = new EditText(this);
        tv_category.setTextColor(Color.BLACK);
        tv_category.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tvCAtegory = new TableRow.LayoutParams(0, MATCH_PARENT);
        tv_category.setVisibility(View.GONE);
        tv_category.setLayoutParams(tvCAtegory);
        tvCAtegory.weight = (float) 0.12;

        final EditText tvItemname = new EditText(this);
        tvItemname.setTextColor(Color.BLACK);
        tvItemname.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tvitemname = new TableRow.LayoutParams(0, MATCH_PARENT);
        tvItemname.setVisibility(View.GONE);
        tvItemname.setLayoutParams(tvitemname);
        tvitemname.weight = (float) 0.12;

        final TextView itemCode = new TextView(this);
        itemCode.setTextColor(Color.BLACK);
        itemCode.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tvItem = new TableRow.LayoutParams(0, MATCH_PARENT);
        itemCode.setVisibility(View.GONE);
        itemCode.setLayoutParams(tvItem);
        tvItem.weight = (float) 0.12;


        tvName.setBackgroundResource(R.drawable.row_border);
        EdtQty.setBackgroundResource(R.drawable.row_border);
        txt_factor.setBackgroundResource(R.drawable.row_border);

        tvName.setText(code+"-"+name);
        // Rows left at 0 add nothing to the total and are not inserted.
        EdtQty.setText("0");
        txt_factor.setText(""+factor);

        txt_qty.setText(""+Price);
        tv_category.setText(""+category);
        tvItemname.setText(""+name);
        itemCode.setText(""+code);


        row.addView(tvName);
        row.addView(EdtQty);


        row.addView(txt_factor);
        row.addView(txt_qty);
        row.addView(tv_category);
        row.addView(tvItemname);
        row.addView(itemCode);

        table_b.addView(row); /* Adding Table Row to TableLayout */


        // Each new row replaces this listener. That does no harm, because the handler walks every
        // row of table_b instead of using the values captured for this row.
        button_B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The totals are reset on each click so that repeated checks do not accumulate.
                CTN = 0;
                Added_Item_Price = 0;
                // Vat must parse as a number; it is read once per click and applied to every row.
                float Vat_float = Float.parseFloat(Vat);

                for (int i = 0; i < table_b.getChildCount(); i++) {
                    View nextChild = table_b.getChildAt(i);
                    if(nextChild instanceof TableRow){
                        TableRow row = (TableRow)nextChild;
                        EditText eq = (EditText)row.getChildAt(1);
                        String qty = eq.getText().toString();

                        float Item_QTY = 0f;
                        if (qty != null && !qty.isEmpty() && isNumber(qty)) {
                            Item_QTY = Float.parseFloat(eq.getText().toString());
                        }

                        // Column 2 holds the unit factor, the number of pieces per carton.
                        EditText Item_factor = (EditText)row.getChildAt(2);
                        String fctr1 = Item_factor.getText().toString();
                        float fctr = Float.parseFloat(fctr1);

                        EditText e_qty = (EditText)row.getChildAt(3);
                        String qty_e = e_qty.getText().toString();
                        float Item_QTY3 = Float.parseFloat(qty_e);

                        // Round the carton quantity to whole pieces
                        Float CTN_1 = Float.valueOf(Math.round (Item_QTY * fctr) / fctr);
                        // Column 3 holds the item price, so this is the row value. Math.round
                        // returns an int, and dividing it by the float factor gives a float carton
                        // count: 1.3 cartons at factor 12 is 15.6 pieces, rounded to 16, which is
                        // 1.333 cartons, and at price 30 that adds 40.0.
                        Float add_System_CTN = CTN_1 * Item_QTY3;
                        Added_Item_Price = Added_Item_Price + add_System_CTN;

                        CTN = CTN + CTN_1;
                    }
                }

                // The label is empty until a slab child is tapped, and expanding the group empties
                // it again.
                if(!tv_buy_Item_qty.getText().toString().equals("")) {

                    // Both ends are inclusive, so with the range 100 to 499 a total of 250
                    // qualifies; the button is hidden so the same total cannot be submitted twice.
                    if((Added_Item_Price >= BUY_Start_ITEM_CTN)&&(Added_Item_Price <= BUY_To_ITEM_CTN)) {
                        tv_buy_Item_qty.setText("Buy AED : " + Added_Item_Price + " <> Get " + GET_Free_ITEM_CTN + " AED "+ Discount_type);
                        Buy_Check_Ok = 1;
                        button_B.setVisibility(View.GONE);
                        if (Buy_Check_Ok==1)
                        {
                            boolean order_Form_Opened = false;
                            // A second pass recomputes each row exactly as the first did and
                            // inserts it with its share of the discount.
                            for (int i = 0; i < table_b.getChildCount(); i++) {
                                View nextChild = table_b.getChildAt(i);
                                if(nextChild instanceof TableRow){
                                    TableRow row = (TableRow)nextChild;
                                    EditText eq = (EditText)row.getChildAt(1);
                                    String qty = eq.getText().toString();
                                    float Item_QTY = 0f;
                                    if (qty != null && !qty.isEmpty() && isNumber(qty)) {
                                        Item_QTY = Float.parseFloat(eq.getText().toString());
                                    }

                                    EditText Item_factor = (EditText)row.getChildAt(2);
                                    String fctr2 = Item_factor.getText().toString();
                                    float fctr = Float.parseFloat(fctr2);

                                    EditText e_qty = (EditText)row.getChildAt(3);
                                    String qty_e = e_qty.getText().toString();
                                    float Item_QTY2 = Float.parseFloat(qty_e);

                                    Float CTN_2 = Float.valueOf(Math.round (Item_QTY * fctr) / fctr);
                                    // Final_item_Qty is the piece count and add_System_Qty the row
                                    // value; in the strings below, Final_item_Price1 carries the
                                    // piece count and Final_item_Qty1 carries the row value.
                                    Float Final_item_Qty = CTN_2 * fctr;
                                    Float add_System_Qty = CTN_2 * Item_QTY2;

                                    String Final_item_Qty1 = add_System_Qty +"";
                                    String Final_item_Price1 = Final_item_Qty +"";

                                    // Slab discount: a percentage of the row value or a fixed amount
                                    float Free_itemQty, disAmount;
                                    if (Discount_type.equals("percent")) {
                                        Free_itemQty = GET_Free_ITEM_CTN;
                                        // For a percent discount, GET_Free_ITEM_CTN is the rate.
                                        // For example, 10 on a row value of 250 gives 25. An
                                        // amount discount is shared by the rows by their value,
                                        // e.g. 5 off 20 + 30 gives 2 and 3.
                                        disAmount = GET_Free_ITEM_CTN * add_System_Qty / 100;
                                    } else if (Discount_type.equals("amount")) {
                                        Free_itemQty = GET_Free_ITEM_CTN;
                                        disAmount = GET_Free_ITEM_CTN * add_System_Qty / Added_Item_Price;
                                    } else {
                                        Free_itemQty = 0;
                                        disAmount = 0;
                                    }

                                    String Free_Qty1 = Free_itemQty +"";
                                    String Free_Discount = disAmount +"";

                                    // The code, category and name come from the hidden columns 6,
                                    // 4 and 5 of the same row.
                                    TextView tvitm_id = (TextView)row.getChildAt(6);
                                    String Item_Code = tvitm_id.getText().toString();

                                    EditText Item_id1 = (EditText)row.getChildAt(4);
                                    String Item_category1 = Item_id1.getText().toString();

                                    EditText Item_name_fOC = (EditText)row.getChildAt(5);
                                    String Item_name_FOC = Item_name_fOC.getText().toString();

                                    // Tax uses the item's own rate from the local database. A row
                                    // value of 250 with a discount of 25 and a rate of 5 gives
                                    // 12.5 tax and a net of 237.5; with Vat 5 the VAT value is
                                    // 11.875, and only that VAT amount is stored in
                                    // Price_with_Vat1.
                                    String Item_Gst_FOC = db.get_Selected_Item_GST(Item_Code);
                                    gst2 = Float.parseFloat(Item_Gst_FOC);

                                    Float Orginal_Price = add_System_Qty * gst2/100;
                                    Float Price_with_gst = add_System_Qty - disAmount + Orginal_Price;
                                    Float A_Vat_Value = Price_with_gst * Vat_float/100;

                                    String Price_with_Vat1 = A_Vat_Value +"";

                                    if (Item_Gst_FOC ==null)
                                    {
                                        Item_Gst_FOC ="0";
                                    }

                                    // A row left at zero cartons is not inserted and makes the
                                    // check button visible again, while the other rows in the same
                                    // pass are still inserted.
                                    if (CTN_2 ==0)
                                    {
                                        Buy_Check_Ok=0;
                                        button_B.setVisibility(View.VISIBLE);
                                    }
                                    else if ((CTN_2 * fctr > 0) && (CTN_2 * fctr < 1))
                                    {
                                        Buy_Check_Ok=0;
                                        button_B.setVisibility(View.VISIBLE);
                                        Toast.makeText(getApplicationContext(), "Please Properly Check And Add Buy Item Qty..", Toast.LENGTH_LONG).show();
                                    }
                                    else {
                                            // Each qualifying row is inserted separately with the
                                            // promotion id and its discount. The first successful
                                            // insert opens the order form once and finishes this
                                            // screen, while the loop goes on over the remaining rows.
                                            int check_add_Value_Value = db.Uae_Insert_Order_WIth_Multiple_FOC_Tag_IN_Locally(Item_Code, Item_category1, Item_name_FOC,
                                                    qty_e, Final_item_Price1, "0.0", Final_item_Qty1, fctr2, Promotion_ID, Free_Discount, Free_Qty1, Item_Gst_FOC, Price_with_Vat1, Vat);
                                            if (check_add_Value_Value == 1 && !order_Form_Opened) {
                                                order_Form_Opened = true;
                                                btn_Add_To_Order_M.setVisibility(View.GONE);
                                                Intent intent = new Intent(UAE_Get_Value_Slab_Activity.this, UAE_New_Order_Form_UAE_Activity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                    }
                                }
                            }
                        }else {
                            Toast.makeText(getApplicationContext(), "Please Properly Check And Add Buy Item Qty..", Toast.LENGTH_LONG).show();
                        }
                    }
                    else if((Added_Item_Price>0) &&(Added_Item_Price < BUY_Start_ITEM_CTN)) {
                        show_Check_Promo_Dis_Dialog();
                    }

                    else if((Added_Item_Price>0) &&(Added_Item_Price > BUY_To_ITEM_CTN)) {
                        Buy_Check_Ok = 0;
                        Toast toast = Toast.makeText(getApplicationContext(), "Please Select Next Slab.... \nThis Slab Limit Value AMT:"+ BUY_To_ITEM_CTN, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                    else
                    {
                        Buy_Check_Ok = 0;
                        Toast toast = Toast.makeText(getApplicationContext(), "You Select Slab = >"+ BUY_Start_ITEM_CTN +"\nYou ADD Qty= "+ Added_Item_Price, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                }
                else {
                    Buy_Check_Ok=0;
                    Toast toast = Toast.makeText(getApplicationContext(), "Please Select Favorite Slab....", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
    }

    /**
     * Asks whether to add the entered rows as an ordinary order. Yes inserts every row with a
     * non-zero carton count, passing empty strings where the check handler passes the promotion id
     * and discount, "0.0" as the free quantity, and tax computed on the undiscounted value. No
     * only closes the dialog.
     */
    public void show_Check_Promo_Dis_Dialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        // Add the items as a normal order without promotional discount
                        Buy_Check_Ok = 2;
                        float Vat_float = Float.parseFloat(Vat);
                        if (Buy_Check_Ok==2)
                        {
                            for (int i = 0; i < table_b.getChildCount(); i++) {
                                View nextChild = table_b.getChildAt(i);
                                if(nextChild instanceof TableRow){
                                    TableRow row = (TableRow)nextChild;
                                    EditText eq = (EditText)row.getChildAt(1);
                                    String qty = eq.getText().toString();
                                    float Item_QTY = 0f;
                                    if (qty != null && !qty.isEmpty() && isNumber(qty)) {
                                        Item_QTY = Float.parseFloat(eq.getText().toString());
                                    }

                                    EditText Item_factor = (EditText)row.getChildAt(2);
                                    String fctr2 = Item_factor.getText().toString();
                                    float fctr = Float.parseFloat(fctr2);

                                    EditText e_qty =  (EditText)row.getChildAt(3);
                                    String qty_e = e_qty.getText().toString();
                                    float Item_QTY2 = Float.parseFloat(qty_e);

                                    Float CTN_2 = Float.valueOf(Math.round (Item_QTY * fctr) / fctr);
                                    Float Final_item_Qty = CTN_2 * fctr;
                                    Float add_System_Qty = CTN_2 * Item_QTY2;
                                    String Final_item_Qty1 = add_System_Qty +"";
                                    String Final_item_Price1 = Final_item_Qty +"";

                                    if (Gst==null) {Gst ="0";}
                                    TextView tvitm_id = (TextView)row.getChildAt(6);
                                    String Item_Code = tvitm_id.getText().toString();

                                    String Item_Gst_FOC = db.get_Selected_Item_GST(Item_Code);
                                    gst2 = Float.parseFloat(Item_Gst_FOC);

                                    Float Orginal_Price = add_System_Qty * gst2/100;
                                    Float Price_with_gst = add_System_Qty + Orginal_Price;
                                    Float A_Vat_Value = Price_with_gst * Vat_float/100;
                                    String Price_with_Vat1 = A_Vat_Value +"";

                                    EditText Item_id1 = (EditText)row.getChildAt(4);
                                    String Item_category1 = Item_id1.getText().toString();

                                    EditText Item_name_fOC = (EditText)row.getChildAt(5);
                                    String Item_name_FOC = Item_name_fOC.getText().toString();

                                    // Value inserted into the local database without promotion data
                                    String Free_Qty1 = "";
                                    String Get_Free_Qty = "0.0";

                                    String no_foc1 = "";
                                    String no_foc2 = "";

                                    // Rows at zero cartons are skipped without a message.
                                    if (CTN_2 != 0)
                                    {
                                        if ((CTN_2 * fctr > 0) && (CTN_2 * fctr < 1))
                                        {
                                            Buy_Check_Ok=0;
                                            button_B.setVisibility(View.VISIBLE);
                                            Toast.makeText(getApplicationContext(), "Please Properly Check And Add Buy Item Qty..", Toast.LENGTH_LONG).show();
                                        }
                                        else {
                                            int check_add_Value_Value = db.Uae_Insert_Order_WIth_Multiple_FOC_Tag_IN_Locally(Item_Code, Item_category1, Item_name_FOC,
                                                    qty_e, Final_item_Price1, Get_Free_Qty, Final_item_Qty1, fctr2, no_foc1, no_foc2, Free_Qty1, Item_Gst_FOC, Price_with_Vat1, Vat);
                                            // isFinishing() becomes true once the first successful
                                            // insert calls finish(), so the order form opens once
                                            // while the later rows are still inserted.
                                            if (check_add_Value_Value == 1 && !isFinishing()) {
                                                btn_Add_To_Order_M.setVisibility(View.GONE);
                                                Intent intent = new Intent(UAE_Get_Value_Slab_Activity.this, UAE_New_Order_Form_UAE_Activity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        else {
                            Toast.makeText(getApplicationContext(), "Please Properly Check And Add Buy Item Qty..", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        // The dialog uses a custom view with a title bar and a message instead of the builder's
        // own title; both buttons share one listener that switches on which button was pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LinearLayout LL = new LinearLayout(this);
        LL.setOrientation(LinearLayout.VERTICAL);

        TextView TV_Title = new TextView(this);
        TV_Title.setText("Notification!");
        TV_Title.setGravity(Gravity.CENTER);
        TV_Title.setCompoundDrawablePadding(20);
        TV_Title.setTextColor(Color.parseColor("#FFFFFF"));
        TV_Title.setPadding(10,10,10,10);
        TV_Title.setBackgroundColor(Color.parseColor("#8ec63f"));
        TV_Title.setTextSize(18);

        TextView TV_msg = new TextView(this);
        TV_msg.setTypeface(Typeface.SERIF);
        TV_msg.setText("You Not Get Promotional Discount\nYou added Normal Order\nAre You Agree?\nOtherwise increase item CTN Qty");
        TV_msg.setTextColor(Color.parseColor("#000000"));
        TV_msg.setPadding(20,20,20,20);
        TV_msg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TV_msg.setTextSize(15);

        LL.addView(TV_Title);
        LL.addView(TV_msg);

        builder.setView(LL);
        // Html.fromHtml renders the button labels in bold.
        builder.setPositiveButton(Html.fromHtml("<b>Yes<b>"),dialogClickListener);
        builder.setNegativeButton(Html.fromHtml("<b>No<b>"),dialogClickListener);

        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Posts only Promotion_ID, and name only labels the list group. The progress dialog is
     * dismissed after a successful parse; after a JSON or network error it stays until the user
     * cancels it, which setCancelable(true) allows.
     */
    public void Server_Result_Multiple_FOC_List(final String code, final String name) {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        // A new request queue is created on each call.
        RequestQueue mRequestQueue = Volley.newRequestQueue(this);
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, Ulr_Get_FOC_Program_Outlet_AND_Item_Wise,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Rs Get_Dis_Program res ",response);
                        try {
                            JSONObject Json1 = new JSONObject(response);
                            // Buy and Slab are read as strings and parsed again as arrays; a
                            // missing key throws JSONException, which is only logged.
                            String strType_Buy = Json1.getString("Buy");
                            String strType_Slab = Json1.getString("Slab");

                            Log.d("Rs  strType_Buy ",strType_Buy +"\nstrType_Slab"+strType_Slab);

                            JSONArray jsonArrayViewCategory_SYNC = new JSONArray(strType_Buy);
                            JSONArray jsonArrayViewCategory_SYNC1 = new JSONArray(strType_Slab);

                            for (int iVCR_Sync = 0; iVCR_Sync < jsonArrayViewCategory_SYNC.length(); iVCR_Sync++) {
                                JSONObject jsonObjectViewCategory_Sync = jsonArrayViewCategory_SYNC.getJSONObject(iVCR_Sync);

                                Buy_Item_ID.add(jsonObjectViewCategory_Sync.getString("Buy_Item_ID"));
                                Buy_Item_Category_Name.add(jsonObjectViewCategory_Sync.getString("Buy_Item_Category_Name"));
                                Buy_Item_Name.add(jsonObjectViewCategory_Sync.getString("Buy_Item_Name"));

                                String B_Id = jsonObjectViewCategory_Sync.getString("Buy_Item_ID");
                                String B_Cat = jsonObjectViewCategory_Sync.getString("Buy_Item_Category_Name");
                                String B_Name = jsonObjectViewCategory_Sync.getString("Buy_Item_Name");


                                // Price and factor come from the local database, not from the
                                // response.
                                String B_price = db.get_Item_Price(B_Id);
                                String B_Fctr = db.get_Item_Factor(B_Id);


                                int get_Buy_count_value = db.get_Item_In_Product_Price(B_Id);

                                // Store buy items that have a product price
                                if (get_Buy_count_value == 1)
                                {
                                    // Every buy item reaches the Buy_Item_ lists, but only items
                                    // stored here can later appear in the buy table, since
                                    // Get_Buy_table_Value reads from the database.
                                    db.Insert_Buy_Item_detail(B_Id,B_Cat,B_Name,B_price,B_Fctr);
                                }
                            }

                            for (int iVCR_Sync = 0; iVCR_Sync < jsonArrayViewCategory_SYNC1.length(); iVCR_Sync++) {
                                JSONObject jsonObjectViewCategory_Sync = jsonArrayViewCategory_SYNC1.getJSONObject(iVCR_Sync);

                                // Each Slab entry appends to six lists in step, keeping index i
                                // the same slab in all of them; the child click takes the next
                                // entry's From as the upper limit, so From_QTY must be ascending
                                // for the ranges to be meaningful.
                                From_QTY.add(jsonObjectViewCategory_Sync.getString("From_QTY"));
                                To_QTY.add(jsonObjectViewCategory_Sync.getString("To_QTY"));
                                Given_QTY.add(jsonObjectViewCategory_Sync.getString("Given_QTY"));
                                Pro_Modifier_id_sl.add(jsonObjectViewCategory_Sync.getString("Pro_Modifier_id_sl"));
                                Buy_Unit_Factor.add(jsonObjectViewCategory_Sync.getString("Unit_Factor"));
                                Given_Unit_Factor.add(jsonObjectViewCategory_Sync.getString("Given_Unit_Factor"));

                            }
                            Log.e("Rs M_Multiple_FOC:","Buy_Item_ID> "+Buy_Item_ID+"< Free_Item_ID> "+Free_Item_ID + " <From_QTY> "+From_QTY+" <To_QTY> "+To_QTY+" <Given_QTY> "+Given_QTY);
                            ITEM_ID.add(Promotion_ID);
                            ITEM_NAME.add(name);
                            ListViewAdapter_M = new CustomAdapter_Multiple_Value_Slab_UAE(UAE_Get_Value_Slab_Activity.this, From_QTY, To_QTY, Given_QTY, Pro_Modifier_id_sl, ITEM_ID, ITEM_NAME,Buy_Unit_Factor,Given_Unit_Factor,Free_Item_ID ,Buy_Item_ID,Free_Item_Name,Buy_Item_Name,Free_Item_Category_Name,Buy_Item_Category_Name);
                            // Setting the adapter is what gives the list a group to expand, so
                            // expansion and the buy table can only follow a successful response.
                            expandableListView_m.setAdapter(ListViewAdapter_M);
                            pDialog.dismiss();
                        } catch (JSONException e) {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }
                },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError volleyError){
                        Log.d("login_error", volleyError.toString());
                    }
                }){
            @Override
            protected Map<String, String> getParams(){
                Map<String,String> params = new HashMap<>();
                params.put("Promotion_ID", Promotion_ID);
                return params;
            }
        };
        // A 35-second socket timeout with Volley's default retry count and backoff multiplier.
        int socketTimeout = 35000;// 35 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        mStringRequest.setRetryPolicy(policy);
        mRequestQueue.add(mStringRequest);
    }

    /**
     * Builds the buy table once per expansion cycle, and only while counter is 0, from the buy
     * items stored locally for Party_PRICE_ID. Each item's price and factor are written back with
     * Update_Item_Factor_And_Price before its row is added. counter becomes 1 only when at least
     * one row was added, so an empty result lets the next expansion try again.
     */
    void Get_Buy_table_Value()
    {
        if (counter == 0) {
            // The toast always shows 0 here, since the branch runs only while counter is 0.
            Toast.makeText(getApplicationContext(),"Click On counter.."+counter,Toast.LENGTH_LONG).show();
            get_Multiple_Buy_Item_Details_Uae = db.Get_Buy_Item_Price(Party_PRICE_ID);
            int count_uae2 = get_Multiple_Buy_Item_Details_Uae.size();
            if (count_uae2 > 0) {
                for (int i = 0; i < count_uae2; i++) {

                    String code1 = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Code().toString();
                    String category1 = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Category().toString();
                    String name1 = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Name().toString();
                    String Price1 = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Price().toString();
                    String fctr1 = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Unit_Factor().toString();

                    db.Update_Item_Factor_And_Price(code1, Price1, fctr1);

                    tableCreate_B(code1, category1, name1, Price1, fctr1);
                }
                counter = counter + 1;
            }
        }
    }
}
