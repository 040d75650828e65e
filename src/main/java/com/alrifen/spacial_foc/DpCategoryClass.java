/*
 * Holds one category name taken from the server reply, plus a Group_Code that the constructor
 * leaves null until setGroup_Code is called; toString prints both.
 */
package com.alrifen.spacial_foc;

public class DpCategoryClass {
   String Category_Name;

    public DpCategoryClass(String org_name) {
        this.Category_Name = org_name;
    }

    public String getCategory_Name() {
        return Category_Name;
    }

    public void setCategory_Name(String Category_Name) {  this.Category_Name = Category_Name; }
   String Group_Code;

   public String getGroup_Code() {
        return Group_Code;
    }

    public void setGroup_Code(String Group_Code) {  this.Group_Code = Group_Code; }


    @Override
    public String toString() {
        return "DpCategoryClass{" +
                "Category_Name='" + Category_Name + '\'' +
                ", Group_Code='" + Group_Code + '\'' +
                '}';
    }
}
