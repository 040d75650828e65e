/*
 * Holds one order line or order-related record as plain text fields, filled through one of
 * thirteen overloaded constructors or through getters and setters. Each constructor takes a
 * different number of arguments, so the argument count picks which subset of fields gets set.
 * Every field a constructor skips stays null, and the int id stays 0. Quantities, prices,
 * discounts and dates are all Strings, so no parsing or checking happens here and callers must
 * convert them.
 */
package com.alrifen;

public class Order_Info_for_Local_DB {
    private String Order_Ref_ID;
    private String Order_Date;
    private String Delivery_Date;
    /**
     * This is the only numeric field. It is set by the two constructors whose first argument is an
     * int, and by setId.
     */
    private int id;
    /**
     * date and Order_Date are separate fields: the 7-argument constructor fills Order_Date, while
     * the 9-, 13-, 14- and 22-argument constructors fill date.
     */
    private String date;
    private String SR_Id;
    private String D_Id;
    private String D_Name;
    private String Out_Id;
    private String Out_Name;
    private String P_Id;
    private String P_Name;
    private String P_Item;
    private String P_Qty;
    private String P_Discount;
    private String P_T_Price;
    private String Route_id;
    private String Base_Name;
    private String Payment_Type;
    private String Cheque_Date;
    private String Cheque_Number;
    private String Cheque_Amount;
    private String Location;
    private String Mobile_Number;
    private String Order_time;
    /**
     * These are distinct from D_Id and D_Name. The two-argument constructor fills only these, so
     * getD_Id on such an object returns null.
     */
    private String Dealer_id;
    private String Dealer_name;
    /**
     * Outlet_Mobile_Number is set by the three-argument constructor, while Mobile_Number is set by
     * the 22-argument one.
     */
    private String Outlet_Mobile_Number;
    private String discount_ratio;
    private String Buy_Item_ID;
    /**
     * The String ID, set by the 6-argument constructor and setID, is separate from the int id;
     * getID and getId read different fields.
     */
    private String ID;
    private String Order_ID;
    private String Factor;
    private String P_Rate;
    private  String  Damage_Note;
    private  String Damage_Type;
    private String Damage_reason_id;

    /**
     * CS_ID and CS_Name come from the 13-argument constructor and CS_Type from the 11-argument
     * one. CS_Mobile is assigned only through its setter.
     */
    private String CS_Name;
    private String CS_ID;
    private String CS_Mobile;
    private String CS_Type;


public String getID() {
	return ID;
}

public void setID(String id) {
	ID = id;
}
public String getFactor() {
	return Factor;
}

public void setFactor(String factor) {
	Factor = factor;
}
public String getOrder_ID() {
	return Order_ID;
}

public void setOrder_ID(String order_ID) {
	Order_ID = order_ID;
}


    /**
     * Buy_Item_ID is filled by the one-argument constructor.
     */
    public String getBuy_Item_ID() {
		return Buy_Item_ID;
	}
	public void setBuy_Item_ID(String buy_Item_ID) {
		Buy_Item_ID = buy_Item_ID;
	}

    public String getP_Rate() {
		return P_Rate;
	}
	public void setP_Rate(String p_Rate) {
		P_Rate = p_Rate;
	}

	/**
	 * The payment and cheque fields are filled by the 22-argument constructor or by these setters.
	 */
	public String getPayment_Type() {
		return Payment_Type;
	}
	public void setPayment_Type(String payment_Type) {
		Payment_Type = payment_Type;
	}
	public String getCheque_Date() {
		return Cheque_Date;
	}
	public void setCheque_Date(String cheque_Date) {
		Cheque_Date = cheque_Date;
	}
	public String getCheque_Number() {
		return Cheque_Number;
	}
	public void setCheque_Number(String cheque_Number) {
		Cheque_Number = cheque_Number;
	}
	public String getCheque_Amount() {
		return Cheque_Amount;
	}
	public void setCheque_Amount(String cheque_Amount) {
		Cheque_Amount = cheque_Amount;
	}
	
    public String getOrder_Date() {
		return Order_Date;
	}
	public void setOrder_Date(String order_Date) {
		Order_Date = order_Date;
	}
	
	public String getDelivery_Date() {
		return Delivery_Date;
	}
	public void setDelivery_Date(String delivery_Date) {
		Delivery_Date = delivery_Date;
	}
	
