/*
 * Lists terminals under three filters and opens the detail screen for a tapped row. The filter
 * values live in type, storeId, search and storeName. The option popup, the store picker, the
 * keyboard search action and pull-to-refresh each change them before calling terminal().
 * terminal() sends all four as one JSON request. On a zero errcode it refills the shared strings
 * list, redraws the adapter and toggles the empty view. Tapping a row passes its item to
 * TerminalDetailActivity under the "item" key.
 */
package com.work.xczx.business.activity;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.TypeListBean;
import com.work.xczx.business.adapter.AdapterTerminalManagement;
import com.work.xczx.business.bean.TerminalBean;
import com.work.xczx.business.bean.TerminalListRequest;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.PopWindowUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 终端管理
 */
public class TerminalManagementActivity extends BaseActivity {
    //门店选择
    private final int STORE_SELECT = 100;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.etParam)
    EditText etParam;
    private AdapterTerminalManagement adapterTerminalManagement;
    /**
     * Backs the adapter rows, and the item click reads it at the same position, so it is cleared
     * and refilled in place rather than replaced.
     */
    private List<TerminalBean.DatasBean> strings = new ArrayList<>();//终端列表数据
    private List<String> stringList = new ArrayList<>();
    private List<TypeListBean.DataBean> dataBeanList = new ArrayList<>();

    /**
     * -1 belongs to the first option in the type popup; the other options set the numbers chosen
     * in onViewClicked.
     */
    private int type = -1;//终端类型
    /**
     * -1 when no store or the first store entry is picked; otherwise it holds the position
     * returned by the store picker.
     */
    public int storeId = -1;//门店ID
    /**
     * Holds the last text searched with the keyboard action, even an empty string, and is sent on
     * every reload.
     */
    public String search = "";//搜索信息
    public String storeName = "全部门店";//门店名称
    public String typeName = "";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_terminal_management);
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("终端管理");
    }

    @Override
    protected void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(TerminalManagementActivity.this, RecyclerView.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        adapterTerminalManagement = new AdapterTerminalManagement(TerminalManagementActivity.this, R.layout.item_terminal_management, strings);
        rlvItem.setAdapter(adapterTerminalManagement);
        adapterTerminalManagement.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped DatasBean is sent as a Serializable extra, which
                // TerminalDetailActivity reads back from "item".
                startActivity(new Intent(TerminalManagementActivity.this, TerminalDetailActivity.class).putExtra("item", (Serializable) strings.get(position)));
            }
        });

    }

    @Override
    protected void initListener() {
        // The first load runs here with type -1, storeId -1, an empty search and "全部门店" as the
        // store name.
        terminal();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                terminal();
            }
        });
        // Load-more is off, so every load fetches the whole filtered list and replaces the rows.
        srl.setEnableLoadmore(false);
        etParam.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // search is updated before the empty check. Clearing the box and pressing
                    // search sends no request, but the next refresh or filter change then searches
                    // with an empty string.
                    search = etParam.getText().toString();
                    if (TextUtils.isEmpty(search)) {
                        // An empty search only turns the hint red to ask for a terminal number.
                        etParam.setHint("请输入终端号码搜索");
                        etParam.setHintTextColor(getResources().getColor(R.color.red));
                    } else {
                        terminal();
                    }
                }
                // Returning false leaves the editor's own handling of the action in place.
                return false;
            }
        });

    }

    @OnClick({R.id.tv_left, R.id.tvOptionSelect, R.id.tvAll})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tvOptionSelect://选项选择
                PopWindowUtils.showBottomOptionChoose2(TerminalManagementActivity.this, new PopWindowUtils.CallBackp() {
                    @Override
                    public void onSelect(int position, String option) {
                        // Popup positions 0 to 5 map to type -1, 6, 7, 5, 4 and 10, so position 3
                        // sets type 5. Any other position keeps the previous type, but the list is
                        // still reloaded.
                        switch (position) {
                            case 0:
                                type = -1;
                                break;
                            case 1:
                                type = 6;
                                break;
                            case 2:
                                type = 7;
                                break;
                            case 3:
                                type = 5;
                                break;
                            case 4:
                                type = 4;
                                break;
                            case 5:
                                type = 10;
                                break;
                        }
                        terminal();
                    }
                });
                break;

            case R.id.tvAll://门店选择
                startActivityForResult(new Intent(TerminalManagementActivity.this, SelectStoreActivity.class), STORE_SELECT);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the store request changes the filters; a cancelled pick keeps
        // the old store.
        if (resultCode == RESULT_OK && requestCode == STORE_SELECT) {
            String name = data.getStringExtra("name");
            int position = data.getIntExtra("position", -1);
            // An empty name clears storeName for the request, while the label falls back to
            // "全部门店".
            storeName = TextUtils.isEmpty(name) ? "" : name;
            tvAll.setText(TextUtils.isEmpty(name) ? "全部门店" : name);
            // The returned position becomes storeId, with 0 mapped to -1. Position 0 gives -1, a
            // missing extra defaults to -1 and stays -1, and position 4 gives 4.
            storeId = position == 0 ? -1 : position;
            terminal();
        }
    }

    //终端列表
    private void terminal() {
        // Every call sends the current four filter fields, so callers set them first; no paging
        // values are sent.
        TerminalListRequest requestBean = new TerminalListRequest(type, storeId, search, storeName);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(requestBean);
        final String httpUrl = "https://api.example:9797/wap/list/terminal";
        Log.e(httpUrl, "请求参数：" + jsonStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        OkGo.<String>post(httpUrl)
                .tag(this)
                .headers(AppStore.headers)
                .upRequestBody(body)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(httpUrl, response.body());
                        try {
                            TerminalBean bean = new Gson().fromJson(response.body(), TerminalBean.class);
                            // Only errcode 0 touches the list; any other code keeps the current
                            // rows and toasts errmsg.
                            if (bean.errcode == 0) {
                                strings.clear();
                                strings.addAll(bean.datas);
                                // The adapter is notified after the refill, and tvEmpty is shown
                                // only when the server returned zero terminals.
                                adapterTerminalManagement.notifyDataSetChanged();

                                if (strings.size() == 0) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    tvEmpty.setVisibility(View.GONE);
                                }
                            } else {
                                showToast(bean.errmsg);
                            }
                        } catch (Exception e) {
                            // A body Gson cannot parse throws before the list is cleared, so the
                            // old rows stay and the error is only printed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(httpUrl, "error:" + response.getException());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after success or error, so the pull-to-refresh
                        // indicator stops in both cases.
                        srl.finishRefresh();
                    }
                });
    }

}
