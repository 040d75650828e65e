/*
 * Shows the free-goods slabs of one item. It takes the item code and name from the intent and
 * reads the matching rows of FOC_Program_Info_Table from the local SQLite database. Each row
 * becomes one line of text in a simple list, and a notice appears when there are none. Only local
 * data is read, so the list is as current as the last time those rows were stored.
 */
package com.alrifen;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Free-goods slabs of one buy item ("Buy_Item_Code", "Buy_Item_Name"), as the product screens stored
 * them in FOC_Program_Info_Table from Check_FOC_OR_Modern_Trade_Single_Item_Wise.php.
 */
public class Check_FOC_Single_Item_Wise extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_foc_single_item_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_foc);
        toolbar.setTitle("FOC Program");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String code = getIntent().getStringExtra("Buy_Item_Code");
        ((TextView) findViewById(R.id.textView_foc_item)).setText(getIntent().getStringExtra("Buy_Item_Name"));

        ArrayList<String> slabs = new ArrayList<>();
        Cursor cursor = new SQLIteDatabase_LocalDB(getApplicationContext()).getReadableDatabase().rawQuery(
                "SELECT Item_FQTY, Item_TQTY, Free_Item_Name, Free_Item_Qty FROM FOC_Program_Info_Table"
                        + " WHERE Buy_Item_ID = ? ORDER BY Item_FQTY", new String[]{String.valueOf(code)});
        while (cursor.moveToNext()) {
            // Each line gives the from-quantity, to-quantity, free item and free quantity, for
            // example "Buy 12 - 23 : Free Cap x 1".
            slabs.add("Buy " + cursor.getString(0) + " - " + cursor.getString(1) + " : Free "
                    + cursor.getString(2) + " x " + cursor.getString(3));
        }
        // Closed as soon as the rows are copied into slabs; the list never reads the cursor.
        cursor.close();

        ((ListView) findViewById(R.id.listView_foc)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, slabs));
        // The empty list stays on screen; the message goes into a separate text view.
        if (slabs.isEmpty()) {
            ((TextView) findViewById(R.id.textView_foc_empty)).setText("No FOC Program For This Item!");
        }
    }
}
