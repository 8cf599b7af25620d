/*
 * Shows a refreshable list for the logged-in partner: coupon messages when the "type" argument is
 * 0, version-update entries otherwise. onCreateView binds the views, then initData reads the type
 * and attaches an AdapterMsg over the strings list, and initListerner makes the first request and
 * registers refresh and load-more. Both fetch methods write into that same list. A reply with code
 * 0 replaces the list's contents, notifies the adapter and shows or hides the empty label. Every
 * request, whatever its outcome, ends by stopping both the refresh and the load-more animations.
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterMsg;
import com.work.xczx.base.BaseLazyFragment;
import com.work.xczx.bean.CouponMsg;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

public class FragmentMsg extends BaseLazyFragment {
    Unbinder unbinder;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Passed to AdapterMsg in initData. The fetch callbacks clear and refill this same list and
     * then call notifyDataSetChanged, so it is never reassigned.
     */
    private List<CouponMsg.DataBean> strings = new ArrayList<>();
    private AdapterMsg adapterMsg;
    /**
     * 0 selects the coupon-message endpoint; any other value selects the version list. Read from
     * the "type" argument and also handed to the adapter.
     */
    private int type_position = 0;

    /**
     * Left empty: loading starts directly from onCreateView through initListerner.
     */
    @Override
    protected void lazyload() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Any exception during setup is only logged. The inflated view is still returned, with
        // whatever setup finished before the throw.
        try {
            initData();
            initListerner();
        } catch (Exception e) {
            Log.e("FragmentMsg", "Exception:" + e);
        }
        return view;
    }

    private void initData() {
        // Must run before initListerner, which branches on type_position.
        type_position = getArguments().getInt("type");
        rlvItem.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        adapterMsg = new AdapterMsg(R.layout.item_msg, strings, type_position);
        rlvItem.setAdapter(adapterMsg);
    }

    private void initListerner() {
        // The first load happens here, so it runs once per view creation.
        if (type_position == 0) {
            getCouponList();
        } else {
            versionList();
        }

        //刷新加载
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override   //加载
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (type_position == 0) {
                    getCouponList();
                } else {
                    versionList();
                }
            }

            @Override//刷新
            public void onRefresh(RefreshLayout refreshlayout) {
                if (type_position == 0) {
                    getCouponList();
                } else {
                    versionList();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null. Callbacks that arrive afterwards see srl as null.
        unbinder.unbind();
    }

    /**
     * 获取优惠券消息列表
     */
    private void getCouponList() {
        // tag(this) ties the request to this fragment in OkGo. partnerId is read from
        // AppStore.loginData, which must already be set when this runs.
        PostRequest<String> postRequest = OkGo.<String>post("https://api.example:9797/partnerApi/getCouponList")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("https://api.example:9797/partnerApi/getCouponList", response.body());
                try {
                    Gson gson = new Gson();
                    CouponMsg couponMsg = gson.fromJson(response.body(), CouponMsg.class);
                    // Only code 0 updates the list; any other code leaves the previous contents
                    // and empty-label state as they were. Exceptions from parsing or updating are
                    // caught and printed.
                    if (couponMsg.code == 0) {
                        // Clear followed by addAll replaces the contents, so repeated refreshes
                        // don't duplicate entries.
                        strings.clear();
                        strings.addAll(couponMsg.data);
                        adapterMsg.notifyDataSetChanged();
                        if (strings.size() != 0) {
                            tvEmpty.setVisibility(View.GONE);
                        } else {
                            tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Runs after success or error. Both finish calls are made because either a refresh
                // or a load-more gesture may have started the request. The null check covers
                // replies that arrive after onDestroyView has unbound srl.
                super.onFinish();
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }
        });
    }

    /**
     * 获取版本更新信息列表
     */

    private void versionList() {
        // Uses GET rather than POST, but sends the same partnerId parameter. The reply is parsed
        // into CouponMsg, the same type the coupon list uses.
        GetRequest<String> postRequest = OkGo.<String>get("https://api.example:9797/areaApi/versionList")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("https://api.example:9797/areaApi/versionList", response.body());
                try {
                    Gson gson = new Gson();
                    CouponMsg couponMsg = gson.fromJson(response.body(), CouponMsg.class);
                    // Same replace-and-toggle handling as getCouponList.
                    if (couponMsg.code == 0) {
                        strings.clear();
                        strings.addAll(couponMsg.data);
                        adapterMsg.notifyDataSetChanged();
                        if (strings.size() != 0) {
                            tvEmpty.setVisibility(View.GONE);
                        } else {
                            tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }
        });
    }
}
