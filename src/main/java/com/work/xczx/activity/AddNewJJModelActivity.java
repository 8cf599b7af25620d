/*
 * Creates or edits a device policy template. When the intent carries an "item", the screen is in
 * edit mode: the form is filled from that item, the preset selector is hidden, and confirm calls
 * updatePolicy with the item's id. Without an item it is in add mode: the preset list fetched in
 * initListener feeds a bottom popup, and picking an entry fills the form, typeId and
 * devicePolicyId. In add mode confirm requires a preset and calls addPolicy. Both modes ask the
 * server for device counts of the chosen type, and the server answers code 0 on success, after
 * which the screen closes.
 */
package com.work.xczx.activity;

import android.content.Intent;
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
import com.work.xczx.bean.DeviceNumByType;
import com.work.xczx.bean.JjBean;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.PopWindowUtils;
import com.work.xczx.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONException;
import org.json.JSONObject;

public class AddNewJJModelActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etDevicePolicyName)
    EditText etDevicePolicyName;
    @BindView(R.id.tvActivateEndTime)
    TextView tvActivateEndTime;
    @BindView(R.id.tvStandardEndTime)
    TextView tvStandardEndTime;
    @BindView(R.id.etActiveDrawfee)
    EditText etActiveDrawfee;
    @BindView(R.id.etActivateTerm)
    EditText etActivateTerm;
    @BindView(R.id.etActivateReward)
    EditText etActivateReward;
    @BindView(R.id.etStandardReward)
    EditText etStandardReward;
    @BindView(R.id.etStandardTerm)
    EditText etStandardTerm;

    /**
     * One selector per date field; each writes only the date part of the picked time into its
     * TextView.
     */
    private TimeSelector timeSelector1, timeSelector2;
    /**
     * Snapshot of the form taken on the confirm click; d_addPolicy and d_updatePolicy read these
     * fields, so they must be filled before either request is sent.
     */
    private String activateEndTime, activateReward, activateTerm, activeDrawfee, devicePolicyName, standardEndTime, standardReward, standardTerm;


    @BindView(R.id.llDetail)
    LinearLayout llDetail;
    @BindView(R.id.tvYsName)
    TextView tvYsName;
    @BindView(R.id.rlSelect)
    RelativeLayout rlSelect;
    @BindView(R.id.tvDeviceType)
    TextView tvDeviceType;
    @BindView(R.id.tvXH)
    TextView tvXH;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvBindNum)
    TextView tvBindNum;






    /**
     * Both ids are set either from the edited item in initData or from the chosen preset in
     * onSelect. In add mode tvYsName gets text in this class only in onSelect, so the preset check
     * on confirm means the ids were set before d_addPolicy runs.
     */
    private int typeId, devicePolicyId;//typeId 设备类型id
    /**
     * The template being edited; null means add mode, and every mode decision below tests it.
     */
    private JjBean.DataBean JjBean;


    /**
     * Parallel lists: strings[i] is the name of dataBeanLsit[i], so a popup position indexes both.
     * Each successful preset reply clears and refills the two lists together, keeping them
     * aligned.
     */
    private List<JjBean.DataBean> dataBeanLsit = new ArrayList<>();
    private List<String> strings = new ArrayList<>();


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_add_new_jj_model);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("政策模板");
        tvTitle.setText("编辑模板");
    }

    @Override
    protected void initData() {
        // Details stay hidden until an edited item or a chosen preset supplies values.
        llDetail.setVisibility(View.GONE);
        Intent intent = getIntent();
        JjBean = (JjBean.DataBean) intent.getSerializableExtra("item");
        if (JjBean != null) {
            llDetail.setVisibility(View.VISIBLE);
            rlSelect.setVisibility(View.GONE);
            devicePolicyId = JjBean.getDevicePolicyId();
            typeId = JjBean.getTypeId();
            // split("T")[0] keeps the text before the first "T", so a date-and-time value shows
            // only its date; a value without "T" is shown whole.
            tvActivateEndTime.setText(JjBean.getActivateEndTime().split("T")[0]);
            etActivateReward.setText(JjBean.getActivateReward());
            etActivateTerm.setText(JjBean.getActivateTerm());
            etActiveDrawfee.setText(JjBean.getActiveDrawfee());
            etDevicePolicyName.setText(JjBean.getDevicePolicyName());
            tvStandardEndTime.setText(JjBean.getStandardEndTime().split("T")[0]);
            etStandardReward.setText(JjBean.getStandardReward());
            etStandardTerm.setText(JjBean.getStandardTerm());
            tvXH.setText("型号:" + JjBean.getDeviceType());
            tvDeviceType.setText(JjBean.getDeviceType());
            // typeId is sent as a string form param; the counts fill tvNum and tvBindNum when the
            // reply arrives.
            getDeviceNumByType(JjBean.getTypeId() + "");
        }
    }

    @Override
    protected void initListener() {
        // The preset list is fetched in both modes, though in edit mode the selector row that uses
        // it is hidden.
        d_getPrePolicy();
        timeSelector1 = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picked time arrives as date and time separated by a space; keeping the part
                // before the space matches the date-only form initData shows.
                tvActivateEndTime.setText(time.split(" ")[0]);
            }
        }, TimeUtils.getSystemTime("yyyy-MM-dd HH:mm:ss"), TimeUtils.getSystemNextYearTime(20));
        timeSelector1.setMode(TimeSelector.MODE.YMD);
        timeSelector1.setTitle("激活截止时间");


        timeSelector2 = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                tvStandardEndTime.setText(time.split(" ")[0]);
            }
        }, TimeUtils.getSystemTime("yyyy-MM-dd HH:mm:ss"), TimeUtils.getSystemNextYearTime(20));
        timeSelector2.setMode(TimeSelector.MODE.YMD);
        timeSelector2.setTitle("达标截止时间");
    }

    @OnClick({R.id.tvLeft, R.id.btn, R.id.rlSelect, R.id.rlSelectTime, R.id.rlSelectTime2})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.btn:
                // Values are read at click time, so edits made after a preset fills the form are
                // the ones submitted.
                activateEndTime = getTextValue(tvActivateEndTime);
                activateReward = getEditValue(etActivateReward);
                activateTerm = getEditValue(etActivateTerm);
                activeDrawfee = getEditValue(etActiveDrawfee);
                devicePolicyName = getEditValue(etDevicePolicyName);
                standardEndTime = getTextValue(tvStandardEndTime);
                standardReward = getEditValue(etStandardReward);
                standardTerm = getEditValue(etStandardTerm);

                // Only the template name is validated; the other fields may be submitted blank.
                if (TextUtils.isEmpty(devicePolicyName)) {
                    showToast("请输入模板名称");
                    return;
                }
                if (JjBean != null) {
                    // Edit mode sends the item's own id, which initData also copied into
                    // devicePolicyId.
                    d_updatePolicy(JjBean.getDevicePolicyId());

                } else {
                    if (TextUtils.isEmpty(tvYsName.getText().toString().trim())) {
                        showToast("请选择模板预设");
                        return;
                    }
                    d_addPolicy();
                }

                break;
            case R.id.rlSelectTime:
                timeSelector1.show();
                break;
            case R.id.rlSelectTime2:
                timeSelector2.show();
                break;
            case R.id.rlSelect:
                // The list is empty while the preset request has not answered, when it failed, or
                // when the server returned no presets.
                if (strings.size() == 0) {
                    showToast("无预设模板");
                    return;
                }
                PopWindowUtils.showBootomSelect(this, strings, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int Position, String str) {
                        llDetail.setVisibility(View.VISIBLE);
                        tvYsName.setText(str);
                        // Position comes from the strings list, which shares its order with
                        // dataBeanLsit, so it picks the matching preset.
                        tvActivateEndTime.setText(dataBeanLsit.get(Position).getActivateEndTime().split("T")[0]);
                        etActivateReward.setText(dataBeanLsit.get(Position).getActivateReward());
                        etActivateTerm.setText(dataBeanLsit.get(Position).getActivateTerm());
                        etActiveDrawfee.setText(dataBeanLsit.get(Position).getActiveDrawfee());
                        tvStandardEndTime.setText(dataBeanLsit.get(Position).getStandardEndTime().split("T")[0]);
                        etStandardReward.setText(dataBeanLsit.get(Position).getStandardReward());
                        etStandardTerm.setText(dataBeanLsit.get(Position).getStandardTerm());
                        typeId = dataBeanLsit.get(Position).getTypeId();
                        devicePolicyId = dataBeanLsit.get(Position).getDevicePolicyId();
                        tvXH.setText("型号:" + dataBeanLsit.get(Position).getDeviceType());
                        // In add mode JjBean is null, so the preset's type is shown; tvXH always
                        // shows the preset's type.
                        tvDeviceType.setText(JjBean != null ? JjBean.getDeviceType() : dataBeanLsit.get(Position).getDeviceType());
                        getDeviceNumByType(dataBeanLsit.get(Position).getTypeId() + "");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }


    /**
     * 政策模板预设
     */
    private void d_getPrePolicy() {
        OkGo.<String>post("https://api.example:9797/devicePolicyApi/getPrePolicy")//
                .tag(this)//
                .params("partnerId", AppStore.loginData.getId())//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("d_getPrePolicy", response.body().toString());
                        try {
                            JjBean jjbean = new Gson().fromJson(response.body(), JjBean.class);
                            // Only code 0 replaces the lists; any other code or a parse failure
                            // keeps the previous lists and shows a toast.
                            if (jjbean.getCode() == 0) {
                                dataBeanLsit.clear();
                                dataBeanLsit.addAll(jjbean.getData());
                                strings.clear();
                                for (int i = 0; i < jjbean.getData().size(); i++) {
                                    strings.add(jjbean.getData().get(i).getDevicePolicyName());
                                }
                            } else {
                                showToast("获取预设模板失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取预设模板失败");
                        }
                    }
                });
    }

    /**
     * 查询对应类型的设备个数，以及绑定设备个数
     */
    private void getDeviceNumByType(String s) {
        OkGo.<String>post("https://api.example:9797/deviceApi/getDeviceNumByType")//
                .tag(this)//
                .params("partnerId", AppStore.loginData.getId())//
                .params("typeId", s)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getDeviceNumByType", response.body());
                        closeLoadingDialog();
                        try {
                            DeviceNumByType deviceNumByType = new Gson().fromJson(response.body(), DeviceNumByType.class);
                            // A non-zero code leaves the previously shown counts in place, with no
                            // message.
                            if (deviceNumByType.getCode() == 0) {
                                tvNum.setText("相关机具:" + deviceNumByType.getData().getAllSum() + "台");
                                tvBindNum.setText("已绑定机具:" + deviceNumByType.getData().getBindSum() + "台");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 新增政策模板
     */
    private void d_addPolicy() {
        // Sends the chosen preset's id as devicePolicyId together with the form snapshot. The
        // server's msg is always toasted, and a body that is not JSON is only logged, leaving the
        // screen open.
        OkGo.<String>post("https://api.example:9797/devicePolicyApi/addPolicy")//
                .tag(this)//
                .params("partnerId", AppStore.loginData.getId())//
                .params("devicePolicyId", devicePolicyId)//预设模板 id
                .params("typeId", typeId)
                .params("activateEndTime", activateEndTime)//激活截止时间
                .params("activateReward", activateReward)//激活奖励
                .params("activateTerm", activateTerm)//激活时间
                .params("activeDrawfee", activeDrawfee)//激活服务费
                .params("devicePolicyName", devicePolicyName)//模板名称
                .params("standardEndTime", standardEndTime)//达标截止时间
                .params("standardReward", standardReward)//达标奖励
                .params("standardTerm", standardTerm)//达标时间
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("d_addPolicy", response.body().toString());
                        JSONObject json;
                        try {
                            json = new JSONObject(response.body().toString());
                            // optInt gives 0 when "code" is missing, so such a reply counts as
                            // success here and closes the screen.
                            int code = json.optInt("code");
                            String msg = json.optString("msg");
                            showToast(msg);
                            if (code == 0) {
                                AddNewJJModelActivity.this.finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 修改机具政策模板
     */
    private void d_updatePolicy(int devicePolicyId) {
        // The parameter shadows the field of the same name, so the id passed by the caller is the
        // one sent. typeId and the form values still come from the fields.
        OkGo.<String>post("https://api.example:9797/devicePolicyApi/updatePolicy")//
                .tag(this)//
                .params("partnerId", AppStore.loginData.getId())//
                .params("devicePolicyId", devicePolicyId)//预设模板 id
                .params("typeId", typeId)//型号
                .params("activateEndTime", activateEndTime)//激活截止时间
                .params("activateReward", activateReward)//激活奖励
                .params("activateTerm", activateTerm)//激活时间
                .params("activeDrawfee", activeDrawfee)//激活服务费
                .params("devicePolicyName", devicePolicyName)//模板名称
                .params("standardEndTime", standardEndTime)//达标截止时间
                .params("standardReward", standardReward)//达标奖励
                .params("standardTerm", standardTerm)//达标时间
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("d_updatePolicy", response.body().toString());
                        JSONObject json;
                        try {
                            json = new JSONObject(response.body().toString());
                            int code = json.optInt("code");
                            String msg = json.optString("msg");
                            showToast(msg);
                            // Success here is code 0, the same as d_addPolicy and unlike the card
                            // screen, which expects code 1.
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
