/*
 * Shows a screen whose button places an order with fixed parameters and hands the returned payment
 * link to another app. ButterKnife binds the views, and every click goes through onViewClicked.
 * That method ignores clicks rejected by verifyClickTime and then dispatches on the view id to
 * close the screen, open SqtkActivity, or call upgradeOrder. upgradeOrder posts the order for the
 * logged-in partner and parses the reply into BuyProductBean. When the code is 0 it opens the
 * payment URI and finishes; otherwise it shows the server message.
 */
package com.work.xczx.business.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.BuyProductBean;
import com.work.xczx.business.SqtkActivity;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.ToastUtils;

public class ChongzhiActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tvSqTk)
    TextView tvSqTk;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_chongzhi);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the window's decor view and throws if a required id is not there yet.
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("精选商家");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_left, R.id.btn_cz, R.id.tvSqTk})
    public void onViewClicked(View view) {
        // A false result from verifyClickTime drops the click entirely, so none of the three
        // actions runs.
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_cz:
                upgradeOrder();
                break;
            case R.id.tvSqTk:
                openActivity(SqtkActivity.class);
                break;
        }
    }

    //购买商品
    private void upgradeOrder() {
        // The amount and payType values are sent as fixed numbers, and partnerId comes from the
        // shared login data. The request is tagged with this activity, and the reply is handled in
        // the DialogCallback.
        OkGo.<String>post("https://api.example:9797/shopApi/upgradeOrder")
                .tag(this)
                .params("amount", 199)
                .params("partnerId", AppStore.loginData.id)
                .params("payType", 2)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Log.e("https://api.example:9797/shopApi/upgradeOrder","======================" + response.body());
                            BuyProductBean bean = new Gson().fromJson(response.body(), BuyProductBean.class);
                            // A zero code means success. If data or expend is null here, the
                            // resulting NullPointerException falls into the catch below.
                            if (bean.code == 0) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                // ACTION_VIEW on the parsed pay_info URI lets the system choose
                                // the handling app. If no app accepts it, startActivity throws and
                                // the catch block logs it.
                                intent.setData(Uri.parse(bean.data.expend.pay_info));
                                ChongzhiActivity.this.startActivity(intent);
                                // Finishing right after handing off means the user does not return
                                // to this screen.
                                ChongzhiActivity.this.finish();
                            } else {
                                // Any non-zero code only shows the server's msg, and the screen
                                // stays open.
                                ToastUtils.showShort(bean.msg);
                            }

                        } catch (Exception e) {
                            // A parse error, a null field or a failed launch is only logged here,
                            // and the user sees no message.
                            e.printStackTrace();
                            Log.e("https://api.example:9797/shopApi/upgradeOrder", "exception:" + e);
                        }


                    }
                });
    }
}
