/*
 * Gives every screen a Query, the hosting activity's FragmentCallBack and ButterKnife view binding
 * tied to the view's lifetime. bind runs once the view exists, and unbind undoes it when the view
 * is destroyed. Subclasses that override these methods must call super.
 */
package com.zalmelix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalmelix.data.Query;
import com.zalmelix.interf.FragmentCallBack;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Binds the views of the subclass's *_ViewBinding, if it has one, once its view is created.
 */
public class FragmentBase extends Fragment {
    /**
     * Created together with the fragment, so the default Realm must already be initialised by
     * then.
     */
    protected Query query = new Query();
    protected FragmentCallBack callBack;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentCallBack) {
            // Left null when the host does not implement FragmentCallBack.
            callBack = (FragmentCallBack) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so the fragment keeps no references to a destroyed view.
        unbinder.unbind();
    }
}
