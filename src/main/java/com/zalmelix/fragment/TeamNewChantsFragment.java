/*
 * Lists team 731's chants, newest release first, and titles the list with the team's abbreviation.
 * When the base reports no data, it replaces itself in its parent container with
 * TeamNoChantsFragment.
 */
package com.zalmelix.fragment;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.zalmelix.data.model.Chant;
import com.zalmelix.team731.R;

import io.realm.Sort;

import java.util.List;

public class TeamNewChantsFragment extends BrowseFragmentBase {

    @Override
    public boolean isWholeListFreePlay() {
        return false;
    }

    @Override
    protected void onDataEmpty() {
        FragmentTransaction tr = getFragmentManager().beginTransaction();
        // The container id comes from the parent of this fragment's view, so the view must already
        // exist when onDataEmpty runs.
        tr.replace(
                ((ViewGroup) getView().getParent()).getId(),
                TeamNoChantsFragment.instantiate(getActivity(), TeamNoChantsFragment.class.getName()));
        // Allowing state loss lets the swap go through even after the activity has saved its
        // state, but then the swap may not survive a restore.
        tr.commitAllowingStateLoss();
    }

    @Override
    public List<Chant> getChantList() {
        return query.findByTeam(731, "releaseDate", Sort.DESCENDING);
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public String getPlaylistTitle() {
        // The title string takes the team abbreviation as its format argument.
        return getString(R.string.title_team_new_chants, query.findTeamById(731).getAbbrev());
    }
}
