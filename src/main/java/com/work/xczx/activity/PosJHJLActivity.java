/*
 * Shows a paged list of device records fetched by POST, but only when the "type" extra equals
 * "pos"; for any other type it shows a different title and leaves the list empty. initData reads
 * the extras and attaches an adapter over the strings list, and initListener, which relies on type
 * already being set, starts the first load and wires pull-to-refresh and load-more. pageNum is the
 * state shared between the listeners and getPos: page 1 replaces the list, higher pages append,
 * and a failed request steps pageNum back.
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
import com.work.xczx.adapter.AdapterPosJHJL;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.RokePosBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 激活记录
 */
public class PosJHJLActivity extends BaseActivity {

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
     * Compared with "pos" in several places; a missing extra makes each type.equals call throw a
     * NullPointerException.
     */
    private String type;
    private String deviceId;
    /**
     * The adapter is built over this same list, so getPos changes it in place and then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private List<RokePosBean.DataBean> strings = new ArrayList<>();
    private AdapterPosJHJL adapterPosJHJL;
    /**
     * 1-based page index sent with each request; pageSize fixes 15 rows per page.
     */
    private int pageNum = 1;
    private int pageSize = 15;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pos_jhjl);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        deviceId = getIntent().getStringExtra("deviceId");
        if (type.equals("pos")) {
            tvTitle.setText("激活奖励");
        } else {
            tvTitle.setText("商户开拓奖");
        }

        rlvItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        adapterPosJHJL = new AdapterPosJHJL(R.layout.item_pos_jhjl, strings);
        rlvItem.setAdapter(adapterPosJHJL);
    }

    @Override
    protected void initListener() {
        // Only the "pos" type loads anything at start; other types never call getPos.
        if (type.equals("pos")) {
            getPos();
        }

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (type.equals("pos")) {
                    // Resetting to 1 makes the success handler clear the list, so a refresh
                    // replaces the rows rather than appending them.
                    pageNum = 1;
                    getPos();
                } else {
                    // No request is made for other types, so the spinner has to be closed here;
                    // nothing else would end it.
                    srl.finishRefresh();
                }
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (type.equals("pos")) {
                    // Incremented before the request, so the request asks for the next page; for
                    // example, after pages 1 and 2 have loaded, pageNum becomes 3.
                    pageNum++;
                    getPos();
                } else {
                    srl.finishLoadmore();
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
        String url = "https://api.example:9797/deviceApi/rokePos";
        // Sends the page, the device id from the intent and the logged-in user's id as partnerId;
        // tagging with this groups the request under this activity.
        OkGo.<String>post(url)
                .tag(this)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("deviceId", deviceId)
                .params("partnerId", AppStore.loginData.id)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(url, response.body());
                        try {
                            RokePosBean rokePosBean = new Gson().fromJson(response.body(), RokePosBean.class);
                            // Rows are added only when code is 0; any other code leaves the list
                            // and the adapter unchanged.
                            if (rokePosBean.code == 0) {
                                // The first page clears earlier rows so that refresh starts over;
                                // later pages are appended after the existing rows.
                                if (pageNum == 1) {
                                    strings.clear();
                                }
                                strings.addAll(rokePosBean.data);
                                adapterPosJHJL.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // A body that Gson cannot parse is only printed, so the list keeps its
                            // previous rows.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again; for example, if page 3 fails, pageNum goes back to 2 and the
                        // next load-more requests 3. Page 1 is never decremented.
                        if (pageNum > 1) pageNum--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish follows both success and error, so both indicators are closed
                        // here, whichever gesture started the request.
                        srl.finishRefresh();
                        srl.finishLoadmore();
                    }
                });
    }
}
