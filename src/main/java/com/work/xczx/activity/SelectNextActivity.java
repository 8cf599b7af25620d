/*
 * Lists the logged-in partner's sub-partners and returns the one the user picks to the caller.
 * getSubPartner posts the partner id and an optional search text, then replaces strings and
 * refreshes the adapter. It runs once at start, on each pull-to-refresh and on a keyboard search
 * with non-empty text. Tapping a verified entry sets it as the "item" extra of the result and
 * closes the screen; an unverified entry only shows a toast.
 */
package com.work.xczx.activity;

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
import com.work.xczx.adapter.AdapterNext;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.SubPartner;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

public class SelectNextActivity extends BaseActivity {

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

    private AdapterNext adapterNext;
    /**
     * Search text sent with every request. It is null before any search, and pull-to-refresh
     * reuses the last value set by a search action.
     */
    private String param;

    /**
     * Backing list shared with adapterNext, so it is cleared and refilled in place.
     */
    private List<SubPartner.DataBean> strings = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_select_next);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("机具划拨");
        tvTitle.setText("选择下级");
    }

    @Override
    protected void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Turning off nested scrolling lets the list scroll together with its parent refresh
        // layout rather than on its own.
        rlvItem.setNestedScrollingEnabled(false);
        adapterNext = new AdapterNext(this, R.layout.item_next_p, strings);
        rlvItem.setAdapter(adapterNext);

        adapterNext.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only an isAuth value of exactly "1" allows the pick.
                if (strings.get(position).getIsAuth().equals("1")) {

                    // The intent is never started; it only carries the chosen item back through
                    // setResult.
                    Intent intent = new Intent(SelectNextActivity.this, JJFPActivity.class);
                    intent.putExtra("item", strings.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("该下级未实名");
                }
            }
        });

    }

    @Override
    protected void initListener() {
        // The list is only reloaded by pull-to-refresh; loading more at the bottom is turned off.
        srl.setEnableLoadmore(false);
        getSubPartner();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getSubPartner();
            }
        });

        etParam.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param = etParam.getText().toString();
                    // Empty text does not search; the hint turns red instead. param has already
                    // been set to the empty string, so a later refresh sends it.
                    if (TextUtils.isEmpty(param)) {
                        etParam.setHint("输入代理商名称/手机号");
                        etParam.setHintTextColor(getResources().getColor(R.color.red));
                    } else {
                        getSubPartner();
                    }
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
    }


    @OnClick(R.id.tvLeft)
    public void onViewClicked(View view) {

        if (!verifyClickTime()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }


    private void getSubPartner() {
        OkGo.<String>post("https://backend.example:9797/partnerApi/getSubPartner")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("param", param)
                .execute(new DialogCallback<String>(SelectNextActivity.this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getSubPartner", response.body().toString());
                        // The refresh indicator is stopped before parsing, so a bad body still
                        // ends the refresh.
                        srl.finishRefresh();

                        try {

                            SubPartner bean = new Gson().fromJson(response.body(), SubPartner.class);

                            // Non-zero codes and parse errors leave the current list unchanged.
                            if (bean.getCode() == 0) {

                                strings.clear();
                                strings.addAll(bean.getData());
                                adapterNext.notifyDataSetChanged();

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }
}
