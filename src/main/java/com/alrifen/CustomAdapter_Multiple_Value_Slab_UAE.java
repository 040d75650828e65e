/*
 * Drives an expandable list with one group per item_id entry and, under each group, one child row
 * per i_code entry. The constructor keeps references to the caller's parallel lists. The list
 * widget asks for sizes through getGroupCount and getChildrenCount, then fills recycled rows
 * through getGroupView and getChildView. Each child bind opens a fresh SQLIteDatabase_LocalDB and
 * looks up a discount type by the group's item_id, so here the group position does change the
 * child text. Group binds also store the drawn group's id and name in the static Code and Name
 * fields.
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

public class CustomAdapter_Multiple_Value_Slab_UAE extends BaseExpandableListAdapter {

    SQLIteDatabase_LocalDB db;
    LinearLayout child_layout;
    private Context context;
    private ArrayList<String> From_QTY, To_QTY, Given_QTY,
            i_code, item_id, item_name,
            Buy_Item_Factor, Free_Item_Factor, Free_Item_ID,
            Buy_Item_ID, Free_Item_Category_Name, Free_Item_Name,
            Buy_Item_Name, Buy_Item_Category_Name;

    /**
     * Static and rewritten on each group bind, so it holds the id of the group row drawn last.
     */
    public static String Code;
    public static String Name;

    public CustomAdapter_Multiple_Value_Slab_UAE(Context context, ArrayList<String> From_QTY,ArrayList<String> To_QTY,ArrayList<String> Given_QTY
            ,ArrayList<String> i_code,ArrayList<String> item_id,ArrayList<String> item_name,ArrayList<String> Buy_Item_Factor
            ,ArrayList<String> Free_Item_Factor,ArrayList<String> Free_Item_ID,ArrayList<String> Buy_Item_ID
            ,ArrayList<String> Free_Item_Name,ArrayList<String> Buy_Item_Name,ArrayList<String> Free_Item_Category_Name
            ,ArrayList<String> Buy_Item_Category_Name){

        // Lists are held by reference; From_QTY, To_QTY and Given_QTY need at least i_code.size()
        // entries, and item_id must cover every group passed into getChildView.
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
        // A row is inflated only when no recycled view is given; reused rows get their text
        // replaced below.
        if (child_repeat_layout == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            child_repeat_layout = inflater.inflate(R.layout.child_items, null);

        }

        // A new helper is created for every child row bound, so scrolling a long list repeats the
        // construction and lookup for each visible child.
        db = new SQLIteDatabase_LocalDB(context);

        // The group's item_id keys the promotion lookup, while the quantities come from the child
        // index.
        String ispf = item_id.get(groupPosition);
        String from_QTY = From_QTY.get(childPosition);
        String to_QTY = To_QTY.get(childPosition);
        String given_QTY = Given_QTY.get(childPosition);

        // Runs once per child row although the result depends only on the group, so all children
        // of one group show the same type.
        String PromoType = db.GET_Discount_Type_From_Sync_T_Promotion_Table(ispf);

        TextView sequence = (TextView) child_repeat_layout.findViewById(R.id.sequence);
        TextView childItem = (TextView) child_repeat_layout.findViewById(R.id.childItem);

        // From_QTY "500" and Given_QTY "25" give "Buy:500 AED" and "Get:25 AED " followed by
        // whatever string the lookup returned.
        sequence.setText("Buy:" + from_QTY + " AED");

        childItem.setText("Get:" + given_QTY + " AED " + PromoType);


        return child_repeat_layout;
    }

    void gg(){
        child_layout.setBackgroundResource(android.R.color.darker_gray);
    }
    public int getChildrenCount(int groupPosition) {
        // Ignores groupPosition, so every group gets the full i_code count of children.
        return i_code.size();
    }


    /**
     * Indexes item_id, the same list getGroupCount measures.
     */
    public Object getGroup(int groupPosition) {
        return item_id.get(groupPosition);
    }

    public int getGroupCount() {
        return item_id.size();
    }
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View repeat_layout, ViewGroup parent) {
        if (repeat_layout == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            repeat_layout = infalInflater.inflate(R.layout.group_items, null);
        }

        String SubItemIDTxt = item_id.get(groupPosition);
        String SubItemNameTxt = item_name.get(groupPosition);

        // Overwritten on every group bind, including rebinds while scrolling.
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
