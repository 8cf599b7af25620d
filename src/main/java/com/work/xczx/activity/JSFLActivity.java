/*
 * Shows a screen whose header has a back label, a title and an orange right-hand label, all given
 * fixed texts once the layout is bound. Tapping the back label closes the activity, but only if
 * verifyClickTime lets the click through. The data and listener hooks are empty.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;

public class JSFLActivity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_jsfl);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);

        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        // Only the right label gets the orange color; the other labels keep their layout styling.
        tvRight.setTextColor(getResources().getColor(R.color.orange_ffea9727));

        tvLeft.setText("商户详情");
        tvTitle.setText("结算费率");
        tvRight.setText("修改记录");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        // A false result drops the click before the view id is checked.
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }
}
