-- Stand-in for the company's PHP/MySQL backend database: the schema and a small data set that
-- backend.BackendServer loads into an in-memory H2 database (MySQL mode) at start.
-- Dates are kept as 'yyyy-MM-dd' text (the server pads every date it receives), times as
-- 'yyyy-MM-dd HH:mm:ss' text, amounts and quantities as DECIMAL.

-- ===== people & hierarchy =====
CREATE TABLE sr_user (SR_ID VARCHAR PRIMARY KEY, Password VARCHAR, User_Access VARCHAR, SR_EMP_Name VARCHAR,
  Group_ID VARCHAR, Mobile VARCHAR, Company_ID VARCHAR, Region_ID VARCHAR, Zone_ID VARCHAR, Base_Code VARCHAR,
  Re_emp_id VARCHAR, order_sl_no VARCHAR DEFAULT '0', Last_Order_Date VARCHAR DEFAULT '',
  device_IMEI VARCHAR, Version_Name VARCHAR, Version_Code VARCHAR, Last_Login VARCHAR);
CREATE TABLE app_version (Min_Version_Code INT);
CREATE TABLE company (Company_ID VARCHAR PRIMARY KEY, Company_Short_Name VARCHAR);
CREATE TABLE region (Region_Code VARCHAR PRIMARY KEY, Region_Name VARCHAR, Company_ID VARCHAR);
CREATE TABLE zone (Zone_ID VARCHAR PRIMARY KEY, Zone_Name VARCHAR, Region_Code VARCHAR);
CREATE TABLE base (Base_Code VARCHAR PRIMARY KEY, Base_Name VARCHAR, Zone_ID VARCHAR, Region_Code VARCHAR);
CREATE TABLE product_group (Group_ID VARCHAR PRIMARY KEY, Group_Name VARCHAR, Company_ID VARCHAR);

-- ===== dealers: Dealer_Type DPO (first spinner), SUB_DPO (second spinner, carries the OU), DEALER =====
CREATE TABLE dealer (Dealer_ID VARCHAR PRIMARY KEY, Dealer_Name VARCHAR, Dealer_Type VARCHAR, Parent_DPO_Code VARCHAR,
  DPO_OU VARCHAR, Mobile VARCHAR, Address VARCHAR, Company_ID VARCHAR, Region_Code VARCHAR, Zone_ID VARCHAR,
  Base_Code VARCHAR, Base_Name VARCHAR, Group_ID VARCHAR);
CREATE TABLE sr_dealer (SR_ID VARCHAR, Dealer_ID VARCHAR, PRIMARY KEY (SR_ID, Dealer_ID));

-- ===== routes =====
CREATE TABLE route (Route_ID VARCHAR PRIMARY KEY, Route_Name VARCHAR, Group_ID VARCHAR, Base_Name VARCHAR, ou_id VARCHAR);
CREATE TABLE sr_route (SR_ID VARCHAR, Route_ID VARCHAR, Day_Name VARCHAR, PRIMARY KEY (SR_ID, Route_ID, Day_Name));

-- ===== outlets (Outlet_ID == Site_ID) =====
CREATE SEQUENCE outlet_seq START WITH 2001;
CREATE TABLE outlet (Outlet_ID VARCHAR PRIMARY KEY, Site_ID VARCHAR, Outlet_Name_Only VARCHAR, Outlet_Owner_Name VARCHAR,
  Outlet_Mobile_No VARCHAR, Site_Address VARCHAR, house_no VARCHAR DEFAULT '', Company_ID VARCHAR, Region_Code VARCHAR,
  Zone_Code VARCHAR, Base_ID VARCHAR, Route_ID VARCHAR, ou_id VARCHAR, Channel VARCHAR, Sub_Channel VARCHAR,
  Outlet_Type VARCHAR DEFAULT '1', Price_List_ID VARCHAR DEFAULT 'PL1', Site_Payment_Type VARCHAR DEFAULT 'Cash',
  Site_Limit VARCHAR DEFAULT '0', Site_Balance VARCHAR DEFAULT '0', Site_Order_Expire_Day VARCHAR DEFAULT '0',
  Site_Discount_ID VARCHAR DEFAULT '', avail VARCHAR DEFAULT '0', VAT_TRN VARCHAR DEFAULT '',
  Site_Over_Due_Amount DECIMAL(18,4) DEFAULT 0, GPS_Lat_Location VARCHAR, GPS_Lon_Location VARCHAR,
  OutLet_Picture CLOB, Created_By_SR VARCHAR, Created_At VARCHAR);
CREATE TABLE retailer_user (Retailer_Mobile VARCHAR PRIMARY KEY, Retailer_PASS VARCHAR, Outlet_ID VARCHAR,
  Outlet_Name VARCHAR, Group_ID VARCHAR, Base_ID VARCHAR, Route_ID VARCHAR, SR_ID VARCHAR);

