/*
 * Customer-service screen with three actions: the back label finishes the activity, rlCopyWx puts
 * a fixed text on the system clipboard, and rlCallPhone passes a fixed number to isCallPhone.
 * initData and initListener are empty, because nothing is loaded or watched.
 */
package com.work.xczx.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;

public class CustomerActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_customer);
        ButterKnife.bind(this);

        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("我的");
        tvTitle.setText("我的客服");

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvLeft, R.id.rlCopyWx, R.id.rlCallPhone})
    public void onViewClicked(View view) {
        // Clicks rejected by verifyClickTime are ignored before any action.
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            // setPrimaryClip replaces whatever the clipboard held before.
            case R.id.rlCopyWx:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("text", "service_wechat");
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                showToast("复制成功");

                break;
            case R.id.rlCallPhone:
                // The number is fixed here and handed to isCallPhone from BaseActivity.
                isCallPhone("12345678900");
                break;

        }
    }
}
