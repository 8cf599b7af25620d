/*
 * Shows each pay type's share as a pie chart plus a three-column legend grid, using transaction
 * counts per pay type already stored in AppStore.businessData. initData adds up all counts and
 * then, for each entry whose payType is weixin or alipay, computes a percentage rounded to a whole
 * percent. It turns that share into a PieChartBean with a label and colour, passes the list to the
 * chart, and refreshes the grid. Entries with any other pay type count toward the total but get no
 * slice. If businessData is null, nothing is drawn and the list stays empty.
 */
package com.work.xczx.business.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.PayTypeInfoBean;
import com.work.xczx.business.adapter.AdapterPieChart;
import com.work.xczx.business.bean.PieChartBean;
import com.work.xczx.business.bean.TansCountBean;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.StringUtils;
import com.work.xczx.widget.PieChart;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PieChartPayTypeActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.tvDate)
    TextView tvDate;

    private String date;
    /**
     * Read from AppStore, not fetched here; initData draws nothing when it is null.
     */
    private TansCountBean.DataBean businessData;
    private List<PieChartBean> pieChartBeans = new ArrayList<PieChartBean>();
    private AdapterPieChart adapterPieChart;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_piechart_paytype);
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("支付方式");
    }

    @Override
    protected void initData() {
        date=getIntent().getStringExtra("date");
        rlvItem.setLayoutManager(new GridLayoutManager(this, 3));
        rlvItem.setNestedScrollingEnabled(false);
        adapterPieChart = new AdapterPieChart(this, R.layout.item_pie_chart, pieChartBeans);
        rlvItem.setAdapter(adapterPieChart);


        businessData = AppStore.businessData;
        if (businessData != null) {
            // Total over every entry, including pay types that get no slice, so the shown shares
            // can add up to less than 100.
            int all=0;
            for (int i=0;i<businessData.countList.size();i++){
                all=all+businessData.countList.get(i).count;
            }
            // The all > 0 condition keeps the division from running on a zero total; with no
            // counts the loop body never executes.
            for (int i = 0; all > 0 && i < businessData.countList.size(); i++) {
                if (businessData.countList.get(i).payType.equals("weixin")) {
                    BigDecimal bigDecimal1 = new BigDecimal(businessData.countList.get(i).count);
                    BigDecimal bigDecimal2 = new BigDecimal(all);
                    // Dividing to two decimal places with half-up rounding and then multiplying by
                    // 100 gives whole percents: a count of 1 out of 3 gives 0.33, so the label
                    // shows 33.0%.
                    BigDecimal s=bigDecimal1.divide(bigDecimal2, 2, BigDecimal.ROUND_HALF_UP);
                    float rete=s.multiply(new BigDecimal(100)).floatValue();
                    pieChartBeans.add(new PieChartBean("微信"+":" +rete + "%", rete, StringUtils.getColor("微信")));
                }
                if (businessData.countList.get(i).payType.equals("alipay")) {
                    BigDecimal bigDecimal1 = new BigDecimal(businessData.countList.get(i).count);
                    BigDecimal bigDecimal2 = new BigDecimal(all);
                    BigDecimal s=bigDecimal1.divide(bigDecimal2, 2, BigDecimal.ROUND_HALF_UP);
                    float rete=s.multiply(new BigDecimal(100)).floatValue();
                    pieChartBeans.add(new PieChartBean("支付宝"+":" + rete + "%", rete, StringUtils.getColor("支付宝")));
                }
            }
            // The chart receives the same list that the grid adapter was built on, so one notify
            // refreshes the legend to match the slices.
            pieChart.setDate(pieChartBeans);
            adapterPieChart.notifyDataSetChanged();
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_left})
    public void onViewClicked(View view) {
        if (verifyClickTime()) {
            switch (view.getId()) {
                case R.id.tv_left:
                    finish();
                    break;
            }
        }
    }

    private void payTypeInfo() {
        OkGo.<String>post("https://api.example:9797/api/v2/shop/statistics/pay").tag(this)
                .params("date",date)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/api/v2/shop/statistics/pay", response.body());
                        try {
                            final Gson gson = new Gson();
                            PayTypeInfoBean payTypeInfoBean = gson.fromJson(response.body(), PayTypeInfoBean.class);
                            int code=payTypeInfoBean.code;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("https://api.example:9797/api/v2/shop/statistics/pay", "error:" + response.getException());
                    }
                });
    }
}
