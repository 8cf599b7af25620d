/*
 * Shows a paged, searchable list of shops from a server, and tapping a row returns that shop's id
 * and name to the caller and closes the screen. getShopList posts the current page and keyword,
 * and its callback either replaces the lists (page 1) or appends to them (later pages). The names
 * and ids are kept in two index-aligned lists, so position i means the same shop in both. Each
 * loaded page also gets an entry in deviceNoListBeans, which the select-all and cancel buttons
 * use. Selections are gathered in deviceNoList and staged in DeviceNoDao, then either shown in
 * SelectedActivity or returned to the caller as "nolist".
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterSelectDeviceNo;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.DeviceNoListBean;
import com.work.xczx.bean.MerchListEntity;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.sqlite.DeviceNo;
import com.work.xczx.sqlite.dao.DeviceNoDao;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectShopActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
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
     * Holds the most recently parsed server response.
     */
    MerchListEntity listEntity = null;
    /**
     * Page number, starting at 1, that is sent with each request. It also indexes
     * deviceNoListBeans, where page n sits at index n-1.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private AdapterSelectDeviceNo adapterText;
    /**
     * The adapter's backing list of shop names. It is changed in place and followed by a notify,
     * so the adapter keeps seeing the same list.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * Parallel to strings: shopIds.get(i) is the id of the shop named strings.get(i).
     */
    private List<String> shopIds = new ArrayList<>();
    /**
     * Values picked through select-all. They are deduplicated after each addition, and their count
     * is shown on tvSelectAll.
     */
    private ArrayList<String> deviceNoList = new ArrayList<>();
    /**
     * One entry per loaded page, holding that page's names and whether select-all has been applied
     * to it.
     */
    private List<DeviceNoListBean> deviceNoListBeans = new ArrayList<>();
    private String type;
    /**
     * Read from the "sh_bind" extra, defaulting to false. When it is true, initData hides the
     * bottom button bar.
     */
    private boolean sh_bind = false;
    private String param;
    private DeviceNoDao deviceNoDao;
    private List<DeviceNo> deviceNos = new ArrayList<>();
    /**
     * Sent with every request. It starts empty and changes only when the search action fires, so
     * refresh and load-more reuse the last searched text.
     */
    private String keyword = "";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_select_deviceno);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("选择店铺");
        tvLeft.setText(getIntent().getStringExtra("left_text"));
        sh_bind = getIntent().getBooleanExtra("sh_bind", false);
        etParam.setHint("请输入你要搜索的店铺名字");
        deviceNoDao = DeviceNoDao.getInstance(this);

    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        if (sh_bind) {
            llBootom.setVisibility(View.GONE);
        }
        tvSelectAll.setText("全选(0)");
        rlvItem.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);

        // The click handler looks up index i in both parallel lists, so it depends on them staying
        // aligned.
        adapterText = new AdapterSelectDeviceNo(this, R.layout.item_device_no, strings, new AdapterSelectDeviceNo.SelectItemListener() {
            @Override
            public void selectItem(int i, String str) {
                Intent mIntent = new Intent();
                mIntent.putExtra("shop_id", shopIds.get(i));
                mIntent.putExtra("shop_name", strings.get(i));
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });
        rlvItem.setAdapter(adapterText);

    }

    @Override
    protected void initListener() {
        // The first page is requested here, before the refresh and load-more listeners are
        // attached.
        getShopList();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success callback clear the existing lists instead
                // of appending to them.
                pageNum = 1;
                getShopList();
            }
        });

        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request. If parsing fails, onSuccess
                // steps it back, so a failed page 3 leaves pageNum at 2.
                pageNum++;
                getShopList();
            }
        });

        etParam.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Reacts only to the keyboard's search action. Empty input turns the hint red and
                // sends no request, but keyword is still set to the empty text. Returning false
                // lets the default editor handling continue.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    param = etParam.getText().toString();
                    keyword = param;
                    if (TextUtils.isEmpty(param)) {
                        etParam.setHint("店铺名字");
                        etParam.setHintTextColor(getResources().getColor(R.color.red));
                    } else {
                        pageNum = 1;
                        getShopList();
                    }
                }
                return false;
            }
        });

    }

    @OnClick({R.id.tvLeft, R.id.tvSelectAll, R.id.selected, R.id.tvSure, R.id.tvCancel})
    public void onViewClicked(View view) {
        // Returns early when verifyClickTime reports the tap as not allowed.
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.selected:
                if (deviceNoList.size() == 0) {
                    showToast("请先选择至少1个序列号");
                } else {
                    showLoadingDialog();
                    // The DAO is cleared first and then refilled with each selected value, so it
                    // mirrors deviceNoList before SelectedActivity opens.
                    deviceNoDao.clearList();
                    for (int i = 0; i < deviceNoList.size(); i++) {
                        deviceNoDao.addDevice(new DeviceNo(deviceNoList.get(i)));
                    }
                    openActivity(SelectedActivity.class);
                    closeLoadingDialog();
                }
                break;
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvSelectAll:
                // Selects only the page at index pageNum-1, and only once while its flag is false.
                // The start offset is the total size of all earlier pages. With pages of 20, 20
                // and 5 and pageNum 3, start is 40 and the range passed is 40 to 44, with mode 1.
                if (deviceNoListBeans.size() >= pageNum && !deviceNoListBeans.get(pageNum - 1).isSelect) {
                    deviceNoListBeans.get(pageNum - 1).isSelect = true;
                    int start = 0;
                    for (int i = 0; i < pageNum - 1; i++) start += deviceNoListBeans.get(i).stringList.size();
                    adapterText.CancelSelectAll(start, start + deviceNoListBeans.get(pageNum - 1).stringList.size() - 1, 1);
                    adapterText.notifyDataSetChanged();
                    deviceNoList.addAll(deviceNoListBeans.get(pageNum - 1).stringList);
                    removeDuplicate(deviceNoList);
                    tvSelectAll.setText("全选(" + deviceNoList.size() + ")");
                    Log.e("全选", deviceNoList.toString());
                }

                break;
            case R.id.tvCancel:
                // Clears only the last page's flag, calls CancelSelectAll with mode 0 and empties
                // the selection. With nothing loaded, the label still resets to the current count.
                if (deviceNoListBeans.size() != 0) {
                    deviceNoListBeans.get(deviceNoListBeans.size() - 1).isSelect = false;
                    adapterText.CancelSelectAll(0, 0, 0);
                    adapterText.notifyDataSetChanged();
                    deviceNoList.clear();
                }
                tvSelectAll.setText("全选(" + deviceNoList.size() + ")");
                Log.e("取消全选", deviceNoList.toString());
                break;
            case R.id.tvSure:
                if (deviceNoList.size() == 0) {
                    showToast("请先选择序列号");
                } else {
                    showLoadingDialog();
                    // When the DAO holds entries, they replace deviceNoList, so the result
                    // reflects any deletions made in SelectedActivity. The DAO is cleared after
                    // the result is set.
                    if (deviceNoDao.getDeviceNos().size() != 0) {
                        deviceNoList.clear();
                        for (int i = 0; i < deviceNoDao.getDeviceNos().size(); i++) {
                            deviceNoList.add(deviceNoDao.getDeviceNos().get(i).getDeviceNo());
                        }
                    }
                    Intent mIntent = new Intent();
                    mIntent.putStringArrayListExtra("nolist", deviceNoList);
                    setResult(RESULT_OK, mIntent);
                    DeviceNoDao.getInstance(this).clearList();
                    finish();
                    closeLoadingDialog();
                }
                break;
        }
    }

    /**
     * Copies the list into a LinkedHashSet, which keeps the first occurrence of each value in
     * order, then refills the same list. For example [a, b, a] becomes [a, b]. The returned list
     * is the argument itself.
     */
    public List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * Posts the current page and keyword, plus a fixed status, with the stored token as a header.
     * The request is tagged with this activity.
     */
    private void getShopList() {
        OkGo.<String>post("https://shop-service.example:9797/api/v2/agent/shops/getList").tag(this)
                .headers("token", AppStore.token)
                .params("page", pageNum)
                .params("keyword", keyword)
                .params("status", "success")
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://shop-service.example:9797/deviceApi/getDeviceByType", response.body());
                        try {
                            listEntity = new Gson().fromJson(response.body(), MerchListEntity.class);
                            // Only a response code of 0 updates the lists. Any other code leaves
                            // them as they were.
                            if (listEntity.code == 0) {
                                // A first-page result replaces everything, so a refresh or a new
                                // search does not mix with older pages.
                                if (pageNum == 1) {
                                    deviceNoListBeans.clear();
                                    strings.clear();
                                    shopIds.clear();
                                }
                                List<String> pageStrings = new ArrayList<>();
                                if (listEntity.data.size() != 0) {
                                    for (int i = 0; i < listEntity.data.size(); i++) {
                                        strings.add(listEntity.data.get(i).mecDisNm);
                                        shopIds.add("" + listEntity.data.get(i).id);
                                        pageStrings.add(listEntity.data.get(i).mecDisNm);
                                    }
                                }
                                // A page entry is added even when the page comes back empty, so
                                // the entry count follows the number of successful responses.
                                deviceNoListBeans.add(new DeviceNoListBean(pageStrings, false));
                                adapterText.setBooleans(strings);
                                adapterText.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (pageNum > 1) pageNum--;
                            showToast("数据解析失败");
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
