/*
 * Account-and-security screen. initUI inflates the layout, binds views and sets the back label and
 * title. The click handler routes the three bound views to closing the screen, to
 * UpdataPwdActivity or to ZHZXDelActivity.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;

/**
 * 描述:账户与安全
 */
public class AccountSafeActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_account_safe);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("设置");
        tvTitle.setText("账户与安全");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvLeft, R.id.tvUppwd, R.id.tvexcit})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        // Only these three views receive this listener, so no other id reaches the switch.
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvUppwd:
                openActivity(UpdataPwdActivity.class);
                break;
            case R.id.tvexcit:
                openActivity(ZHZXDelActivity.class);
                break;
        }
    }
}
