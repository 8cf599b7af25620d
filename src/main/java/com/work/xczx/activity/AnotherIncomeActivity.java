/*
 * Shows a list of balances fetched from a partner endpoint and reloads it on every resume and on
 * pull-to-refresh. initData creates the backing list and hands that same instance to the adapter.
 * getBalance therefore needs initData to have run, and it refills the list in place and notifies
 * the adapter. A successful response also resets AppStore.CATCHMONEY and sums every balance into
 * it. A nonzero code shows the server message and leaves the list and the total as they were.
 */
package com.work.xczx.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterAnotherIncome;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.GetBalance;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

public class AnotherIncomeActivity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;

    private AdapterAnotherIncome adapterAnotherIncome;
    /**
     * The backing list is shared by reference with the adapter, so it is cleared and refilled and
     * never replaced.
     */
    private List<GetBalance.DataBean> strings;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_another_income);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("我的收益");
        tvTitle.setText("其它收益");
    }

    @Override
    protected void initData() {
        strings = new ArrayList<>();
        rlvItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapterAnotherIncome = new AdapterAnotherIncome(this, R.layout.item_another_income, strings);
        rlvItem.setAdapter(adapterAnotherIncome);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getBalance();
            }
        });

        // Only pull-down refresh is offered; load-more is off because each response replaces the
        // whole list.
        srl.setEnableLoadmore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list and the CATCHMONEY total current after the user
        // returns from another screen.
        getBalance();
    }

    @OnClick(R.id.tvLeft)
    public void onViewClicked(View view) {
        // Clicks that verifyClickTime rejects are dropped before the switch.
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }

    private void getBalance() {
        OkGo.<String>post("https://api.example:9797/partnerApi/getBalance")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getBalance", response.body());
                        // The refresh indicator is stopped before parsing, so it stops even when
                        // the body fails to parse.
                        srl.finishRefresh(true);
                        try {
                            GetBalance getBalance = new Gson().fromJson(response.body(), GetBalance.class);
                            if (getBalance.getCode() == 0) {
                                // The total is reset before summing so that repeated loads do not
                                // pile up. For example, balances 10.5 and 4.5 leave CATCHMONEY at
                                // 15.0, and an empty list leaves it at 0.0.
                                AppStore.CATCHMONEY = 0.0;
                                strings.clear();
                                strings.addAll(getBalance.getData());
                                adapterAnotherIncome.notifyDataSetChanged();
                                for (int i = 0; i < strings.size(); i++) {
                                    AppStore.CATCHMONEY += strings.get(i).getBalance();
                                }
                            } else {
                                AnotherIncomeActivity.this.showToast(getBalance.getMsg());
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or updating is only printed, so a
                            // malformed body shows no toast.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("getBalance", "onError:" + response.toString());
                        // Passing false ends the refresh animation in its failed state.
                        srl.finishRefresh(false);
                    }
                });
    }
}
