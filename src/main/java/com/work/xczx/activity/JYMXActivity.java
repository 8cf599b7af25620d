/*
 * Shows two paged lists under a tab strip: transaction details in the first tab and rake records
 * in the second. Each page is a layout inflated in initData, with its own refresh layout, list and
 * bottom footer, and a single pager adapter serves both pages. initListener loads page 1 of both
 * lists and then hooks up pull-to-refresh and load-more. These reset or advance a per-list page
 * counter before calling the matching fetch method. Each fetch posts the page number, page size
 * and logged-in partner id, parses the JSON reply with Gson, and then clears rows, appends rows or
 * shows the footer depending on the page number and result size.
 */
package com.work.xczx.activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.CardBillAdapter;
import com.work.xczx.adapter.CardBillAdapter2;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.GetRakeRecord;
import com.work.xczx.bean.GetTaransDetail;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.widget.indicator.MagicIndicator;
import com.work.xczx.widget.indicator.ViewPagerHelper;
import com.work.xczx.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.work.xczx.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.work.xczx.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.work.xczx.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.work.xczx.widget.indicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class JYMXActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.magic_indicator)
    MagicIndicator tabBar;
    @BindView(R.id.vpData)
    ViewPager vpData;

    /**
     * Rows for the first tab. The fetch methods change this list in place and then notify its
     * adapter, so the list object must not be replaced.
     */
    private List<GetTaransDetail.DataBean> dataBeans = new ArrayList<>();
    /**
     * Rows for the second tab, filled and cleared in the same way by getRakeRecord.
     */
    private List<GetRakeRecord.DataBean> dataBeans2 = new ArrayList<>();

    private CardBillAdapter cardBillAdapter;
    private CardBillAdapter2 cardBillAdapter2;

    /**
     * Page counters start at 1 and are kept per list, so each tab pages on its own; refresh resets
     * a counter to 1 and load-more adds 1.
     */
    private int pageNum = 1;
    private int pageNum2 = 1;
    /**
     * Number of rows requested per page, shared by both lists.
     */
    private int pageSize = 15;
    /**
     * Tab labels. The entry at index i names the page at the same index in views, so both lists
     * must stay in the same order.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private List<View> views = new ArrayList<>();

    /**
     * These are assigned in initData from the inflated pages, not by view binding, so they stay
     * null until initData runs.
     */
    SmartRefreshLayout srl, srl2;
    RecyclerView rlvItem, rlvItem2;

    TextView tvBottom, tvBottom2;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_jymx);
        ButterKnife.bind(this);

        // The back label closes the screen directly instead of going through a shared click
        // handler.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        titles.add("交易明细");
        titles.add("分润明细");

        // Inflated without a parent; the pager adapter adds it to the pager when the page is
        // instantiated.
        View jyView = LayoutInflater.from(this).inflate(R.layout.layout_jymx, null);
        // Both page layouts use the same ids, which causes no clash because each lookup is scoped
        // to its own inflated root.
        srl = jyView.findViewById(R.id.srl);
        rlvItem = jyView.findViewById(R.id.rlvItem);
        tvBottom = jyView.findViewById(R.id.tvBottom);
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        cardBillAdapter = new CardBillAdapter(JYMXActivity.this, R.layout.item_card_bill, dataBeans);
        rlvItem.setAdapter(cardBillAdapter);
        // Added first, so this page sits at index 0 and matches the first title.
        views.add(jyView);


        View frView = LayoutInflater.from(this).inflate(R.layout.layout_frmx, null);

        srl2 = frView.findViewById(R.id.srl);
        rlvItem2 = frView.findViewById(R.id.rlvItem);
        tvBottom2 = frView.findViewById(R.id.tvBottom);
        rlvItem2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvItem2.setNestedScrollingEnabled(false);
        cardBillAdapter2 = new CardBillAdapter2(JYMXActivity.this, R.layout.item_card_bill, dataBeans2);
        rlvItem2.setAdapter(cardBillAdapter2);

        views.add(frView);

        // pagerAdapter is set by a field initializer, so it already exists when initData runs even
        // though it is declared further down.
        vpData.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Creates one tab title per entry in titles, which gives two tabs.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_text2_1);
                // The label is captured by the listener below, which turns it white when its tab
                // is selected and grey when it is not.
                final TextView textView = commonPagerTitleView.findViewById(R.id.txt_cat);
                textView.setText(titles.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(getResources().getColor(R.color.white));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextColor(getResources().getColor(R.color.col_999));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each tab's click moves the pager to that tab's own
                        // page.
                        vpData.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is supplied, so the selected tab is shown only by its title
                // color.
                return null;
            }
        });

        tabBar.setNavigator(commonNavigator);
        // Keeps the tab strip in step with swipes on the pager.
        ViewPagerHelper.bind(tabBar, vpData);

        vpData.setCurrentItem(0);

    }

    /**
     * Serves the fixed list of pre-inflated page views. The views are never recreated, so each
     * page's list and scroll position survive being removed and added again.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added, leaving it in views so it can be
            // reused.
            container.removeView(views.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(views.get(position));
            // The view itself serves as the page key, and isViewFromObject matches it by identity.
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    };

    /**
     * 获取交易明细
     */
    private void getTransDetail() {
        // tag(this) ties the request to this activity so OkGo can cancel it by tag. The partner id
        // comes from the stored login data.
        OkGo.<String>post("https://api.example:9797/transApi/getTransDetail")
                .tag(this)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/transApi/getTransDetail", response.body());
                        // Both spinners stop first, so they end even when parsing below fails.
                        srl.finishRefresh();
                        srl.finishLoadmore();
                        try {
                            GetTaransDetail getTaransDetail = new Gson().fromJson(response.body(), GetTaransDetail.class);
                            // A code of 0 means success; any other code shows the server's message
                            // as a toast.
                            if (getTaransDetail.getCode() == 0) {
                                // On page 1 the old rows are dropped, so a refresh replaces the
                                // list while later pages append to it. For example, a refresh
                                // after three loaded pages clears 45 rows and shows the new first
                                // 15.
                                if (pageNum == 1) {
                                    dataBeans.clear();
                                    cardBillAdapter.notifyDataSetChanged();
                                }
                                // An empty page keeps the rows already shown and reveals the
                                // bottom footer; a non-empty page hides the footer.
                                if (getTaransDetail.getData().size() != 0) {
                                    dataBeans.addAll(getTaransDetail.getData());
                                    cardBillAdapter.notifyDataSetChanged();
                                    tvBottom.setVisibility(View.GONE);
                                } else {
                                    tvBottom.setVisibility(View.VISIBLE);
                                }
                            } else {
                                showToast(getTaransDetail.getMsg());
                            }
                        } catch (Exception e) {
                            // A malformed body or a null data list lands here and leaves the list
                            // unchanged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        srl.finishRefresh();
                        srl.finishLoadmore();
                        // Undoes the load-more increment so the same page is requested again. For
                        // example, a failure at pageNum 3 sets it back to 2, and the next
                        // load-more asks for 3 again. The guard keeps a failed refresh at 1.
                        if (pageNum > 1) pageNum--;
                    }
                });
    }

    /**
     * 获取分润明细
     */
    private void getRakeRecord() {
        // Sends the same request fields as getTransDetail, but with pageNum2, and uses a plain
        // StringCallback.
        OkGo.<String>post("https://api.example:9797/rakeRecordApi/getRakeRecord")
                .tag(this)
                .params("pageNum", pageNum2)
                .params("pageSize", pageSize)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/rakeRecordApi/getRakeRecord", response.body());
                        // The loading dialog is closed before the reply is handled.
                        closeLoadingDialog();
                        srl2.finishRefresh();
                        srl2.finishLoadmore();
                        try {
                            GetRakeRecord getRakeRecord = new Gson().fromJson(response.body(), GetRakeRecord.class);
                            if (getRakeRecord.getCode() == 0) {
                                // Page 1 replaces the second list, and later pages append to it,
                                // just as in the first tab.
                                if (pageNum2 == 1) {
                                    dataBeans2.clear();
                                    cardBillAdapter2.notifyDataSetChanged();
                                }
                                if (getRakeRecord.getData().size() != 0) {
                                    dataBeans2.addAll(getRakeRecord.getData());
                                    cardBillAdapter2.notifyDataSetChanged();
                                    tvBottom2.setVisibility(View.GONE);
                                } else {
                                    tvBottom2.setVisibility(View.VISIBLE);
                                }
                            } else {
                                showToast(getRakeRecord.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        srl2.finishRefresh();
                        srl2.finishLoadmore();
                        // Applies the same page rollback as the first list, here on pageNum2.
                        if (pageNum2 > 1) pageNum2--;
                    }
                });
    }

    @Override
    protected void initListener() {
        // Both lists fetch their first page right away. srl and srl2 are used next, so initData
        // must already have run.
        getTransDetail();
        getRakeRecord();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The counter is reset before fetching so the success handler takes the page-1
                // clearing branch.
                pageNum = 1;
                getTransDetail();
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // The counter is advanced before fetching; onError steps it back if the request
                // fails.
                pageNum++;
                getTransDetail();
            }
        });
        srl2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum2 = 1;
                getRakeRecord();
            }
        });
        srl2.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                pageNum2++;
                getRakeRecord();
            }
        });
    }
}
