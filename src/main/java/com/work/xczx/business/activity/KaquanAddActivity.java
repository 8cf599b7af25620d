/*
 * Collects a coupon's fields from a form, keeps them as a JSON draft through SPUtils under the key
 * "kaquanBean", and posts them to a create endpoint, then can activate the created stock. One
 * KaquanBean is the shared state: initData fills it and the form from the draft, the two time
 * pickers write the begin and end timestamps into it, and both the draft and submit paths copy the
 * edit texts into it. Submitting runs CheckParamIsNull, which validates and scales the money
 * fields, then createCoupon, whose success dialog can call activeCoupon. The submit button is
 * disabled during a create request and re-enabled on each failure path below.
 */
package com.work.xczx.business.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.AddCouponEntity;
import com.work.xczx.business.bean.ActiveCouponBean;
import com.work.xczx.business.bean.KaquanBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.common.SPUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.PopWindowUtils;
import com.work.xczx.utils.TimeUtils;

import org.feezu.liuli.timeselector.TimeSelector;

public class KaquanAddActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvBeginTime)
    TextView tvBeginTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.etFaxingNum)
    EditText etFaxingNum;
    @BindView(R.id.etAllPrice)
    EditText etAllPrice;
    @BindView(R.id.etKqPrice)
    EditText etKqPrice;
    @BindView(R.id.etTextIntro)
    EditText etTextIntro;
    @BindView(R.id.etUserNum)
    EditText etUserNum;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    @BindView(R.id.btnSure)
    Button btnSure;

    /**
     * Single mutable holder for the form; the pickers, the draft path and the submit path all
     * write into this instance, so it must be non-null before any handler runs.
     */
    private KaquanBean kaquanBean;
    private TimeSelector timeSelector1;
    /**
     * Stays null until a begin time exists; it is built either when the begin picker returns or
     * lazily on the first tap of the end row.
     */
    private TimeSelector timeSelector2;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_kaquan_add);
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);
        tv_title.setText("添加卡券");
        tv_right.setText("存为草稿");
    }

    @Override
    protected void initData() {
        kaquanBean = new KaquanBean();
        // An empty default means no saved draft, so the blank bean created above is kept.
        String content = SPUtils.getStringData(this, "kaquanBean", "");//卡券数据
        if (!TextUtils.isEmpty(content)) {
            kaquanBean = null;
            kaquanBean = new Gson().fromJson(content, KaquanBean.class);
            // TextUtils.isEmpty covers both null and "", so a draft with missing fields puts blank
            // text in the views.
            etTitle.setText(TextUtils.isEmpty(kaquanBean.stockName) ? "" : kaquanBean.stockName);
            tvBeginTime.setText(TextUtils.isEmpty(kaquanBean.beginTimestamp) ? "" : kaquanBean.beginTimestamp);
            tvEndTime.setText(TextUtils.isEmpty(kaquanBean.endTimestamp) ? "" : kaquanBean.endTimestamp);
            etFaxingNum.setText(TextUtils.isEmpty(kaquanBean.maxCoupons) ? "" : kaquanBean.maxCoupons);
            etAllPrice.setText(TextUtils.isEmpty(kaquanBean.maxAmount) ? "" : kaquanBean.maxAmount);
            etKqPrice.setText(TextUtils.isEmpty(kaquanBean.couponAmount) ? "" : kaquanBean.couponAmount);
            // etTextIntro carries transactionMinimum here, matching the same pairing in the draft
            // and submit paths.
            etTextIntro.setText(TextUtils.isEmpty(kaquanBean.transactionMinimum) ? "" : kaquanBean.transactionMinimum);
            etUserNum.setText(TextUtils.isEmpty(kaquanBean.maxCouponsPerUser) ? "" : kaquanBean.maxCouponsPerUser);
            cb_agree.setChecked(kaquanBean.naturalPersonLimit);
        }
    }

    @Override
    protected void initListener() {
        etUserNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Empty or non-numeric text makes parseInt throw, so clearing the field also
                    // shows the error toast; values 1 to 60 pass silently, and 0 or 61 show the
                    // range toast. This only warns and does not block submission.
                    int i = Integer.parseInt(editable+"");
                    if (i>0&&i<=60){

                    }else {
                        showToast("单个用户可领个数:0<*<=60");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("输入有误");
                }
            }
        });

        // Offsets 0 and 5 from TimeUtils become the selectable range of the begin picker.
        String start=TimeUtils.getSystemNextYearTime(0);
        String end=TimeUtils.getSystemNextYearTime(5);
        timeSelector1=new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker's result gets ":00" appended as a seconds part before being stored
                // and shown.
                kaquanBean.beginTimestamp=time+":00";
                tvBeginTime.setText(kaquanBean.beginTimestamp);
                // Rebuilt on every begin choice so the end picker's lower bound is the newest
                // begin timestamp; any earlier instance is replaced.
                timeSelector2=new TimeSelector(KaquanAddActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        kaquanBean.endTimestamp=time+":00";
                        tvEndTime.setText(kaquanBean.endTimestamp);
                    }
                }, kaquanBean.beginTimestamp, TimeUtils.getSystemNextYearTime(5));
            }
        }, start, end);

    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.rlBeginTime, R.id.rlEndTime, R.id.btnSure})
    public void onViewClicked(View view) {
        // Returns early when verifyClickTime() returns false, so a rejected tap does nothing.
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            // Saves the form as typed; amounts stay in the user's units here, and the timestamps
            // are already in the bean from the pickers.
            case R.id.tv_right://存草稿箱
                kaquanBean.stockName = getTextEditValue(etTitle);//标题
                kaquanBean.maxCoupons = getTextEditValue(etFaxingNum);//发行量
                kaquanBean.maxAmount = getTextEditValue(etAllPrice);//总预算
                kaquanBean.couponAmount = getTextEditValue(etKqPrice);//优惠金额
                kaquanBean.transactionMinimum = getTextEditValue(etTextIntro);//门槛金额
                kaquanBean.maxCouponsPerUser = getTextEditValue(etUserNum);//数量
                kaquanBean.naturalPersonLimit = cb_agree.isChecked();

                String content = new Gson().toJson(kaquanBean);
                Log.e("保存草稿箱内容", content);
                SPUtils.saveStringData(this, "kaquanBean", content);
                showToast("保存成功");
                break;
            case R.id.rlBeginTime:
                timeSelector1.show();
                break;
            // A draft can restore beginTimestamp without the begin picker being used, which leaves
            // timeSelector2 null, so it is built here on demand.
            case R.id.rlEndTime:
                //结束时间选择器在有开始时间后才创建
                if (timeSelector2 == null && !TextUtils.isEmpty(kaquanBean.beginTimestamp)) {
                    timeSelector2 = new TimeSelector(this, new TimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            kaquanBean.endTimestamp = time + ":00";
                            tvEndTime.setText(kaquanBean.endTimestamp);
                        }
                    }, kaquanBean.beginTimestamp, TimeUtils.getSystemNextYearTime(5));
                }
                // After the lazy build, timeSelector2 can only still be null when no begin time
                // exists, so both conditions lead to the same prompt.
                if (TextUtils.isEmpty(kaquanBean.beginTimestamp) || timeSelector2 == null){
                    showToast("请先选择开始时间");
                    return;
                }
                timeSelector2.show();
                break;
            case R.id.btnSure:
                // Disabled first to block repeated submits; every path that does not start a
                // request turns it back on.
                btnSure.setEnabled(false);
                try {
                    if (CheckParamIsNull()) {
                        createCoupon();
                    } else {
                        btnSure.setEnabled(true);
                    }
                } catch (NumberFormatException e) {
                    showToast("输入有误");
                    btnSure.setEnabled(true);
                }
                break;
        }
    }

    /**
     * Copies the form into the bean, then checks fields in order and stops at the first empty one
     * with a toast. The three money fields are rewritten in place as whole hundredths, e.g. "12.5"
     * becomes 1250.0, rounds to 1250 and is stored as "1250". Each call re-reads the text first,
     * so a failed earlier call never scales a value twice. maxCoupons and maxCouponsPerUser are
     * only checked for emptiness and sent as typed.
     */
    private boolean CheckParamIsNull() {
        kaquanBean.stockName = getTextEditValue(etTitle);//标题
        kaquanBean.maxCoupons = getTextEditValue(etFaxingNum);//发行量
        kaquanBean.maxAmount = getTextEditValue(etAllPrice);//总预算
        kaquanBean.couponAmount = getTextEditValue(etKqPrice);//优惠金额
        kaquanBean.transactionMinimum = getTextEditValue(etTextIntro);//门槛金额
        kaquanBean.maxCouponsPerUser = getTextEditValue(etUserNum);//数量
        kaquanBean.naturalPersonLimit = cb_agree.isChecked();

        if (TextUtils.isEmpty(kaquanBean.stockName)) {
            showToast("请输入卡券标题");
            return false;
        }
        if (TextUtils.isEmpty(kaquanBean.beginTimestamp)) {
            showToast("请选择可用开始时间");
            return false;
        }
        if (TextUtils.isEmpty(kaquanBean.endTimestamp)) {
            showToast("请选择可用结束时间");
            return false;
        }
        if (TextUtils.isEmpty(kaquanBean.maxCoupons)) {
            showToast("请输入发行量");
            return false;
        }
        if (TextUtils.isEmpty(kaquanBean.maxAmount)) {
            showToast("请输入总预算");
            return false;
        } else {
            kaquanBean.maxAmount = Math.round(Double.parseDouble(kaquanBean.maxAmount) * 100) + "";
        }
        if (TextUtils.isEmpty(kaquanBean.couponAmount)) {
            showToast("请输入优惠金额");
            return false;
        } else {
            kaquanBean.couponAmount = Math.round(Double.parseDouble(kaquanBean.couponAmount) * 100) + "";
        }
        if (TextUtils.isEmpty(kaquanBean.transactionMinimum)) {
            showToast("请输入门槛金额");
            return false;
        } else {
            kaquanBean.transactionMinimum = Math.round(Double.parseDouble(kaquanBean.transactionMinimum) * 100) + "";
        }
        if (TextUtils.isEmpty(kaquanBean.maxCouponsPerUser)) {
            showToast("请输入数量");
            return false;
        }
        return true;
    }

    //创建卡券
    private void createCoupon() {
        // noCash is forced to false on every create request, whatever the draft held.
        kaquanBean.noCash = false;
        // Requires AppStore.loginData to be set, since its id is sent as partnerId; the request is
        // tagged with this activity.
        OkGo.<String>post("https://coupon.example:9797/wxCouponApi/createCoupon")
                .tag(this)
                .params("partnerId", AppStore.loginData.id)
                .params("stockName", kaquanBean.stockName)
                .params("beginTimestamp", kaquanBean.beginTimestamp)
                .params("endTimestamp", kaquanBean.endTimestamp)
                .params("maxCoupons", kaquanBean.maxCoupons)
                .params("maxAmount", kaquanBean.maxAmount)
                .params("maxCouponsPerUser", kaquanBean.maxCouponsPerUser)
                .params("naturalPersonLimit", kaquanBean.naturalPersonLimit)
                .params("preventApiAbuse", kaquanBean.preventApiAbuse)
                .params("couponAmount", kaquanBean.couponAmount)
                .params("transactionMinimum", kaquanBean.transactionMinimum)
                .params("noCash", kaquanBean.noCash)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://coupon.example:9797/wxCouponApi/createCoupon", response.body());
                        try {
                            AddCouponEntity entity = new Gson().fromJson(response.body(), AddCouponEntity.class);
                            // code 0 only means the call was answered; an empty stock_id still
                            // means the coupon was not created, with data.code giving the reason.
                            if (entity.code == 0) {
                                if (TextUtils.isEmpty(entity.data.stock_id)) {
                                    btnSure.setEnabled(true);
                                    // Only "INVALID_REQUEST" shows the server's own message; every
                                    // other code gets the generic failure toast.
                                    switch (entity.data.code) {
                                        case "INVALID_REQUEST":
                                            showToast(entity.data.message);
                                            break;
                                        default:
                                            showToast("添加失败");
                                            break;
                                    }
                                } else {
                                    //添加成功--此卡券尚未激活状态
                                    PopWindowUtils.showCenterDialog2(KaquanAddActivity.this, "温馨提示", "去激活", "添加成功，尚未激活", new PopWindowUtils.CallBackt() {
                                        @Override
                                        public void onSelect(String s) {
                                            // The dialog reports "true" for the activate choice;
                                            // any other value closes the screen with the coupon
                                            // left inactive. The button stays disabled on this
                                            // path.
                                            if (s.equals("true")){
                                                activeCoupon(entity.data.stock_id);
                                            }else {
                                                finish();
                                            }
                                        }
                                    });
                                }

                            } else {
                                btnSure.setEnabled(true);
                                showToast("添加失败");
                            }
                        } catch (Exception e) {
                            btnSure.setEnabled(true);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or server failure: re-enable the button and log the body.
                        btnSure.setEnabled(true);
                        Log.e("https://coupon.example:9797/wxCouponApi/createCoupon", "onError：" + response.body());
                    }
                });
    }



    //激活
    private void activeCoupon(String stockId) {
        // Sends only the stock id; no button state is touched here, and the screen closes only
        // when activation succeeds.
        OkGo.<String>post("https://coupon.example:9797/wxCouponApi/activeCoupon")
                .tag(this).params("stockId", stockId)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://coupon.example:9797/wxCouponApi/activeCoupon", response.body());
                        try {
                            ActiveCouponBean activeCouponBean = new Gson().fromJson(response.body(), ActiveCouponBean.class);
                            if (activeCouponBean.code == 0) {
                                // A non-empty data.code means the service rejected activation, so
                                // its message is shown and the screen stays open.
                                if (!TextUtils.isEmpty(activeCouponBean.data.code)) {
                                    showToast(activeCouponBean.data.message);
                                } else {
                                    showToast(activeCouponBean.msg);
                                    finish();
                                }
                            } else {
                                // A non-zero top-level code shows msg and also keeps the screen
                                // open.
                                showToast(activeCouponBean.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
