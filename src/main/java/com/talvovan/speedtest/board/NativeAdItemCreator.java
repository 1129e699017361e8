package com.talvovan.speedtest.board;

import com.google.android.gms.ads.formats.NativeAd;
import com.talvovan.speedtest.board.adapters.ListItem;
import com.lordavio.mapping.Mapper;

/**
 * Wraps each NativeAd unchanged in a new ListItem, one per call.
 */
public class NativeAdItemCreator extends Mapper<NativeAd, ListItem<NativeAd>> {

    @Override
    public ListItem<NativeAd> map(NativeAd data) {

        return new ListItem<>(data);
    }
}
