package com.talvovan.speedtest.board;

import com.google.android.gms.ads.formats.a_2;
import com.talvovan.speedtest.board.adapters.ListItem;
import com.lordavio.mapping.Mapper;

/**
 * Wraps each a_2 unchanged in a new ListItem, one per call.
 */
public class NativeAdItemCreator extends Mapper<a_2, ListItem<a_2>> {

    @Override
    public ListItem<a_2> map(a_2 data) {

        return new ListItem<>(data);
    }
}
