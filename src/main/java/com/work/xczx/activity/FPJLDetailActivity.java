/*
 * Shows the line items of one allocation record chosen on the previous screen. The record id
 * arrives as the int extra transferId, and transferDetaile posts it and then replaces the strings
 * list that backs the adapter. That call runs once when listeners are set up and again on each
 * pull-to-refresh. The back label only finishes the activity.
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
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterFPJLDetail;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.TransferDetail;
import com.work.xczx.business.callback.DialogCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 划拨明细
 */
public class FPJLDetailActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;


    /**
     * Adapter over strings; each row is drawn with item_text_mark.
     */
    private AdapterFPJLDetail adapterFPJL;
    /**
     * Shared with the adapter and refilled in place, so notifyDataSetChanged is enough to redraw.
     */
    private List<TransferDetail.DataBean> strings = new ArrayList<>();


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_fpjl_detail);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("分配记录");
        tvTitle.setText("划拨明细");
    }


    @Override
    protected void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapterFPJL = new AdapterFPJLDetail(this, R.layout.item_text_mark, strings);
        rlvItem.setAdapter(adapterFPJL);
    }

    @Override
    protected void initListener() {
        // First load; it relies on initData having created the adapter, since the callback
        // notifies it.
        transferDetaile();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                transferDetaile();
            }
        });
        // No paging: the detail list arrives in one response.
        srl.setEnableLoadmore(false);
    }


    @OnClick({R.id.tv_left})
    public void onViewClicked(View view) {
        // Clicks are ignored whenever verifyClickTime() returns false.
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }


    /**
     * 获取划拨明细详情
     */
    private void transferDetaile() {
        PostRequest<String> request = OkGo.<String>post("https://api.example:9797/transferHistoryApi/transferDetaile")
                .tag(this)
                .params("transferId", getIntent().getIntExtra("transferId", 0))
                ;
        request.execute(new DialogCallback<String>(FPJLDetailActivity.this, String.class) {

            @Override
            public void onSuccess(Response<String> response) {
                Log.e("transferDetaile", response.body());
                // Ending the refresh before parsing stops the indicator even when parsing throws.
                srl.finishRefresh();
                try {
                    TransferDetail bean = new Gson().fromJson(response.body(), TransferDetail.class);
                    // Only code 0 replaces the rows; other codes leave the old rows and show no
                    // message.
                    if (bean.getCode() == 0) {
                        strings.clear();
                        strings.addAll(bean.getData());
                        adapterFPJL.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Parse failures are logged, and the list keeps its previous contents.
                    e.printStackTrace();
                    Log.e("transferDetaile", "Exception:" + e.toString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The refresh also ends on failure so the indicator stops.
                srl.finishRefresh();
            }
        });
    }
}
