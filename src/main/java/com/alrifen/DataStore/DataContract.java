package com.alrifen.DataStore;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * this is a ContentProvider Contract which
 * identifies URI
 * it provides the path and Table Structure IF NEEDED
 */
public class DataContract {

    /**
     * the authority for this application Content Provider
     * it has under URI
     */
    public static final String AUTHORITY = "com.alrifen.DataStore";

    /**
     * paths of the tables exposed by this content provider
     */
    public static final String PATH_IMAGE = "tbl_image";
    /**
     * Each PATH value must equal the matching TABLE_NAME, since the provider's URI matcher uses
     * the path.
     */
    public static final String PATH_APK_CRASH_REASON = "tbld_apk_crash_reason";
    public static final String PATH_SKU="tbld_sku";

    /**
     * the base content URI of this content provider
     */
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + AUTHORITY);

    public static Uri getURI(String methodName) {
        return BASE_CONTENT_URI.buildUpon().appendPath(methodName).build();
    }


    /**
     * Column names here must match the schema created by the local database helper, otherwise
     * queries fail at runtime.
     */
    public static class ImageEntry implements BaseColumns {
        /**
         * the name of the table which will be used in the URI manager and identified in the
         * local database in the device
         */
        public static final String TABLE_NAME = "tbl_image";

        /**
         * defining the columns of the table as in the local database
         */
        public static final String IMAGE_NAME = "image_name";
        public static final String IMAGE_PATH = "image_path";
        public static final String IS_SYNCED = "is_synced";


        /**
         * the URI
         */
        public static final Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(PATH_IMAGE).build();
    }

    public static class ProductEntry implements BaseColumns {
        /**
         * the name of the table which will be used in the URI manager and identified in the
         * local database in the device
         */
        public static final String TABLE_NAME = "tbld_sku";

        /**
         * defining the columns of the table as in the local database
         */
        public static final String COLUMN_ID = "column_id";
        /**
         * BaseColumns already supplies _ID; COLUMN_ID is a separate column.
         */
        public static final String SKU_ID = "sku_id";
        public static final String TOKEN = "token";
        public static final String SKU_IMAGE = "sku_image";

        public static final Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(PATH_SKU).build();
    }

    /**
     * Crash reasons are queued locally with an is_synced flag until DataSyncModel marks them
     * uploaded.
     */
    public static class ErrorLoggerEntry implements BaseColumns{

        public static final String TABLE_NAME = "tbld_apk_crash_reason";
        public static final String ID = "id";
        public static final String SR_ID = "sr_id";
        public static final String ERROR = "error";
        public static final String TIMESTAMP = "timestamp";
        public static final String IS_SYNCED = "is_synced";
        public static final Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(PATH_APK_CRASH_REASON).build();
    }

}
