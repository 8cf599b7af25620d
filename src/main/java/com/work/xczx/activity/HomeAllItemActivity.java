/*
 * Shows a menu of all features, where each tapped entry opens its own screen. The left header view
 * closes the menu. The register-template and bank entries open their screens directly, and the
 * real-name entry chooses what to do based on the logged-in customer. Several entries have empty
 * cases, so tapping them does nothing.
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

public class HomeAllItemActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_home_all_item);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("首页");
        tvTitle.setText("全部功能");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Every listed id is routed through this one method. Taps rejected by verifyClickTime are
     * ignored. For tvsmrz, a null AppStore.customerInfo only shows a login toast. If isAuth is
     * "0", SMRZActivity opens with isRealName set to false, and any other isAuth value, for
     * example "1", opens it with isRealName set to true.
     */
    @OnClick({R.id.tvLeft, R.id.tvshhb, R.id.tvjjgl, R.id.tvgrgd,
            R.id.tvddgl, R.id.tvsqgl, R.id.tvtjjx, R.id.tvzh,
            R.id.tvzcmb, R.id.tvsmrz})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvshhb:
                openActivity(SHHBActivity.class);
                break;
            case R.id.tvjjgl:
                openActivity(MyJJBActivity.class);
                break;
            case R.id.tvgrgd:
                break;
            case R.id.tvddgl:
                break;
            case R.id.tvsqgl:
                break;
            case R.id.tvtjjx:
                break;
            case R.id.tvzh:
                break;
            case R.id.tvzcmb:
                //注册模板
                openActivity(ZCModelActivity.class);
                break;
            case R.id.tvsmrz:
                //实名认证
                if (AppStore.customerInfo == null) showToast("请先登录");
                else if (AppStore.customerInfo.isAuth.equals("0"))
                    startActivity(new Intent(this, SMRZActivity.class).putExtra("isRealName", false));
                else startActivity(new Intent(this, SMRZActivity.class).putExtra("isRealName", true));
                break;
        }
    }

}
