/*
 * Backs an expandable list where item_id sets the number of groups and i_code sets how many child
 * rows each group gets, the same count for all groups. The constructor only stores references to
 * the caller's parallel lists. The list widget asks for sizes through getGroupCount and
 * getChildrenCount, then binds rows through getGroupView and getChildView. Child rows show plain
 * buy and get quantities taken at the child index. Each group bind copies that group's id and name
 * into the static Code and Name fields.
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

public class CustomAdapter_Multiple_FOC_Slab_UAE extends BaseExpandableListAdapter {

    SQLIteDatabase_LocalDB db;
    LinearLayout child_layout;
    private Context context;
    private ArrayList<String> From_QTY, To_QTY, Given_QTY,
            i_code, item_id, item_name,
            Buy_Item_Factor, Free_Item_Factor, Free_Item_ID,
            Buy_Item_ID, Free_Item_Category_Name, Free_Item_Name,
            Buy_Item_Name, Buy_Item_Category_Name;

    /**
     * Shared across all instances and rewritten on every group bind, so it reflects the group row
     * drawn most recently.
     */
    public static String Code;
    public static String Name;

    public CustomAdapter_Multiple_FOC_Slab_UAE(Context context, ArrayList<String> From_QTY,ArrayList<String> To_QTY,ArrayList<String> Given_QTY
            ,ArrayList<String> i_code,ArrayList<String> item_id,ArrayList<String> item_name,ArrayList<String> Buy_Item_Factor
            ,ArrayList<String> Free_Item_Factor,ArrayList<String> Free_Item_ID,ArrayList<String> Buy_Item_ID
            ,ArrayList<String> Free_Item_Name,ArrayList<String> Buy_Item_Name,ArrayList<String> Free_Item_Category_Name
            ,ArrayList<String> Buy_Item_Category_Name){

        // No copies are made; From_QTY, To_QTY and Given_QTY need at least i_code.size() entries,
        // or binding the last children fails with IndexOutOfBoundsException.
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
        // A new row is inflated only when no view is offered for reuse; a recycled row has its two
        // texts overwritten below.
        if (child_repeat_layout == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            child_repeat_layout = inflater.inflate(R.layout.child_items, null);
        }

        // The group position plays no part here, so each group lists the same slab rows in the
        // same order.
        String from_QTY = From_QTY.get(childPosition);
        String to_QTY = To_QTY.get(childPosition);
        String given_QTY = Given_QTY.get(childPosition);

        TextView sequence = (TextView) child_repeat_layout.findViewById(R.id.sequence);
        TextView childItem = (TextView) child_repeat_layout.findViewById(R.id.childItem);

        // Unlike the discount slab rows, no unit is appended: From_QTY "12" and Given_QTY "1" give
        // "Buy:12" and "Get:1".
        sequence.setText("Buy:" + from_QTY );
        childItem.setText("Get:" + given_QTY );


        return child_repeat_layout;
    }

    void gg(){
        child_layout.setBackgroundResource(android.R.color.darker_gray);
    }
    public int getChildrenCount(int groupPosition) {
        // Returns i_code's size for any group, including groups past the first.
        return i_code.size();
    }


    /**
     * Indexed by group position into item_id, where the group count comes from.
     */
    public Object getGroup(int groupPosition) {
        return item_id.get(groupPosition);
    }

    public int getGroupCount() {
        return item_id.size();
    }
    public long getGroupId(int groupPosition) {
        // Positions double as ids, which hasStableIds declares stable.
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View repeat_layout, ViewGroup parent) {
        if (repeat_layout == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            repeat_layout = infalInflater.inflate(R.layout.group_items, null);
        }

        String SubItemIDTxt = item_id.get(groupPosition);
        String SubItemNameTxt = item_name.get(groupPosition);

        // Overwritten whenever a group row is bound, so scrolling back to an earlier group resets
        // both statics to it.
        Code = item_id.get(groupPosition);
        Name = item_name.get(groupPosition);

        TextView heading = (TextView) repeat_layout
                .findViewById(R.id.heading);

        // Concatenating with "" shows a null id as the text "null".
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
