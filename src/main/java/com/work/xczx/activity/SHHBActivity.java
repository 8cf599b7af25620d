/*
 * A screen with only a title bar: initUI sets the layout and labels, and a tap on tvLeft closes
 * the activity once verifyClickTime allows it. initData and initListener do nothing.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;

public class SHHBActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shhb);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("首页");
        tvTitle.setText("商户划拨");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }


    @OnClick({R.id.tvLeft})
    public void onViewClicked(View view) {
        if (!verifyClickTime())
            return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }
}
