/*
 * Shows a vertical list of history records for the logged-in partner, fetched from the policyApi
 * updateHistory endpoint. It follows the same sequence as the device history list: bind the views,
 * build AdapterJL_TX over historyBeans, then post the request. On result code 0 the response
 * replaces the list and the adapter is told the new total and redrawn. A tap marks the row's
 * position in the adapter.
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
import com.work.xczx.adapter.AdapterJL_TX;
import com.work.xczx.base.BaseLazyFragment;
import com.work.xczx.bean.TxHistoryBean;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

public class FragmentZCJLtx extends BaseLazyFragment {
    Unbinder unbinder;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;

    private AdapterJL_TX adapterJL_tx;
    /**
     * Shared with AdapterJL_TX by reference, so updating this list and notifying the adapter is
     * how new rows appear.
     */
    private List<TxHistoryBean.DataBean> historyBeans = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zcjl_tx, container, false);
        // Must precede initData, which dereferences rlvItem.
        unbinder = ButterKnife.bind(this, view);
        // Creating the adapter before sending the request ensures the callback finds adapterJL_tx
        // set.
        initData();
        initListerner();
        return view;

    }

    private void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapterJL_tx = new AdapterJL_TX(getActivity(), R.layout.item_jilu_tx, historyBeans);
        rlvItem.setAdapter(adapterJL_tx);
        adapterJL_tx.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored in the adapter, then every row is rebound so the
                // selection change is drawn.
                adapterJL_tx.setPosition(position);
                adapterJL_tx.notifyDataSetChanged();
            }
        });
    }

    private void initListerner() {
        updateHistory();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void updateHistory() {
        // Requires AppStore.loginData to be set, because its id is read when the request is built;
        // the fragment is the request's tag.
        OkGo.<String>post("https://backend.example:9797/policyApi/updateHistory")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("updateHistory", response.body().toString());
                        try {
                            TxHistoryBean txHistoryBean = new Gson().fromJson(response.body(), TxHistoryBean.class);
                            // Results with any code other than 0 are ignored and the current rows
                            // stay.
                            if (txHistoryBean.getCode() == 0) {
                                // Replaces rather than appends: for example, 4 old rows followed
                                // by 2 received leaves 2.
                                historyBeans.clear();
                                historyBeans.addAll(txHistoryBean.getData());
                                adapterJL_tx.setAllNum(historyBeans.size());
                                adapterJL_tx.notifyDataSetChanged();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                });
    }

    /**
     * Empty because loading already happens in onCreateView.
     */
    @Override
    protected void lazyload() {

    }
}
