-- Stand-in for the company's PHP endpoints (notes/ENDPOINTS.md §3): one definition per endpoint, served by
-- backend.BackendServer by the last segment of the request path.
--
-- A definition starts with a line "-- @ <Name.php> <shape>" and holds SQL statements, each ending with ";" at the
-- end of a line. ":Name" binds the request parameter Name as text ("" when not sent), ":#Name" binds it as a
-- number (0 when not numeric). ":_today", ":_yesterday", ":_daybefore" ('yyyy-MM-dd'), ":_month" ('yyyy-MM') and
-- ":_now" ('yyyy-MM-dd HH:mm:ss') are the server's clock. Every date parameter arrives padded to 'yyyy-MM-dd'.
-- The answer is built from the query results (statements that return no rows are writes):
--   array          the first query's rows, a JSON array
--   object         the first row of the first query, a JSON object
--   wrap           {"success":1,"receive_data":[rows of the first query]}
--   keys:A,B       {"A":[rows of the first query],"B":[rows of the second query]}
--   message:Text   {"message":"Text"}
--   html:Title     an HTML page with a table of the first query's rows
-- Values are sent as strings; a column named success with a number type is sent as a number.
-- Definitions named "<Name.php>#<part>" are used by the few endpoints that BackendServer handles in Java.

-- =========================== 3.A SR users, login, app version ===========================
-- @ login_form_new.php object
SELECT CASE WHEN :#Version_Code < (SELECT MAX(Min_Version_Code) FROM app_version) THEN 3
            WHEN COUNT(*) > 0 THEN 1 ELSE 0 END AS success,
       CASE WHEN :#Version_Code < (SELECT MAX(Min_Version_Code) FROM app_version) THEN 'Please Update Your Apps'
            WHEN COUNT(*) > 0 THEN 'Login Successful' ELSE 'Invalid ID or Password' END AS message,
       COALESCE(MAX(Re_emp_id), '') AS Re_emp_id
FROM sr_user WHERE SR_ID = :SR_ID AND Password = :SR_PASS;
UPDATE sr_user SET device_IMEI = :device_IMEI, Version_Name = :Version_Name, Version_Code = :Version_Code,
  Last_Login = :Current_TimeDate WHERE SR_ID = :SR_ID AND Password = :SR_PASS;

-- @ Check_Apps_Version.php object
SELECT CASE WHEN :#Version_Code >= MAX(Min_Version_Code) THEN 11 ELSE 0 END AS success,
       CASE WHEN :#Version_Code >= MAX(Min_Version_Code) THEN 'Your Apps Is Up To Date'
            ELSE 'New Version Available, Please Update' END AS message
FROM app_version;

-- @ Sync_Login_Table_Data.php array
SELECT SR_ID, Password, User_Access FROM sr_user WHERE SR_ID = :SR_ID;

-- @ Sync_SR_Info_Table_Data.php array
SELECT s.SR_ID, s.SR_EMP_Name, s.Group_ID, s.Mobile, s.User_Access, s.order_sl_no, s.Last_Order_Date AS "date",
       s.Region_ID, COALESCE(r.Region_Name, '') AS Region_Name, s.Region_ID AS Reg_id
FROM sr_user s LEFT JOIN region r ON r.Region_Code = s.Region_ID WHERE s.SR_ID = :SR_ID;

-- =========================== 3.B Company / region / zone / base / group ===========================
-- @ Get_All_Company_List.php array
SELECT Company_ID, Company_Short_Name FROM company ORDER BY Company_ID;

-- @ Get_Region_Info.php array
SELECT Region_Code, Region_Name FROM region WHERE (:Company_ID = '' OR Company_ID = :Company_ID) ORDER BY Region_Code;

-- @ Get_Zone_Info.php array
SELECT Zone_ID, Zone_Name FROM zone WHERE (:Region_ID = '' OR Region_Code = :Region_ID) ORDER BY Zone_ID;

-- @ Company_Region_Zone_Wise_Base_Info.php array
SELECT Base_Code, Base_Name FROM base
WHERE (:Region_ID = '' OR Region_Code = :Region_ID) AND (:Zone_ID = '' OR Zone_ID = :Zone_ID) ORDER BY Base_Code;

-- @ Get_All_Company_Group.php array
SELECT Group_ID, Group_Name FROM product_group WHERE (:Company_ID = '' OR Company_ID = :Company_ID) ORDER BY Group_ID;

-- @ Get_Zone_Details_For_New_Outlet.php array
SELECT Zone_Name, Zone_ID FROM zone WHERE (:Region_ID = '' OR Region_Code = :Region_ID) ORDER BY Zone_ID;

-- @ Base_Details_For_New_Outlet_Open.php array
SELECT Base_Code, Base_Name FROM base WHERE (:Zone_Code = '' OR Zone_ID = :Zone_Code) ORDER BY Base_Code;

-- @ After_Login_BaseList.php array
SELECT Base_Code, Base_Name FROM base WHERE Base_Code IN (SELECT Base_Code FROM sr_user WHERE SR_ID = :SR_ID
  UNION SELECT d.Base_Code FROM dealer d JOIN sr_dealer sd ON sd.Dealer_ID = d.Dealer_ID WHERE sd.SR_ID = :SR_ID AND d.Dealer_Type = 'DEALER')
ORDER BY Base_Code;

-- @ Sync_Group_Master_Table_Info.php array
SELECT Group_ID, Group_Name FROM product_group ORDER BY Group_ID;

-- @ Get_ALL_Group.php array
SELECT Group_Name, Group_ID FROM product_group
WHERE (:Retailer_Group_ID = '' OR Group_ID = :Retailer_Group_ID) ORDER BY Group_ID;

-- @ People_Around_Show_All_Data.php array
SELECT ID, Name, Mobile FROM (
  SELECT 'Sales Person' AS T, SR_ID AS ID, SR_EMP_Name AS Name, Mobile, Company_ID, Region_ID AS Region_Code,
         Zone_ID, Group_ID, Base_Code FROM sr_user
  UNION ALL SELECT 'Dealer', Dealer_ID, Dealer_Name, Mobile, Company_ID, Region_Code, Zone_ID, Group_ID, Base_Code
         FROM dealer
  UNION ALL SELECT 'Retailer', o.Outlet_ID, o.Outlet_Name_Only, o.Outlet_Mobile_No, o.Company_ID, o.Region_Code,
         o.Zone_Code, r.Group_ID, o.Base_ID FROM outlet o LEFT JOIN route r ON r.Route_ID = o.Route_ID) p
WHERE T = :People_Type AND (:Company_ID = '' OR Company_ID = :Company_ID) AND (:Region_ID = '' OR Region_Code = :Region_ID)
  AND (:Zone_ID = '' OR Zone_ID = :Zone_ID) AND (:Group_ID = '' OR Group_ID = :Group_ID)
  AND (:Base_ID = '' OR Base_Code = :Base_ID)
ORDER BY ID LIMIT :#LIMIT_Last_Value OFFSET GREATEST(:#LIMIT_First_Value, 0);

-- =========================== 3.C Dealers / DPO / OU ===========================
-- @ Sync_Distribution_Info.php array
SELECT d.Dealer_ID, d.Dealer_Name, d.Base_Name, d.Group_ID, d.Address, d.Mobile
FROM dealer d JOIN sr_dealer sd ON sd.Dealer_ID = d.Dealer_ID
WHERE sd.SR_ID = :SR_ID AND d.Dealer_Type = 'DEALER' ORDER BY d.Dealer_ID;

-- @ BaseWise_DealerInfo.php array
SELECT d.Dealer_ID, d.Dealer_Name AS Dealer_name, d.Mobile AS Dealer_Mobile FROM dealer d
WHERE d.Dealer_Type = 'DEALER' AND ((:BS_ID <> '' AND d.Base_Code = :BS_ID)
  OR (:BS_ID = '' AND d.Dealer_ID IN (SELECT Dealer_ID FROM sr_dealer WHERE SR_ID = :SR_ID)))
ORDER BY d.Dealer_ID;

-- @ Get_All_DPO_New.php array
SELECT d.Dealer_ID AS Get_SR_DPO_code, d.Dealer_Name AS Get_SR_DPO_name
FROM dealer d JOIN sr_dealer sd ON sd.Dealer_ID = d.Dealer_ID
WHERE sd.SR_ID = :SR_ID AND d.Dealer_Type = 'DPO' ORDER BY d.Dealer_ID;

-- @ Get_Dpo_With_OU_Table.php array
SELECT DPO_OU, Dealer_ID AS DPO_Id, Dealer_Name AS DPO_Name FROM dealer
WHERE Dealer_Type = 'SUB_DPO' AND Parent_DPO_Code = :DPO_id ORDER BY Dealer_ID;

-- =========================== 3.D Routes ===========================
-- @ Sync_GroupWiseRoute_Info.php array
SELECT sr.SR_ID, r.Group_ID, r.Route_ID, r.Route_Name, sr.Day_Name AS "Day", r.Base_Name
FROM sr_route sr JOIN route r ON r.Route_ID = sr.Route_ID WHERE sr.SR_ID = :SR_ID ORDER BY r.Route_ID, sr.Day_Name;

-- @ BaseWise_Get_Route_Name.php array
SELECT DISTINCT r.Route_ID, r.Route_Name FROM sr_route sr JOIN route r ON r.Route_ID = sr.Route_ID
WHERE sr.SR_ID = :SR_ID AND UPPER(sr.Day_Name) = UPPER(:Day_Name) ORDER BY r.Route_ID;

-- @ Get_SR_ALL_Route.php array
SELECT DISTINCT r.Route_ID, r.Route_Name FROM sr_route sr JOIN route r ON r.Route_ID = sr.Route_ID
WHERE sr.SR_ID = :SR_ID AND (:Day_Name_get = '' OR UPPER(sr.Day_Name) = UPPER(:Day_Name_get)) ORDER BY r.Route_ID;

