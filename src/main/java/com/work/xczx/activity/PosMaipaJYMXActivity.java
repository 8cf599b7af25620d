/*
 * Shows a paged list of transaction details from one of two endpoints, chosen by the "type" extra.
 * "pos" posts the device number, device id and name to the device detail endpoint; any other type
 * posts the merchant id and number to the transaction code endpoint. Both requests parse the same
 * bean into the shared strings list, where page 1 replaces the rows and higher pages append, and
 * both close the refresh indicators when finished. initListener relies on initData having read the
 * extras, and it starts the first load itself.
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
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterPosMapaiJYMX;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.TansCodeDetailBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易明细
 */
public class PosMaipaJYMXActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Read from the intent and compared with "pos"; a missing extra makes the type.equals calls
     * throw a NullPointerException.
     */
    private String type;
    private String deviceNo;
    private String deviceId;
    private String merchId;
    private String merchNo;
    private String name;
    /**
     * Shared by both loaders and the adapter, and changed in place so notifyDataSetChanged shows
     * the new rows.
     */
    private List<TansCodeDetailBean.DataBean> strings = new ArrayList<>();
    private AdapterPosMapaiJYMX adapterPosMapaiJYMX;
    /**
     * 1-based page index shared by both endpoints; each page holds 15 rows.
     */
    private int pageNum = 1;
    private int pageSize = 15;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pos_mapai_jymx);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("交易明细");
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        deviceNo = getIntent().getStringExtra("deviceNo");
        // Unlike the other extras, deviceId arrives as an int and is turned into a string, so a
        // missing extra gives "0" rather than null.
        deviceId = getIntent().getIntExtra("deviceId",0) + "";
        merchId = getIntent().getStringExtra("merchId");
        merchNo = getIntent().getStringExtra("merchNo");
        rlvItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        adapterPosMapaiJYMX = new AdapterPosMapaiJYMX(R.layout.item_pos_mapai_jymx, strings);
        rlvItem.setAdapter(adapterPosMapaiJYMX);
    }

    @Override
    protected void initListener() {
        // The same check picks the loader here and in both listeners, so a screen only ever pages
        // through one endpoint.
        if (type.equals("pos")) {
            getPos();
        } else {
            getMapai();
        }
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before choosing the loader, so either source starts again at page 1 and
                // the success handler clears the list.
                pageNum = 1;
                if (type.equals("pos")) {
                    getPos();
                } else {
                    getMapai();
                }
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the request asks for the next page; for
                // example, after page 1 it asks for page 2.
                pageNum++;
                if (type.equals("pos")) {
                    getPos();
                } else {
                    getMapai();
                }
            }
        });
    }

    @OnClick({R.id.tvLeft})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }

    private void getPos() {
        String url = "https://api.example:9797/deviceApi/getPosTransDetail";
        // Posts the device number, the device id as a string, name, the page and the logged-in
        // user's id as partnerId; the request is tagged with this activity.
        OkGo.<String>post(url)
                .tag(this)
                .params("deviceNo", deviceNo)
                .params("deviceId", deviceId)
                .params("name", name)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("partnerId", AppStore.loginData.id)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(url, response.body());
                        try {
                            TansCodeDetailBean tansCodeDetailBean = new Gson().fromJson(response.body(), TansCodeDetailBean.class);
                            // Only code 0 changes the list; any other code leaves the current rows
                            // as they are.
                            if (tansCodeDetailBean.code == 0) {
                                // The first page clears earlier rows; later pages are appended to
                                // them.
                                if (pageNum == 1) {
                                    strings.clear();
                                }
                                strings.addAll(tansCodeDetailBean.data);
                                adapterPosMapaiJYMX.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // A parse failure is only printed, and the list keeps its previous
                            // rows.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error, so both the refresh and the load-more
                        // indicators are closed whichever gesture started the request.
                        super.onFinish();
                        srl.finishRefresh();
                        srl.finishLoadmore();
                    }
                });
    }

    private void getMapai() {
        // The merchant path is keyed by merchId and merchNo rather than by device, and it sends
        // the same page and partner parameters.
        String url = "https://api.example:9797/transApi/getTransCodeDetail";
        OkGo.<String>post(url)
                .tag(this)
                .params("merchId", merchId)
                .params("merchNo", merchNo)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("partnerId", AppStore.loginData.id)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(url, response.body());
                        try {
                            TansCodeDetailBean tansCodeDetailBean = new Gson().fromJson(response.body(), TansCodeDetailBean.class);
                            if (tansCodeDetailBean.code == 0) {
                                // Same replace-or-append rule as getPos; page 1 starts the list
                                // over.
                                if (pageNum == 1) {
                                    strings.clear();
                                }
                                strings.addAll(tansCodeDetailBean.data);
                                adapterPosMapaiJYMX.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes both indicators, as in getPos, because either gesture may have
                        // led here.
                        srl.finishRefresh();
                        srl.finishLoadmore();
                    }
                });
    }
}
