/*
 * Shows a screen whose only interaction is tvLeft, which finishes the activity; initData and
 * initListener are empty, so nothing is loaded or wired beyond the binding.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;

public class MyCodeActivity extends BaseActivity {

  @BindView(R.id.tvLeft)
  TextView tvLeft;
  @BindView(R.id.tvTitle)
  TextView tvTitle;

  @Override
  protected void initUI() {
    setContentView(R.layout.activity_my_code);
    ButterKnife.bind(this);
    tvLeft.setVisibility(View.VISIBLE);
    tvLeft.setText("个人信息");
    tvTitle.setText("我的二维码");
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initListener() {

  }

  @OnClick(R.id.tvLeft)
  public void onViewClicked(View view) {
    // When verifyClickTime returns false the click is dropped before the switch.
    if (!verifyClickTime()) {
      return;
    }
    switch (view.getId()) {
      case R.id.tvLeft:
        finish();
        break;
      default:
        break;
    }
  }
}
