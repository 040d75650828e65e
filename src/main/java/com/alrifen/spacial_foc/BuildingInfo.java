/*
 * Holds one product row as eight strings, one per column of the tbl_info table that DataHelper
 * writes in insertData and reads back in getData. No field is parsed or checked, so
 * numeric-looking values such as price and position stay text here. The no-argument constructor
 * leaves every field null.
 */
package com.alrifen.spacial_foc;

public class BuildingInfo {

    /**
     * These fields are in the same order as the eight-argument constructor and DataHelper's
     * getData call. Since every parameter is a String, swapping two arguments would silently swap
     * their values.
     */
    String  position,Item_Name,Item_Code,Unit,Dp_Price,cartoon,rate,pics;



    public BuildingInfo() {
    }



    public   BuildingInfo(String position,String Item_Name,String Item_Code,String Unit,String Dp_Price,String cartoon,String rate,String pics) {
        this.position = position;
        this.Item_Name = Item_Name;
        this.Item_Code = Item_Code;
        this.Unit = Unit;
        this.Dp_Price = Dp_Price;
        this.cartoon = cartoon;
        this.rate = rate;
        this.pics = pics;

    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getItem_Name() {
        return Item_Name;
    }

    public void setItem_Name(String item_Name) {
        Item_Name = item_Name;
    }

    public String getItem_Code() {
        return Item_Code;
    }

    public void setItem_Code(String item_Code) {
        Item_Code = item_Code;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getDp_Price() {
        return Dp_Price;
    }

    public void setDp_Price(String dp_Price) {
        Dp_Price = dp_Price;
    }

    public String getCartoon() {
        return cartoon;
    }

    public void setCartoon(String cartoon) {
        this.cartoon = cartoon;
    }
    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
    /**
     * The result shows position through cartoon only; rate and pics are not included.
     */
    @Override
    public String toString() {
        return "BuildingInfo{" +
                "position='" + position + '\'' +
                ", Item_Name='" + Item_Name + '\'' +
                ", Item_Code='" + Item_Code + '\'' +
                ", Unit='" + Unit + '\'' +
                ", Dp_Price='" + Dp_Price + '\'' +
                ", cartoon='" + cartoon + '\'' +
                '}';
    }
}
