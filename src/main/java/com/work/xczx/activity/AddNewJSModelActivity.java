/*
 * Lets the user create a settlement policy template from a server-provided preset, or edit an
 * existing one passed in the intent extra "item". Start-up loads the preset list into dataBeanList
 * and its names into strings. Picking a preset, or opening an existing item, fills the rate fields
 * and requests partner and device counts for that policy id. The submit button reads every field
 * into the string members, then calls s_updatePolicy when an item was passed and s_addPolicy
 * otherwise. Both close the screen only when the response code is 0, and every request is tagged
 * with the activity.
 */
package com.work.xczx.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.JsBean;
import com.work.xczx.bean.SettlePartnerNum;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.PopWindowUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNewJSModelActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvYsName)
    TextView tvYsName;
    @BindView(R.id.tvPartnerNum)
    TextView tvPartnerNum;
    @BindView(R.id.tvDeviceNum)
    TextView tvDeviceNum;
    @BindView(R.id.llDetail)
    LinearLayout llDetail;
    @BindView(R.id.rlSelect)
    RelativeLayout rlSelect;
    @BindView(R.id.tvPosCreditRate)
    EditText tvPosCreditRate;
    @BindView(R.id.tvPosDebitRate)
    EditText tvPosDebitRate;
    @BindView(R.id.tvPosDebitMax)
    EditText tvPosDebitMax;
    @BindView(R.id.tvZfbRate)
    EditText tvZfbRate;
    @BindView(R.id.tvWexinRate)
    EditText tvWexinRate;
    @BindView(R.id.tvYcreditRate)
    EditText tvYcreditRate;
    @BindView(R.id.tvysDebitRate)
    EditText tvysDebitRate;
    @BindView(R.id.etModelName)
    EditText etModelName;
    /**
     * These two lists are filled together from the preset response: index i in strings is the name
     * of the entry at index i in dataBeanList.
     */
    private List<JsBean.DataBean> dataBeanList = new ArrayList<>();
    private List<String> strings = new ArrayList<>();
    /**
     * A snapshot of the form taken when the submit button is clicked. The request methods read
     * these members, so they must be filled before s_addPolicy or s_updatePolicy runs.
     */
    private String modelName, posCreditRate, posDebitRate, posDebitMax, zfbRate, wexinRate, ycreditRate, ydeditRate;
    /**
     * No code here changes these three values, so every add or update request sends them as "0".
     */
    private String unionPayRate = "0";//业务金额对应的费率(银联)
    private String quickRate = "0";// 业务金额对应的费率(云闪付)
    private String otherPayRate = "0";//业务金额对应的费率(其他)
    /**
     * Non-null only in edit mode. It decides both the initial layout in initData and which request
     * the submit button sends.
     */
    private JsBean.DataBean jDBean;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_add_new_js_model);
        // ButterKnife.bind must follow setContentView, since the binding searches the content
        // already attached to the window.
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("政策模板");
        tvTitle.setText("编辑模板");
    }

    @Override
    protected void initData() {
        // The detail area starts hidden for a new template and is shown only once a preset is
        // picked or an existing item is loaded.
        llDetail.setVisibility(View.GONE);
        // getSerializableExtra returns null when the extra is absent, and that null is what
        // selects create mode.
        jDBean = (JsBean.DataBean) getIntent().getSerializableExtra("item");
        if (jDBean != null) {
            llDetail.setVisibility(View.VISIBLE);
            // In edit mode the preset chooser is hidden and the submit path skips the preset
            // check.
            rlSelect.setVisibility(View.GONE);
            etModelName.setText(jDBean.getSettlePolicyName());
            tvPosCreditRate.setText(jDBean.getPosCreditRate());
            tvPosDebitRate.setText(jDBean.getPosDebitRate());
            tvPosDebitMax.setText(jDBean.getPosDebitMax());
            tvZfbRate.setText(jDBean.getZfbRate());
            tvWexinRate.setText(jDBean.getWexinRate());
            tvYcreditRate.setText(jDBean.getYcreditRate());
            tvysDebitRate.setText(jDBean.getysDebitRate());
            // Counts are loaded for the policy being edited, using the same request that runs
            // after a preset is picked.
            s_settlePartnerNum(jDBean.getSettlePolicyId());
        }
    }

    @Override
    protected void initListener() {
        // The loading dialog is closed in the success callbacks of both s_getPrePolicy and
        // s_settlePartnerNum, or when s_getPrePolicy fails, whichever comes first.
        showLoadingDialog();
        s_getPrePolicy();
    }

    @OnClick({R.id.tvLeft, R.id.rlSelect, R.id.btn})
    public void onViewClicked(View view) {
        // When the BaseActivity time check returns false, the click is dropped before any branch
        // runs.
        if (!this.verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.rlSelect:
                // strings stays empty until s_getPrePolicy succeeds with code 0. Tapping early, or
                // after a failed load, shows a toast instead of an empty picker.
                if (strings.size() == 0) {
                    showToast("无预设模板");
                    return;
                }
                PopWindowUtils.showBootomSelect(AddNewJSModelActivity.this, strings, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int type, String name) {
                        llDetail.setVisibility(View.VISIBLE);
                        tvYsName.setText(name);
                        tvPosCreditRate.setText(dataBeanList.get(type).getPosCreditRate());
                        tvPosDebitRate.setText(dataBeanList.get(type).getPosDebitRate());
                        tvPosDebitMax.setText(dataBeanList.get(type).getPosDebitMax());
                        tvZfbRate.setText(dataBeanList.get(type).getZfbRate());
                        tvWexinRate.setText(dataBeanList.get(type).getWexinRate());
                        tvYcreditRate.setText(dataBeanList.get(type).getYcreditRate());
                        tvysDebitRate.setText(dataBeanList.get(type).getysDebitRate());
                        s_settlePartnerNum(dataBeanList.get(type).getSettlePolicyId());
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.btn:
                // All eight fields are read before validation, so the stored strings reflect the
                // form at this click even when validation then stops.
                modelName = getEditValue(etModelName);
                posCreditRate = getEditValue(tvPosCreditRate);
                posDebitRate = getEditValue(tvPosDebitRate);
                posDebitMax = getEditValue(tvPosDebitMax);
                zfbRate = getEditValue(tvZfbRate);
                wexinRate = getEditValue(tvWexinRate);
                ycreditRate = getEditValue(tvYcreditRate);
                ydeditRate = getEditValue(tvysDebitRate);
                // Only the name is required; the rate fields may be empty and are sent as read.
                if (TextUtils.isEmpty(modelName)) {
                    showToast("请输入模板名称");
                    return;
                }
                // Edit mode updates by the existing policy id and never needs tvYsName.
                if (jDBean != null) {
                    s_updatePolicy(jDBean.getSettlePolicyId());
                } else {
                    // In create mode an empty tvYsName means no preset was chosen, since the
                    // selection callback is the only code here that writes it.
                    if (TextUtils.isEmpty(tvYsName.getText().toString().trim())) {
                        showToast("请选择模板预设");
                        return;
                    }
                    s_addPolicy();
                }
                break;
        }
    }

    /**
     * 预设政策列表
     */
    private void s_getPrePolicy() {
        // Posts the logged-in partner id. On code 0 it replaces both lists, so a repeated load
        // does not duplicate entries.
        OkGo.<String>post("https://api.example:9797/settlePolicyApi/getPrePolicy")//
                .tag(this)//
                .params("partnerId", AppStore.loginData.getId())//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("s_getPrePolicy", response.body());
                        // The dialog is closed before parsing, so a malformed body still dismisses
                        // it; parse errors are only printed.
                        closeLoadingDialog();
                        try {
                            Gson gson = new Gson();
                            JsBean bean = gson.fromJson(response.body(), JsBean.class);
                            // A nonzero code leaves the earlier lists untouched.
                            if (bean.getCode() == 0) {
                                dataBeanList.clear();
                                dataBeanList.addAll(bean.getData());
                                strings.clear();
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    strings.add(bean.getData().get(i).getSettlePolicyName());
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * 统计相关畅客和机具
     */
    private void s_settlePartnerNum(int settlePolicyId) {
        // Sends the partner id and policy id and writes both counts with their labels. For
        // example, counts 3 and 12 give "相关畅客:3人" and "相关机具:12台".
        OkGo.<String>post("https://api.example:9797/settlePolicyApi/settlePartnerNum")//
                .tag(this)//
                .params("partnerId", AppStore.loginData.getId())//
                .params("settlePolicyId", settlePolicyId)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("s_settlePartnerNum", response.body());
                        // Closes the same loading dialog opened in initListener.
                        closeLoadingDialog();
                        try {
                            Gson gson = new Gson();
                            SettlePartnerNum bean = gson.fromJson(response.body(), SettlePartnerNum.class);
                            if (bean.getCode() == 0) {
                                tvPartnerNum.setText("相关畅客:" + bean.getData().getPartnerNum() + "人");
                                tvDeviceNum.setText("相关机具:" + bean.getData().getDeviceNum() + "台");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 创建政策
     */
    private void s_addPolicy() {
        // Sends the partner id plus the snapshot taken at submit. The ysCreditRate and ysDebitRate
        // parameters come from the ycreditRate and ydeditRate members.
        OkGo.<String>post("https://api.example:9797/settlePolicyApi/addPolicy")//
                .tag(this)//
                .params("partnerId", AppStore.loginData.getId())//
                .params("ysCreditRate", ycreditRate)//
                .params("ysDebitRate", ydeditRate)//
                .params("posCreditRate", posCreditRate)//
                .params("posDebitMax", posDebitMax)//
                .params("posDebitRate", posDebitRate)//
                .params("settlePolicyName", modelName)//
                .params("wexinRate", wexinRate)//
                .params("zfbRate", zfbRate)//
                .params("unionPayRate", unionPayRate)//
                .params("quickRate", quickRate)//
                .params("otherPayRate", otherPayRate)//
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("s_addPolicy", response.body().toString());
                        try {
                            // The server's msg is toasted whatever the code, and the screen closes
                            // only when code is 0. optInt yields 0 if the key is missing.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            showToast(msg);
                            if (code == 0) {
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 修改政策
     */
    private void s_updatePolicy(int id) {
        // Takes the same parameters as s_addPolicy, except that settlePolicyId replaces partnerId
        // to name the record being changed.
        OkGo.<String>post("https://api.example:9797/settlePolicyApi/updatePolicy")//
                .tag(this)//
                .params("settlePolicyId", id)//
                .params("ysCreditRate", ycreditRate)//
                .params("ysDebitRate", ydeditRate)//
                .params("posCreditRate", posCreditRate)//
                .params("posDebitMax", posDebitMax)//
                .params("posDebitRate", posDebitRate)//
                .params("settlePolicyName", modelName)//
                .params("wexinRate", wexinRate)//
                .params("zfbRate", zfbRate)//
                .params("unionPayRate", unionPayRate)//
                .params("quickRate", quickRate)//
                .params("otherPayRate", otherPayRate)//

                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("s_updatePolicy", response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            showToast(msg);
                            // On any other code the toast shows the message and the form stays
                            // open for correction.
                            if (code == 0) {
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
