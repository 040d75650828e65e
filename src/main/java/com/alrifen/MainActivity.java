/*
 * Shows one menu screen at a time in R.id.frame. The options menu lists ENTRIES; choosing one
 * calls open, which builds the matching fragment and swaps it in. Some screens use the support
 * fragment manager and the others the framework one, so open first clears whichever manager holds
 * the frame before the other adds its fragment.
 */
package com.alrifen;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Main menu of a started work day: hosts each screen of the menu in R.id.frame, the dashboard
 * first. The dashboards are support fragments, the other screens framework fragments.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The order must match the cases of fragment; the last entry reaches the default case.
     */
    static final String[] ENTRIES = {"Dashboard", "Cumulative", "Delivery", "Re-Delivery", "New Outlet",
            "Store Stock", "Direct Sales", "Upload Order", "Upload Order (by date)", "Web DO", "Sample Order",
            "Retailer Orders", "Today"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        toolbar.setSubtitle(PreferenceManager.getDefaultSharedPreferences(this).getString("SR_EMP_Name", ""));
        // On recreation the fragment managers restore the screen that was shown, so the dashboard
        // is added only on a fresh start.
        if (savedInstanceState == null) open(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each item id is its index plus 1, leaving 0 unused; onOptionsItemSelected subtracts it
        // back.
        for (int i = 0; i < ENTRIES.length; i++) menu.add(Menu.NONE, i + 1, i, ENTRIES[i]);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids outside 1 to ENTRIES.length go to the default handling.
        if (item.getItemId() >= 1 && item.getItemId() <= ENTRIES.length) {
            open(item.getItemId() - 1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void open(int entry) {
        Object f = fragment(entry);
        setTitle(ENTRIES[entry]);
        if (f instanceof android.support.v4.app.Fragment) {
            // replace only removes fragments of its own manager, so the other manager's fragment
            // in the same container is removed first, or both would show.
            android.app.Fragment other = getFragmentManager().findFragmentById(R.id.frame);
            if (other != null) getFragmentManager().beginTransaction().remove(other).commit();
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, (android.support.v4.app.Fragment) f).commit();
        } else {
            android.support.v4.app.Fragment other = getSupportFragmentManager().findFragmentById(R.id.frame);
            if (other != null) getSupportFragmentManager().beginTransaction().remove(other).commit();
            getFragmentManager().beginTransaction().replace(R.id.frame, (android.app.Fragment) f).commit();
        }
    }

    /**
     * Returns Object because the two kinds of fragment share no type; open tells them apart with
     * instanceof. Index 12 and any other value give the today screen.
     */
    private Object fragment(int entry) {
        switch (entry) {
            case 0: return new SocialFragment();
            case 1: return new Info_Fragment_Activity_Cumulative();
            case 2: return new Delivery_Fragment_Activity();
            case 3: return new Re_Delivery_Fragment_Activity();
            case 4: return new New_OUtLetOpen_Fragment_Activity();
            case 5: return new Store_Item_Stock_Fragment_Activity();
            case 6: return new Direct_Sales_Main_Fragment();
            case 7: return new Upload_Order_New_Main_Activity();
            case 8: return new Upload_Order_Fragment_Activity();
            case 9: return new RFL_Web_DO_Fragment_Activity();
            case 10: return new New_Sample_Order_Activity_By_Image();
            case 11: return new Retailer_Order_Get_All_Info_Activity();
            default: return new Info_Fragment_Activity_Today();
        }
    }
}
