/*
 * Shows a paged, searchable list of profit records for either POS devices or aggregate codes,
 * chosen by the "type" intent extra. initData builds the adapter over the shared list strings.
 * initListener then fires the first request and wires pull-to-refresh, load-more and the keyboard
 * search key to getPos or getMapai. Both requests post the current pageNum, pageSize, search text
 * and the logged-in partner id. A successful page 1 replaces the list and later pages are appended
 * to it. initData and initListener both rely on the views that initUI binds through ButterKnife.
 */
package com.work.xczx.activity;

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
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterPosMaipaiAmount;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.ProfitPosBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

public class PosMapaiAmountActivity extends BaseActivity {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;

    /**
     * Handed to the adapter's constructor and afterwards only changed in place with clear and
     * addAll by the two network callbacks.
     */
    private List<ProfitPosBean.DataBean> strings = new ArrayList<>();
    /**
     * pageNum starts at 1 and is reset to 1 by refresh and search, raised by load-more, and
     * lowered again when a request fails; pageSize stays at 15 rows per request.
     */
    private int pageNum = 1, pageSize = 15;
    private AdapterPosMaipaiAmount adapterPosMaipaiAmount;
    @BindView(R.id.etString)
    EditText etString;
    /**
     * searchPos stays null until the first search. type selects POS mode only when it equals
     * "pos"; anything else, null included, uses the aggregate-code endpoint.
     */
    private String searchPos, type;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.llmapai)
    LinearLayout llmapai;
    private String deviceId;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pos_maipai_amount);
        ButterKnife.bind(this);

        tvLeft.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {
        try {
            // If the "type" extra is missing, type.equals throws a NullPointerException and the
            // catch leaves the hint empty; the adapter below still receives the null type.
            type=getIntent().getStringExtra("type");
            etString.setHint(type.equals("pos")?"搜索pos编号或人名":"搜索聚合码编号或人名");
        } catch (Exception e) {
            e.printStackTrace();
            etString.setHint("");
        }

        rlvItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        adapterPosMaipaiAmount = new AdapterPosMaipaiAmount(R.layout.item_pos_mapai_amount, strings, type);
        rlvItem.setAdapter(adapterPosMaipaiAmount);

    }

    @Override
    protected void initListener() {

        // The literal is compared first so a null type falls to the aggregate-code branch instead
        // of throwing; that branch shows llmapai, which POS mode hides.
        if("pos".equals(type)){
            llmapai.setVisibility(View.GONE);
            getPos();
        }else{
            llmapai.setVisibility(View.VISIBLE);
            getMapai();

        }


        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh returns to page 1 so the success handler clears the list before adding
                // rows, while keeping whatever searchPos was last set.
                pageNum = 1;
                if("pos".equals(type)){
                    getPos();
                }else{
                    getMapai();
                }
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page; if that request fails, onError steps pageNum
                // back, e.g. page 3 failing returns it to 2, so the next pull asks for 3 again.
                pageNum++;
                if("pos".equals(type)){
                    getPos();
                }else{
                    getMapai();
                }
            }
        });
        etString.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Both requests send searchPos. Empty text triggers no request and redraws
                    // the hint in red.
                    searchPos = etString.getText().toString();
                    if (TextUtils.isEmpty(searchPos)) {
                        etString.setHint("pos".equals(type)?"搜索pos编号或人名":"搜索聚合码编号或人名");
                        etString.setHintTextColor(getResources().getColor(R.color.red));

                    } else {
                        pageNum = 1;

                        if("pos".equals(type)){
                            getPos();
                        }else{
                            getMapai();
                        }

                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // of the search key still runs.
                return false;
            }
        });
    }

    @OnClick({R.id.tvLeft})
    public void onViewClicked(View view) {
        // verifyClickTime, from the base class, decides whether this click is handled; a rejected
        // click does nothing.
        if (!verifyClickTime()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.tvLeft) {
            finish();
        }
    }



    /**
     * 获取pos分润
     */
    private void getPos() {
        final int page = this.pageNum;

        OkGo.<String>post("https://api.example:9797/deviceApi/profitPos").tag(this)

                .params("searchPos", this.searchPos)
                .params("pageNum", this.pageNum)
                .params("pageSize", this.pageSize)
                .params("partnerId", AppStore.loginData.id)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/deviceApi/profitPos", response.body());
                        try {
                            ProfitPosBean posData = new Gson().fromJson(response.body(), ProfitPosBean.class);
                            // Any code other than 0 leaves the list as it was; bad JSON or a null
                            // data field throws and lands in the catch.
                            if (posData.code == 0) {
                                // The page is taken when the request is sent, not when the
                                // response arrives.
                                if (page == 1) {
                                    strings.clear();
                                }
                                strings.addAll(posData.data);
                                adapterPosMaipaiAmount.notifyDataSetChanged();


                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only a load-more is undone; page 1 is never lowered below 1.
                        if (pageNum > 1) pageNum--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish follows both success and error, so whichever spinner started
                        // this request is stopped.
                        srl.finishRefresh();
                        srl.finishLoadmore();
                    }


                });
    }


    /**
     * 获取聚合码分润
     */
    private void getMapai() {
        // Same flow as getPos against the aggregate-code endpoint, with empty merchId and merchNo
        // sent alongside the search and paging fields.
        final int page = this.pageNum;

        OkGo.<String>post("https://api.example:9797/transApi/profitCard").tag(this)

                .params("merchId", "")
                .params("merchNo", "")
                .params("searchPos", this.searchPos)
                .params("pageNum", this.pageNum)
                .params("pageSize", this.pageSize)
                .params("partnerId", AppStore.loginData.id)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/transApi/profitCard", response.body());
                        try {
                            ProfitPosBean posData = new Gson().fromJson(response.body(), ProfitPosBean.class);
                            if (posData.code == 0) {
                                // Page 1 replaces the list and any later page is appended; page is
                                // the value captured when the request was sent.
                                if (page == 1) {
                                    strings.clear();
                                }
                                strings.addAll(posData.data);
                                adapterPosMaipaiAmount.notifyDataSetChanged();


                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (pageNum > 1) pageNum--;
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
