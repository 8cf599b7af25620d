/*
 * Lists stores returned by the storeQuery endpoint and opens a detail screen for the tapped store.
 * The query runs on every onResume and on pull-down, so the list is fetched again whenever the
 * screen comes back to the front, such as after the detail screen closes. A successful reply
 * replaces the strings list, notifies the adapter, and shows tvEmpty when the list is empty. A
 * non-zero errcode shows errmsg as a toast. Load-more is off, so only pull-down refresh applies.
 */
package com.work.xczx.business.activity;

import android.content.Intent;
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
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.business.adapter.AdapterStoreManagement;
import com.work.xczx.business.bean.StoreQueryBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreManagementActivity extends BaseActivity {

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    /**
     * Filled only by storeQuery, which clears and refills it; item clicks read from it by
     * position.
     */
    private List<StoreQueryBean.DatasBean> strings = new ArrayList<>();
    private AdapterStoreManagement adapterStoreManagement;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_store_management);
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("门店管理");
    }

    @Override
    protected void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        adapterStoreManagement = new AdapterStoreManagement(this, R.layout.item_store_management, strings);
        rlvItem.setAdapter(adapterStoreManagement);
        adapterStoreManagement.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry is cast to Serializable for the item extra, so DatasBean must
                // implement Serializable or the cast throws ClassCastException.
                startActivity(new Intent(StoreManagementActivity.this, StoreMessageActivity.class).putExtra("item", (Serializable) strings.get(position)));
            }
        });
    }

    /**
     * Fetching here rather than in initData means both the first load and every return to this
     * screen refresh the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        storeQuery();
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                storeQuery();
            }
        });
        // With load-more off, only the refresh listener above can fire.
        srl.setEnableLoadmore(false);
    }

    @OnClick({R.id.tv_left})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void storeQuery() {
        // POST with the AppStore headers and no parameters, tagged with this activity.
        OkGo.<String>post("https://api.example:9797/wap/storeQuery")
                .tag(this)
                .headers(AppStore.headers)
                .execute(new DialogCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/wap/storeQuery", response.body());
                        try {
                            StoreQueryBean bean = new Gson().fromJson(response.body(), StoreQueryBean.class);
                            // errcode 0 means success.
                            if (bean.errcode == 0) {
                                // Clearing before addAll replaces the list instead of appending,
                                // so a refresh does not duplicate stores; a null datas makes
                                // addAll throw, and the catch below handles it.
                                strings.clear();
                                strings.addAll(bean.datas);
                                adapterStoreManagement.notifyDataSetChanged();
                                if (strings.size() == 0) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    tvEmpty.setVisibility(View.GONE);
                                }
                            } else {
                                showToast(bean.errmsg);
                            }
                        } catch (Exception e) {
                            // A bad body is printed, and the list keeps its old contents.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("https://api.example:9797/wap/storeQuery", "error:" + response.getException());
                    }

                    @Override
                    public void onFinish() {
                        // Stopping the refresh in onFinish covers both success and error.
                        super.onFinish();
                        srl.finishRefresh();
                    }
                });
    }

}
