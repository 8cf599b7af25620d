/*
 * Inflates the second help layout and binds it with ButterKnife. Its data and listener setup steps
 * are empty, so the screen shows only its layout's content. The binding is released in
 * onDestroyView.
 */
package com.work.xczx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.work.xczx.R;
import com.work.xczx.base.BaseLazyFragment;

public class FragmentHelp2 extends BaseLazyFragment {

    Unbinder unbinder;

    @Override
    protected void lazyload() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both calls are currently empty, but they keep the setup order used by the other
        // fragments.
        initData();//初始化代码
        initListerner();
        return view;
    }


    private void initData() {


    }


    private void initListerner() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set unbinder, since there is no null check.
        unbinder.unbind();
    }


}
