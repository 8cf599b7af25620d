/*
 * Shows a statistics screen with two swipeable pages, each holding a pull-to-refresh list and a
 * bar chart filled from a server response of dated amounts. The first page asks one group of
 * endpoints for a week or year span chosen with its radio group, filtered by a type picked from a
 * popup menu whose entries are also loaded from the server. The second page asks another group of
 * endpoints for its own week or year span, with no filter. Each successful response replaces that
 * page's backing list, tells its adapter the span, and redraws its chart through showBarChart or
 * showBarChart2. FENRUN_TYPE, FENRUN_TYPE2 and transType are the state that the refresh, radio and
 * menu callbacks read to repeat the right request. initData must run before initListener, because
 * the listeners and first requests use the views, adapters, axes and popup that initData creates.
 */
package com.work.xczx.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterDataTj;
import com.work.xczx.adapter.AdapterMenuText;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.TWeekNew;
import com.work.xczx.bean.TtansTypes;
import com.work.xczx.business.callback.DialogCallback;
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
 * Implements View.OnClickListener so that onClick can serve both the page-one type label and the
 * popup's background view.
 */
public class DataTjActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator tabBar;
    @BindView(R.id.vpData)
    ViewPager vpData;
    /**
     * Page-one views, found in initData from a layout inflated for the pager rather than bound by
     * ButterKnife, since that layout is not part of the activity content when bind runs.
     */
    SmartRefreshLayout srl;
    RecyclerView rlvIem;
    /**
     * Page-two counterparts, taken from a second inflation of the same layout, so the ids match
     * but the objects are separate.
     */
    SmartRefreshLayout srl2;
    RecyclerView rlvIem2;
    /**
     * barChart belongs to page one and is drawn by showBarChart; barChart2 belongs to page two and
     * is drawn by showBarChart2.
     */
    BarChart barChart;
    BarChart barChart2;
    CaiNiaoRadioGroup crg,crg2;
    /**
     * titles and views must stay the same length and in the same order: tab i selects pager item
     * i.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private List<View> views = new ArrayList<>();
    /**
     * Backing list of adapterDataTj, cleared and refilled in place so the adapter keeps the same
     * list object; strings2 plays the same role for adapterDataTj2.
     */
    private List<TWeekNew.DataBean> strings = new ArrayList<>();
    private List<TWeekNew.DataBean> strings2 = new ArrayList<>();
    private AdapterDataTj adapterDataTj;
    private AdapterDataTj adapterDataTj2;
    /**
     * Read by the page-one radio, menu and type-reload callbacks to choose between getWeekNew and
     * getYearNew, and passed to the adapter as its display type.
     */
    private int FENRUN_TYPE = 1;//1=周    2=年
    /**
     * Same rule for page two: the srl2 refresh and the crg2 radio use it to choose between
     * r_getWeekNew and r_getYearNew.
     */
    private int FENRUN_TYPE2 = 1;//1=周    2=年
    private YAxis leftAxis;
    private YAxis rightAxis;
    private YAxis leftAxis2;
    private YAxis rightAxis2;
    private XAxis xAxis;
    private XAxis xAxis2;
    private Legend legend;
    private Legend legend2;
    /**
     * Backing list of menuText; after a successful type load, index 0 is the inserted "全部" entry,
     * followed by the server entries.
     */
    private List<TtansTypes.DataBean> menuLists = new ArrayList<>();
    private PopupWindow menuWindow;//类型选择弹窗
    private AdapterMenuText menuText;
    private WindowManager wm;
    private View windowView;
    private RelativeLayout rlbg;
    private RecyclerView rlvMenu;
    /**
     * Current page-one filter: null until a menu item is picked and again after each successful
     * type reload, otherwise the value of the picked entry.
     */
    private String transType;
    private TextView tvtype;

    @Override
    protected void initUI() {
        // The content view must be set before ButterKnife.bind, because bind looks up the
        // @BindView ids in it.
        setContentView(R.layout.activity_data_tj);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("数据");
        tvTitle.setText("数据统计");
    }

    @Override
    protected void initData() {
        titles.add("流水");
        titles.add("分润");
        // Inflated with a null parent; the pager adapter attaches it when the page is
        // instantiated.
        View view = LayoutInflater.from(DataTjActivity.this).inflate(R.layout.layout_liushui, null);
        srl = view.findViewById(R.id.srl);
        crg = view.findViewById(R.id.crg);
        rlvIem= view.findViewById(R.id.rlvIem);
        barChart = view.findViewById(R.id.barChart);
        tvtype=view.findViewById(R.id.tvType);
        rlvIem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterDataTj = new AdapterDataTj(this, R.layout.item_datatj, strings);
        rlvIem.setAdapter(adapterDataTj);
        // Only page one's type label gets a click listener, so only page one offers the type
        // filter.
        tvtype.setOnClickListener(this);
        views.add(view);
        View view2 = LayoutInflater.from(DataTjActivity.this).inflate(R.layout.layout_liushui, null);
        srl2 = view2.findViewById(R.id.srl);
        crg2 = view2.findViewById(R.id.crg);
        rlvIem2= view2.findViewById(R.id.rlvIem);
        barChart2 = view2.findViewById(R.id.barChart);
        rlvIem2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterDataTj2 = new AdapterDataTj(this, R.layout.item_datatj, strings2);
        rlvIem2.setAdapter(adapterDataTj2);
        views.add(view2);
        // Both page views must be in views before the adapter is set, because getCount reads
        // views.size().
        vpData.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        // Builds one title per entry of titles; each title recolours itself on selection and jumps
        // the pager to its own index when tapped.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                titleView.setContentView(R.layout.item_text2);
                final TextView titleText = titleView.findViewById(R.id.txt_cat);
                titleText.setText(titles.get(index));

                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {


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
                // index is the title's position, which matches the pager position because titles
                // and views share order.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpData.setCurrentItem(index);
                    }
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);

                indicator.setColors(getResources().getColor(R.color.app_main_color));
                return indicator;
            }
        });
        tabBar.setNavigator(commonNavigator);
        // Binding the indicator to the pager keeps tab highlight and swipes in step in both
        // directions.
        ViewPagerHelper.bind(tabBar, vpData);
        vpData.setCurrentItem(0);

        // The charts and popup are set up here, after the page views exist, because both methods
        // dereference barChart, barChart2 and the popup's views.
        initBarChat();
        initBarChat2();
        initPopuwindow();
    }

    /**
     * Configures page one's chart once and keeps its x axis in xAxis, which showBarChart later
     * gives a label formatter. setDrawBorders(true) is later overridden by setDrawBorders(false),
     * so borders end up off.
     */
    private void initBarChat() {
        barChart.setBackgroundColor(getResources().getColor(R.color.white));
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);
        barChart.setDrawBorders(true);

        // Returning false leaves every touch to the chart's own gesture handling.
        barChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return false;
            }
        });


        xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x labels on whole numbers, one per bar, since bars sit at x = 0, 1,
        // 2 and so on.
        xAxis.setGranularity(1f);

        leftAxis = barChart.getAxisLeft();


        rightAxis = barChart.getAxisRight();

        legend = barChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(11f);


        //显示位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        //不显示边框
        barChart.setDrawBorders(false);

        // A disabled Description hides the chart's default description text.
        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);


        //不显示右侧纵坐标线
        rightAxis.setEnabled(false);
    }

    /**
     * Same set-up as initBarChat, applied to page two's chart and stored in the "2" axis and
     * legend fields used by showBarChart2.
     */
    private void initBarChat2() {
        barChart2.setBackgroundColor(getResources().getColor(R.color.white));
        barChart2.setDrawGridBackground(false);
        barChart2.setDrawBarShadow(false);
        barChart2.setHighlightFullBarEnabled(false);
        barChart2.setDrawBorders(true);

        barChart2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return false;
            }
        });


        xAxis2 = barChart2.getXAxis();
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis2.setGranularity(1f);

        leftAxis2 = barChart2.getAxisLeft();


        rightAxis2 = barChart2.getAxisRight();

        legend2 = barChart2.getLegend();
        legend2.setForm(Legend.LegendForm.LINE);
        legend2.setTextSize(11f);


        //显示位置
        legend2.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend2.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend2.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend2.setDrawInside(false);

        //不显示边框
        barChart2.setDrawBorders(false);

        Description description1 = new Description();
        description1.setEnabled(false);
        barChart2.setDescription(description1);


        //不显示右侧纵坐标线
        rightAxis2.setEnabled(false);
    }


    /**
     * Gives bars, their borders, their shadows and the legend form one colour, so a data set is
     * drawn in a single colour.
     */
    private void initBarDataSet(BarDataSet barDataSet,int color) {
        barDataSet.setColor(color);
        barDataSet.setBarBorderColor(color);
        barDataSet.setBarShadowColor(color);

        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);
        barDataSet.setBarBorderWidth(.5f);

    }

    /**
     * Fires the first type-list and page-two requests, then wires refresh and radio listeners; the
     * type-list request in turn loads page one's data.
     */
    @Override
    protected void initListener() {
        getTtansTypes();
        r_getWeekNew();
        // Refreshing page one reloads the type menu first; the data request that follows finishes
        // the spinner, since the type request's success path does not call finishRefresh itself.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTtansTypes();
            }
        });
        // Load-more is turned off because each request replaces the whole list rather than adding
        // a page.
        srl.setEnableLoadmore(false);
        // Page two has no filter, so its refresh only repeats the request for the current span.
        srl2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (FENRUN_TYPE2 == 2) {
                    r_getYearNew();
                } else {
                    r_getWeekNew();
                }
            }
        });
        srl2.setEnableLoadmore(false);
        // Switching span keeps the current filter: transType is passed unchanged to the new
        // request.
        crg.setOnCheckedChangeListener(new CaiNiaoRadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CaiNiaoRadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_one) {
                    FENRUN_TYPE = 1;
                    getWeekNew(transType);
                }
                if (checkedId == R.id.rb_two) {
                    FENRUN_TYPE = 2;
                    getYearNew(transType);
                }
            }
        });
        crg2.setOnCheckedChangeListener(new CaiNiaoRadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CaiNiaoRadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_one) {
                    FENRUN_TYPE2 = 1;
                    r_getWeekNew();
                }
                if (checkedId == R.id.rb_two) {
                    FENRUN_TYPE2 = 2;
                    r_getYearNew();
                }
            }
        });
    }

    /**
     * tvLeft closes the screen; verifyClickTime comes from BaseActivity and decides whether the
     * click is acted on.
     */
    @OnClick({R.id.tvLeft})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }
    /**
     * Handles the listener set in code: tvType toggles the popup and rlbg, the popup's background
     * view, closes it.
     */
    @Override
    public void onClick(View v) {
        if (!verifyClickTime()) return;
        switch (v.getId()) {

            case R.id.tvType:
                showWindow(menuWindow, tvtype);
                break;
            case R.id.rlbg:
                dismissWindow();
                break;
        }
    }
    /**
     * Closes the popup when the screen is paused so it does not stay on screen after the activity
     * leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissWindow();
    }

    /**
     * Null check guards against onPause or a click arriving before initPopuwindow has created the
     * window.
     */
    private void dismissWindow() {
        if (menuWindow != null && menuWindow.isShowing()) {
            menuWindow.dismiss();
        }
    }
    /**
     * Builds the type-selection popup once over menuLists; its contents change only through
     * menuText.notifyDataSetChanged after a type reload.
     */
    private void initPopuwindow() {
        wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        windowView = View.inflate(DataTjActivity.this, R.layout.layout_data_menu, null);
        rlbg = windowView.findViewById(R.id.rlbg);
        rlvMenu = windowView.findViewById(R.id.rlvMenu);
        menuText = new AdapterMenuText(DataTjActivity.this, R.layout.item_text3, menuLists);
        rlvMenu.setLayoutManager(new LinearLayoutManager(DataTjActivity.this, LinearLayoutManager.VERTICAL, false));
        rlvMenu.setAdapter(menuText);
        // Focusable is passed to the constructor and set again on the next line; both give the
        // popup focus.
        menuWindow = new PopupWindow(windowView,

                LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,true);
        menuWindow.setFocusable(true);
        menuWindow.setOutsideTouchable(true);
        // Consuming ACTION_OUTSIDE events means an outside touch does not close the popup, even
        // though outside touch is enabled; it closes through rlbg, tvType, an item pick or
        // onPause.
        menuWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

        rlbg.setOnClickListener(this);
        // A pick closes the menu, stores the value as transType and reloads page one for the
        // current span. For example, picking position 2 while FENRUN_TYPE is 2 shows that entry's
        // name and calls getYearNew with its value.
        menuText.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismissWindow();
                transType = menuLists.get(position).getValue();
                if (FENRUN_TYPE == 1) {
                    tvtype.setText(menuLists.get(position).getName());
                    getWeekNew(menuLists.get(position).getValue());
                }
                if (FENRUN_TYPE == 2) {
                    tvtype.setText(menuLists.get(position).getName());
                    getYearNew(menuLists.get(position).getValue());
                }

            }
        });
    }

    /**
     * Clicking the label while the popup is open closes it; otherwise the popup opens just below
     * the label.
     */
    private void showWindow(PopupWindow menuWindow, TextView v) {
        if (menuWindow.isShowing()) {
            menuWindow.dismiss();// 关闭
        } else {
            // On API 24 and up the popup is placed by screen coordinates: for a label whose top is
            // at y=300 and whose height is 40, the popup's top is at y=340.
            if (Build.VERSION.SDK_INT >= 24) {
                int[] location1 = new int[2];
                v.getLocationOnScreen(location1);
                // On API 25 the height is also fixed to the space below the label: with a
                // 1920-pixel display and the label above, that is 1920 - 300 - 40 = 1580.
                if(Build.VERSION.SDK_INT == 25){ //兼容7.1
                    WindowManager windowManager = (WindowManager) menuWindow.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
                    int screenHeight = windowManager.getDefaultDisplay().getHeight();
                    menuWindow.setHeight(screenHeight-location1[1]-v.getHeight() - 0);
                }
                menuWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0 + location1[1] + v.getHeight() + 0);
            } else {
                // Below API 24 the popup drops from the label, shifted right by the display width
                // minus the menu view's width.
                menuWindow.showAsDropDown(v, wm.getDefaultDisplay()
                        .getWidth()
                        - windowView.getWidth(), 0);

            }
        }
    }
    /**
     * Serves the two pre-inflated page views; views stays the owner, so a destroyed page's view is
     * only detached and its adapter and chart state survive being re-added.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return views.size();
        }

        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough here.
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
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
    };

    /**
     * Turns each item into one bar at x equal to its index, with its sumAmount as height, and
     * labels the x axis from the same list. With three items, bars sit at x=0, 1 and 2, and label
     * 2 comes from the third item's transTime.
     */
    public void showBarChart(final List<TWeekNew.DataBean> treeListBeans, String name, int color) {
        //设置Y轴值
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        //设置每组的名称和颜色
        BarDataSet barDataSet1;

        List<IBarDataSet> dataSets = new ArrayList<>();

        for (int i = 0; i < treeListBeans.size(); i++) {
            yVals1.add(new BarEntry(i, (float) treeListBeans.get(i).getSumAmount()));
        }
        barDataSet1 = new BarDataSet(yVals1, name);//初始化数据
        initBarDataSet(barDataSet1, color);
        dataSets.add(barDataSet1);//添加数据集到集合

        // The formatter captures treeListBeans, so labels follow the list of the latest call until
        // the next call replaces the formatter.
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                    // abs and modulo keep the index inside the list: with 7 items, an axis value
                    // of 7 maps back to item 0 and -1 maps to item 1.
                    String a=treeListBeans.get((int) Math.abs(value) % treeListBeans.size()).getTransTime();
                    // A transTime shaped A-B-C is shown as B-C; when there is no third part, the
                    // array lookup throws and the catch shows only B.
                    String[] strgroup = a.split("-");
                    try {
                        a= strgroup[1] + "-" + strgroup[2];
                        return a;
                    }catch (Exception e){
                        e.printStackTrace();
                        return strgroup[1];

                    }
            }

        });
        // Each call builds fresh BarData holding one data set, replacing whatever the chart showed
        // before.
        BarData barData = new BarData(dataSets);
        barChart.setData(barData);
        // Both the data and the chart are notified before invalidate, so axis ranges are
        // recomputed for the new entries before redrawing.
        barChart.getBarData().notifyDataChanged();
        barChart.notifyDataSetChanged();
        barChart.invalidate();
    }
    /**
     * Same steps as showBarChart, drawn on barChart2 with xAxis2.
     */
    public void showBarChart2(final List<TWeekNew.DataBean> treeListBeans, String name, int color) {
        //设置Y轴值
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        //设置每组的名称和颜色
        BarDataSet barDataSet1;

        List<IBarDataSet> dataSets = new ArrayList<>();

        for (int i = 0; i < treeListBeans.size(); i++) {
            yVals1.add(new BarEntry(i, (float) treeListBeans.get(i).getSumAmount()));
        }
        barDataSet1 = new BarDataSet(yVals1, name);//初始化数据
        initBarDataSet(barDataSet1, color);
        dataSets.add(barDataSet1);//添加数据集到集合

        xAxis2.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                    // Same index and label rules as page one: abs and modulo pick the item, A-B-C
                    // shows as B-C and A-B shows as B.
                    String a=treeListBeans.get((int) Math.abs(value) % treeListBeans.size()).getTransTime();
                    String[] strgroup = a.split("-");
                    try {
                       a= strgroup[1] + "-" + strgroup[2];
                       return a;
                    }catch (Exception e){
                        e.printStackTrace();
                        return strgroup[1];

                    }
            }

        });
        BarData barData = new BarData(dataSets);
        barChart2.setData(barData);
        barChart2.getBarData().notifyDataChanged();
        barChart2.notifyDataSetChanged();
        barChart2.invalidate();
    }
    /**
     * Loads the type menu, then always reloads page-one data for the current span, whatever the
     * outcome; only a network error skips the data request, and in that case it just stops the
     * spinner.
     */
    private void getTtansTypes() {

        OkGo.<String>get("https://api.example:9797/transApi/getTtansTypes")//
                .tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Log.e("getTtansTypes",response.body().toString());
                        try {
                            Gson gson = new Gson();
                            TtansTypes homePinCou = gson.fromJson(response.body(), TtansTypes.class);
                            // A code of 0 counts as success; any other code leaves the menu and
                            // filter as they were.
                            if (homePinCou.getCode() == 0) {
                                menuLists.clear();
                                menuLists.addAll(homePinCou.getData());

                                // Adds the "全部" entry at the front after the server entries, so it
                                // is the menu's first choice.
                                menuLists.add(0,new TtansTypes.DataBean("全部",""));

                                menuText.notifyDataSetChanged();
                                tvtype.setText("全部");
                                // Rebuilding the menu clears the filter, so the label, transType
                                // and the null passed below agree.
                                transType = null;

                                if (FENRUN_TYPE == 2) {
                                    getYearNew(null);
                                } else {
                                    getWeekNew(null);
                                }
                            } else {
                                // A non-zero code keeps the old menu and reloads with the filter
                                // already chosen.
                                if (FENRUN_TYPE == 2) getYearNew(transType); else getWeekNew(transType);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse or other failure while handling the body also falls back to
                            // reloading with the current filter.
                            if (FENRUN_TYPE == 2) getYearNew(transType); else getWeekNew(transType);
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        srl.finishRefresh();
                    }
                });

    }
    //流水（周）
    private void getWeekNew(String transType ) {
        // Posts the partner id from AppStore.loginData and the filter. It uses DialogCallback,
        // unlike the page-two requests, which use a plain StringCallback.
        OkGo.<String>post("https://api.example:9797/transApi/getWeekNew")//
                .tag(this)//
                .params("partnerId", AppStore.loginData.getId())
                .params("transType",transType)
                .execute(new DialogCallback<String>(this,String.class) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Log.e("t_getWeekNew",response.body().toString());
                        // The spinner is stopped before parsing, so it stops even if the body
                        // fails to parse.
                        srl.finishRefresh();
                        try {
                            Gson gson = new Gson();
                            TWeekNew tWeekNew = gson.fromJson(response.body(), TWeekNew.class);
                            // Only code 0 replaces the list; otherwise the list and chart keep
                            // their previous contents. getWeekNew and getYearNew write the same
                            // list, adapter and chart, so when both are in flight the response
                            // that arrives last is what stays on screen.
                            if (tWeekNew.getCode() == 0) {
                                strings.clear();
                                strings.addAll(tWeekNew.getData());
                                adapterDataTj.setType(FENRUN_TYPE);
                                adapterDataTj.notifyDataSetChanged();
                                // The chart gets the response's own list, not strings, so its
                                // labels and bars come from the same data the adapter now shows.
                                showBarChart(tWeekNew.getData(), "", Color.rgb(254, 32, 20));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        srl.finishRefresh();
                    }

                });
    }
    //流水（年）
    private void getYearNew(String transType) {
        // Same as getWeekNew except for the endpoint; the result lands in the same list, adapter
        // and chart.
        OkGo.<String>post("https://api.example:9797/transApi/getYearNew")//
                .tag(this)//
                .params("partnerId", AppStore.loginData.getId())
                .params("transType",transType)
                .execute(new DialogCallback<String>(this,String.class) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Log.e("t_getYearNew",response.body().toString());
                        srl.finishRefresh();
                        try {
                            Gson gson = new Gson();
                            TWeekNew tWeekNew = gson.fromJson(response.body(), TWeekNew.class);
                            if (tWeekNew.getCode() == 0) {
                                strings.clear();
                                strings.addAll(tWeekNew.getData());
                                adapterDataTj.setType(FENRUN_TYPE);
                                adapterDataTj.notifyDataSetChanged();

                                showBarChart(tWeekNew.getData(), "", Color.rgb(254, 32, 20));
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        srl.finishRefresh();
                    }

                });
    }
    //分润（周）
    private void r_getWeekNew() {
        // Page-two week request: it sends only the partner id and fills strings2, adapterDataTj2
        // and barChart2.
        OkGo.<String>post("https://api.example:9797/rakeRecordApi/getWeekNew")//
                .tag(this)//
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Log.e("r_getWeekNew",response.body().toString());
                        // Finishing srl2 before parsing keeps the spinner from hanging on a bad
                        // body.
                        srl2.finishRefresh();
                        try {
                            Gson gson = new Gson();
                            TWeekNew tWeekNew = gson.fromJson(response.body(), TWeekNew.class);
                            if (tWeekNew.getCode() == 0) {
                                strings2.clear();
                                strings2.addAll(tWeekNew.getData());
                                adapterDataTj2.setType(FENRUN_TYPE2);
                                adapterDataTj2.notifyDataSetChanged();
                                showBarChart2(tWeekNew.getData(), "", Color.rgb(254, 32, 20));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        srl2.finishRefresh();
                    }

                });
    }
    //分润（年）
    private void r_getYearNew() {
        // Page-two year request; same handling as r_getWeekNew, including the code-0 rule.
        OkGo.<String>post("https://api.example:9797/rakeRecordApi/getYearNew")//
                .tag(this)//
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Log.e("r_getYearNew",response.body().toString());
                        srl2.finishRefresh();
                        try {
                            Gson gson = new Gson();
                            TWeekNew tWeekNew = gson.fromJson(response.body(), TWeekNew.class);
                            if (tWeekNew.getCode() == 0) {
                                strings2.clear();
                                strings2.addAll(tWeekNew.getData());
                                adapterDataTj2.setType(FENRUN_TYPE2);
                                adapterDataTj2.notifyDataSetChanged();
                                showBarChart2(tWeekNew.getData(), "", Color.rgb(254, 32, 20));
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        srl2.finishRefresh();
                    }

                });
    }
}
