/*
 * Shows a paged, filterable list of sub-partners for the logged-in partner and lets the user call
 * one after confirming. initUI inflates and binds the views. initData reads the intent extras and
 * wires the list, the item dialog and the search box. initListener sends the first request and
 * attaches pull-to-refresh and load-more. Every fetch goes through getSubPartnerDetail, which
 * posts the current type, orderBy, keyword and page fields and merges the reply into the strings
 * list behind the adapter.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterZTHB;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.SubPartnerDetail;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.common.LogUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.PopWindowUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ZTHBActivity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.etString)
    EditText etString;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private AdapterZTHB adapterZTHB;
    /**
     * Passed to the adapter and also read by the item-click dialog to find the tapped row's mobile
     * number; requests clear it and append to it in place.
     */
    private List<SubPartnerDetail.DataBean> strings = new ArrayList<>();
    /**
     * One-based page index: it is reset to 1 for a fresh load and incremented before each
     * load-more request, so the first load-more asks for page 2.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    /**
     * Sent as the type parameter. It starts from the intent extra and is later replaced by the
     * filter picker's index plus one.
     */
    private int type = 1;
    /**
     * Sent with every request; nothing in this class changes it from 0.
     */
    private int category = 0;
    /**
     * Sort choice sent as orderBy, equal to the index picked in the sort list, so the first entry
     * sends 0.
     */
    private int orderBy = 0;
    /**
     * Search keyword, set only from the search box; once set, it is sent with every later request,
     * including refresh, load-more and filter changes.
     */
    private String param;
    private String title;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_zthb);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("");
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 1, the same value as the field's initial value.
        type = this.getIntent().getIntExtra("type", 1);
        title = this.getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        rlvItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);

        adapterZTHB = new AdapterZTHB(this, R.layout.item_zthb, strings, new AdapterZTHB.ClickListerner() {
            @Override
            public void onClick(int grade, int type, int partnerId) {
            }
        });
        rlvItem.setAdapter(adapterZTHB);
        adapterZTHB.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The number is looked up from strings at the tapped position only when the user
                // confirms in the dialog.
                PopWindowUtils.showCenterDialog(ZTHBActivity.this, "联系提示", "拨打", "确定联系当前伙伴", new PopWindowUtils.CallBackt() {
                    @Override
                    public void onSelect(String s) {
                        isCallPhone(strings.get(position).getMobile());
                    }
                });
            }
        });

        etString.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; other editor actions do
                // nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param = etString.getText().toString();
                    // An empty keyword shows a red hint instead of querying, yet param still takes
                    // the empty text and later requests send it.
                    if (TextUtils.isEmpty(param)) {
                        etString.setHint("请输入关键词或选择关键词");
                        etString.setHintTextColor(getResources().getColor(R.color.red));
                    } else {
                        pageNum = 1;
                        // Mode 0 restarts at page 1 and replaces the list once the reply succeeds.
                        getSubPartnerDetail(0);
                    }

                }
                // Returning false lets the editor's default handling of the action run as well.
                return false;
            }
        });
    }

    @Override
    protected void initListener() {
        // The first load starts here, and its reply updates adapterZTHB and tvEmpty, so initData
        // must have built the adapter before the reply arrives.
        getSubPartnerDetail(0);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getSubPartnerDetail(0);
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Mode 1 moves to the next page and appends its rows to the list.
                getSubPartnerDetail(1);
            }
        });
    }

    @OnClick({R.id.tvLeft, R.id.llAll, R.id.llSort})
    public void onViewClicked(View view) {
        // verifyClickTime comes from BaseActivity; when it returns false the click is dropped.
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.llAll:
                List<String> list = new ArrayList<>();
                list.add("全部");
                list.add("直推");
                list.add("间推");
                PopWindowUtils.showButtomSelect(this, list, false, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int index, String string) {
                        // Picker indexes start at 0 but the type parameter starts at 1, so the
                        // first entry sends type 1 and the third sends type 3.
                        type = index + 1;
                        tvAll.setText(string);
                        // Changing a filter or sort restarts at page 1 and replaces the list.
                        getSubPartnerDetail(0);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.llSort:
                List<String> list1 = new ArrayList<>();
                list1.add("默认排序");
                list1.add("推广商户");
                list1.add("团队流水");
                list1.add("贡献分润");
                list1.add("机具总数");
                list1.add("激活升序");
                list1.add("激活降序");

                PopWindowUtils.showButtomSelect(this, list1, false, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int index, String string) {
                        // orderBy takes the raw index, so the seven entries map to the values 0
                        // through 6.
                        orderBy = index;
                        tvSort.setText(string);
                        getSubPartnerDetail(0);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    /**
     * what picks the mode: 0 resets pageNum to 1 and clears the list on success, and any other
     * value increments pageNum and appends. Example: after a refresh and two load-mores, pageNum
     * is 3 and the list holds up to 45 rows at 15 per page.
     */
    private void getSubPartnerDetail(final int what) {
        if (what == 0) {
            pageNum=1;
        } else {
            pageNum++;
        }
        // The request is tagged with this activity so OkGo can cancel it by that tag; the partner
        // id comes from the login data held in AppStore.
        OkGo.<String>post("https://api.example:9797/partnerApi/getSubPartnerDetail")
                .tag(this)
                .params("category", category)
                .params("orderBy", orderBy)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("param", param)
                .params("partnerId", AppStore.loginData.getId())
                .params("type", type)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getSubPartnerDetail", response.body().toString());
                        // Both the refresh and load-more indicators are stopped on every success,
                        // whichever one started the request.
                        srl.finishRefresh();
                        srl.finishLoadmore();
                        try {
                            SubPartnerDetail sale = new Gson().fromJson(response.body().toString(), SubPartnerDetail.class);
                            // Only code 0 updates the list; any other code leaves the rows and the
                            // empty view as they were and shows nothing.
                            if (sale.getCode() == 0) {
                                // Clearing waits for a successful reply, so a failed refresh keeps
                                // the rows already on screen.
                                if (what == 0) {
                                    strings.clear();
                                }
                                // A null or empty page adds nothing, so in append mode the list
                                // simply stays as it was.
                                if (sale.getData() != null && sale.getData().size() != 0) {
                                    strings.addAll(sale.getData());
                                }
                                // The empty view depends on the whole list, not on this page, so
                                // an empty later page does not show it.
                                if (strings.size() == 0) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    tvEmpty.setVisibility(View.GONE);
                                }
                                adapterZTHB.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // Gson parse errors and anything else thrown above end here and are
                            // reported with a failure toast.
                            e.printStackTrace();
                            Log.e("Exception", e.toString());
                            showToast("数据加载失败，请稍后重试");
                        }
                    }
                });

    }

    /**
     * Posts a grade change for a partner and shows the server's msg field as a toast, whatever the
     * code is; a body that is not JSON is only logged.
     */
    private void updateGrade(int grade, int type, int partnerId) {
        OkGo.<String>post("https://api.example:9797/partnerApi/updateGrade")
                .tag(this)
                .params("grade", grade)
                .params("partnerId", partnerId)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("updateGrade", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            showToast(msg);
                        } catch (Exception e) {
                            LogUtils.e("wxf", "JSON err " + e.toString());
                            e.printStackTrace();
                        }
                    }
                });
    }
}
