/*
 * Plain holder for one GRV order summary with two groups of fields. The constructor fills outlet
 * id and name plus the five GRV fields (total amount, party date, order id, party number, order
 * date). Date, Order_ID, status, Order_Amount and Order_Amount1 are set only through their setters
 * and stay null until then. toString prints only outlet id and name plus the setter-only string
 * fields, so the GRV values never show up in logs.
 */
package com.alrifen.grv_summary;

public class Grv_OrderSummeryClass {
	/**
	 * Package-private, so other classes in this package can read them without the getters.
	 */
	String OutLet_ID, OutLet_Name,  Date, Order_ID,  status;

String Order_Amount;
	/**
	 * Boxed Double, so it is null until setOrder_Amount1 is called and unboxing it earlier throws.
	 */
	Double Order_Amount1;
	private String party_GRV_number, GRV_Order_Id, Grv_Order_date,party_grv_date,GRV_Order_Total_Amount;

	public Double getOrder_Amount1() {
		return Order_Amount1;
	}

	public void setOrder_Amount1(Double order_Amount1) {
		Order_Amount1 = order_Amount1;
	}

	public String getGRV_Order_Total_Amount() {
		return GRV_Order_Total_Amount;
	}

	public void setGRV_Order_Total_Amount(String GRV_Order_Total_Amount) {
		this.GRV_Order_Total_Amount = GRV_Order_Total_Amount;
	}

	public String getParty_grv_date() {
		return party_grv_date;
	}

	public void setParty_grv_date(String party_grv_date) {
		this.party_grv_date = party_grv_date;
	}

	public String getGRV_Order_Id() {
		return GRV_Order_Id;
	}

	public void setGRV_Order_Id(String GRV_Order_Id) {
		this.GRV_Order_Id = GRV_Order_Id;
	}

	public String getGrv_Order_date() {
		return Grv_Order_date;
	}

	public void setGrv_Order_date(String grv_Order_date) {
		this.Grv_Order_date = grv_Order_date;
	}

	public String getParty_GRV_number() {
		return party_GRV_number;
	}

	public void setParty_GRV_number(String party_GRV_number) {
		this.party_GRV_number = party_GRV_number;
	}

	/**
	 * Parameter order differs from field order: total amount comes third and order date last, so
	 * callers must pass arguments in exactly this sequence.
	 */
	public Grv_OrderSummeryClass(String outLet_ID, String outLet_Name, String GRV_Order_Total_Amount, String party_grv_date,
								 String GRV_Order_Id, String party_GRV_number, String Grv_Order_date) {
		this.OutLet_ID = outLet_ID;
		this.OutLet_Name = outLet_Name;
		this.GRV_Order_Total_Amount = GRV_Order_Total_Amount;
		this.party_grv_date = party_grv_date;
		this.GRV_Order_Id = GRV_Order_Id;
		this.party_GRV_number = party_GRV_number;
		this.Grv_Order_date = Grv_Order_date;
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
	 * For an object built only through the constructor, this prints Order_Amount='null',
	 * Date='null', Order_ID='null' and status='null' next to the outlet id and name.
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
