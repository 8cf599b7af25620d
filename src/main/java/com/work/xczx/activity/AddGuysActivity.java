/*
 * Runs a two-page team screen with a management page and a statistics page. The management page
 * shows head counts per category. The statistics page shows a list and a bar chart of new members
 * per week or year. initData inflates both pages, wires the pager and tab strip, then sets up the
 * chart and the shared filter popup. initListener depends on the views initData created, and it
 * fires the first requests and registers the refresh and period listeners. The shared fields type,
 * FENRUN_TYPE and GUANLI_TONGJI pick which request runs and which label changes. statRequestId
 * lets only the newest statistics response reach the list and the chart.
 */
package com.work.xczx.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterGuys;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.MyTeam;
import com.work.xczx.bean.WeekNew;
import com.work.xczx.config.AppStore;
import com.work.xczx.widget.CaiNiaoRadioGroup;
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

/**
 * Implements View.OnClickListener so the popup items and the inflated page views all report to the
 * single onClick below.
 */
public class AddGuysActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.magic_indicator)
    MagicIndicator tabBar;
    @BindView(R.id.vpData)
    ViewPager vpData;
    /**
     * titles and views are parallel by index, with 0 for management and 1 for statistics. The tab
     * navigator counts titles and the pager counts views, so both lists must be filled in the same
     * order.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private List<View> views = new ArrayList<>();

    //团队
    SmartRefreshLayout srl;
    private TextView tvType1, tvzc, tvsm, tvpz, tvjj, tvls, tvzt, tvjt;//type 1全部 2直推
    private RelativeLayout rlzthb, rljthb;

    //统计
    SmartRefreshLayout srl2;
    private TextView tvType2;
    CaiNiaoRadioGroup crg;
    RecyclerView rlvIem;
    private AdapterGuys adapterGuys;
    /**
     * Backing list handed to adapterGuys. Responses clear and refill this same instance so the
     * adapter keeps seeing the current data.
     */
    private List<WeekNew.DataBean> strings = new ArrayList<>();
    BarChart barChart;

    /**
     * Shared by both pages and sent as the type parameter of all three requests. Picking a filter
     * while on one page therefore also changes what the other page loads next.
     */
    private int type = 1;
    private int FENRUN_TYPE = 1;//1一周，2一年
    /**
     * Incremented by every week or year request. A response whose captured id no longer matches
     * was overtaken by a newer request and is dropped.
     */
    private int statRequestId = 0;
    /**
     * One popup serves both pages, so this records which page's label opened it. The chosen filter
     * then updates and reloads only that page.
     */
    private int GUANLI_TONGJI = 1;//1团队管理，2统计

    /**
     * The pages are pre-inflated views, so instantiateItem attaches and returns the same instance
     * each time and destroyItem only detaches it. isViewFromObject can compare by identity because
     * the view itself is the key object.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    };

    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife.bind, which looks up tvTitle, tvLeft, the
        // indicator and the pager in this content.
        this.setContentView(R.layout.activity_guys);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("团队");
        tvTitle.setText("我的团队");
    }

    @Override
    protected void initData() {
        //TAB
        titles.add("管理");
        titles.add("统计");

        //团队
        View view = LayoutInflater.from(this).inflate(R.layout.layout_all_guys, null);
        srl = view.findViewById(R.id.srl);
        tvType1 = view.findViewById(R.id.tvType);
        tvzc = view.findViewById(R.id.tvzc);
        tvsm = view.findViewById(R.id.tvsm);
        tvpz = view.findViewById(R.id.tvpz);
        tvjj = view.findViewById(R.id.tvjj);
        tvls = view.findViewById(R.id.tvls);
        tvzt = view.findViewById(R.id.tvzt);
        tvjt = view.findViewById(R.id.tvjt);
        rlzthb = view.findViewById(R.id.rlzthb);
        rljthb = view.findViewById(R.id.rljthb);
        // These three views and tvType2 below call this activity's onClick and are told apart
        // there by id.
        tvType1.setOnClickListener(this);
        rlzthb.setOnClickListener(this);
        rljthb.setOnClickListener(this);
        views.add(view);

        //统计
        View view2 = LayoutInflater.from(this).inflate(R.layout.layout_guys, null);
        // Both page layouts use the id srl. Each lookup is scoped to its own inflated view, so srl
        // and srl2 refer to different layouts.
        srl2 = view2.findViewById(R.id.srl);
        tvType2 = view2.findViewById(R.id.tvType2);
        crg = view2.findViewById(R.id.crg);
        rlvIem = view2.findViewById(R.id.rlvIem);
        barChart = view2.findViewById(R.id.barChart);
        tvType2.setOnClickListener(this);

        rlvIem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter keeps a reference to strings, which the statistics responses later refill in
        // place.
        adapterGuys = new AdapterGuys(this, R.layout.item_guys, strings);
        rlvIem.setAdapter(adapterGuys);
        views.add(view2);

        vpData.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_text2);
                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.txt_cat);

                titleText.setText(titles.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.orange_ffea9727));
                        // The popup is anchored to the previous page's label, so selecting another
                        // tab closes it rather than leaving it over the wrong page.
                        dismissWindow();
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.gray_8d));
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
                    public void onClick(View view) {
                        // Tapping a title only moves the pager. The indicator follows through the
                        // ViewPagerHelper binding below.
                        vpData.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setColors(getResources().getColor(R.color.orange_ffea9727));
                return indicator;
            }
        });

        tabBar.setNavigator(commonNavigator);
        // Links indicator and pager so swipes move the tab highlight and fire the title listeners
        // above.
        ViewPagerHelper.bind(tabBar, vpData);
        vpData.setCurrentItem(0);

        // The chart setup must run before any showBarChart call, because it stores xAxis, which
        // showBarChart uses for the label formatter.
        initBarChat();
        initPopuwindow();
    }

    /**
     * Applies the one-time chart styling and keeps the axis and legend objects in fields for later
     * use.
     */
    private void initBarChat(){
        barChart.setBackgroundColor(getResources().getColor(R.color.white));
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);
        barChart.setDrawBorders(true);
        // Returning false leaves every touch gesture to the chart's own handling.
        barChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return false;
            }
        });

        xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x labels on whole values, matching the bar positions 0, 1, 2… set in
        // showBarChart.
        xAxis.setGranularity(1f);

        leftAxis = barChart.getAxisLeft();
        rightAxis = barChart.getAxisRight();
        legend = barChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE); // 样式
        legend.setTextSize(11f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);//显示位置 靠下
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);// 靠左
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);// 横向
        legend.setDrawInside(false);

        // This later call overrides the setDrawBorders(true) above, so the chart is drawn without
        // a border.
        barChart.setDrawBorders(false);

        //无描述 数据描述
        Description des = new Description();
        des.setEnabled(false);
        barChart.setDescription(des);

        // 右侧线去除
        rightAxis.setEnabled(false);
    }

    private XAxis xAxis;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private Legend legend;

    /**
     * color is a color resource id, resolved here into the actual color value.
     */
    private void initBarDataSet(BarDataSet barDataSet, int color) {
        barDataSet.setColor(getResources().getColor(color));
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15f);
        barDataSet.setBarBorderWidth(0.5f);
    }

    /**
     * Runs the first loads with the defaults, type 1 and the week period, then registers
     * listeners. It reads srl, srl2 and crg, so initData must have run first.
     */
    @Override
    protected void initListener() {
        getMyTeam();
        getWeekNew();

        // The management page has both pull gestures off, so it reloads only when a filter is
        // picked in the popup.
        srl.setEnableRefresh(false);
        srl.setEnableLoadmore(false);
        srl2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull on the statistics page reloads whichever period is currently selected.
                if (FENRUN_TYPE == 1) {
                    getWeekNew();
                } else getYearNew();
            }
        });
        srl2.setEnableLoadmore(false);

        crg.setOnCheckedChangeListener(new CaiNiaoRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CaiNiaoRadioGroup crg, int checkedId) {
                // Two separate checks: a checked id other than rb_one or rb_two changes nothing
                // and sends no request.
                if (checkedId == R.id.rb_one) {
                    FENRUN_TYPE = 1;
                    getWeekNew();
                }
                if (checkedId == R.id.rb_two) {
                    FENRUN_TYPE = 2;
                    getYearNew();
                }
            }
        });
    }

    /**
     * Reached through the generated binding's debouncing listener and then also gated by
     * verifyClickTime.
     */
    @OnClick({R.id.tvLeft})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }

    /**
     * Shared click handler for the page labels, the navigation rows and the popup's background and
     * items.
     */
    @Override
    public void onClick(View v) {
        if (!verifyClickTime()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvType://团队
                // showWindow toggles, so tapping the label again closes the popup. GUANLI_TONGJI
                // is still set in that case.
                showWindow(menuWindow, tvType1);
                GUANLI_TONGJI = 1;
                break;

            case R.id.tvType2://统计
                showWindow(menuWindow, tvType2);
                GUANLI_TONGJI = 2;
                break;

            case R.id.rlzthb:
                startActivity(new Intent(AddGuysActivity.this, ZTHBActivity.class).putExtra("type", 2));
                break;

            case R.id.rljthb:
                startActivity(new Intent(AddGuysActivity.this, ZTHBActivity.class).putExtra("type", 3));
                break;

            // rlbg lies inside the popup layout, and tapping it is one of the ways the popup
            // closes.
            case R.id.rlbg:
                dismissWindow();
                break;

            // Sets type to 1, relabels only the page that opened the popup, and reloads only that
            // page. The other page keeps its old label text even though later requests use the new
            // type.
            case R.id.tvquanbu:
                dismissWindow();
                type = 1;
                if (GUANLI_TONGJI == 1) {
                    tvType1.setText("全部");
                    getMyTeam();
                } else {
                    tvType2.setText("全部");
                    // Reloading statistics respects the chosen period: FENRUN_TYPE 1 calls the
                    // week endpoint and 2 calls the year endpoint.
                    if (FENRUN_TYPE == 1) getWeekNew(); else getYearNew();
                }
                break;

            case R.id.tvzhitui:
                dismissWindow();
                type = 2;
                if (GUANLI_TONGJI == 1) {
                    tvType1.setText("直推");
                    getMyTeam();
                } else {
                    tvType2.setText("直推");
                    if (FENRUN_TYPE == 1) getWeekNew(); else getYearNew();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the popup here keeps it from staying on screen while the activity is not in
        // front.
        dismissWindow();
    }

    private PopupWindow menuWindow;
    private View windowView;
    private WindowManager wm;
    private RelativeLayout rlbg;
    private TextView tvquanbu, tvzhitui;

    /**
     * menuWindow is created only at the end of initData, so calls that come earlier, such as a tab
     * selection during setup, find it null and do nothing.
     */
    private void dismissWindow() {
        if (menuWindow != null && menuWindow.isShowing()) {
            menuWindow.dismiss();
        }
    }

    private void initPopuwindow() {
        wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        windowView = View.inflate(this, R.layout.layout_guys_menu, null);
        rlbg = windowView.findViewById(R.id.rlbg);
        tvquanbu = windowView.findViewById(R.id.tvquanbu);
        tvzhitui = windowView.findViewById(R.id.tvzhitui);

        // The constructor's focusable true is turned off by the next line.
        menuWindow = new PopupWindow(windowView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        menuWindow.setFocusable(false);  //设置window不能获取焦点
        // The popup is not focusable and not outside-touchable, and outside touches are consumed
        // by the interceptor. So it closes only via rlbg, a menu item, a tab change, a label
        // re-tap or onPause.
        menuWindow.setOutsideTouchable(false);
        menuWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

        rlbg.setOnClickListener(this);
        tvquanbu.setOnClickListener(this);
        tvzhitui.setOnClickListener(this);
    }

    /**
     * Toggles the popup below the given label, using a placement that depends on the platform
     * version.
     */
    private void showWindow(PopupWindow popupWindow, TextView parent) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // On API 24 and up the popup is placed at absolute screen coordinates, with its top
            // directly under the anchor.
            if (Build.VERSION.SDK_INT >= 24) {
                int[] a = new int[2];
                parent.getLocationOnScreen(a);
                // On API 25 the height is also capped to the space below the anchor. For example,
                // display height 1920, anchor top 300 and anchor height 100 give a height of 1520,
                // shown at y = 400.
                if (Build.VERSION.SDK_INT == 25) {
                    Context context = popupWindow.getContentView().getContext();
                    WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    int height = manager.getDefaultDisplay().getHeight() - a[1] - parent.getHeight() - 0;
                    popupWindow.setHeight(height);
                }
                popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, parent.getHeight() + a[1] + 0);
            } else {
                // Below API 24 it drops down from the anchor, shifted right by the display width
                // minus the popup view's current width.
                popupWindow.showAsDropDown(parent, wm.getDefaultDisplay().getWidth() - windowView.getWidth(), 0);
            }
        }
    }

    /**
     * Posts partnerId and the current type. When the response code is 0, fills the seven
     * management counters, each suffixed with "人".
     */
    private void getMyTeam() {
        OkGo.<String>post("https://api.example:9797/partnerApi/getMyTeam")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getMyTeam", response.body().toString());
                        // Any parse or missing-data exception is caught and printed, so the
                        // counters keep their previous text.
                        try {
                            MyTeam myTeam = new Gson().fromJson(response.body(), MyTeam.class);
                            if (myTeam.getCode() == 0) {
                                tvzc.setText(myTeam.getData().getRegisterNum() + "人");
                                tvsm.setText(myTeam.getData().getAuthNum() + "人");
                                tvpz.setText(myTeam.getData().getPolicyNum() + "人");
                                tvjj.setText(myTeam.getData().getActivationNum() + "人");
                                tvls.setText(myTeam.getData().getExceedNum() + "人");
                                tvzt.setText(myTeam.getData().getDirectNum() + "人");
                                tvjt.setText(myTeam.getData().getIndirectNum() + "人");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getWeekNew() {
        // Captures this request's id so the callback can tell whether a newer week or year request
        // was issued since.
        final int requestId = ++statRequestId;
        OkGo.<String>post("https://api.example:9797/partnerApi/getWeekNew")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getWeekNew", response.body().toString());
                        // The refresh spinner is stopped before the staleness check, so it stops
                        // even when the response is then dropped.
                        srl2.finishRefresh();
                        // Example: the week request gets id 3, then switching to year issues id 4.
                        // If the week reply arrives later, 3 != 4 and it is ignored.
                        if (requestId != statRequestId) return;
                        try {
                            WeekNew weekNew = new Gson().fromJson(response.body(), WeekNew.class);
                            if (weekNew.getCode() == 0) {
                                strings.clear();
                                strings.addAll(weekNew.getData());
                                // FENRUN_TYPE is read when the response arrives, not when the
                                // request was sent.
                                adapterGuys.setType(FENRUN_TYPE);
                                adapterGuys.notifyDataSetChanged();
                                showBarChart(weekNew.getData(),"", R.color.orange_ffea9727);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same flow as getWeekNew against the year endpoint. It parses into the same WeekNew shape and
     * shares statRequestId, so week and year requests supersede each other.
     */
    private void getYearNew() {
        final int requestId = ++statRequestId;
        OkGo.<String>post("https://api.example:9797/partnerApi/getYearNew")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getYearNew", response.body().toString());
                        srl2.finishRefresh();
                        if (requestId != statRequestId) return;
                        try {
                            WeekNew weekNew = new Gson().fromJson(response.body(), WeekNew.class);
                            if (weekNew.getCode() == 0) {
                                strings.clear();
                                strings.addAll(weekNew.getData());
                                adapterGuys.setType(FENRUN_TYPE);
                                adapterGuys.notifyDataSetChanged();
                                showBarChart(weekNew.getData(),"", R.color.orange_ffea9727);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds one bar per item, with x as its list index and height from getNum, then replaces the
     * chart data and redraws.
     */
    public void showBarChart(final List<WeekNew.DataBean> treeListBeans, String name, int color) {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        List<IBarDataSet> dataSets2 = new ArrayList<>();
        for (int i = 0; i < treeListBeans.size(); i++) {
            yVals1.add(new BarEntry((float) (i), (float) treeListBeans.get(i).getNum()));
        }
        BarDataSet barDataSet1 = new BarDataSet(yVals1, name);
        initBarDataSet(barDataSet1, color);
        dataSets2.add(barDataSet1);

        // X轴显示注册日期的 月-日
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an axis value back to an item by index, using abs and modulo to stay in
                // range. For example, 7 items and value 8 give index 1. The date is split on "-"
                // and parts 1 and 2 are shown, so a Y-M-D value yields "M-D".
                String[] string = treeListBeans.get((int) Math.abs(value) % treeListBeans.size()).getRegisterDate().split("-");
                return string[1] + "-" + string[2];
            }
        });

        BarData mBarData2 = new BarData(dataSets2);
        barChart.setData(mBarData2);
        // Data and chart are both notified before invalidate, so the axis ranges are recomputed
        // for the new entries before the redraw.
        barChart.getBarData().notifyDataChanged();
        barChart.notifyDataSetChanged();
        barChart.invalidate(); //绘制图表
    }
}
