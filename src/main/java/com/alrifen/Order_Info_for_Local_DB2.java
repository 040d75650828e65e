/*
 * Holds product, pricing, tax and promotion values as text fields plus an int ID, each with a
 * getter and setter. Five constructors each fill one group: a fully priced line with default and
 * promotion discounts and GST/VAT values, a buy price with its unit factor, an item code with
 * quantity and two IDs, a buy item's code, category, name, factor and price, and a buy-and-free
 * promotion row. Fields a constructor does not touch stay null, and ID stays 0, until a setter
 * changes them. Overloads are told apart only by parameter count and the leading int, so each
 * shape must keep a distinct count.
 */
package com.alrifen;

public class Order_Info_for_Local_DB2 {

    // basic
    private String P_Id, P_Name, P_Item, P_Qty, P_T_Price, P_Discount;
    private String Order_ID, Out_Id, Out_Name,D_Id,D_Name,OutLet_Mobile_Number, Outlet_Location;
    private String Order_Date, Order_time, Rate;
    private String Route_ID;
    private String Item_Stock_B_Qty;
    /**
     * Only the int-first constructor sets ID; otherwise it keeps Java's default of 0, which getID
     * returns unchanged.
     */
    private  int ID;

    /**
     * The Buy_ fields describe the item bought in a promotion. They are filled by the two-, five-
     * and six-String constructors, never by the int-first one.
     */
    private String Buy_Item_Category;
    private String Buy_Item_Name;
    private String P_Item_Factor;
    /**
     * In the int-first constructor, the default_d argument fills this field while the parameter
     * named default_discount goes to P_Discount, so getDefault_discount and getP_Discount return
     * different inputs.
     */
    private String default_discount;
    private String Gst;
    /**
     * Receives default_discount_percent from the int-first constructor.
     */
    private String df_d_percent;
    private String promo_discount;
    private String promo_discount_percent;
    private String promo_ref_tag;
    /**
     * VAT amount and percent, as text; only the int-first constructor sets them.
     */
    private String Vat_Amt,Vat_Percent;

    public String getItem_Code() {
        return Item_Code;
    }

    public void setItem_Code(String item_Code) {
        Item_Code = item_Code;
    }

    /**
     * These are kept apart from P_Id and P_Qty. The four-String constructor fills them together
     * with MSP_ID and Status_ID, and leaves the P_ fields null.
     */
    private String Item_Code,Item_Qty;

    public String getItem_Qty() {
        return Item_Qty;
    }

    public void setItem_Qty(String item_Qty) {
        Item_Qty = item_Qty;
    }

    private String MSP_ID;

    public String getMSP_ID() {
        return MSP_ID;
    }

    public void setMSP_ID(String MSP_ID) {
        this.MSP_ID = MSP_ID;
    }

    private String Status_ID;

    public String getStatus_ID() {
        return Status_ID;
    }

    public void setStatus_ID(String status_ID) {
        Status_ID = status_ID;
    }

    public String getVat_Amt() {
        return Vat_Amt;
    }

    public void setVat_Amt(String vat_Amt) {
        Vat_Amt = vat_Amt;
    }

    public String getVat_Percent() {
        return Vat_Percent;
    }

    public void setVat_Percent(String vat_Percent) {
        Vat_Percent = vat_Percent;
    }

    public String getPromo_discount() {
        return promo_discount;
    }

    public void setPromo_discount(String promo_discount) {
        this.promo_discount = promo_discount;
    }

    public String getPromo_discount_percent() {
        return promo_discount_percent;
    }

    public void setPromo_discount_percent(String promo_discount_percent) {
        this.promo_discount_percent = promo_discount_percent;
    }

    private String Buy_Item_Price;
    private String Buy_Unit_Factor;

    public String getBuy_Item_Code() {
        return Buy_Item_Code;
    }

    public void setBuy_Item_Code(String buy_Item_Code) {
        Buy_Item_Code = buy_Item_Code;
    }

    public String getBuy_P_Qty() {
        return Buy_P_Qty;
    }

    public void setBuy_P_Qty(String buy_P_Qty) {
        Buy_P_Qty = buy_P_Qty;
    }

    public String getFree_P_ID() {
        return Free_P_ID;
    }

    public void setFree_P_ID(String free_P_ID) {
        Free_P_ID = free_P_ID;
    }

    private String Buy_Item_Code;
    /**
     * This field is separate from Free_P_Id, declared below, because Java names are
     * case-sensitive. The six-String constructor fills only this one, so getFree_P_ID returns its
     * value while getFree_P_Id stays null.
     */
    private String Free_P_ID;

    public String getBuy_Item_Price() {
        return Buy_Item_Price;
    }

    public void setBuy_Item_Price(String buy_Item_Price) {
        Buy_Item_Price = buy_Item_Price;
    }

    public String getBuy_Unit_Factor() {
        return Buy_Unit_Factor;
    }

    public void setBuy_Unit_Factor(String buy_Unit_Factor) {
        Buy_Unit_Factor = buy_Unit_Factor;
    }

    public String getFree_Unit_Facto() {
        return Free_Unit_Facto;
    }

    public void setFree_Unit_Facto(String free_Unit_Facto) {
        Free_Unit_Facto = free_Unit_Facto;
    }

    /**
     * Unit factor of the free item; only the six-String constructor sets it, paired with
     * Buy_Unit_Factor.
     */
    private String Free_Unit_Facto;
    // after promotion
    private String Free_P_Id, Free_P_Name, Free_P_Item, Free_P_Qty;
    /**
     * Quantity that must be bought for the promotion, set by the six-String constructor.
     */
    private String Buy_P_Qty;

