/*
 * Builds the sales-order screen for the outlet saved at check-in. onCreate records the price party
 * for the slab screens, empties the promotion work tables and then fills the category spinner.
 * Choosing a category or typing in the search box reloads the grid through SET_Category and
 * Show_Products_List. Search_Text is shared static state: the text watcher writes it and
 * Show_Products_List reads it, so the grid always filters by the latest typed text. The Show
 * button opens the cart screen.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Order form of the checked-in outlet: its priced products (filled at check-in into
 * Sync_Product_Info_Table and Sync_t_prices_detail) by category, in the GridView_ListAdapter_Online_2
 * grid, which puts picked items into Order_Table_Uae or hands them to the promotion slab screens.
 * The slab screens and the picture screen come back to a new instance of this form.
 */
public class UAE_New_Order_Form_UAE_Activity extends AppCompatActivity {

    SQLIteDatabase_LocalDB db;
    SharedPreferences appData;
    GridView gridView;
    Spinner spinner_Category;
    EditText edt_Search;
    GridView_ListAdapter_Online_2 ListAdapter;
    /**
     * Static so other screens can read the current outlet. Search_Text must be set before
     * Show_Products_List runs, because its query reads this field.
     */
    public static String Get_Outlet_Id, Get_OutLet_Name, Search_Text = "";
    ArrayList<String> Category_List = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uae_new_order_form_layout);

        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_uae_order_form);
        toolbar.setTitle("Sihir > Sales Order");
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
        ((TextView) findViewById(R.id.tv_uae_order_outlet)).setText(Get_Outlet_Id + " - " + Get_OutLet_Name);

        // The slab screens price their buy rows for the party whose prices were loaded at check-in
        // (Sync_t_prices_detail was filled for this site).
        SharedPreferences.Editor editor = appData.edit();
        // Falls back to the outlet id when no site code was stored. commit writes synchronously,
        // so the value is already in place before any slab screen is opened from the grid.
        editor.putString("Party_PRICE_ID", appData.getString("Outlet_Site_Code", Get_Outlet_Id));
        editor.commit();

        // The slab screens fill these work tables with one promotion's buy and free items; they
        // start empty for the next item picked here.
        SQLiteDatabase db_del = db.getWritableDatabase();
        db_del.execSQL("delete from Multiple_Buy_Item_Details;");
        db_del.execSQL("delete from Multiple_Free_Item_Details;");

        gridView = (GridView) findViewById(R.id.gridView_uae_order);
        spinner_Category = (Spinner) findViewById(R.id.spinner_uae_order_category);
        edt_Search = (EditText) findViewById(R.id.edt_uae_order_search);

        // The static field keeps the text from an earlier screen instance. It is cleared here so
        // the first load is not filtered by stale text.
        Search_Text = "";
        // Loads every category; SET_Category then shows the first category's products at once.
        SET_Category(db.Get_Product_NameList());

        // Typing narrows the categories to those holding a matching item name
        edt_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored first because SET_Category ends by calling Show_Products_List, which
                // filters on this field. An empty box matches every name.
                Search_Text = s.toString();
                SET_Category(db.Get_Product_NameList_Search(Search_Text));
            }
        });

        Button btn_Show = (Button) findViewById(R.id.btn_uae_order_show_added);
        btn_Show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UAE_New_Order_Form_UAE_Activity.this, UAE_Selected_Item_Display_Activity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Swaps in a new spinner adapter and listener for the given categories and shows the first
     * category straight away. Category_List is replaced before the listener can fire, so a
     * selected position always indexes the current list. An empty list runs the query with an
     * empty category name.
     */
    public void SET_Category(ArrayList<String> list) {
        Category_List = list;
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, Category_List);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Category.setAdapter(dataAdapter);
        spinner_Category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Show_Products_List(Category_List.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        Show_Products_List(Category_List.isEmpty() ? "" : Category_List.get(0));
    }

    /**
     * One grid cell per priced item of the category whose name holds the search text.
     */
    public void Show_Products_List(String Category) {
        // Seven parallel lists filled in query order, so index i of every list describes the same
        // grid cell for the adapter.
        ArrayList<String> code = new ArrayList<String>(), category = new ArrayList<String>(),
                name = new ArrayList<String>(), gst = new ArrayList<String>(), vat = new ArrayList<String>(),
                price = new ArrayList<String>(), factor = new ArrayList<String>();
        SQLiteDatabase db1 = db.getReadableDatabase();
        // The join keeps only items that have a price row, and GROUP BY Item_Code folds an item
        // with several price rows into a single cell. LIKE with % on both sides matches the text
        // anywhere in the name, and SQLite matches ASCII letters regardless of case, so 'cola'
        // matches 'Diet Cola 330'.
        Cursor cursor = db1.rawQuery("SELECT p.Item_Code, p.Item_Category, p.Item_Name, p.Item_gst, p.Item_Vat, " +
                "t.Price, t.Unit_Factor FROM Sync_Product_Info_Table p JOIN Sync_t_prices_detail t ON t.Item_ID = p.Item_Code " +
                "WHERE p.Item_Category = ? AND p.Item_Name LIKE ? GROUP BY p.Item_Code",
                new String[]{Category, "%" + Search_Text + "%"});
        // moveToFirst is false when no rows match, which leaves the lists empty and the grid
        // blank.
        if (cursor.moveToFirst()) {
            do {
                code.add(cursor.getString(0));
                category.add(cursor.getString(1));
                name.add(cursor.getString(2));
                gst.add(cursor.getString(3));
                vat.add(cursor.getString(4));
                price.add(cursor.getString(5));
                factor.add(cursor.getString(6));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // A new adapter is built on every category or search change, so the grid is rebuilt from
        // scratch each time.
        ListAdapter = new GridView_ListAdapter_Online_2(UAE_New_Order_Form_UAE_Activity.this,
                code, category, name, gst, vat, price, factor);
        gridView.setAdapter(ListAdapter);
    }
}
