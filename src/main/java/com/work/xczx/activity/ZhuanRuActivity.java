/*
 * Sets up a screen with a back text, a title and a right-hand text, and shows fixed labels on all
 * three. Only the left text has a click handler, and it closes the screen; the right text gets no
 * handler.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;

public class ZhuanRuActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_zr);
        // Binding has to follow setContentView, because the view lookups read the layout that call
        // inflates.
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvLeft.setText("其它收益");
        tvRight.setText("其它转入");
        tvTitle.setText("转入");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }




    @OnClick(R.id.tvLeft)
    public void onViewClicked(View view) {
        // Clicks that verifyClickTime rejects return here, before the id is checked.
        if (!verifyClickTime()) {
            return;
        }
        if (view.getId() == R.id.tvLeft) {
            finish();
        }
    }
}
