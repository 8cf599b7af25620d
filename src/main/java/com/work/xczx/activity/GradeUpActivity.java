/*
 * Lists the partner grades that are higher than the logged-in customer's current grade, and starts
 * a WeChat payment for the grade the user picks. initUI sets the layout and title, and initData
 * attaches the adapter to the shared strings list. initListener loads the list at once and again
 * on each pull-to-refresh. Tapping a row opens the bottom pay selector. Its onSelect callback
 * calls addGrade, which posts the order and passes the signing fields from the response to
 * JsbApplication.api as a PayReq. queryGradeList uses adapterGradeUp, so initData must run before
 * initListener, and AppStore.customerInfo and AppStore.loginData must already be filled in.
 */
package com.work.xczx.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.work.xczx.JsbApplication;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterGradeUp;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.GradePay;
import com.work.xczx.bean.GradesEntity;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.PopWindowUtils;

import java.util.ArrayList;
import java.util.List;

public class GradeUpActivity extends BaseActivity {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * The adapter holds this list instance. queryGradeList clears it and refills it in place, so
     * the adapter never needs to be given a new list.
     */
    private List<GradesEntity.DataBean> strings = new ArrayList<>();
    private AdapterGradeUp adapterGradeUp;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_grade_up);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);

        tvTitle.setText("合伙人升级");
    }

    @Override
    protected void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterGradeUp = new AdapterGradeUp(R.layout.item_grade_up, strings);
        rlvItem.setAdapter(adapterGradeUp);
        adapterGradeUp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback ignores isFinish, so any selection starts addGrade for the tapped
                // row. The row is read again from strings through the captured position when
                // onSelect fires.
                PopWindowUtils.showBottomSelectPay(GradeUpActivity.this, false, strings.get(position).amount, new PopWindowUtils.ClickCallBack() {
                    @Override
                    public void onSelect(boolean isFinish) {
                        addGrade(strings.get(position));
                    }
                });
            }
        });
    }

    @Override
    protected void initListener() {
        queryGradeList();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryGradeList();
            }
        });
        // Only pull-to-refresh is active, because queryGradeList sends no page parameters and gets
        // the whole list in one request.
        srl.setEnableLoadmore(false);
    }

    @OnClick({R.id.tvLeft})
    public void onViewClicked(View view) {
        // Taps that BaseActivity's verifyClickTime check rejects are dropped before the switch.
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }


    private void queryGradeList() {
        OkGo.<String>get("https://api.example:9797/areaApi/queryGradeList")
                .tag(this)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/areaApi/queryGradeList", response.body());
                        try {
                            GradesEntity gradesEntity = new Gson().fromJson(response.body(), GradesEntity.class);
                            // A non-zero code leaves both the list and the empty label unchanged.
                            // Any exception in this block is caught below and only printed, for
                            // example a null data list or a null AppStore.customerInfo.
                            if (gradesEntity.code == 0) {
                                strings.clear();
                                for (int i = 0; i < gradesEntity.data.size(); i++) {
                                    // Only grades strictly above the customer's own grade are
                                    // kept. With a current grade of 2 and server grades 1, 2, 3
                                    // and 4, the rows shown are 3 and 4.
                                    if (gradesEntity.data.get(i).grade > AppStore.customerInfo.grade)
                                        strings.add(gradesEntity.data.get(i));
                                }
                                // The empty label shows when the customer already holds the
                                // highest grade or the server returned no rows.
                                if (strings.size() == 0) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                } else tvEmpty.setVisibility(View.GONE);
                                adapterGradeUp.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        srl.finishRefresh();
                    }
                });
    }

    /**
     * Posts the chosen grade and its amount together with the logged-in partner's id and payType
     * 1. On code 0 the response carries the fields needed to sign the payment request.
     */
    private void addGrade(GradesEntity.DataBean dataBean) {
        OkGo.<String>post("https://api.example:9797/partnerApi/addGrade")
                .tag(this)
                .params("amount", dataBean.amount)
                .params("grade", dataBean.grade)
                .params("partnerId", AppStore.loginData.id)
                .params("payType", 1)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/partnerApi/addGrade", response.body());
                        try {
                            GradePay entity = new Gson().fromJson(response.body(), GradePay.class);
                            if (entity.code == 0) {

                                // PayReq fields are strings, so mch_id and timestamp are turned
                                // into text by appending "". The package value is fixed, and the
                                // other fields are copied straight from the result.
                                PayReq request = new PayReq();
                                request.appId = entity.data.result.appid;
                                request.partnerId = entity.data.result.mch_id + "";
                                request.prepayId = entity.data.result.prepay_id;
                                request.packageValue = "Sign=WXPay";//固定
                                request.nonceStr = entity.data.result.nonce_str;
                                request.timeStamp = entity.data.result.timestamp + "";
                                request.sign = entity.data.result.signApp;
                                JsbApplication.api.sendReq(request);

                            } else {
                                // For a non-zero code no payment starts, and the server's msg is
                                // shown as a toast.
                                showToast(entity.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
