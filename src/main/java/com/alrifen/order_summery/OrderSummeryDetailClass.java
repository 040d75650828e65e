/*
 * Holds one product line of an order's details as eight strings. OrderSummeryDetailsActivity
 * builds one from each JSON entry and passes a net amount it has already computed.
 * OrderSummeryDetailsBaseAdapter reads the fields back through the getters to fill a row.
 */
package com.alrifen.order_summery;

public class OrderSummeryDetailClass
{
    /**
     * Every value is text. The net amount is derived by the activity before construction, so
     * changing the price or discount here afterwards does not update it.
     */
    String Product_id,Product_Name,Product_Quantity,Total_Item_Price,Discount,netAmount,default_discount,promo_discount;

    /**
     * Arguments follow the field order, with netAmount sixth and before the two discount strings.
     * All are Strings passed by position, so swapping two of them still compiles.
     */
    public OrderSummeryDetailClass(String product_id, String product_Name, String product_Quantity, String total_Item_Price, String discount, String netAmount, String default_discount, String promo_discount) {
        Product_id = product_id;
        Product_Name = product_Name;
        Product_Quantity = product_Quantity;
        Total_Item_Price = total_Item_Price;
        Discount = discount;
        this.netAmount =netAmount;
        this.default_discount =default_discount;
        this.promo_discount =promo_discount;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public String getProduct_id() {
        return Product_id;
    }

    public void setProduct_id(String product_id) {
        Product_id = product_id;
    }

    public String getProduct_Name() {
        return Product_Name;
    }

    public void setProduct_Name(String product_Name) {
        Product_Name = product_Name;
    }

    public String getProduct_Quantity() {
        return Product_Quantity;
    }

    public void setProduct_Quantity(String product_Quantity) {
        Product_Quantity = product_Quantity;
    }

    public String getTotal_Item_Price() {
        return Total_Item_Price;
    }

    public void setTotal_Item_Price(String total_Item_Price) {
        Total_Item_Price = total_Item_Price;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getDefault_discount() {
        return default_discount;
    }

    public void setDefault_discount(String default_discount) {
        this.default_discount = default_discount;
    }

    public String getPromo_discount() {
        return promo_discount;
    }

    public void setPromo_discount(String promo_discount) {
        this.promo_discount = promo_discount;
    }

    /**
     * Builds a one-line description of all eight fields, which the activity logs when it prints
     * its list.
     */
    @Override
    public String toString() {
        return "Grv_SummeryDetailClass{" +
                "Product_id='" + Product_id + '\'' +
                ", Product_Name='" + Product_Name + '\'' +
                ", Product_Quantity='" + Product_Quantity + '\'' +
                ", Total_Item_Price='" + Total_Item_Price + '\'' +
                ", Discount='" + Discount + '\'' +
                ", netAmount='" + netAmount + '\'' +
                ", netAmount='" + default_discount + '\'' +
                ", netAmount='" + promo_discount + '\'' +
                '}';
    }
}
