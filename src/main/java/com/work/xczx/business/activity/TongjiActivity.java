/*
 * Sets up a screen titled "统计" whose left header view reads "首页"; it binds only the two header
 * views, and its data and listener hooks do nothing.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;

public class TongjiActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_tongji);
        ButterKnife.bind(this);
        // The left view is shown and relabelled, but no click handler is bound to it.
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("首页");
        tvTitle.setText("统计");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


}
