/*
 * Shows the logged-in partner's bill records as a paged list that switches between two kinds,
 * award records (type 0) and rake records (type 1), each fetched from its own endpoint into its
 * own list and adapter on one RecyclerView. pageNum, type, startTime and endTime are shared state
 * read by every request. Refresh, the type tabs and choosing an end date reset pageNum to 1,
 * load-more increments it, and a failed request steps it back. A success on page 1 replaces the
 * list, later pages append, and the matching adapter is then set on the RecyclerView.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterMyBill;
import com.work.xczx.adapter.CardBillAdapter2;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.GetRakeRecord;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.login.LoginActivity;
import com.work.xczx.utils.PopWindowUtils;
import com.work.xczx.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;

public class MyBillActivity extends BaseActivity {

  @BindView(R.id.tvLeft)
  TextView tvLeft;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.srl)
  SmartRefreshLayout srl;
  @BindView(R.id.rlvItem)
  RecyclerView rlvItem;
  @BindView(R.id.tvEmpty)
  TextView tvEmpty;
  @BindView(R.id.tvType1)
  TextView tvType1;
  @BindView(R.id.tvType2)
  TextView tvType2;
  @BindView(R.id.tvBeginTime)
  TextView tvBeginTime;
  @BindView(R.id.tvEndTime)
  TextView tvEndTime;
  @BindView(R.id.tv_right)
  TextView tv_right;
  private AdapterMyBill adapterMyBill;
  private CardBillAdapter2 cardBillAdapter2;
  /**
   * Award rows for adapterMyBill; changed only in place with clear and addAll, never reassigned.
   */
  private List<AwardRecordBean.DataBean> strings = new ArrayList<>();
  private List<GetRakeRecord.DataBean> dataBeans2 = new ArrayList<>();
  /**
   * Page index sent with every request, starting at 1; pageSize asks for 15 rows per page.
   */
  private int pageNum = 1;
  private int pageSize = 15;
  /**
   * 0 selects award records and 1 rake records; every fetch branch picks its request by this
   * value.
   */
  private int type = 0;
  /**
   * Both dates hold the date part of a picker's result and stay null until chosen; the requests
   * pass them as they are.
   */
  private String startTime;
  private String endTime;
  private TimeSelector timeSelector1;
  private TimeSelector timeSelector2;
  /**
   * Year choices for the tv_right picker, filled in initUI.
   */
  private List<String> years=new ArrayList<>();

  @Override
  protected void initUI() {
    setContentView(R.layout.activity_my_bill);
    ButterKnife.bind(this);
    tvLeft.setVisibility(View.VISIBLE);
    tvLeft.setText("我的");
    tvTitle.setText("我的账单");
    Calendar ca = new GregorianCalendar();//得到一个Calendar的实例
    int year = ca.get(Calendar.YEAR);
    int month = ca.get(Calendar.MONTH) ;   //月为 从0——11
    // Eleven entries, from ten years before the current year up to the current year, oldest first.
    for (int i=year-10;i<=year;i++){
      years.add(i+"");
    }
    // Calendar.MONTH is 0-based, so adding 1 gives 1 to 12, and a single digit gets a leading
    // zero: MONTH 2 gives "3", then "03", so tv_right reads year-03.
    char[] ch=(month+1+"").toCharArray();
    String month2=new String(ch);
    if (ch.length==1){
      month2="0"+ch[0];
    }


    tv_right.setText(year+"-"+month2);
  }

  @Override
  protected void initData() {
    // Only one adapter is attached at a time; each fetch callback sets the one that matches its
    // result.
    rlvItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    adapterMyBill = new AdapterMyBill(R.layout.item_my_bill, strings);
    cardBillAdapter2 = new CardBillAdapter2(this, R.layout.item_card_bill, dataBeans2);
    // Tapping a row marks it selected in the adapter and redraws the whole list.
    adapterMyBill.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        adapterMyBill.selectTab(position);
        adapterMyBill.notifyDataSetChanged();
      }
    });
    timeSelector1 = new TimeSelector(this, new TimeSelector.ResultHandler() {
      @Override
      public void handle(String time) {
        // Keeps only the text before the first space, the date part of the picked value; picking a
        // start date updates the label but sends no request.
        String arr[] = time.split(" ");
        startTime = arr[0];
        tvBeginTime.setText(startTime);

      }
    }, TimeUtils.getSystemNextMonthTime(-3), TimeUtils.getSystemNextMonthTime(0));
    timeSelector1.setMode(TimeSelector.MODE.YMD);//只显示 年月日
    timeSelector1.setTitle("起始日期");

    // The end picker spans six months back. Choosing an end date requests page 1 of the selected
    // type's records.
    timeSelector2 = new TimeSelector(this, new TimeSelector.ResultHandler() {
      @Override
      public void handle(String time) {
        String[] split = time.split(" ");
        endTime = split[0];
        tvEndTime.setText(endTime);
        pageNum = 1;
        if (type == 0) getAwardRecord(); else getRakeRecord();
      }
    }, TimeUtils.getSystemNextMonthTime(-6), TimeUtils.getSystemNextMonthTime(0));
    timeSelector2.setMode(TimeSelector.MODE.YMD);//只显示 年月日
    timeSelector2.setTitle("结束日期");
  }

  @Override
  protected void initListener() {
      // type starts at 0, so this first load fetches page 1 of the award records.
      if (type == 0) {
        getAwardRecord();
      } else {
        getRakeRecord();
      }
    srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshLayout) {
        // pageNum is bumped before the request.
        pageNum++;
        // If this request fails, onError steps pageNum back, so the next load-more asks for the
        // same page again.
        if (type == 0) {
          getAwardRecord();
        } else {
          getRakeRecord();
        }
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 makes the success handler replace the list instead of appending to it.
        pageNum = 1;
        if (type == 0) {
          getAwardRecord();
        } else {
          getRakeRecord();
        }
      }
    });

  }

  @OnClick({R.id.tvLeft, R.id.tvBeginTime, R.id.tvEndTime, R.id.tvType1, R.id.tvType2, R.id.tv_right})
  public void onViewClicked(View view) {
    // Both guards run before the switch, so even the back control is ignored on a too-quick click
    // and opens login when customerInfo is null.
    if (!verifyClickTime()) {
      return;
    }
    if (AppStore.customerInfo==null){
      openActivity(LoginActivity.class);
      return;
    }
    switch (view.getId()) {
      case R.id.tvLeft:
        finish();
        break;
      case R.id.tvBeginTime:
        timeSelector1.show();
        break;
      case R.id.tvEndTime:
        timeSelector2.show();
        break;
      // Switching type clears the other type's list and redraws its adapter, then loads page 1 of
      // the chosen type; the dates picked so far are kept.
      case R.id.tvType1:
        tvType1.setTextColor(getResources().getColor(R.color.main_color));
        tvType2.setTextColor(getResources().getColor(R.color.col_999));
        type = 0;
        pageNum = 1;
        dataBeans2.clear();
        cardBillAdapter2.notifyDataSetChanged();
        getAwardRecord();
        break;
      case R.id.tvType2:
        tvType1.setTextColor(getResources().getColor(R.color.col_999));
        tvType2.setTextColor(getResources().getColor(R.color.main_color));
        type = 1;
        pageNum = 1;
        strings.clear();
        adapterMyBill.notifyDataSetChanged();
        getRakeRecord();
        break;
        case R.id.tv_right:
          // Picking a year-month only relabels tv_right; it changes neither startTime nor endTime
          // and sends no request.
          PopWindowUtils.showBootomSelectYearMonth(this, "请选择",years, new PopWindowUtils.CallBack() {
            @Override
            public void onSelect(int which, String t) {
              // Splits on '-' and pads a one-digit month, so "Y-3" becomes "Y-03"; a two-digit
              // month leaves t as it came.
              String[] a=t.split("-");
               String b=null;
              char[] ch=a[1].toCharArray();
              if (ch.length==1){
                b="0"+ch[0];
                t=a[0]+"-"+b;
              }
              tv_right.setText(t);
            }
            @Override
            public void cancel() {

            }
          });
          break;
    }
  }

  private void getAwardRecord() {
    // Posts the paging fields, both dates and partnerId from AppStore.loginData; tag(this) lets
    // OkGo cancel the request by this activity's tag.
    OkGo.<String>post("https://api.example:9797/rakeRecordApi/getAwardRecord")
        .tag(this)
        .params("pageNum", pageNum)
        .params("pageSize", pageSize)
        .params("endTime", endTime)
        .params("startTime", startTime)
        .params("partnerId", AppStore.loginData.getId())
        .execute(new DialogCallback<String>(this, String.class) {
          @Override
          public void onError(Response<String> response) {
            super.onError(response);
            // Undoes the load-more increment so a retry asks for the same page; pageNum never
            // drops below 1 here.
            if (pageNum > 1) pageNum--;
          }

          @Override
          public void onSuccess(Response<String> response) {
            Log.e("https://api.example:9797/rakeRecordApi/getAwardRecord", response.body());
            try {
              // Parse errors and missing fields are caught below and only printed; onFinish still
              // stops the spinners.
              AwardRecordBean bean = new Gson().fromJson(response.body(), AwardRecordBean.class);
              if (bean.code == 0) {
                // pageNum is read when the response arrives; page 1 replaces the list and shows
                // tvEmpty only when that page came back empty.
                if (pageNum == 1) {
                  strings.clear();
                  tvEmpty.setVisibility(bean.data.size() == 0 ? View.VISIBLE : View.GONE);
                }
                strings.addAll(bean.data);
                // The adapter is set on every success, which also swaps out a rake adapter left on
                // the list by the other type.
                rlvItem.setAdapter(adapterMyBill);
                adapterMyBill.notifyDataSetChanged();
              } else {
                showToast(bean.msg);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onFinish() {
            // Runs after success or error and ends whichever of refresh or load-more was active.
            super.onFinish();
            srl.finishRefresh();
            srl.finishLoadmore();
          }
        });
  }

  private void getRakeRecord() {
    OkGo.<String>post("https://api.example:9797/rakeRecordApi/getRakeRecord")
        .tag(this)
        .params("pageNum", pageNum)
        .params("pageSize", pageSize)
        .params("endTime", endTime)
        .params("startTime", startTime)
        .params("partnerId", AppStore.loginData.getId())
        .execute(new DialogCallback<String>(this, String.class) {
          @Override
          public void onError(Response<String> response) {
            super.onError(response);
            if (pageNum > 1) pageNum--;
          }

          @Override
          public void onSuccess(Response<String> response) {
            Log.e("https://api.example:9797/rakeRecordApi/getRakeRecord", response.body());
            try {
              GetRakeRecord bean = new Gson().fromJson(response.body(), GetRakeRecord.class);
              // Follows the same paging rules as getAwardRecord, but the page-1 clear is redrawn
              // at once because the append below can be skipped.
              if (bean.getCode() == 0) {
                if (pageNum == 1) {
                  dataBeans2.clear();
                  cardBillAdapter2.notifyDataSetChanged();
                  tvEmpty.setVisibility(bean.getData().size() == 0 ? View.VISIBLE : View.GONE);
                }
                // An empty page is skipped entirely. On page 1 this leaves the list cleared
                // without swapping the adapter.
                if (bean.getData().size() != 0) {
                  dataBeans2.addAll(bean.getData());
                  rlvItem.setAdapter(cardBillAdapter2);
                  cardBillAdapter2.notifyDataSetChanged();
                }
              } else {
                showToast(bean.getMsg());
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onFinish() {
            // As in getAwardRecord, both spinners stop whatever the outcome.
            super.onFinish();
            srl.finishRefresh();
            srl.finishLoadmore();
          }
        });
  }
}
