/*
 * Holds one returned item line of a GRV order: product id, name, quantity returned, total price,
 * damage reason, MRP and expiry date, all kept as strings exactly as received. The constructor
 * fills those seven values; Discount, netAmount, default_discount and promo_discount are only set
 * through setters and are null otherwise.
 */
package com.alrifen.grv_summary;

public class Grv_SummeryDetailClass
{
	/**
	 * Package-private and never converted to numbers, so quantities and prices keep the server's
	 * text form.
	 */
	String  Product_id,Product_Name,Product_Quantity, Total_Item_Price,  Discount;
	String netAmount,default_discount,promo_discount;

	String damage_reason,mrp,expiry_date;

	public String getDamage_reason() {
		return damage_reason;
	}

	public void setDamage_reason(String damage_reason) {
		this.damage_reason = damage_reason;
	}

	public String getMrp() {
		return mrp;
	}

	public void setMrp(String mrp) {
		this.mrp = mrp;
	}

	public String getExpiry_date() {
		return expiry_date;
	}

	public void setExpiry_date(String expiry_date) {
		this.expiry_date = expiry_date;
	}

	/**
	 * Arguments map by position, so swapping damage_reason, mrp or expiry_date at the call site
	 * silently shows the wrong value.
	 */
	public Grv_SummeryDetailClass(String product_id, String product_Name, String product_Quantity,
								  String total_Item_Price,String damage_reason, String mrp, String expiry_date) {
		Product_id = product_id;
		Product_Name = product_Name;
		Product_Quantity = product_Quantity;
		Total_Item_Price = total_Item_Price;

		this.damage_reason = damage_reason;
		this.mrp = mrp;
		this.expiry_date = expiry_date;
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
	 * Covers the product and discount fields only; damage_reason, mrp and expiry_date are left out
	 * of the text.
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
