/*
 * The items that a list screen shows, and that screen's playlist title.
 */
package com.zalmelix.interf;

import com.zalmelix.data.model.Browsable;

import java.util.List;

public interface ChantList {
    List<? extends Browsable> getChantList();

    String getPlaylistTitle();
}
