/*
 * Lists device serial numbers of one type from a paged server request and lets the user pick them.
 * In single-pick mode (sh_bind), tapping a row returns that number as "deviceNo" at once.
 * Otherwise taps toggle numbers in deviceNoList, select-all adds every loaded row, and confirm
 * returns the list as "nolist". Refresh, load-more and search all call getDeviceByType, which
 * reads pageNum, searchType and param; a first-page response replaces the rows instead of
 * appending. DeviceNoDao is a hand-off store: the selected button writes the picks into it before
 * opening SelectedActivity, and confirm prefers its contents when non-empty.
 */
package com.work.xczx.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterSelectDeviceNo2;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.DeviceByTypeNumEntity;
import com.work.xczx.bean.DeviceNoListBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.sqlite.DeviceNo;
import com.work.xczx.sqlite.dao.DeviceNoDao;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 搜索选择设备编号
 */

public class SelectDeviceNoActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.etParam)
    EditText etParam;
    @BindView(R.id.tvSelectAll)
    TextView tvSelectAll;
    @BindView(R.id.llBootom)
    LinearLayout llBootom;

    /**
     * One-based page index, reset to 1 on refresh or search and incremented on load-more.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    /**
     * Ids of all rows loaded so far, cleared when page 1 arrives and handed to the adapter through
     * setBooleans.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * Kept free of duplicates by removeDuplicate after each change.
     */
    private ArrayList<String> deviceNoList = new ArrayList<>();//结束时返回给上个界面list

    /**
     * One entry is appended per successful response and the list is emptied only when page 1
     * arrives; tvCancel checks it to know that data has loaded.
     */
    private List<DeviceNoListBean> deviceNoListBeans = new ArrayList<>();//根据pageNum动态添加每页清除

    /**
     * The adapter is built on this same list object, so appending to it and calling
     * notifyDataSetChanged is how new rows appear.
     */
    private List<DeviceByTypeNumEntity.DataBean> dbtneList = new ArrayList<>();//获取每页返回值赋值给adapter

    private AdapterSelectDeviceNo2 selectDeviceNo2;
    private boolean sh_bind = false;//是否为手动绑定
    private String type;
    private String param;
    private int typeId;
    /**
     * Sent as deviceStatus: "" for type all, "2" for distSum, "0" for noDistSum or when no type is
     * given; any other non-empty type leaves it null.
     */
    private String searchType;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_select_deviceno);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("选择序列号");
        tvLeft.setText(getIntent().getStringExtra("left_text"));
        sh_bind = getIntent().getBooleanExtra("sh_bind", false);
        typeId = getIntent().getIntExtra("typeId", 0);
        deviceNoDao = DeviceNoDao.getInstance(this);

    }

    private DeviceNoDao deviceNoDao;
    private List<DeviceNo> deviceNos = new ArrayList<>();

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra("type");
        this.type = type;
        // The bottom bar is hidden whenever sh_bind is set or a type is given, so multi-selection
        // is offered only when neither applies.
        if (sh_bind) {
            llBootom.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(type)) {
            llBootom.setVisibility(View.GONE);
            if (type.equals("all")) {
                tvTitle.setText("全部");
                searchType = "";

            }
            if (type.equals("noDistSum")) {
                tvTitle.setText("未激活");
                searchType = "0";
            }
            if (type.equals("distSum")) {
                tvTitle.setText("已激活");
                searchType = "2";
            }

        } else {
            searchType = "0";
        }
        tvSelectAll.setText("全选(" + 0 + ")");

        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        selectDeviceNo2 = new AdapterSelectDeviceNo2(this, R.layout.item_device_no, dbtneList, type, new AdapterSelectDeviceNo2.SelectItemListener() {
            @Override
            public void selectItem(int position, String s, String deviceId) {
                if (sh_bind) {
                    Intent intent = new Intent();
                    intent.putExtra("deviceNo", s);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    selectDeviceNo2.resetType(-1);
                    selectDeviceNo2.selectPosition(position);
                    selectDeviceNo2.notifyDataSetChanged();
                    // Toggles membership: tapping a number already picked removes it, e.g. [A, B]
                    // tapped on A becomes [B].
                    if (deviceNoList.contains(s)) {
                        deviceNoList.remove(s);
                    } else {
                        deviceNoList.add(s);
                    }
                    removeDuplicate(deviceNoList);
                    tvSelectAll.setText("全选(" + deviceNoList.size() + ")");
                    Log.e("deviceNoList", deviceNoList.toString());
                }


            }
        });
        rlvItem.setAdapter(selectDeviceNo2);

    }


    @Override
    protected void initListener() {
        // Requests the first page; its response fills dbtneList, which backs the adapter created
        // in initData.
        getDeviceByType();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getDeviceByType();
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                getDeviceByType();
            }
        });
        etParam.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param = etParam.getText().toString();
                    // An empty search only turns the hint red and sends nothing, but param is
                    // still set to the empty text, which later refreshes send as deviceNo.
                    if (TextUtils.isEmpty(param)) {
                        etParam.setHint("输入代理商名称/手机号");
                        etParam.setHintTextColor(getResources().getColor(R.color.red));
                    } else {
                        pageNum = 1;
                        getDeviceByType();
                    }
                }
                // Returning false lets the editor's default action handling continue.
                return false;
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.tvSelectAll, R.id.tvSure, R.id.tvCancel, R.id.selected})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tvSelectAll:
                // Marks rows 0 to the last loaded index, then adds each loaded row's deviceId as
                // text; removeDuplicate stops overlaps from counting twice, e.g. 2 picked rows
                // plus 20 loaded rows that include them gives 20.
                selectDeviceNo2.CancelSelectAll(0, dbtneList.size() - 1, 1);
                selectDeviceNo2.notifyDataSetChanged();
                for (int i = 0; i < dbtneList.size(); i++) {
                    deviceNoList.add(dbtneList.get(i).deviceId + "");
                }
                removeDuplicate(deviceNoList);
                tvSelectAll.setText("全选(" + deviceNoList.size() + ")");
                Log.e("全选", deviceNoList.toString());

                break;
            case R.id.tvCancel:
                // The selection is cleared only once a response has arrived; the label is
                // refreshed either way.
                if (deviceNoListBeans.size() != 0) {
                    deviceNoListBeans.get(deviceNoListBeans.size() - 1).isSelect = false;
                    selectDeviceNo2.CancelSelectAll(0, 0, 0);
                    selectDeviceNo2.notifyDataSetChanged();
                    deviceNoList.clear();
                }
                tvSelectAll.setText("全选(" + deviceNoList.size() + ")");
                Log.e("取消全选", deviceNoList.toString());

                break;
            case R.id.tvSure:
                if (deviceNoList.size() == 0) {
                    showToast("请先选择序列号");
                    return;
                }
                showLoadingDialog();
                // Numbers stored in the DAO replace the in-memory picks, so the caller receives
                // the stored list whenever it is non-empty.
                if (deviceNoDao.getDeviceNos().size() != 0) {
                    deviceNoList.clear();
                    for (int i = 0; i < deviceNoDao.getDeviceNos().size(); i++) {
                        deviceNoList.add(deviceNoDao.getDeviceNos().get(i).getDeviceNo());
                    }
                }
                Log.e("queding============", deviceNoList.toString());
                Intent intent = new Intent();
                intent.putStringArrayListExtra("nolist", deviceNoList);
                setResult(RESULT_OK, intent);
                // The DAO is emptied after the result is set, so the next visit starts with no
                // stored numbers.
                DeviceNoDao.getInstance(SelectDeviceNoActivity.this).clearList();
                finish();
                closeLoadingDialog();
                break;
            case R.id.selected:
                if (deviceNoList.size() == 0) {
                    showToast("请先选择至少1个序列号");
                    return;
                }
                showLoadingDialog();
                // The stored list is replaced, not merged, with the current picks before
                // SelectedActivity opens.
                deviceNoDao.clearList();
                for (int i = 0; i < deviceNoList.size(); i++) {
                    deviceNoDao.addDevice(new DeviceNo(deviceNoList.get(i)));
                }
                openActivity(SelectedActivity.class);
                closeLoadingDialog();
                break;

            default:
                break;
        }
    }

    /**
     * Removes duplicates in place, keeping first-seen order, by round-tripping through a
     * LinkedHashSet; e.g. [A, B, A, C] becomes [A, B, C], and the same list object is returned.
     */
    public List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }


    private void getDeviceByType() {
        HttpParams params = new HttpParams();
        // Uses the "modelId" extra when present, otherwise the type id in AppStore.deviceBean;
        // param is null until a search has been entered.
        params.put("typeId", getIntent().hasExtra("modelId") ? getIntent().getStringExtra("modelId") : AppStore.deviceBean.typeId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("deviceStatus", searchType);
        params.put("deviceNo", param);
        params.put("partnerId", AppStore.loginData.getId());
        Log.e("getDeviceByType", "参数\n" + params.toString());
        OkGo.<String>post("https://devices.example:9797/deviceApi/getDeviceByType")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(SelectDeviceNoActivity.this, String.class) {


                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://devices.example:9797/deviceApi/getDeviceByType", response.body());
                        try {
                            // A body that fails to parse throws before any list is cleared, so the
                            // current rows stay.
                            DeviceByTypeNumEntity deviceByTypeNumEntity = new Gson().fromJson(response.body(), DeviceByTypeNumEntity.class);
                            // Only code 0 changes the lists; other codes leave the rows as they
                            // are.
                            if (deviceByTypeNumEntity.code == 0) {
                                if (pageNum == 1) {
                                    deviceNoListBeans.clear();
                                    strings.clear();
                                    dbtneList.clear();
                                }
                                // An empty page appends no rows but still adds a DeviceNoListBean
                                // and refreshes the adapter.
                                if (deviceByTypeNumEntity.data.size() != 0) {
                                    dbtneList.addAll(deviceByTypeNumEntity.data);
                                    for (int i = 0; i < deviceByTypeNumEntity.data.size(); i++) {
                                        strings.add(deviceByTypeNumEntity.data.get(i).id);
                                    }
                                }
                                deviceNoListBeans.add(new DeviceNoListBean(strings, false));
                                selectDeviceNo2.setBooleans(strings);
                                selectDeviceNo2.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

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