-- =========================== 3.E Outlets / sites ===========================
-- @ Sync_RouteWise_Outlet_Table_Info.php array
SELECT o.Route_ID, o.Outlet_ID, o.Outlet_Name_Only AS Outlet_Name, o.Outlet_Owner_Name AS PO_Name, o.Outlet_Mobile_No AS Mobile
FROM outlet o WHERE o.Route_ID IN (SELECT Route_ID FROM sr_route WHERE SR_ID = :SR_ID) ORDER BY o.Outlet_ID;

-- @ Get_OutLet_All_Details1_TEST.php array
SELECT o.Outlet_ID,
  CASE WHEN EXISTS (SELECT 1 FROM visit v WHERE v.SR_ID = :SR_ID AND v.OutLet_ID = o.Outlet_ID AND v.Visit_Date = :_today)
       THEN CONCAT(o.Outlet_Name_Only, ' (Visited)') ELSE o.Outlet_Name_Only END AS Outlet_Name,
  o.Outlet_Name_Only, o.Outlet_Owner_Name, o.Outlet_Mobile_No, o.Site_Address, o.Region_Code, o.Zone_Code, o.Site_ID,
  o.Site_Payment_Type, o.Channel, o.Sub_Channel, o.Base_ID, o.Site_Limit, o.Site_Balance, o.Site_Order_Expire_Day,
  o.Site_Discount_ID, o.avail, o.VAT_TRN
FROM outlet o WHERE o.Route_ID = :Route_ID AND (:ou_id = '' OR o.ou_id = :ou_id) ORDER BY o.Outlet_ID;

-- @ Get_OutLet_All_Details_Search.php array
SELECT o.Outlet_ID,
  CASE WHEN EXISTS (SELECT 1 FROM visit v WHERE v.SR_ID = :SR_ID AND v.OutLet_ID = o.Outlet_ID AND v.Visit_Date = :_today)
       THEN CONCAT(o.Outlet_Name_Only, ' (Visited)') ELSE o.Outlet_Name_Only END AS Outlet_Name,
  o.Outlet_Name_Only, o.Outlet_Owner_Name, o.Outlet_Mobile_No, o.Site_Address, o.Region_Code, o.Zone_Code, o.Site_ID,
  o.Site_Payment_Type, o.Channel, o.Sub_Channel, o.Base_ID, o.Site_Limit, o.Site_Balance, o.Site_Order_Expire_Day,
  o.Site_Discount_ID, o.avail, o.VAT_TRN
FROM outlet o WHERE o.Route_ID = :Route_ID AND (:ou_id = '' OR o.ou_id = :ou_id)
  AND (UPPER(o.Outlet_Name_Only) LIKE CONCAT('%', UPPER(:Search_Text), '%') OR o.Site_ID LIKE CONCAT('%', :Search_Text, '%'))
ORDER BY o.Outlet_ID;

-- @ Get_OutLet.php array
SELECT Outlet_ID, Site_ID, Outlet_Name_Only AS Outlet_Name, Outlet_Name_Only, Outlet_Mobile_No, Outlet_Type
FROM outlet WHERE Route_ID = :Route_ID ORDER BY Outlet_ID;

-- @ Get_Outlet_Name_ID_FOR_Open_Outlet_User.php array
SELECT Outlet_ID, Outlet_Name_Only AS Outlet_Name, Outlet_Owner_Name, Outlet_Mobile_No
FROM outlet WHERE Route_ID = :Route_ID ORDER BY Outlet_ID;

-- @ Open_New_Oultet_Submit_update.php message:Open New OutLet Successful
INSERT INTO outlet (Outlet_ID, Outlet_Name_Only, Outlet_Owner_Name, Outlet_Mobile_No, Site_Address, house_no, Company_ID,
  Region_Code, Zone_Code, Base_ID, Route_ID, ou_id, Channel, Sub_Channel, Outlet_Type, Price_List_ID, Site_Payment_Type,
  VAT_TRN, GPS_Lat_Location, GPS_Lon_Location, OutLet_Picture, Created_By_SR, Created_At)
SELECT CAST(NEXT VALUE FOR outlet_seq AS VARCHAR), :Outlet_Name, :owner_name, :Mobile_No, :Address, :house_no,
  (SELECT MAX(Company_ID) FROM region WHERE Region_Code = :Region_Code), :Region_Code, :Zone_Code, :Base_Code, :Route_ID,
  (SELECT MAX(ou_id) FROM route WHERE Route_ID = :Route_ID), 'General Trade', 'Grocery', '1', 'PL1',
  COALESCE(NULLIF(:Payment_type, ''), 'Cash'), :VAT_TRN, :GPS_Lat_Location, :GPS_Lon_Location, :OutLet_Picture, :SR_ID, :_now;
UPDATE outlet SET Site_ID = Outlet_ID WHERE Site_ID IS NULL;

-- @ Change_Outlet_Mobile_Number_New.php object
SELECT CASE WHEN COUNT(*) > 0 THEN 'Successful' ELSE 'Outlet Not Found' END AS message FROM outlet WHERE Outlet_ID = :Outlet_ID;
UPDATE outlet SET Outlet_Owner_Name = :Outlet_Owner_Name, Outlet_Mobile_No = :Outlet_Mobile,
  GPS_Lat_Location = COALESCE(NULLIF(:GPS_Lat_Location, ''), GPS_Lat_Location),
  GPS_Lon_Location = COALESCE(NULLIF(:GPS_Lon_Location, ''), GPS_Lon_Location) WHERE Outlet_ID = :Outlet_ID;

-- @ Get_Site_credit_over_due_TEST.php array
SELECT GREATEST(o.Site_Over_Due_Amount
    + COALESCE((SELECT SUM(d.Amount) FROM delivery_line d WHERE d.OutLet_ID = o.Outlet_ID), 0)
    - COALESCE((SELECT SUM(c.Paid_Amount) FROM cash_receipt c WHERE c.Outlet_ID = o.Outlet_ID), 0), 0) AS Site_Over_Due_Amount
FROM outlet o WHERE o.Site_ID = :Customer_Site;

-- @ Outlet_Wise_Report_Get_OutLet_List_Whole_Month_From_Order_Table.php array
SELECT DISTINCT OutLet_ID AS Outlet_ID, OutLet_Name AS Outlet_Name FROM sales
WHERE SR_ID = :SR_ID AND (:Route_ID = '' OR Route_ID = :Route_ID) AND LEFT(Order_Date, 7) = :_month ORDER BY Outlet_ID;

-- @ Get_Today_OutLet.php array
SELECT COUNT(*) AS Outlet FROM outlet WHERE Route_ID = :Route_ID;

-- =========================== 3.F Retailer users ===========================
-- @ Submit_Open_Outlet_User.php object
SELECT CASE WHEN :Outlet_Mobile = '' OR :Outlet_Pass = '' THEN 'Mobile Number And Password Required'
            WHEN EXISTS (SELECT 1 FROM retailer_user WHERE Retailer_Mobile = :Outlet_Mobile) THEN 'This Mobile Number Already Has A User'
            ELSE 'Create User Successful' END AS message;
INSERT INTO retailer_user (Retailer_Mobile, Retailer_PASS, Outlet_ID, Outlet_Name, Group_ID, Base_ID, Route_ID, SR_ID)
SELECT :Outlet_Mobile, :Outlet_Pass, :Outlet_ID, :OutLet_Name, :Group_ID, :Base_ID, :Route_ID, :SR_ID
WHERE :Outlet_Mobile <> '' AND :Outlet_Pass <> '' AND NOT EXISTS (SELECT 1 FROM retailer_user WHERE Retailer_Mobile = :Outlet_Mobile);

-- @ Retailer_Login.php object
SELECT CASE WHEN COUNT(*) > 0 THEN 1 ELSE 0 END AS success,
       CASE WHEN COUNT(*) > 0 THEN 'Login Successful' ELSE 'Invalid Mobile Number or Password' END AS message,
       COALESCE(MAX(Group_ID), '') AS reGroup_ID
FROM retailer_user WHERE Retailer_Mobile = :Retailer_Mobile AND Retailer_PASS = :Retailer_PASS;

-- @ Get_Retailer_ALL_Details.php array
SELECT COALESCE(o.Route_ID, ru.Route_ID) AS Route_ID, ru.Outlet_ID, COALESCE(o.Outlet_Name_Only, ru.Outlet_Name) AS Outlet_Name,
       ru.Retailer_Mobile AS Mobile_No
FROM retailer_user ru LEFT JOIN outlet o ON o.Outlet_ID = ru.Outlet_ID WHERE ru.Retailer_Mobile = :Retailer_Mobile;

-- =========================== 3.G Products, categories, prices ===========================
-- @ Sync_Retrieve_Image_Non_Encode_Direct_From_Server_Products_Info_table.php array
SELECT Item_Code AS Item_code, Item_Category, Item_Name, Item_Price, Item_Factor, Item_GST_Flag AS Item_GST, Item_Image
FROM product WHERE Group_ID IN (SELECT Group_ID FROM sr_user WHERE SR_ID = :SR_ID) ORDER BY Item_Code;

-- @ Sync_Products_NewLy_Locally_1.php array
SELECT p.Item_Category AS Category_Name, p.Item_Code, p.Item_Name, p.Item_Gst_Pct AS Item_gst, p.Item_Vat_Pct AS Item_vat
FROM product p JOIN price pr ON pr.Item_ID = p.Item_Code
WHERE pr.Price_List_ID = (SELECT Price_List_ID FROM outlet WHERE Site_ID = :Customer_Site)
  AND p.Group_ID IN (SELECT Group_ID FROM sr_user WHERE SR_ID = :SR_ID) ORDER BY p.Item_Code;

-- @ Sync_t_prices_detail_New.php array
SELECT pr.Item_ID, pr.Item_Price, pr.Item_Factor FROM price pr JOIN product p ON p.Item_Code = pr.Item_ID
WHERE pr.Price_List_ID = (SELECT Price_List_ID FROM outlet WHERE Site_ID = :Customer_Site)
  AND p.Group_ID IN (SELECT Group_ID FROM sr_user WHERE SR_ID = :SR_ID) ORDER BY pr.Item_ID;

