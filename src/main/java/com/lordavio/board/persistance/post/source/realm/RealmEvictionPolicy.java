/*
 * Decides when the local post cache is too old by keeping a timestamp in Android
 * SharedPreferences. reset records the clock's current time, and isBusy reports true once the time
 * since that record exceeds maxAgeMillis. RealmPostSource calls reset after each stored post. The
 * value lives in the "realm_evict" preferences file under "timestamp", so it outlasts the process.
 */
package com.lordavio.board.persistance.post.source.realm;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordavio.pagination.PageLoaderState;
import com.lordavio.time.Clock;

public class RealmEvictionPolicy implements PageLoaderState {

    private final long maxAgeMillis;
    private final Clock clock;

    private final Context context;

    public RealmEvictionPolicy(Context context, Clock clock, long maxAgeMillis) {
        this.clock = clock;
        this.maxAgeMillis = maxAgeMillis;
        // Keeping the application context rather than the one passed in means holding it does not
        // pin a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public void reset() {
        saveTimestamp(clock.now());
    }

    // True once more time than the allowed age has passed since the last reset.
    @Override
    public boolean isBusy() {
        // With nothing saved the read returns 0, so now = 1,000,000 and maxAgeMillis = 60,000
        // gives 1,000,000 > 60,000: busy until the first reset. After a reset at 1,000,000, a
        // check at 1,050,000 gives 50,000, not busy; at 1,060,001 it gives 60,001, busy.
        return (clock.now() - readTimestamp()) > maxAgeMillis;
    }

    private void saveTimestamp(long timestamp) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // following readTimestamp already sees the new time.
        preferences().edit().putLong("timestamp", timestamp).apply();
    }

    private long readTimestamp() {
        return preferences().getLong("timestamp", 0);
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("realm_evict", Context.MODE_PRIVATE);
    }
}
