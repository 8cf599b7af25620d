/*
 * Lets the user hand a number of devices to a chosen sub-partner under a chosen settlement policy.
 * initData reads the device type and number from AppStore.deviceBean, the count from the "num"
 * extra and the sub-partner from the "item" extra. initListener then sends two posts: one fills
 * dataBeanList and the name list strings with the logged-in partner's policies, the other fills
 * dataList with device entries for rlvItem. Picking from the bottom sheet sets policyId. tvNext
 * posts the transfer and, when the code is 0, opens JJFPActivity and closes this screen.
 */
package com.work.xczx.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterDeviceList;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.DeviceListBean;
import com.work.xczx.bean.JsBean;
import com.work.xczx.bean.SubPartner;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.PopWindowUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectFPActivity extends BaseActivity {

    @BindView(R.id.tvDeviceNo)
    TextView tvDeviceNo;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvPosCreditRate)
    TextView tvPosCreditRate;
    @BindView(R.id.tvPosCreditRateNum)
    TextView tvPosCreditRateNum;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView img_right;

    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;

    /**
     * Sub-partner passed in the "item" extra; it stays null when the extra is absent.
     */
    private SubPartner.DataBean bean;
    private AdapterDeviceList adapterDeviceList;
    /**
     * Settlement policies from the last successful policy response, in server order.
     */
    private List<JsBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Policy names shown in the bottom picker, built in the same order as dataBeanList so a picked
     * position indexes both lists.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * Device count parsed from the "num" extra and sent unchanged to both device endpoints.
     */
    private int num = 0;
    private String deviceType;
    private String deviceNo;
    /**
     * Stays 0 until a policy is picked, and 0 is what transferDevice posts in that case.
     */
    private int policyId = 0;
    /**
     * Stays 0 when no "item" extra was passed.
     */
    private int subPartnerId = 0;
    /**
     * Backing list shared with adapterDeviceList, so it is refilled in place rather than replaced.
     */
    private List<String> dataList = new ArrayList<>();
    /**
     * Tracks whether rlvItem is currently shown, so the rlSearch click knows which way to toggle.
     */
    private boolean isShow = false;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_select_fp);
        ButterKnife.bind(this);

        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.orange_ffea9727));

        tvLeft.setText("选择下级");
        tvTitle.setText("选择分配");
        tvRight.setText("政策对比");
    }


    @Override
    protected void initData() {

        deviceType = AppStore.deviceBean.getDeviceType();
        deviceNo = AppStore.deviceBean.getDeviceNo();
        // Integer.parseInt throws NumberFormatException if the extra is missing or not numeric, so
        // the caller must pass "num" as a numeric string.
        num = Integer.parseInt(getIntent().getStringExtra("num"));

        tvType.setText(deviceType);
        tvDeviceNo.setText(deviceNo);

        tvNum.setText(num + "台");

        // When bean is null, tvName keeps its layout text and subPartnerId stays 0.
        bean = (SubPartner.DataBean) getIntent().getSerializableExtra("item");
        if (bean != null) {
            tvName.setText(bean.getPartnerName());
            subPartnerId = bean.getPartnerId();
        }

        rlvItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter keeps a reference to dataList, so getTransDeviceList only needs to clear,
        // refill and notify.
        adapterDeviceList = new AdapterDeviceList(this, R.layout.item_text4, dataList);
        rlvItem.setAdapter(adapterDeviceList);
    }


    @Override
    protected void initListener() {
        // Both requests read deviceNo, deviceType and num, so they depend on initData having set
        // them first.
        s_myPolicy();
        getTransDeviceList();
    }


    @OnClick({R.id.tvLeft, R.id.tvNext, R.id.rlSelect, R.id.rlSearch, R.id.tvRight})
    public void onViewClicked(View view) {

        // Clicks rejected by verifyClickTime are dropped before any branch runs.
        if (!verifyClickTime()) {
            return;
        }

        switch (view.getId()) {

            case R.id.tvLeft:
                finish();
                break;

            case R.id.tvRight:
                break;

            case R.id.rlSearch:

                // Each click flips the arrow icon, rlvItem visibility and isShow together, keeping
                // all three in step.
                if (isShow) {
                    img_right.setImageResource(R.mipmap.icondown_black);
                    rlvItem.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    img_right.setImageResource(R.mipmap.icon_right_black);
                    rlvItem.setVisibility(View.VISIBLE);
                    isShow = true;
                }


                break;


            case R.id.rlSelect:

                // strings is empty until s_myPolicy succeeds with at least one policy, so the
                // picker is never opened with nothing to show.
                if (strings.size() == 0) {
                    showToast("无政策模板");
                    return;
                }

                PopWindowUtils.showBootomSelect(SelectFPActivity.this, "选择结算政策模板", strings, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int position, String string) {

                        tvContent.setText(string);

                        // The rate string is parsed as a fraction and scaled to a percentage. For
                        // example, "0.25" becomes 25.0 and is shown as "25.0%".
                        tvPosCreditRate.setText("本机默认结算政策(POS信用卡:" + Float.parseFloat(dataBeanList.get(position).getPosCreditRate()) * 100f + "%)");
                        // The count shows the number of templates loaded; with 3 templates the
                        // text reads "1/3个".
                        tvPosCreditRateNum.setText("1/" + strings.size() + "个");
                        policyId = dataBeanList.get(position).getSettlePolicyId();
                    }

                    @Override
                    public void cancel() {
                    }
                });

                break;


            case R.id.tvNext:

                transferDevice();

                break;
        }
    }


    private void s_myPolicy() {

        OkGo.<String>post("https://backend.example:9797/settlePolicyApi/myPolicy")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("s_myPolicy", response.body().toString());

                        try {

                            JsBean bean = new Gson().fromJson(response.body(), JsBean.class);

                            // Only code 0 replaces the policies. Other codes, and parse errors
                            // caught below, leave the lists as they were.
                            if (bean.getCode() == 0) {


                                dataBeanList.clear();
                                dataBeanList.addAll(bean.getData());

                                // strings is appended to here and is not cleared first.
                                for (int i = 0; i < dataBeanList.size(); i++) {
                                    strings.add(dataBeanList.get(i).getSettlePolicyName());
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    private void getTransDeviceList() {

        OkGo.<String>post("https://backend.example:9797/deviceApi/getTransDeviceList")
                .tag(this)
                .params("deviceNo", deviceNo)
                .params("deviceType", deviceType)
                .params("num", num)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getTransDeviceList", response.body().toString());

                        try {


                            DeviceListBean bean = new Gson().fromJson(response.body(), DeviceListBean.class);

                            // With code 0 the device list is replaced. Any other code shows the
                            // server's msg as a toast.
                            if (bean.getCode() == 0) {

                                dataList.clear();
                                dataList.addAll(bean.getData());
                                adapterDeviceList.notifyDataSetChanged();

                            } else {

                                showToast(bean.getMsg());

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 调拨设备
     */
    private void transferDevice() {
        // deviceNo is sent as serialNumber and deviceType as modelId. subPartnerId and policyId go
        // as 0 when no sub-partner was passed or no policy was picked.
        OkGo.<String>post("https://backend.example:9797/deviceApi/transferDevice")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("serialNumber", deviceNo)
                .params("modelId", deviceType)
                .params("num", num)
                .params("subPartnerId", subPartnerId)
                .params("settlePolicyId", policyId)
                .execute(new DialogCallback<String>(SelectFPActivity.this, String.class) {

                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.e("transferDevice", response.body().toString());

                        try {

                            String json = response.body().toString();

                            JSONObject jsonObject = new JSONObject(json);
                            // optInt gives 0 when "code" is missing, so a reply without a code
                            // takes the success branch.
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            // The server message is shown whether the transfer succeeded or
                            // failed.
                            showToast(msg);

                            if (code==0){
                                Intent intent = new Intent(SelectFPActivity.this,JJFPActivity.class);
                                // The sub-partner name shown on screen is stored in shared
                                // AppStore state before this screen closes.
                                AppStore.nextDLSname=getTextValue(tvName);
                                // The intent is both set as this screen's result and started as a
                                // new JJFPActivity, and then this screen finishes.
                                setResult(RESULT_OK,intent);
                                startActivity(intent);
                                finish();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                    @Override
                    public void onError(Response<String> response) {
                        // super.onError runs first so DialogCallback's own error handling still
                        // happens before the log.
                        super.onError(response);
                        Log.e("transferDevice", "onError:" + response.message());

                    }
                });
    }

}