-- @ Get_ProductName.php array
SELECT DISTINCT Item_Category AS Product_Name FROM product WHERE (:Group_Code = '' OR Group_ID = :Group_Code) ORDER BY Product_Name;

-- @ GetProduct_Category.php array
SELECT Item_Code AS Product_id, Item_Name AS Item_Code_Name, Item_Price AS Product_Price, Item_Category, Item_Name,
       Item_Image, Item_Factor
FROM product WHERE Item_Category = :P_Name AND (:Group_Code = '' OR Group_ID = :Group_Code) ORDER BY Item_Code;

-- @ Get_Damage_ProductName_New2.php array
SELECT DISTINCT p.Item_Category AS Product_Name FROM product p JOIN price pr ON pr.Item_ID = p.Item_Code
WHERE pr.Price_List_ID = (SELECT Price_List_ID FROM outlet WHERE Site_ID = :Customer_Site)
  AND (:SR_ID = '' OR p.Group_ID IN (SELECT Group_ID FROM sr_user WHERE SR_ID = :SR_ID)) ORDER BY Product_Name;

-- @ Get_Damage_Product_Category_New.php array
SELECT p.Item_Category, p.Item_Code AS Product_id, p.Item_Name, pr.Item_Factor, pr.Item_Price AS Product_Price, p.Item_Image
FROM product p JOIN price pr ON pr.Item_ID = p.Item_Code
WHERE p.Item_Category = :P_Name AND pr.Price_List_ID = (SELECT Price_List_ID FROM outlet WHERE Site_ID = :Customer_Site)
  AND (:SR_ID = '' OR p.Group_ID IN (SELECT Group_ID FROM sr_user WHERE SR_ID = :SR_ID)) ORDER BY p.Item_Code;

-- @ Get_Item_Price_From_Server.php array
SELECT Item_Price FROM product WHERE Item_Code = :Item_Code;

-- @ Get_Item_Price_From_Server1.php array
SELECT Item_Price FROM product WHERE Item_Code = :Item_Code;

-- @ Product_Category_List.php wrap
SELECT DISTINCT Item_Category AS Category_Name FROM product WHERE (:group_id = '' OR Group_ID = :group_id) ORDER BY Category_Name;

-- @ Sub_Category_List.php wrap
SELECT DISTINCT p.sub_category FROM product p
WHERE (:Customer_Site = '' OR p.Item_Code IN (SELECT pr.Item_ID FROM price pr
  WHERE pr.Price_List_ID = (SELECT Price_List_ID FROM outlet WHERE Site_ID = :Customer_Site)))
  AND (:SR_ID = '' OR p.Group_ID IN (SELECT Group_ID FROM sr_user WHERE SR_ID = :SR_ID))
  AND (:Category_Name = '' OR p.Item_Category = :Category_Name) ORDER BY p.sub_category;

-- @ Sub_Item_List.php wrap
SELECT Item_Code, Short_Item_Name FROM product WHERE sub_category = :sub_category_name ORDER BY Item_Code;

-- =========================== 3.H Promotions, FOC slabs, modern trade, MSP ===========================
-- @ Sync_T_Promotion_Table.php array
SELECT Promotion_ID, FOC_Type_Single_Multiple, promo_type, discount_type FROM promotion
WHERE Site_Code IS NULL OR Site_Code = :Site_Code ORDER BY Promotion_ID;

-- @ Sync_Item_Promotion_AND_DF_Discount_Program.php array
-- "" is the app's "none" (get_Promotion_ID/get_Default_Discount answer "" for an item without a row)
SELECT pi.Item_Code, pi.Promotion_ID, COALESCE(dp.Item_Default_Dis, '') AS Item_Default_Dis
FROM promotion_item pi JOIN promotion p ON p.Promotion_ID = pi.Promotion_ID
LEFT JOIN discount_program dp ON dp.Item_Code = pi.Item_Code AND dp.Site_Discount_ID = :Site_Discount_ID
WHERE pi.Role = 'BUY' AND (p.Site_Code IS NULL OR p.Site_Code = :Customer_Site)
UNION ALL
SELECT dp.Item_Code, '', dp.Item_Default_Dis FROM discount_program dp
WHERE dp.Site_Discount_ID = :Site_Discount_ID AND dp.Item_Code NOT IN (SELECT pi.Item_Code FROM promotion_item pi
  JOIN promotion p ON p.Promotion_ID = pi.Promotion_ID WHERE pi.Role = 'BUY' AND (p.Site_Code IS NULL OR p.Site_Code = :Customer_Site));

-- Check_FOC_Slab_By_Icon_Click2.php answers as #Single or #Multiple by the promotion's FOC_Type_Single_Multiple (Java)
-- @ Check_FOC_Slab_By_Icon_Click2.php#Single array
SELECT s.From_QTY, s.To_QTY, s.Given_QTY, s.Pro_Modifier_id_sl, s.Free_Item_ID, s.Buy_Item_ID,
       b.Item_Category AS Buy_Item_Category_Name, b.Item_Name AS Buy_Item_Name, f.Item_Name AS Free_Item_Name,
       f.Item_Category AS Free_Item_Category_Name
FROM promotion_slab s JOIN product b ON b.Item_Code = s.Buy_Item_ID JOIN product f ON f.Item_Code = s.Free_Item_ID
WHERE s.Promotion_ID = :Promotion_ID AND (:Item_Code = '' OR s.Buy_Item_ID = :Item_Code) ORDER BY s.Pro_Modifier_id_sl;

-- @ Check_FOC_Slab_By_Icon_Click2.php#Multiple keys:Buy,Free,Slab
SELECT pi.Item_Code AS Buy_Item_ID, p.Item_Category AS Buy_Item_Category_Name, p.Item_Name AS Buy_Item_Name
FROM promotion_item pi JOIN product p ON p.Item_Code = pi.Item_Code WHERE pi.Promotion_ID = :Promotion_ID AND pi.Role = 'BUY' ORDER BY 1;
SELECT pi.Item_Code AS Free_Item_ID, p.Item_Category AS Free_Item_Category_Name, p.Item_Name AS Free_Item_Name
FROM promotion_item pi JOIN product p ON p.Item_Code = pi.Item_Code WHERE pi.Promotion_ID = :Promotion_ID AND pi.Role = 'FREE' ORDER BY 1;
SELECT From_QTY, To_QTY, Given_QTY, Pro_Modifier_id_sl, Unit_Factor, Given_Unit_Factor FROM promotion_slab
WHERE Promotion_ID = :Promotion_ID ORDER BY Pro_Modifier_id_sl;

-- @ Check_Discount_Slab_By_Icon_Click2.php keys:Buy,Free,Slab
SELECT pi.Item_Code AS Buy_Item_ID, p.Item_Category AS Buy_Item_Category_Name, p.Item_Name AS Buy_Item_Name
FROM promotion_item pi JOIN product p ON p.Item_Code = pi.Item_Code WHERE pi.Promotion_ID = :Promotion_ID AND pi.Role = 'BUY' ORDER BY 1;
SELECT pi.Item_Code AS Free_Item_ID, p.Item_Category AS Free_Item_Category_Name, p.Item_Name AS Free_Item_Name
FROM promotion_item pi JOIN product p ON p.Item_Code = pi.Item_Code WHERE pi.Promotion_ID = :Promotion_ID AND pi.Role = 'FREE' ORDER BY 1;
SELECT From_QTY, To_QTY, Given_QTY, Pro_Modifier_id_sl, Unit_Factor, Given_Unit_Factor FROM promotion_slab
WHERE Promotion_ID = :Promotion_ID ORDER BY Pro_Modifier_id_sl;

-- @ Check_FOC_OR_Modern_Trade_Single_Item_Wise.php array
SELECT fp.Outlet_Type, fp.ITEM_MRP, fp.ITEM_WS_Price, fp.Buy_Item_ID, fp.ITEM_FQNTY, fp.ITEM_TQNTY, fp.Free_Item_ID,
       COALESCE(f.Item_Category, '') AS Category_Name, COALESCE(f.Item_Name, '') AS Free_Item_Name, fp.Free_Item_Qty
FROM foc_program fp LEFT JOIN product f ON f.Item_Code = fp.Free_Item_ID
WHERE fp.Buy_Item_ID = :Send_Item_ID AND (:Send_Dealer_ID = '' OR fp.Dealer_ID = :Send_Dealer_ID)
  AND (:Send_Outlet_type = '' OR fp.Outlet_Type = :Send_Outlet_type) ORDER BY fp.ITEM_FQNTY;

-- @ Get_MSP_ID.php array
-- check-in (sends SR_ID) gets the outlet's must-sell list; the outlet menu (Site_Code only) gets it only once the list
-- was sent (an item marked 1), which sends the app to the normal order form instead of the MSP one
SELECT Item_ID AS Get_MSP_Item_ID, Qty AS Get_MSP_Item_Qty, MSP_ID AS Get_MSP_ID, MSP_ID AS msp_id, stock_status_id
FROM msp_item m WHERE Site_Code = :Site_Code AND (:SR_ID <> '' OR EXISTS (SELECT 1 FROM msp_item s
  WHERE s.MSP_ID = m.MSP_ID AND s.stock_status_id = '1')) ORDER BY Item_ID;

-- =========================== 3.I Dealer stock ===========================
-- @ Stock_Store_Item_Submit.php message:Stock_Store Successful
INSERT INTO dealer_stock (Dealer_ID, D_Name, Item_Code, P_Name, P_Category, Qty, Store_date, SR_ID, Base_Code, Base_Name, SR_Group_ID)
VALUES (:D_ID, :D_Name, :P_ID, :P_Name, :P_Category, :#P_Qty, COALESCE(NULLIF(:Store_date, ''), :_today), :SR_ID,
  :Base_Code, :Base_Name, :SR_Group_ID);

-- @ Dealer_Stock_Details_Info.php array
SELECT p.Item_Category AS Item_Category_Name, b.Item_Code, p.Item_Name, b.Qty AS Stock_Item_Qty
FROM stock_balance b JOIN product p ON p.Item_Code = b.Item_Code WHERE b.Dealer_ID = :Dealer_Id ORDER BY b.Item_Code;

