/*
 * Holds one order line as text fields, each with a getter and setter; values are never parsed or
 * checked here. Each constructor fills a different subset of fields. Any field a constructor skips
 * stays null until its setter is called. Overloads differ only in argument count and a leading
 * int, so any new constructor needs a count not already in use. The four free-item fields are
 * filled only by their setters or the four-String constructor.
 */
package com.alrifen;

public class Order_Info_for_Local_DB1 {

    // basic
    private String P_Id, P_Name, P_Item, P_Qty, P_T_Price, P_Discount;
    /**
     * Several constructors put arguments into these fields under different parameter names, so
     * check which constructor built an object before relying on one of these getters.
     */
    private String Order_ID, Out_Id, Out_Name,D_Id,D_Name,OutLet_Mobile_Number, Outlet_Location;
    private String Order_Date;
    /**
     * Order_time is set only by the int-first constructor. Rate is set by the eight-, seven- and
     * three-String constructors.
     */
    private String Order_time,Rate;
    private String Route_ID;
    /**
     * Stock quantity; only the nine- and seven-String constructors fill it, and they take it in
     * different positions.
     */
    private String Item_Stock_B_Qty;

    // after promotion
    private String Free_P_Id, Free_P_Name, Free_P_Item, Free_P_Qty;

    /**
     * Returns null unless setFree_P_Qty or the four-String constructor has set it, because no
     * other constructor touches the free-item fields.
     */
    public String getFree_P_Qty() {
        return Free_P_Qty;
    }

    public void setFree_P_Qty(String free_P_Qty) {
        Free_P_Qty = free_P_Qty;
    }

    public String getFree_P_Item() {
        return Free_P_Item;
    }

    public void setFree_P_Item(String free_P_Item) {
        Free_P_Item = free_P_Item;
    }

    public String getFree_P_Name() {
        return Free_P_Name;
    }

    public void setFree_P_Name(String free_P_Name) {
        Free_P_Name = free_P_Name;
    }

    public String getFree_P_Id() {
        return Free_P_Id;
    }

    public void setFree_P_Id(String free_P_Id) {
        Free_P_Id = free_P_Id;
    }
    public String getOut_Name() {
        return Out_Name;
    }

    public void setOut_Name(String out_Name) {
        Out_Name = out_Name;
    }

    public String getD_Id() {
        return D_Id;
    }

    public void setD_Id(String d_Id) {
        D_Id = d_Id;
    }

    public String getD_Name() {
        return D_Name;
    }

    public void setD_Name(String d_Name) {
        D_Name = d_Name;
    }
    public String getOutlet_Location() {
        return Outlet_Location;
    }

    public void setOutlet_Location(String outlet_Location) {
        Outlet_Location = outlet_Location;
    }

    public String getOutLet_Mobile_Number() {
        return OutLet_Mobile_Number;
    }

    public void setOutLet_Mobile_Number(String outLet_Mobile_Number) {
        OutLet_Mobile_Number = outLet_Mobile_Number;
    }

    public String getOrder_time() {
        return Order_time;
    }

    public void setOrder_time(String order_time) {
        Order_time = order_time;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }



    public String getOut_Id() {
        return Out_Id;
    }

    public void setOut_Id(String out_Id) {
        Out_Id = out_Id;
    }
    public String getP_T_Price() {
        return P_T_Price;
    }

    public void setP_T_Price(String p_T_Price) {
        P_T_Price = p_T_Price;
    }

    public String getP_Discount() {
        return P_Discount;
    }

    public void setP_Discount(String p_Discount) {
        P_Discount = p_Discount;
    }

    public String getP_Qty() {
        return P_Qty;
    }

    public void setP_Qty(String p_Qty) {
        P_Qty = p_Qty;
    }

    public String getP_Item() {
        return P_Item;
    }

    public void setP_Item(String p_Item) {
        P_Item = p_Item;
    }

    public String getP_Name() {
        return P_Name;
    }

    public void setP_Name(String p_Name) {
        P_Name = p_Name;
    }

    public String getP_Id() {
        return P_Id;
    }

    public void setP_Id(String p_Id) {
        P_Id = p_Id;
    }

    public String getItem_Stock_B_Qty() {
        return Item_Stock_B_Qty;
    }

    public void setItem_Stock_B_Qty(String item_Stock_B_Qty) {
        Item_Stock_B_Qty = item_Stock_B_Qty;
    }

    public String getOrder_ID() {
        return Order_ID;
    }

    public void setOrder_ID(String order_ID) {
        Order_ID = order_ID;
    }

    public String getOrder_Date() {
        return Order_Date;
    }

    public void setOrder_Date(String order_Date) {
        Order_Date = order_Date;
    }

    public String getRoute_ID() {
        return Route_ID;
    }

    public void setRoute_ID(String route_ID) {
        Route_ID = route_ID;
    }


