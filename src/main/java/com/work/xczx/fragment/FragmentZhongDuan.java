/*
 * Lists records from the orderJFList endpoint for the logged-in partner, filtered by a status
 * derived from the fragment's "type" argument. An empty-state text is shown when no records come
 * back. onCreateView binds the views, reads the status and builds the adapter, then sends the
 * first request and wires the refresh layout. Each successful response replaces the shared list.
 * onFinish closes the load-more indicator after either success or error.
 */
package com.work.xczx.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterZhongduan;
import com.work.xczx.base.BaseLazyFragment;
import com.work.xczx.bean.JfOrderListBean;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

public class FragmentZhongDuan extends BaseLazyFragment {
    Unbinder unbinder;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    private AdapterZhongduan adapterZhongduan;
    /**
     * The adapter is built over this same list, so changing it and notifying the adapter updates
     * the screen.
     */
    private List<JfOrderListBean.DataBean> strings = new ArrayList();
    /**
     * Sent with every request; it is set once in initData and does not change afterwards.
     */
    private int status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhongduan, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Any setup exception, for example from missing arguments, is logged and the view is still
        // returned.
        try {
            initData();
            initListerner();
        } catch (Exception e) {
            Log.e("FragmentCoupon", "Exception:" + e);
        }
        return view;
    }

    @Override
    protected void lazyload() {

    }

    /**
     * Needs the fragment's arguments to be set; Bundle.getInt returns 0 when "type" is absent,
     * which gives status 1.
     */
    private void initData() {
        // the order status sent to the server is the tab index plus one
        status = getArguments().getInt("type") + 1;
        rlvItem.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapterZhongduan = new AdapterZhongduan(R.layout.item_zhongduan, strings);
        rlvItem.setAdapter(adapterZhongduan);

    }

    private void initListerner() {
        orderList();
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // orderList sends no page number and clears the list on success.
                orderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh only closes its own indicator; no request is made and the list
                // is not changed.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void orderList() {
        // Sends partnerId from AppStore.loginData together with status, so login data must already
        // be set.
        OkGo.<String>post("https://backend.example:9797/shopApi/orderJFList")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("status", status)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://backend.example:9797/shopApi/orderJFList", response.body());
                        try {
                            JfOrderListBean jfOrderListBean = new Gson().fromJson(response.body(), JfOrderListBean.class);
                            // A code other than 0 leaves the current rows and the empty text as
                            // they were.
                            if (jfOrderListBean.code == 0) {
                                strings.clear();
                                strings.addAll(jfOrderListBean.data);
                                adapterZhongduan.notifyDataSetChanged();

                                // Visibility follows the replaced list: zero records shows
                                // tvEmpty, and one or more hides it.
                                if (strings.size() == 0) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    tvEmpty.setVisibility(View.GONE);
                                }

                            }
                        } catch (Exception e) {
                            Log.e("Exception", e.toString());
                            e.printStackTrace();
                        }


                    }
                    // Failures are only logged; the list is not changed, and onFinish still closes
                    // the load-more indicator.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("https://backend.example:9797/shopApi/orderJFList", "err:" + response.body());

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish can run after onDestroyView, whose unbind sets refreshLayout to
                        // null, so the check avoids a NullPointerException.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadmore();
                        }
                    }

                });
    }
}
