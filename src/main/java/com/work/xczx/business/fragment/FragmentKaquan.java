/*
 * Shows the logged-in partner's coupons for one status in a pull-to-refresh list with a header
 * row. The status comes from the fragment's "type" argument; it filters the server query and, when
 * 1, hides the header's add entry. Loading replaces the contents of the list shared with the
 * adapter. Activating a coupon asks for confirmation, posts its stock id under a progress dialog,
 * and reloads the list when the reply has code 0 and no nested code.
 */
package com.work.xczx.business.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.base.BaseLazyFragment;
import com.work.xczx.business.activity.KaquanAddActivity;
import com.work.xczx.business.adapter.AdapterKaquan;
import com.work.xczx.business.bean.ActiveCouponBean;
import com.work.xczx.business.bean.CouponBean;
import com.work.xczx.business.bean.StockInfo;
import com.work.xczx.business.bean.StockInfoData;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.PopWindowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:卡券管理列表
 */
public class FragmentKaquan extends BaseLazyFragment {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;

    Unbinder unbinder;
    /**
     * The same list instance is handed to the adapter, so it is changed in place with clear and
     * addAll and then notifyDataSetChanged, never replaced.
     */
    private List<CouponBean.DataBean> strings = new ArrayList<>();
    private AdapterKaquan adapterKaquan;
    private int page = 1;
    private View headView;
    private LinearLayout lladd;
    /**
     * Read from the arguments in initData; sent as the status parameter on the first load and on
     * every refresh.
     */
    private int status = 0;

    public FragmentKaquan() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_kaquan, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData must run before initListerner, which uses the header view and adapter it
        // creates. A failure such as missing arguments is only logged, and the listeners are then
        // left unset.
        try {
            initData();
            initListerner();
        } catch (Exception e) {
            Log.e("FragmentOrder", "Exception:" + e.toString());
        }
        return view;
    }

    private void initData() {
        status = getArguments().getInt("type");
        rlvItem.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);

        adapterKaquan = new AdapterKaquan(getActivity(), R.layout.item_kaquan, strings, new AdapterKaquan.JihuoClickLinstener() {
            @Override
            public void callBack(int position) {
                PopWindowUtils.showCenterDialog2(getActivity(), "温馨提示", "去激活", "您确定要激活该代金券？", new PopWindowUtils.CallBackt() {
                    @Override
                    public void onSelect(String str) {
                        if (str.equals("true")) {
                            // The position is reduced by one to index strings, since the header
                            // view sits ahead of the data rows. The activation runs only when the
                            // dialog reports the string "true".
                            activeCoupon(strings.get(position - 1).stockId);
                        }
                    }
                });
            }
        });
        adapterKaquan.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        headView = View.inflate(getContext(), R.layout.head_kaquan, null);
        lladd = (LinearLayout) headView.findViewById(R.id.lladd);
        // Status 1 hides the add entry, so that page offers no way to open KaquanAddActivity.
        if (status==1){
            lladd.setVisibility(View.GONE);
        }
        adapterKaquan.addHeaderView(headView);
        rlvItem.setAdapter(adapterKaquan);
    }

    private void initListerner() {
        getCouponByPartnerId(status);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                getCouponByPartnerId(status);

            }
        });
        // Load-more is off: each request asks for the whole status list without a page number, and
        // a refresh repeats it.
        srl.setEnableLoadmore(false);
        lladd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(KaquanAddActivity.class);
            }
        });

    }

    @Override
    protected void lazyload() {


    }

    @OnClick({})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }

        switch (view.getId()) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Loads coupons for the partner id held in AppStore.loginData and the given status. On code 0
     * the rows are replaced; any other code, and any parse error, leaves the current rows in
     * place, the error being only logged.
     */
    private void getCouponByPartnerId(int status) {
        PostRequest<String> request = OkGo.<String>post("https://server.example:9797/wxCouponApi/getCouponByPartnerId").tag(this);
        request.params("partnerId", AppStore.loginData.getId());
        request.params("status", status);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                Log.e("https://server.example:9797/wxCouponApi/getCouponByPartnerId", "status:" + status + "/////////" + response.body());
                try {
                    CouponBean couponBean = new Gson().fromJson(response.body(), CouponBean.class);
                    if (couponBean.code == 0) {
                        strings.clear();
                        strings.addAll(couponBean.data);
                        adapterKaquan.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // srl is null once onDestroyView has unbound the views, so a response arriving
                // after that skips the refresh reset.
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }
        });
    }

    /**
     * Posts the stock id to activate it; the DialogCallback shows a progress dialog until the call
     * finishes.
     */
    private void activeCoupon(String stockId) {
        PostRequest<String> request = OkGo.<String>post("https://server.example:9797/wxCouponApi/activeCoupon").tag(this);
        request.params("stockId", stockId);
        request.execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(final Response<String> response) {
                Log.e("https://server.example:9797/wxCouponApi/activeCoupon", response.body());
                try {
                    ActiveCouponBean activeCouponBean = new Gson().fromJson(response.body(), ActiveCouponBean.class);
                    if (activeCouponBean.code == 0) {
                        //代金券信息

                        if (!TextUtils.isEmpty(activeCouponBean.data.code)) {
                            showToast(activeCouponBean.data.message);
                        } else {
                            showToast(activeCouponBean.msg);
                            getCouponByPartnerId(status);
                        }

                    } else {
                        showToast(activeCouponBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fetches details for one stock under a progress dialog. The data field arrives as a string;
     * every backslash is removed before it is parsed a second time as StockInfoData.
     */
    private void getStocksInfo(String stockId) {
        PostRequest<String> request = OkGo.<String>post("https://server.example:9797/wxCouponApi/getStocksInfo").tag(this);
        request.params("stockId", stockId);
        request.execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(final Response<String> response) {
                Log.e("https://server.example:9797/wxCouponApi/getStocksInfo", response.body());
                try {
                    StockInfo stockInfo = new Gson().fromJson(response.body(), StockInfo.class);
                    if (stockInfo.code == 0) {
                        //代金券信息
                        String s = stockInfo.data.replace("\\", "");
                        StockInfoData stockInfoData = new Gson().fromJson(s, StockInfoData.class);


                    } else {
                        showToast(stockInfo.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
