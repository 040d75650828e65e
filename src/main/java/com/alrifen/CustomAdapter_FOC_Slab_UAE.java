/*
 * Feeds an expandable list of free-goods slabs. Each group row shows an item ID, and each child
 * row shows a buy quantity from From_QTY and a get quantity from Given_QTY. The constructor keeps
 * many parallel lists: item IDs and names are indexed by group position, slab quantities by child
 * position. Every group reports the same children, counted from i_code, so From_QTY and Given_QTY
 * must be at least as long as i_code.
 */
package com.alrifen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapter_FOC_Slab_UAE extends BaseExpandableListAdapter {
    private Context context;
     SQLIteDatabase_LocalDB db;
    private ArrayList<String> item_id, From_QTY, To_QTY, Given_QTY;
    private ArrayList<String> i_code;
    private ArrayList<String> item_name, Buy_Item_Factor, Free_Item_Factor, Free_Item_ID, Buy_Item_ID, Free_Item_Category_Name,
            Free_Item_Name, Buy_Item_Name, Buy_Item_Category_Name;
    LinearLayout child_layout;
    /**
     * Static and overwritten on every group-row bind, so they hold the ID and name of whichever
     * group was drawn last, not necessarily the one the user touched.
     */
    public static String Code, Name;
    /**
     * Lists are stored by reference, not copied, so changes the caller makes to them appear when
     * the list is next redrawn.
     */
    public CustomAdapter_FOC_Slab_UAE(Context context, ArrayList<String> From_QTY, ArrayList<String> To_QTY,
                                      ArrayList<String> Given_QTY, ArrayList<String> i, ArrayList<String> id, ArrayList<String> n,
                                      ArrayList<String> Buy_Item_Factor, ArrayList<String> Free_Item_Factor,
                                      ArrayList<String> Free_Item_ID, ArrayList<String> Buy_Item_ID,
                                      ArrayList<String> F_Item_Name, ArrayList<String> B_Item_Name,
                                      ArrayList<String> F_Item_Cat_Name, ArrayList<String> B_Item_Cat_Name) {
        this.context = context;
        this.From_QTY = From_QTY;
        this.To_QTY = To_QTY;
        this.Given_QTY = Given_QTY;
        this.i_code = i;
        this.item_id = id;
        this.item_name = n;
        this.Buy_Item_Factor = Buy_Item_Factor;
        this.Free_Item_Factor = Free_Item_Factor;
        this.Free_Item_ID = Free_Item_ID;
        this.Buy_Item_ID = Buy_Item_ID;
        this.Free_Item_Category_Name = F_Item_Cat_Name;
        this.Free_Item_Name = F_Item_Name;
        this.Buy_Item_Name = B_Item_Name;
        this.Buy_Item_Category_Name = B_Item_Cat_Name;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Child data is looked up by child position alone, so every group returns the same entry
        // for a given child index.
        return i_code.get(childPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled row is reused when given; child_items is inflated only otherwise.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.child_items, null);
        }

        db = new SQLIteDatabase_LocalDB(context);
        // Quantities are taken by child position; e.g. a child with From_QTY "10" and Given_QTY
        // "2" shows "Buy:10" and "Get:2".
        String From_Qty = From_QTY.get(childPosition);
        String To_Qty = To_QTY.get(childPosition);
        String Given_Qty = Given_QTY.get(childPosition);

        TextView tv_Bye_Qty = (TextView) convertView.findViewById(R.id.sequence);
        tv_Bye_Qty.setText("Buy:"+From_Qty);
        TextView tv_Given_Qty = (TextView) convertView.findViewById(R.id.childItem);
        tv_Given_Qty.setText("Get:"+Given_Qty);
        return convertView;
    }
    void highlightChildLayout(){
        child_layout.setBackgroundResource(android.R.color.darker_gray);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has as many children as i_code holds, whatever groupPosition is.
        return i_code.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return item_id.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Group count comes from item_id, so item_name must be at least as long for getGroupView
        // to index it without an exception.
        return item_id.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.group_items, null);
        }
        // Only the item ID is displayed in the heading; the name is read but only stored in the
        // static Name.
        String itm_id = item_id.get(groupPosition);
        String itm_name = item_name.get(groupPosition);
        Code = item_id.get(groupPosition);
        Name = item_name.get(groupPosition);
        TextView tv_id = (TextView) convertView.findViewById(R.id.heading);
        tv_id.setText("" + itm_id);

        return convertView;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
