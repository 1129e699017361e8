/*
 * Maps each NotifiedPost to a fresh ListItem holding that same post, with no conversion or
 * filtering; each map() call allocates one item.
 */
package com.talvovan.speedtest.board;

import com.talvovan.speedtest.board.adapters.ListItem;
import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.mapping.Mapper;

public class NotifiedPostItemCreator extends Mapper<NotifiedPost, ListItem<NotifiedPost>> {

    @Override
    public ListItem<NotifiedPost> map(NotifiedPost data) {
        return new ListItem<>(data);
    }
}
