/*
 * Stands in for an empty team chant list. While team chants have never been synced it shows a
 * loading indicator; after that it shows an info block. The info block has three buttons, and each
 * one asks the host, through callBack, to switch to a section by number. The two views are filled
 * by TeamNoChantsFragment_ViewBinding.
 */
package com.zalmelix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zalmelix.ZalmeLixApp;
import com.zalmelix.team731.R;

public class TeamNoChantsFragment extends FragmentBase {
    /**
     * These fields are package-visible because the binding class assigns them directly.
     */
    @BindView(R.id.no_chants_progress) View vLoadingProgress;
    @BindView(R.id.no_chants_info_wrapper) View vNoChantsInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_no_chants, null);
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves all three buttons, which are told apart by view id.
                switch (v.getId()) {
                    case R.id.button_record:
                        // With no callBack attached, a click does nothing.
                        if (callBack != null) {
                            callBack.onSelectFragment(1);
                        }
                        break;
                    case R.id.button_cod:
                        if (callBack != null) {
                            callBack.onSelectFragment(3);
                        }
                        break;
                    case R.id.button_new_chants:
                        if (callBack != null) {
                            callBack.onSelectFragment(4);
                        }
                        break;
                    default:
                        // Only the three buttons above get this listener, so this branch is
                        // reached only if the listener is attached to some other view.
                        throw new IllegalArgumentException("Unknown button " + v.getId() + " " + v.toString());
                }
            }
        };
        v.findViewById(R.id.button_record).setOnClickListener(listener);
        v.findViewById(R.id.button_cod).setOnClickListener(listener);
        v.findViewById(R.id.button_new_chants).setOnClickListener(listener);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A sync time of 0 means the team chants were never synced, so an empty list may just mean
        // the data has not arrived yet. Both bound views must already be set here, or these calls
        // throw NullPointerException.
        final boolean databaseNotUpdated = ZalmeLixApp.getLocalStorage().getTeamChantsSyncedTime() == 0L;
        // Exactly one of the two views is visible at a time.
        vLoadingProgress.setVisibility(databaseNotUpdated ? View.VISIBLE : View.GONE);
        vNoChantsInfo.setVisibility(!databaseNotUpdated ? View.VISIBLE : View.GONE);
    }
}
