/*
 * Lists the staff-pick chants, newest pick first, through the shared browse base. It shows them
 * with StaffPicksAdapter under the staff picks title.
 */
package com.zalmelix.fragment;

import com.zalmelix.adapter.ChantsAdapterBase;
import com.zalmelix.adapter.StaffPicksAdapter;
import com.zalmelix.data.model.Browsable;
import com.zalmelix.data.model.Topchant;
import com.zalmelix.interf.ChantList;
import com.zalmelix.team731.R;

import java.util.List;

public class StaffPicksFragment extends BrowseFragmentBase implements ChantList {

    @Override
    public List<Topchant> getChantList() {
        return query.listAllTopchantSortedByTopchantDateDesc();
    }

    @Override
    public boolean isWholeListFreePlay() {
        // Unlike the team lists, this whole list is marked free to play.
        return true;
    }

    @Override
    protected ChantsAdapterBase getChantsAdapter(List<Browsable> chantList) {
        return new StaffPicksAdapter(getActivity(), chantList);
    }

    @Override
    public String getPlaylistTitle() {
        return getString(R.string.title_staff_picks);
    }
}
