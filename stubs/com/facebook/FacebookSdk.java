// Stand-in for the Facebook SDK; ad, sign-in and analytics SDKs are not rebuilt here.
// sdkInitialize is accepted and does nothing.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