    /**
     * Sets order, outlet, route and date beside the basic product fields, with Pr_d stored in
     * P_Discount and PTP in P_T_Price. Outlet name, D fields, rate, stock and free-item fields
     * stay null.
     */
    public Order_Info_for_Local_DB1(String id,String od_ID,String out_id, String p_id, String p_Name,String p_item,String p_qty,String Pr_d,String PTP,String r_ID,String O_Date) {
        this.Order_ID = od_ID;
        this.Out_Id = out_id;
        this.P_Id = p_id;
        this.P_Name = p_Name;
        this.P_Item = p_item;
        this.P_Qty = p_qty;
        this.P_Discount = Pr_d;
        this.P_T_Price = PTP;
        this.Route_ID = r_ID;
        this.Order_Date = O_Date;

    }

    /**
     * Arguments are stored by position, not by matching name. city goes to P_Name, o_l to
     * OutLet_Mobile_Number, o_date to Route_ID, order_time to Outlet_Location, dl_status to
     * Order_Date and remarks to Order_time, so readers must use those getters to get each value
     * back.
     */
    public Order_Info_for_Local_DB1(int id,String espl_code,String espl_name, String ordered_by_id, String ordered_by_name,String o_l,
                          String city, String dl_item,String o_date, String order_time, String dl_status,String remarks) {
        this.D_Id = espl_code;
        this.D_Name = espl_name;
        this.Out_Id = ordered_by_id;
        this.Out_Name = ordered_by_name;
        this.OutLet_Mobile_Number = o_l;
        this.P_Name = city;
        this.P_Item = dl_item;
        this.Route_ID = o_date;
        this.Outlet_Location = order_time;
        this.Order_Date = dl_status;
        this.Order_time = remarks;

    }
    /**
     * order_nos is stored in Out_Id, not Order_ID. The stock argument comes before p_qty here, so
     * Order_ID, Rate and Route_ID stay null.
     */
    public Order_Info_for_Local_DB1(String unique_id,String order_nos, String p_id, String p_Name,
                                    String p_item,String item_stk_b_qty,
                                    String p_qty, String Pr_d,String PTP) {
        this.Out_Id = order_nos;
        this.P_Id = p_id;
        this.P_Name = p_Name;
        this.P_Item = p_item;
        this.Item_Stock_B_Qty = item_stk_b_qty;
        this.P_Qty = p_qty;
        this.P_Discount = Pr_d;
        this.P_T_Price = PTP;
    }
    /**
     * Sets only the six basic product fields.
     */
    public Order_Info_for_Local_DB1(String p_id, String p_Name, String p_item, String p_qty, String Pr_d, String PTP) {
        this.P_Id = p_id;
        this.P_Name = p_Name;
        this.P_Item = p_item;
        this.P_Qty = p_qty;
        this.P_Discount = Pr_d;
        this.P_T_Price = PTP;
    }
    /**
     * Carries Rate in place of stock, and order_nos again lands in Out_Id.
     */
    public Order_Info_for_Local_DB1(String order_nos, String p_id, String p_Name, String p_item, String p_qty,
                                    String p_rate, String Pr_d, String PTP) {
        this.Out_Id = order_nos;
        this.P_Id = p_id;
        this.P_Name = p_Name;
        this.P_Item = p_item;
        this.P_Qty = p_qty;
        this.Rate = p_rate;
        this.P_Discount = Pr_d;
        this.P_T_Price = PTP;
    }
    /**
     * Leaves P_Name null and takes p_qty before the stock value, the reverse of the nine-String
     * form. For example, ("7","X","5","40",…) stores 5 as quantity and 40 as stock.
     */
    public Order_Info_for_Local_DB1(String p_id, String p_item,String p_qty,String item_stck_qty,
                                    String p_rate, String Pr_d, String PTP) {
        this.P_Id = p_id;
        this.P_Item = p_item;
        this.Item_Stock_B_Qty = item_stck_qty;
        this.P_Qty = p_qty;
        this.Rate = p_rate;
        this.P_Discount = Pr_d;
        this.P_T_Price = PTP;
    }
    /**
     * Only name and quantity are set.
     */
    public Order_Info_for_Local_DB1(String p_Name, String p_qty) {
        this.P_Name = p_Name;
        this.P_Qty = p_qty;
    }
    /**
     * Only quantity, rate and discount are set; every identity field stays null.
     */
    public Order_Info_for_Local_DB1(String p_qty, String p_rate,String Pr_d) {
        this.P_Qty = p_qty;
        this.Rate = p_rate;
        this.P_Discount = Pr_d;
    }

    /**
     * Fills only the four free-item fields.
     */
    public Order_Info_for_Local_DB1(String Free_p_id, String Free_p_name, String Free_p_item, String Free_p_qty) {
        this.Free_P_Id = Free_p_id;
        this.Free_P_Name = Free_p_name;
        this.Free_P_Item = Free_p_item;
        this.Free_P_Qty = Free_p_qty;
    }


}
