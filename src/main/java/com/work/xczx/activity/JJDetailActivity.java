/*
 * Displays a screen with fixed header texts. Its only behavior is finishing when the back button
 * is clicked and BaseActivity's verifyClickTime accepts the click. initData and initListener do
 * nothing.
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
 * 商户详情，进入机具详情
 */
public class JJDetailActivity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_jj_detail);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("商户详情");
        tvTitle.setText("机具详情");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvLeft})
    public void onViewClicked(View view) {
        // Clicks rejected by verifyClickTime are dropped without any feedback.
        if (!verifyClickTime()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }
}
