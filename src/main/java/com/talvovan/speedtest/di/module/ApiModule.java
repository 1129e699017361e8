/*
 * Binds the WifiDataSource interface to the Realm implementation by returning the given instance
 * as is.
 */
package com.talvovan.speedtest.di.module;

import com.talvovan.speedtest.repository.WifiDataSource;
import com.talvovan.speedtest.repository.realm.RealmWifiDataSource;

public class ApiModule {

    WifiDataSource provideApi(RealmWifiDataSource apiImpl) {
        return apiImpl;
    }
}
