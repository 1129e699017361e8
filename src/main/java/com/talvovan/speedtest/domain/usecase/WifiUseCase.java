/*
 * Forwards an id to the repository's deleteWifi and returns the untyped Observable it gives back,
 * unchanged.
 */
package com.talvovan.speedtest.domain.usecase;

import com.talvovan.speedtest.domain.repository.WifiRepository;

import rx.Observable;

public class WifiUseCase {

    private final WifiRepository repository;

    public WifiUseCase(WifiRepository repository) {
        this.repository = repository;
    }

    public Observable execute(Integer id) {
        return repository.deleteWifi(id);
    }
}
