/*
 * Reuses the sample-order product grid for damage returns, passing the same parallel item lists to
 * the parent unchanged; only the screen opened from a picked cell differs, supplied through the
 * detailsActivity override.
 */
package com.alrifen;

import android.content.Context;

import java.util.ArrayList;

/**
 * Product picture grid of the damage return: the sample-order grid, opening Damage_Product_Details_Activity.
 */
public class MainFragment_CustomAdapter_Gridview_Damage extends MainFragment_CustomAdapter_Gridview_Sample_Order {

    public MainFragment_CustomAdapter_Gridview_Damage(Context applicationContext, ArrayList<String> i_code, ArrayList<String> images, ArrayList<String> P_Cat, ArrayList<String> names, ArrayList<String> i_price, ArrayList<String> Item_Factor) {
        super(applicationContext, i_code, images, P_Cat, names, i_price, Item_Factor);
    }

    @Override
    protected Class<?> detailsActivity() {
        return Damage_Product_Details_Activity.class;
    }
}
