/*
 * Shows one month of direct income as a paged, pull-to-refresh list with a running total. initUI
 * builds the selectable year list and the current "yyyy-MM" month. The pickers change the month or
 * switch between two record kinds, and each change resets paging. getDirectlyProfit posts the
 * current kind, month and page, then fills one of two lists. The state fields time, balanceType
 * and pageNum are shared by all of these. Each one must be updated before a fetch is started,
 * because the request reads them when it is built.
 */
package com.work.xczx.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterZyzsy;
import com.work.xczx.adapter.AdapterZyzsy2;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.ZhiYingShouYiBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.BigDecimalUtils;
import com.work.xczx.utils.PopWindowUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

//直营总收益
public class ZyzsyActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;

    @BindView(R.id.tvTitle)
    TextView tvTitle;


    @BindView(R.id.tvEmpty)
    TextView tvEmpty;


    /**
     * The two lists back two separate adapters. Only the list that matches balanceType is appended
     * to after a fetch.
     */
    private List<ZhiYingShouYiBean.DataBean.RakeRecordDTOSBean> rakeList=new ArrayList<>();
    private List<ZhiYingShouYiBean.DataBean.BalanceDetailDTOSBean> balanceList=new ArrayList<>();
    private AdapterZyzsy adapterZyzsy;
    private AdapterZyzsy2 adapterZyzsy2;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvSort)
    TextView tvSort;

    @BindView(R.id.tvIntro)
    TextView tvIntro;

    /**
     * Changed only by the kind picker, which maps picker position 0 to "1" and position 1 to "2".
     */
    private String balanceType="1";//类型(1分润2返现)
    /**
     * Starts at 1. Refresh and every picker change reset it to 1, and load-more raises it by one
     * before fetching.
     */
    private int pageNum=1;
    private int pageSize=20;
    private String time;//时间(yyyy-MM)

    private List<String> years=new ArrayList<>();




    @Override
    protected void initUI() {
        setContentView(R.layout.activity_zyzsy);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);

        tvTitle.setText("直营总收益");

        Calendar cal = new GregorianCalendar();
        int year = cal.get(Calendar.YEAR);//获取年份
        int month = cal.get(Calendar.MONTH) + 1;//获取月份

        // Builds 11 entries, from ten years before the current year up to the current year, in
        // ascending order.
        for (int i = year-10; i <=year; i++) {
            years.add(i+"");
        }

        // Pads single-digit months, so month 3 gives "-03" and month 11 stays "-11". The result
        // matches the yyyy-MM format the request expects.
        char[]c=(month+"").toCharArray();
        if(c.length==1){
            time=year+"-"+"0"+c[0];
        }else{
            time=year+"-"+month;
        }

        tvAll.setText(time);

        // The summary stays hidden until the first successful response fills it.
        tvIntro.setVisibility(View.GONE);



    }

    @Override
    protected void initData() {

        // The refund-list adapter is created here but not attached. The kind picker swaps it in
        // later.
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterZyzsy=new AdapterZyzsy(R.layout.item_zyzsy,rakeList);
        adapterZyzsy2=new AdapterZyzsy2(R.layout.item_zyzsy,balanceList);

        rlvItem.setAdapter(adapterZyzsy);
    }

    @Override
    protected void initListener() {
        // The first fetch depends on time having been set in initUI. Without it, the request would
        // carry a null month.
        getDirectlyProfit();
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incrementing before the call makes the request ask for the next page. Because
                // pageNum is above 1, the response appends to the list instead of clearing it.
                pageNum++;
                getDirectlyProfit();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum=1;
                getDirectlyProfit();
            }
        });

    }



    @OnClick({R.id.tvLeft,R.id.llAll,R.id.llSort})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tvLeft) {

            finish();
        } else if (id == R.id.llAll) {

            // Only years are passed in, and the returned data is expected to contain a "-"
            // followed by the month.
            PopWindowUtils.showBootomSelectYearMonth(this, "请选择", years, new PopWindowUtils.CallBack() {
                @Override
                public void onSelect(int position, String data) {
                    // The split yields the year in dd[0] and the month in dd[1]. The single-digit
                    // month is zero-padded the same way as in initUI, so "Y-7" becomes "Y-07".
                    String[]dd=data.split("-");
                    char[]c=dd[1].toCharArray();
                    if(c.length==1){
                        time=dd[0]+"-"+"0"+c[0];
                    }else{
                        time=dd[0]+"-"+dd[1];
                    }
                    tvAll.setText(time);
                    // Resetting to page 1 makes the response clear both lists, so rows from the
                    // previous month are not mixed in.
                    pageNum=1;
                    getDirectlyProfit();
                }

                @Override
                public void cancel() {

                }
            });

        } else if (id == R.id.llSort) {
            List<String> l=new ArrayList<>();
            l.add("分润");
            l.add("返现");
            PopWindowUtils.showBootomSelect(this, l, new PopWindowUtils.CallBack() {
                @Override
                public void onSelect(int position, String data) {
                    // The adapter is swapped before the fetch, so the new kind's list is shown
                    // right away. Its rows are replaced once the response clears and refills it.
                    if(position==0){
                        rlvItem.setAdapter(adapterZyzsy);

                    }else{
                        rlvItem.setAdapter(adapterZyzsy2);
                    }
                    tvSort.setText(data);
                    balanceType=position+1+"";
                    pageNum=1;
                    getDirectlyProfit();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * Posts the current kind, page size, page, month and the logged-in partner's id. The request
     * is tagged with this activity. The callback rebuilds the list, the summary and the
     * empty-state view from the response.
     */
    private void getDirectlyProfit(){
        OkGo.<String>post("https://api.example:9797/partnerApi/getDirectlyProfit")
                .tag(this)
                .params("balanceType",balanceType)
                .params("pageSize",pageSize)
                .params("pageNum",pageNum)
                .params("time",time)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/partnerApi/getDirectlyProfit",response.body());
                        try{
                            // Parsing happens inside the try, so malformed JSON or a missing data
                            // section is only printed and the screen keeps its previous contents.
                            ZhiYingShouYiBean o=new Gson().fromJson(response.body(), ZhiYingShouYiBean.class);
                            // A non-zero code leaves the lists, summary and paging untouched.
                            if(o.code==0){
                                // On page 1 both lists are cleared, including the one for the kind
                                // that is not being shown.
                                if(pageNum==1){
                                    rakeList.clear();
                                    balanceList.clear();
                                }
                                // Each branch appends the returned page to its list and
                                // shows that list's total. For example, amounts 1.5 and 2.0 show
                                // "共产生分润: ￥3.5".
                                if(balanceType.equals("1")){
                                    rakeList.addAll(o.data.rakeRecordDTOS);
                                    adapterZyzsy.notifyDataSetChanged();
                                    double zje=0;
                                    for (int i = 0; i <rakeList.size() ; i++) {
                                        // The total runs over the whole accumulated list, not just
                                        // the latest page, so it grows as more pages load.
                                        zje=zje+rakeList.get(i).rakeAmt;
                                    }
                                    tvIntro.setText(time+" "+"共产生分润: ￥"+ BigDecimalUtils.showString(zje));
                                    tvIntro.setVisibility(View.VISIBLE);
                                    // The empty-state text shows only when no records have
                                    // accumulated for this kind.
                                    tvEmpty.setVisibility(rakeList.size()==0?View.VISIBLE:View.GONE);

                                }
                                if(balanceType.equals("2")){
                                    // The refund records come from their own array in the response
                                    // and are summed from their amount field.
                                    balanceList.addAll(o.data.balanceDetailDTOS);
                                    adapterZyzsy2.notifyDataSetChanged();
                                    double zje2=0;
                                    for (int i = 0; i <balanceList.size() ; i++) {
                                        zje2=zje2+balanceList.get(i).amount;
                                    }

                                    tvIntro.setText(time+" "+"共产生返现: ￥"+ BigDecimalUtils.showString(zje2));
                                    tvIntro.setVisibility(View.VISIBLE);
                                    tvEmpty.setVisibility(balanceList.size()==0?View.VISIBLE:View.GONE);

                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish stops both the refresh and the load-more indicators after
                        // success or failure, whichever gesture started the request.
                        srl.finishRefresh();
                        srl.finishLoadmore();
                    }
                });
    }




}
