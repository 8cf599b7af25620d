/*
 * Transfers devices from the logged-in partner to a chosen sub-partner. initData shows the device
 * type and counts from the shared AppStore.deviceBean. The user picks device numbers in
 * SelectDeviceNoActivity (request 101) and a sub-partner in SelectNextActivity (request 100), and
 * onActivityResult stores the returned list and partner. transferDevice then posts the partner
 * ids, the list, its size and the type id. It finishes the screen when the server answers code 0.
 */
package com.work.xczx.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.DeviceBean;
import com.work.xczx.bean.SubPartner;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JJFPActivity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.tvNumed)
    TextView tvNumed;
    @BindView(R.id.tvNowNum)
    TextView tvNowNum;
    @BindView(R.id.tvDeviceNo)
    TextView tvDeviceNo;
    @BindView(R.id.tvNextName)
    TextView tvNextName;
    @BindView(R.id.btn_huabo)
    TextView btn_huabo;
    private String num;
    private DeviceBean.DataBean dataBean;
    private SubPartner.DataBean nextDataBean;
    /**
     * These request codes let onActivityResult tell which picker returned: 100 carries a
     * sub-partner, 101 carries a device-number list.
     */
    private final int INTENT_100 = 100;
    private final int INTENT_101 = 101;
    private String type = null;
    private String deviceNo;
    @BindView(R.id.tvRight)
    TextView tvRight;
    private String sn;
    private String shop_id;
    private String shop_name;
    /**
     * The list starts empty, so a transfer before any device result sends num 0. A picker result
     * replaces the whole list rather than adding to it.
     */
    private List<String> deviceNoList = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_jjfp);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.orange_ffea9727));
        tvLeft.setText("物料管理");
        tvTitle.setText("机具绑定");
    }

    @Override
    protected void initData() {
        dataBean = AppStore.deviceBean;
        Log.e("机具数据:", new Gson().toJson(dataBean));
        // When no device is stored, the labels keep their layout text and the hint is not set.
        if (dataBean != null) {
            tvType.setText(dataBean.getDeviceType());
            tvNumed.setText("已分配:" + dataBean.getDistSum());
            tvNowNum.setText(dataBean.getNoDistSum() + "");
            etNum.setHint("可分配" + dataBean.getNoDistSum() + "台");
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvLeft, R.id.rlDeviceNo, R.id.rlNext, R.id.btn_huabo})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.rlDeviceNo:
                startActivityForResult(new Intent(this, SelectDeviceNoActivity.class)
                                .putExtra("left_text", "机具划拨")
                        , INTENT_101);
                break;
            case R.id.rlNext:
                try {
                    // The count currently shown in tvDeviceNo is written into the shared
                    // AppStore.deviceBean before SelectNextActivity opens. A null deviceBean
                    // throws here, and the catch shows a toast instead of opening the picker.
                    AppStore.deviceBean.setDeviceNo(getTextValue(tvDeviceNo));
                    startActivityForResult(new Intent(JJFPActivity.this, SelectNextActivity.class).putExtra("num", num)
                            , INTENT_100);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("选择错误");
                }
                break;
            case R.id.btn_huabo:
                transferDevice();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves the earlier choices
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case INTENT_100:
                    try {
                        // A missing or wrongly typed item throws inside the try and is only
                        // logged, so the previous sub-partner and name stay in place.
                        nextDataBean = (SubPartner.DataBean) data.getSerializableExtra("item");
                        tvNextName.setText(nextDataBean.getPartnerName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case INTENT_101:
                    try {
                        // The label shows how many numbers came back. For example, three selected
                        // numbers display "3", while the list itself is what transferDevice sends.
                        deviceNoList = data.getStringArrayListExtra("nolist");
                        Log.e("queding-result============", deviceNoList.toString());
                        if (TextUtils.isEmpty(deviceNoList.toString())) {
                            tvDeviceNo.setText("0");
                        } else {
                            tvDeviceNo.setText(deviceNoList.size() + "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }


    private void transferDevice() {
        // Only the sub-partner choice is checked before sending. The device list may still be
        // empty.
        if (nextDataBean == null) {
            showToast("请选择下级");
            return;
        }
        OkGo.<String>post("https://api.example:9797/deviceApi/transferDevice")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("num", deviceNoList.size())
                .params("deviceNo", "")
                //设备编号
                .addUrlParams("deviceIdList", deviceNoList)
                .params("subPartnerId", nextDataBean.getPartnerId())
                .params("typeId", dataBean.typeId)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("transferDevice", (response.body()));
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");

                            // The server's message is shown on success and failure alike. Only
                            // code 0 closes the screen, so other codes leave the user free to
                            // adjust and retry.
                            showToast(msg);
                            if (code == 0) {
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are logged after the base callback handles them, and the screen
                        // stays open.
                        super.onError(response);
                        Log.e("transferDevice", "onError:" + response.message());
                    }
                });
    }
}
