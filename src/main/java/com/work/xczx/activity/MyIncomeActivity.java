/*
 * Shows a read-only income summary passed in by the caller and links to a further income screen.
 * initUI inflates the layout, binds the views and styles the header. initData then reads the
 * RateSum extra and copies each of its three figures into two TextViews. onViewClicked handles the
 * back label and the income row.
 */
package com.work.xczx.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.RateSum;

public class MyIncomeActivity extends BaseActivity {

    @BindView(R.id.bg_head)
    RelativeLayout bg_head;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAllProfit)
    TextView tvAllProfit;
    @BindView(R.id.tvAllIncome)
    TextView tvAllIncome;
    @BindView(R.id.tvTodayIncome)
    TextView tvTodayIncome;
    @BindView(R.id.tvAllProfit2)
    TextView tvAllProfit2;
    @BindView(R.id.tvAllIncome2)
    TextView tvAllIncome2;
    @BindView(R.id.tvTodayIncome2)
    TextView tvTodayIncome2;
    /**
     * Set only from the launching Intent; it stays null when the caller passes no "rateSum" extra.
     */
    private RateSum rateSum;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_income);
        // Must follow setContentView, because binding looks up the annotated views in the inflated
        // layout.
        ButterKnife.bind(this);
        setStatusBar(getResources().getColor(R.color.titleBackgroundColor));
        bg_head.setBackgroundColor(getResources().getColor(R.color.titleBackgroundColor));

        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("首页");
        // setCompoundDrawables draws nothing without bounds, so the back arrow is first sized to
        // its own minimum width and height.
        Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_back_white);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvLeft.setCompoundDrawables(drawable1, null, null, null);
        tvLeft.setTextColor(getResources().getColor(R.color.white));

        tvTitle.setText("我的收益");
        tvTitle.setTextColor(getResources().getColor(R.color.white));

    }


    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {
        rateSum = (RateSum) getIntent().getSerializableExtra("rateSum");
        // With no extra, the six labels keep their layout text. When the extra exists, getData()
        // is still expected to be non-null.
        if (rateSum!=null){
            // Prefixing "" turns the getter's result into a String, so the CharSequence form of
            // setText is used whatever the value's type.
            tvAllProfit.setText(""+rateSum.getData().getAllProfit());
            tvAllProfit2.setText(""+rateSum.getData().getAllProfit());
            tvAllIncome.setText(""+rateSum.getData().getSumBalance());
            tvAllIncome2.setText(""+rateSum.getData().getSumBalance());
            tvTodayIncome.setText(""+rateSum.getData().getTodayNew());
            tvTodayIncome2.setText(""+rateSum.getData().getTodayNew());
        }
    }

    @OnClick({R.id.tvLeft, R.id.rlMyIncome})
    public void onViewClicked(View view) {
        // Both actions run only when verifyClickTime() returns true.
        if (verifyClickTime()) {
            switch (view.getId()) {
                case R.id.tvLeft:
                    finish();
                    break;
                case R.id.rlMyIncome:
                    openActivity(AnotherIncomeActivity.class);
                    break;

            }
        }
    }
}
