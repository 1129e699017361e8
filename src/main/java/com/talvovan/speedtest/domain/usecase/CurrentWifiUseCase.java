/*
 * Wraps the repository's getWifiList call. execute ignores its Void argument, which can only be
 * null, and returns the repository's Observable unchanged.
 */
package com.talvovan.speedtest.domain.usecase;

import com.talvovan.speedtest.domain.repository.WifiRepository;
import com.talvovan.speedtest.domain.model.Wifi;

import rx.Observable;

public class CurrentWifiUseCase {

    private final WifiRepository repository;

    public CurrentWifiUseCase(WifiRepository repository) {
        this.repository = repository;
    }

    public Observable<Wifi> execute(Void aVoid) {
        return repository.getWifiList();
    }
}
