/*
 * Shows a header and an image. Tapping or long-pressing the image puts a fixed link on the
 * clipboard and opens a tip dialog whose confirm action launches another installed app by its
 * package name. ButterKnife fills the fields in initUI, which must run before initData attaches
 * the long-click listener to ivImg. The back text in the header finishes the activity.
 */
package com.work.xczx.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;

public class TgshActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivImg)
    ImageView ivImg;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_tgsh);
        // Binding must follow setContentView so the ids resolve, and must happen before initData
        // uses ivImg.
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("首页");
        tvTitle.setText("拓展商户");
    }

    @Override
    protected void initData() {
        // A long press skips verifyClickTime, unlike the tap path in onViewClicked.
        ivImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData data = ClipData.newPlainText("text", "https://b-m.jlpay.com/epass/login");
                // Replaces whatever the user had on the clipboard.
                manager.setPrimaryClip(data);

                // The confirm callback runs only when the user presses the dialog button labelled
                // by the last argument.
                showTipDialog2("拓展提醒", Html.fromHtml("连接复制成功"), new onClickListener() {
                    @Override
                    public void onClickSure() {
                        PackageManager packageManager = getPackageManager();
                        Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                        // WeChat may not be installed
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                }, "去微信");
                // Returning true consumes the long press, so no ordinary click is delivered for
                // the same gesture.
                return true;
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvLeft, R.id.ivImg})
    public void onViewClicked(View view) {
        // Taps rejected by verifyClickTime are ignored before the view id is even examined.
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.ivImg:
                // Same clipboard-and-dialog sequence as the long-press handler set up in initData.
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData data = ClipData.newPlainText("text", "https://b-m.jlpay.com/epass/login");
                manager.setPrimaryClip(data);

                showTipDialog2("拓展提醒", Html.fromHtml("链接复制成功"), new onClickListener() {
                    @Override
                    public void onClickSure() {
                        PackageManager packageManager = getPackageManager();
                        Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                        // WeChat may not be installed
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                }, "去微信");
                break;
            default:
                break;
        }
    }
}