	/**
	 * The damage fields are filled by the 12-argument constructor.
	 */
	public String getDamage_Note() {
		return Damage_Note;
	}
	public void setDamage_Note(String damage_Note) {
		Damage_Note = damage_Note;
	}
	public String getDamage_Type() {
		return Damage_Type;
	}
	public void setDamage_Type(String damage_Type) {
		Damage_Type = damage_Type;
	}
	public String getDamage_reason_id() {
		return Damage_reason_id;
	}
	public void setDamage_reason_id(String damage_reason_id) {
		Damage_reason_id = damage_reason_id;
	}
	 
	public String getCS_Type() {
		return CS_Type;
	}
	public void setCS_Type(String cS_Type) {
		CS_Type = cS_Type;
	}
	public String getCS_Mobile() {
		return CS_Mobile;
	}
	public void setCS_Mobile(String cS_Mobile) {
		CS_Mobile = cS_Mobile;
	}
	public String getCS_ID() {
		return CS_ID;
	}
	public void setCS_ID(String cS_ID) {
		CS_ID = cS_ID;
	}
	public String getCS_Name() {
		return CS_Name;
	}
	public void setCS_Name(String cS_Name) {
		CS_Name = cS_Name;
	}
	public String getOrder_Ref_ID() {
		return Order_Ref_ID;
	}

	public void setOrder_Ref_ID(String order_Ref_ID) {
	}
	/**
	 * The lower-case d is part of these accessor names. The 12-argument constructor also sets this
	 * field.
	 */
	public String getdiscount_ratio() {
		return discount_ratio;
	}
	public void setdiscount_ratio(String discount_ratio) {
		this.discount_ratio = discount_ratio;
	}
	public String getOutlet_Mobile_Number() {
		return Outlet_Mobile_Number;
	}

	public void setOutlet_Mobile_Number(String outlet_Mobile_Number) {
		Outlet_Mobile_Number = outlet_Mobile_Number;
	}
	public String getMobile_Number() {
		return Mobile_Number;
	}

	public void setMobile_Number(String mobile_Number) {
		Mobile_Number = mobile_Number;
	}
	public String getOrder_time() {
		return Order_time;
	}

	public void setOrder_time(String order_time) {
		Order_time = order_time;
	}

	public String getDealer_name() {
		return Dealer_name;
	}

	public void setDealer_name(String dealer_name) {
		Dealer_name = dealer_name;
	}

	public String getDealer_id() {
		return Dealer_id;
	}

	public void setDealer_id(String dealer_id) {
		Dealer_id = dealer_id;
	}

	public String getBase_Name() {
		return Base_Name;
	}

	public void setBase_Name(String base_Name) {
		Base_Name = base_Name;
	}

	public String getRoute_id() {
		return Route_id;
	}

	public void setRoute_id(String route_id) {
		Route_id = route_id;
	}

	/**
	 * Location is filled by the 22-argument constructor or by this setter.
	 */
	public String getLocation() {
		return Location;
	}