    /**
     * Shared by both the after-promotion group and the six-String promotion row, which stores
     * free_quan here.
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

    /**
     * Reads Free_P_Id, which no constructor sets, so it is null unless setFree_P_Id was called.
     */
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

    public String getBuy_Item_Category() {
        return Buy_Item_Category;
    }

    public void setBuy_Item_Category(String buy_Item_Category) {
        Buy_Item_Category = buy_Item_Category;
    }

    public String getBuy_Item_Name() {
        return Buy_Item_Name;
    }

    public void setBuy_Item_Name(String buy_Item_Name) {
        Buy_Item_Name = buy_Item_Name;
    }

    /**
     * Filled from p_item_factor by the int-first constructor; no other constructor sets it.
     */
    public String getP_Item_Factor() {
        return P_Item_Factor;
    }

    public void setP_Item_Factor(String p_Item_Factor) {
        P_Item_Factor = p_Item_Factor;
    }

    public String getDefault_discount() {
        return default_discount;
    }

    public void setDefault_discount(String default_discount) {
        this.default_discount = default_discount;
    }

    public String getGst() {
        return Gst;
    }

    public void setGst(String gst) {
        Gst = gst;
    }

    public String getDf_d_percent() {
        return df_d_percent;
    }

    public void setDf_d_percent(String df_d_percent) {
        this.df_d_percent = df_d_percent;
    }

    public String getPromo_ref_tag() {
        return promo_ref_tag;
    }

    public void setPromo_ref_tag(String promo_ref_tag) {
        this.promo_ref_tag = promo_ref_tag;
    }

    /**
     * Returns 0 for objects built by any constructor except the int-first one.
     */
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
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
     * All sixteen text arguments share one type, so a swapped pair still compiles; callers must
     * keep this exact order. Storage is by position: item_code to P_Id, item_name to P_Name,
     * item_price to P_Item, p_item_p to Rate, pr_d to P_T_Price, and gst_amount to Gst. Order,
     * outlet, Buy_ and free-item fields stay null.
     */
    public Order_Info_for_Local_DB2(int id,
                                    String item_code,String item_name,String item_price,
                                    String p_item_p,String p_item_factor,String p_qty,
                                    String default_discount_percent,String default_discount,String promo_discount,
                                    String promo_discount_percent,
                                    String pr_d,String promo_ref_tag,String default_d,String gst_amount,
                                    String item_vat_amt,String item_vat_percent
    ) {

        this.ID = id;
        this.P_Id = item_code;
        this.P_Name = item_name;
        this.P_Item = item_price;
        this.Rate = p_item_p;
        this.P_Item_Factor = p_item_factor;
        this.P_Qty = p_qty;
        this.P_Discount = default_discount;
        this.df_d_percent=default_discount_percent;
        this.promo_discount =promo_discount;
        this.promo_discount_percent =promo_discount_percent;
        this.P_T_Price =pr_d;
        this.promo_ref_tag=promo_ref_tag;
        this.default_discount = default_d;
        this.Gst = gst_amount;
        this.Vat_Amt = item_vat_amt;
        this.Vat_Percent = item_vat_percent;
    }

    /**
     * Takes price first, then factor, the reverse of the five-String form. Buy_Item_Code stays
     * null, so this shape carries no item identity.
     */
    public Order_Info_for_Local_DB2(String buy_item_price,String buy_item_factor)
    {
        this.Buy_Item_Price = buy_item_price;
        this.Buy_Unit_Factor = buy_item_factor;
    }
    /**
     * Fills only Item_Code, Item_Qty, MSP_ID and Status_ID.
     */
    public Order_Info_for_Local_DB2(String item_code,String item_qty,String msp_id,String status_id)
    {
        this.Item_Code = item_code;
        this.Item_Qty = item_qty;
        this.MSP_ID = msp_id;
        this.Status_ID = status_id;
    }
    /**
     * Puts the factor before the price, so (…,"12","250") stores 12 as Buy_Unit_Factor and 250 as
     * Buy_Item_Price.
     */
    public Order_Info_for_Local_DB2(String buy_item_code,String buy_category,String buy_item_name, String buy_item_factor,
                                    String buy_item_price)
    {
       this.Buy_Item_Code = buy_item_code;
       this.Buy_Item_Category = buy_category;
       this.Buy_Item_Name = buy_item_name;
       this.Buy_Unit_Factor = buy_item_factor;
       this.Buy_Item_Price = buy_item_price;
    }
    /**
     * Builds one buy-and-free row. For example, ("A","10","B","1","12","6") gives getBuy_P_Qty
     * "10", getFree_P_ID "B", getFree_P_Qty "1", getBuy_Unit_Factor "12" and getFree_Unit_Facto
     * "6", while getFree_P_Id stays null.
     */
    public Order_Info_for_Local_DB2( String buy_item_code, String buy_p_qty,String free_p_id,String free_quan,
                                    String buy_unit_factor,String free_unit_factor)
    {
        this.Buy_Item_Code = buy_item_code;
        this.Buy_P_Qty = buy_p_qty;
        this.Free_P_ID = free_p_id;
        this.Free_P_Qty = free_quan;
        this.Buy_Unit_Factor = buy_unit_factor;
        this.Free_Unit_Facto = free_unit_factor;
    }
}
