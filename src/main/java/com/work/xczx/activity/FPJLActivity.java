/*
 * Lists allocation records for the logged-in partner, filtered by device model and period, with
 * pull-to-refresh and a tap-through to details. transferHistory posts the filters and replaces the
 * strings list that backs the adapter; it runs on start, on refresh and after each filter choice.
 * The model filter comes from getDeviceType, which fetches the models and opens a popup. The
 * period filter is whatever text tvTime shows: the current year and month at start, and later the
 * choice made in the year popup.
 */
package com.work.xczx.activity;

import android.content.Intent;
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
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterFPJL;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.DeviceTypeBean;
import com.work.xczx.bean.TransfetHistoryBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.PopWindowUtils;
import com.work.xczx.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;

public class FPJLActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ivEmpty)
    TextView ivEmpty;

    private AdapterFPJL adapterFPJL;
    /**
     * Backing list shared with adapterFPJL; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<TransfetHistoryBean.DataBean> strings = new ArrayList<>();
    private TimeSelector timeSelector;
    private String transferTime;
    /**
     * Model filter sent with each history request: an empty string after '全部' is chosen, otherwise
     * the chosen model's typeId as text. It stays unset until a model is picked.
     */
    private String modelId;
    /**
     * Popup labels: '全部' at index 0, then one device type per model, so popup position p maps to
     * model p - 1.
     */
    private List<String> stringList = new ArrayList();
    /**
     * Year options for the period popup, filled in initData.
     */
    private List<String> years = new ArrayList<>();


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_fpjl);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("物料管理");
        tvTitle.setText("分配记录");
    }


    @Override
    protected void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapterFPJL = new AdapterFPJL(this, R.layout.item_fpjl, strings);
        rlvItem.setAdapter(adapterFPJL);
        adapterFPJL.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped record's transferId to the detail screen, which reads it back
                // as an int extra.
                startActivity(new Intent(FPJLActivity.this, FPJLDetailActivity.class).putExtra("transferId", strings.get(position).getTransferId()));
            }
        });

        // The selector's handler updates transferTime and tvTime and then reloads; the request
        // itself reads tvTime, not transferTime.
        transferTime = TimeUtils.getSystemTime("yyyy-MM-dd");
        tvTime.setText(transferTime);
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                transferTime = time.split(" ")[0];
                tvTime.setText(transferTime);
                transferHistory();
            }
        }, TimeUtils.getSystemUpYearTime(1), TimeUtils.getSystemTime("yyyy-MM-dd HH:mm:ss"));

        timeSelector.setMode(TimeSelector.MODE.YMD);//只显示 年月日
        timeSelector.setIsLoop(false);//时间轮不循环滚动
        timeSelector.setTitle("选择日期");


        Calendar calendar = new GregorianCalendar();
        int year = calendar.get(Calendar.YEAR);//年
        int month = calendar.get(Calendar.MONTH)+1;//月
        // Years from ten before the current one up to the current one, eleven entries: if the year
        // is Y, the list runs Y-10 through Y.
        for (int i = year - 10; i <= year; i++) {
            years.add(i+"");
        }
        // Replaces the date set above with the year and unpadded month, so year Y and month 3 give
        // 'Y-3'; this label is the first request's transferTime.
        tvTime.setText(year+"-"+month);
    }

    @Override
    protected void initListener() {
        // Loads once at start; each refresh repeats the same call with the current filters.
        transferHistory();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                transferHistory();
            }
        });
        // Only pull-to-refresh is used, because the request has no paging and fetches the whole
        // list at once.
        srl.setEnableLoadmore(false);
    }


    @OnClick({R.id.tv_left, R.id.llAll, R.id.llTime})
    public void onViewClicked(View view) {
        // Clicks are ignored whenever verifyClickTime() returns false.
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.llAll:
                getDeviceType();
                break;
            case R.id.llTime:
                PopWindowUtils.showBootomSelectYearMonth(this, "请选择", years, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int position, String sbxh) {
                        // The chosen year becomes the label, and so the next request's
                        // transferTime.
                        tvTime.setText(sbxh);
                        transferHistory();
                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;
        }
    }


    /**
     * 获取划拨记录
     */
    private void transferHistory() {
        // transferTime is taken from the label text, so it matches whichever source set tvTime
        // last.
        PostRequest<String> request = OkGo.<String>post("https://api.example:9797/transferHistoryApi/transferHistory")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("modelId", modelId)
                .params("transferTime", tvTime.getText().toString().trim())
                ;
        request.execute(new DialogCallback<String>(this, String.class) {

            @Override
            public void onSuccess(Response<String> response) {
                Log.e("transferHistory", response.body());
                // The refresh ends before parsing so the indicator stops even if the body fails to
                // parse.
                srl.finishRefresh();
                try {
                    TransfetHistoryBean bean = new Gson().fromJson(response.body(), TransfetHistoryBean.class);
                    // Code 0 means success: the list is replaced and the empty view is toggled
                    // from the new size. Any other code shows the server message and keeps the old
                    // rows.
                    if (bean.getCode() == 0) {
                        strings.clear();
                        strings.addAll(bean.getData());
                        adapterFPJL.notifyDataSetChanged();
                        if (strings.size() == 0) {
                            ivEmpty.setVisibility(View.VISIBLE);
                        } else {
                            ivEmpty.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(bean.getMsg());
                    }

                } catch (Exception e) {
                    // A parse failure is only logged, and the list keeps its previous rows.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The refresh also ends on failure so the indicator does not keep spinning.
                srl.finishRefresh();
            }
        });
    }


    /**
     * 获取设备型号
     */
    private void getDeviceType() {
        // Fetches the model list each time the model filter is opened.
        PostRequest<String> request = OkGo.<String>post("https://api.example:9797/deviceApi/getDeviceType")
                .tag(this)
                .headers("token", AppStore.token)
                ;
        request.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getDeviceType", response.body());
                try {

                    DeviceTypeBean deviceTypeEntity = new Gson().fromJson(response.body(), DeviceTypeBean.class);
                    if (deviceTypeEntity.code == 0) {
                        stringList.clear();
                        // '全部' always comes first, ahead of the fetched model names.
                        stringList.add("全部");
                        for (int i = 0; i < deviceTypeEntity.data.size(); i++) {
                            stringList.add(deviceTypeEntity.data.get(i).deviceType);
                        }
                        // With no models, a toast is shown instead of the popup.
                        if (deviceTypeEntity.data.size() == 0) {
                            showToast("获取设备型号失败");
                            return;
                        }
                        PopWindowUtils.showBootomSelect2(FPJLActivity.this, "请选择设备型号", stringList, new PopWindowUtils.CallBacka() {
                            @Override
                            public void onSelect(int position, String sbxh) {
                                tvAll.setText(sbxh);
                                // A label equal to '全部' clears the filter to an empty string; any
                                // other position p uses data[p - 1], so position 2 gives the
                                // second model's typeId.
                                modelId = sbxh.equals("全部") ? "" : deviceTypeEntity.data.get(position - 1).typeId + "";
                                transferHistory();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

}