-- @ Item_Stock_List.php array
SELECT COALESCE((SELECT SUM(Qty) FROM stock_balance WHERE Item_Code = :Item_Code AND (:Dealer_Code = '' OR Dealer_ID = :Dealer_Code)), 0) AS Item_Stock_Qty,
       COALESCE((SELECT SUM(P_Qty) FROM sales WHERE P_ID = :Item_Code AND (:Dealer_Code = '' OR D_ID = :Dealer_Code)), 0) AS Soled_Item_Qty,
       COALESCE((SELECT Item_GST_Flag FROM product WHERE Item_Code = :Item_Code), 'N') AS Item_GST;

-- =========================== 3.J Orders: writes ===========================
-- @ Products_Order.php message:Send Order Successful
MERGE INTO order_line (Order_ID, P_ID, Is_Free, Order_Type, Status, SR_ID, D_ID, D_Name, Group_ID, OutLet_ID, OutLet_Name,
  Outlet_Mobile_Number, Route_ID, P_Name, P_Category, P_Qty, P_Discount, P_Total_Price, Payment_Type, Cheque_Date,
  Cheque_Number, Cheque_Amount, Outlet_Location, Order_Date, Order_Time, Delivery_Date) KEY (Order_ID, P_ID, Is_Free)
VALUES (:Order_ID, :P_ID, CASE WHEN :#P_Total_Price = 0 THEN 1 ELSE 0 END, 'SR', 'Pending', :SR_ID, :D_ID, :D_Name,
  (SELECT Group_ID FROM sr_user WHERE SR_ID = :SR_ID), :OutLet_ID, :OutLet_Name, :Outlet_Mobile_Number, :Route_id,
  :P_Name, :P_Category, :#P_Qty, :#P_Discount, :#P_Total_Price, :Payment_Type, :Cheque_Date, :Cheque_Number,
  :Cheque_Amount, :Outlet_Location, COALESCE(NULLIF(:date, ''), :_today), COALESCE(NULLIF(:Order_Time, ''), :_now),
  :Delivery_Date);
-- an ordered must-sell item counts as sent (see Get_MSP_ID.php)
UPDATE msp_item SET stock_status_id = '1' WHERE Site_Code = :OutLet_ID AND Item_ID = :P_ID;

-- @ Post_OffLine_Order.php message:Send Order Successful
MERGE INTO order_line (Order_ID, P_ID, Is_Free, Order_Type, Status, SR_ID, D_ID, D_Name, Group_ID, OutLet_ID, OutLet_Name,
  Outlet_Mobile_Number, Route_ID, P_Name, P_Category, P_Qty, P_Discount, P_Total_Price, Item_Rate, Payment_Type,
  Cheque_Date, Cheque_Number, Cheque_Amount, Outlet_Location, Order_Date, Order_Time, Delivery_Date) KEY (Order_ID, P_ID, Is_Free)
