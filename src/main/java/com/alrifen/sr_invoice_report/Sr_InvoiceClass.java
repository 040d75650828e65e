/*
 * Holds one invoice row from the report reply as four strings, amount included, exactly as read
 * from the JSON. The adapter uses its getters, and the activity logs the list through its
 * toString.
 */
package com.alrifen.sr_invoice_report;

public class Sr_InvoiceClass {
    String invoice_code,site_id,Site_Name,amount;

    public Sr_InvoiceClass(String invoice_code, String site_id, String siteName, String amount) {
        this.invoice_code = invoice_code;
        this.site_id = site_id;
        // Site_Name needs no this. prefix because the constructor parameter is named siteName.
        Site_Name = siteName;
        this.amount = amount;
    }

    public String getInvoice_code() {
        return invoice_code;
    }

    public void setInvoice_code(String invoice_code) {
        this.invoice_code = invoice_code;
    }

    public String getSite_id() {
        return site_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public String getSite_Name() {
        return Site_Name;
    }

    public void setSite_Name(String siteName) {
        Site_Name = siteName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "Sr_InvoiceClass{" +
                "invoice_code='" + invoice_code + '\'' +
                ", site_id='" + site_id + '\'' +
                ", Site_Name='" + Site_Name + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }
}
