/*
 * Shows the store's receiving bank card details, which are fetched from the server when the screen
 * starts. initUI binds the views, initData hides btnShowUpdata and sv, and initListener sends the
 * bankInfo request. The success callback of that request fills the card text views. A tap on
 * btnShowUpdata swaps it for sv, and the back button finishes the activity.
 */
package com.work.xczx.business.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.business.bean.BankInfoBean;
import com.work.xczx.config.AppStore;
import com.work.xczx.requestBean.GetBankBean;
import com.work.xczx.utils.StringUtils;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 修改到账银行卡
 */
public class BankCardEditActivity extends BaseActivity {

    @BindView(R.id.bg_head)
    RelativeLayout bg_head;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btnShowUpdata)
    Button btnShowUpdata;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.tvBank_title)
    TextView tvBank_title;
    @BindView(R.id.tvBank_address)
    TextView tvBank_address;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvBank_no)
    TextView tvBank_no;
    @BindView(R.id.rl_bank_bg)
    RelativeLayout rl_bank_bg;
    @BindView(R.id.iv_bank_icon)
    ImageView iv_bank_icon;

    @Override
    protected void initUI() {
        // The layout is set before ButterKnife.bind so every bound id resolves; until then all
        // bound fields are null.
        setContentView(R.layout.activity_bank_card_eidt);
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("到账银行卡");
        bg_head.setBackgroundColor(getResources().getColor(R.color.transparent));
        ImmersionBar.with(this).fitsSystemWindows(false).init();
    }

    @Override
    protected void initData() {
        // Both start hidden, and only the btnShowUpdata branch of onViewClicked makes sv visible.
        btnShowUpdata.setVisibility(View.GONE);
        sv.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        // The request callback writes into views bound in initUI, so this call needs binding done
        // first.
        bankInfo();
    }

    @OnClick({R.id.tv_left, R.id.btnShowUpdata})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            // The button hides itself and reveals sv; nothing in this class hides sv again.
            case R.id.btnShowUpdata:
                btnShowUpdata.setVisibility(View.GONE);
                sv.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * 银行卡信息详情
     */
    public void bankInfo() {
        // The body is the JSON form of a GetBankBean built from AppStore.storeId, and
        // AppStore.token goes in the token header.
        GetBankBean getBankBean = new GetBankBean(AppStore.storeId);
        String getBankBean_json = new Gson().toJson(getBankBean);
        // FormBody inherits RequestBody's static create, so the body carries raw JSON typed
        // application/json rather than form fields.
        RequestBody body = FormBody.create(MediaType.parse("application/json"), getBankBean_json);
        // tag(this) marks the request with the activity, so OkGo can later find or cancel it by
        // that tag.
        PostRequest postRequest = OkGo.<String>post("https://api.example:9797/wap/bankInfo?").tag(this);
        postRequest.headers("token", AppStore.token);
        postRequest.upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("https://api.example:9797/wap/bankInfo?", "code:" + response.code());
                try {
                    BankInfoBean bankInfoBean = new Gson().fromJson(response.body(), BankInfoBean.class);
                    // A code of 1 means success and fills the card views; any other code shows msg
                    // as a toast and leaves the views unchanged.
                    if (bankInfoBean.code == 1) {
                        tvBank_title.setText(bankInfoBean.data.actNm);
                        tvBank_address.setText(bankInfoBean.data.actNo);
                        tvUsername.setText(bankInfoBean.data.depoBank);
                        // tvBank_no and actNo are passed to StringUtils.onCardNumberText, which
                        // sets the card number text.
                        StringUtils.onCardNumberText(tvBank_no, bankInfoBean.data.actNo);
                    } else {
                        showToast(bankInfoBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // On failure only the exception is logged; the user sees no message and the card
                // views keep their layout text.
                super.onError(response);
                Log.e("https://api.example:9797/wap/bankInfo?", "error:" + response.getException());
            }
        });
    }
}
