/*
 * Reuses the sample-order picture grid as it is, changing only the details screen that a tapped
 * product opens.
 */
package com.alrifen;

import android.content.Context;

import java.util.ArrayList;

/**
 * Product picture grid of the order: the sample-order grid, opening Product_Details_Activity.
 */
public class MainFragment_CustomAdapter_Gridview extends MainFragment_CustomAdapter_Gridview_Sample_Order {

    public MainFragment_CustomAdapter_Gridview(Context applicationContext, ArrayList<String> i_code, ArrayList<String> images, ArrayList<String> P_Cat, ArrayList<String> names, ArrayList<String> i_price, ArrayList<String> Item_Factor) {
        super(applicationContext, i_code, images, P_Cat, names, i_price, Item_Factor);
    }

    /**
     * The parent's hook for the details screen; everything else is inherited.
     */
    @Override
    protected Class<?> detailsActivity() {
        return Product_Details_Activity.class;
    }
}
