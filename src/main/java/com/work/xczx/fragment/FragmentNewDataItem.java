/*
 * Shows a partner's transaction totals for one device type over this week or this month as a line
 * chart, above a row of grade labels with the customer's grade highlighted. initData builds the
 * grade grids from the typeId argument and AppStore.customerInfo. initListerner sets the default
 * week range and makes the first request. onViewClicked changes the shared fields status,
 * startTransTime and endTransTime, then calls autoRefresh; its refresh listener runs t_getWeek
 * again with those values. A successful reply rebuilds the chart entries, the next-grade text and
 * the summary line.
 */
package com.work.xczx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterGrades;
import com.work.xczx.adapter.AdapterImgs;
import com.work.xczx.base.BaseLazyFragment;
import com.work.xczx.bean.NewWeekBean;
import com.work.xczx.config.AppStore;
import com.work.xczx.login.LoginActivity;
import com.work.xczx.utils.BigDecimalUtils;
import com.work.xczx.utils.PopWindowUtils;
import com.work.xczx.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FragmentNewDataItem extends BaseLazyFragment {
    Unbinder unbinder;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tagTeam)
    TextView tagTeam;
    @BindView(R.id.tagZhi)
    TextView tagZhi;
    @BindView(R.id.rlvGrade)
    RecyclerView rlvGrade;
    @BindView(R.id.rlvImg)
    RecyclerView rlvImg;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.lineChart)
    LineChart lineChart;

    /**
     * Ten labels. Their count also sets the span count of both grids, so each grid lays all its
     * items out in one row.
     */
    private String[] GRADES = {"会员", "V1", "V2", "V3", "V4", "V5", "V6", "V7", "V8", "V9"};

    /**
     * Label list handed to both adapters, rebuilt from GRADES each time initData runs.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * Start and end of the requested range as yyyy-MM-dd strings. Set in initListerner and again
     * by the week/month picker.
     */
    private String startTransTime;
    private String endTransTime;
    /**
     * The typeId argument as a string; for example 3 becomes "3".
     */
    private String deviceType;
    private AdapterGrades adapterGrades;
    private AdapterImgs adapterImgs;
    /**
     * Chart entries, cleared and refilled on each successful reply.
     */
    private List<Entry> list = new ArrayList<>();
    /**
     * 1 for team totals (tagTeam), 2 for direct totals (tagZhi). Sent as the status parameter, and
     * it also picks the label shown in tvAllPrice.
     */
    private int status = 1;

    @Override
    protected void lazyload() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_data_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        try {
            initData();
            initListerner();
        } catch (Exception e) {
            Log.e("FragmentNewDataItem", "Exception:" + e);
        }
        return view;
    }

    private void initData() {
        deviceType = getArguments().getInt("typeId") + "";
        strings.clear();
        for (int i = 0; i < GRADES.length; i++) {
            strings.add(GRADES[i]);
        }
        rlvGrade.setLayoutManager(new GridLayoutManager(getActivity(), GRADES.length));
        rlvImg.setLayoutManager(new GridLayoutManager(getActivity(), GRADES.length));
        adapterGrades = new AdapterGrades(R.layout.item_grades, strings);
        adapterImgs = new AdapterImgs(R.layout.item_imgs, strings);

        rlvGrade.setAdapter(adapterGrades);
        rlvImg.setAdapter(adapterImgs);

        // Without customerInfo no grade is highlighted. Otherwise the grade value is passed as the
        // position to select in both adapters.
        if (AppStore.customerInfo != null) {
            adapterGrades.selectPosition(AppStore.customerInfo.grade);
            adapterImgs.selectPosition(AppStore.customerInfo.grade);
        }
    }

    /**
     * Replaces the chart's data with one dataset built from list and paints the background white.
     * It puts the X axis at the bottom, hides the right Y axis and makes the chart visible.
     */
    private void initLineChart(List<Entry> list) {
        LineDataSet lineDataSet = new LineDataSet(list, "交易曲线图");

        LineData data = new LineData(lineDataSet);
        lineChart.setData(data);
        lineChart.setBackgroundColor(getResources().getColor(R.color.white));
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴位置
        YAxis yAxis = lineChart.getAxisRight();
        yAxis.setEnabled(false);
        lineChart.setVisibility(View.VISIBLE);
    }

    private void initListerner() {
        // The default range matches the 本周 entry of the picker, so the first load and a later week
        // choice send the same dates.
        startTransTime = TimeUtils.getSystemTime("yyyy-MM-dd");
        tvTime.setText("本周");
        endTransTime = getWeekDay();

        // The first request is made here; later ones go through the refresh listener.
        t_getWeek();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                t_getWeek();
            }
        });
        // Load-more is off, so onFinish only needs to stop the refresh.
        srl.setEnableLoadmore(false);
    }

    @OnClick({R.id.tagTeam, R.id.tagZhi, R.id.tvTime})
    public void onViewClicked(View view) {
        // Returns early when verifyClickTime rejects the click. After that, a user with no
        // customerInfo is sent to LoginActivity and nothing else changes.
        if (!verifyClickTime()) return;
        if (AppStore.customerInfo == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.tagTeam:
                tagTeam.setTextColor(getActivity().getResources().getColor(R.color.white));
                tagTeam.setBackgroundResource(R.drawable.circle_left_main_10);
                tagZhi.setTextColor(getActivity().getResources().getColor(R.color.black));
                tagZhi.setBackgroundResource(R.drawable.circle_right_white_10);
                // autoRefresh triggers the refresh listener, so the next t_getWeek sends the new
                // status.
                status = 1;
                srl.autoRefresh();
                break;
            case R.id.tagZhi:
                tagTeam.setTextColor(getActivity().getResources().getColor(R.color.black));
                tagTeam.setBackgroundResource(R.drawable.circle_left_white_5);
                tagZhi.setTextColor(getActivity().getResources().getColor(R.color.white));
                tagZhi.setBackgroundResource(R.drawable.circle_right_main_10);
                status = 2;
                srl.autoRefresh();
                break;
            case R.id.tvTime:
                // Entry order matters: in onSelect, index 0 means week and index 1 means month.
                List<String> listTime = new ArrayList<>();
                listTime.add("本周");
                listTime.add("本月");
                PopWindowUtils.showBootomSelect(getActivity(), listTime, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int t, String value) {
                        if (t == 0) {
                            tvTime.setText("本周");
                            startTransTime = TimeUtils.getSystemTime("yyyy-MM-dd");
                            endTransTime = getWeekDay();
                        }
                        if (t == 1) {
                            tvTime.setText("本月");
                            // The month range ends today; its start comes from
                            // TimeUtils.getSystemNextMonthTime(-1).
                            startTransTime = TimeUtils.getSystemNextMonthTime(-1);
                            endTransTime = TimeUtils.getSystemTime("yyyy-MM-dd");
                        }
                        srl.autoRefresh();
                    }

                    // Cancelling leaves the range and the label unchanged and makes no request.
                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    /**
     * 返回从今天起的下一个周六（含今天）
     */
    private String getWeekDay() {

        Calendar instance = Calendar.getInstance();
        String date = null;
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Starting on a Wednesday (4), the loop
        // adds a day three times and stops on Saturday. At most six additions are needed (starting
        // from Sunday), so seven passes always reach Saturday.
        for (int i = 0; i < 7; i++) {
            int dayOfWeek = instance.get(Calendar.DAY_OF_WEEK);
            Date time = instance.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            date = simpleDateFormat.format(time);
            if (dayOfWeek == 7) {
                break;
            } else {
                instance.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        return date;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * 获取周交易额
     */
    private void t_getWeek() {
        // Sends the current deviceType, date range and status. Every one of them is read at call
        // time, so changes made by onViewClicked apply to the next refresh.
        PostRequest<String> postRequest = OkGo.<String>post("https://api.example:9797/transApi/getWeek")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("deviceType", deviceType)
                .params("startTransTime", startTransTime)
                .params("endTransTime", endTransTime)
                .params("status", status);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("t_getWeek", deviceType + ":" + status + ":" + response.body());
                try {
                    Gson gson = new Gson();
                    NewWeekBean newWeekBean = gson.fromJson(response.body(), NewWeekBean.class);
                    if (newWeekBean.code == 0) {
                        // An empty result clears the entries, the chart and the total, then
                        // returns before tvIntro is touched, so tvIntro keeps its previous text.
                        if (newWeekBean.data.result.size() == 0) {
                            list.clear();
                            lineChart.clear();
                            tvAllPrice.setText("");
                            return;
                        }
                        list.clear();
                        // nextAmt is shown in units of ten thousand (万) with two decimals; for
                        // example, 125000 gives 12.5 before formatting.
                        tvIntro.setText("距离下一等级还需交易：" + BigDecimalUtils.format(newWeekBean.data.nextAmt / 10000.0, 2) + "万");
                        double all = 0.00;
                        for (int i = 0; i < newWeekBean.data.result.size(); i++) {
                            /**获取距首个日期的天数*/
                            int t = 0;
                            String time = newWeekBean.data.result.get(i).transTime;
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            long first = format.parse(newWeekBean.data.result.get(0).transTime).getTime();
                            // Each X value is the day offset from the first result's date. The
                            // millisecond gap is divided by 86400000 (one day) and rounded, so an
                            // entry two days after the first gets x = 2, and a 23-hour gap across
                            // a clock change still rounds to 1.
                            t = Math.round((format.parse(time).getTime() - first) / 86400000f);
                            /**交易曲线图*/
                            list.add(new Entry(t, (float) newWeekBean.data.result.get(i).sumAmount));
                            // Running total of sumAmount over all entries, shown unformatted.
                            all = all + newWeekBean.data.result.get(i).sumAmount;
                        }

                        // The chart is rebuilt only after every entry is parsed. A parse error
                        // jumps to the catch with list partly refilled and the chart left as it
                        // was.
                        initLineChart(list);
                        if (status == 1) {
                            // The range shown comes from the first and last result dates, not from
                            // startTransTime and endTransTime.
                            tvAllPrice.setText(newWeekBean.data.result.get(0).transTime + "至" + newWeekBean.data.result.get(newWeekBean.data.result.size() - 1).transTime + " 团队交易:" + all);
                        } else {
                            tvAllPrice.setText(newWeekBean.data.result.get(0).transTime + "至" + newWeekBean.data.result.get(newWeekBean.data.result.size() - 1).transTime + " 直营交易:" + all);
                        }
                    }
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The null check covers replies that arrive after onDestroyView has unbound srl.
                if (srl != null) {
                    srl.finishRefresh();
                }
            }
        });
    }
}
