/*
 * Lets a partner create a new policy template or edit an existing one, using a form of eleven fee
 * and tax values. If the launching intent carries an "item", the screen opens in edit mode: the
 * form is filled from that item and the preset picker is hidden. Otherwise the form stays hidden
 * until the user picks one of the partner's presets, which getPrePolicy loads into two parallel
 * lists when the screen starts. Saving reads every field into the activity's string fields, checks
 * the name, then posts either an update (edit mode) or an add request. Either request closes the
 * screen when the server answers with code 0.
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
import com.work.xczx.adapter.AdapterModelItem;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.TxPolicy;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.PopWindowUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNewModelActivity extends BaseActivity {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvslelect)
    TextView tvslelect;
    @BindView(R.id.rlSelect)
    RelativeLayout rlSelect;
    @BindView(R.id.etdoDrawfee)
    EditText etdoDrawfee;
    @BindView(R.id.etdoTaxation)
    EditText etdoTaxation;
    @BindView(R.id.etdrawfee)
    EditText etdrawfee;
    @BindView(R.id.etdsDrawfee)
    EditText etdsDrawfee;
    @BindView(R.id.etdsTaxation)
    EditText etdsTaxation;
    @BindView(R.id.etdwDrawfee)
    EditText etdwDrawfee;
    @BindView(R.id.etdwTaxation)
    EditText etdwTaxation;
    @BindView(R.id.etpolicyName)
    EditText etpolicyName;
    @BindView(R.id.etshareDrawfee)
    EditText etshareDrawfee;
    @BindView(R.id.etshareTaxation)
    EditText etshareTaxation;
    @BindView(R.id.ettaxation)
    EditText ettaxation;
    /**
     * dataBeanList and strings are kept index-aligned: strings holds the names shown in the
     * picker, and the position the picker returns is used to index dataBeanList.
     */
    private List<TxPolicy.DataBean> dataBeanList = new ArrayList<>();
    private AdapterModelItem adapterModelItem;
    private List<String> strings = new ArrayList<>();
    /**
     * Filled from the form on each save click, just before addPolicy or updatePolicy runs; those
     * methods read these fields rather than the views.
     */
    private String doDrawfee, doTaxation, drawfee, dsDrawfee, dsTaxation, dwDrawfee, dwTaxation, policyName, shareDrawfee, shareTaxation, taxation;
    @BindView(R.id.llDetail)
    LinearLayout llDetail;
    /**
     * Non-null only in edit mode; it both switches the layout in initData and supplies the
     * policyId that sends a save to updatePolicy instead of addPolicy.
     */
    private TxPolicy.DataBean dataBean;

    /**
     * Binding must follow setContentView because the views are looked up in the content that call
     * installs.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_add_new_model);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("政策模板");
        tvTitle.setText("新增模板");
    }

    @Override
    protected void initData() {
        // Hidden by default, so in create mode the form only appears after a preset is chosen in
        // the picker.
        llDetail.setVisibility(View.GONE);
        // A missing "item" extra gives null, which leaves the screen in create mode.
        dataBean = (TxPolicy.DataBean) getIntent().getSerializableExtra("item");
        if (dataBean != null) {
            llDetail.setVisibility(View.VISIBLE);
            // Edit mode removes the preset picker, so a preset can't overwrite the loaded item's
            // values.
            rlSelect.setVisibility(View.GONE);

            etdoDrawfee.setText(dataBean.getDoDrawfee());
            etdoTaxation.setText(dataBean.getDoTaxation());
            etdrawfee.setText(dataBean.getDrawfee());
            etdsDrawfee.setText(dataBean.getDsDrawfee());
            etdsTaxation.setText(dataBean.getDsTaxation());
            etdwDrawfee.setText(dataBean.getDwDrawfee());
            etdwTaxation.setText(dataBean.getDwTaxation());
            etpolicyName.setText(dataBean.getPolicyName());
            etshareDrawfee.setText(dataBean.getShareDrawfee());
            etshareTaxation.setText(dataBean.getShareTaxation());
            ettaxation.setText(dataBean.getTaxation());
        }
    }

    @Override
    protected void initListener() {
        // The preset request is asynchronous, so the picker may still be empty if it is tapped
        // before the response arrives.
        getPrePolicy();
    }

    @OnClick({R.id.tvLeft, R.id.rlSelect, R.id.btn})
    public void onViewClicked(View view) {
        // Clicks rejected by verifyClickTime are dropped before any branch runs.
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.rlSelect:
                // The list is empty until the preset request succeeds with code 0 and returns at
                // least one preset, so the popup is never shown with nothing in it.
                if (strings.size() == 0) {
                    showToast("无模板预设");
                    return;
                }
                // Example: presets A and B give strings ["A","B"]; tapping B gives position 1, and
                // every field below is copied from dataBeanList.get(1).
                PopWindowUtils.showBootomSelect(this, strings, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int position, String content) {
                        llDetail.setVisibility(View.VISIBLE);
                        etdoDrawfee.setText(dataBeanList.get(position).getDoDrawfee());
                        etdoTaxation.setText(dataBeanList.get(position).getDoTaxation());
                        etdrawfee.setText(dataBeanList.get(position).getDrawfee());
                        etdsDrawfee.setText(dataBeanList.get(position).getDsDrawfee());
                        etdsTaxation.setText(dataBeanList.get(position).getDsTaxation());
                        etdwDrawfee.setText(dataBeanList.get(position).getDwDrawfee());
                        etdwTaxation.setText(dataBeanList.get(position).getDwTaxation());
                        // The preset's name goes to the picker label, not to etpolicyName, so the
                        // template name is still whatever the user typed.
                        tvslelect.setText(dataBeanList.get(position).getPolicyName());
                        etshareDrawfee.setText(dataBeanList.get(position).getShareDrawfee());
                        etshareTaxation.setText(dataBeanList.get(position).getShareTaxation());
                        ettaxation.setText(dataBeanList.get(position).getTaxation());
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.btn:
                // Every field is read before validation, so the string fields always reflect the
                // current form when a request is sent.
                policyName = getEditValue(etpolicyName);
                doDrawfee = getEditValue(etdoDrawfee);
                doTaxation = getEditValue(etdoTaxation);
                drawfee = getEditValue(etdrawfee);
                dsDrawfee = getEditValue(etdsDrawfee);
                dsTaxation = getEditValue(etdsTaxation);
                dwDrawfee = getEditValue(etdwDrawfee);
                dwTaxation = getEditValue(etdwTaxation);
                shareDrawfee = getEditValue(etshareDrawfee);
                shareTaxation = getEditValue(etshareTaxation);
                taxation = getEditValue(ettaxation);
                // Only the name is required; the other ten values are sent exactly as read, even
                // when blank.
                if (TextUtils.isEmpty(policyName)) {
                    showToast("请输入模板名称");
                    return;
                }
                // Edit mode updates the existing policy by its id; create mode adds a new one.
                if (dataBean != null) {
                    updatePolicy(dataBean.getPolicyId());
                } else {
                    addPolicy();
                }

                break;
        }
    }

    /**
     * Posts the partner id and, on code 0, replaces dataBeanList and appends each preset name to
     * strings in the same order. Tagging with this activity lets OkGo requests be cancelled by
     * tag.
     */
    private void getPrePolicy() {
        OkGo.<String>post("https://api.example:9797/policyApi/getPrePolicy")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getPrePolicy", response.body().toString());
                        try {
                            // Any exception from parsing or copying is caught below and only
                            // printed; no message is shown to the user.
                            TxPolicy bean = new Gson().fromJson(response.body(), TxPolicy.class);
                            // A non-zero code leaves both lists as they were.
                            if (bean.getCode() == 0) {
                                dataBeanList.clear();
                                dataBeanList.addAll(bean.getData());
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    strings.add(bean.getData().get(i).getPolicyName());
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /// 新增政策
    private void addPolicy() {

        // Sends the partner id with the eleven values captured on the save click; the reply is
        // read as JSON with a numeric code and a message.
        OkGo.<String>post("https://api.example:9797/policyApi/addPolicy")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("doDrawfee", doDrawfee)
                .params("doTaxation", doTaxation)
                .params("drawfee", drawfee)
                .params("dsDrawfee", dsDrawfee)
                .params("dsTaxation", dsTaxation)
                .params("dwDrawfee", dwDrawfee)
                .params("dwTaxation", dwTaxation)
                .params("policyName", policyName)
                .params("shareDrawfee", shareDrawfee)
                .params("shareTaxation", shareTaxation)
                .params("taxation", taxation)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("addPolicy", response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // optInt yields 0 when "code" is absent, so a reply without that key
                            // is treated the same as code 0.
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            // The server message is shown for both success and failure; optString
                            // gives an empty string if "msg" is absent.
                            showToast(msg);
                            if (code == 0) {
                                // Only success closes the screen; on failure the form stays open
                                // with its values so the user can correct them.
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    ///更新政策
    private void updatePolicy(int policyId) {

        // Same request and reply handling as addPolicy, plus the policyId of the item being
        // edited.
        OkGo.<String>post("https://api.example:9797/policyApi/updatePolicy")
                .tag(this)
                .params("policyId", policyId)
                .params("partnerId", AppStore.loginData.getId())
                .params("doDrawfee", doDrawfee)
                .params("doTaxation", doTaxation)
                .params("drawfee", drawfee)
                .params("dsDrawfee", dsDrawfee)
                .params("dsTaxation", dsTaxation)
                .params("dwDrawfee", dwDrawfee)
                .params("dwTaxation", dwTaxation)
                .params("policyName", policyName)
                .params("shareDrawfee", shareDrawfee)
                .params("shareTaxation", shareTaxation)
                .params("taxation", taxation)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("updatePolicy", response.body().toString());
                        try {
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
}
