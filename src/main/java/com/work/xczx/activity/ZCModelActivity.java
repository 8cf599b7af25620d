/*
 * Shows three lists of policy templates (settlement, device and withdrawal), each on its own
 * ViewPager page under a tab strip. initUI sets the layout and binds the header views. initData
 * inflates the three pages, attaches an adapter and an item menu to each list, then links the
 * pager to the tab navigator. initListener adds pull-to-refresh and uses srl1–srl3, so it needs
 * initData to have run first. onResume and each pull reload a list with a POST keyed by the
 * logged-in partner id, and a successful delete reloads the list it came from.
 */
package com.work.xczx.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.SlideAdapterZCJJModel;
import com.work.xczx.adapter.SlideAdapterZCModel;
import com.work.xczx.adapter.SlideAdapterZCTXModel;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.JjBean;
import com.work.xczx.bean.JsBean;
import com.work.xczx.bean.TxPolicy;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.PopWindowUtils;
import com.work.xczx.widget.indicator.MagicIndicator;
import com.work.xczx.widget.indicator.ViewPagerHelper;
import com.work.xczx.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.work.xczx.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.work.xczx.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.work.xczx.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.work.xczx.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.work.xczx.widget.indicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener, but the page buttons and list items get their own anonymous
 * listeners in initData.
 */
