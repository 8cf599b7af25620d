/*
 * Shows device activation figures for the logged-in partner on two swipeable pages: an overall
 * summary, and a daily statistics page with a list and a bar chart. initData builds both pages by
 * hand, hands them to a ViewPager through a fixed PagerAdapter, links a tab indicator to it and
 * prepares the chart. initListener needs the views that initData found; it starts the first
 * requests and hooks up pull-to-refresh and the week/year toggle. Each request posts partnerId to
 * a server endpoint. When the response code is zero, the result goes into the summary labels or
 * into the shared list, adapter and chart.
 */
package com.work.xczx.activity;

import android.content.Context;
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
import com.work.xczx.adapter.AdapterJJ;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.ActiveDeatil;
import com.work.xczx.bean.JJHDBean;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.PopWindowUtils;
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

import org.json.JSONObject;

public class JJJhActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.magic_indicator)
    MagicIndicator tabBar;
    @BindView(R.id.vpData)
    ViewPager vpData;

    /**
     * Tab titles, read by index alongside views, so the two lists must stay the same length and in
     * the same order.
     */
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * The two hand-built pages in tab order: index 0 is the summary, index 1 the daily statistics.
     * The pager adapter attaches and detaches these same instances instead of creating new ones.
     */
    private List<View> views = new ArrayList<>();
    private WindowManager wm;
    private View windowView;
    /**
     * Stays null until initPopuwindow runs, which is why dismissWindow checks it before use.
     */
    private PopupWindow menuWindow;
    private RelativeLayout rlbg;
    private TextView tvquanbu, tvzhitui;
    private TextView tvMb, tvdayjh, tvdaymb, tvpercent, tvjhjj, tvqbjj;


    @BindView(R.id.tvLeft)
    TextView tvLeft;//左边
    @BindView(R.id.tvTitle)
    TextView tvTitle;//中间
    /**
     * These four views live in the inflated daily page, not the activity layout, so initData looks
     * them up by hand instead of ButterKnife binding them.
     */
    SmartRefreshLayout srl2;
    CaiNiaoRadioGroup crg;
    RecyclerView rlvIem;
    BarChart barChart;
    /**
     * Rows shown by adapterJJ. The request callbacks clear and refill this list in place instead
     * of replacing the reference the adapter was given.
     */
    private List<JJHDBean.DataBean> strings = new ArrayList<>();
    private AdapterJJ adapterJJ;
    /**
     * 1 selects the weekly request and 2 the yearly one. The radio group sets it, pull-to-refresh
     * reads it to pick the request, and it is passed to the adapter through setType.
     */
    private int FENRUN_TYPE = 1;
    private YAxis leftAxis; //左侧Y轴
    private YAxis rightAxis; //右侧Y轴
    private Legend legend;
    private XAxis xAxis;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_jjjh);
        // Binding must follow setContentView, because the annotated ids are looked up in the
        // layout that has just been set.
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("团队");
        tvTitle.setText("机具激活");
    }

    @Override
    protected void initData() {
        titles.add("整体情况");
        titles.add("每日统计");
        // Inflated with a null parent because the pager adapter attaches it to its container when
        // the page is created.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_all, null);
        tvMb = view.findViewById(R.id.tvMb);
        tvdayjh = view.findViewById(R.id.tvdayjh);
        tvdaymb = view.findViewById(R.id.tvdaymb);
        tvpercent = view.findViewById(R.id.tvpercent);
        tvjhjj = view.findViewById(R.id.tvjhjj);
        tvqbjj = view.findViewById(R.id.tvqbjj);
        // tvMb is the only view on this page with a click handler; onClick turns the click into
        // the target-editing popup.
        tvMb.setOnClickListener(this);
        views.add(view);

        View viewtj = LayoutInflater.from(this).inflate(R.layout.layout_daytj, null);
        srl2 = viewtj.findViewById(R.id.srl2);
        crg = viewtj.findViewById(R.id.crg);
        rlvIem = viewtj.findViewById(R.id.rlvIem);
        barChart = viewtj.findViewById(R.id.barChart);
        rlvIem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapterJJ = new AdapterJJ(this, R.layout.item_guys, strings);
        rlvIem.setAdapter(adapterJJ);
        views.add(viewtj);

        vpData.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView indicator = new CommonPagerTitleView(context);
                indicator.setContentView(R.layout.item_text2);
                TextView textView = indicator.findViewById(R.id.txt_cat);
                textView.setText(titles.get(index));
                indicator.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // A tab becoming selected also closes the menu popup if it is showing.
                        textView.setTextColor(getResources().getColor(R.color.orange_ffea9727));
                        dismissWindow();
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextColor(getResources().getColor(R.color.gray_8d));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // Tapping a title moves the pager to that page; the selection colours then follow
                // from the indicator being bound to vpData.
                indicator.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpData.setCurrentItem(index);
                    }
                });
                return indicator;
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

        // Runs after barChart has been found in the daily page and before any request can call
        // showBarChart, which relies on xAxis being set here.
        initBarChat();

    }

    private void initBarChat() {
        barChart.setBackgroundColor(getResources().getColor(R.color.white));
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);

        barChart.setDrawBorders(true);

        // Returning false leaves every touch unconsumed, so the chart's own touch handling still
        // runs.
        barChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return false;
            }
        });

        //X轴设置显示位置在底部
        xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps labels at whole x values, which match the integer bar positions
        // set in showBarChart, so each label maps to one bean.
        xAxis.setGranularity(1f);              //设置最小值之间的间隔数

        //获取左侧Y轴,即默认值为左侧设置数据
        leftAxis = barChart.getAxisLeft();

        //获取右侧Y轴
        rightAxis = barChart.getAxisRight();

        //设置图表的说明 Legend
        legend = barChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);              //设置混合样式窗体
        legend.setTextSize(11f);
        // 显示位置 左下方

        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM); // 图例再底部
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT); // 图例靠左边
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL); // 图例横向摆放
        legend.setDrawInside(false); // 图例在图表以外

        barChart.setDrawBorders(false);  //设置边框
        //设置描述信息，false后,右下角的测试会不显示
        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);

        // Only the left Y axis is drawn.
        rightAxis.setEnabled(false);

    }


    /**
     * Applies the bar styling; color must already be a resolved colour value, not a resource id,
     * which is why showBarChart resolves it before calling.
     */
    private void initBarDataSet(BarDataSet barDataSet, int color) {
        barDataSet.setColor(color);  //柱子颜色

        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);

        barDataSet.setBarBorderWidth(0.5f);

    }


    /**
     * Serves the prebuilt views list. instantiateItem returns the view itself as the page key, so
     * isViewFromObject only needs an identity check.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return (view == o);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching here is required: the same view object is added again when the page is
            // recreated, and Android throws if a view that still has a parent is added.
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
        // The first loads start here: the summary, and the weekly list that matches FENRUN_TYPE's
        // starting value of 1.
        activeDetail();
        getWeekNewd();
        srl2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (FENRUN_TYPE == 1) {
                    getWeekNewd();
                } else {
                    getYearNewd();
                }
            }
        });
        // Only pull-to-refresh is used on this page; loading more is turned off.
        srl2.setEnableLoadmore(false);
        crg.setOnCheckedChangeListener(new CaiNiaoRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CaiNiaoRadioGroup group, int checkedId) {
                // FENRUN_TYPE is updated before each request, so the response's setType call and
                // any later refresh follow the new choice. Any other checked id changes nothing.
                if (checkedId == R.id.rb_one) {
                    FENRUN_TYPE = 1;
                    getWeekNewd();
                }
                if (checkedId == R.id.rb_two) {
                    FENRUN_TYPE = 2;
                    getYearNewd();
                }
            }
        });
    }

    @OnClick({R.id.tvLeft})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) return;//防止重复点击
        switch (view.getId()) {
            case R.id.tvLeft: {
                finish();
            }
            break;
        }
    }

    /**
     * Receives clicks from every view that registered this activity as its listener, but only tvMb
     * is acted on; clicks from any other view pass through with no effect.
     */
    @Override
    public void onClick(View v) {
        if (!verifyClickTime()) return;//防止重复点击
        if (v.getId() == R.id.tvMb) {
            PopWindowUtils.showBootomEdit(this, new PopWindowUtils.CallBack() {
                @Override
                public void onSelect(int position, String data) {
                    // Only the chosen text is used; it is sent as the new target, and the position
                    // argument is ignored.
                    setFlag(data);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the popup on pause keeps it from staying attached while the activity is in the
        // background.
        dismissWindow();
    }

    private void dismissWindow() {
        if (null != menuWindow && menuWindow.isShowing()) {
            menuWindow.dismiss();
        }
    }

    /**
     * Builds the menu popup and routes its three views' clicks to onClick. Focus and outside
     * touches are turned off, and the interceptor consumes outside-touch events, so a tap
     * elsewhere does not close it. It closes through dismissWindow or a second showWindow call.
     */
    private void initPopuwindow() {
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowView = View.inflate(this, R.layout.layout_guys_menu, null);
        rlbg = windowView.findViewById(R.id.rlbg);
        tvquanbu = windowView.findViewById(R.id.tvquanbu);
        tvzhitui = windowView.findViewById(R.id.tvzhitui);
        menuWindow = new PopupWindow(windowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuWindow.setFocusable(false);
        menuWindow.setOutsideTouchable(false);

        menuWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        // 设置监听
        rlbg.setOnClickListener(this);
        tvquanbu.setOnClickListener(this);
        tvzhitui.setOnClickListener(this);
    }

    /**
     * Toggles the popup: if it is showing, this call only dismisses it. On API 24 and above it is
     * placed by screen coordinates just under the view; for example, a view at y=300 with height
     * 120 puts the popup at y=420. On API 25 its height is also set to the space left below: on a
     * 1920-pixel display that is 1920-300-120=1500. Older versions use a drop-down offset by the
     * display width minus the popup width.
     */
    private void showWindow(PopupWindow menuWindow, TextView view) {
        // 设置弹出窗体显示位置
        if (menuWindow.isShowing()) {
            menuWindow.dismiss();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                final int[] array = new int[2];//x,y坐标
                view.getLocationOnScreen(array);
                if (Build.VERSION.SDK_INT == 25) {
                    menuWindow.setHeight(((WindowManager) menuWindow.getContentView().getContext()
                            .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() - array[1] - view.getHeight() - 0);
                }
                menuWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, array[1] + view.getHeight() + 0);
            } else {
                menuWindow.showAsDropDown(view, wm.getDefaultDisplay().getWidth() - windowView.getWidth(), 0);
            }
        }
    }

    /**
     * Sends the new daily target and shows the server's message whatever the code. On code 0 it
     * reloads the summary so tvdaymb shows the saved value. Parse failures are only printed.
     */
    private void setFlag(String flagNum) {
        OkGo.<String>post("https://server.example:9797/partnerApi/setFlag").tag(this)
                .params("flagNum", flagNum)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("setFlag", response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            jsonObject.optString("data");
                            showToast(msg);
                            if (code == 0) {
                                activeDetail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fills the summary labels. A non-zero code, or any parse or missing-data error caught below,
     * leaves the previous text in place.
     */
    private void activeDetail() {
        OkGo.<String>post("https://server.example:9797/deviceApi/activeDetail").tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("activeDetail", response.body().toString());
                        try {
                            ActiveDeatil activeDeatil = new Gson().fromJson(response.body(), ActiveDeatil.class);
                            if (activeDeatil.getCode() == 0) {
                                tvdayjh.setText("今日激活:" + activeDeatil.getData().getNewActiveNum());
                                tvdaymb.setText("今日目标:" + activeDeatil.getData().getFlagNum());
                                // The rate is shown as its plain string form, with no label added.
                                tvpercent.setText(activeDeatil.getData().getActiveRate() + "");
                                tvjhjj.setText("激活机具:" + activeDeatil.getData().getActiveAllSum());
                                tvqbjj.setText("全部机具:" + activeDeatil.getData().getDeviceAllSum());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the weekly rows for the daily page. finishRefresh is called before parsing, so the
     * refresh indicator stops even when parsing fails or the code is non-zero.
     */
    private void getWeekNewd() {
        OkGo.<String>post("https://server.example:9797/deviceApi/getWeekNew").tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getWeekNewd", response.body().toString());
                        srl2.finishRefresh();
                        try {
                            JJHDBean jjhdBean = new Gson().fromJson(response.body(), JJHDBean.class);
                            if (jjhdBean.getCode() == 0) {
                                strings.clear();
                                strings.addAll(jjhdBean.getData());
                                // Tells the adapter which period the rows belong to, using
                                // FENRUN_TYPE as it stands when the response arrives.
                                adapterJJ.setType(FENRUN_TYPE);
                                adapterJJ.notifyDataSetChanged();
                                showBarChart(jjhdBean.getData(), "", R.color.orange_ffea9727);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same flow as getWeekNewd, but against the yearly endpoint. Both replace the same list and
     * chart, so the response that arrives last is what is shown.
     */
    private void getYearNewd() {
        OkGo.<String>post("https://server.example:9797/deviceApi/getYearNew").tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getYearNewd", response.body().toString());
                        srl2.finishRefresh();
                        try {
                            JJHDBean jjhdBean = new Gson().fromJson(response.body(), JJHDBean.class);
                            if (jjhdBean.getCode() == 0) {
                                strings.clear();
                                strings.addAll(jjhdBean.getData());
                                adapterJJ.setType(FENRUN_TYPE);
                                adapterJJ.notifyDataSetChanged();
                                showBarChart(jjhdBean.getData(), "", R.color.orange_ffea9727);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Rebuilds the chart data from scratch: bar i sits at x=i with height getNum() of the i-th
     * bean. name becomes the data set's label, and color is a resource id resolved here before
     * styling.
     */
    public void showBarChart(final List<JJHDBean.DataBean> treeListBeans, String name, int color) {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        List<IBarDataSet> iBarDataSets = new ArrayList<>();
        for (int i = 0; i < treeListBeans.size(); i++) {
            barEntries.add(new BarEntry(i, treeListBeans.get(i).getNum()));
        }
        BarDataSet barDataSet = new BarDataSet(barEntries, name);
        initBarDataSet(barDataSet, getResources().getColor(color));
        iBarDataSets.add(barDataSet);
        // The formatter captures this call's list. The index is wrapped with abs and modulo, so
        // any axis value maps into range; for example, v=8 with 7 beans gives index 1.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                // bind time "yyyy-MM-dd" shown as "MM-dd"
                String[] time = treeListBeans.get((int) Math.abs(v) % treeListBeans.size()).getBindTime().split("-");
                return time[1] + "-" + time[2];
            }
        });

        BarData barData = new BarData(iBarDataSets);
        barChart.setData(barData);
        // Both the data and the chart are told of the change, so the chart recomputes its ranges
        // from the new entries before invalidate redraws it.
        barChart.getBarData().notifyDataChanged();
        barChart.notifyDataSetChanged();
        barChart.invalidate();
    }
}
