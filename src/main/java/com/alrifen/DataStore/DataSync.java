/*
 * Pairs each synced table with the column that identifies a row and the column that flags it as
 * synced, both read through the getters.
 */
package com.alrifen.DataStore;

/**
 * Which column of a synced table holds the row's unique value, and which flag marks it synced.
 */
public enum DataSync {
    /**
     * Images are identified by their name, crash reports by their ID.
     */
    IMAGE(DataContract.ImageEntry.IMAGE_NAME, DataContract.ImageEntry.IS_SYNCED),
    APK_CRASH_REASON(DataContract.ErrorLoggerEntry.ID, DataContract.ErrorLoggerEntry.IS_SYNCED);

    private final String uniqueColumn;
    private final String updateColumn;

    DataSync(String uniqueColumn, String updateColumn) {
        this.uniqueColumn = uniqueColumn;
        this.updateColumn = updateColumn;
    }

    public String getUniqueColumn() {
        return uniqueColumn;
    }

    public String getUpdateColumn() {
        return updateColumn;
    }
}