VALUES (:Order_ID, :P_ID, CASE WHEN :#P_Total_Price = 0 THEN 1 ELSE 0 END, 'OFFLINE', 'Pending', :SR_ID, :D_ID, :D_Name,
  (SELECT Group_ID FROM sr_user WHERE SR_ID = :SR_ID), :OutLet_ID, :OutLet_Name, :Outlet_Mobile_Number,
  COALESCE(NULLIF(:Route_ID, ''), :Route_id), :P_Name, :P_Category, :#P_Qty, :#P_Discount, :#P_Total_Price,
  NULLIF(:#Item_Rate, 0), :Payment_Type, :Cheque_Date, :Cheque_Number, :Cheque_Amount, :Outlet_Location,
  COALESCE(NULLIF(:Order_date, ''), NULLIF(:date, ''), :_today),
  COALESCE(NULLIF(:Order_date_Time, ''), NULLIF(:Order_Time, ''), :_now), :Delivery_Date);

-- @ Products_Sample_Order.php message:Send Order Successful
MERGE INTO order_line (Order_ID, P_ID, Is_Free, Order_Type, Status, SR_ID, D_ID, D_Name, Group_ID, OutLet_ID, OutLet_Name,
  Outlet_Mobile_Number, Route_ID, P_Name, P_Category, P_Qty, P_Discount, P_Total_Price, Payment_Type, Outlet_Location,
  Order_Date, Order_Time, Delivery_Date) KEY (Order_ID, P_ID, Is_Free)
VALUES (:Order_ID, :P_ID, CASE WHEN :#P_Total_Price = 0 THEN 1 ELSE 0 END, 'SAMPLE', 'Pending', :SR_ID, :D_ID, :D_Name,
  (SELECT Group_ID FROM sr_user WHERE SR_ID = :SR_ID), :OutLet_ID, :OutLet_Name, :Outlet_Mobile_Number, :Route_id,
  :P_Name, :P_Category, :#P_Qty, :#P_Discount, :#P_Total_Price, :Payment_Type, :Outlet_Location,
  COALESCE(NULLIF(:date, ''), :_today), COALESCE(NULLIF(:Order_Time, ''), :_now), :Delivery_Date);

-- @ Direct_Sale_Products_Order.php message:Send Order Successful
MERGE INTO order_line (Order_ID, P_ID, Is_Free, Order_Type, Status, SR_ID, D_ID, D_Name, Group_ID, OutLet_ID, OutLet_Name,
  Route_ID, P_Name, P_Category, P_Qty, P_Discount, P_Total_Price, Order_Date, Order_Time, Delivery_Date) KEY (Order_ID, P_ID, Is_Free)
VALUES (:Order_ID, :P_ID, CASE WHEN :#P_Total_Price = 0 THEN 1 ELSE 0 END, 'DIRECT_SALE', 'Pending', :SR_ID, :D_ID, :D_Name,
  (SELECT Group_ID FROM sr_user WHERE SR_ID = :SR_ID), :OutLet_ID, :OutLet_Name, :Route_id, :P_Name, :P_Category,
  :#P_Qty, :#P_Discount, :#P_Total_Price, COALESCE(NULLIF(:date, ''), :_today), COALESCE(NULLIF(:Order_Time, ''), :_now),
  COALESCE(NULLIF(:date, ''), :_today));

-- every device numbers its direct sales alike (DOID + date + its counter): a sale is its number and its SR
-- @ Direct_Sales_Post_Order.php message:Send Order Successful
MERGE INTO order_line (Order_ID, P_ID, Is_Free, Order_Type, Status, SR_ID, D_ID, D_Name, Group_ID, OutLet_ID, OutLet_Name,
  Customer_Mobile, Route_ID, P_Name, P_Category, P_Qty, P_Discount, P_Total_Price, Payment_Type, Received_Amount,
  Due_Amount, Outlet_Location, Order_Date, Order_Time, Delivery_Date) KEY (Order_ID, SR_ID, P_ID, Is_Free)
VALUES (:Order_ID, :P_ID, CASE WHEN :#P_Total_Price = 0 THEN 1 ELSE 0 END, 'DIRECT_OTHERS', 'Pending', :SR_ID, :D_ID, :D_Name,
  (SELECT Group_ID FROM sr_user WHERE SR_ID = :SR_ID), :OutLet_ID, :OutLet_Name, :Customer_Mobile, :Route_id, :P_Name,
  :P_Category, :#P_Qty, :#P_Discount, :#P_Total_Price, :Payment_Type, :#Received_Amount, :#Due_Amount, :Outlet_Location,
  COALESCE(NULLIF(:date, ''), :_today), COALESCE(NULLIF(:Order_Time, ''), :_now), COALESCE(NULLIF(:date, ''), :_today));

-- every device numbers its retailer orders alike (date + its counter): an order is its number and its outlet
-- @ Retailer_Sales_Post_Order.php message:Send Order Successful
MERGE INTO order_line (Order_ID, P_ID, Is_Free, Order_Type, Status, SR_ID, Group_ID, OutLet_ID, OutLet_Name,
  Outlet_Mobile_Number, Route_ID, P_Name, P_Category, P_Qty, P_Total_Price, Order_Date, Order_Time, Delivery_Date)
  KEY (Order_ID, OutLet_ID, P_ID, Is_Free)
VALUES (:Order_ID, :P_ID, CASE WHEN :#P_Total_Price = 0 THEN 1 ELSE 0 END, 'RETAILER', 'Unverified',
  (SELECT MIN(SR_ID) FROM sr_route WHERE Route_ID = :Retailer_Route_ID), :Retailer_Group_ID, :Retailer_Outlet_ID,
  :Retailer_Outlet_Name, :Retailer_inputMobile, :Retailer_Route_ID, :P_Name, :P_Category, :#P_Qty, :#P_Total_Price,
  COALESCE(NULLIF(:date, ''), :_today), :_now, COALESCE(NULLIF(:date, ''), :_today));

-- @ Send_Retailer_Order_Verify.php object
SELECT CASE WHEN COUNT(*) > 0 THEN 'Send Order Successful' ELSE 'Order Not Found' END AS message FROM order_line
WHERE Order_ID = :Order_ID AND OutLet_ID = :OutLet_ID AND P_ID = :P_ID AND Order_Type = 'RETAILER' AND Status IN ('Unverified', 'Pending');
UPDATE order_line SET Status = 'Pending', SR_ID = COALESCE(NULLIF(:SR_ID, ''), SR_ID), D_ID = :Dealer_ID, D_Name = :Dealer_Name,
  P_Qty = :#P_Qty, P_Discount = :#Discount, P_Total_Price = :#Total_Item_Price,
  Delivery_Date = COALESCE(NULLIF(:Delivery_Date, ''), Delivery_Date)
WHERE Order_ID = :Order_ID AND OutLet_ID = :OutLet_ID AND P_ID = :P_ID AND Order_Type = 'RETAILER' AND Status IN ('Unverified', 'Pending');

-- @ Delete_Order_From_Order_Summary_1.php object
SELECT CASE WHEN COUNT(*) > 0 THEN 1 ELSE 0 END AS success,
       CASE WHEN COUNT(*) > 0 THEN 'Order Cancel Successful' ELSE 'This Order Can Not Be Cancelled' END AS message
FROM order_line WHERE Order_ID = :Order_ID AND (:Site_Code = '' OR OutLet_ID = :Site_Code) AND Status IN ('Pending', 'Unverified');
UPDATE order_line SET Status = 'Cancelled', Cancel_Order_Reason_ID = :Cancel_Order_Reason_ID
WHERE Order_ID = :Order_ID AND (:Site_Code = '' OR OutLet_ID = :Site_Code) AND Status IN ('Pending', 'Unverified');

-- =========================== 3.K Orders: reads and helpers ===========================
-- @ Check_Date_For_Order_Counter_Decrise.php object
SELECT CASE WHEN EXISTS (SELECT 1 FROM order_line WHERE SR_ID = COALESCE(NULLIF(:SR_ID_Online_Order, ''), :SR_ID)
  AND Order_Date = :S_Date) THEN 'Yes' ELSE 'No' END AS message;

-- @ Retailer_Check_Date_For_Order_Counter.php object
SELECT CASE WHEN EXISTS (SELECT 1 FROM order_line WHERE Order_Type = 'RETAILER' AND Outlet_Mobile_Number = :Retailer_Mobile
  AND Order_Date = :S_Date) THEN 'Yes' ELSE 'No' END AS message;

-- @ SR_Outlet_Visited_Status.php object
SELECT CASE WHEN EXISTS (SELECT 1 FROM visit WHERE SR_ID = :SR_ID AND OutLet_ID = :Outlet_Id AND Visit_Date = :Date)
  THEN 'Yes' ELSE 'No' END AS message;

-- @ Last_Three_Orders_Outlet_Wise.php array
SELECT o.P_ID AS Product_id, o.P_Category AS Product_Catagory, o.P_Name AS Product_Name, o.P_Qty AS Product_Quantity,
       o.P_Discount AS Discount, o.P_Total_Price AS Total_Item_Price, o.Order_Date,
       CAST(CAST(CASE WHEN p.Item_GST_Flag = 'Y' THEN o.P_Total_Price * 0.06 ELSE 0 END AS DECIMAL(18, 6)) AS VARCHAR) AS Get_Gst
FROM order_line o LEFT JOIN product p ON p.Item_Code = o.P_ID
WHERE o.SR_ID = :SR_ID AND o.OutLet_ID = :Outlet_ID AND o.Status <> 'Cancelled' AND o.Order_ID IN (
  SELECT Order_ID FROM (SELECT Order_ID, MAX(Order_Time) AS t FROM order_line WHERE SR_ID = :SR_ID AND OutLet_ID = :Outlet_ID
    AND Status <> 'Cancelled' GROUP BY Order_ID ORDER BY t DESC LIMIT 3) x)
ORDER BY o.Order_Time DESC, o.id;

-- @ Get_GRV_Item_Price_From_SR_Order_History.php array
SELECT o.Order_ID, o.P_Qty AS Product_order_qty,
       CAST(COALESCE(o.Item_Rate, CASE WHEN o.P_Qty > 0 THEN (o.P_Total_Price + o.P_Discount) / o.P_Qty ELSE 0 END) AS DECIMAL(18, 4)) AS Rate,
       COALESCE(p.Item_Gst_Pct, '0') AS Gst_percent, COALESCE(p.Item_Vat_Pct, '0') AS vat_percent,
       CAST(CASE WHEN o.P_Total_Price + o.P_Discount > 0 THEN o.P_Discount / (o.P_Total_Price + o.P_Discount) ELSE 0 END AS DECIMAL(18, 4)) AS discount_ratio
FROM sales o LEFT JOIN product p ON p.Item_Code = o.P_ID
WHERE o.SR_ID = :SR_ID AND o.OutLet_ID = :Site_ID AND o.P_ID = :Item_Code AND o.Is_Free = 0 ORDER BY o.Order_Time DESC;

-- @ Search_Retailer_For_OutLet_Name.php array
SELECT DISTINCT OutLet_ID AS Outlet_ID, OutLet_Name AS Outlet_Name FROM order_line
WHERE Order_Type = 'RETAILER' AND Status = 'Unverified'
  AND (SR_ID = :SR_ID OR Route_ID IN (SELECT Route_ID FROM sr_route WHERE SR_ID = :SR_ID)) ORDER BY Outlet_ID;

-- @ Search_Retailer_Order_Details_For_Edit.php array
SELECT Group_ID, :SR_ID AS SR_ID, Order_ID, P_ID AS Product_ID, P_Name AS Product_Name, P_Category AS Product_Category,
       P_Qty AS Product_Quantity, OutLet_ID AS Outlet_ID, OutLet_Name AS Outlet_Name, Outlet_Mobile_Number AS Outlet_Mobile,
       P_Total_Price AS Total_Item_Price, Order_Date AS "Date", Route_ID
FROM order_line WHERE Order_Type = 'RETAILER' AND Status = 'Unverified' AND OutLet_ID = :OutLet_ID
  AND (SR_ID = :SR_ID OR Route_ID IN (SELECT Route_ID FROM sr_route WHERE SR_ID = :SR_ID)) ORDER BY Order_ID, id;

-- @ Sync_Cancel_Order_Reason_Table.php array
SELECT Reason_Id, Reason_Name FROM cancel_order_reason ORDER BY Reason_Id;

-- @ Order_Summery.php wrap
SELECT OutLet_ID, MAX(OutLet_Name) AS OutLet_Name, SUM(CASE WHEN Status <> 'Cancelled' THEN P_Total_Price ELSE 0 END) AS Order_Amount, Order_Date AS "Date", Order_ID,
       MAX(Status) AS status
FROM order_line WHERE SR_ID = :srid AND Order_Date BETWEEN :date AND COALESCE(NULLIF(:endDate, ''), :date)
GROUP BY Order_ID, OutLet_ID, Order_Date ORDER BY Order_Date, Order_ID;

-- @ Order_Summery_Details.php wrap
SELECT P_ID AS Product_id, P_Name AS Product_Name, P_Qty AS Product_Quantity, P_Total_Price AS Total_Item_Price,
       P_Discount AS Discount, default_discount, promo_discount
FROM order_line WHERE Order_ID = :Order_ID AND (:srid = '' OR SR_ID = :srid) ORDER BY id;

-- @ sr_wise_invoice_report.php wrap
SELECT Order_ID AS invoice_code, OutLet_ID AS site_id, MAX(OutLet_Name) AS Site_Name, SUM(Amount) AS amount
FROM delivery_line WHERE SR_ID = :sr_id GROUP BY Order_ID, OutLet_ID ORDER BY Order_ID;

-- =========================== 3.L Deliveries ===========================
-- An order is searched on its order date or its delivery date. Pending = nothing delivered yet.
-- @ Search_For_OutLet_Name.php array
SELECT DISTINCT OutLet_Name FROM order_line WHERE SR_ID = :SR_ID AND Status = 'Pending' AND Order_Type <> 'SAMPLE'
  AND (:S_Date = '' OR Order_Date = :S_Date OR Delivery_Date = :S_Date) ORDER BY OutLet_Name;

-- @ Search_For_Order_ID.php array
SELECT DISTINCT Order_ID FROM order_line WHERE SR_ID = :SR_ID AND Status = 'Pending' AND Order_Type <> 'SAMPLE'
  AND OutLet_Name = :OutLet_Name AND (:S_Date = '' OR Order_Date = :S_Date OR Delivery_Date = :S_Date) ORDER BY Order_ID;

-- @ Search_For_Order_Details.php array
SELECT COALESCE(o.D_ID, '') AS Dealer_ID, COALESCE(o.D_Name, '') AS Dealer_Name, o.OutLet_ID, o.OutLet_Name,
       o.P_ID AS Product_id, o.P_Category AS Product_Catagory, o.P_Name AS Product_Class_Name,
       o.P_Qty AS Product_Order_Quantity,
       CASE WHEN o.Outlet_Location LIKE '%_,_%' THEN o.Outlet_Location ELSE '0,0' END AS Get_Location,
       o.P_Discount AS Discount, o.P_Total_Price AS Total_Item_Price,
       COALESCE((SELECT SUM(b.Qty) FROM stock_balance b WHERE b.Item_Code = o.P_ID
         AND (COALESCE(o.D_ID, '') = '' OR b.Dealer_ID = o.D_ID)), 0) AS Item_Stock_B_Qty
FROM order_line o WHERE o.SR_ID = :SR_ID AND o.Order_ID = :Order_ID AND o.Status = 'Pending'
  AND (:OutLet_Name = '' OR o.OutLet_Name = :OutLet_Name) ORDER BY o.id;

-- @ Send_Delivery_Order.php message:Send Delivery Successful
INSERT INTO delivery_line (Order_ID, SR_ID, D_ID, D_Name, OutLet_ID, OutLet_Name, P_ID, P_Class_name, P_Item_Name, P_Qty,
  Amount, Is_Redelivery, Delivery_Date, Delivery_Time)
VALUES (:Order_ID, :SR_ID, :D_ID, :D_Name, :OutLet_ID, :OutLet_Name, :P_ID, :P_Class_name, :P_Item_Name, :#P_Qty,
  :#Payable_Amount, 0, :_today, :_now);
UPDATE order_line SET Status = CASE WHEN NOT EXISTS (SELECT 1 FROM (SELECT P_ID, SUM(P_Qty) AS q FROM order_line
    WHERE Order_ID = :Order_ID AND SR_ID = :SR_ID AND OutLet_ID = :OutLet_ID GROUP BY P_ID) ol
  WHERE ol.q > COALESCE((SELECT SUM(d.P_Qty) FROM delivery_line d WHERE d.Order_ID = :Order_ID AND d.SR_ID = :SR_ID
    AND d.OutLet_ID = :OutLet_ID AND d.P_ID = ol.P_ID), 0))
  THEN 'Delivered' ELSE 'Partially Delivered' END
WHERE Order_ID = :Order_ID AND SR_ID = :SR_ID AND OutLet_ID = :OutLet_ID AND Status NOT IN ('Cancelled', 'Unverified');

-- @ Re_Delivery_Search_For_OutLet_Name.php array
SELECT DISTINCT OutLet_Name FROM order_line WHERE SR_ID = :SR_ID AND Status = 'Partially Delivered'
  AND (:S_Date = '' OR Order_Date = :S_Date OR Delivery_Date = :S_Date) ORDER BY OutLet_Name;

-- @ Re_Delivery_Search_For_Order_ID.php array
SELECT DISTINCT Order_ID FROM order_line WHERE SR_ID = :SR_ID AND Status = 'Partially Delivered' AND OutLet_Name = :OutLet_Name
  AND (:S_Date = '' OR Order_Date = :S_Date OR Delivery_Date = :S_Date) ORDER BY Order_ID;

-- @ Re_Delivery_Search_For_Order_Details.php array
SELECT Dealer_ID, Dealer_Name, OutLet_ID, OutLet_Name, Product_id, Product_Catagory, Product_Class_Name, Total_Order_Quantity,
       Previous_Delivery_Quantity, Get_Location, Total_Item_Price, Item_Stock_B_Qty, Discount FROM (
  SELECT COALESCE(MAX(o.D_ID), '') AS Dealer_ID, COALESCE(MAX(o.D_Name), '') AS Dealer_Name, o.OutLet_ID,
         MAX(o.OutLet_Name) AS OutLet_Name, o.P_ID AS Product_id, MAX(o.P_Category) AS Product_Catagory,
         MAX(o.P_Name) AS Product_Class_Name, SUM(o.P_Qty) AS Total_Order_Quantity,
         COALESCE((SELECT SUM(d.P_Qty) FROM delivery_line d WHERE d.Order_ID = o.Order_ID AND d.SR_ID = o.SR_ID AND d.OutLet_ID = o.OutLet_ID AND d.P_ID = o.P_ID), 0) AS Previous_Delivery_Quantity,
         CASE WHEN MAX(o.Outlet_Location) LIKE '%_,_%' THEN MAX(o.Outlet_Location) ELSE '0,0' END AS Get_Location,
         SUM(o.P_Total_Price) AS Total_Item_Price,
         COALESCE((SELECT SUM(b.Qty) FROM stock_balance b WHERE b.Item_Code = o.P_ID), 0) AS Item_Stock_B_Qty,
         SUM(o.P_Discount) AS Discount, MIN(o.id) AS first_id
  FROM order_line o WHERE o.SR_ID = :SR_ID AND o.Order_ID = :Order_ID AND o.Status = 'Partially Delivered'
    AND (:OutLet_Name = '' OR o.OutLet_Name = :OutLet_Name)
  GROUP BY o.Order_ID, o.OutLet_ID, o.P_ID) t
WHERE Previous_Delivery_Quantity < Total_Order_Quantity ORDER BY first_id;

-- @ Re_Delivery_Send_Delivery_Order.php message:Send Delivery Successful
INSERT INTO delivery_line (Order_ID, SR_ID, D_ID, D_Name, OutLet_ID, OutLet_Name, P_ID, P_Class_name, P_Item_Name, P_Qty,
  Amount, Is_Redelivery, Delivery_Date, Delivery_Time)
VALUES (:Order_ID, :SR_ID, :D_ID, :D_Name, :OutLet_ID, :OutLet_Name, :P_ID, :P_Class_name, :P_Item_Name, :#P_Qty,
  :#Rest_Delivery_Qty_Amount, 1, :_today, :_now);
UPDATE order_line SET Status = CASE WHEN NOT EXISTS (SELECT 1 FROM (SELECT P_ID, SUM(P_Qty) AS q FROM order_line
    WHERE Order_ID = :Order_ID AND SR_ID = :SR_ID AND OutLet_ID = :OutLet_ID GROUP BY P_ID) ol
  WHERE ol.q > COALESCE((SELECT SUM(d.P_Qty) FROM delivery_line d WHERE d.Order_ID = :Order_ID AND d.SR_ID = :SR_ID
    AND d.OutLet_ID = :OutLet_ID AND d.P_ID = ol.P_ID), 0))
  THEN 'Delivered' ELSE 'Partially Delivered' END
WHERE Order_ID = :Order_ID AND SR_ID = :SR_ID AND OutLet_ID = :OutLet_ID AND Status NOT IN ('Cancelled', 'Unverified');

-- =========================== 3.M Reports and KPIs ===========================
-- @ Outlet_Wise_Ordered_Report.php array
SELECT Order_ID, OutLet_Name, P_Category AS Item_Category, P_Qty AS Item_Qty, P_Discount AS T_Discount,
       P_Total_Price AS Order_Item_Value
FROM sales WHERE SR_ID = :SR_ID AND Order_Date BETWEEN :From_Date AND :To_Date
  AND (:Outlet_Name = '' OR OutLet_Name = :Outlet_Name) ORDER BY Order_Date, Order_ID, id;

-- @ Get_Amount_Outlet_Wise_Order_Report.php array
SELECT COALESCE(SUM(P_Discount), 0) AS T_Discount, COALESCE(SUM(P_Total_Price), 0) AS Order_Item_T_Price
FROM sales WHERE SR_ID = :SR_ID AND Order_Date BETWEEN :From_Date AND :To_Date
  AND (:Outlet_Name = '' OR OutLet_Name = :Outlet_Name);

-- @ Outlet_Wise_Delivery_Report.php array
SELECT MAX(OutLet_Name) AS Outlet_Name, MAX(P_Item_Name) AS Item_Name, SUM(P_Qty) AS Item_Qty, SUM(Amount) AS Item_Value
FROM delivery_line WHERE SR_ID = :SR_ID AND Delivery_Date BETWEEN :From_Date AND :To_Date
  AND (:Outlet_Name = '' OR OutLet_Name = :Outlet_Name) GROUP BY OutLet_ID, P_ID ORDER BY OutLet_ID, P_ID;

-- @ Outlet_Wise_Single_Date_Delivery_Report.php array
SELECT MAX(OutLet_Name) AS Outlet_Name, MAX(P_Item_Name) AS Item_Name, SUM(P_Qty) AS Item_Qty, SUM(Amount) AS Item_Value
FROM delivery_line WHERE SR_ID = :SR_ID AND Delivery_Date = :Send_Date
  AND (:Outlet_Name = '' OR OutLet_Name = :Outlet_Name) GROUP BY OutLet_ID, P_ID ORDER BY OutLet_ID, P_ID;

-- @ Get_Amount_Outlet_Wise_Delivery_Report.php array
SELECT COALESCE(SUM(Amount), 0) AS Delivery_Item_T_Price FROM delivery_line
WHERE SR_ID = :SR_ID AND Delivery_Date BETWEEN :From_Date AND :To_Date AND (:Outlet_Name = '' OR OutLet_Name = :Outlet_Name);

-- @ Item_Wise_Ordered_Report.php array
SELECT Order_ID, OutLet_Name, P_Name AS Item_Name, P_Qty AS Item_Qty, P_Discount AS T_Discount, P_Total_Price AS Order_Item_Value
FROM sales WHERE SR_ID = :SR_ID AND Order_Date = :S_Date ORDER BY Order_ID, id;

-- @ Get_amount_Item_Wise_Ordered_Report.php array
SELECT COALESCE(SUM(P_Discount), 0) AS T_Discount, COALESCE(SUM(P_Total_Price), 0) AS Order_Item_T_Price
FROM sales WHERE SR_ID = :SR_ID AND Order_Date = :S_Date;

-- @ Item_Wise_Delivery_Report.php array
SELECT P_ID AS Item_ID, MAX(P_Item_Name) AS Item_Name, SUM(P_Qty) AS Item_Qty, SUM(Amount) AS Item_Value
FROM delivery_line WHERE SR_ID = :SR_ID AND Delivery_Date = :S_Date GROUP BY P_ID ORDER BY P_ID;

-- @ Get_Total_Amount_Delivery_Report.php array
SELECT COALESCE(SUM(Amount), 0) AS Delivery_Item_T_Price FROM delivery_line WHERE SR_ID = :SR_ID AND Delivery_Date = :S_Date;

-- @ Product_Class_Name_Wise_Order_Sum_Report.php array
SELECT P_Category AS Product_Class_Name, SUM(P_Qty) AS Total_Order_Item_Quantity, SUM(P_Total_Price) AS Total_Order_Item_Price
FROM sales WHERE SR_ID = :SR_ID AND Order_Date BETWEEN :From_Date AND :To_Date GROUP BY P_Category ORDER BY P_Category;

-- @ Product_Class_Name_Wise_Delivery_Sum_Report.php array
SELECT P_Class_name AS Product_Class_Name, SUM(P_Qty) AS Total_Delivery_Item_Quantity, SUM(Amount) AS Total_Delivery_Item_Price
FROM delivery_line WHERE SR_ID = :SR_ID AND Delivery_Date BETWEEN :From_Date AND :To_Date GROUP BY P_Class_name ORDER BY P_Class_name;

-- @ Product_Item_Name_Wise_Order_Sum_Report.php array
SELECT P_Name AS Product_Item_Name, SUM(P_Qty) AS Total_Order_Item_Quantity, SUM(P_Total_Price) AS Total_Order_Item_Price
FROM sales WHERE SR_ID = :SR_ID AND Order_Date BETWEEN :From_Date AND :To_Date GROUP BY P_Name ORDER BY P_Name;

-- @ Product_Item_Name_Wise_Delivery_Sum_Report.php array
SELECT P_Item_Name AS Product_Item_Name, SUM(P_Qty) AS Total_Delivery_Item_Quantity, SUM(Amount) AS Total_Delivery_Item_Price
FROM delivery_line WHERE SR_ID = :SR_ID AND Delivery_Date BETWEEN :From_Date AND :To_Date GROUP BY P_Item_Name ORDER BY P_Item_Name;

-- @ UnDelivered_Productive_Report.php array
SELECT Order_ID, OutLet_Name, Item_Name, Item_Qty, Delivered_Quantity, T_Discount, Order_Item_Value FROM (
  SELECT o.id, o.Order_ID, o.OutLet_Name, o.P_Name AS Item_Name, o.P_Qty AS Item_Qty,
         LEAST(o.P_Qty, COALESCE((SELECT SUM(d.P_Qty) FROM delivery_line d WHERE d.Order_ID = o.Order_ID AND d.SR_ID = o.SR_ID AND d.OutLet_ID = o.OutLet_ID AND d.P_ID = o.P_ID), 0)) AS Delivered_Quantity,
         o.P_Discount AS T_Discount, o.P_Total_Price AS Order_Item_Value
  FROM sales o WHERE o.SR_ID = :SR_ID AND o.Order_Date = :S_Date AND o.P_Qty > 0) t
WHERE Delivered_Quantity < Item_Qty ORDER BY id;

-- @ Month_Terget1.php array
-- no row for an SR without a target, this month's or a standing one
SELECT Target_Amount,
       COALESCE((SELECT SUM(P_Total_Price) FROM sales WHERE SR_ID = :SR_ID AND LEFT(Order_Date, 7) = :_month), 0) AS Achivement
FROM (SELECT COALESCE((SELECT MAX(Target_Amount) FROM target WHERE SR_ID = :SR_ID AND Target_Month = :_month),
                      (SELECT MAX(Target_Amount) FROM target WHERE SR_ID = :SR_ID AND Target_Month IS NULL)) AS Target_Amount) t
WHERE Target_Amount IS NOT NULL;

-- @ Till_Today_Total_Outlet.php array
SELECT (SELECT COUNT(*) FROM outlet WHERE Route_ID IN (SELECT Route_ID FROM sr_route WHERE SR_ID = :SR_ID)) AS Till_Today_Total_Outlet_ID,
       (SELECT COUNT(DISTINCT OutLet_ID) FROM visit WHERE SR_ID = :SR_ID AND LEFT(Visit_Date, 7) = :_month
         AND OutLet_ID IN (SELECT Outlet_ID FROM outlet)) AS Till_Today_Covered_Outlet_ID;

-- @ Info_Table_Details.php array
SELECT COALESCE(SUM(P_Total_Price), 0) AS Today_Sale, COALESCE(SUM(P_Discount), 0) AS T_Discount
FROM sales WHERE SR_ID = :SR_ID AND LEFT(Order_Date, 7) = :_month;

-- @ Till_Today_Order_Count.php array
SELECT COUNT(DISTINCT Order_ID) AS Till_Today_Order FROM sales WHERE SR_ID = :SR_ID AND LEFT(Order_Date, 7) = :_month;

-- @ Info_table_Today_Details.php array
SELECT COALESCE(SUM(P_Total_Price), 0) AS Today_Sale,
       COUNT(DISTINCT CASE WHEN OutLet_ID IN (SELECT Outlet_ID FROM outlet) THEN OutLet_ID END) AS Today_Covered_Outlet,
       COALESCE(SUM(P_Discount), 0) AS Todays_Discount
FROM sales WHERE SR_ID = :SR_ID AND Order_Date = :_today;

-- @ Get_Last_Three_Sales_Info.php array
SELECT COALESCE(SUM(CASE WHEN Order_Date = :_today THEN P_Total_Price END), 0) AS Today_Sale,
       COALESCE(SUM(CASE WHEN Order_Date = :_yesterday THEN P_Total_Price END), 0) AS Yesterday_Sale,
       COALESCE(SUM(CASE WHEN Order_Date = :_daybefore THEN P_Total_Price END), 0) AS Before_Yesterday
FROM sales WHERE SR_ID = :SR_ID;

-- =========================== 3.N Non-productive visits ===========================
-- @ NoN_Productive_Reason_1.php array
SELECT Reason_id, Reason FROM non_productive_reason ORDER BY Reason_id;

-- @ Sync_Non_Productive_Reason_offline.php array
SELECT Reason AS Get_Reason FROM non_productive_reason ORDER BY Reason_id;

-- @ NON_Productive_Order.php message:Submit Order Successful
INSERT INTO non_productive_visit (SR_ID, D_ID, D_Name, OutLet_ID, OutLet_Name, Outlet_Mobile_Number, Reason_id, Reason,
  Route_ID, Outlet_Location, Visit_Date, Visit_Time, Source)
VALUES (:SR_ID, :D_ID, :D_Name, :OutLet_ID, :OutLet_Name, :Outlet_Mobile_Number, :Reason,
  COALESCE(NULLIF(:Remark, ''), (SELECT Reason FROM non_productive_reason WHERE Reason_id = :Reason)), :Route_ID,
  :Outlet_Location, COALESCE(NULLIF(LEFT(:Order_TimeDate, 10), ''), :_today), COALESCE(NULLIF(:Order_TimeDate, ''), :_now), 'ONLINE');

-- @ Post_OffLine_Non_Productive_Order.php message:Send Order Successful
INSERT INTO non_productive_visit (SR_ID, D_ID, D_Name, OutLet_ID, OutLet_Name, Outlet_Mobile_Number, Reason_id, Reason,
  Route_ID, Outlet_Location, Visit_Date, Visit_Time, Source)
VALUES (:SR_ID, :D_ID, :D_Name, :OutLet_ID, :OutLet_Name, :Outlet_Mobile_Number,
  COALESCE((SELECT MAX(Reason_id) FROM non_productive_reason WHERE Reason = :P_Name), ''), :P_Name, :Route_ID,
  :Outlet_Location, COALESCE(NULLIF(:Order_date, ''), :_today), COALESCE(NULLIF(:Order_date_Time, ''), :_now), 'OFFLINE');

-- @ NoN_Productive_Report.php array
SELECT CAST(id AS VARCHAR) AS Order_ID, OutLet_ID, OutLet_Name, Reason FROM non_productive_visit
WHERE SR_ID = :SR_ID AND Visit_Date = :S_Date ORDER BY id;

-- =========================== 3.O Damage / GRV ===========================
-- @ Damage_Get_Dmg_Reason.php array
SELECT damage_reason_id, damage_reason FROM damage_reason ORDER BY damage_reason_id;

-- Damage_Order_Submit_From_Drawer_2.php: Java reads the JSON array in "data", makes a GRV id (:_grv), runs #header with
-- the first element and #line with each element.
-- @ Damage_Order_Submit_From_Drawer_2.php#header message:Send Damage Successful
INSERT INTO grv_header (GRV_Order_Id, SR_ID, OutLet_ID, Dealer_ID, ou_id, party_GRV_number, party_grv_date, Order_date)
VALUES (:_grv, :SR_ID, :OutLet_ID, :Dealer_ID, :ou_id, :GRV_Number, :GRV_date, :_today);

-- @ Damage_Order_Submit_From_Drawer_2.php#line message:Send Damage Successful
INSERT INTO damage_line (GRV_Order_Id, SR_ID, Group_ID, Damage_Type, Dealer_ID, Dealer_Name, OutLet_ID, OutLet_Name, P_ID,
  P_Class, P_Item, P_Qty, P_Rate, P_Total_Price, Damage_Note, Damage_reason_id, Order_Ref_No, discount_ratio, ou_id, Payment_Type, Damage_Date)
VALUES (:_grv, :SR_ID, (SELECT Group_ID FROM sr_user WHERE SR_ID = :SR_ID), :Damage_Type, :Dealer_ID,
  COALESCE((SELECT Dealer_Name FROM dealer WHERE Dealer_ID = :Dealer_ID), ''), :OutLet_ID,
  COALESCE((SELECT Outlet_Name_Only FROM outlet WHERE Site_ID = :OutLet_ID), ''), :P_ID,
  COALESCE((SELECT Item_Category FROM product WHERE Item_Code = :P_ID), ''), COALESCE((SELECT Item_Name FROM product WHERE Item_Code = :P_ID), ''),
  :#P_Qty, :#P_Rate, :#P_Total_Price, :Damage_Note, :Damage_reason_id, :Order_Ref_No, :discount_ratio, :ou_id, '', :_today);

-- @ Damage_Order_Submit_From_Drawer1.php message:Send Damage Successful
MERGE INTO grv_header (GRV_Order_Id, SR_ID, OutLet_ID, Dealer_ID, ou_id, party_GRV_number, party_grv_date, Order_date)
KEY (GRV_Order_Id) VALUES (CONCAT('GRV-', :SR_ID, '-', :OutLet_ID, '-', :_today), :SR_ID, :OutLet_ID, :Dealer_ID, '', '', '', :_today);
INSERT INTO damage_line (GRV_Order_Id, SR_ID, Group_ID, Damage_Type, Dealer_ID, Dealer_Name, OutLet_ID, OutLet_Name, P_ID,
  P_Class, P_Item, P_Qty, P_Rate, P_Total_Price, Damage_Note, Damage_reason_id, Order_Ref_No, discount_ratio, ou_id, Payment_Type, Damage_Date)
VALUES (CONCAT('GRV-', :SR_ID, '-', :OutLet_ID, '-', :_today), :SR_ID, (SELECT Group_ID FROM sr_user WHERE SR_ID = :SR_ID),
  :Damage_Type, :Dealer_ID, :Dealer_Name, :OutLet_ID, :OutLet_Name, :P_ID, :P_Class, :P_Item, :#P_Qty,
  CASE WHEN :#P_Qty > 0 THEN :#P_Total_Price / :#P_Qty ELSE 0 END, :#P_Total_Price, :Damage_Note, '', '', '0', '',
  :Payment_Type, :_today);

-- Pending damages (not yet replaced) raised on or before the chosen date
-- @ Damage_Delivery_Search_For_OutLet_Name.php array
SELECT DISTINCT OutLet_ID AS Outlet_ID, OutLet_Name AS Outlet_Name FROM damage_line
WHERE SR_ID = :SR_ID AND Delivered = 0 AND (:S_Date = '' OR Damage_Date <= :S_Date) ORDER BY Outlet_ID;

-- @ Search_For_Damage_Type.php array
SELECT DISTINCT Damage_Type FROM damage_line
WHERE SR_ID = :SR_ID AND Delivered = 0 AND OutLet_Name = :OutLet_Name AND (:S_Date = '' OR Damage_Date <= :S_Date) ORDER BY Damage_Type;

-- @ Search_For_Damage_Order_Details.php array
SELECT COALESCE(Group_ID, '') AS Group_ID, Damage_Type, Dealer_ID, Dealer_Name, P_Class AS Item_Class, P_ID AS Item_Code,
       P_Item AS Item_Name, P_Qty AS Item_Qty, P_Total_Price AS Total_Amount, Damage_Note AS Note, Payment_Type
FROM damage_line WHERE SR_ID = :SR_ID AND Delivered = 0 AND OutLet_Name = :OutLet_Name AND Damage_Type = :Damage_type
  AND (:S_Date = '' OR Damage_Date <= :S_Date) ORDER BY id;

-- @ Damage_Delivery_Order.php message:Send Delivery Successful
INSERT INTO damage_delivery_line (SR_ID, Damage_Type, D_ID, D_Name, OutLet_ID, OutLet_Name, P_ID, P_Item_Name, P_Qty,
  Del_Qty_amount, Note, Payment_Type, Delivery_Date)
VALUES (:SR_ID, :Damage_Type, :D_ID, :D_Name, :OutLet_ID, :OutLet_Name, :P_ID, :P_Item_Name, :#P_Qty, :#Del_Qty_amount,
  :Note, :Payment_Type, :_today);
UPDATE damage_line SET Delivered = 1 WHERE SR_ID = :SR_ID AND P_ID = :P_ID AND Damage_Type = :Damage_Type AND Delivered = 0
  AND (OutLet_ID = :OutLet_ID OR OutLet_Name = :OutLet_Name);

-- @ GRV_Order_Summery.php array
SELECT h.OutLet_ID, COALESCE(MAX(o.Outlet_Name_Only), '') AS Site_Name, COALESCE(SUM(l.P_Total_Price), 0) AS GRV_Order_Total_Amount,
       h.party_grv_date, h.GRV_Order_Id, h.party_GRV_number, h.Order_date
FROM grv_header h LEFT JOIN damage_line l ON l.GRV_Order_Id = h.GRV_Order_Id LEFT JOIN outlet o ON o.Site_ID = h.OutLet_ID
WHERE h.SR_ID = :srid AND h.Order_date BETWEEN :Strt_date AND COALESCE(NULLIF(:end_date, ''), :Strt_date)
GROUP BY h.GRV_Order_Id, h.OutLet_ID, h.party_grv_date, h.party_GRV_number, h.Order_date ORDER BY h.Order_date, h.GRV_Order_Id;

-- @ GRV_Order_Summery_Details.php array
SELECT l.P_ID AS GRV_Item_Id, l.P_Item AS Item_Name, l.P_Qty AS quantity_returned, l.P_Total_Price AS total_amount,
       COALESCE(r.damage_reason, '') AS damage_reason, COALESCE(p.ITEM_MRP, p.Item_Price, 0) AS mrp, l.Damage_Note AS expiry_date
FROM damage_line l LEFT JOIN damage_reason r ON r.damage_reason_id = l.Damage_reason_id LEFT JOIN product p ON p.Item_Code = l.P_ID
WHERE l.GRV_Order_Id = :Site_Grv_O_Id AND (:Site_Id = '' OR l.OutLet_ID = :Site_Id) ORDER BY l.id;

-- =========================== 3.P Cash collection ===========================
-- @ Cash_Receive_Submit.php object
SELECT CASE WHEN :#Paid_Amount > 0 THEN 'Cash Received Successful' ELSE 'Please Enter A Valid Amount' END AS message;
INSERT INTO cash_receipt (SR_ID, Group_ID, Outlet_ID, Outlet_Name, Payment_Type, Paid_Amount, Received_At)
SELECT :SR_ID, :Group_ID, :Outlet_ID, :Outlet_Name, :Payment_Type, :#Paid_Amount, :_now WHERE :#Paid_Amount > 0;

-- @ Outlet_Cash_Details.php array
SELECT COALESCE((SELECT SUM(Paid_Amount) FROM cash_receipt WHERE Outlet_ID = :Outlet_ID), 0) AS M_Receive,
       COALESCE((SELECT SUM(Amount) FROM delivery_line WHERE OutLet_ID = :Outlet_ID), 0) AS Payable_Amount;

-- @ Cash_Transaction_Details.php array
SELECT LEFT(Received_At, 10) AS Received_Date, Outlet_Name, Payment_Type, Paid_Amount FROM cash_receipt
WHERE SR_ID = :SR_ID AND Outlet_ID = :Outlet_ID AND LEFT(Received_At, 10) BETWEEN :From_Date AND :To_Date ORDER BY id;

-- =========================== 3.Q Attendance and check-out ===========================
-- @ Attendence_Table_Data_Send_Update.php object
SELECT CASE WHEN :Status = '' THEN 'Please Select Work Status'
            WHEN :Status IN ('Start Work', 'End Work') AND EXISTS (SELECT 1 FROM attendance WHERE SR_ID = :SR_ID
              AND Outlet_ID = :Outlet_ID AND Order_Date = COALESCE(NULLIF(:Order_Date, ''), :_today) AND Status = :Status)
            THEN CONCAT(:Status, ' Already Sent Today') ELSE 'Send Work Status Successful' END AS message;
INSERT INTO attendance (SR_ID, Group_Id, Route_ID, Outlet_ID, Outlet_Name, Status, OutLet_Picture, Location, Date_Time,
  Order_Date, Current_Month)
SELECT :SR_ID, :Group_Id, :Route_ID, :Outlet_ID, :Outlet_Name, :Status, :OutLet_Picture, :Location,
  COALESCE(NULLIF(:Date_Time, ''), :_now), COALESCE(NULLIF(:Order_Date, ''), :_today), :Current_Month
WHERE :Status <> '' AND NOT (:Status IN ('Start Work', 'End Work') AND EXISTS (SELECT 1 FROM attendance WHERE SR_ID = :SR_ID
  AND Outlet_ID = :Outlet_ID AND Order_Date = COALESCE(NULLIF(:Order_Date, ''), :_today) AND Status = :Status));

-- @ SR_Outlet_Attendance_Status_n.php object
SELECT CAST(CASE WHEN s > 0 AND e > 0 THEN 3 WHEN e > 0 THEN 2 WHEN s > 0 THEN 1 ELSE 0 END AS VARCHAR) AS success FROM (
  SELECT SUM(CASE WHEN Status = 'Start Work' THEN 1 ELSE 0 END) AS s, SUM(CASE WHEN Status = 'End Work' THEN 1 ELSE 0 END) AS e
  FROM attendance WHERE SR_ID = :SR_ID AND Outlet_ID = :Outlet_Id AND Order_Date = :Date) t;

-- @ Check_DayWork_Status_Pre_Order.php object
SELECT CASE WHEN EXISTS (SELECT 1 FROM attendance WHERE SR_ID = :SR_ID AND Order_Date = :Date AND Status = 'Start Work')
  THEN 'Yes' ELSE 'No' END AS message;

-- @ Check_Out_From_Outlet.php message:Check Out Successful
INSERT INTO outlet_checkout (SR_ID, Outlet_ID, Route_ID, Checkout_Date, At) VALUES (:SR_ID, :Outlet_ID, :Route_ID, :_today, :_now);

-- =========================== 3.R Notes / tasks ===========================
-- @ Note_Submit_Data.php message:Note Data Save Successful
INSERT INTO note (SR_ID, Group_ID, OutLet_ID, Outlet_Name, Other_Type, Note_Subject, Note_Text, Note_Picture, Reminder_CHK,
  Reminder_Date, Reminder_Time, Notification_CHK, Notification_Number, Base_Name, Note_Date, Note_Status)
VALUES (:SR_ID, :Group_ID, :OutLet_ID, :OutLet_Name, :Other_Type, :Note_Subject, :Note, :Picture, :Reminder_CHK, :Reminder_Date,
  :Reminder_Time, :Notification_CHK, :Notification_Number, :Base_Name, :_today, 'N');

-- @ Note_Outlet_Report.php array
SELECT ID, Outlet_Name, Note_Text, Note_Subject, Notification_Number, Note_Date AS "Date", Note_Picture FROM note
WHERE COALESCE(Note_Status, 'N') <> 'Y' AND COALESCE(OutLet_ID, '') <> '' AND (:Group_ID = '' OR Group_ID = :Group_ID) ORDER BY ID;

-- @ Note_Get_Others_Note_Data.php array
SELECT ID, Note_Subject, Note_Text, Notification_Number, Note_Date AS "Date", Note_Picture FROM note
WHERE COALESCE(Note_Status, 'N') <> 'Y' AND COALESCE(OutLet_ID, '') = '' AND (:Group_ID = '' OR Group_ID = :Group_ID) ORDER BY ID;

-- @ Note_Outlet_Wise_Pending_Report.php array
SELECT ID, Outlet_Name, Note_Text, Note_Subject, Notification_Number, Note_Date AS "Date", Note_Picture FROM note
WHERE COALESCE(Note_Status, 'N') <> 'Y' AND OutLet_ID = :Outlet_ID AND (:Group_ID = '' OR Group_ID = :Group_ID) ORDER BY ID;

-- @ Submit_Note_Status.php object
SELECT CASE WHEN COUNT(*) > 0 THEN 'Note Status Done' ELSE 'Note Not Found' END AS message FROM note WHERE ID = :#Note_ID;
UPDATE note SET Note_Status = :Note_Status WHERE ID = :#Note_ID;

-- =========================== 3.S Web ===========================
-- @ index.php html:Today's Orders
SELECT Order_ID, OutLet_Name AS Outlet, SR_ID, SUM(P_Total_Price) AS Amount, MAX(Status) AS Status FROM order_line
WHERE Order_Date = :_today GROUP BY Order_ID, OutLet_Name, SR_ID ORDER BY Order_ID;
