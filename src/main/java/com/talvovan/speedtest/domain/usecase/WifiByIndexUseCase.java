/*
 * Passes an id to the repository's getWifi and returns its Observable as is; a null id is
 * forwarded without any check here.
 */
package com.talvovan.speedtest.domain.usecase;

import com.talvovan.speedtest.domain.repository.WifiRepository;
import com.talvovan.speedtest.domain.model.Wifi;

import rx.Observable;

public class WifiByIndexUseCase {

    private final WifiRepository repository;

    public WifiByIndexUseCase(WifiRepository repository) {
        this.repository = repository;
    }

    public Observable<Wifi> execute(Integer id) {
        return repository.getWifi(id);
    }
}
