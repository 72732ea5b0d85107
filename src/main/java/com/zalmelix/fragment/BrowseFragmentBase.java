/*
 * Base for screens that list chants: each subclass supplies the list through ChantList and may
 * swap the adapter or the empty text. The list is copied once in onViewCreated, after FragmentBase
 * has bound the views. The copy then goes either to an adapter or to onDataEmpty. It is not read
 * again, so new data shows only when the view is created again.
 */
package com.zalmelix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmelix.adapter.ChantsAdapterBase;
import com.zalmelix.data.model.Browsable;
import com.zalmelix.interf.ChantList;
import com.zalmelix.team731.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows getChantList() in a list, or calls onDataEmpty() when it is empty.
 */
public abstract class BrowseFragmentBase extends FragmentBase implements ChantList {

    public abstract boolean isWholeListFreePlay();

    protected ChantsAdapterBase getChantsAdapter(List<Browsable> chantList) {
        return new ChantsAdapterBase(getActivity(), chantList);
    }

    protected String getMessageEmptyText() {
        return getString(R.string.message_no_chants);
    }

    protected void onDataEmpty() {
        // Needs the fragment's view, so this works only from onViewCreated on; getView() is null
        // before the view is created.
        TextView empty = getView().findViewById(R.id.empty);
        empty.setText(getMessageEmptyText());
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chant_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The copy gives the adapter a plain List<Browsable> built from the wildcard List<?
        // extends Browsable> that ChantList returns.
        List<Browsable> chants = new ArrayList<Browsable>(getChantList());
        if (chants.isEmpty()) {
            // The view is already in its container here, so onDataEmpty may replace it.
            onDataEmpty();
        } else {
            ((ListView) view.findViewById(R.id.list)).setAdapter(getChantsAdapter(chants));
        }
    }
}
