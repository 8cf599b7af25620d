/*
 * Shows two tabs of transaction records for the logged-in partner, each a pull-to-refresh list
 * filled from its own POST endpoint. initData builds both tab pages up front and hooks them to a
 * ViewPager through a fixed PagerAdapter and a MagicIndicator tab strip. initListener then fires
 * both requests, wires the refresh gestures and creates two date pickers. The chosen start and end
 * dates live in shared fields that both requests send, so picking either date reloads both tabs.
 * Each response refills its backing list in place, notifies that list's adapter and toggles the
 * page's empty-state text.
 */
package com.work.xczx.activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.work.xczx.adapter.Adapter100Tj;
import com.work.xczx.adapter.AdapterBishuTj;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.DeviceAwardBena;
import com.work.xczx.bean.TransnumAwardBean;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.TimeUtils;
import com.work.xczx.widget.indicator.MagicIndicator;
import com.work.xczx.widget.indicator.ViewPagerHelper;
import com.work.xczx.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.work.xczx.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.work.xczx.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.work.xczx.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.work.xczx.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.work.xczx.widget.indicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * Implements View.OnClickListener, but the clicks that do work arrive through the
 * ButterKnife-bound onViewClicked.
 */
public class BishuJlActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.magic_indicator)
    MagicIndicator tabBar;
    @BindView(R.id.vpData)
    ViewPager vpData;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.lltopview)
    LinearLayout lltopview;
    /**
     * Intent extra read in initData; "pos" hides the date-range row, and any other value shows it.
     */
    private String type;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Tab captions; the navigator adapter sizes the strip from this list, and its order must match
     * views so the caption at index i labels page i.
     */
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * The two pre-inflated tab pages: index 0 holds the device-award list and index 1 the planned
     * list; pagerAdapter serves these same objects instead of inflating new ones.
     */
    private List<View> views = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    private AdapterBishuTj adapterDataTj;
    /**
     * Backing rows for the first tab's adapter; the request callbacks clear and refill this list
     * rather than assigning a new one.
     */
    private List<DeviceAwardBena.DataBean.AwardsDeviceInfo> awardsDeviceInfoList = new ArrayList<>();
    private List<TransnumAwardBean.DataBean.PlannedListBean> plannedList = new ArrayList<>();
    private Adapter100Tj adapterDataTj2;
    /**
     * Looked up from each inflated page rather than bound by ButterKnife, because both pages reuse
     * one layout and so share the same ids.
     */
    RecyclerView rlvItem1, rlvItem2;
    SmartRefreshLayout srl, srl2;
    TextView tvEmpty1, tvEmpty2;
    /**
     * Date-only strings sent with both requests; they stay unset until the user picks a date.
     */
    private String startTime, endTime;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_bishu_jl);
        // Binding must follow setContentView so the annotated fields find their views in the
        // layout just set.
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("数据");
        tvTitle.setText("交易笔数");
    }

    @Override
    protected void initData() {
        // Read before the pages are built; the value decides whether the date filter row is
        // visible.
        type = getIntent().getStringExtra("type");
        if (type.equals("pos")) {
            lltopview.setVisibility(View.GONE);
        } else {
            lltopview.setVisibility(View.VISIBLE);
        }
        titles.add("商家交易明细");
        titles.add("卡券明细");

        // Inflated with no parent because the pager attaches it later in instantiateItem; calling
        // findViewById on this page keeps its srl, rlvItem and tvEmpty apart from the second
        // page's identical ids.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bishu_view, null);
        srl = view.findViewById(R.id.srl);
        rlvItem1 = view.findViewById(R.id.rlvItem);
        tvEmpty1 = view.findViewById(R.id.tvEmpty);
        rlvItem1.setLayoutManager(new LinearLayoutManager(BishuJlActivity.this, RecyclerView.VERTICAL, false));
        adapterDataTj = new AdapterBishuTj(BishuJlActivity.this, R.layout.item_bishu_jl, awardsDeviceInfoList);
        rlvItem1.setAdapter(adapterDataTj);
        // Add order sets the page index, so this page becomes index 0, matching the first title.
        views.add(view);

        View view2 = LayoutInflater.from(this).inflate(R.layout.layout_bishu_view, null);
        srl2 = view2.findViewById(R.id.srl);
        rlvItem2 = view2.findViewById(R.id.rlvItem);
        tvEmpty2 = view2.findViewById(R.id.tvEmpty);
        rlvItem2.setLayoutManager(new LinearLayoutManager(BishuJlActivity.this, RecyclerView.VERTICAL, false));
        adapterDataTj2 = new Adapter100Tj(BishuJlActivity.this, R.layout.item_100_jl, plannedList);
        rlvItem2.setAdapter(adapterDataTj2);
        views.add(view2);

        vpData.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_text2);
                // Each title holds its own TextView; the listener below recolours it to the main
                // colour when its tab is selected and to black when deselected.
                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.txt_cat);
                titleText.setText(titles.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.app_main_color));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.black));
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
                        // Tapping a caption moves the pager to that caption's index, captured as a
                        // final parameter of getTitleView.
                        vpData.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(getResources().getColor(R.color.app_main_color));
                return linePagerIndicator;
            }
        });
        tabBar.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection to the indicator, so swiping the pages also
        // moves the tab highlight.
        ViewPagerHelper.bind(tabBar, vpData);
        vpData.setCurrentItem(0);
    }


    @Override
    protected void initListener() {
        // First load happens here, before any date is picked, so startTime and endTime go out
        // unset. These calls and the listeners below use srl, srl2 and the adapters created in
        // initData, so this method depends on initData having run first.
        getDeviceAward();
        getTransNumAward();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDeviceAward();
            }
        });
        // Refresh only: each request returns the whole list, so there is no paging.
        srl.setEnableLoadmore(false);

        srl2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTransNumAward();
            }
        });
        srl2.setEnableLoadmore(false);

        // Both pickers use the bounds from TimeUtils.getSystemNextMonthTime with offsets -3 and 0.
        // Each handler reloads both tabs because both requests send the same date pair.
        timeSelector1 = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps the text before the first space, so a picked value with a trailing time
                // part is cut down to its date; text without a space is kept whole.
                startTime = (time.split(" ")[0]);
                tvStartTime.setText(startTime);
                getDeviceAward();
                getTransNumAward();
            }
        }, TimeUtils.getSystemNextMonthTime(-3), TimeUtils.getSystemNextMonthTime(0));
        timeSelector1.setMode(TimeSelector.MODE.YMD);
        timeSelector1.setTitle("起始日期");

        timeSelector2 = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                endTime = (time.split(" ")[0]);
                tvEndTime.setText(endTime);
                getDeviceAward();
                getTransNumAward();
            }
        }, TimeUtils.getSystemNextMonthTime(-3), TimeUtils.getSystemNextMonthTime(0));
        timeSelector2.setMode(TimeSelector.MODE.YMD);
        timeSelector2.setTitle("结束日期");
    }

    /**
     * Assigned in initListener and shown from onViewClicked.
     */
    private TimeSelector timeSelector1, timeSelector2;

    @OnClick({R.id.tvLeft, R.id.tvStartTime, R.id.tvEndTime})
    public void onViewClicked(View view) {
        // verifyClickTime comes from BaseActivity; when it returns false the tap is ignored, on
        // top of the debouncing the binding class adds.
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvStartTime:
                timeSelector1.show();
                break;
            case R.id.tvEndTime:
                timeSelector2.show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (!verifyClickTime()) {
            return;
        }
        switch (v.getId()) {

        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Serves the fixed pages in views; pages are only attached and detached, never rebuilt, so
     * each keeps its adapter, rows and scroll position across swipes.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Detaches only; the view stays in views and is added again when the pager needs that
            // position.
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }
    };

    private void getDeviceAward() {
        // Loads the first tab, sending partnerId from AppStore.loginData and the current date
        // range; the request is tagged with this activity.
        OkGo.<String>post("https://api.example:9797/transApi/getDeviceAward")//
                .tag(this)//
                .params("partnerId", AppStore.loginData.getId())//
                .params("startTime", startTime)
                .params("endTime", endTime)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logs the raw body at error level, using the endpoint URL as the tag.
                        Log.e("https://api.example:9797/transApi/getDeviceAward", response.body());
                        try {
                            Gson gson = new Gson();
                            DeviceAwardBena deviceAwardBena = gson.fromJson(response.body(), DeviceAwardBena.class);
                            // Only code 0 updates the list; any other code leaves the previous
                            // rows and the empty-state visibility as they were.
                            if (deviceAwardBena.getCode() == 0) {
                                awardsDeviceInfoList.clear();
                                // clear then addAll keeps the same list object;
                                // notifyDataSetChanged redraws it, and an empty result shows
                                // tvEmpty1.
                                awardsDeviceInfoList.addAll(deviceAwardBena.getData().getAwardsDeviceInfoList());
                                adapterDataTj.notifyDataSetChanged();
                                if (awardsDeviceInfoList.size() == 0) {
                                    tvEmpty1.setVisibility(View.VISIBLE);
                                } else {
                                    tvEmpty1.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while parsing, such as malformed JSON or a missing
                            // data object, empties the tab and shows the empty text instead of
                            // keeping stale rows.
                            e.printStackTrace();
                            awardsDeviceInfoList.clear();
                            adapterDataTj.notifyDataSetChanged();
                            tvEmpty1.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs when the request completes, ending the pull-to-refresh spinner
                        // whether or not the response was used.
                        srl.finishRefresh();
                    }
                });
    }

    private void getTransNumAward() {
        // Loads the second tab with the same parameters and update pattern as getDeviceAward, but
        // reads code, data and plannedList as fields of TransnumAwardBean rather than through
        // getters.
        OkGo.<String>post("https://api.example:9797/transApi/getTransNumAward")//
                .tag(this)//
                .params("partnerId", AppStore.loginData.getId())//
                .params("startTime", startTime)
                .params("endTime", endTime)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/transApi/getTransNumAward", response.body());
                        try {
                            Gson gson = new Gson();
                            TransnumAwardBean transnumAwardBean = gson.fromJson(response.body(), TransnumAwardBean.class);
                            if (transnumAwardBean.code == 0) {
                                plannedList.clear();
                                plannedList.addAll(transnumAwardBean.data.plannedList);
                                adapterDataTj2.notifyDataSetChanged();
                                if (plannedList.size() == 0) {
                                    tvEmpty2.setVisibility(View.VISIBLE);
                                } else {
                                    tvEmpty2.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            // Failure path matches the first tab: clear the rows, notify the
                            // adapter and show tvEmpty2.
                            e.printStackTrace();
                            plannedList.clear();
                            adapterDataTj2.notifyDataSetChanged();
                            tvEmpty2.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Ends the second page's spinner once its request completes.
                        srl2.finishRefresh();
                    }
                });
    }
}
