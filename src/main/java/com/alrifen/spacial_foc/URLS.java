/*
 * Builds the full addresses of five server scripts by appending each script name to Config.web_app
 * when the class initializes, so every constant shares that base address and differs only in the
 * script it names.
 */
package com.alrifen.spacial_foc;

import com.alrifen.Config;

/**
 * Addresses of the special free-goods and order-summary endpoints, on the same server as Config.
 */
public class URLS {
    public static final String PRODUCT_CATEGORY_LIST = Config.web_app + "Product_Category_List.php";
    public static final String SUB_CATEGORY_LIST = Config.web_app + "Sub_Category_List.php";
    public static final String SUB_Item_list = Config.web_app + "Sub_Item_List.php";
    public static final String ORDER_SUMMERY = Config.web_app + "Order_Summery.php";
    public static final String ORDER_SUMMERY_DETAILS = Config.web_app + "Order_Summery_Details.php";
}
