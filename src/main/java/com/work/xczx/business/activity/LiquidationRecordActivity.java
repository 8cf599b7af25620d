/*
 * Lists settlement records for a chosen date range and can swap the same RecyclerView to a second,
 * withdrawal-record adapter through two tab labels. initData turns a TimeUtils date into a
 * zero-padded year-month-day, uses it for both range ends, and builds both adapters. initListener
 * then sets up two year-month-day pickers and issues the first query, so it depends on initData
 * having already set the dates and the settlement adapter. settlement_query posts the range as
 * JSON, refills settleList from the reply, and notifies the settlement adapter. Every date pick
 * and every pull-to-refresh reruns the query, and the refresh spinner stops when each request
 * finishes.
 */
package com.work.xczx.business.activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.business.adapter.AdapterLiquidationRecord;
import com.work.xczx.business.adapter.AdapterWithdrawalRecord;
import com.work.xczx.business.bean.QueryRequest;
import com.work.xczx.business.bean.SettleInfoBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONObject;

public class LiquidationRecordActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;

    @BindView(R.id.tvzdqs)
    TextView tvzdqs;
    @BindView(R.id.tvtxjl)
    TextView tvtxjl;
    @BindView(R.id.tvline1)
    TextView tvline1;
    @BindView(R.id.tvline2)
    TextView tvline2;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;

    @BindView(R.id.llAllPrice)
    LinearLayout llAllPrice;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    private TimeSelector timeSelector1;
    private TimeSelector timeSelector2;
    /**
     * date holds the padded starting day; begin_date and end_date are the range that
     * settlement_query sends, and after initData only the two pickers change them.
     */
    private String date, begin_date, end_date;
    private AdapterLiquidationRecord adapterLiquidationRecord;
    private AdapterWithdrawalRecord adapterWithdrawalRecord;

    /**
     * Given to the settlement adapter when it is built; settlement_query clears and refills this
     * same list object rather than assigning a new one.
     */
    private List<SettleInfoBean.DataBean> settleList = new ArrayList<SettleInfoBean.DataBean>();
    private List<String> withdrawalRecords = new ArrayList<String>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_liquidation_record);
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("清算记录");
    }

    @Override
    protected void initData() {
        // Only the text before the first space is kept, split on '-' into year, month and day, so
        // dateInfo must have that shape or the array indexing throws; a month of 3 and a day of 7
        // become -03-07.
        String dateInfo = TimeUtils.getSystemLastDay(0);
        String[] sss = dateInfo.split(" ");
        String date1 = sss[0];
        String[] date2 = date1.split("-");
        date = date2[0];
        if (date2[1].length() == 1) {
            date += ("-0" + date2[1]);
        } else {
            date += ("-" + date2[1]);
        }
        if (date2[2].length() == 1) {
            date += ("-0" + date2[2]);
        } else {
            date += ("-" + date2[2]);
        }
        // Both ends start on the same day, so the first query covers a single day.
        begin_date = end_date = date;

        tvStartTime.setText(end_date);
        tvEndTime.setText(end_date);

        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        adapterLiquidationRecord = new AdapterLiquidationRecord(this, R.layout.item_liquidation_record, settleList);
        rlvItem.setAdapter(adapterLiquidationRecord);

        // Built here but attached to rlvItem only when the second tab is chosen in onViewClicked.
        adapterWithdrawalRecord = new AdapterWithdrawalRecord(this, R.layout.item_withdrawal_record, withdrawalRecords);
    }

    @Override
    protected void initListener() {
        // A picker result is a date, a space, then a time; only the date part is kept, and each
        // pick queries again at once with the other end left unchanged.
        timeSelector1 = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                String[] sss = time.split(" ");
                begin_date = sss[0];
                tvStartTime.setText(begin_date);
                settlement_query();
            }
        }, TimeUtils.getSystemNextMonthTime(-1), TimeUtils.getSystemLastDay(-1));
        timeSelector1.setMode(TimeSelector.MODE.YMD);

        timeSelector2 = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                String[] sss = time.split(" ");
                end_date = sss[0];
                tvEndTime.setText(end_date);
                settlement_query();
            }
        }, TimeUtils.getSystemNextMonthTime(-1), TimeUtils.getSystemLastDay(-1));
        timeSelector2.setMode(TimeSelector.MODE.YMD);

        // First query, made only after both pickers exist and the dates and settlement adapter
        // from initData are in place.
        settlement_query();

        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more only stops its spinner, since the query sends no paging values and
                // returns the whole range in one reply.
                srl.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the shown rows before re-querying.
                adapterLiquidationRecord.getData().clear();
                adapterLiquidationRecord.notifyDataSetChanged();
                settlement_query();
            }
        });


    }

    /**
     * All clicks are gated by verifyClickTime from the base class; the two tab labels swap colours
     * and underline visibility and change which adapter rlvItem shows, but neither one queries
     * again.
     */
    @OnClick({R.id.tv_left, R.id.tvzdqs, R.id.tvtxjl, R.id.tvEndTime, R.id.tvStartTime})
    public void onViewClicked(View view) {
        if (verifyClickTime()) {
            switch (view.getId()) {
                case R.id.tv_left:
                    finish();
                    break;
                case R.id.tvStartTime:
                    timeSelector1.show();
                    break;
                case R.id.tvEndTime:
                    timeSelector2.show();
                    break;
                case R.id.tvzdqs:
                    tvzdqs.setTextColor(getResources().getColor(R.color.bleak_2e));
                    tvtxjl.setTextColor(getResources().getColor(R.color.col_999));
                    tvline1.setVisibility(View.VISIBLE);
                    tvline2.setVisibility(View.INVISIBLE);
                    rlvItem.setAdapter(adapterLiquidationRecord);
                    adapterLiquidationRecord.notifyDataSetChanged();
                    break;
                case R.id.tvtxjl:
                    tvzdqs.setTextColor(getResources().getColor(R.color.col_999));
                    tvtxjl.setTextColor(getResources().getColor(R.color.bleak_2e));
                    tvline1.setVisibility(View.INVISIBLE);
                    tvline2.setVisibility(View.VISIBLE);
                    rlvItem.setAdapter(adapterWithdrawalRecord);
                    adapterWithdrawalRecord.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Sends the current begin_date and end_date with the shared AppStore headers; tagging the
     * request with this activity lets OkGo cancel it by that tag.
     */
    private void settlement_query() {
        QueryRequest queryRequest = new QueryRequest(begin_date, end_date);
        Gson gson = new Gson();
        String param = gson.toJson(queryRequest);
        Log.e("请求参数", param);
        // Though called through FormBody, this is the inherited RequestBody.create, so the body is
        // the raw JSON string typed application/json, not form fields.
        RequestBody body = FormBody.create(MediaType.parse("application/json"), param);
        OkGo.<String>post("https://api.example:9797/wap/settlement/query").tag(this)
                .headers(AppStore.headers).upRequestBody(body).
                execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/wap/settlement/query", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int errcode = jsonObject.optInt("errcode");
                            String errmsg = jsonObject.optString("errmsg");
                            // A missing errcode reads as 0 through optInt, so only an explicit
                            // non-zero code shows errmsg; otherwise the rows fill settleList.
                            // Parse errors are only printed.
                            if (errcode != 0) {
                                showToast(errmsg);
                            } else {
                                // The body is parsed a second time with Gson into SettleInfoBean;
                                // the empty-state text is shown only when the new list has no
                                // rows.
                                SettleInfoBean settleInfoBean = new Gson().fromJson(response.body(), SettleInfoBean.class);
                                settleList.clear();
                                settleList.addAll(settleInfoBean.data);
                                tvEmpty.setVisibility(settleList.isEmpty() ? View.VISIBLE : View.GONE);
                                adapterLiquidationRecord.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        srl.finishRefresh();
                    }
                });
    }
}
