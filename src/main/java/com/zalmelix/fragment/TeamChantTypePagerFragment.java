/*
 * Shows team chants in a swipeable pager with one page per ChantType, in enum order. Each tab
 * title is that type's string resource in upper case. The adapter counts the team's chants for a
 * page's type and builds a TeamChantTypeFragment when there are any, or a TeamNoChantsFragment
 * otherwise. An optional "category_name" argument chooses the page that opens first.
 */
package com.zalmelix.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelix.data.model.Browsable;
import com.zalmelix.data.model.ChantType;
import com.zalmelix.interf.ChantList;
import com.zalmelix.team731.R;

import java.util.List;

public class TeamChantTypePagerFragment extends FragmentBase implements ChantList {
    private ViewPager pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_team_chants_types, null);
        pager = v.findViewById(R.id.pager);
        // The child fragment manager makes the page fragments belong to this fragment, so they go
        // away together with it.
        pager.setAdapter(new TeamChantListAdapter(getChildFragmentManager()));

        // Use Lato Bold for the tab titles
        PagerTabStrip pagerTabStrip = pager.findViewById(R.id.strip);
        pagerTabStrip.setTabIndicatorColorResource(R.color.tabIndicator);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Lato-Bol.ttf");
        // Only the strip's TextView children take the Lato typeface; any other child is skipped.
        for (int i = 0; i < pagerTabStrip.getChildCount(); i++) {
            View nextChild = pagerTabStrip.getChildAt(i);
            if (nextChild instanceof TextView) {
                ((TextView) nextChild).setTypeface(typeface);
            }
        }

        Bundle args = getArguments();
        if (args != null) {
            String chantType = args.getString("category_name", null);
            if (chantType != null) {
                // "category_name" must be the exact name of a ChantType constant, or valueOf
                // throws IllegalArgumentException. Pages follow values() order, so getIndex has to
                // match that order for the intended page to open.
                pager.setCurrentItem(ChantType.valueOf(chantType).getIndex());
            }
        }
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(R.string.menu_browse);
    }

    @Override
    public String getPlaylistTitle() {
        return getString(R.string.team_name) + " ZalmeLix";
    }

    @Override
    public List<? extends Browsable> getChantList() {
        // The pager has no list of its own; each page supplies its own chants.
        return null;
    }

    private class TeamChantListAdapter extends FragmentPagerAdapter {
        public TeamChantListAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            Bundle args = new Bundle();
            args.putSerializable("category", ChantType.values()[i]);
            args.putInt("initial_silhouette", i);
            int count;
            // The count picks the page type: a type with zero team chants, for example, gets the
            // no-chants page instead of an empty list.
            if (ChantType.values()[i] == ChantType.ALL_CATEGORIES) {
                count = query.findByTeam(731).size();
            } else {
                count = query.findByTeamAndType(731, ChantType.values()[i]).size();
            }

            // instantiate hands args to the new fragment, and TeamChantTypeFragment.onCreate reads
            // them. FragmentPagerAdapter calls getItem only when that page's fragment is not
            // already held, so a page stays the kind chosen here until it is recreated.
            return count > 0 ? TeamChantTypeFragment.instantiate(getActivity(), TeamChantTypeFragment.class.getName(), args) : new TeamNoChantsFragment();
        }

        @Override
        public int getCount() {
            // The page count equals the number of ChantType constants, which keeps every position
            // passed to getItem and getPageTitle inside values().
            return ChantType.values().length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(ChantType.values()[position].getResId()).toUpperCase();
        }
    }
}