public class ZCModelActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator tabBar;
    @BindView(R.id.vpZc)
    ViewPager vpZc;

    /**
     * Looked up with findViewById in initData rather than by ButterKnife because they live inside
     * the inflated pages, not the activity layout. Suffixes 1, 2 and 3 belong to the settlement,
     * device and withdrawal pages.
     */
    RelativeLayout rlAdd1;
    SmartRefreshLayout srl1;
    RecyclerView srlvItem1;
    RelativeLayout rlAdd2;
    SmartRefreshLayout srl2;
    RecyclerView srlvItem2;
    RelativeLayout rlAdd3;
    SmartRefreshLayout srl3;
    RecyclerView srlvItem3;

    /**
     * Rows for the bottom popup shown on an item click. Each onSelect tests the index, so position
     * 0 must stay the edit entry and position 1 the delete entry.
     */
    private List<String> menuItems=new ArrayList<>();

    /**
     * Tab labels. The navigator's title index is used directly as a pager page index, so this
     * order must match the order of views.
     */
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Pager pages in the order initData adds them: settlement, device, withdrawal. pagerAdapter
     * reads this list by position.
     */
    private List<View> views = new ArrayList<>();

    /**
     * Each adapter is built around the list field below it, and the loaders clear and refill that
     * same list object, so the field must not be reassigned after construction.
     */
    private SlideAdapterZCModel adapterZCModel1;
    private List<JsBean.DataBean> settlePolicies;
    private SlideAdapterZCJJModel adapterZCModel2;
    private List<JjBean.DataBean> devicePolicies;
    private SlideAdapterZCTXModel adapterZCModel3;
    private List<TxPolicy.DataBean> txPolicies;

    @Override
    protected void initUI() {
        // ButterKnife.bind must come after setContentView because it looks up tvLeft, tvTitle,
        // tabBar and vpZc in the content view just set.
        setContentView(R.layout.activity_zc_model);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("我的");
        tvTitle.setText("政策模板");
    }

    @Override
    protected void initData() {
        menuItems.add("编辑");
        menuItems.add("删除");

        titles.add("结算政策");
        titles.add("机具政策");
        titles.add("提现政策");

        // Inflated with a null parent because the page is attached later by
        // pagerAdapter.instantiateItem. All three pages reuse one layout, so each page has its own
        // srl, rlAdd and srlvItem.
        View view0 = LayoutInflater.from(this).inflate(R.layout.layout_zx_model, null);
        srl1 = view0.findViewById(R.id.srl);
        rlAdd1 = view0.findViewById(R.id.rlAdd);
        srlvItem1 = view0.findViewById(R.id.srlvItem);
        rlAdd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the settlement editor with no "item" extra, unlike the edit path below,
                // which passes the selected bean.
                openActivity(AddNewJSModelActivity.class);
            }
        });

        settlePolicies = new ArrayList<>();

        srlvItem1.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // Nested scrolling is turned off only for this first list. The other two keep the default.
        srlvItem1.setNestedScrollingEnabled(false);
        adapterZCModel1 = new SlideAdapterZCModel(this, R.layout.item_slide_zcmodel, settlePolicies);
        srlvItem1.setAdapter(adapterZCModel1);
        adapterZCModel1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // position is captured from the click, but settlePolicies is read only when the
                // user picks a row. If a reload has changed the list in between, the index refers
                // to the current contents.
                PopWindowUtils.showButtomSelect(ZCModelActivity.this, menuItems, true, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int Index, String title) {
                        if (Index == 0) {
                            // Passes the chosen bean under "item". The cast compiles for any bean,
                            // but it throws ClassCastException at runtime unless JsBean.DataBean
                            // implements Serializable.
                            startActivity(new Intent(ZCModelActivity.this, AddNewJSModelActivity.class)
                                    .putExtra("item", (Serializable) settlePolicies.get(position)));
                        }
                        if (Index == 1) {
                            // Deletes by server id, not by list position. s_deletePolicy reloads
                            // the settlement list when the server answers with code 0.
                            s_deletePolicy(settlePolicies.get(position).getSettlePolicyId());
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // Returning false leaves long presses unconsumed, so they get no special handling
                // here.
                return false;
            }
        });

        // Added first, so this page is index 0 and matches the first title.
        views.add(view0);

        View view1 = LayoutInflater.from(this).inflate(R.layout.layout_zx_model, null);
        srl2 = view1.findViewById(R.id.srl);
        rlAdd2 = view1.findViewById(R.id.rlAdd);
        srlvItem2 = view1.findViewById(R.id.srlvItem);
        rlAdd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(AddNewJJModelActivity.class);
            }
        });

        // This page follows the settlement page: same layout, add button and edit/delete menu, but
        // with the device editor, adapter and delete call.
        devicePolicies = new ArrayList<>();
        srlvItem2.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        adapterZCModel2 = new SlideAdapterZCJJModel(this, R.layout.item_slide_zcjj_model, devicePolicies);
        srlvItem2.setAdapter(adapterZCModel2);
        adapterZCModel2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                PopWindowUtils.showButtomSelect(ZCModelActivity.this, menuItems, true, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int Index, String title) {
                        if (Index == 0) {
                            // Same contract as the settlement edit: JjBean.DataBean must be
                            // Serializable for this cast to succeed.
                            startActivity(new Intent(ZCModelActivity.this, AddNewJJModelActivity.class)
                                    .putExtra("item", (Serializable) devicePolicies.get(position)));
                        }
                        if (Index == 1) {
                            // The device id is sent to the device delete call, which reloads
                            // devicePolicies on code 0.
                            d_deletePolicy(devicePolicies.get(position).getDevicePolicyId());
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
        views.add(view1);

        // The withdrawal page has the same structure and uses AddNewModelActivity for both create
        // and edit.
        View view2 = LayoutInflater.from(this).inflate(R.layout.layout_zx_model, null);
        srl3 = view2.findViewById(R.id.srl);
        rlAdd3 = view2.findViewById(R.id.rlAdd);
        srlvItem3 = view2.findViewById(R.id.srlvItem);
        rlAdd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(AddNewModelActivity.class);
            }
        });

        txPolicies = new ArrayList<>();
        srlvItem3.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        adapterZCModel3 = new SlideAdapterZCTXModel(this, R.layout.item_slide_zctx_model, txPolicies);
        srlvItem3.setAdapter(adapterZCModel3);
        adapterZCModel3.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                PopWindowUtils.showButtomSelect(ZCModelActivity.this, menuItems, true, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int Index, String title) {
                        if (Index == 0) {
                            startActivity(new Intent(ZCModelActivity.this, AddNewModelActivity.class)
                                    .putExtra("item", (Serializable) txPolicies.get(position)));
                        }
                        if (Index == 1) {
                            // Withdrawal beans expose getPolicyId, and deletePolicy reloads
                            // txPolicies on code 0.
                            deletePolicy(txPolicies.get(position).getPolicyId());
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
        views.add(view2);

        // pagerAdapter is a field initializer, so it already exists when initData runs, and views
        // is filled before the pager asks for pages.
        vpZc.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, while the page count comes from views. Both
                // hold three entries.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                titleView.setContentView(R.layout.item_text);
                TextView txt_cat = titleView.findViewById(R.id.txt_cat);
                // index is a parameter of getTitleView, so each title view keeps its own index for
                // the label and the click below.
                txt_cat.setText(titles.get(index));

                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Only the label colour shows which tab is selected. onEnter and onLeave
                        // are left empty, so there is no colour blend while swiping.
                        txt_cat.setTextColor(getResources().getColor(R.color.orange_ffea9727));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        txt_cat.setTextColor(getResources().getColor(R.color.gray_8d));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab jumps the pager to the page with the same index.
                        vpZc.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.orange_ffea9727));
                return indicator;
            }
        });
        tabBar.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabBar, vpZc);
        // Starts on the settlement page.
        vpZc.setCurrentItem(0);

    }

    /**
     * Serves the three fixed page views. The same View instances are added and removed on each
     * instantiate and destroy, and each view is its own key object, which is why isViewFromObject
     * compares by identity.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the cached page view so it can be added again later. The view is kept in
            // views, so the list and its scroll state survive.
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    @Override
    protected void onResume() {
        // Reloads all three lists every time the screen resumes, so changes made in the add or
        // edit screens appear on return.
        super.onResume();
        s_myPolicy();
        d_myPolicy();
        myPolicy();
    }

    @Override
    protected void initListener() {
        // Pull-down on a page reloads only that page's list.
        srl1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                s_myPolicy();
            }
        });
        // Load-more is disabled because each request returns the whole list for the partner.
        srl1.setEnableLoadmore(false);

        srl2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                d_myPolicy();
            }
        });
        srl2.setEnableLoadmore(false);

        srl3.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                myPolicy();
            }
        });
        srl3.setEnableLoadmore(false);
    }

    @OnClick({R.id.tvLeft})
    public void onViewClicked(View view) {
        // When the BaseActivity click-time check returns false the click is dropped. The class's
        // onClick below applies the same guard.
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {

        }
    }

    /**
     * 结算政策
     */
    private void s_myPolicy() {
        // POST with the logged-in partner's id. The request is tagged with the activity, so OkGo
        // can cancel it by that tag.
        OkGo.<String>post("https://api.example:9797/settlePolicyApi/myPolicy")//
                .tag(this)//
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("s_myPolicy", response.body().toString());
                        // The spinner is stopped before parsing, so it ends even when parsing
                        // throws or the code is non-zero.
                        srl1.finishRefresh();
                        try {
                            JsBean jsBean = new Gson().fromJson(response.body(), JsBean.class);
                            // The list is replaced only when code is 0. On any other code, or if
                            // Gson throws, the exception is printed and the old rows stay.
                            if (jsBean.getCode() == 0) {
                                // clear followed by addAll keeps the same list object the adapter
                                // holds. For example, three old rows and two returned leave
                                // exactly two.
                                settlePolicies.clear();
                                settlePolicies.addAll(jsBean.getData());
                                // The adapter is told the new row count before it is asked to
                                // redraw.
                                adapterZCModel1.setNum(settlePolicies.size());
                                adapterZCModel1.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network or HTTP error only the spinner is stopped and the current
                        // rows are kept.
                        super.onError(response);
                        srl1.finishRefresh();
                    }
                });
    }

    /**
     * 删除结算政策
     *
     * @param settlePolicyId
     */
    private void s_deletePolicy(int settlePolicyId) {
        // Sends the id as policyId. This request has no onError override, so a failure only gets
        // StringCallback's default handling.
        OkGo.<String>post("https://api.example:9797/settlePolicyApi/deletePolicy")//
                .tag(this)//
                .params("policyId", settlePolicyId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("s_deletePolicy", "settlePolicyId:" + settlePolicyId + "\n" + response.body().toString());
                        // Also stops the settlement page's pull spinner if one is still running.
                        srl1.finishRefresh();
                        try {
                            JSONObject jsonObject0 = new JSONObject(response.body().toString());
                            int code = jsonObject0.optInt("code");
                            String msg = jsonObject0.optString("msg");
                            // The server message is toasted whatever the code, so failures are
                            // reported to the user as well.
                            showToast(msg);
                            if (code == 0) {
                                // A successful delete reloads from the server rather than removing
                                // the row locally.
                                s_myPolicy();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 机具政策
     */
    private void d_myPolicy() {
        // Same flow as s_myPolicy, but for device policies on the second page and srl2.
        OkGo.<String>post("https://api.example:9797/devicePolicyApi/myPolicy")//
                .tag(this)//
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("d_myPolicy", response.body().toString());
                        srl2.finishRefresh();
                        try {
                            JjBean jjBean = new Gson().fromJson(response.body(), JjBean.class);
                            if (jjBean.getCode() == 0) {
                                devicePolicies.clear();
                                // Same in-place replacement as the settlement loader, keeping the
                                // list object that adapterZCModel2 holds.
                                devicePolicies.addAll(jjBean.getData());
                                adapterZCModel2.setNum(devicePolicies.size());
                                adapterZCModel2.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        srl2.finishRefresh();
                    }
                });
    }

    /**
     * 删除机具政策
     *
     * @param devicePolicyId
     */
    private void d_deletePolicy(int devicePolicyId) {
        // Device delete: the same policyId parameter, with the result toasted and devicePolicies
        // reloaded on code 0.
        OkGo.<String>post("https://api.example:9797/devicePolicyApi/deletePolicy")//
                .tag(this)//
                .params("policyId", devicePolicyId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("d_deletePolicy", response.body());
                        srl2.finishRefresh();
                        try {
                            JSONObject jsonObject0 = new JSONObject(response.body().toString());
                            int code = jsonObject0.optInt("code");
                            String msg = jsonObject0.optString("msg");
                            showToast(msg);
                            if (code == 0) {
                                d_myPolicy();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 删除提现政策
     *
     * @param policyId
     */
    private void deletePolicy(int policyId) {
        // Withdrawal delete. It stops srl3 and calls myPolicy on code 0.
        OkGo.<String>post("https://api.example:9797/policyApi/deletePolicy")//
                .tag(this)//
                .params("policyId", policyId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("deletePolicy", response.body());
                        srl3.finishRefresh();
                        try {
                            JSONObject jsonObject0 = new JSONObject(response.body().toString());
                            int code = jsonObject0.optInt("code");
                            String msg = jsonObject0.optString("msg");
                            showToast(msg);
                            if (code == 0) {
                                myPolicy();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 提现政策
     */
    private void myPolicy() {
        // Same flow as the other loaders, for withdrawal policies on the third page and srl3.
        OkGo.<String>post("https://api.example:9797/policyApi/myPolicy")//
                .tag(this)//
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("myPolicy", response.body().toString());
                        srl3.finishRefresh();
                        try {
                            TxPolicy txPolicy = new Gson().fromJson(response.body(), TxPolicy.class);
                            if (txPolicy.getCode() == 0) {
                                txPolicies.clear();
                                // Replaces the rows only after a code 0 answer, in the same list
                                // object that adapterZCModel3 holds.
                                txPolicies.addAll(txPolicy.getData());
                                adapterZCModel3.setNum(txPolicies.size());
                                adapterZCModel3.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        srl3.finishRefresh();
                    }
                });
    }
}
