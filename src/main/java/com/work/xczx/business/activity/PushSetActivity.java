/*
 * Holds the push-notification settings page: it shows an on/off switch and a start–end time
 * window, and submits them to the server. initData reads the saved switch and times from SPUtils,
 * with defaults "8:00" and "23:00", and draws the switch. On the very first visit it also submits
 * "on" with those times. Clicks toggle the switch and pick times through DialogUtils, but only
 * change fields in memory. btnSure sends the values, and only a successful reply saves them back
 * to SP through setPustSpData and closes the page.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.common.SPUtils;
import com.work.xczx.config.ApiUtils;
import com.work.xczx.umeng.MyPreferences;
import com.work.xczx.utils.DialogUtils;

public class PushSetActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rlCheckButtom)
    RelativeLayout rlCheckButtom;
    @BindView(R.id.tvPushMsgLeft)
    TextView tvPushMsgLeft;
    @BindView(R.id.tvPushMsgRight)
    TextView tvPushMsgRight;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    /**
     * Kept in step with pushSwitch by every branch that changes either one, so the drawn switch
     * state matches the value btnSure sends.
     */
    private boolean is_push_message = false;//消息推送是否开启
    private String pushStartTime;//推送开始时间
    private String pushEndTime;//推送结束时间
    private int pushSwitch;//推送开关 1是开启 0是关闭

    @Override
    protected void initListener() {

    }

    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife.bind, because binding looks up each required
        // view by id in the content already set.
        setContentView(R.layout.activity_push_set);
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("推送消息");
    }

    @Override
    protected void initData() {

        // False until setPustSpData first runs, so it marks a device whose push setting has never
        // been submitted successfully.
        boolean isSetPush = SPUtils.getBoolean(this, "is_set_push", false);
        //推送开关
        pushSwitch = SPUtils.getIntData(this, "is_on", 0);
        //开始时间
        pushStartTime = SPUtils.getStringData(this, "times_start", "8:00");
        //结束时间
        pushEndTime = SPUtils.getStringData(this, "times_end", "23:00");

        // Any stored value other than 1, including the default 0, is drawn as off.
        if (pushSwitch == 1) {
            is_push_message = true;
            tvPushMsgLeft.setVisibility(View.INVISIBLE);
            tvPushMsgRight.setVisibility(View.VISIBLE);
            rlCheckButtom.setBackgroundResource(R.drawable.line_circle_black_30);
            tvStartTime.setText(pushStartTime);
            tvEndTime.setText(pushEndTime);
        } else {
            is_push_message = false;
            tvPushMsgLeft.setVisibility(View.VISIBLE);
            tvPushMsgRight.setVisibility(View.INVISIBLE);
            rlCheckButtom.setBackgroundResource(R.drawable.line_circle_colf5_30);
            // When off, only the labels show placeholders; pushStartTime and pushEndTime still
            // hold the saved or default times, which the pickers compare against and btnSure
            // sends.
            tvStartTime.setText("开始时间");
            tvEndTime.setText("结束时间");
        }

        //尚未设置过推送时，调用接口提交推送设置，成功后显示为开启
        if (!isSetPush) {
            // The window is sent as "start~end", e.g. "8:00~23:00" with the defaults. On failure
            // nothing changes and is_set_push stays false, so the call is repeated on the next
            // visit.
            ApiUtils.pushSetting(this, 1, pushStartTime + "~" + pushEndTime, new ApiUtils.LoginOutBack() {
                @Override
                public void callBack(boolean isSuccess) {
                    if (isSuccess) {
                        pushSwitch = 1;
                        is_push_message = true;
                        tvPushMsgLeft.setVisibility(View.INVISIBLE);
                        tvPushMsgRight.setVisibility(View.VISIBLE);
                        rlCheckButtom.setBackgroundResource(R.drawable.line_circle_black_30);
                        tvStartTime.setText(pushStartTime);
                        tvEndTime.setText(pushEndTime);
                        setPustSpData();
                    }
                }
            });
        }
    }


    @OnClick({R.id.tv_left, R.id.rlPushMsg, R.id.tvEndTime, R.id.tvStartTime, R.id.btnSure})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rlPushMsg:
                // The toggle changes only fields, the view and the MyPreferences privacy flag. The
                // server and SP copies change only after btnSure succeeds.
                if (is_push_message) {
                    is_push_message = false;
                    tvPushMsgLeft.setVisibility(View.VISIBLE);
                    tvPushMsgRight.setVisibility(View.INVISIBLE);
                    rlCheckButtom.setBackgroundResource(R.drawable.line_circle_colf5_30);
                    MyPreferences.getInstance(getApplicationContext()).setAgreePrivacyAgreement(false);
                    showToast("推送关闭");
                    pushSwitch = 0;
                } else {
                    is_push_message = true;
                    tvPushMsgLeft.setVisibility(View.INVISIBLE);
                    tvPushMsgRight.setVisibility(View.VISIBLE);
                    rlCheckButtom.setBackgroundResource(R.drawable.line_circle_black_30);
                    MyPreferences.getInstance(getApplicationContext()).setAgreePrivacyAgreement(true);
                    showToast("推送开启");
                    pushSwitch = 1;
                }
                break;

            case R.id.tvEndTime:
                DialogUtils.showSelectTime_HM(PushSetActivity.this, "选择结束时间", new DialogUtils.SelectTimeHMListener() {
                    @Override
                    public void callBack(String hour, String min) {
                        /**
                         * 取开始时间的小时和分钟
                         * 与结束时间换算为分钟后按整数比较，开始时间不得晚于结束时间
                         */
                        String setsrart_hour = pushStartTime.trim();
                        // Assumes pushStartTime is "H:MM". A value without ":" or with non-digits
                        // throws here. Example: start "8:00" gives 8*60+0 = 480, and an end pick
                        // of 7:30 gives 450, so it is rejected. Equal times pass because only
                        // start_t > end_t is refused.
                        String set_hour = setsrart_hour.split(":")[0];
                        int start_t = Integer.parseInt(set_hour) * 60 + Integer.parseInt(setsrart_hour.split(":")[1]);
                        int end_t = Integer.parseInt(hour) * 60 + Integer.parseInt(min);
                        if (start_t > end_t) {
                            showToast("结束时间不得小于开始时间");
                        } else {
                            // Hour and minute are joined exactly as the picker returns them, so
                            // the picker's padding decides the stored text that later checks split
                            // on ":".
                            String endTime = hour + ":" + min;
                            tvEndTime.setText(endTime);
                            pushEndTime = endTime;
                        }

                    }
                });
                break;
            case R.id.tvStartTime:
                DialogUtils.showSelectTime_HM(PushSetActivity.this, "选择开始时间", new DialogUtils.SelectTimeHMListener() {
                    @Override
                    public void callBack(String hour, String min) {
                        // The same minute comparison in the other direction. Example: picking
                        // 23:30 (1410) against end "23:00" (1380) is refused, and the early return
                        // leaves the start unchanged.
                        String[] endParts = pushEndTime.trim().split(":");
                        if (Integer.parseInt(hour) * 60 + Integer.parseInt(min) > Integer.parseInt(endParts[0]) * 60 + Integer.parseInt(endParts[1])) {
                            showToast("开始时间不得晚于结束时间");
                            return;
                        }
                        String startTime = hour + ":" + min;
                        tvStartTime.setText(startTime);
                        pushStartTime = startTime;
                    }
                });
                break;
            case R.id.btnSure:
                // Sends the current in-memory switch and window. On failure no toast, no save and
                // no finish happen, so the page stays open with the edits.
                ApiUtils.pushSetting(this, pushSwitch, pushStartTime + "~" + pushEndTime, new ApiUtils.LoginOutBack() {
                    @Override
                    public void callBack(boolean isSuccess) {
                        if (isSuccess) {
                            showToast("设置成功");
                            setPustSpData();
                            finish();
                        }
                    }
                });
                break;
        }
    }

    //保存推送参数到本地SP
    private void setPustSpData() {
        // The keys must match those read in initData. Setting is_set_push stops initData from
        // repeating the first-visit submission.
        SPUtils.saveBoolean(this, "is_set_push", true);
        SPUtils.saveIntData(this, "is_on", pushSwitch);
        SPUtils.saveStringData(this, "times_start", pushStartTime);
        SPUtils.saveStringData(this, "times_end", pushEndTime);

    }
}
