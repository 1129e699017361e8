/*
 * Reports internet access as an Observable, and the check is deferred, so it runs anew on each
 * subscription rather than when execute is called.
 */
package com.talvovan.speedtest.domain.usecase;

import com.talvovan.speedtest.support.NetworkChecker;

import rx.Observable;

public class WifiStateUseCase {

    final NetworkChecker connectivity;

    public WifiStateUseCase(NetworkChecker connectivity) {
        this.connectivity = connectivity;
    }

    public Observable<Boolean> execute(Void aVoid) {
        return Observable.defer(new WifiStateCallable(this));
    }
}
