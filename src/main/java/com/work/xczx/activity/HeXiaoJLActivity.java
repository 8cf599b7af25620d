/*
 * Shows a paged list of records fetched from the rokePos endpoint, fifteen rows per request, for
 * the logged-in partner. initData binds the adapter to the shared strings list, and initListener
 * loads the first page. Pull-to-refresh resets pageNum to 1, and load-more raises pageNum before
 * calling getPos. getPos replaces the list on page 1 and appends on later pages. If parsing fails,
 * it shows a toast and steps pageNum back, so the next load-more asks for the same page again.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterPosJHJL;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.RokePosBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

public class HeXiaoJLActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    private List<RokePosBean.DataBean> strings = new ArrayList<>();
    /**
     * Pages are counted from 1. pageNum is shared by refresh, load-more and getPos, and the
     * response handler reads it to decide between replacing and appending.
     */
    private int pageNum = 1, pageSize = 15;
    private AdapterPosJHJL adapterPosJHJL;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_hexiao_jl);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);

        tvTitle.setText("卡券核销奖");
    }

    @Override
    protected void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        adapterPosJHJL = new AdapterPosJHJL(R.layout.item_pos_jhjl, strings);
        rlvItem.setAdapter(adapterPosJHJL);
    }

    @Override
    protected void initListener() {
        getPos();
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number goes up before the request is sent. For example, a user on page
                // 3 asks for page 4.
                pageNum += 1;
                getPos();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getPos();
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
        OkGo.<String>post("https://api.example:9797/deviceApi/rokePos")
                .tag(this)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("partnerId", AppStore.loginData.id)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/deviceApi/rokePos", response.body());
                        try {
                            RokePosBean rokePosBean = new Gson().fromJson(response.body(), RokePosBean.class);
                            if (rokePosBean.code == 0) {
                                // Page 1 replaces the list and later pages are appended to it. The
                                // adapter is then redrawn because it shares this list.
                                if (pageNum == 1) {
                                    strings.clear();
                                }
                                strings.addAll(rokePosBean.data);
                                adapterPosJHJL.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // The step back happens only in this catch block. If the user was on
                            // page 3 and asked for page 4, pageNum returns to 3 so that the next
                            // load-more requests page 4 again. A non-zero code does not step the
                            // page back.
                            e.printStackTrace();
                            showToast("数据加载失败");
                            if (pageNum > 1) {
                                pageNum -= 1;
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both finish calls run, because this one request serves either a refresh
                        // or a load-more and the code does not track which gesture started it.
                        srl.finishRefresh();
                        srl.finishLoadmore();
                    }
                });
    }
}