	public void setLocation(String location) {
		Location = location;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	 /**
	  * Only Buy_Item_ID is set. For example, new Order_Info_for_Local_DB("7") leaves every other
	  * String null and id at 0.
	  */
	 public Order_Info_for_Local_DB(String Buy_Item_ID) {

	    	this.Buy_Item_ID = Buy_Item_ID ;   	
	    }

    public Order_Info_for_Local_DB(String Dealer_id,String Dealer_name) {

    	this.Dealer_id = Dealer_id ;
    	this.Dealer_name = Dealer_name ;
    }

     /**
      * The three arguments, in order, are the item, the quantity and the outlet mobile number.
      */
     public Order_Info_for_Local_DB(String P_Item,String P_Qty,String Outlet_Mobile_Number) {

    	this.P_Item = P_Item ;
    	this.P_Qty = P_Qty ;
    	this.Outlet_Mobile_Number = Outlet_Mobile_Number ;
    }

    /**
     * The four strings map to name, quantity, discount and total price. The five-string form below
     * starts with P_Id and has P_Item but no discount, so adding or dropping one argument moves
     * every value to a different field.
     */
    public Order_Info_for_Local_DB(String P_Name,String P_Qty,String P_Discount,String P_T_Price) {

    	this.P_Name = P_Name ;
    	this.P_Qty = P_Qty ;
    	this.P_Discount = P_Discount ;
    	this.P_T_Price = P_T_Price ;
    }
    public Order_Info_for_Local_DB(String P_Id,String P_Name,String P_Item,String P_Qty,String P_T_Price) {

    	this.P_Id = P_Id ;
    	this.P_Name = P_Name ;
    	this.P_Item = P_Item ;
    	this.P_Qty = P_Qty ;
    	this.P_T_Price = P_T_Price ;
    }
     /**
      * The six strings put ID first, then P_Id; unlike the five-argument form, there is no P_Name.
      */
     public Order_Info_for_Local_DB(String ID,String P_Id,String P_Item,String P_Qty,String P_Discount,String P_T_Price) {
    	
    	this.ID = ID ;
    	this.P_Id = P_Id ;
    	this.P_Item = P_Item ;
    	this.P_Qty = P_Qty ;
    	this.P_Discount = P_Discount ;
    	this.P_T_Price = P_T_Price ;
    }
     /**
      * The seven strings are the five-argument fields plus a discount, and the last argument goes
      * to Order_Date rather than date.
      */
     public Order_Info_for_Local_DB(String P_Id,String P_Name,String P_Item,String P_Qty,String P_Discount,String P_T_Price,String Order_Date) {
    	
    	this.P_Id = P_Id ;
    	this.P_Name = P_Name ;
    	this.P_Item = P_Item ;
    	this.P_Qty = P_Qty ;
    	this.P_Discount = P_Discount ;
    	this.P_T_Price = P_T_Price ;
    	
    	this.Order_Date = Order_Date ;
    }
     /**
      * The fourth argument is CS_Type, placed between D_Name and P_Id, and there is no date.
      */
     public Order_Info_for_Local_DB(String SR_Id,String D_Id,String D_Name,String CS_Type, String P_Id,String P_Name,String P_Item,String P_Qty,String P_Discount,String P_T_Price,String Route_id) {
    	
    	this.SR_Id = SR_Id ;
    	this.D_Id = D_Id ;
    	this.D_Name = D_Name ;
    	this.CS_Type = CS_Type ;
    	this.P_Id = P_Id ;
    	this.P_Name = P_Name ;
    	this.P_Item = P_Item ;
    	this.P_Qty = P_Qty ;
    	this.P_Discount = P_Discount ;
    	this.P_T_Price = P_T_Price ;
    	this.Route_id = Route_id ;
    	
    }
     
     /**
      * The int comes first, date comes last, and no discount or total price is set.
      */
     public Order_Info_for_Local_DB(int id,String SR_Id,String D_Id,String D_Name, String P_Id,String P_Name,String P_Item,String P_Qty,String date) {
    	
    	this.id = id ;
    	this.SR_Id = SR_Id ;
    	this.D_Id = D_Id ;
    	this.D_Name = D_Name ;
    	this.P_Id = P_Id ;
    	this.P_Name = P_Name ;
    	this.P_Item = P_Item ;
    	this.P_Qty = P_Qty ;
    	this.date = date ;
    }
     /**
      * Compared with the 11-argument form, positions four and five here are CS_ID and CS_Name
      * rather than CS_Type, and the extra final argument is date.
      */
     public Order_Info_for_Local_DB(String SR_Id,String D_Id,String D_Name,String CS_ID,String CS_Name,String P_ID,String P_Name,String P_Item,String P_Qty,String P_Discount,String P_T_Price
    		,String Route_id,String date) {
    	
    	this.SR_Id = SR_Id ;
    	this.D_Id = D_Id ;
    	this.D_Name = D_Name ;
    	this.CS_ID = CS_ID;
    	this.CS_Name = CS_Name ;
    	this.P_Id = P_ID ;
    	this.P_Name = P_Name ;
    	this.P_Item = P_Item ;
    	this.P_Qty = P_Qty ;
    	this.P_Discount = P_Discount ;
    	this.P_T_Price = P_T_Price ;
    	this.Route_id = Route_id ;
    	this.date = date;
    }
    /**
     * This form holds a line with factor, rate and damage details, with Order_Ref_ID and
     * discount_ratio last. No dealer, outlet, route or date field is set.
     */
    public Order_Info_for_Local_DB(String P_ID,String P_Name,String P_Item,String P_Qty,String Factor,String P_Rate,
    							 String P_T_Price,String Damage_Note,String Damage_Type
    							,String Damage_reason_id,String Order_Ref_ID,String discount_ratio) {
    	
    	this.P_Id =  P_ID ;
    	this.P_Name =  P_Name;
    	this.P_Item =  P_Item;
    	this.P_Qty =  P_Qty;
    	this.Factor =  Factor;
    	this.P_Rate =  P_Rate;
    	this.P_T_Price =  P_T_Price;
    	this.Damage_Note =  Damage_Note;
    	this.Damage_Type =  Damage_Type;
    	this.Damage_reason_id =  Damage_reason_id; 
    	this.Order_Ref_ID =  Order_Ref_ID;
		this.discount_ratio =  discount_ratio;
    }
    /**
     * This is like the 9-argument form plus Out_Id, Out_Name, discount, total price and Route_id,
     * with date still last.
     */
    public Order_Info_for_Local_DB(int id,String SR_Id,String D_Id,String D_Name,String Out_Id,String Out_Name,String P_ID,
			String P_Name,String P_Item,String P_Qty,String P_Discount,String P_T_Price,String Route_id,String date) {

this.id = id ;
this.SR_Id =  SR_Id ;
this.D_Id =  D_Id;
this.D_Name =  D_Name;
this.Out_Id =  Out_Id;
this.Out_Name =  Out_Name;
this.P_Id =  P_ID;
this.P_Name =  P_Name;
this.P_Item =  P_Item;
this.P_Qty =  P_Qty;
this.P_Discount =  P_Discount;
this.P_T_Price =  P_T_Price;
this.Route_id =  Route_id;
this.date =  date;
}

    /**
     * This is the widest form; SR_Id, the CS fields, Factor and the damage fields stay null.
     * Order_Ref_ID is first, date and Delivery_Date are the 20th and 21st arguments, and
     * Order_time is the 22nd.
     */
    public Order_Info_for_Local_DB(String Order_Ref_ID, String D_Id, String D_Name, String Out_Id, String Out_Name, String P_ID,
     String P_Name, String P_Item, String P_Qty, String P_Rate, String Payment_Type, String Cheque_Date,
     String Cheque_Number, String Cheque_Amount, String P_Discount, String P_T_Price,
     String Route_id, String Location, String Mobile_Number, String date, String Delivery_Date, String Order_time) {

this.Order_Ref_ID =  Order_Ref_ID ;
this.D_Id =  D_Id;
this.D_Name =  D_Name;
this.Out_Id =  Out_Id;
this.Out_Name =  Out_Name;
this.P_Id =  P_ID;
this.P_Name =  P_Name;
this.P_Item =  P_Item;
this.P_Qty =  P_Qty;
this.P_Rate =  P_Rate;
this.Payment_Type =  Payment_Type;
this.Cheque_Date =  Cheque_Date;
this.Cheque_Number =  Cheque_Number;
this.Cheque_Amount =  Cheque_Amount;
this.P_Discount =  P_Discount;
this.P_T_Price =  P_T_Price;
this.Route_id =  Route_id;
this.Location =  Location;
this.Mobile_Number =  Mobile_Number;
this.date =  date;
this.Delivery_Date =  Delivery_Date;
this.Order_time = Order_time;
}

    public String getP_Item() {
		return P_Item;
	}

	public void setP_Item(String p_Item) {
		P_Item = p_Item;
	}

	
	/**
	 * getId returns 0 when a constructor without an int argument was used.
	 */
	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public String getSR_Id() {
		return SR_Id;
	}
	public void setSR_Id(String sR_Id) {
		SR_Id = sR_Id;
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
	
	public String getOut_Id() {
		return Out_Id;
	}
	public void setOut_Id(String out_Id) {
		Out_Id = out_Id;
	}
	public String getOut_Name() {
		return Out_Name;
	}
	public void setOut_Name(String out_Name) {
		Out_Name = out_Name;
	}
	
	public String getP_Id() {
		return P_Id;
	}
	public void setP_Id(String p_Id) {
		P_Id = p_Id;
	}
	public String getP_Name() {
		return P_Name;
	}
	public void setP_Name(String p_Name) {
		P_Name = p_Name;
	}
	public String getP_Qty() {
		return P_Qty;
	}
	public void setP_Qty(String p_Qty) {
		P_Qty = p_Qty;
	}
	public String getP_Discount() {
		return P_Discount;
	}
	public void setP_Discount(String p_Discount) {
		P_Discount = p_Discount;
	}
	
	/**
	 * The total price is stored as given; nothing here derives it from quantity, rate or discount.
	 */
	public String getP_T_Price() {
		return P_T_Price;
	}
	public void setP_T_Price(String p_T_Price) {
		P_T_Price = p_T_Price;
	}
}
