/*
 * Binds a terminal, identified by the serial number the user types, to one merchant whose id and
 * name arrive as Intent extras. initUI reads the extras and sets the header, and initData shows
 * the merchant line. Tapping btnSure checks the input and posts a JSON body with the stored token
 * to the bind endpoint. A server code of 0 closes the screen; any other code only shows the
 * server's message.
 */
package com.work.xczx.activity;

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
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.Api;
import com.work.xczx.config.AppStore;
import com.work.xczx.requestBean.BindDeviceBean;

import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描述:商户绑定终端（绑机），按终端SN号绑定到该商户
 */
public class BindMerChantActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMerchant)
    TextView tvMerchant;
    @BindView(R.id.etSn)
    EditText etSn;
    private String title;
    /**
     * Defaults to 0 when the extra is absent, and that 0 is then sent as the merchant id.
     */
    private int merchId;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_bind_merchant);
        ButterKnife.bind(this);
        // title is used both as the header text and as the merchant name in tvMerchant. When it is
        // empty, the header falls back to the fixed text.
        title = getIntent().getStringExtra("title");
        merchId = getIntent().getIntExtra("merchId", 0);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("返回");
        tvTitle.setText(TextUtils.isEmpty(title) ? "绑定终端" : title);
    }

    @Override
    protected void initData() {
        // Example: title "A" with merchId 12 shows 商户：A（ID:12）; a missing title leaves the name
        // blank but keeps the id.
        tvMerchant.setText("商户：" + (TextUtils.isEmpty(title) ? "" : title) + "（ID:" + merchId + "）");
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvLeft, R.id.btnSure})
    public void onViewClicked(View view) {
        // verifyClickTime from BaseActivity gates every tap; when it returns false the click is
        // ignored.
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.btnSure:
                // An empty serial number stops the request and shows a prompt instead.
                String sn = getEditValue(etSn);
                if (TextUtils.isEmpty(sn)) {
                    showToast("请输入终端SN号");
                    return;
                }
                bindDevice(sn);
                break;
        }
    }

    /**
     * 绑定终端
     *
     * @param sn 终端SN号
     */
    private void bindDevice(String sn) {
        // The merchant id is passed as a string. Gson turns the bean into the JSON that forms the
        // whole request body.
        BindDeviceBean bindDeviceBean = new BindDeviceBean(sn, merchId + "");
        String json = new Gson().toJson(bindDeviceBean);
        // FormBody.create resolves to RequestBody's static factory here, so the body is the raw
        // JSON string typed application/json, not form fields.
        RequestBody body = FormBody.create(MediaType.parse("application/json"), json);
        Log.e("绑定终端参数", json);
        // Tagging with this activity lets pending requests be cancelled by tag.
        OkGo.<String>post(Api.bindDevice)
                .tag(this)
                .headers("token", AppStore.token)
                .upRequestBody(body)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("绑定终端结果", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optInt returns 0 when "code" is missing, so a reply without a code
                            // closes the screen.
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            showToast(msg);
                            if (code == 0) {
                                finish();
                            }
                        } catch (Exception e) {
                            // A reply that is not valid JSON is only logged; the screen stays open
                            // and no toast appears.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super runs DialogCallback's own error handling before the generic
                        // failure toast.
                        super.onError(response);
                        showToast("绑定失败，请稍后重试");
                    }
                });
    }
}
