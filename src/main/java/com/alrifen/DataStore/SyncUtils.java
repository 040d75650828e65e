/*
 * Sets up and triggers Android sync for the DataStore content authority under one fixed account.
 * CreateSyncAccount registers the account and its periodic sync, and TriggerRefresh asks for a run
 * right away.
 */
package com.alrifen.DataStore;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

/**
 * Sync account of the DataStore provider: created at online login, synced every hour and on
 * demand when the SR starts the day.
 */
public class SyncUtils {

    /**
     * addPeriodicSync takes seconds, so this is one hour.
     */
    private static final long SYNC_FREQUENCY = 60 * 60; // seconds
    private static final String ACCOUNT_TYPE = "com.alrifen";
    private static final Account ACCOUNT = new Account("SSA", ACCOUNT_TYPE);

    public static boolean CreateSyncAccount(Context context) {
        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        // The call returns false when the account already exists, so the sync settings are applied
        // only the first time, and the result tells the caller which case happened.
        boolean created = accountManager.addAccountExplicitly(ACCOUNT, null, null);
        if (created) {
            ContentResolver.setIsSyncable(ACCOUNT, DataContract.AUTHORITY, 1);
            ContentResolver.setSyncAutomatically(ACCOUNT, DataContract.AUTHORITY, true);
            ContentResolver.addPeriodicSync(ACCOUNT, DataContract.AUTHORITY, new Bundle(), SYNC_FREQUENCY);
        }
        return created;
    }

    public static void TriggerRefresh() {
        Bundle b = new Bundle();
        // Manual and expedited ask the sync manager to run now, ignoring the auto-sync setting and
        // backoff.
        b.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        b.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(ACCOUNT, DataContract.AUTHORITY, b);
    }
}
