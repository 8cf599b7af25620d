/*
 * Lists stores for the user to pick from and returns the choice to the caller as an activity
 * result. storeQuery posts the current keyword and, if the reply still matches the latest keyword,
 * refills the list the adapter shows. With an empty keyword and any results, an extra "全部门店" entry
 * with id -1 heads the list. Queries start on screen load, on the editor's search action, on every
 * text change and on pull-to-refresh, which clears the keyword. Tapping a row marks it and returns
 * its position, name and id as text.
 */
package com.work.xczx.business.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.business.adapter.AdapterStoreSelect;
import com.work.xczx.business.bean.SearchRequest;
import com.work.xczx.business.bean.StoreQueryBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectStoreActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.etParam)
    EditText etParam;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must stay the same list object.
     */
    private List<StoreQueryBean.DatasBean> strings = new ArrayList<>();
    private AdapterStoreSelect adapterStoreSelect;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_select_store);
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("选择门店");
    }

    @Override
    protected void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);

        adapterStoreSelect = new AdapterStoreSelect(this, R.layout.item_store_select, strings);
        rlvItem.setAdapter(adapterStoreSelect);
        adapterStoreSelect.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The returned position counts the all-stores row when it is present, and that
                // row's storeId is "-1".
                adapterStoreSelect.selectPosition(position);
                adapterStoreSelect.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("position", position);
                intent.putExtra("name", strings.get(position).name);
                intent.putExtra("storeId", strings.get(position).id + "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
        // Loads the full list on start. search is still null here, and TextUtils.isEmpty treats
        // null as empty, so the all-stores row is added.
        storeQuery();
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more only closes its indicator; no further page is requested.
                srl.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh drops the keyword but leaves the text in etParam as it is.
                search = "";
                storeQuery();
            }
        });
        etParam.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty search shows a red hint and sends nothing. Returning false lets the
                // editor also run its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = etParam.getText().toString();
                    if (TextUtils.isEmpty(search)) {
                        etParam.setHint("请输入门店名称关键词");
                        etParam.setHintTextColor(getResources().getColor(R.color.red));
                    } else {
                        storeQuery();
                    }
                }
                return false;
            }
        });
        etParam.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit queries again, including deleting down to empty, which restores the
                // full list with the all-stores row.
                search = editable.toString();
                storeQuery();
            }
        });
    }

    @OnClick({R.id.tv_left})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    /**
     * Keyword of the most recent query; callbacks compare against it to drop stale replies.
     */
    private String search;


    private void storeQuery() {
        SearchRequest searchRequest = new SearchRequest(search);
        // Captures the keyword at send time. Example: typing "ab" sends "a" then "ab". If the "a"
        // reply arrives after search has become "ab", the check fails and it is ignored, and its
        // onFinish skips finishRefresh so the newer request closes the indicator.
        final String keyword = search;
        String json = new Gson().toJson(searchRequest);
        RequestBody body = FormBody.create(MediaType.parse("application/json"), json);

        OkGo.<String>post("https://shop.example:9797/wap/storeQuery")
                .tag(this)
                .headers(AppStore.headers)
                .upRequestBody(body)
                .execute(new DialogCallback<String>(SelectStoreActivity.this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://shop.example:9797/wap/storeQuery", response.body());
                        if (!TextUtils.equals(keyword, search)) {
                            return;
                        }
                        try {
                            StoreQueryBean queryBean = new Gson().fromJson(response.body(), StoreQueryBean.class);
                            // errcode 0 means success; any other value shows errmsg and leaves the
                            // current list unchanged.
                            if (queryBean.errcode == 0) {
                                strings.clear();
                                if (TextUtils.isEmpty(search) && queryBean.datas.size() != 0) {
                                    StoreQueryBean.DatasBean datasBean = new StoreQueryBean.DatasBean();
                                    datasBean.name = "全部门店";
                                    datasBean.id = -1;
                                    strings.add(0, datasBean);
                                }
                                strings.addAll(queryBean.datas);
                                adapterStoreSelect.notifyDataSetChanged();
                                // The empty label follows the final list size, with the all-stores
                                // row included.
                                if (strings.size() == 0) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    tvEmpty.setVisibility(View.GONE);
                                }
                            } else {
                                showToast(queryBean.errmsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("https://shop.example:9797/wap/storeQuery", "error:" + response.getException());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (TextUtils.equals(keyword, search)) srl.finishRefresh();
                    }
                });

    }
}
