/*
 * Shows a screen whose title is set in initUI, with a left text view that closes the activity when
 * tapped. Views are bound through ButterKnife, and clicks reach onViewClicked through the
 * generated binding class.
 */
package com.work.xczx.business;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;

public class SqtkActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tv_left;

    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_sqtk);
        ButterKnife.bind(this);
        // tv_title is non-null here only because ButterKnife.bind ran on the line before.
        tv_title.setText("申请退款");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Clicks arrive through the binding's debouncing listeners, and verifyClickTime in the base
     * class can still drop one by returning false.
     */
    @OnClick({R.id.tv_left, R.id.btn_tk})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            // finish() closes this activity, so control goes back to whatever screen started it.
            case R.id.tv_left:
                finish();
                break;
        }
    }

    /**
     * 提交升级订单
     */
    private void upgradeOrder() {
        PostRequest<String> request = OkGo.<String>post("https://api.example:9797/shopApi/upgradeOrder")//
                .tag(this).params("partnerId", AppStore.loginData.id);
        request.execute(new DialogCallback<String>(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("https://api.example:9797/shopApi/upgradeOrder", response.body());
            }
        });

    }

}
