/*
 * Supplies the deferred body for WifiStateUseCase: each call checks internet access through the
 * use case's NetworkChecker and wraps the boolean in a one-item Observable.
 */
package com.talvovan.speedtest.domain.usecase;

import rx.Observable;
import rx.functions.Func0;

/**
 * Checks internet access only when the deferred observable is subscribed.
 */
class WifiStateCallable implements Func0<Observable<Boolean>> {

    final WifiStateUseCase useCase;

    WifiStateCallable(WifiStateUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public Observable<Boolean> call() {
        return evaluate();
    }

    public Observable<Boolean> evaluate() {
        return Observable.just(useCase.connectivity.hasInternetAccess());
    }
}
