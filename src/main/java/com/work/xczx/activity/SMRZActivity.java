/*
 * Runs a real-name verification screen: it either shows an already-verified panel or a wizard that
 * collects the holder's name and ID number, then bank card details, and submits them with the ID
 * validity dates to a realNameAuth endpoint. Tapping either ID card image opens an image picker.
 * The photo is compressed, previewed and uploaded through ApiUtils, and OCR on the returned URL
 * fills in the name and ID number from the front side or the validity dates from the back side.
 * The dates can also come from two chained date pickers, so whichever of picker or OCR wrote last
 * is what gets sent. All form values live in activity fields that click handlers and callbacks
 * write and realNameAuth reads together; a response code of 0 posts an event on AppBus and closes
 * the screen.
 */
package com.work.xczx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.IdCardBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.ApiUtils;
import com.work.xczx.config.AppBus;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.Base64Utils;
import com.work.xczx.utils.ImgUtils;
import com.work.xczx.utils.TimeUtils;
import com.work.xczx.widget.ImageSelectDialog;

import java.io.FileInputStream;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONException;
import org.json.JSONObject;

public class SMRZActivity extends BaseActivity {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvStep1)
    ImageView tvStep1;
    @BindView(R.id.tvStep2)
    ImageView tvStep2;
    @BindView(R.id.tvStep3)
    ImageView tvStep3;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.view_Step_line1)
    View view_Step_line1;
    @BindView(R.id.view_Step_line2)
    View view_Step_line2;
    @BindView(R.id.llStep1)
    LinearLayout llStep1;
    @BindView(R.id.llStep2)
    LinearLayout llStep2;
    @BindView(R.id.llStep3)
    LinearLayout llStep3;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.etBankNum)
    EditText etBankNum;
    @BindView(R.id.etBankName)
    EditText etBankName;
    @BindView(R.id.etBankTitle)
    TextView etBankTitle;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.iv_card_zm)
    ImageView iv_card_zm;
    @BindView(R.id.iv_card_fm)
    ImageView iv_card_fm;
    @BindView(R.id.llsmed)
    LinearLayout llsmed;
    @BindView(R.id.llsmrz)
    LinearLayout llsmrz;
    @BindView(R.id.rlSelectBankArea)
    RelativeLayout rlSelectBankArea;
    /**
     * Start-date picker, built once in initListener and shown from the rlSelectTime tap;
     * timeSelector2 is rebuilt for the expiry date each time a start date is chosen.
     */
    private TimeSelector timeSelector;
    private TimeSelector timeSelector2;
    private boolean isRealName = false;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_smrz);
        ButterKnife.bind(this);

        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("实名认证");

         // A missing extra defaults to false, so the form panel llsmrz is shown and the verified
         // panel llsmed hidden; this choice is made once, from the launching intent.
         isRealName = getIntent().getBooleanExtra("isRealName",false);

        if (isRealName) {
            llsmed.setVisibility(View.VISIBLE);
            llsmrz.setVisibility(View.GONE);
        } else {

            llsmed.setVisibility(View.GONE);
            llsmrz.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initData() {
        initTopStep();
    }

    /**
     * Resets the three-step indicator to step one: the first circle uses sm_circle, the other two
     * sm_circle_press, both connector lines line_e6, and only the step-one panel is visible. The
     * btnSure1 and btnSure2 branches reuse the same images and colours to mark progress.
     */
    private void initTopStep() {
        tvStep1.setImageResource(R.mipmap.sm_circle);
        view_Step_line1.setBackgroundColor(getResources().getColor(R.color.line_e6));
        tvStep2.setImageResource(R.mipmap.sm_circle_press);
        view_Step_line2.setBackgroundColor(getResources().getColor(R.color.line_e6));
        tvStep3.setImageResource(R.mipmap.sm_circle_press);

        llStep1.setVisibility(View.VISIBLE);
        llStep2.setVisibility(View.GONE);
        llStep3.setVisibility(View.GONE);
    }


    @Override
    protected void initListener() {

        // The pickers are chained: picking a start date at once opens a fresh expiry picker.
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps only the text before the first space, so any time-of-day part is dropped.
                certStartDate = time.split(" ")[0];


                // The chosen start value takes the place of the first picker's
                // getSystemNextYearTime(-20) bound, which keeps the expiry range from starting
                // earlier than the start date; the other bound is the same
                // getSystemNextYearTime(20) as before.
                timeSelector2 = new TimeSelector(SMRZActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        certExpireDate = time.split(" ")[0];
                        // For example, start 2020-01-05 and expiry 2040-01-05 show as
                        // 2020-01-05~2040-01-05; OCR of the back side writes the same two fields
                        // and the same label.
                        tvTime.setText(certStartDate + "~" + certExpireDate);
                    }
                }, time, TimeUtils.getSystemNextYearTime(20));

                timeSelector2.setMode(TimeSelector.MODE.YMD);
                timeSelector2.setTitle("截止日期");
                timeSelector2.show();

            }
        }, TimeUtils.getSystemNextYearTime(-20), TimeUtils.getSystemNextYearTime(20));
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.setTitle("起始日期");
    }

    /**
     * Form values shared by the click handlers, the OCR callback and realNameAuth; realNameAuth
     * reads them as they stand, including any still null because a step was skipped.
     */
    private String cardNo;
    private String idcarFrontImgUrl = "";
    private String idcarBackImgUrl = "";
    private String bankName;
    private String bankNo;
    private String bankBranch;
    private String bankMobile;
    private String certExpireDate;
    private String certStartDate;
    private String name;


    @OnClick({R.id.tvLeft, R.id.iv_card_fm, R.id.iv_card_zm, R.id.btnSure1, R.id.btnSure2, R.id.rlSelectTime, R.id.rlSelectBankArea, R.id.btnfinish, R.id.btnSure3})
    public void onViewClicked(View view) {

        // Returns before any branch runs when BaseActivity's verifyClickTime() reports false.
        if (!verifyClickTime()) return;

        switch (view.getId()) {
            case R.id.tvLeft:
            case R.id.btnfinish:
                finish();
                break;
            // Step one: name and ID number only need to be non-empty. On success the indicator
            // marks step two and only the bank panel is shown; nothing is sent yet.
            case R.id.btnSure1:
                name = getEditValue(etUserName);
                cardNo = getEditValue(etIdCard);


                if (TextUtils.isEmpty(name)) {
                    showToast("请输入真实姓名");
                    return;
                }

                if (TextUtils.isEmpty(cardNo)) {
                    showToast("请输入身份证号码");
                    return;
                }

                tvStep1.setImageResource(R.mipmap.sm_circle);
                view_Step_line1.setBackgroundColor(getResources().getColor(R.color.line_orange));
                tvStep2.setImageResource(R.mipmap.sm_circle);
                view_Step_line2.setBackgroundColor(getResources().getColor(R.color.line_e6));
                tvStep3.setImageResource(R.mipmap.sm_circle_press);

                llStep1.setVisibility(View.GONE);
                llStep2.setVisibility(View.VISIBLE);
                llStep3.setVisibility(View.GONE);
                break;
            // The front side uses type 1 and OCR type "1", which fills name and ID number; the
            // back side uses 2 and "2", which fills the validity dates.
            case R.id.iv_card_zm:
                selectImg(iv_card_zm, 1, "1");
                break;
            case R.id.iv_card_fm:
                selectImg(iv_card_fm, 2, "2");
                break;
            // Step two: bank number, bank name and reserved phone must be non-empty, while the
            // branch text is read but not required. The indicator then marks every step done and
            // the form is submitted at once; llStep3's visibility is left as it was.
            case R.id.btnSure2:
                bankNo = getEditValue(etBankNum);
                bankName = getEditValue(etBankName);
                bankBranch = getTextValue(etBankTitle);
                bankMobile = getEditValue(etPhone);


                if (TextUtils.isEmpty(bankNo)) {
                    showToast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(bankName)) {
                    showToast("请输入所属银行");
                    return;
                }

                if (TextUtils.isEmpty(bankMobile)) {
                    showToast("请输入预留手机号");
                    return;
                }

                tvStep1.setImageResource(R.mipmap.sm_circle_sure);
                view_Step_line1.setBackgroundColor(getResources().getColor(R.color.line_orange));
                tvStep2.setImageResource(R.mipmap.sm_circle_sure);
                view_Step_line2.setBackgroundColor(getResources().getColor(R.color.line_orange));
                tvStep3.setImageResource(R.mipmap.sm_circle);

                realNameAuth();


                break;
            // Opens the branch search seeded with the current bank name; the result comes back in
            // onActivityResult under BANKNAME.
            case R.id.rlSelectBankArea:

                startActivityForResult(new Intent(this, BankKhnameActivity.class).putExtra("keywords", getTextValue(etBankName)), BANKNAME);

                break;
            case R.id.rlSelectTime:
                timeSelector.show();
                break;
            // Resubmits the stored values; nothing is re-read from the inputs here.
            case R.id.btnSure3:

                realNameAuth();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == BANKNAME) {
            String name = data.getStringExtra("name");
            etBankTitle.setText(name);
        }
    }

    private ImageSelectDialog dialog;
    /**
     * Request code that ties the branch search launch to its result.
     */
    private final int BANKNAME = 100;

    /**
     * Creates a new picker dialog on each tap, replacing the field. Once a non-empty path comes
     * back, the photo is compressed, read again from that path to preview it in imageView, and
     * then passed to upOrSBiMG with the same type and ocrType.
     */
    private void selectImg(ImageView imageView, int type, String ocrType) {

        dialog = new ImageSelectDialog(this, R.style.ActionSheetDialogStyle);

        dialog.setOnImageSelectDialogListener(new ImageSelectDialog.onImageSelectDialogListener() {
            @Override
            public void onImageSelectResult(final String picturePath) {

                Log.e("uploadImg", type + ":" + picturePath);


                // A null or empty path means nothing was picked, so there is no preview and no
                // upload.
                if (picturePath == null || "".equals(picturePath)) return;
                try {

                    //压缩
                    Bitmap imgBase64 = ImgUtils.compressImageBit(picturePath);
                    // Passes the compressed bitmap and the same path to Base64Utils before the
                    // file at that path is decoded for the preview.
                    Base64Utils.Base64ToImage(imgBase64, picturePath);


                    FileInputStream fis = new FileInputStream(picturePath);
                    Bitmap bitmap;
                    // The finally block closes the stream even if decoding throws.
                    try {
                        bitmap = BitmapFactory.decodeStream(fis);
                    } finally {
                        fis.close();
                    }
                    imageView.setImageBitmap(bitmap);

                    dialog.dismiss();


                } catch (Exception e) {
                    // A failure here is only printed; the dialog then stays open, but the upload
                    // below still runs.
                    e.printStackTrace();
                }
                showLoadingDialog();
                // A Handler created with no arguments binds to this thread's looper, so the upload
                // is queued to run after this callback returns and the loading dialog has been
                // asked to show.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        upOrSBiMG(picturePath, type, ocrType);
                    }
                });


            }
        });

        dialog.show();
    }


    // 上传并识别图片
    private void upOrSBiMG(String picturePath, final int type, final String ocrType) {
        // The loading dialog closes as soon as the upload answers; an empty URL ends the flow with
        // no OCR call and no message.
        ApiUtils.uploadImg(picturePath, new ApiUtils.ImgCallBackLinterner() {
            @Override
            public void ImgCallBack(String url) {
                closeLoadingDialog();
                if (TextUtils.isEmpty(url)) return;


                ApiUtils.imageOcr(SMRZActivity.this, url, ocrType, new ApiUtils.ImageUpIdCardBack() {
                    @Override
                    public void callBack(IdCardBean.DataBeanX.SubMsgsBean.ResultBean.DataBean data) {
                        // Type 1 writes only into the step-one inputs; btnSure1 still has to be
                        // tapped to copy them into name and cardNo.
                        if (type == 1) {
                            etUserName.setText(data.姓名);
                            etIdCard.setText(data.身份证号码);
                        } else if (type == 2) {
                            // An empty validity leaves any dates from the picker unchanged.
                            if (TextUtils.isEmpty(data.有效期限)) {
                            } else {
                                // Splits start and end on the hyphen and turns dots into hyphens,
                                // e.g. 2015.03.01-2035.03.01 gives certStartDate 2015-03-01 and
                                // certExpireDate 2035-03-01.
                                String[] split = data.有效期限.split("-");
                                certStartDate = split[0].replace(".", "-");
                                certExpireDate = split[1].replace(".", "-");

                                // An expiry equal to the literal below is shown and sent as 长期
                                // instead of a date.
                                if (certExpireDate.equals("29991231")) {
                                    certExpireDate = "长期";
                                }
                                tvTime.setText(certStartDate + "~" + certExpireDate);
                            }
                        }


                    }
                });


            }
        });

    }

    private void realNameAuth() {
        // Sends every stored form field, plus the logged-in partner's id from AppStore.loginData,
        // as form parameters; the request is tagged with this activity.
        OkGo.<String>post("https://api.example:9797/customerApi/realNameAuth").tag(this)
                .params("bankBranch", bankBranch)
                .params("bankMobile", bankMobile)
                .params("bankName", bankName)
                .params("bankNo", bankNo)
                .params("cardNo", cardNo)
                .params("certExpireDate", certExpireDate)
                .params("certStartDate", certStartDate)
                .params("name", name)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("realNameAuth", response.body().toString());
                        try {

                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // optInt gives 0 when code is missing or not a number, and 0 counts as
                            // success; the msg text is toasted whatever the code.
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            showToast(msg);
                            if (code == 0) {
                                // Posts the string "true" on AppBus, then closes the screen; any
                                // other code keeps the form open for another try.
                                AppBus.getInstance().post("true");
                                finish();
                            }


                        } catch (JSONException e) {
                            // A body that isn't valid JSON is only printed, with no toast and no
                            // finish.
                            e.printStackTrace();
                        }
                    }
                });
    }

}
