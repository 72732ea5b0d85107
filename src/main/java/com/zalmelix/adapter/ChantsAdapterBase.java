/*
 * Adapts a list of Browsable items to the platform's one-line list rows, showing each item by its
 * name.
 */
package com.zalmelix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalmelix.data.model.Browsable;

import java.util.List;

/**
 * Shows each chant by its name.
 */
public class ChantsAdapterBase extends ArrayAdapter<Browsable> {

    public ChantsAdapterBase(Context context, List<Browsable> chantList) {
        super(context, android.R.layout.simple_list_item_1, chantList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because simple_list_item_1 is a single TextView. super.getView reuses
        // convertView, and setText then overwrites the toString() text that ArrayAdapter fills in.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
