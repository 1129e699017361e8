// Stand-in for Google Play services (play-services-base/basement).
// A client that never connects: addApi, connect and disconnect are accepted and do nothing.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {

    GoogleApiClient() {
    }

    /**
     * Unlike the real client, no connection is ever made or reported.
     */
    public void connect() {
    }

    public void disconnect() {
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
