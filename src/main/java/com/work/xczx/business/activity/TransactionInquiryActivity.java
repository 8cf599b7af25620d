/*
 * Lists a partner's transactions page by page, with totals, filtered by store, pay type, time
 * range and status code. The filters live in fields. Each change to them sets page to 1 and calls
 * tradeQuery, which posts every filter as a form parameter. On success it writes the totals,
 * replaces the shared list on page 1 or appends to it on later pages, and toggles the empty view.
 * Pull-to-refresh restarts at page 1 and load-more advances page; onFinish closes both indicators
 * whatever the outcome.
 */
package com.work.xczx.business.activity;

import android.content.Intent;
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
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.business.adapter.AdapterTransactionInquiry;
import com.work.xczx.business.adapter.AdapterTransactionInquiry_item;
import com.work.xczx.business.bean.TansCountBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.PopWindowUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionInquiryActivity extends BaseActivity {

    @BindView(R.id.bg_head)
    RelativeLayout bg_head;

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvTotalAmt)
    TextView tvTotalAmt;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.tvTotalPoundage)
    TextView tvTotalPoundage;
    @BindView(R.id.tvQs)
    TextView tvQs;

    private AdapterTransactionInquiry adapterTransactionInquiry;
    /**
     * Adapter built over strings itself, so any change to that list must be followed by
     * notifyDataSetChanged.
     */
    private AdapterTransactionInquiry_item adapterTransactionInquiry_item;
    /**
     * Request code for SelectStoreActivity; onActivityResult reacts only to this code.
     */
    private final int STORE_SELECT = 100;
    /**
     * The one list behind the RecyclerView. It is only cleared and appended in place, never
     * reassigned, because the adapter holds this instance.
     */
    private List<TansCountBean.DataBean.TransDetailDTOSBean> strings = new ArrayList<>();
    /**
     * page is 1-based and sent as pageNum. pageCount is sent as pageSize and only ever set to 30.
     */
    private int page = 1, pageCount = 30;
    /**
     * Store, pay type and status start as empty strings. startTime and endTime start null until
     * the filter popup sets them, and all of them are sent as is.
     */
    private String storeId = "", payType = "", payStatusCode = "", startTime, endTime;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_transaction_inquiry);
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("交易查询");
        // The transparent header, together with ImmersionBar's fitsSystemWindows(false), lets the
        // content draw behind the status bar.
        bg_head.setBackgroundColor(getResources().getColor(R.color.transparent));
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    protected void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        adapterTransactionInquiry_item = new AdapterTransactionInquiry_item(this, R.layout.item_transaction_inquiry_item, strings);
        rlvItem.setAdapter(adapterTransactionInquiry_item);
    }

    @Override
    protected void initListener() {
        // Loads the first page once with the default filters, before any refresh gesture.
        tradeQuery();
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page, and since page is now above 1 the rows are
                // appended. For example, after two load-mores with pageSize 30, page is 3 and the
                // list holds up to 90 rows.
                page++;
                tradeQuery();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh returns to page 1, so the list is cleared before the reply's rows are
                // added.
                page = 1;
                tradeQuery();
            }
        });

    }


    @OnClick({R.id.tv_left, R.id.tvAll, R.id.tvOptionSelect})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tvAll://选择店铺
                // The chosen store comes back through onActivityResult under STORE_SELECT.
                startActivityForResult(new Intent(TransactionInquiryActivity.this, SelectStoreActivity.class), STORE_SELECT);
                break;
            case R.id.tvOptionSelect://弹窗筛选
                PopWindowUtils.showBottomOptionChoose(TransactionInquiryActivity.this, new PopWindowUtils.CallBackTransactionLintener() {
                    @Override
                    public void onSelect(String payType, String startTime, String endTime, String payCode) {
                        TransactionInquiryActivity.this.payType = payType;
                        // The popup's times get ":00" appended, so "10:30" is sent as "10:30:00".
                        TransactionInquiryActivity.this.startTime = startTime + ":00";
                        TransactionInquiryActivity.this.endTime = endTime + ":00";
                        TransactionInquiryActivity.this.payStatusCode = payCode;
                        // A new filter restarts from page 1 with page size 30, so the result
                        // replaces the list instead of being added to it.
                        page = 1;
                        pageCount = 30;
                        tradeQuery();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled store pick leaves the current store filter and list untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == STORE_SELECT) {
                String storeName = data.getStringExtra("name");
                // A missing or empty name falls back to the all-stores label.
                tvAll.setText(TextUtils.isEmpty(storeName) ? "全部门店" : storeName);
                // storeId is taken as returned, and may be null if the extra is absent.
                storeId = data.getStringExtra("storeId");
                //上个界面选择的店铺位置
                data.getIntExtra("position", -1);
                page = 1;
                tradeQuery();
            }
        }
    }

    /**
     * 交易查询
     */
    private void tradeQuery() {
        // Sent as form parameters. partnerId comes from the logged-in data held in AppStore.
        OkGo.<String>post("https://api.example:9797/transApi/getTransCount")
                .tag(this)
                .params("partnerId", AppStore.loginData.id)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("pageNum", page)
                .params("pageSize", pageCount)
                .params("payType", payType)
                .params("retCode", payStatusCode)
                .params("merchId", storeId)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/transApi/getTransCount", response.body());
                        try {
                            TansCountBean bean = new Gson().fromJson(response.body(), TansCountBean.class);
                            // Here code is a string compared with "0". Other codes show msg and
                            // keep the current list.
                            if (bean.code.equals("0")) {
                                // A blank amount or fee is shown as "0". Concatenation turns count
                                // into text.
                                tvTotalAmt.setText(TextUtils.isEmpty(bean.data.sumAmount)?"0":bean.data.sumAmount);
                                tvTotalCount.setText(bean.data.count + "");
                                tvTotalPoundage.setText("扣除手续费  ￥" + (TextUtils.isEmpty(bean.data.sumFee) ? "0" : bean.data.sumFee));
                                // Only page 1 clears the list. For example, a refresh returning 12
                                // rows shows 12, and a load-more returning 5 then shows 17.
                                if (page == 1)
                                    strings.clear();
                                strings.addAll(bean.data.transDetailDTOS);
                                adapterTransactionInquiry_item.notifyDataSetChanged();
                                // Visibility depends on the whole accumulated list, so an empty
                                // later page keeps earlier rows on screen and the empty view
                                // hidden.
                                if (strings.size() != 0) {
                                    tvEmpty.setVisibility(View.GONE);
                                } else {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                showToast(bean.msg);
                            }
                        } catch (Exception e) {
                            // Parse errors are only logged: no toast appears, and the totals and
                            // list keep their previous content.
                            Log.e("https://api.example:9797/transApi/getTransCount", "Exception：" + e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Runs the parent callback's error handling first, then logs the request's
                        // exception.
                        super.onError(response);
                        Log.e("https://api.example:9797/transApi/getTransCount", "error:" + response.getException());
                    }

                    @Override
                    public void onFinish() {
                        // Both indicators are closed because this request may come from a refresh,
                        // a load-more or neither, and this runs after success and error alike.
                        super.onFinish();
                        srl.finishRefresh();
                        srl.finishLoadmore();
                    }
                });
    }
}
