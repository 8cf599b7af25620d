/*
 * Lists the values stored in DeviceNoDao one page at a time (pageSize 20) and lets the user delete
 * an entry by tapping its row and picking the single option from a bottom list. deviceNos is the
 * adapter's backing list. A delete removes the entry from both this list and the DAO. Refresh
 * reloads page 1, and load-more appends the next page.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterSelected;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.sqlite.DeviceNo;
import com.work.xczx.sqlite.dao.DeviceNoDao;
import com.work.xczx.utils.PopWindowUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectedActivity extends BaseActivity {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private AdapterSelected adapterSelected;
    private DeviceNoDao deviceNoDao;
    /**
     * The adapter's backing list, changed in place so the adapter keeps seeing it.
     */
    private List<DeviceNo> deviceNos = new ArrayList<>();
    private int pageNum = 1;
    private int pageSize = 20;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_selected);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("已选择序列号");
        deviceNoDao = DeviceNoDao.getInstance(this);
    }

    @Override
    protected void initData() {
        // This is the only menu option, so any onSelect call is treated as a delete.
        List<String> strings = new ArrayList<>();
        strings.add("删除");
        rlvItem.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);

        adapterSelected = new AdapterSelected(this, R.layout.item_selected, deviceNos);
        rlvItem.setAdapter(adapterSelected);

        adapterSelected.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PopWindowUtils.showBottomList(SelectedActivity.this, "请选择", strings, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int i, String s) {
                        // position is captured when the row is tapped. The entry is removed by
                        // object from the list and from the DAO, then the whole list is redrawn.
                        DeviceNo deviceNo = deviceNos.get(position);
                        deviceNos.remove(deviceNo);
                        deviceNoDao.delDevice(deviceNo);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
    }

    @Override
    protected void initListener() {
        // Loads the first page here, after initData has created the adapter that shows it.
        deviceNos.addAll(deviceNoDao.getDeviceNos(pageNum, pageSize));
        adapterSelected.notifyDataSetChanged();
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                List<DeviceNo> nos = new ArrayList<>();
                // The page number advances before the query. An empty page shows a toast and
                // leaves the list unchanged.
                pageNum++;
                nos.addAll(deviceNoDao.getDeviceNos(pageNum, pageSize));
                if (nos.size() == 0) {
                    showToast("没有更多数据了");
                } else {
                    deviceNos.addAll(nos);
                    adapterSelected.notifyDataSetChanged();
                }
                srl.finishLoadmore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh empties the list and reloads page 1 with pageNum reset, so the next
                // load-more starts again at page 2.
                deviceNos.clear();
                pageNum = 1;
                deviceNos.addAll(deviceNoDao.getDeviceNos(1, pageSize));
                adapterSelected.notifyDataSetChanged();
                srl.finishRefresh();
            }
        });


    }

    @OnClick(R.id.tvLeft)
    public void onViewClicked(View view) {
        // Returns early when verifyClickTime reports the tap as not allowed.
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }
}
