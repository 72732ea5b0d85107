/*
 * Shows one page of the team browse pager. It lists team 731's chants of the category given in its
 * arguments, or all of that team's chants when the category is ALL_CATEGORIES.
 */
package com.zalmelix.fragment;

import android.os.Bundle;

import com.zalmelix.data.model.Chant;
import com.zalmelix.data.model.ChantType;
import com.zalmelix.team731.R;

import java.util.List;

public class TeamChantTypeFragment extends BrowseFragmentBase {

    private ChantType mCategory;
    private int mInitialSilhouette;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A fragment created without arguments fails here, because args is dereferenced without a
        // null check.
        Bundle args = getArguments();
        mCategory = (ChantType) args.getSerializable("category");
        mInitialSilhouette = args.getInt("initial_silhouette");
        super.onCreate(savedInstanceState);
    }

    @Override
    public List<Chant> getChantList() {
        // ALL_CATEGORIES is matched by identity and means no type filter; any other category
        // filters by team and type.
        return mCategory == ChantType.ALL_CATEGORIES ? query.findByTeam(731) : query.findByTeamAndType(731, mCategory);
    }

    @Override
    protected String getMessageEmptyText() {
        return getString(R.string.message_no_team_chants_in_category);
    }

    @Override
    public boolean isWholeListFreePlay() {
        return false;
    }

    @Override
    public String getPlaylistTitle() {
        return getString(R.string.menu_browse);
    }

}
