/*
 * Shows the signed-in partner's devices as a paged, pull-to-refresh list that can be filtered by
 * device type, by status, and by a serial number typed into the search box. Every filter change or
 * refresh resets pageNum to 1 and calls getDeviceByType. That method posts the current modelId,
 * deviceStatus, deviceNo and paging fields. A first-page reply replaces the list and later pages
 * append to it. The type filter first fetches its choices with getDeviceType, while the status
 * filter uses a fixed list built on each click. After each load, the two header labels show the
 * chosen filter names with the number of rows loaded so far.
 */
package com.work.xczx.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterMerchine;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.DeviceByTypeNumEntity;
import com.work.xczx.bean.DeviceTypeBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.PopWindowUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMerchineActivity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.etString)
    EditText etString;
    private AdapterMerchine adapterMerchine;
    /**
     * Backing list shared with adapterMerchine; it is changed in place and followed by
     * notifyDataSetChanged, so it must stay the same list object the adapter was given.
     */
    private List<DeviceByTypeNumEntity.DataBean> strings = new ArrayList<>();
    /**
     * pageNum starts at 1; load-more increments it, and every filter, search or refresh sets it
     * back to 1 so the next reply replaces rather than appends.
     */
    private int pageNum = 1, pageSize = 20;
    /**
     * An empty string means no filter for type, status or serial number; all three are sent as
     * they are in every list request.
     */
    private String modelId = "", deviceStatus = "", deviceNo = "";
    /**
     * Type names for the type picker; index 0 is the all-types entry, so picker position p maps to
     * server entry p - 1.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Names of the current filters, used as prefixes for the tvAll and tvSort labels after each
     * load.
     */
    private String typeName = "全部类型", statusName = "全部状态";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_merchine);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的机具");
    }

    @Override
    protected void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterMerchine = new AdapterMerchine(R.layout.item_my_merchine, strings);
        rlvItem.setAdapter(adapterMerchine);
        // Only the keyboard's search action triggers a serial-number lookup; other editor actions
        // fall through without a request.
        etString.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    deviceNo = etString.getText().toString();
                    // An empty box sends no request; it turns the hint red instead, and deviceNo
                    // keeps the empty value just read.
                    if (TextUtils.isEmpty(deviceNo)) {
                        etString.setHint("请输入SN号");
                        etString.setHintTextColor(getResources().getColor(R.color.red));
                    } else {
                        pageNum = 1;
                        getDeviceByType();
                    }
                }
                // Returning false leaves the event unconsumed, so the default editor action
                // handling still runs.
                return false;
            }
        });
    }

    @Override
    protected void initListener() {
        // The first page is requested here, before the refresh listener is attached, using the
        // empty filters set at construction.
        getDeviceByType();
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page; the reply appends because pageNum is no longer
                // 1.
                pageNum += 1;
                getDeviceByType();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getDeviceByType();
            }
        });
    }

    @OnClick({R.id.tvLeft, R.id.llAll, R.id.llSort})
    public void onViewClicked(View view) {
        // verifyClickTime from BaseActivity can reject the click before any branch runs.
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.llAll:
                // The type picker opens only after the type list arrives from the server.
                getDeviceType();
                break;
            case R.id.llSort:
                List<String> statusList = new ArrayList<>();
                statusList.add("全部状态");
                statusList.add("未激活");
                statusList.add("已达标");
                statusList.add("已激活");
                statusList.add("未达标");
                PopWindowUtils.showBootomSelect2(this, "请选择状态", statusList, new PopWindowUtils.CallBacka() {
                    @Override
                    public void onSelect(int position, String selectStr) {
                        statusList.clear();
                        statusName = selectStr;
                        // The status code sent is the picker position minus one: the fourth entry,
                        // at position 3, sends "2", while position 0 sends an empty status to drop
                        // the filter.
                        if (position == 0) {
                            deviceStatus = "";
                        } else {
                            deviceStatus = (position - 1) + "";
                        }
                        pageNum = 1;
                        getDeviceByType();
                    }
                });
                break;
        }
    }

    //查询我的机具列表
    private void getDeviceByType() {
        // Builds the query from the shared filter fields; partnerId is the logged-in user's id
        // from AppStore.loginData, and all values go as parameters of a POST.
        HttpParams params = new HttpParams();
        params.put("typeId", modelId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("deviceStatus", deviceStatus);
        params.put("deviceNo", deviceNo);
        params.put("partnerId", AppStore.loginData.getId());
        String url = "https://server.example:9797/deviceApi/getDeviceByType";
        OkGo.<String>post(url)
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(url, response.body());
                        try {
                            // The reply is parsed with Gson; a parse error is caught and only
                            // printed, leaving the list and labels unchanged.
                            DeviceByTypeNumEntity entity = new Gson().fromJson(response.body(), DeviceByTypeNumEntity.class);
                            // Only code 0 updates the list; any other code leaves the list and
                            // labels as they were.
                            if (entity.code == 0) {
                                // Page 1 replaces the list: a refresh after three loaded pages (60
                                // rows) clears them and shows only the new first 20.
                                if (pageNum == 1) {
                                    strings.clear();
                                }
                                strings.addAll(entity.data);
                                adapterMerchine.notifyDataSetChanged();
                                // Both labels count strings.size(), the rows loaded so far, not a
                                // server total; after two full pages they read, for example,
                                // 全部类型(40).
                                tvAll.setText(typeName + "(" + strings.size() + ")");
                                tvSort.setText(statusName + "(" + strings.size() + ")");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success or failure, so both the refresh and
                        // load-more spinners stop whatever the outcome.
                        srl.finishRefresh();
                        srl.finishLoadmore();
                    }
                });
    }

    //获取设备类型
    private void getDeviceType() {
        // Fetches the device types with the token header taken from AppStore.token, then offers
        // them in a bottom picker.
        String url = "https://server.example:9797/deviceApi/getDeviceType";
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", AppStore.token)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getDeviceType", response.body());
                        try {
                            DeviceTypeBean deviceTypeEntity = new Gson().fromJson(response.body(), DeviceTypeBean.class);
                            if (deviceTypeEntity.code == 0) {
                                // The picker list is rebuilt on each fetch: the all-types entry
                                // first, then each server deviceType in server order.
                                stringList.clear();
                                stringList.add("全部类型");
                                for (int i = 0; i < deviceTypeEntity.data.size(); i++) {
                                    stringList.add(deviceTypeEntity.data.get(i).deviceType);
                                }
                                // When no types are returned, only a toast is shown and no picker
                                // opens.
                                if (deviceTypeEntity.data.size() == 0) {
                                    showToast("获取设备型号失败");
                                } else {
                                    PopWindowUtils.showBootomSelect2(MyMerchineActivity.this, "请选择类型", stringList, new PopWindowUtils.CallBacka() {
                                        @Override
                                        public void onSelect(int position, String selectStr) {
                                            typeName = selectStr;
                                            // Position 0 clears the type filter; otherwise the
                                            // typeId of data[position - 1] is used, so position 2
                                            // selects the second server type.
                                            if (position == 0) {
                                                modelId = "";
                                            } else {
                                                modelId = deviceTypeEntity.data.get(position - 1).typeId + "";
                                            }
                                            pageNum = 1;
                                            getDeviceByType();
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
