/*
 * Pairs an srId string with an error message string, both set by the constructor and changeable
 * later through plain getters and setters.
 */
package com.alrifen.BusinessObjects;

public class Error {

    String srId;
    String error;

    public Error(String srId, String error) {
        this.srId = srId;
        this.error = error;
    }

    public String getSrId() {
        return srId;
    }

    public void setSrId(String srId) {
        this.srId = srId;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
