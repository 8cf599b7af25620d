/*
 * Shows a two-page screen whose first page holds team counts and whose second holds a list and a
 * bar chart of per-period figures. initData inflates both pages, links the tab strip to the
 * ViewPager, and prepares the chart and a popup menu that both pages share. initListener then
 * sends the first requests. Each request posts partnerId and type, parses the JSON with Gson and
 * writes to the page views only when code is 0. The fields type, FENRUN_TYPE and GUANLI_TONGJI
 * carry the current menu and period choices from one click or request to the next.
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
import com.work.xczx.adapter.AdapterSH;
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
 * Implements View.OnClickListener, so a single onClick handles the page labels, the detail row and
 * the popup rows alike.
 */
public class SHGuysActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * rlbg, tvquanbu and tvzhitui belong to the popup layout and are looked up in initPopuwindow,
     * not in the activity layout.
     */
    private RelativeLayout rlbg;
    private TextView tvquanbu, tvzhitui;
    /**
     * A single popup serves both pages; showWindow places it under whichever label was tapped.
     */
    private PopupWindow menuWindow;
    private View windowView;
    private WindowManager wm;
    //团队
    SmartRefreshLayout srl;
    /**
     * Count labels on the first page; getMyTeam fills each one with its value followed by the
     * suffix 人.
     */
    private TextView tvType1, tvzc, tvsm, tvpz, tvjj, tvls, tvzt, tvjt;
    private RelativeLayout rlzthb, rljthb;
    //商户
    SmartRefreshLayout srl2;
    private TextView tvType2;
    CaiNiaoRadioGroup crg;
    RecyclerView rlvIem;
    BarChart barChart;
    /**
     * initBarChat caches the axes and legend once, and showBarChart replaces xAxis's label
     * formatter on every load.
     */
    private XAxis xAxis;
    //左侧轴
    private YAxis leftAxis;
    //右侧轴
    private YAxis rightAxis;
    //底部说明
    private Legend legend;
    @BindView(R.id.magic_indicator)
    MagicIndicator tabBar;
    @BindView(R.id.vpData)
    ViewPager vpData;

    /**
     * Tab labels; the navigator takes its tab count from this list's size.
     */
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Page views in tab order; pagerAdapter reuses these same instances instead of inflating new
     * ones.
     */
    private List<View> views = new ArrayList<>();
    private AdapterSH adapterSH;
    /**
     * The list given to adapterSH; the load callbacks clear and refill it in place, so the adapter
     * is only notified and never replaced.
     */
    private List<WeekNew.DataBean> strings = new ArrayList<>();

    /**
     * Sent as the type parameter in all three requests; only the popup's two rows change it.
     */
    private int type = 1;//1全部2直推
    /**
     * Chooses the period request: 1 calls getWeekNew and 2 calls getYearNew. The radio group sets
     * it, and it is also passed to adapterSH.setType.
     */
    private int FENRUN_TYPE = 1;//分润统计(1周2年)
    /**
     * Records which page label opened the popup, 1 for tvType1 and 2 for tvType2, so that a menu
     * choice relabels and reloads that page only.
     */
    private int GUANLI_TONGJI = 1;//管理统计

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_sh);
        // Binding must follow setContentView so that the annotated views already exist.
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("团队");
        tvTitle.setText("我的商户");
    }

    @Override
    protected void initData() {
        titles.add("管理");
        titles.add("统计");

        // Inflated with a null parent because the ViewPager attaches it later, in instantiateItem.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_all_sh, null);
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

        // The type label opens the shared menu; rlzthb opens the detail screen.
        tvType1.setOnClickListener(this);
        rlzthb.setOnClickListener(this);
        rljthb.setOnClickListener(this);
        views.add(view);

        View sh = LayoutInflater.from(this).inflate(R.layout.layout_sh, null);
        srl2 = sh.findViewById(R.id.srl);
        tvType2 = sh.findViewById(R.id.tvType2);
        crg = sh.findViewById(R.id.crg);
        rlvIem = sh.findViewById(R.id.rlvIem);
        barChart = sh.findViewById(R.id.barChart);

        tvType2.setOnClickListener(this);

        rlvIem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterSH = new AdapterSH(this, R.layout.item_sh, strings);
        rlvIem.setAdapter(adapterSH);
        views.add(sh);

        // pagerAdapter is a field initialised at construction, so it exists here even though it is
        // declared further down.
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
                final TextView titleText = commonPagerTitleView.findViewById(R.id.txt_cat);
                titleText.setText(titles.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int i, int i1) {
                        // Selecting a tab also closes the popup, so a menu opened on one page does
                        // not stay over the other.
                        titleText.setTextColor(getResources().getColor(R.color.orange_ffea9727));
                        dismissWindow();
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        titleText.setTextColor(getResources().getColor(R.color.gray_8d));
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title switches the page, and ViewPagerHelper keeps the strip
                        // in step with the pager.
                        vpData.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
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
        ViewPagerHelper.bind(tabBar, vpData);

        vpData.setCurrentItem(0);

        // Both calls need the views above: the chart comes from the second page, and the popup
        // rows take this activity as their click listener.
        initBarChat();
        initPopuwindow();
    }

    private void initBarChat() {
        barChart.setBackgroundColor(getResources().getColor(R.color.white));
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);
        barChart.setDrawBorders(true);
        // Returning false leaves every touch to the chart's own gesture handling; the ACTION_DOWN
        // and ACTION_UP cases do nothing.
        barChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:

                        break;
                }
                return false;
            }
        });
        //X轴设置显示位置在底部
        xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A step of 1 keeps one x label per whole index, matching the x positions 0, 1, 2 and so
        // on that showBarChart assigns.
        xAxis.setGranularity(1f);

        leftAxis = barChart.getAxisLeft();

        rightAxis = barChart.getAxisRight();

        //设置比例图标示
        legend = barChart.getLegend();
        //设置显示的形状
        legend.setForm(Legend.LegendForm.LINE);
        //字体
        legend.setTextSize(11f);
        //垂直方向 显示位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        // 水平方向 显示位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否在内部
        legend.setDrawInside(false);

        // This later call leaves the chart without borders, whatever the earlier
        // setDrawBorders(true) set.
        barChart.setDrawBorders(false);

        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);

        // With the right axis disabled, only the left axis shows values.
        rightAxis.setEnabled(false);
    }

    /**
     * color is a colour resource id, resolved here to an actual colour.
     */
    private void initBarDataSet(BarDataSet barDataSet, int color) {
        barDataSet.setColor(getResources().getColor(color));
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);
        barDataSet.setBarBorderWidth(0.5f);
    }

    /**
     * Serves the prebuilt views list: instantiateItem adds the stored view and returns it as its
     * own key, so isViewFromObject only has to compare identity.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed but kept in views, so the same instance, with its looked-up
            // fields, comes back on the next instantiateItem.
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }
    };

    @Override
    protected void initListener() {
        // The initial loads need initData to have run first, because srl, srl2, crg and adapterSH
        // are created there.
        getMyTeam();
        getWeekNew();

        // The first page is reloaded only by getMyTeam calls, so pull-to-refresh is switched off
        // on it.
        srl.setEnableRefresh(false);
        srl.setEnableLoadmore(false);

        srl2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads whichever period is currently selected.
                if (FENRUN_TYPE == 1)
                    getWeekNew();
                else
                    getYearNew();
            }
        });
        srl2.setEnableLoadmore(false);

        // The new period is stored before its request is sent, so the callback's setType call sees
        // the matching value.
        crg.setOnCheckedChangeListener(new CaiNiaoRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CaiNiaoRadioGroup group, int id) {
                if (id == R.id.rb_one) {
                    FENRUN_TYPE = 1;
                    getWeekNew();
                }

                if (id == R.id.rb_two) {
                    FENRUN_TYPE = 2;
                    getYearNew();
                }
            }
        });
    }


    @OnClick({R.id.tvLeft})
    public void onViewClicked(View view) {
        // verifyClickTime from BaseActivity gates repeated taps, and a false result ignores the
        // click.
        if (!verifyClickTime())
            return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (!verifyClickTime())
            return;
        switch (view.getId()) {
            // Tapping the popup's background closes it and leaves type unchanged.
            case R.id.rlbg:
                dismissWindow();
                break;
            case R.id.tvType://全部、直推
                // showWindow toggles, so a second tap on the same label closes the open popup; the
                // flag is still set either way.
                showWindow(menuWindow, tvType1);
                GUANLI_TONGJI = 1;
                break;
            case R.id.tvType2://统计
                showWindow(menuWindow, tvType2);
                GUANLI_TONGJI = 2;
                break;
            case R.id.tvquanbu:
                // Example: with the menu opened from tvType2 and FENRUN_TYPE at 2, this row sets
                // type to 1, relabels tvType2 and calls getYearNew.
                dismissWindow();
                type = 1;
                if (GUANLI_TONGJI == 1) {
                    tvType1.setText("全部");
                    getMyTeam();
                } else {
                    tvType2.setText("全部");
                    if (FENRUN_TYPE == 1) getWeekNew(); else getYearNew();
                }
                break;
            case R.id.tvzhitui:
                // Same as the row above, but with type 2 and the label 直推.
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
            case R.id.rlzthb://直推
                // The type extra is passed to ZTSHActivity as the string "1", not as an int.
                startActivity(new Intent(this, ZTSHActivity.class).putExtra("name", "直推商户").putExtra("type", "1"));
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the popup here keeps it from staying over the screen once the activity leaves
        // the foreground.
        dismissWindow();
    }

    /**
     * 关闭popupWindow
     */
    private void dismissWindow() {
        // The null check lets this run before initPopuwindow has created the window.
        if (menuWindow != null && menuWindow.isShowing())
            menuWindow.dismiss();
    }

    /**
     * 初始化popupwindow
     */
    private void initPopuwindow() {
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowView = View.inflate(this, R.layout.layout_guys_menu, null);
        rlbg = windowView.findViewById(R.id.rlbg);
        tvquanbu = windowView.findViewById(R.id.tvquanbu);
        tvzhitui = windowView.findViewById(R.id.tvzhitui);

        // The window is created focusable, but the setFocusable(false) and
        // setOutsideTouchable(false) calls below override that.
        menuWindow = new PopupWindow(windowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuWindow.setFocusable(false);
        menuWindow.setOutsideTouchable(false);
        menuWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // ACTION_OUTSIDE touches are consumed, so tapping outside does not dismiss the
                // popup. It closes through rlbg, a menu row, a tab change or onPause.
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
     * 展示popupwindow
     */
    private void showWindow(PopupWindow popupWindow, TextView view) {
        // Acts as a toggle: a popup that is showing is dismissed, whichever label was tapped.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // From API 24 the popup is placed by absolute screen position, with x at 0 and y just
            // below the label. Example: a label at screen y 300 with height 40 puts the popup at y
            // 340.
            if (Build.VERSION.SDK_INT >= 24) {//android7.0及以上
                int[] a = new int[2];
                view.getLocationOnScreen(a);  //一个int[x,y】，获得相对于屏幕的坐标
                // On API 25 the height is also set to the space left below the label; with a
                // screen height of 1920 and the numbers above, that is 1920 - 300 - 40 = 1580.
                if (Build.VERSION.SDK_INT == 25) {  //android7.1
                    Context context = popupWindow.getContentView().getContext();
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    int height = windowManager.getDefaultDisplay().getHeight(); //得到屏幕的物理高度
                    int de = height - a[1] - view.getHeight(); //屏幕的高度减去距离顶部的高度和view的高度就是除了让popup显示位置以外剩下的高度
                    popupWindow.setHeight(de - 0);
                }
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, a[1] + view.getHeight() + 0);  //显示在view的正下方，横向贴屏幕左侧
            } else {
                // Below API 24 the popup drops down from the label, shifted right by the display
                // width minus the content view's current width.
                popupWindow.showAsDropDown(view, wm.getDefaultDisplay().getWidth() - windowView.getWidth(), 0);        //紧贴着view下端显示
            }
        }
    }

    private void getMyTeam() {
        // Fills the first page's count labels; with no onError override, a failed request leaves
        // the previous numbers in place.
        OkGo.<String>post("https://merchant-api.example:9797/merchApi/getMyMerchTeam")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getMyMerchTeam", response.body().toString());
                        try {
                            MyTeam tree = new Gson().fromJson(response.body(), MyTeam.class);
                            // Any code other than 0 leaves the labels unchanged; parse or null
                            // errors are caught and only printed.
                            if (tree.getCode() == 0) {
                                tvzc.setText(tree.getData().getRegisterNum() + "人");
                                tvsm.setText(tree.getData().getAuthNum() + "人");
                                tvpz.setText(tree.getData().getPolicyNum() + "人");
                                tvjj.setText(tree.getData().getActivationNum() + "人");
                                tvls.setText(tree.getData().getExceedNum() + "人");
                                tvzt.setText(tree.getData().getDirectNum() + "人");
                                tvjt.setText(tree.getData().getIndirectNum() + "人");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getWeekNew() {
        // Loads the weekly figures for the second page; both success and error end the srl2
        // refresh spinner.
        OkGo.<String>post("https://merchant-api.example:9797/merchApi/getWeekNew")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        srl2.finishRefresh();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("m_getWeekNew", response.body().toString());
                        // The spinner stops before parsing, so a bad body still ends the refresh.
                        srl2.finishRefresh();
                        try {
                            WeekNew wn = new Gson().fromJson(response.body(), WeekNew.class);
                            if (wn.getCode() == 0) {
                                strings.clear();
                                strings.addAll(wn.getData());
                                // The list and the chart are rebuilt from the same data, and
                                // setType tells the adapter which period the rows belong to.
                                adapterSH.setType(FENRUN_TYPE);
                                adapterSH.notifyDataSetChanged();

                                showBarChart(wn.getData(), "", R.color.orange_ffea9727);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getYearNew() {
        // Follows the same flow as getWeekNew but for yearly figures, using the same WeekNew bean,
        // list and chart.
        OkGo.<String>post("https://merchant-api.example:9797/merchApi/getYearNew")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        srl2.finishRefresh();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("m_getYearNew", response.body().toString());
                        srl2.finishRefresh();
                        try {
                            WeekNew wn = new Gson().fromJson(response.body(), WeekNew.class);
                            if (wn.getCode() == 0) {
                                strings.clear();
                                strings.addAll(wn.getData());
                                adapterSH.setType(FENRUN_TYPE);
                                adapterSH.notifyDataSetChanged();

                                showBarChart(wn.getData(), "", R.color.orange_ffea9727);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //统计图表
    public void showBarChart(final List<WeekNew.DataBean> treeListBeans, String name, int color) {
        // Each entry takes its list index as x and getNum as y, so bar i stands for element i.
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        List<IBarDataSet> sets = new ArrayList<>();

        for (int i = 0; i < treeListBeans.size(); i++) {
            BarEntry barEntry = new BarEntry(i, treeListBeans.get(i).getNum());
            barEntries.add(barEntry);
        }

        BarDataSet barDataSet = new BarDataSet(barEntries, name);
        initBarDataSet(barDataSet, color);
        sets.add(barDataSet);

        // The formatter captures the list passed in, so labels follow the latest load; each call
        // replaces the previous formatter.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value maps back to an index through abs and modulo; with five entries,
                // 7.0 reads element 2. registerDate is split on hyphens and parts 1 and 2 are
                // rejoined, so "a-b-c" shows as "b-c".
                String ss = treeListBeans.get((int) Math.abs(value) % treeListBeans.size()).getRegisterDate();
                String[] split = ss.split("-");
                return split[1] + "-" + split[2];
            }
        });

        BarData data = new BarData(sets);
        barChart.setData(data);
        // Data, chart and view are refreshed in turn so the new bars and axis range are redrawn.
        barChart.getBarData().notifyDataChanged();
        barChart.notifyDataSetChanged();
        barChart.invalidate();
    }
}
