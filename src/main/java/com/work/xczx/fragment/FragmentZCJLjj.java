/*
 * Shows a vertical list of history records for the logged-in partner, fetched from the device
 * policy updateHistory endpoint. onCreateView binds the views and builds the adapter over the
 * shared historyBeans list, then posts the request. When the response has result code 0, the
 * callback replaces that list's contents and refreshes the adapter. Tapping a row passes its
 * position to the adapter and redraws the list.
 */
package com.work.xczx.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterJL_JJ;
import com.work.xczx.base.BaseLazyFragment;
import com.work.xczx.bean.JjHistoryBean;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

public class FragmentZCJLjj extends BaseLazyFragment {
    Unbinder unbinder;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;

    private AdapterJL_JJ adapterJL_jj;
    /**
     * Same list instance the adapter is built on, so the callback's clear and addAll change what
     * the RecyclerView shows; it stays empty until a successful response arrives.
     */
    private List<JjHistoryBean.DataBean> historyBeans = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zcjl_jj, container, false);
        // Binding must come first, since rlvItem is null until ButterKnife assigns it and initData
        // uses it.
        unbinder = ButterKnife.bind(this, view);
        // initData runs before the request because the request's callback uses adapterJL_jj, which
        // initData creates.
        initData();
        initListerner();
        return view;
    }

    /**
     * Left empty: the fetch happens in onCreateView, so it repeats each time the view is
     * recreated.
     */
    @Override
    protected void lazyload() {

    }

    private void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapterJL_jj = new AdapterJL_JJ(getActivity(), R.layout.item_jilu_jj, historyBeans);
        rlvItem.setAdapter(adapterJL_jj);
        adapterJL_jj.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter keeps the tapped index, and notifyDataSetChanged rebinds every row
                // so both the old and the new selection redraw.
                adapterJL_jj.setPosition(position);
                adapterJL_jj.notifyDataSetChanged();
            }
        });


    }

    private void initListerner() {
        d_updateHistory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void d_updateHistory() {
        // The partner id comes from AppStore.loginData, so login data must be set before this view
        // is created; the request is tagged with this fragment.
        OkGo.<String>post("https://backend.example:9797/devicePolicyApi/updateHistory")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("d_updateHistory", response.body().toString());
                        try {
                            JjHistoryBean jjHistoryBean = new Gson().fromJson(response.body(), JjHistoryBean.class);
                            // Only code 0 updates the list; any other code, or a body Gson cannot
                            // parse, leaves the earlier rows in place.
                            if (jjHistoryBean.getCode() == 0) {
                                // Clearing first makes the response replace the rows rather than
                                // append to them, e.g. 3 old rows and 5 received give 5.
                                historyBeans.clear();
                                historyBeans.addAll(jjHistoryBean.getData());
                                // The count given to the adapter is the list size after
                                // replacement.
                                adapterJL_jj.setAllNum(historyBeans.size());
                                adapterJL_jj.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                });
    }
}
