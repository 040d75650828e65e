/*
 * Holds one row of the sub-category list: item name, code, unit, price and the edited carton and
 * piece counts, all as strings, plus a selected flag. Cartons and pieces are digit strings that
 * the activity later parses with Integer.parseInt.
 */
package com.alrifen.spacial_foc;

public class DpSubCategoryClass {

    /**
     * Defaults to false; in the code shown it is read only by toString.
     */
    private boolean selected;
    String Item_Name,Item_Code,Unit,Dp_Price;
    String cartoon;
    String pics;

    /**
     * Order matters for callers: unit is third and price fourth, then cartons and pieces.
     */
    public DpSubCategoryClass(String item_Name, String item_Code, String unit, String dp_Price, String cartoon, String pics) {
        Item_Name = item_Name;
        Item_Code = item_Code;
        Unit = unit;
        Dp_Price = dp_Price;
        this.cartoon = cartoon;
        this.pics = pics;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Starts at "0" and is replaced only with a digit string accepted by the adapter's dialog.
     */
    public String getCartoon() {
        return cartoon;
    }

    public void setCartoon(String cartoon) {
        this.cartoon = cartoon;
    }

    /**
     * The activity logs the whole list with ArrayList.toString, which calls this method for each
     * row.
     */
    @Override
    public String toString() {
        return "DpSubCategoryClass{" +
                "Item_Name='" + Item_Name + '\'' +
                ", Item_Code='" + Item_Code + '\'' +
                ", Unit='" + Unit + '\'' +
                ", Dp_Price='" + Dp_Price + '\'' +
                ", selected=" + selected +
                ", cartoon='" + cartoon + '\'' +
                ", pics='" + pics + '\'' +
                '}';
    }
}
