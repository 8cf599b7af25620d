/*
 * Shows a paged ranking of store transactions for AppStore.storeId, which can be switched between
 * day, week and month periods. initData attaches the adapter to the shared strings list, fills the
 * three period labels from TimeUtils dates, and loads the day ranking. Tab taps and
 * pull-to-refresh reset page to 1, while load-more increments it. Each path then calls store with
 * the current typeStr. The response replaces or extends strings depending on page, so page,
 * typeStr and strings are state shared between the listeners and the response callback.
 */
package com.work.xczx.business.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.business.adapter.AdapterStoreTransaction;
import com.work.xczx.business.bean.StoreBean;
import com.work.xczx.business.bean.StoreRequest;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.requestBean.GetBankBean;
import com.work.xczx.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StoreTransactionActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tep1)
    TextView tv_tep1;
    @BindView(R.id.tv_tep2)
    TextView tv_tep2;
    @BindView(R.id.tv_tep3)
    TextView tv_tep3;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    /**
     * The adapter holds this list by reference, and the code here only clears and refills it in
     * place, so notifyDataSetChanged shows the new rows.
     */
    private List<StoreBean.DataBean> strings=new ArrayList<>();
    private AdapterStoreTransaction adapterStoreTransaction;
    private StoreRequest storeRequest;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    private String search;
    private int cycle=1;
    /**
     * A page of 1 makes the response replace the list, while larger values append to it; pageCount
     * is the fixed page size sent with each request.
     */
    private int page=1;
    private int pageCount=20;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvWeek)
    TextView tvWeek;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    private String date;
    private String weekno;
    private String year;
    private String month;
    /**
     * Period sent as the request type, one of "day", "week" or "month". It starts as "day" and
     * only the tab clicks change it.
     */
    private String typeStr="day";


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_store_transaction);
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("门店交易排行");
    }

    @Override
    protected void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        adapterStoreTransaction = new AdapterStoreTransaction(this, R.layout.item_store_transaction_desc, strings);
        rlvItem.setAdapter(adapterStoreTransaction);
        search="";
        // Yesterday's date. The code expects its first space-separated token to be year, month and
        // day joined by hyphens, and pads a single-digit month or day with a zero, e.g. parts
        // {"yyyy","3","7"} become "yyyy-03-07".
        String systemLastDay = TimeUtils.getSystemLastDay(-1);
        String[] s = systemLastDay.split(" ")[0].split("-");
        date=s[0];
        if (s[1].length()==1){
            date+="-0"+s[1];
        }else {
            date+="-"+s[1];
        }
        if (s[2].length()==1){
            date+="-0"+s[2];
        }else {
            date+="-"+s[2];
        }
        tvDay.setText(date);

        //周数据
        String systemLastDayWeek = TimeUtils.getSystemLastDay(-7);
        // The week label runs from seven days back to yesterday and leaves out the year, e.g.
        // month "3" day "1" and month "3" day "7" give "03-01~03-07".
        String[] split = systemLastDayWeek.split(" ")[0].split("-");
        String star="";
        if (split[1].length()==1){
            star+="0"+split[1];
        }else {
            star+=split[1];
        }
        if (split[2].length()==1){
            star+="-0"+split[2];
        }else {
            star+="-"+split[2];
        }
        String end="";
        String[] split1 = TimeUtils.getSystemLastDay(-1).split(" ")[0].split("-");
        if (split1[1].length()==1){
            end+="0"+split1[1];
        }else {
            end+=split1[1];
        }
        if (split1[2].length()==1){
            end+="-0"+split1[2];
        }else {
            end+="-"+split1[2];
        }
        tvWeek.setText(star+"~"+end);


        //月份
        String systemLastDayWeekMonth = TimeUtils.getSystemLastDay(-1);
        // The month label is yesterday's year and zero-padded month, so on the first day of a
        // month it names the previous month.
        String[] splitMonth = systemLastDayWeekMonth.split(" ")[0].split("-");
        String endMonth=splitMonth[0];
        if (splitMonth[1].length()==1){
            endMonth+="-0"+splitMonth[1];
        }else {
            endMonth+="-"+splitMonth[1];
        }

        tvMonth.setText(endMonth);

        // The first load asks for the day ranking, which matches the initial typeStr.
        store(typeStr);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Page is advanced before the request, so the page>1 branch in the response
                // appends the new rows.
                page++;
                store(typeStr);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh goes back to the first page of the current period, so the response
                // replaces the list.
                page = 1;
                store(typeStr);
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.ll_tep1, R.id.ll_tep2, R.id.ll_tep3})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_tep1:
                // Only the marker under the chosen tab is shown; INVISIBLE keeps the space of the
                // other markers, so the tab row keeps its layout.
                tv_tep1.setVisibility(View.VISIBLE);
                tv_tep2.setVisibility(View.INVISIBLE);
                tv_tep3.setVisibility(View.INVISIBLE);
                // Switching period restarts paging, but the old rows stay until the response for
                // page 1 clears them.
                page=1;
                typeStr="day";
                store(typeStr);
                break;
            case R.id.ll_tep2:
                tv_tep1.setVisibility(View.INVISIBLE);
                tv_tep2.setVisibility(View.VISIBLE);
                tv_tep3.setVisibility(View.INVISIBLE);
                page=1;
                typeStr="week";
                store(typeStr);
                break;
            case R.id.ll_tep3:
                tv_tep1.setVisibility(View.INVISIBLE);
                tv_tep2.setVisibility(View.INVISIBLE);
                tv_tep3.setVisibility(View.VISIBLE);
                page=1;
                typeStr="month";
                store(typeStr);
                break;
        }
    }
    private void store(String type) {
        GetBankBean getBankBean=new GetBankBean(type, AppStore.storeId);
        // The bean is turned into a JSON tree so page and pageCount can sit beside whatever fields
        // Gson writes for GetBankBean, e.g. on the second page "page":2 and "pageCount":20 are
        // added.
        JsonObject json = new Gson().toJsonTree(getBankBean).getAsJsonObject();
        json.addProperty("page", page);
        json.addProperty("pageCount", pageCount);
        String requestBody = json.toString();
        RequestBody body = FormBody.create( MediaType.parse("application/json"), requestBody);
        OkGo.<String>post("https://shop-api.example:9797/api/v2/shop/statistics/shopTrade")
                .tag(this)
                .headers(AppStore.headers)
                .headers("token",AppStore.token)
                .upRequestBody(body)
                .execute(new DialogCallback<String>(this,String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://shop-api.example:9797/api/v2/shop/statistics/shopTrade", response.body());
                        try {
                             StoreBean storeBean = new Gson().fromJson(response.body(), StoreBean.class);
                             // A non-zero code leaves both the list and the empty label as they
                             // were.
                             if (storeBean.code==0){
                                 // The first page drops the old rows, and later pages are added
                                 // after them.
                                 if (page==1){
                                     strings.clear();
                                 }
                                 strings.addAll(storeBean.data);
                                 adapterStoreTransaction.notifyDataSetChanged();
                                 // The empty label reflects the whole accumulated list, not only
                                 // the latest page.
                                 if (strings.size() == 0) {
                                     tvEmpty.setVisibility(View.VISIBLE);
                                 } else {
                                     tvEmpty.setVisibility(View.GONE);

                                 }

                             }

                        } catch (Exception e) {
                            // A body that Gson cannot map to StoreBean, or a null data list, ends
                            // here, and the adapter is not notified.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("https://shop-api.example:9797/api/v2/shop/statistics/shopTrade","error:"+response.getException());

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        srl.finishRefresh();
                        srl.finishLoadmore();
                    }

                });
    }
}
