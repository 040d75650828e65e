/*
 * Holds one order summary row as six strings filled by the constructor. OrderSummeryBaseAdapter
 * reads them through the getters to fill its text views, and removeOrder matches rows on the order
 * id.
 */
package com.alrifen.order_summery;

public class OrderSummeryClass {

    /**
     * All six values are kept as the text given; nothing here parses or checks them, so the amount
     * stays a string.
     */
    String OutLet_ID,OutLet_Name,Order_Amount,Date,Order_ID,status;
    /**
     * A separate numeric amount that the constructor never sets, so it stays null until
     * setOrder_Amount1 is called.
     */
    Double Order_Amount1;

    public Double getOrder_Amount1() {
        return Order_Amount1;
    }

    public void setOrder_Amount1(Double order_Amount1) {
        Order_Amount1 = order_Amount1;
    }

    public OrderSummeryClass(String outLet_ID, String outLet_Name, String order_Amount, String date, String order_ID, String status) {
        OutLet_ID = outLet_ID;
        OutLet_Name = outLet_Name;
        Order_Amount = order_Amount;
        Date = date;
        Order_ID = order_ID;
        this.status = status;
    }

    public String getOrder_ID() {
        return Order_ID;
    }

    public void setOrder_ID(String order_ID) {
        Order_ID = order_ID;
    }
    public String getOutLet_ID() {
        return OutLet_ID;
    }

    public void setOutLet_ID(String outLet_ID) {
        OutLet_ID = outLet_ID;
    }

    public String getOutLet_Name() {
        return OutLet_Name;
    }

    public void setOutLet_Name(String outLet_Name) {
        OutLet_Name = outLet_Name;
    }

    public String getOrder_Amount() {
        return Order_Amount;
    }

    public void setOrder_Amount(String order_Amount) {
        Order_Amount = order_Amount;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Lists every string field for logging, but not the numeric amount.
     */
    @Override
    public String toString() {
        return "Grv_OrderSummeryClass{" +
                "OutLet_ID='" + OutLet_ID + '\'' +
                ", OutLet_Name='" + OutLet_Name + '\'' +
                ", Order_Amount='" + Order_Amount + '\'' +
                ", Date='" + Date + '\'' +
                ", Order_ID='" + Order_ID + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
