/*
 * Lists rows returned by the getSubMerchTrans request for the logged-in partner, filtered by a
 * type string from the intent, with pull-to-refresh and no paging. initUI inflates the layout and
 * reads the title and type extras. initData builds the adapter over the strings list. initListener
 * sends the first request and attaches refresh. Each successful reply with code 0 replaces the
 * whole list.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterZTSH;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.GetSubMerchTrans;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

public class ZTSHActivity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Read from the intent in initUI and passed to both the adapter and every request; it is null
     * if the extra is absent.
     */
    private String type;
    private AdapterZTSH adapterZTSH;
    private List<GetSubMerchTrans.DataBean> strings = new ArrayList<>();

    @Override
    protected void initUI() {
        // Uses the same layout as ZTHBActivity; only the four views bound here are touched, so the
        // layout's other views keep their defaults.
        setContentView(R.layout.activity_zthb);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("新增商户");
        tvTitle.setText(getIntent().getStringExtra("name"));
        // Must be read here, before initData passes type to the adapter.
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapterZTSH = new AdapterZTSH(this, R.layout.item_ztsh, strings, type);
        rlvItem.setAdapter(adapterZTSH);
        adapterZTSH.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    protected void initListener() {
        getSubMerchTrans();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getSubMerchTrans();
            }
        });

        // Load-more is turned off because requests carry no page number and each reply replaces
        // the list.
        srl.setEnableLoadmore(false);
    }

    @OnClick(R.id.tvLeft)
    public void onViewClicked(View view) {
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }

    /**
     * Posts only the partner id, stops the refresh spinner and logs the raw reply; nothing is
     * parsed or shown.
     */
    private void getSubMerch() {
        OkGo.<String>post("https://api.example:9797/merchApi/getSubMerch")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        srl.finishRefresh();
                        Log.e("getSubMerch", response.body());
                    }
                });
    }

    private void getSubMerchTrans() {
        OkGo.<String>post("https://api.example:9797/merchApi/getSubMerchTrans")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("type", type)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stopping the spinner first means it ends even when parsing below fails.
                        srl.finishRefresh();
                        Log.e("getSubMerchTrans", type + ":" + response.body());
                        try {
                            GetSubMerchTrans sale = new Gson().fromJson(response.body().toString(), GetSubMerchTrans.class);
                            // Only code 0 changes the list; other codes keep the current rows.
                            if (sale.getCode() == 0) {
                                // The whole list is replaced each time, since there are no pages
                                // to append to.
                                strings.clear();
                                strings.addAll(sale.getData());
                                adapterZTSH.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("getSubMerchTrans", "Exception:" + e.toString());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // DialogCallback's own error handling runs first, and the spinner is then
                        // stopped so a failed refresh does not hang.
                        super.onError(response);
                        srl.finishRefresh();
                    }
                });
    }
}
