/*
 * Tracks the age of the cache for the page loader by keeping one timestamp in the private
 * "realm_evict" preferences. reset() stores the current time, and isBusy() compares the elapsed
 * time with maxAgeMillis. With no stored timestamp the default of 0 makes the age huge, so
 * isBusy() is true until the first reset().
 */
package com.lordavio.maxwell.framework.catalog.data.cache2;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordavio.pagination.PageLoaderState;

public class CacheExpiryPolicy implements PageLoaderState {

    private final long maxAgeMillis;

    private final Context context;

    public CacheExpiryPolicy(Context context, long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
        this.context = context.getApplicationContext();
    }

    @Override
    public void reset() {
        saveTimestamp(System.currentTimeMillis());
    }

    // True once the last stored timestamp is older than the allowed age.
    @Override
    public boolean isBusy() {
        long currentTimestamp = System.currentTimeMillis();
        long lastTimestamp = readTimestamp();
        // With maxAgeMillis 60000 and a save made 90000 ms ago, 90000 > 60000 gives true; exactly
        // 60000 gives false.
        return currentTimestamp - lastTimestamp > maxAgeMillis;
    }

    private void saveTimestamp(long timestamp) {
        getPreferences().edit().putLong("timestamp", timestamp).apply();
    }

    private long readTimestamp() {
        return getPreferences().getLong("timestamp", 0);
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("realm_evict", Context.MODE_PRIVATE);
    }
}
