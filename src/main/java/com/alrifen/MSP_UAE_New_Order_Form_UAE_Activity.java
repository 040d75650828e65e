/*
 * Builds the MSP order screen in onCreate. For each MSP item held locally, it looks up category,
 * name, taxes, price and unit factor in the synced product and price tables and fills eight
 * parallel lists that feed the grid. The Add button runs Add_MSP_Items_To_Order, which checks
 * which items are ticked, prices each one and inserts it as an order line, then opens the cart
 * screen.
 */
package com.alrifen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Order form of an outlet with a must-sell (MSP) list: the list loaded at check-in
 * (MSP_Item_MSP_Locally_New) in the MSP_GridView_ListAdapter_Online_2 grid, whose ticks are kept in
 * that table. "Add To Order" puts each ticked item with its MSP quantity (cartons) into
 * Order_Table_Uae and opens the cart.
 */
public class MSP_UAE_New_Order_Form_UAE_Activity extends AppCompatActivity {

    SQLIteDatabase_LocalDB db;
    SharedPreferences appData;
    GridView gridView;
    public static String Get_Outlet_Id, Get_OutLet_Name, Site_Get_MSP_ID;
    /**
     * Parallel lists: index i of each describes the same item, so they are only ever added to
     * together.
     */
    ArrayList<String> code = new ArrayList<String>(), category = new ArrayList<String>(),
            name = new ArrayList<String>(), gst = new ArrayList<String>(), vat = new ArrayList<String>(),
            price = new ArrayList<String>(), factor = new ArrayList<String>(), qty = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msp_uae_new_order_form_layout);

        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_msp_order_form);
        toolbar.setTitle("Sihir > MSP Order");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Get_Outlet_Id = appData.getString("Check_OutLet_Id", "");
        Get_OutLet_Name = appData.getString("Check_Outlet_name_Only", "");
        Site_Get_MSP_ID = appData.getString("Site_Get_MSP_ID", "");
        ((TextView) findViewById(R.id.tv_msp_order_outlet)).setText(Get_Outlet_Id + " - " + Get_OutLet_Name + "\nMSP: " + Site_Get_MSP_ID);

        // The MSP items that the outlet's prices cover
        ArrayList<Order_Info_for_Local_DB2> msp = db.MSP_add_Show_Data();
        SQLiteDatabase db1 = db.getReadableDatabase();
        for (Order_Info_for_Local_DB2 m : msp) {
            // The join needs both a product row and a price row; only the first match is used, and
            // an item without them is skipped entirely, which keeps the lists aligned.
            Cursor cursor = db1.rawQuery("SELECT p.Item_Category, p.Item_Name, p.Item_gst, p.Item_Vat, t.Price, t.Unit_Factor " +
                    "FROM Sync_Product_Info_Table p JOIN Sync_t_prices_detail t ON t.Item_ID = p.Item_Code WHERE p.Item_Code = ?",
                    new String[]{m.getItem_Code()});
            if (cursor.moveToFirst()) {
                code.add(m.getItem_Code());
                qty.add(m.getItem_Qty());
                category.add(cursor.getString(0));
                // The shown name carries the MSP quantity; Add_MSP_Items_To_Order cuts this suffix
                // off again, so its text must not change.
                name.add(cursor.getString(1) + " (MSP Qty: " + m.getItem_Qty() + ")");
                gst.add(cursor.getString(2));
                vat.add(cursor.getString(3));
                price.add(cursor.getString(4));
                factor.add(cursor.getString(5));
            }
            cursor.close();
        }
        gridView = (GridView) findViewById(R.id.gridView_msp_order);
        gridView.setAdapter(new MSP_GridView_ListAdapter_Online_2(MSP_UAE_New_Order_Form_UAE_Activity.this,
                code, category, name, gst, vat, price, factor, Site_Get_MSP_ID));

        Button btn_Add = (Button) findViewById(R.id.btn_msp_add_to_order);
        btn_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Add_MSP_Items_To_Order();
            }
        });
    }

    /**
     * Each ticked MSP item becomes one order line of its MSP cartons, priced as the order form prices
     * a carton: default discount on the price, VAT on the discounted price plus GST.
     */
    public void Add_MSP_Items_To_Order() {
        int added = 0;
        for (int i = 0; i < code.size(); i++) {
            String c = code.get(i);
            // Items for which Checked_Selected_Item does not return 1 are left out.
            if (db.Checked_Selected_Item(c) != 1) continue;
            // The MSP quantity counts as cartons; text that does not parse counts as 0 through
            // parse.
            float ctn = parse(qty.get(i)), f = parse(factor.get(i)), p = parse(price.get(i));
            // Worked example: 2 cartons at 120 with a 5 % default discount, 0 % GST and 5 % VAT
            // give total 240, discount 12, VAT (240 - 12 + 0) x 5 / 100 = 11.4, and 2 x factor 12
            // = 24 pieces.
            float total = ctn * p;
            String df = db.get_Default_Discount(c);
            float df_per = parse(df);
            float d_amt = total * df_per / 100;
            float gst_amt = total * parse(gst.get(i)) / 100;
            float vat_amt = (total - d_amt + gst_amt) * parse(vat.get(i)) / 100;
            // Strips the " (MSP Qty: ...)" suffix that onCreate added, leaving the product name
            // alone.
            String item_name = name.get(i).substring(0, name.get(i).indexOf(" (MSP Qty:"));
            // added sums what each insert returns.
            added += db.MSP_Uae_Insert_Order_Info_IN_Locally(c, category.get(i), item_name, price.get(i), factor.get(i),
                    Float.toString(ctn * f), "0.0", Float.toString(total), Float.toString(d_amt), Float.toString(df_per),
                    gst.get(i), Float.toString(vat_amt), vat.get(i));
        }
        // The cart opens whenever it already holds lines, even if nothing was added now; only an
        // empty cart with nothing added stops here.
        if (added == 0 && db.add_Show_Data().isEmpty()) {
            Toast.makeText(getApplicationContext(), "No Selected Item", Toast.LENGTH_LONG).show();
            return;
        }
        startActivity(new Intent(MSP_UAE_New_Order_Form_UAE_Activity.this, UAE_Selected_Item_Display_Activity.class));
    }

    /**
     * Null, empty or non-numeric text gives 0 instead of an exception, so a bad value zeroes its
     * part of the price and the loop goes on.
     */
    static float parse(String s) {
        try {
            return Float.parseFloat(s);
        } catch (Exception e) {
            return 0;
        }
    }
}
