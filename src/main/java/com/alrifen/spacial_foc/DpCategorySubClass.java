/*
 * Holds a category name and a group code as a mutable pair of strings: the constructor sets both,
 * each setter replaces one, and toString prints both values quoted inside a DpCategoryClass{...}
 * label.
 */
package com.alrifen.spacial_foc;

public class DpCategorySubClass {

    String Category_Name;
    String Group_Code;


    public DpCategorySubClass(String category_Name, String group_Code) {
        Category_Name = category_Name;
        Group_Code = group_Code;
    }

    public String getCategory_Name() {
        return Category_Name;
    }

    public void setCategory_Name(String category_Name) {
        Category_Name = category_Name;
    }

    public String getGroup_Code() {
        return Group_Code;
    }

    public void setGroup_Code(String group_Code) {
        Group_Code = group_Code;
    }

    @Override
    public String toString() {
        return "DpCategoryClass{" +
                "Category_Name='" + Category_Name + '\'' +
                ", Group_Code='" + Group_Code + '\'' +
                '}';
    }
}
