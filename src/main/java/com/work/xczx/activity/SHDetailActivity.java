/*
 * Shows a detail screen whose views are bound by ButterKnife; the back button closes it and three
 * other buttons each open a further activity.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;

public class SHDetailActivity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_sh_detail);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // installs; tvLeft and tvTitle are null before this.
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("直推商户");
        tvTitle.setText("商户详情");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvLeft, R.id.tvjsfl, R.id.tvjszh, R.id.btnNext})
    public void onViewClicked(View view) {
        // Clicks rejected by verifyClickTime() are dropped for all four buttons, including the
        // back button.
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvjsfl:
                openActivity(JSFLActivity.class);
                break;
            case R.id.tvjszh:
                openActivity(JSZHActivity.class);
                break;
            case R.id.btnNext:
                openActivity(JJDetailActivity.class);
                break;
        }
    }
}
