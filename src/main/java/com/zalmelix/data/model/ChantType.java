package com.zalmelix.data.model;

import com.zalmelix.team731.R;

/**
 * The chant types in tab order: ALL_CATEGORIES first, so that getIndex() is the tab position.
 */
public enum ChantType {
    ALL_CATEGORIES(R.string.chant_type_all),
    CHANTS(R.string.chant_type_chants),
    SONGS(R.string.chant_type_songs),
    CLAPS(R.string.chant_type_claps);

    private final int resId;

    ChantType(int resId) {
        this.resId = resId;
    }

    /**
     * The tab position follows declaration order, so reordering the constants reorders the tabs.
     */
    public int getIndex() {
        return ordinal();
    }

    /**
     * The string resource for the tab's label.
     */
    public int getResId() {
        return resId;
    }
}
