/*
 * Shows the signed-in customer's profile from the shared AppStore.customerInfo and routes taps to
 * the address list, a placeholder toast and the real-name verification screen. The fields are
 * filled once in initData, and onResume does not refresh them, so changes made on other screens
 * appear only when this screen is opened again. When customerInfo is null the labels keep their
 * layout defaults.
 */
package com.work.xczx.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.config.AppStore;

public class PersonDataActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTjr)
    TextView tvTjr;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tvAuth)
    TextView tvAuth;
    @BindView(R.id.tvProfit)
    TextView tvProfit;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_person_data);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.orange_ffea9727));
        tvLeft.setText("我的");
        tvTitle.setText("个人信息");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initData() {
        // Without customer info, every label keeps its layout default.
        if (AppStore.customerInfo != null) {
            nickname.setText(AppStore.customerInfo.getCustomerName());
            tvPhone.setText(AppStore.customerInfo.getMobile());
            tvTjr.setText(AppStore.customerInfo.partnerNo);
            tvRank.setText(AppStore.customerInfo.gradeName);

            // getIsAuth() must be non-null here. "0" shows the unverified label and any other
            // value shows the verified one.
            if (AppStore.customerInfo.getIsAuth().equals("0")) {
                tvAuth.setText("未认证");
            } else {
                tvAuth.setText("已认证");
            }
        }
    }

    @OnClick({R.id.tvLeft, R.id.rlAddress, R.id.rlCode, R.id.tvRight, R.id.rl_smrz})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.rlAddress:
                openActivity(AddressActivity.class);
                break;
            case R.id.rlCode:
                showToast("敬请期待");
                break;
            case R.id.rl_smrz:
                // Does nothing when no customer info is loaded, instead of opening the
                // verification screen.
                if (AppStore.customerInfo == null) {
                    break;
                }
                // Tells SMRZActivity whether the customer is already verified: "0" passes false
                // and any other value passes true.
                if (AppStore.customerInfo.isAuth.equals("0")) {
                    startActivity(new Intent(this, SMRZActivity.class).putExtra("isRealName", false));
                } else {
                    startActivity(new Intent(this, SMRZActivity.class).putExtra("isRealName", true));
                }
                break;
        }
    }
}