-- ===== products & prices (an outlet's Price_List_ID picks its prices) =====
CREATE TABLE product (Item_Code VARCHAR PRIMARY KEY, Item_Name VARCHAR, Short_Item_Name VARCHAR, Item_Category VARCHAR,
  sub_category VARCHAR, Group_ID VARCHAR, Item_Factor VARCHAR DEFAULT '1', Item_Price DECIMAL(18,4), ITEM_MRP DECIMAL(18,4),
  Item_GST_Flag VARCHAR DEFAULT 'N', Item_Gst_Pct VARCHAR DEFAULT '0', Item_Vat_Pct VARCHAR DEFAULT '5', Item_Image CLOB);
CREATE TABLE price (Price_List_ID VARCHAR, Item_ID VARCHAR, Item_Price DECIMAL(18,4), Item_Factor VARCHAR,
  PRIMARY KEY (Price_List_ID, Item_ID));

-- ===== promotions / FOC / MSP =====
CREATE TABLE promotion (Promotion_ID VARCHAR PRIMARY KEY, FOC_Type_Single_Multiple VARCHAR, promo_type VARCHAR,
  discount_type VARCHAR, Site_Code VARCHAR);
CREATE TABLE promotion_item (Promotion_ID VARCHAR, Item_Code VARCHAR, Role VARCHAR);
CREATE TABLE promotion_slab (Promotion_ID VARCHAR, Pro_Modifier_id_sl VARCHAR, From_QTY VARCHAR, To_QTY VARCHAR,
  Given_QTY VARCHAR, Unit_Factor VARCHAR, Given_Unit_Factor VARCHAR, Buy_Item_ID VARCHAR, Free_Item_ID VARCHAR);
CREATE TABLE discount_program (Site_Discount_ID VARCHAR, Item_Code VARCHAR, Item_Default_Dis VARCHAR);
CREATE TABLE foc_program (Dealer_ID VARCHAR, Outlet_Type VARCHAR, Buy_Item_ID VARCHAR, ITEM_FQNTY VARCHAR,
  ITEM_TQNTY VARCHAR, Free_Item_ID VARCHAR, Free_Item_Qty VARCHAR, ITEM_MRP VARCHAR, ITEM_WS_Price VARCHAR);
CREATE TABLE msp_item (MSP_ID VARCHAR, Site_Code VARCHAR, Item_ID VARCHAR, Qty VARCHAR, stock_status_id VARCHAR);

-- ===== dealer stock (movements received by a dealer) =====
CREATE TABLE dealer_stock (id BIGINT AUTO_INCREMENT PRIMARY KEY, Dealer_ID VARCHAR, D_Name VARCHAR, Item_Code VARCHAR, P_Name VARCHAR,
  P_Category VARCHAR, Qty DECIMAL(18,4), Store_date VARCHAR, SR_ID VARCHAR, Base_Code VARCHAR, Base_Name VARCHAR,
  SR_Group_ID VARCHAR);

-- ===== orders: one row per posted line (Is_Free = FOC line) =====
CREATE TABLE order_line (id BIGINT AUTO_INCREMENT PRIMARY KEY, Order_ID VARCHAR, P_ID VARCHAR, Is_Free INT DEFAULT 0, Order_Type VARCHAR,
  Status VARCHAR DEFAULT 'Pending', SR_ID VARCHAR, D_ID VARCHAR, D_Name VARCHAR, Group_ID VARCHAR, OutLet_ID VARCHAR,
  OutLet_Name VARCHAR, Outlet_Mobile_Number VARCHAR, Customer_Mobile VARCHAR, Route_ID VARCHAR, P_Name VARCHAR,
  P_Category VARCHAR, P_Qty DECIMAL(18,4), P_Discount DECIMAL(18,4) DEFAULT 0, P_Total_Price DECIMAL(18,4) DEFAULT 0,
  Item_Rate DECIMAL(18,4), default_discount DECIMAL(18,4) DEFAULT 0, promo_discount DECIMAL(18,4) DEFAULT 0,
  Payment_Type VARCHAR, Cheque_Date VARCHAR, Cheque_Number VARCHAR, Cheque_Amount VARCHAR,
  Received_Amount DECIMAL(18,4), Due_Amount DECIMAL(18,4), Outlet_Location VARCHAR, Order_Date VARCHAR,
  Order_Time VARCHAR, Delivery_Date VARCHAR, Cancel_Order_Reason_ID VARCHAR);
CREATE TABLE cancel_order_reason (Reason_Id VARCHAR PRIMARY KEY, Reason_Name VARCHAR);
CREATE TABLE uploaded_file (id BIGINT AUTO_INCREMENT PRIMARY KEY, field VARCHAR, content CLOB, At VARCHAR);

-- ===== deliveries =====
CREATE TABLE delivery_line (id BIGINT AUTO_INCREMENT PRIMARY KEY, Order_ID VARCHAR, SR_ID VARCHAR, D_ID VARCHAR, D_Name VARCHAR,
  OutLet_ID VARCHAR, OutLet_Name VARCHAR, P_ID VARCHAR, P_Class_name VARCHAR, P_Item_Name VARCHAR,
  P_Qty DECIMAL(18,4), Amount DECIMAL(18,4), Is_Redelivery INT, Delivery_Date VARCHAR, Delivery_Time VARCHAR);

-- ===== non-productive visits =====
CREATE TABLE non_productive_reason (Reason_id VARCHAR PRIMARY KEY, Reason VARCHAR);
CREATE TABLE non_productive_visit (id BIGINT AUTO_INCREMENT PRIMARY KEY, SR_ID VARCHAR, D_ID VARCHAR, D_Name VARCHAR, OutLet_ID VARCHAR,
  OutLet_Name VARCHAR, Outlet_Mobile_Number VARCHAR, Reason_id VARCHAR, Reason VARCHAR, Route_ID VARCHAR,
  Outlet_Location VARCHAR, Visit_Date VARCHAR, Visit_Time VARCHAR, Source VARCHAR);

-- ===== damage / GRV =====
CREATE SEQUENCE grv_seq START WITH 5001;
CREATE TABLE damage_reason (damage_reason_id VARCHAR PRIMARY KEY, damage_reason VARCHAR);
CREATE TABLE grv_header (GRV_Order_Id VARCHAR PRIMARY KEY, SR_ID VARCHAR, OutLet_ID VARCHAR, Dealer_ID VARCHAR,
  ou_id VARCHAR, party_GRV_number VARCHAR, party_grv_date VARCHAR, Order_date VARCHAR);
CREATE TABLE damage_line (id BIGINT AUTO_INCREMENT PRIMARY KEY, GRV_Order_Id VARCHAR, SR_ID VARCHAR, Group_ID VARCHAR, Damage_Type VARCHAR,
  Dealer_ID VARCHAR, Dealer_Name VARCHAR, OutLet_ID VARCHAR, OutLet_Name VARCHAR, P_ID VARCHAR, P_Class VARCHAR,
  P_Item VARCHAR, P_Qty DECIMAL(18,4), P_Rate DECIMAL(18,4), P_Total_Price DECIMAL(18,4), Damage_Note VARCHAR,
  Damage_reason_id VARCHAR, Order_Ref_No VARCHAR, discount_ratio VARCHAR, ou_id VARCHAR, Payment_Type VARCHAR,
  Damage_Date VARCHAR, Delivered INT DEFAULT 0);
CREATE TABLE damage_delivery_line (id BIGINT AUTO_INCREMENT PRIMARY KEY, SR_ID VARCHAR, Damage_Type VARCHAR, D_ID VARCHAR, D_Name VARCHAR,
  OutLet_ID VARCHAR, OutLet_Name VARCHAR, P_ID VARCHAR, P_Item_Name VARCHAR, P_Qty DECIMAL(18,4),
  Del_Qty_amount DECIMAL(18,4), Note VARCHAR, Payment_Type VARCHAR, Delivery_Date VARCHAR);

-- ===== cash, attendance, check-outs, notes, targets =====
CREATE TABLE cash_receipt (id BIGINT AUTO_INCREMENT PRIMARY KEY, SR_ID VARCHAR, Group_ID VARCHAR, Outlet_ID VARCHAR, Outlet_Name VARCHAR,
  Payment_Type VARCHAR, Paid_Amount DECIMAL(18,4), Received_At VARCHAR);
CREATE TABLE attendance (id BIGINT AUTO_INCREMENT PRIMARY KEY, SR_ID VARCHAR, Group_Id VARCHAR, Route_ID VARCHAR, Outlet_ID VARCHAR,
  Outlet_Name VARCHAR, Status VARCHAR, OutLet_Picture CLOB, Location VARCHAR, Date_Time VARCHAR, Order_Date VARCHAR,
  Current_Month VARCHAR);
CREATE TABLE outlet_checkout (id BIGINT AUTO_INCREMENT PRIMARY KEY, SR_ID VARCHAR, Outlet_ID VARCHAR, Route_ID VARCHAR, Checkout_Date VARCHAR,
  At VARCHAR);
CREATE TABLE note (ID BIGINT AUTO_INCREMENT PRIMARY KEY, SR_ID VARCHAR, Group_ID VARCHAR, OutLet_ID VARCHAR, Outlet_Name VARCHAR,
  Other_Type VARCHAR, Note_Subject VARCHAR, Note_Text VARCHAR, Note_Picture CLOB, Reminder_CHK VARCHAR,
  Reminder_Date VARCHAR, Reminder_Time VARCHAR, Notification_CHK VARCHAR, Notification_Number VARCHAR,
  Base_Name VARCHAR, Note_Date VARCHAR, Note_Status VARCHAR DEFAULT 'N');
-- Target_Month 'yyyy-MM'; a row without a month is the SR's standing monthly target
CREATE TABLE target (SR_ID VARCHAR, Target_Month VARCHAR, Target_Amount DECIMAL(18,4));

-- ===== derived views =====
-- lines that count as sales (not cancelled, not an unverified retailer order, not a sample)
CREATE VIEW sales AS SELECT * FROM order_line
  WHERE Status NOT IN ('Cancelled', 'Unverified') AND Order_Type <> 'SAMPLE';
-- an SR's visits of an outlet on a day: an order, a non-productive visit or a check-out
CREATE VIEW visit AS
  SELECT SR_ID, OutLet_ID, Order_Date AS Visit_Date FROM order_line
  UNION ALL SELECT SR_ID, OutLet_ID, Visit_Date FROM non_productive_visit
  UNION ALL SELECT SR_ID, Outlet_ID, Checkout_Date FROM outlet_checkout;
-- a dealer's stock: received minus delivered
CREATE VIEW stock_balance AS SELECT Dealer_ID, Item_Code, SUM(Qty) AS Qty FROM (
  SELECT Dealer_ID, Item_Code, Qty FROM dealer_stock
  UNION ALL SELECT D_ID, P_ID, -P_Qty FROM delivery_line) t GROUP BY Dealer_ID, Item_Code;

-- ================================ data ================================
INSERT INTO app_version VALUES (1);
INSERT INTO company VALUES ('C1', 'Alrifen'), ('C2', 'Rifen Trading');
INSERT INTO region VALUES ('R1', 'Dubai', 'C1'), ('R2', 'Sharjah', 'C1');
INSERT INTO zone VALUES ('Z1', 'Deira', 'R1'), ('Z2', 'Bur Dubai', 'R1'), ('Z3', 'Al Nahda', 'R2');
INSERT INTO base VALUES ('B1', 'Deira Base', 'Z1', 'R1'), ('B2', 'Karama Base', 'Z2', 'R1'), ('B3', 'Nahda Base', 'Z3', 'R2');
INSERT INTO product_group VALUES ('G1', 'Foods', 'C1'), ('G2', 'Beverages', 'C1');

INSERT INTO sr_user (SR_ID, Password, User_Access, SR_EMP_Name, Group_ID, Mobile, Company_ID, Region_ID, Zone_ID,
  Base_Code, Re_emp_id) VALUES
  ('1001', '1234', '1', 'Ahmed Khan', 'G1', '0501000001', 'C1', 'R1', 'Z1', 'B1', 'EMP1001'),
  ('1002', '5678', '1', 'Bilal Rahman', 'G2', '0501000002', 'C1', 'R1', 'Z2', 'B2', 'EMP1002'),
  ('1003', '4321', '1', 'Omar Farooq', 'G1', '0501000003', 'C1', 'R1', 'Z1', 'B1', 'EMP1003');

INSERT INTO dealer VALUES
  ('DPO1', 'Dubai Main DPO', 'DPO', NULL, NULL, '042000001', 'Al Quoz', 'C1', 'R1', 'Z1', 'B1', 'Deira Base', 'G1'),
  ('DPO11', 'Deira Sub DPO', 'SUB_DPO', 'DPO1', 'OU1', '042000011', 'Deira', 'C1', 'R1', 'Z1', 'B1', 'Deira Base', 'G1'),
  ('DPO12', 'Karama Sub DPO', 'SUB_DPO', 'DPO1', 'OU2', '042000012', 'Karama', 'C1', 'R1', 'Z2', 'B2', 'Karama Base', 'G1'),
  ('D201', 'Deira Distribution LLC', 'DEALER', NULL, NULL, '042000201', 'Deira, Dubai', 'C1', 'R1', 'Z1', 'B1', 'Deira Base', 'G1'),
  ('D202', 'Karama Traders', 'DEALER', NULL, NULL, '042000202', 'Karama, Dubai', 'C1', 'R1', 'Z2', 'B2', 'Karama Base', 'G2');
INSERT INTO sr_dealer VALUES ('1001', 'DPO1'), ('1001', 'D201'), ('1002', 'DPO1'), ('1002', 'D202'), ('1003', 'D201');
-- a second DPO for SR 1002 (day set-up picks it), a second base with its dealer and route for SR 1001 (offline set-up)
INSERT INTO dealer VALUES
  ('DPO2', 'Jebel Ali DPO', 'DPO', NULL, NULL, '048000002', 'Jebel Ali', 'C1', 'R1', 'Z2', 'B2', 'Karama Base', 'G2'),
  ('DPO21', 'Jebel Ali Sub DPO', 'SUB_DPO', 'DPO2', 'OU2', '048000021', 'Jebel Ali', 'C1', 'R1', 'Z2', 'B2', 'Karama Base', 'G2'),
  ('D203', 'Nahda Trading Co', 'DEALER', NULL, NULL, '065000203', 'Al Nahda, Sharjah', 'C1', 'R2', 'Z3', 'B3', 'Nahda Base', 'G1');
INSERT INTO sr_dealer VALUES ('1002', 'DPO2'), ('1001', 'D203');

INSERT INTO route VALUES ('RT1', 'Deira Route', 'G1', 'Deira Base', 'OU1'), ('RT2', 'Karama Route', 'G2', 'Karama Base', 'OU2'),
  ('RT3', 'Rigga Route', 'G1', 'Deira Base', 'OU1'), ('RT4', 'Nahda Route', 'G1', 'Nahda Base', 'OU1');
INSERT INTO sr_route (SR_ID, Route_ID, Day_Name) SELECT s.SR_ID, s.Route_ID, d.Day_Name FROM
  (VALUES ('1001', 'RT1'), ('1002', 'RT2'), ('1003', 'RT3'), ('1001', 'RT4')) s(SR_ID, Route_ID),
  (VALUES 'Monday', 'Tuesday', 'Wednesday', 'Thursday', 'Friday', 'Saturday', 'Sunday') d(Day_Name);

INSERT INTO outlet (Outlet_ID, Site_ID, Outlet_Name_Only, Outlet_Owner_Name, Outlet_Mobile_No, Site_Address, Company_ID,
  Region_Code, Zone_Code, Base_ID, Route_ID, ou_id, Channel, Sub_Channel, Outlet_Type, Price_List_ID, Site_Payment_Type,
  Site_Limit, Site_Balance, Site_Order_Expire_Day, Site_Discount_ID, avail, VAT_TRN, Site_Over_Due_Amount) VALUES
  ('1101', '1101', 'Al Noor Grocery', 'Yousuf Ali', '0551000101', 'Shop 4, Naif Road, Deira', 'C1', 'R1', 'Z1', 'B1', 'RT1', 'OU1',
   'General Trade', 'Grocery', '1', 'PL1', 'Cash', '5000', '0', '30', 'DS1', '5000', '100200300400003', 0),
  ('1102', '1102', 'Fresh Mart Supermarket', 'Rashid Saeed', '0551000102', 'Al Rigga Street, Deira', 'C1', 'R1', 'Z1', 'B1', 'RT1', 'OU1',
   'Modern Trade', 'Supermarket', '2', 'PL2', 'Credit', '20000', '1500', '45', '', '18500', '100200300400103', 750),
  ('1103', '1103', 'City Cafeteria', 'Manoj Kumar', '0551000103', 'Baniyas Square, Deira', 'C1', 'R1', 'Z1', 'B1', 'RT1', 'OU1',
   'General Trade', 'Cafeteria', '1', 'PL1', 'Cash', '2000', '0', '15', '', '2000', '', 0),
  ('1104', '1104', 'Star Mini Mart', 'Hassan Omar', '0551000104', 'Muraqqabat Road, Deira', 'C1', 'R1', 'Z1', 'B1', 'RT1', 'OU1',
   'General Trade', 'Grocery', '1', 'PL9', 'Cash', '1000', '0', '15', '', '1000', '', 0),
  ('1105', '1105', 'Gulf Bakery', 'Imran Sheikh', '0551000105', 'Al Muteena Street, Deira', 'C1', 'R1', 'Z1', 'B1', 'RT1', 'OU1',
   'General Trade', 'Bakery', '1', 'PL1', 'Cash', '1500', '0', '15', '', '1500', '', 0),
  ('1201', '1201', 'Karama Corner Store', 'Salim Nair', '0551000201', 'Karama Centre, Karama', 'C1', 'R1', 'Z2', 'B2', 'RT2', 'OU2',
   'General Trade', 'Grocery', '1', 'PL1', 'Cash', '3000', '0', '30', '', '3000', '', 0),
  ('1301', '1301', 'Rigga Fresh Store', 'Imran Shaikh', '0551000301', 'Al Rigga Road, Deira', 'C1', 'R1', 'Z1', 'B1', 'RT3', 'OU1',
   'General Trade', 'Grocery', '1', 'PL1', 'Cash', '3000', '0', '30', '', '3000', '', 0),
  ('1302', '1302', 'Union Square Mart', 'Tariq Aziz', '0551000302', 'Union Square, Deira', 'C1', 'R1', 'Z1', 'B1', 'RT3', 'OU1',
   'General Trade', 'Grocery', '1', 'PL1', 'Cash', '3000', '0', '30', '', '3000', '', 0);
INSERT INTO retailer_user VALUES ('0551000101', '1111', '1101', 'Al Noor Grocery', 'G1', 'B1', 'RT1', '1001');

-- 1x1 PNG used as every product picture (the app decodes it)
INSERT INTO product VALUES
  ('P001', 'Choco Biscuit 100g', 'Choco Bisc', 'Biscuits', 'Sweet Biscuits', 'G1', '24', 2.5, 3, 'N', '0', '5', 'iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=='),
  ('P002', 'Cream Cracker 200g', 'Cracker', 'Biscuits', 'Crackers', 'G1', '12', 4, 5, 'Y', '6', '5', 'iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=='),
  ('P003', 'Mango Juice 250ml', 'Mango Jc', 'Juice', 'Fruit Juice', 'G1', '24', 1.5, 2, 'N', '0', '5', 'iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=='),
  ('P004', 'Orange Juice 1L', 'Orange 1L', 'Juice', 'Fruit Juice', 'G1', '6', 6, 7.5, 'N', '0', '5', 'iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=='),
  ('P005', 'Potato Chips 50g', 'Chips', 'Snacks', 'Chips', 'G1', '48', 1, 1.5, 'N', '0', '5', 'iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=='),
  ('P006', 'Salted Peanuts 200g', 'Peanuts', 'Snacks', 'Nuts', 'G1', '20', 3.5, 4.5, 'Y', '6', '5', 'iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=='),
  ('P101', 'Cola Can 330ml', 'Cola', 'Soft Drinks', 'Cola', 'G2', '24', 1.75, 2, 'N', '0', '5', 'iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=='),
  ('P102', 'Mineral Water 500ml', 'Water', 'Water', 'Still Water', 'G2', '24', 0.5, 1, 'N', '0', '5', 'iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==');
-- PL1 general trade list, PL2 modern trade list (other prices), PL9 has no prices (the "no price" case)
INSERT INTO price VALUES
  ('PL1', 'P001', 2.5, '24'), ('PL1', 'P002', 4, '12'), ('PL1', 'P003', 1.5, '24'), ('PL1', 'P004', 6, '6'),
  ('PL1', 'P005', 1, '48'), ('PL1', 'P006', 3.5, '20'), ('PL1', 'P101', 1.75, '24'), ('PL1', 'P102', 0.5, '24'),
  ('PL2', 'P001', 2.25, '24'), ('PL2', 'P002', 3.75, '12'), ('PL2', 'P003', 1.4, '24'), ('PL2', 'P004', 5.5, '6'),
  ('PL2', 'P005', 0.9, '48'), ('PL2', 'P006', 3.25, '20');

-- PR1 FOC single (buy P001 get P002), PR2 FOC multiple (buy P003/P004 get P005),
-- PR3 discount percent slabs on P002, PR4 value (amount) slabs on P006, PR5 only at outlet 1102
INSERT INTO promotion VALUES
  ('PR1', 'Single', 'FOC', 'percent', NULL), ('PR2', 'Multiple', 'FOC', 'percent', NULL),
  ('PR3', 'Single', 'Discount', 'percent', NULL), ('PR4', 'Single', 'Value', 'amount', NULL),
  ('PR5', 'Single', 'Discount', 'percent', '1102');
INSERT INTO promotion_item VALUES
  ('PR1', 'P001', 'BUY'), ('PR1', 'P002', 'FREE'), ('PR2', 'P003', 'BUY'), ('PR2', 'P004', 'BUY'), ('PR2', 'P005', 'FREE'),
  ('PR3', 'P002', 'BUY'), ('PR4', 'P006', 'BUY'), ('PR5', 'P005', 'BUY');
INSERT INTO promotion_slab VALUES
  ('PR1', '1', '10', '19', '1', '24', '12', 'P001', 'P002'), ('PR1', '2', '20', '999', '3', '24', '12', 'P001', 'P002'),
  ('PR2', '1', '24', '47', '2', '24', '48', 'P003', 'P005'), ('PR2', '2', '48', '999', '5', '24', '48', 'P003', 'P005'),
  ('PR3', '1', '10', '49', '5', '12', '12', 'P002', ''), ('PR3', '2', '50', '999', '10', '12', '12', 'P002', ''),
  ('PR4', '1', '20', '99', '5', '20', '20', 'P006', ''), ('PR4', '2', '100', '999', '25', '20', '20', 'P006', ''),
  ('PR5', '1', '48', '999', '7', '48', '48', 'P005', '');
INSERT INTO discount_program VALUES ('DS1', 'P001', '2'), ('DS1', 'P003', '1.5');
-- FOC program for general trade (buy 12-23 P001, get 1 P002) and modern-trade pricing of P004
INSERT INTO foc_program VALUES
  ('D201', '1', 'P001', '12', '23', 'P002', '1', '', ''), ('D201', '1', 'P001', '24', '999', 'P002', '3', '', ''),
  ('D201', '2', 'P004', '', '', '', '', '7.5', '10');
-- must-sell lists: 1101's already sent (an item marked 1), 1302's still to order
INSERT INTO msp_item VALUES ('MSP1', '1101', 'P001', '10', '1'), ('MSP1', '1101', 'P003', '5', '2'),
  ('MSP2', '1302', 'P001', '10', '2'), ('MSP2', '1302', 'P005', '20', '2');

INSERT INTO dealer_stock (Dealer_ID, D_Name, Item_Code, P_Name, P_Category, Qty, Store_date, SR_ID, Base_Code, Base_Name, SR_Group_ID) VALUES
  ('D201', 'Deira Distribution LLC', 'P001', 'Choco Biscuit 100g', 'Biscuits', 500, '2026-01-01', '1001', 'B1', 'Deira Base', 'G1'),
  ('D201', 'Deira Distribution LLC', 'P002', 'Cream Cracker 200g', 'Biscuits', 300, '2026-01-01', '1001', 'B1', 'Deira Base', 'G1'),
  ('D201', 'Deira Distribution LLC', 'P003', 'Mango Juice 250ml', 'Juice', 400, '2026-01-01', '1001', 'B1', 'Deira Base', 'G1');

INSERT INTO cancel_order_reason VALUES ('1', 'Customer Cancelled'), ('2', 'Wrong Item Ordered'), ('3', 'Duplicate Order');
INSERT INTO non_productive_reason VALUES ('1', 'Shop Closed'), ('2', 'Owner Not Available'), ('3', 'Enough Stock'), ('4', 'No Money');
INSERT INTO damage_reason VALUES ('1', 'Expired'), ('2', 'Broken Pack'), ('3', 'Leakage');
INSERT INTO target (SR_ID, Target_Month, Target_Amount) VALUES ('1001', NULL, 50000), ('1002', NULL, 30000);
INSERT INTO note (SR_ID, Group_ID, OutLet_ID, Outlet_Name, Other_Type, Note_Subject, Note_Text, Note_Picture, Reminder_CHK,
  Reminder_Date, Reminder_Time, Notification_CHK, Notification_Number, Base_Name, Note_Date, Note_Status) VALUES
  ('1001', 'G1', '1101', 'Al Noor Grocery', '', 'Shelf space', 'Ask for a second shelf for biscuits', '', 'No', '', '', 'No', '', 'Deira Base', '2026-01-05', 'N'),
  ('1001', 'G1', '', '', 'Others', 'Team meeting', 'Monthly meeting at the Deira office', '', 'No', '', '', 'No', '', 'Deira Base', '2026-01-06', 'N');
-- SR 1004 (on SR 1002's route) and the history the reports read back: on the 1st of this month (@D1) two orders at
-- Karama Corner Store, the first one's cola delivered, a non-productive visit and a GRV; on the day before (@D0) two more
INSERT INTO sr_user (SR_ID, Password, User_Access, SR_EMP_Name, Group_ID, Mobile, Company_ID, Region_ID, Zone_ID,
  Base_Code, Re_emp_id) VALUES ('1004', '4321', '1', 'Chandra Das', 'G2', '0501000004', 'C1', 'R1', 'Z2', 'B2', 'EMP1004');
INSERT INTO sr_dealer VALUES ('1004', 'DPO1'), ('1004', 'D202');
INSERT INTO sr_route (SR_ID, Route_ID, Day_Name) SELECT '1004', Route_ID, Day_Name FROM sr_route WHERE SR_ID = '1002';
INSERT INTO target (SR_ID, Target_Month, Target_Amount) VALUES ('1004', NULL, 20000);
SET @D1 = FORMATDATETIME(DATE_TRUNC('MONTH', CURRENT_DATE), 'yyyy-MM-dd');
SET @D0 = FORMATDATETIME(DATEADD('DAY', -1, DATE_TRUNC('MONTH', CURRENT_DATE)), 'yyyy-MM-dd');
INSERT INTO order_line (Order_ID, P_ID, Order_Type, Status, SR_ID, D_ID, D_Name, Group_ID, OutLet_ID, OutLet_Name,
  Outlet_Mobile_Number, Route_ID, P_Name, P_Category, P_Qty, P_Discount, P_Total_Price, Item_Rate, Payment_Type,
  Outlet_Location, Order_Date, Order_Time, Delivery_Date)
  SELECT v.Order_ID, v.P_ID, 'SR', v.Status, '1004', 'D202', 'Karama Traders', 'G2', '1201', 'Karama Corner Store',
    '0551000201', 'RT2', p.Item_Name, p.Item_Category, v.P_Qty, v.P_Discount, v.P_Total_Price, p.Item_Price, 'Cash',
    '25.2400,55.3000', v.d, CONCAT(v.d, ' 10:00:00'), v.d
  FROM (VALUES ('ORD-1004-A', 'P101', 'Partially Delivered', 48, 4, 80, @D1), ('ORD-1004-A', 'P102', 'Partially Delivered', 24, 0, 12, @D1),
    ('ORD-1004-B', 'P102', 'Pending', 48, 0, 24, @D1), ('ORD-1004-C', 'P101', 'Pending', 24, 0, 42, @D0),
    ('ORD-1004-D', 'P102', 'Pending', 24, 0, 12, @D0)) v(Order_ID, P_ID, Status, P_Qty, P_Discount, P_Total_Price, d)
  JOIN product p ON p.Item_Code = v.P_ID;
INSERT INTO delivery_line (Order_ID, SR_ID, D_ID, D_Name, OutLet_ID, OutLet_Name, P_ID, P_Class_name, P_Item_Name, P_Qty,
  Amount, Is_Redelivery, Delivery_Date, Delivery_Time) VALUES ('ORD-1004-A', '1004', 'D202', 'Karama Traders', '1201',
  'Karama Corner Store', 'P101', 'Soft Drinks', 'Cola Can 330ml', 48, 80, 0, @D1, CONCAT(@D1, ' 15:00:00'));
INSERT INTO non_productive_visit (SR_ID, D_ID, D_Name, OutLet_ID, OutLet_Name, Outlet_Mobile_Number, Reason_id, Reason,
  Route_ID, Outlet_Location, Visit_Date, Visit_Time, Source) VALUES ('1004', 'D202', 'Karama Traders', '1201',
  'Karama Corner Store', '0551000201', '3', 'Enough Stock', 'RT2', '25.2400,55.3000', @D1, CONCAT(@D1, ' 17:00:00'), 'ONLINE');
INSERT INTO grv_header VALUES ('GRV-1004-1', '1004', '1201', 'D202', 'OU2', 'PG-77', @D1, @D1);
INSERT INTO damage_line (GRV_Order_Id, SR_ID, Group_ID, Damage_Type, Dealer_ID, Dealer_Name, OutLet_ID, OutLet_Name, P_ID,
  P_Class, P_Item, P_Qty, P_Rate, P_Total_Price, Damage_Note, Damage_reason_id, Order_Ref_No, discount_ratio, ou_id,
  Damage_Date) VALUES ('GRV-1004-1', '1004', 'G2', 'Non-Sellable', 'D202', 'Karama Traders', '1201', 'Karama Corner Store',
  'P101', 'Soft Drinks', 'Cola Can 330ml', 6, 42, 10.5, '2026-10-31', '1', 'ORD-1004-A', '0.0476', 'OU2', @D1);

-- SR 1001's open work at Star Mini Mart (the returns jobs): an order of 12 Jan waiting for delivery, an order of 13 Jan
-- half delivered, an order of 14 Jan with a discount half delivered, a copy of the 12 Jan order on 15 Jan that the
-- delivery screen edits, a damage of 12 Jan waiting to be replaced and a cash receipt of 12 Jan
INSERT INTO order_line (Order_ID, P_ID, Order_Type, Status, SR_ID, D_ID, D_Name, Group_ID, OutLet_ID, OutLet_Name,
  Outlet_Mobile_Number, Route_ID, P_Name, P_Category, P_Qty, P_Discount, P_Total_Price, Item_Rate, Payment_Type,
  Outlet_Location, Order_Date, Order_Time, Delivery_Date)
  SELECT v.Order_ID, v.P_ID, 'SR', v.Status, '1001', 'D201', 'Deira Distribution LLC', 'G1', '1104', 'Star Mini Mart',
    '0551000104', 'RT1', p.Item_Name, p.Item_Category, v.P_Qty, v.P_Discount, v.P_Total_Price, p.Item_Price, 'Cash',
    '25.2760,55.3110', v.d, CONCAT(v.d, ' 11:00:00'), v.d
  FROM (VALUES ('ORD-1001-D', 'P001', 'Pending', 24, 2, 58, '2026-01-12'), ('ORD-1001-D', 'P003', 'Pending', 12, 0, 18, '2026-01-12'),
    ('ORD-1001-R', 'P005', 'Partially Delivered', 48, 0, 48, '2026-01-13'),
    ('ORD-1001-P', 'P001', 'Partially Delivered', 24, 2, 58, '2026-01-14'),
    ('ORD-1001-E', 'P001', 'Pending', 24, 2, 58, '2026-01-15'), ('ORD-1001-E', 'P003', 'Pending', 12, 0, 18, '2026-01-15')) v(Order_ID, P_ID, Status, P_Qty, P_Discount, P_Total_Price, d)
  JOIN product p ON p.Item_Code = v.P_ID;
INSERT INTO delivery_line (Order_ID, SR_ID, D_ID, D_Name, OutLet_ID, OutLet_Name, P_ID, P_Class_name, P_Item_Name, P_Qty,
  Amount, Is_Redelivery, Delivery_Date, Delivery_Time) VALUES ('ORD-1001-R', '1001', 'D201', 'Deira Distribution LLC', '1104',
  'Star Mini Mart', 'P005', 'Snacks', 'Potato Chips 50g', 30, 30, 0, '2026-01-13', '2026-01-13 16:00:00'),
  ('ORD-1001-P', '1001', 'D201', 'Deira Distribution LLC', '1104', 'Star Mini Mart', 'P001', 'Biscuits', 'Choco Biscuit 100g',
  12, 29, 0, '2026-01-14', '2026-01-14 16:00:00');
INSERT INTO grv_header VALUES ('GRV-1001-1', '1001', '1104', 'DPO1', 'OU1', 'SG-12', '2026-01-12', '2026-01-12');
INSERT INTO damage_line (GRV_Order_Id, SR_ID, Group_ID, Damage_Type, Dealer_ID, Dealer_Name, OutLet_ID, OutLet_Name, P_ID,
  P_Class, P_Item, P_Qty, P_Rate, P_Total_Price, Damage_Note, Damage_reason_id, Order_Ref_No, discount_ratio, ou_id,
  Payment_Type, Damage_Date) VALUES ('GRV-1001-1', '1001', 'G1', 'Non-Sellable', 'DPO1', 'Dubai Main DPO', '1104',
  'Star Mini Mart', 'P003', 'Juice', 'Mango Juice 250ml', 4, 36, 6, '2026-06-30', '3', '', '0', 'OU1', 'Cash', '2026-01-12');
INSERT INTO cash_receipt (SR_ID, Group_ID, Outlet_ID, Outlet_Name, Payment_Type, Paid_Amount, Received_At)
  VALUES ('1001', 'G1', '1104', 'Star Mini Mart', 'Cash', 150, '2026-01-12 12:30:00');

-- SR 1005 on its own route RT5 with outlet 1501 and its retailer login: the second device of the direct-sale and
-- retailer-order jobs (its first orders of the day carry the same numbers as SR 1001's and retailer 0551000101's)
INSERT INTO sr_user (SR_ID, Password, User_Access, SR_EMP_Name, Group_ID, Mobile, Company_ID, Region_ID, Zone_ID,
  Base_Code, Re_emp_id) VALUES ('1005', '5151', '1', 'Faisal Malik', 'G1', '0501000005', 'C1', 'R1', 'Z1', 'B1', 'EMP1005');
INSERT INTO sr_dealer VALUES ('1005', 'DPO1'), ('1005', 'D201');
INSERT INTO target (SR_ID, Target_Month, Target_Amount) VALUES ('1005', NULL, 20000);
INSERT INTO route VALUES ('RT5', 'Naif Route', 'G1', 'Deira Base', 'OU1');
INSERT INTO sr_route (SR_ID, Route_ID, Day_Name) SELECT '1005', 'RT5', d.Day_Name FROM
  (VALUES 'Monday', 'Tuesday', 'Wednesday', 'Thursday', 'Friday', 'Saturday', 'Sunday') d(Day_Name);
INSERT INTO outlet (Outlet_ID, Site_ID, Outlet_Name_Only, Outlet_Owner_Name, Outlet_Mobile_No, Site_Address, Company_ID,
  Region_Code, Zone_Code, Base_ID, Route_ID, ou_id, Channel, Sub_Channel) VALUES ('1501', '1501', 'Naif Corner Shop',
  'Sameer Aziz', '0551000501', 'Naif Road, Deira', 'C1', 'R1', 'Z1', 'B1', 'RT5', 'OU1', 'General Trade', 'Grocery');
INSERT INTO retailer_user VALUES ('0551000501', '5555', '1501', 'Naif Corner Shop', 'G1', 'B1', 'RT5', '1005');

-- SR 1006 on SR 1002's route with no target and one order on the 1st of this month (the dashboard's no-target case)
INSERT INTO sr_user (SR_ID, Password, User_Access, SR_EMP_Name, Group_ID, Mobile, Company_ID, Region_ID, Zone_ID,
  Base_Code, Re_emp_id) VALUES ('1006', '6161', '1', 'Karim Aziz', 'G2', '0501000006', 'C1', 'R1', 'Z2', 'B2', 'EMP1006');
INSERT INTO sr_dealer VALUES ('1006', 'DPO1'), ('1006', 'D202');
INSERT INTO sr_route (SR_ID, Route_ID, Day_Name) SELECT '1006', Route_ID, Day_Name FROM sr_route WHERE SR_ID = '1002';
INSERT INTO order_line (Order_ID, P_ID, Order_Type, Status, SR_ID, D_ID, D_Name, Group_ID, OutLet_ID, OutLet_Name,
  Outlet_Mobile_Number, Route_ID, P_Name, P_Category, P_Qty, P_Discount, P_Total_Price, Item_Rate, Payment_Type,
  Outlet_Location, Order_Date, Order_Time, Delivery_Date)
  SELECT 'ORD-1006-A', p.Item_Code, 'SR', 'Pending', '1006', 'D202', 'Karama Traders', 'G2', '1201', 'Karama Corner Store',
    '0551000201', 'RT2', p.Item_Name, p.Item_Category, 24, 0, 12, p.Item_Price, 'Cash', '25.2400,55.3000', @D1,
    CONCAT(@D1, ' 10:00:00'), @D1 FROM product p WHERE p.Item_Code = 'P102';
