/*
 * Feeds an expandable list with one group per entry of item_id and, under every group, one child
 * row per entry of i_code, so each group shows the same set of slab rows. The constructor keeps
 * references to parallel string lists. The list widget then calls getGroupCount and
 * getChildrenCount for sizes, and getGroupView and getChildView to fill recycled rows by index.
 * Child rows read the slab lists at the child position only. Group rows write the id and name of
 * the group being drawn into the shared static fields Code and Name.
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

public class CustomAdapter_Multiple_Discount_Slab_UAE extends BaseExpandableListAdapter {

    SQLIteDatabase_LocalDB db;
    LinearLayout child_layout;
    private Context context;
    private ArrayList<String> From_QTY, To_QTY, Given_QTY,
            i_code, item_id, item_name,
            Buy_Item_Factor, Free_Item_Factor, Free_Item_ID,
            Buy_Item_ID, Free_Item_Category_Name, Free_Item_Name,
            Buy_Item_Name, Buy_Item_Category_Name;

    /**
     * Static, so it is shared by every instance; each getGroupView call overwrites it, leaving the
     * id of whichever group row was bound last rather than of a selected group.
     */
    public static String Code;
    public static String Name;

    public CustomAdapter_Multiple_Discount_Slab_UAE(Context context, ArrayList<String> From_QTY,ArrayList<String> To_QTY,ArrayList<String> Given_QTY
            ,ArrayList<String> i_code,ArrayList<String> item_id,ArrayList<String> item_name,ArrayList<String> Buy_Item_Factor
            ,ArrayList<String> Free_Item_Factor,ArrayList<String> Free_Item_ID,ArrayList<String> Buy_Item_ID
            ,ArrayList<String> Free_Item_Name,ArrayList<String> Buy_Item_Name,ArrayList<String> Free_Item_Category_Name
            ,ArrayList<String> Buy_Item_Category_Name){

        // Lists are kept by reference, so later changes by the caller show up in views drawn
        // afterwards; From_QTY, To_QTY and Given_QTY must be at least as long as i_code, because
        // child positions run up to i_code.size() - 1.
        this.context = context;

        this.From_QTY = From_QTY;
        this.To_QTY = To_QTY;
        this.Given_QTY = Given_QTY;

        this.i_code = i_code;
        this.item_id = item_id;
        this.item_name = item_name;
        this.Buy_Item_Factor = Buy_Item_Factor;

        this.Free_Item_Factor = Free_Item_Factor;
        this.Free_Item_ID = Free_Item_ID;
        this.Buy_Item_ID = Buy_Item_ID;

        this.Free_Item_Category_Name = Free_Item_Category_Name;
        this.Free_Item_Name = Free_Item_Name;
        this.Buy_Item_Name = Buy_Item_Name;

        this.Buy_Item_Category_Name = Buy_Item_Category_Name;

    }

    public Object getChild(int groupPosition, int childPosition) {
        return i_code.get(childPosition);
    }
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View child_repeat_layout,
                             ViewGroup parent) {
        // A row is inflated only when the list hands over no recycled view; a reused view keeps
        // its old text until the setText calls below replace it.
        if (child_repeat_layout == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            child_repeat_layout = inflater.inflate(R.layout.child_items, null);
        }

        // Indexed by child position alone, so every group shows identical rows; if i_code has 3
        // entries and From_QTY only 2, position 2 throws IndexOutOfBoundsException.
        String from_QTY = From_QTY.get(childPosition);
        String to_QTY = To_QTY.get(childPosition);
        String given_QTY = Given_QTY.get(childPosition);

        TextView sequence = (TextView) child_repeat_layout.findViewById(R.id.sequence);
        TextView childItem = (TextView) child_repeat_layout.findViewById(R.id.childItem);

        // For From_QTY "10" and Given_QTY "2", the row reads "Buy:10 CTN" and "Get:2 AED /CTN".
        sequence.setText("Buy:" + from_QTY + " CTN");

        childItem.setText("Get:" + given_QTY + " AED /CTN");


        return child_repeat_layout;
    }

    void gg(){
        child_layout.setBackgroundResource(android.R.color.darker_gray);
    }
    public int getChildrenCount(int groupPosition) {
        // Ignores groupPosition, giving every group the full i_code count.
        return i_code.size();
    }


    /**
     * Indexes item_id by groupPosition, as getGroupCount does.
     */
    public Object getGroup(int groupPosition) {
        return item_id.get(groupPosition);
    }

    public int getGroupCount() {
        return item_id.size();
    }
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which hasStableIds reports as stable.
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View repeat_layout, ViewGroup parent) {
        if (repeat_layout == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            repeat_layout = infalInflater.inflate(R.layout.group_items, null);
        }

        String SubItemIDTxt = item_id.get(groupPosition);
        String SubItemNameTxt = item_name.get(groupPosition);

        // Writes the shared statics on each bind, including when scrolling rebinds an earlier
        // group.
        Code = item_id.get(groupPosition);
        Name = item_name.get(groupPosition);

        TextView heading = (TextView) repeat_layout
                .findViewById(R.id.heading);

        // The empty-string concatenation turns a null entry into the text "null" instead of
        // passing null to setText.
        heading.setText("" + SubItemIDTxt );

        return repeat_layout;
    }
    public boolean hasStableIds() {
        return true;
    }
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
