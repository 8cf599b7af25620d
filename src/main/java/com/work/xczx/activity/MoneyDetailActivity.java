/*
 * Shows the wallet's income and expense detail for one month and one balance type: 2 for rewards,
 * the default, or 1 for profit sharing, set by the "type" extra or a picker. A paged request for
 * the month shown in tvTime fills dataBeans, the adapter's backing list, and pageNo tracks the
 * last page requested. A separate request fills the overall balance, income and expense totals.
 * Pull-to-refresh reloads page one and the totals, load-more asks for the next page, and changing
 * the type or month clears the list and starts again from page one.
 */
package com.work.xczx.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterExpInc;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.AllExpIncBean;
import com.work.xczx.bean.BalanceDetail;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.BigDecimalUtils;
import com.work.xczx.utils.PopWindowUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

//我的钱包-收益明细
public class MoneyDetailActivity extends BaseActivity {

    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvCatch)
    TextView tvCatch;
    @BindView(R.id.tvInc)
    TextView tvInc;
    @BindView(R.id.tvExp)
    TextView tvExp;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.bg_head)
    RelativeLayout bg_head;
    @BindView(R.id.tvThisMonthMoney)
    TextView tvThisMonthMoney;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    /**
     * Backing list shared with adapterExpInc. Each change to it is followed by
     * notifyDataSetChanged.
     */
    private List<BalanceDetail.DataBean.BalanceDetailDTOSBean> dataBeans = new ArrayList<>();

    /**
     * Years offered by the month picker, filled once in initData.
     */
    private List<String> years = new ArrayList<>();
    /**
     * Options for the type picker, rebuilt each time the picker opens.
     */
    private List<String> strings2 = new ArrayList<>();
    private int pageSize = 15;//默认一页显示15条记录数
    /**
     * Page last requested. getBalanceDetail moves it before sending and steps it back when a
     * load-more fails.
     */
    private int pageNo = 1;//默认显示第一页
    private int balanceType = 2;//2奖励 1分润
    private AdapterExpInc adapterExpInc;
    /**
     * Balance passed in by the caller. It is shown until allExpInc replaces it.
     */
    private String balance;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_money_detail);
        ButterKnife.bind(this);
        setStatusBar(getResources().getColor(R.color.main_color));
        bg_head.setBackgroundColor(getResources().getColor(R.color.main_color));
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("总收益");
        //        在TextView的上、下、左、右中的任意位置绘制一个图片.setCompoundDrawables(left,top,right,bottom)
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_white);
        // A compound drawable needs bounds to be drawn, so its intrinsic minimum size is set
        // before attaching it.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLeft.setCompoundDrawables(drawable, null, null, null);
        tvTitle.setText("收支明细");
    }

    @Override
    protected void initData() {
        tvAll.setText("奖励");
        // Only the exact string "1" selects profit sharing; any other value, including a missing
        // extra, keeps rewards.
        if ("1".equals(getIntent().getStringExtra("type"))) { balanceType = 1; tvAll.setText("分润"); }
        balance = getIntent().getStringExtra("price");
        // An empty or missing price shows as "0.00".
        tvCatch.setText(TextUtils.isEmpty(balance) ? "0.00" : balance);
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterExpInc = new AdapterExpInc(this, R.layout.item_exp_inc, dataBeans);
        rlvItem.setAdapter(adapterExpInc);
        rlvItem.setNestedScrollingEnabled(false);//取消recycleView子view滑动的时候就跟着嵌套滑动了
//        获取当前的年月值
        Calendar calendar = new GregorianCalendar();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, so one is added to get the month shown to the user.
        int mon = calendar.get(Calendar.MONTH);
        mon = mon + 1;
//        获取最近十年的年份值
        for (int i = (year - 10); i <= year; i++) {
            years.add(i + "");
        }
//        获取当前月
        String mons = mon + "";
        char[] chars = (mons.toCharArray());
        String month = mons;
        // Pads a single-digit month, so month 3 becomes "03" and the label has the form year-"03".
        if (chars.length == 1) month = "0" + chars[0];
        tvTime.setText(year + "-" + month);
        // tvTime is the source of the time sent to the server, so it is set before the first
        // request. foot 0 means a fresh load from page one.
        getBalanceDetail(tvTime.getText().toString().trim(), 0);
    }

    @Override
    protected void initListener() {
        // The totals are fetched once here and again on each refresh.
        allExpInc();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getBalanceDetail(tvTime.getText().toString().trim(), 0);
                allExpInc();
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // foot 1 asks for the next page and appends it to the list.
                getBalanceDetail(tvTime.getText().toString().trim(), 1);
            }
        });
    }

    @OnClick({R.id.tvLeft, R.id.llAll, R.id.llTime})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.llAll:
                strings2.clear();
                strings2.add("奖励");
                strings2.add("分润");
                PopWindowUtils.showBootomSelect(MoneyDetailActivity.this, "请选择", strings2, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int index, String id) {
                        // Picker index 0 maps to type 2 (rewards) and index 1 to type 1 (profit
                        // sharing), matching the order strings2 was filled in.
                        balanceType = index == 0 ? 2 : 1;
                        tvAll.setText(id);
                        dataBeans.clear();
                        pageNo = 1;
                        dataBeans.clear();
                        adapterExpInc.notifyDataSetChanged();
                        getBalanceDetail(tvTime.getText().toString().trim(), 0);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.llTime:
                PopWindowUtils.showBootomSelectYearMonth(MoneyDetailActivity.this, "请选择", years, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int index, String id) {
                        // Expects the picker to return year and month joined by "-". A one-digit
                        // month part, such as 5, is padded to 05.
                        String[] data = id.split("-");
                        char[] chars = (data[1].toCharArray());
                        String month = data[0] + "-" + data[1];
                        if (chars.length == 1) month = data[0] + "-0" + chars[0];
                        tvTime.setText(month);
                        // pageNo is not reset here, because getBalanceDetail with foot 0 resets
                        // it.
                        dataBeans.clear();
                        adapterExpInc.notifyDataSetChanged();
                        getBalanceDetail(tvTime.getText().toString(), 0);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    /*
   月度收支明细
    */
    private void getBalanceDetail(final String time, final int foot) {
        // foot 0 restarts at page 1. Any other value advances one page before the request, for
        // example from 2 to 3.
        if (foot == 0) pageNo = 1;
        else pageNo++;
        OkGo.<String>post("https://api.example:9797/partnerApi/getBalanceDetail")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("balanceType", balanceType)
                .params("time", time)
                .params("pageSize", pageSize)
                .params("pageNum", pageNo)
                .execute(new DialogCallback<String>(MoneyDetailActivity.this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getBalanceDetail", time + "==========" + response.body());
                        // Both indicators are closed, whichever gesture started this request.
                        srl.finishRefresh();
                        srl.finishLoadmore();
                        try {
                            final BalanceDetail balanceDetail = new Gson().fromJson(response.body(), BalanceDetail.class);
                            if (balanceDetail.getCode() == 0) {
                                // The month totals are updated from every successful page, not
                                // only the first.
                                tvThisMonthMoney.setText("本月收入：" + balanceDetail.getData().getMonthIncAmount() + "  本月支出：" + balanceDetail.getData().getMonthExpAmount());
                                // Clearing after the response arrives, rather than before, keeps
                                // the old rows visible during a refresh.
                                if (foot == 0) dataBeans.clear();
                                if (balanceDetail.getData().getBalanceDetailDTOS().size() != 0) {
                                    dataBeans.addAll(balanceDetail.getData().getBalanceDetailDTOS());
                                } else {
                                    // An empty page is reported, but pageNo keeps its advanced
                                    // value.
                                    showToast("没有更多数据了");
                                }
                                adapterExpInc.notifyDataSetChanged();
                            } else {
                                // A failed load-more steps pageNo back, so the next load-more asks
                                // for the same page again.
                                if (foot != 0) pageNo--;
                                showToast(balanceDetail.getMsg());
                            }
                        } catch (Exception e) {
                            Log.e("getBalanceDetail", "Exception:" + e.toString());
                            if (foot != 0) pageNo--;
                            showToast("数据加载失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        srl.finishRefresh();
                        srl.finishLoadmore();
                        // Same rollback on a network error, so page numbers stay in step with what
                        // the list holds.
                        if (foot != 0) pageNo--;
                        Log.e("getBalanceDetail", "onError:" + response.toString());
                    }
                });
    }

    private void allExpInc() {
        // Fetches the partner's overall balance, expense and income totals, each shown rounded to
        // two decimals.
        OkGo.<String>post("https://api.example:9797/partnerApi/allExpInc")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("allExpInc", response.body());
                        // Also closes the refresh indicator, since a refresh starts this request
                        // alongside the page load.
                        srl.finishRefresh();
                        try {
                            AllExpIncBean dataBean = new Gson().fromJson(response.body(), AllExpIncBean.class);
                            if (dataBean.getCode() == 0) {
                                tvCatch.setText("" + BigDecimalUtils.format(dataBean.getData().getBalance(), 2));
                                tvExp.setText("" + BigDecimalUtils.format(dataBean.getData().getExpAmount(), 2));
                                tvInc.setText("" + BigDecimalUtils.format(dataBean.getData().getIncAmount(), 2));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("allExpInc", "onError:" + response.toString());
                    }
                });
    }

}
