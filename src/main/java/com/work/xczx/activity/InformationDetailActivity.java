/*
 * Shows one notice passed in the launching Intent. initData fills the title, name and publish time
 * from the serialized item, then requests the notice body. The response's msg field holds HTML. A
 * background thread turns it into a Spanned, loading any embedded images through ImgUtils, and
 * posts the result to mHandler so the text view is updated on the main thread. Back-button clicks
 * pass through BaseActivity's verifyClickTime before finishing.
 */
package com.work.xczx.activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.InformationBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.utils.ImgUtils;
import com.work.xczx.utils.TimeUtils;

import org.json.JSONObject;

public class InformationDetailActivity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    private InformationBean.DataBean dataBean;

    @Override
    protected void initUI() {
        setContentView(R.layout.information_detail_activity);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {
        // The item arrives as a Serializable extra under key "item". When it is missing, the views
        // stay empty and no request is sent.
        dataBean = (InformationBean.DataBean) getIntent().getSerializableExtra("item");
        if (dataBean != null) {
            tvTitle.setText(dataBean.notice_title);
            // The title bar and the name line both show notice_title.
            tvName.setText(dataBean.notice_title);
            // If TimeUtils.getUtcTime throws on create_time, the label falls back to a placeholder
            // time instead of aborting initData, so the body request below still runs.
            try {
                tvTime.setText("发布时间:" + TimeUtils.getUtcTime(dataBean.create_time));
            } catch (Exception e) {
                e.printStackTrace();
                tvTime.setText("发布时间:--:--");
            }
            getNewMessageById();
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvLeft})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }

    /**
     * The handler is created with the activity instance, on the main thread, so handleMessage runs
     * there and may touch tvContent. It handles only what 257 and ignores other messages.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 257:
                    Spanned spanned3 = (Spanned) msg.obj;
                    tvContent.setText(spanned3);
                    break;
            }
            return false;
        }
    });

    private void getNewMessageById() {
        OkGo.<String>post("https://api.example:9797/areaApi/getNewMessageById")
                .tag(this)
                .params("noticeId", dataBean.notice_id)
                .execute(new DialogCallback<String>(InformationDetailActivity.this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/areaApi/getNewMessageById", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            int code = jsonObject.optInt("code");
                            // optString returns an empty string when msg is absent, which then
                            // renders as empty content.
                            final String content = jsonObject.optString("msg");
                            // Images in the HTML are fetched over the network, so parse off the UI thread
                            new Thread((new Runnable() {
                                // The Message is taken from the pool when the Runnable is
                                // constructed, before the thread starts, and is filled in at the
                                // end of run.
                                Message msg = Message.obtain();

                                @Override
                                public void run() {
                                    // Html.fromHtml calls getDrawable once for each img tag,
                                    // passing its src. ImgUtils.getImageFromNetwork fetches it,
                                    // which is why the parse runs on this thread rather than the
                                    // main thread.
                                    Html.ImageGetter imgGetter = new Html.ImageGetter() {
                                        @Override
                                        public Drawable getDrawable(String source) {
                                            Drawable drawable = null;

                                            drawable = ImgUtils.getImageFromNetwork(source, InformationDetailActivity.this);
                                            return drawable;
                                        }
                                    };
                                    Spanned spanned = Html.fromHtml(content, imgGetter, null);

                                    // This value must match the case in mHandler, or the parsed
                                    // text is never shown.
                                    msg.what = 257;
                                    msg.obj = spanned;
                                    mHandler.sendMessage(msg);
                                }
                            })).start();


                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
    }
}
