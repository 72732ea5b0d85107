package com.zalmelix.interf;

/**
 * Implemented by the activity that hosts the fragments: shows the screen at the given position.
 */
public interface FragmentCallBack {
    /**
     * position indexes MainActivity's screens, from 0 to 4.
     */
    void onSelectFragment(int position);
}
