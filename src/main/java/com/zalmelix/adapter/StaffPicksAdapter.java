package com.zalmelix.adapter;

import android.content.Context;

import com.zalmelix.data.model.Browsable;

import java.util.List;

/**
 * The staff's picks, in the order given.
 */
public class StaffPicksAdapter extends ChantsAdapterBase {

    /**
     * Adds nothing to ChantsAdapterBase; rows show getName().
     */
    public StaffPicksAdapter(Context context, List<Browsable> chantList) {
        super(context, chantList);
    }
}
