/*
 * Lists shop products in a two-column grid, loaded from the shop detail endpoint and reloaded by
 * pull-to-refresh. An int extra named type selects the regular shop (0) or the points shop (any
 * other value). That value sets the title, is copied into AppStore.shopType, chooses typeId "1" or
 * "2" for the request, and is passed to the item adapter. Each successful response replaces the
 * shared strings list and rebuilds the adapter. Tapping an item opens ProDetailActivity with that
 * entry.
 */
package com.work.xczx.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.work.xczx.adapter.AdapterMoneyItem;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.ShopDeatilBean;
import com.work.xczx.config.AppStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商城
 */
public class ShopActivity extends BaseActivity {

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
     * Defaults to 0 when the intent carries no extra.
     */
    private int type = 0;

    private AdapterMoneyItem adapterMoneyItem;
    /**
     * Backing list for the adapter; it is cleared and refilled on each successful load, and item
     * clicks index into it by position.
     */
    private List<ShopDeatilBean.DataBean.ShopListBean> strings = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // shopDetail reads this field, so the request depends on initData having stored the extra
        // before initListener runs.
        type = getIntent().getIntExtra("type", 0);
        AppStore.shopType = type;
        tvTitle.setText(type == 0 ? "商城" : "积分商城");
    }

    @Override
    protected void initListener() {

        // Loads once at start; the refresh listener repeats the same request.
        shopDetail();

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                shopDetail();
            }
        });
        srl.finishLoadmore();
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
     * 商品详情
     */
    private void shopDetail() {
        String url = "https://service.example:9797/shopApi/shopDetail";

        OkGo.<String>get(url)
                .tag(this)
                .params("typeId", type == 0 ? "1" : "2")
                .params("name", "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(url, response.body());
                        try {
                            ShopDeatilBean shopDeatilBean = new Gson().fromJson(response.body(), ShopDeatilBean.class);
                            // A non-zero code leaves the current list and adapter unchanged, with
                            // no message.
                            if (shopDeatilBean.getCode() == 0) {
                                // Clearing before addAll means a refresh replaces items instead of
                                // appending. A missing shop list is shown as an empty list.
                                List<ShopDeatilBean.DataBean.ShopListBean> shopList = shopDeatilBean.getData().getShopList();
                                strings.clear();
                                if (shopList != null)
                                    strings.addAll(shopList);

                                if (strings.size() == 0)
                                    tvEmpty.setVisibility(View.VISIBLE);
                                else
                                    tvEmpty.setVisibility(View.GONE);

                                // Every load sets a new layout manager and adapter. The adapter
                                // gets the same strings list object, so clicks read the refreshed
                                // data.
                                rlvItem.setLayoutManager(new GridLayoutManager(ShopActivity.this, 2));
                                adapterMoneyItem = new AdapterMoneyItem(R.layout.item_moneyitem, strings, type);
                                rlvItem.setAdapter(adapterMoneyItem);
                                rlvItem.setNestedScrollingEnabled(false);

                                adapterMoneyItem.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // position indexes strings, the same list the adapter
                                        // displays.
                                        startActivity(new Intent(ShopActivity.this, ProDetailActivity.class).putExtra("item", (Serializable) strings.get(position)));
                                    }
                                });
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse errors, or a missing data object, end here with a short toast.
                            Toast.makeText(ShopActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after either success or error, so the refresh indicator
                        // stops whether or not the request worked.
                        srl.finishRefresh();
                    }
                });
    }

}
