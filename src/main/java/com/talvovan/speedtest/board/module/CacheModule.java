/*
 * Supplies cache-side objects. The Realm post source passes through unchanged as a PostSource, and
 * one RealmEvictionPolicy, built with the configured maxAge, serves as the PageLoaderState.
 */
package com.talvovan.speedtest.board.module;

import android.content.Context;

import com.lordavio.board.persistance.post.source.PostSource;
import com.lordavio.board.persistance.post.source.realm.RealmEvictionPolicy;
import com.lordavio.board.persistance.post.source.realm.RealmPostSource;
import com.lordavio.pagination.PageLoaderState;
import com.lordavio.time.Clock;

public class CacheModule {
    private final long maxAge;
    private PageLoaderState evictionPolicy;

    public CacheModule(long maxAge) {
        this.maxAge = maxAge;
    }

    PostSource adaptCache(RealmPostSource realmPostSource) {
        return realmPostSource;
    }

    PageLoaderState createEvictionPolicy(Context context, Clock clock) {
        // Created on first request and reused afterwards.
        if (evictionPolicy == null) {
            // Later calls ignore their arguments: if the first call passes clock A and the second
            // passes clock B, both return the policy built with A.
            evictionPolicy = new RealmEvictionPolicy(context, clock, maxAge);
        }
        return evictionPolicy;
    }
}
