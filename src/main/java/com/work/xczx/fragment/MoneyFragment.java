/*
 * Shows profit figures and the available balance for the logged-in partner. Three POST requests
 * fill them, and each parses its JSON reply with Gson and writes into the bound TextViews. All
 * three run once when the view is created and again on each pull-to-refresh, but only the balance
 * request ends the refresh indicator. The balance request also stores the formatted available
 * balance in price and AppStore.CATCHMONEY, and the click handler passes price on to the detail
 * and cash screens. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.work.xczx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.activity.CashActivity;
import com.work.xczx.activity.MoneyDetailActivity;
import com.work.xczx.activity.MyJskActivity;
import com.work.xczx.base.BaseLazyFragment;
import com.work.xczx.bean.GetBalance;
import com.work.xczx.bean.MoneySYBean;
import com.work.xczx.bean.RateSum;
import com.work.xczx.config.AppStore;
import com.work.xczx.login.LoginActivity;
import com.work.xczx.utils.BigDecimalUtils;

/**
 * 收益
 */
public class MoneyFragment extends BaseLazyFragment {
    @BindView(R.id.tvTodayPrice)
    TextView tvTodayPrice;
    @BindView(R.id.tvMonthPrice)
    TextView tvMonthPrice;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvJhprice)
    TextView tvJhprice;
    @BindView(R.id.tvDbprice)
    TextView tvDbprice;
    @BindView(R.id.tvTeamprice)
    TextView tvTeamprice;
    @BindView(R.id.tvMjprice)
    TextView tvMjprice;
    /**
     * Shows the available balance label written by getBalance.
     */
    @BindView(R.id.tvYuer)
    TextView tvYuer;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Formatted available balance with two decimals, set only when a balance entry of type "1"
     * arrives. It stays null until then, so a click before that passes a null "price" extra.
     */
    private String price;

    @Override
    protected void lazyload() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment's returned view is attached by the
        // framework. Binding must come after inflation and before initListerner, which writes into
        // the bound views.
        View view = inflater.inflate(R.layout.fragment_money, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();

        initListerner();
        return view;
    }

    /**
     * Starts the three requests at once and again on every pull. They run independently and may
     * complete in any order.
     */
    private void initListerner() {
        getRakeSumPOS();
        getMonth();
        getBalance();

        // Load-more is turned off, so only pull-down refresh is offered.
        srl.setEnableLoadmore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRakeSumPOS();
                getMonth();
                getBalance();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, which sets the bound view
        // fields, srl included, back to null.
        unbinder.unbind();
    }


    private void initData() {

    }

    @OnClick({R.id.rlPriceDetail, R.id.tlJsk, R.id.tvGetCash})
    public void onViewClicked(View view) {
        // Ignores the click when verifyClickTime() reports false. When no customer info is stored,
        // the user is sent to LoginActivity instead, so none of the three screens opens without
        // it.
        if (!verifyClickTime()) {
            return;
        }
        if (AppStore.customerInfo == null) {
            openActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.rlPriceDetail:
                // The detail and cash screens both receive the current price string under the key
                // "price".
                startActivity(new Intent(getActivity(), MoneyDetailActivity.class).putExtra("price", price));
                break;
            case R.id.tlJsk:
                openActivity(MyJskActivity.class);
                break;
            case R.id.tvGetCash:
                startActivity(new Intent(getActivity(), CashActivity.class).putExtra("price", price));
                break;
        }
    }

    private void getRakeSumPOS() {

        // Sends the partner id from AppStore.loginData and tags the request with this fragment.
        OkGo.<String>post("https://partner-api.example:9797/partnerApi/getRakeSum").tag(this)
                .params("partnerId", AppStore.loginData.id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://partner-api.example:9797/partnerApi/getRakeSum", response.body());
                        try {
                            RateSum rateSum = new Gson().fromJson(response.body(), RateSum.class);
                            // Only code 0 updates the labels. Other codes and parse errors leave
                            // the previous text in place, and a null data field ends the callback
                            // early.
                            if (rateSum.code == 0) {
                                if (rateSum.getData() == null) return;
                                // Each amount is formatted by BigDecimalUtils to two decimals. The
                                // yesterday profit goes into tvTodayPrice.
                                tvMonthPrice.setText("" + BigDecimalUtils.format(rateSum.data.monthProfit, 2));
                                tvAllPrice.setText("" + BigDecimalUtils.format(rateSum.data.allProfit, 2));
                                tvTodayPrice.setText("" + BigDecimalUtils.format(rateSum.data.yestDayProfit, 2));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void getMonth() {
        OkGo.<String>post("https://partner-api.example:9797/rakeRecordApi/getMonth").tag(this)
                .params("partnerId", AppStore.loginData.id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://partner-api.example:9797/rakeRecordApi/getMonth", response.body());
                        try {
                            MoneySYBean bean = new Gson().fromJson(response.body(), MoneySYBean.class);
                            // The four amounts are written as received after a currency sign,
                            // without the two-decimal formatting used in the other requests.
                            if (bean.code == 0) {
                                tvJhprice.setText("￥" + bean.data.jhAmt);
                                tvDbprice.setText("￥" + bean.data.dbAmt);
                                tvTeamprice.setText("￥" + bean.data.frAmt);
                                tvMjprice.setText("￥" + bean.data.zyAmt);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void getBalance() {
        OkGo.<String>post("https://partner-api.example:9797/partnerApi/getBalance").tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getBalance", response.body());
                        try {
                            GetBalance getBalance = new Gson().fromJson(response.body(), GetBalance.class);
                            if (getBalance.getCode() == 0) {
                                // CATCHMONEY is reset to 0.0 before the scan, so it stays zero
                                // when no entry has balance type "1". If several entries match,
                                // the last one wins for the label, CATCHMONEY and price.
                                AppStore.CATCHMONEY = 0.0;
                                for (int i = 0; i < getBalance.getData().size(); i++) {
                                    if (getBalance.getData().get(i).getBalanceType().equals("1")) {
                                        tvYuer.setText("可用余额 " + BigDecimalUtils.format(getBalance.getData().get(i).getBalance(), 2));
                                        AppStore.CATCHMONEY = getBalance.getData().get(i).getBalance();
                                        price = "" + BigDecimalUtils.format(getBalance.getData().get(i).getBalance(), 2);
                                    }
                                }
                            } else {
                                // A non-zero code shows the server's message as a toast.
                                showToast(getBalance.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged; the labels keep their earlier values.
                        Log.e("getBalance", "onError:" + response.toString());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (srl != null) {
                            srl.finishRefresh();
                        }
                    }
                });
    }
}
