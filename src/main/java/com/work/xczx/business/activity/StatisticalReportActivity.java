/*
 * Shows one day's trade totals for the logged-in partner. The day starts as the previous day, and
 * a date picker with bounds from TimeUtils can change it. The chosen day is held in date and
 * startTime, endTime is set to nextDay(startTime), and each change runs tradeQuery again.
 * tradeQuery posts that window with fixed paging and filter values, writes amount, fee and count
 * into the views, and stores the returned data in AppStore.businessData. Store id and name start
 * from AppStore and are replaced by a result that returns with request code STORE_SELECT.
 */
package com.work.xczx.business.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.business.bean.TansCountBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.TimeUtils;

import org.feezu.liuli.timeselector.TimeSelector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class StatisticalReportActivity extends BaseActivity {

    @BindView(R.id.bg_head)
    RelativeLayout bg_head;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tvOptionSelect)
    TextView tvOptionSelect;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvAmt)
    TextView tvAmt;
    @BindView(R.id.tvPoundage)
    TextView tvPoundage;
    @BindView(R.id.tvBx)
    TextView tvBx;
    @BindView(R.id.tvBxlast)
    TextView tvBxlast;
    @BindView(R.id.tvBxqs)
    TextView tvBxqs;
    @BindView(R.id.tvAll)
    TextView tvAll;
    /**
     * Chosen day as yyyy-MM-dd, also shown in tvOptionSelect.
     */
    private String date;
    private String startTime;
    /**
     * Reset to nextDay(startTime) every time startTime changes.
     */
    private String endTime;
    private TimeSelector timeSelector;
    /**
     * Request code that onActivityResult matches for a store-picker result.
     */
    private final int STORE_SELECT = 100;
    /**
     * Starts as AppStore.storeId; only onActivityResult changes it.
     */
    private String storeId;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_statiscal_report);
        ButterKnife.bind(this);
        storeId = AppStore.storeId;
        tvAll.setText(AppStore.storeName);
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("经营数据");
        // A transparent header plus fitsSystemWindows(false) lets the layout draw under the status
        // bar.
        bg_head.setBackgroundColor(getResources().getColor(R.color.transparent));
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    protected void initData() {
        // yesterday as yyyy-MM-dd, with zero-padded month and day
        String[] dateArr = TimeUtils.getSystemLastDay(-1).split(" ")[0].split("-");
        date = dateArr[0];
        // Pads a one-digit month, so month 3 becomes 03 while 11 stays 11, which keeps date in
        // two-digit fields.
        if (dateArr[1].length() == 1) {
            date += "-0" + dateArr[1];
        } else {
            date += "-" + dateArr[1];
        }
        // Same padding for the day: 7 becomes 07.
        if (dateArr[2].length() == 1) {
            date += "-0" + dateArr[2];
        } else {
            date += "-" + dateArr[2];
        }
        tvOptionSelect.setText(date);
        startTime = date;
        // endTime is one day after startTime, so the query window covers a single calendar day.
        endTime = nextDay(startTime);
        tradeQuery();
    }

    @Override
    protected void initListener() {
        // The handler runs when a pick is confirmed; only the part before the first space is kept,
        // so any time of day from the picker is dropped.
        timeSelector = new TimeSelector(StatisticalReportActivity.this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {

                date = time.split(" ")[0];
                tvOptionSelect.setText(date);
                startTime = date;
                endTime = nextDay(startTime);
                tradeQuery();

            }
        }, TimeUtils.getSystemNextMonthTime(-6), TimeUtils.getSystemLastDay(0));
        // Restricts picking to year, month and day.
        timeSelector.setMode(TimeSelector.MODE.YMD);
    }

    @OnClick({R.id.tv_left, R.id.tvOptionSelect, R.id.rlPayType, R.id.rlDesc})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tvOptionSelect:
                timeSelector.show();
                break;
            case R.id.rlPayType:
                // Passes startTime, the chosen day, to the pay-type chart screen as the date
                // extra.
                startActivity(new Intent(StatisticalReportActivity.this, PieChartPayTypeActivity.class).putExtra("date", startTime));
                break;
            case R.id.rlDesc:
                openActivity(StoreTransactionActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for STORE_SELECT is handled, and its Intent is read for name and
        // storeId extras.
        if (resultCode == RESULT_OK) {
            if (requestCode == STORE_SELECT) {
                String storeName = data.getStringExtra("name");
                // A missing or empty name shows the all-stores label, while storeId is stored as
                // returned, even if null.
                tvAll.setText(TextUtils.isEmpty(storeName) ? "全部门店" : storeName);
                storeId = data.getStringExtra("storeId");
            }
        }
    }

    /**
     * Parses a yyyy-MM-dd string and adds one day through Calendar, which rolls over month and
     * year ends, so the last day of December becomes the first of January in the next year. If the
     * string does not parse, the input is returned unchanged.
     */
    private String nextDay(String day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(day));
        } catch (ParseException e) {
            return day;
        }
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return format.format(calendar.getTime());
    }

    private void tradeQuery() {
        // Form fields are the partner id from AppStore.loginData, the one-day window, page 1 of
        // size 1, empty payType and merchId, and retCode 00.
        OkGo.<String>post("https://api.example:9797/transApi/getTransCount")
                .tag(this)
                .params("partnerId", AppStore.loginData.id)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("pageNum", 1)
                .params("pageSize", 1)
                .params("payType", "")
                .params("retCode", "00")
                .params("merchId", "")
                .execute(new DialogCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/transApi/getTransCount", response.body());
                        try {
                            TansCountBean bean = new Gson().fromJson(response.body(), TansCountBean.class);
                            // Only code 0 updates the views and AppStore; any other code shows msg
                            // as a toast.
                            if (bean.code.equals("0")) {
                                AppStore.businessData = bean.data;
                                // An empty sumAmount or sumFee is shown as 0, and count is joined
                                // to an empty string to make it text.
                                tvBalance.setText(TextUtils.isEmpty(bean.data.sumAmount) ? "0" : bean.data.sumAmount);
                                tvPoundage.setText("扣除手续费  ￥" + (TextUtils.isEmpty(bean.data.sumFee) ? "0" : bean.data.sumFee));
                                tvBx.setText(bean.data.count + "");
                            } else {
                                showToast(bean.msg);
                            }

                        } catch (Exception e) {
                            // Parse errors are logged and the views keep their previous figures.
                            Log.e("https://api.example:9797/transApi/getTransCount", "Exception：" + e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // After the base callback, the error is only logged, and the figures keep
                        // their last values.
                        super.onError(response);
                        Log.e("https://api.example:9797/transApi/getTransCount", "error:" + response.getException());
                    }
                });
    }
}
