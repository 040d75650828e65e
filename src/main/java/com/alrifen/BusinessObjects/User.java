package com.alrifen.BusinessObjects;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Manage all information related to the current user
 * as session
 */
public class User {

    SharedPreferences sharedpreferences;

    Context context;
    SharedPreferences.Editor editor;

    /**
     * These keys name entries in the "userSession" preferences file; renaming one orphans values
     * already stored on the device.
     */
    private static final String USER_NAME = "user_name";
    private static final String FULL_NAME = "full_name";
    private static final String MOBILE = "mobile";
    private static final String EMP_CODE = "emp_code";
    private static final String REGION_CODE = "region_code";
    private static final String IS_LOGIN = "is_login";

    /**
     * construct a user session
     * @param context current context of that user when he logged in
     */
    public User(Context context) {
        this.context = context;
        // The prefs file and its editor are opened once per User; all instances share the same
        // file, so another instance's writes show up here.
        sharedpreferences = context.getSharedPreferences("userSession", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
    }

    /**
     * create a new session after login
     * @param user_name username of the user
     * @param full_name full name of the current user
     * @param emp_code employee code of the current user
     * @param region_code region code of the current user
     * @param mobile mobile number of the current user
     */
    public void crateUser(String user_name, String full_name, String emp_code, String region_code, String mobile) {
        editor.putString(USER_NAME, user_name);
        editor.putString(FULL_NAME, full_name);
        editor.putString(MOBILE, mobile);
        editor.putString(EMP_CODE, emp_code);
        editor.putString(REGION_CODE, region_code);
        editor.putBoolean(IS_LOGIN, true);
        // commit() writes synchronously, so isLogin() is true for any reader as soon as this
        // returns.
        editor.commit();
    }

    /**
     * create a session
     * @param user_name username of the user
     */
    public void crateUser(String user_name) {
        // Only the username and login flag are written; fields from an earlier session stay, so
        // getters may return stale values.
        editor.putString(USER_NAME, user_name);
        editor.putBoolean(IS_LOGIN, true);
        editor.commit();
    }

    /**
     * create a session
     * @param user_name username of the current user
     * @param emp_code employee code of the current user
     */
    public void crateUser(String user_name, String emp_code) {
        editor.putString(USER_NAME, user_name);
        editor.putString(EMP_CODE, emp_code);
        editor.putBoolean(IS_LOGIN, true);
        editor.commit();
    }

    /**
     * Getters return an empty string, never null, when a key was never stored.
     */
    public String getUserName() {
        return sharedpreferences.getString(USER_NAME, "");
    }

    public String getFullName() {
        return sharedpreferences.getString(FULL_NAME, "");
    }
    public String getMobile() {
        return sharedpreferences.getString(MOBILE, "");
    }
    public String getRegionCode()
    {
        return sharedpreferences.getString(REGION_CODE, "");
    }
    public String getEmpCode() {
        return sharedpreferences.getString(EMP_CODE, "");
    }

    public void clearUser() {
        // Wipes every key in the file, including the login flag, so isLogin() returns false
        // afterwards.
        editor.clear();
        editor.commit();
    }

    public boolean isLogin() {
        return sharedpreferences.getBoolean(IS_LOGIN, false);
    }
}
