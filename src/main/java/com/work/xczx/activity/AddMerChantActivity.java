/*
 * Runs a three-page merchant application form: shop and licence details, then the legal person and
 * contact, then the settlement account. Switches and radio groups set the shared businessType,
 * accountType and settlementType on merChantEntity and show or hide cards to match. Each picked
 * photo is uploaded, compressed locally and kept as a File in requestFileEntity, and some are sent
 * for OCR to prefill fields. Submitting posts the text fields first, and only a code of 0 leads to
 * a second post of the images under the returned id. A non-zero applyId extra reloads an earlier
 * application into both entities and the views.
 */
package com.work.xczx.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.AreaEntity;
import com.work.xczx.bean.BankCardSB;
import com.work.xczx.bean.HangyeEntity;
import com.work.xczx.bean.HangyeTypeBean;
import com.work.xczx.bean.IdCardBean;
import com.work.xczx.bean.ImageOcrEntity;
import com.work.xczx.bean.MerChantEntity;
import com.work.xczx.bean.MerchDetailEntity;
import com.work.xczx.bean.RequestFileEntity;
import com.work.xczx.bean.UpimgBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.ApiUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.CheckUtil;
import com.work.xczx.utils.ImgUtils;
import com.work.xczx.utils.JsonUtil;
import com.work.xczx.utils.PopWindowUtils;
import com.work.xczx.utils.TimeUtils;
import com.work.xczx.widget.CaiNiaoRadioGroup;
import com.work.xczx.widget.ImageSelectDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请进件商户信息
 */
public class AddMerChantActivity extends BaseActivity {

    //第一界面start
    @BindView(R.id.add_mc1_shmc)
    EditText add_mc1_shmc;
    /**
     * Despite its id, this field's text is read into shopNickname on page one, and on re-edit it
     * is refilled from the server's merchantalias value.
     */
    @BindView(R.id.process_zjyxq)
    EditText process_zjyxq;
    /**
     * Shows the classify name picked in the business-scope popup or restored on re-edit; the
     * matching type code is kept only in merChantEntity.
     */
    @BindView(R.id.add_mc1_hylx)
    TextView add_mc1_hylx;
    /**
     * Only written on re-edit, where it shows rateWx from the earlier application.
     */
    @BindView(R.id.add_mc1_jyzffl)
    EditText add_mc1_jyzffl;
    /**
     * Filled by queryCity once the region cascade reaches a level with no children, as province,
     * city and area joined with no separator.
     */
    @BindView(R.id.add_mc1_ssq)
    TextView add_mc1_ssq;
    @BindView(R.id.add_mc1_xxdz)
    EditText add_mc1_xxdz;
    @BindView(R.id.add_mc1_yxdz)
    EditText add_mc1_yxdz;
    /**
     * Page-one radio group: rb_1 sets businessType 1 with the label "企业", and rb_2 sets 2 with
     * "个体工商户".
     */
    @BindView(R.id.crg_1_group)
    CaiNiaoRadioGroup crg_1_group;
    /**
     * Second way to switch between types 1 and 2; checked means 2, unchecked means 1, with the
     * label text updated to match.
     */
    @BindView(R.id.add_mc1_switch2)
    Switch add_mc1_switch2;
    @BindView(R.id.tv_add_mc1_switch2)
    TextView tv_add_mc1_switch2;
    /**
     * Licence card; hidden while add_mc1_switch1 is checked, that is while businessType is 3.
     */
    @BindView(R.id.add_mc1_cardview)
    CardView add_mc1_cardview;
    /**
     * When checked this sets businessType to 3. The settlement listeners on page three then refuse
     * corporate and non-legal-person settlement.
     */
    @BindView(R.id.add_mc1_switch1)
    Switch add_mc1_switch1;
    /**
     * Starts hidden in initData and is shown only by the businessType 3 branch of add_mc1_switch1.
     * Picking type 2 hides it again.
     */
    @BindView(R.id.llsc_sfz)
    LinearLayout llsc_sfz;
    @BindView(R.id.add_mc1_mtz)
    ImageView add_mc1_mtz;
    @BindView(R.id.add_mc1_sytz)
    ImageView add_mc1_sytz;
    @BindView(R.id.add_mc1_dnjyz)
    ImageView add_mc1_dnjyz;
    /**
     * Licence image; tapping it uploads with image type 4 and OCR type "3", and OCR then fills the
     * licence name, number, shop name and validity range.
     */
    @BindView(R.id.add_mc1_yyzz)
    ImageView add_mc1_yyzz;
    /**
     * Licence name, set from the OCR name field or from merchantname on re-edit; its own text is
     * never read back when submitting.
     */
    @BindView(R.id.add_mc1_yyzzmc)
    EditText add_mc1_yyzzmc;
    /**
     * Licence number, read into licenceNo on page one; also filled by licence OCR and on re-edit.
     */
    @BindView(R.id.add_mc1_yyzzh)
    EditText add_mc1_yyzzh;
    @BindView(R.id.add_mc1_yyzzlx)
    TextView add_mc1_yyzzlx;
    /**
     * Displays "begin~expire" built by timeSelector1, by licence OCR or on re-edit, where the
     * expiry may be the text "长期".
     */
    @BindView(R.id.add_mc1_yyzzyxq)
    TextView add_mc1_yyzzyxq;
    @BindView(R.id.add_mc1_khxkz)
    ImageView add_mc1_khxkz;
    //第一界面end

    //第二界面start
    @BindView(R.id.crg_2_group)
    CaiNiaoRadioGroup crg_2_group;
    /**
     * Separate contact card, shown only while isSame is false.
     */
    @BindView(R.id.cv_lxr)
    CardView cv_lxr;
    @BindView(R.id.add_mc2_frxm)
    EditText add_mc2_frxm;
    @BindView(R.id.add_mc2_frsfzh)
    EditText add_mc2_frsfzh;
    @BindView(R.id.add_mc2_frlxdh)
    EditText add_mc2_frlxdh;
    @BindView(R.id.add_mc2_frsfzyxq)
    TextView add_mc2_frsfzyxq;
    @BindView(R.id.add_mc2_lxrxm)
    EditText add_mc2_lxrxm;
    @BindView(R.id.add_mc2_lxrsfzh)
    EditText add_mc2_lxrsfzh;
    @BindView(R.id.add_mc2_lxrdh)
    EditText add_mc2_lxrdh;
    @BindView(R.id.add_mc2_sfzzm)
    ImageView add_mc2_sfzzm;
    @BindView(R.id.add_mc2_sfzfm)
    ImageView add_mc2_sfzfm;
    @BindView(R.id.add_mc2_scsfz)
    ImageView add_mc2_scsfz;
    @BindView(R.id.add_mc2_sfzzm_lxr)
    ImageView add_mc2_sfzzm_lxr;
    /**
     * Checked means the contact differs from the legal person; it shows cv_lxr and sets isSame to
     * false.
     */
    @BindView(R.id.add_mc2_switch)
    Switch add_mc2_switch;
    @BindView(R.id.tv_add_mc2_switch)
    TextView tv_add_mc2_switch;
    //第二界面end

    //第三界面start
    @BindView(R.id.crg_3_group)
    CaiNiaoRadioGroup crg_3_group;

    /**
     * Wraps the public/private settlement switch; hidden for businessType 3 so that type can only
     * keep private settlement.
     */
    @BindView(R.id.cv_add_mc3_switch1)
    CardView cv_add_mc3_switch1;
    @BindView(R.id.add_mc3_switch1)
    Switch add_mc3_switch1;
    @BindView(R.id.tv_add_mc3_switch1)
    TextView tv_add_mc3_switch1;

    @BindView(R.id.add_mc3_yhkzm)
    ImageView add_mc3_yhkzm;
    @BindView(R.id.add_mc3_yhkzm1)
    TextView add_mc3_yhkzm1;
    @BindView(R.id.add_mc3_yhkfm)
    ImageView add_mc3_yhkfm;
    @BindView(R.id.add_mc3_yhkfm2)
    TextView add_mc3_yhkfm2;

    @BindView(R.id.add_mc3_sfzzm)
    ImageView add_mc3_sfzzm;
    @BindView(R.id.add_mc3_sfzfm)
    ImageView add_mc3_sfzfm;

    @BindView(R.id.add_mc3_jszh)
    EditText add_mc3_jszh;
    @BindView(R.id.add_mc3_jshm)
    EditText add_mc3_jshm;
    @BindView(R.id.add_mc3_jskhh)
    TextView add_mc3_jskhh;


    //ll-------------------------
    @BindView(R.id.crg_31_group)
    CaiNiaoRadioGroup crg_31_group;
    /**
     * llbank1 to llbank3 are bank sections toggled by the settlement listeners; initData shows
     * only llbank1.
     */
    @BindView(R.id.llbank1)
    LinearLayout llbank1;
    @BindView(R.id.llbank2)
    LinearLayout llbank2;
    @BindView(R.id.llbank3)
    LinearLayout llbank3;
    //ll-------------------------

    @BindView(R.id.add_mc3_khxkz)
    ImageView add_mc3_khxkz;
    /**
     * Label tied to the page-three permit image, which selectImg handles as type 12 with no OCR.
     */
    @BindView(R.id.add_mc3_khxkz3)
    TextView add_mc3_khxkz3;

    /**
     * Wraps the legal / non-legal-person settlement switch; hidden for businessType 3 and for
     * corporate settlement.
     */
    @BindView(R.id.cv_3_switch2)
    CardView cv_3_switch2;
    @BindView(R.id.add_mc3_switch2)
    Switch add_mc3_switch2;
    @BindView(R.id.tv_add_mc3_switch2)
    TextView tv_add_mc3_switch2;

    /**
     * Settlement-person identity card; visible only while settlementType is 2.
     */
    @BindView(R.id.cv_3_idmsg)
    CardView cv_3_idmsg;
    @BindView(R.id.add_mc3_jsrxm)
    EditText add_mc3_jsrxm;
    @BindView(R.id.add_mc3_jsrsfzh)
    EditText add_mc3_jsrsfzh;
    @BindView(R.id.add_mc3_jssfzyxq)
    TextView add_mc3_jssfzyxq;
    /**
     * Authorisation-letter card; shown and hidden together with cv_3_idmsg, and re-edit shows it
     * when an authorisation letter exists.
     */
    @BindView(R.id.cv_3_faren)
    CardView cv_3_faren;
    @BindView(R.id.add_mc3_jssqs)
    ImageView add_mc3_jssqs;
    @BindView(R.id.add_mc3_yhylsjh)
    EditText add_mc3_yhylsjh;
    /**
     * Hidden together with add_mc1_cardview when businessType becomes 3 through add_mc1_switch1.
     */
    @BindView(R.id.cv_detail)
    CardView cv_detail;
    /**
     * Submit button. merchApply disables it, and only the failure paths of the two network steps
     * enable it again, so it stays off while a submission is in flight.
     */
    @BindView(R.id.add_mc3_next)
    TextView add_mc3_next;

    /**
     * Opening-permit block; shown only by the corporate (rb_322) branch of crg_31_group.
     */
    @BindView(R.id.ll_khxkz)
    LinearLayout ll_khxkz;

    //第三界面end

    //顶部导航
    @BindView(R.id.tv_mc_tab_1)
    TextView tv_mc_tab_1;
    /**
     * The six tab labels are recoloured on each page change. Every tab up to and including the
     * current page gets add_mc_top_select, and the rest get add_mc_top_unselect.
     */
    @BindView(R.id.tv_mc_tab_11)
    TextView tv_mc_tab_11;
    @BindView(R.id.tv_mc_tab_2)
    TextView tv_mc_tab_2;
    @BindView(R.id.tv_mc_tab_22)
    TextView tv_mc_tab_22;
    @BindView(R.id.tv_mc_tab_3)
    TextView tv_mc_tab_3;
    @BindView(R.id.tv_mc_tab_33)
    TextView tv_mc_tab_33;

    //三张界面
    @BindView(R.id.activity_add_merchant1)
    NestedScrollView activity_add_merchant1;
    @BindView(R.id.activity_add_merchant2)
    NestedScrollView activity_add_merchant2;
    @BindView(R.id.activity_add_merchant3)
    NestedScrollView activity_add_merchant3;

    /**
     * Licence preview trigger, made visible once licence OCR returns; its click needs licensePic
     * to be non-empty.
     */
    @BindView(R.id.tvYulan)
    TextView tvYulan;
    @BindView(R.id.tvYulan2)
    TextView tvYulan2;


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Holds the most recently created picker. upOrSBiMG dismisses this field, so a newer selectImg
     * call replaces the dialog that later gets dismissed.
     */
    private ImageSelectDialog dialog;
    /**
     * Text side of the application, filled from the views, OCR and pickers, and read field by
     * field by merchApply.
     */
    private MerChantEntity merChantEntity;
    /**
     * File side of the application, one slot per image kind chosen by the selectImg type code,
     * read by upImgList; shopId is set from the first request's response.
     */
    private RequestFileEntity requestFileEntity;
    private HangyeEntity entity;
    /**
     * Business-scope tree parsed from a bundled asset; it stays null if reading or parsing fails,
     * and select_hy_type checks for that before showing the popup.
     */
    private HangyeTypeBean hangyeTypeBean;

    //开户行选择请求码
    private final int BANKNAME = 100;
    /**
     * Read from the launching Intent; 0 means a new application, anything else triggers
     * getMerchDetailApply to reload that application.
     */
    private int applyId;//重新编辑 不为0则为重新编辑
    private int tagSeclet = 0;
    /**
     * True while the contact is the legal person. It decides which views feed the keeper fields at
     * add_mc2_next and whether legal-person ID OCR also fills the contact fields.
     */
    private boolean isSame = true;//法人与联系人是否一致

    @Override
    protected void initUI() {
        // Binds the layout before ButterKnife.bind, so every @BindView field becomes usable only
        // after these two calls.
        setContentView(R.layout.activity_add_merchant);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("商户进件");

        // Camera permission is requested at once; if the callback reports refusal the screen
        // closes, because every image slot depends on the camera picker.
        permission_CAMERA(new LisntenerPermission() {
            @Override
            public void lisntenerPermissionCallBack(boolean data) {
                if (!data) {
                    showToast("请先同意相应权限");
                    finish();
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Fresh entities for a new application; getMerchDetailApply later writes into these same
        // instances, so they must exist before its response arrives.
        merChantEntity = new MerChantEntity();
        requestFileEntity = new RequestFileEntity();
        //默认企业商户
        merChantEntity.businessType = 1;
        //默认对私结算
        merChantEntity.accountType = 2;
        //结算类型 默认法人结算
        merChantEntity.settlementType = 1;
        merChantEntity.businessType = 1;
        // Visibility defaults match the field defaults above: licence card shown, no handheld-ID
        // block, legal-person settlement cards hidden, only llbank1 visible, permit block hidden.
        llsc_sfz.setVisibility(View.GONE);
        cv_3_idmsg.setVisibility(View.GONE);
        cv_3_faren.setVisibility(View.GONE);
        llbank1.setVisibility(View.VISIBLE);
        llbank2.setVisibility(View.GONE);
        llbank3.setVisibility(View.GONE);
        ll_khxkz.setVisibility(View.GONE);

        //读取经营范围json
        try {
            // Any read or parse failure is swallowed here, leaving hangyeTypeBean null rather than
            // stopping the screen from opening.
            String hangyeStr = JsonUtil.getLocalString(this, "hangyeType.json");
            hangyeTypeBean = new Gson().fromJson(hangyeStr, HangyeTypeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }



        /**
         * 营业执照有效期选择
         */
        timeSelector1 = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps only the text before the first space, so a value such as "2020-05-01
                // 00:00" is stored as "2020-05-01".
                merChantEntity.licenceBeginDate = time.split(" ")[0];
                final List<String> stringList = new ArrayList<>();
                stringList.add("长期");
                stringList.add("非长期");
                // After the start date, a bottom list asks whether the licence is long-term; "长期"
                // stores that literal as the expiry, and the other choice opens an end-date
                // picker.
                PopWindowUtils.showBottomList(AddMerChantActivity.this, "选择", stringList, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int position, String data) {
                        if (data.equals("长期")) {
                            merChantEntity.licenceExpireDate = "长期";
                            add_mc1_yyzzyxq.setText(merChantEntity.licenceBeginDate + "~长期");
                        } else {
                            // The end picker's lower bound is the chosen start time and its upper
                            // bound is 50 years from now, so the expiry cannot be set earlier than
                            // the start.
                            timeSelector2 = new TimeSelector(AddMerChantActivity.this, new TimeSelector.ResultHandler() {
                                @Override
                                public void handle(String time1) {
                                    merChantEntity.licenceExpireDate = time1.split(" ")[0];
                                    add_mc1_yyzzyxq.setText(merChantEntity.licenceBeginDate + "~" + merChantEntity.licenceExpireDate);
                                }
                            }, time, TimeUtils.getSystemNextYearTime(50));
                            timeSelector2.setMode(TimeSelector.MODE.YMD);
                            timeSelector2.setTitle("截止日期");
                            timeSelector2.show();
                        }

                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        }, TimeUtils.getSystemNextYearTime(-50), TimeUtils.getSystemNextYearTime(50));
        // YMD mode limits the picker to year, month and day. The range runs from 50 years back to
        // 50 years ahead of the current time.
        timeSelector1.setMode(TimeSelector.MODE.YMD);
        timeSelector1.setTitle("起始日期");


        /**
         * 结算人身份证有效期选择
         */
        timeSelector11 = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time1) {
                // Settlement-ID validity flow: after a start date, "长期" ends the flow, and any
                // other choice opens timeSelector22, bounded by that start and 20 years ahead.
                final List<String> stringList = new ArrayList<>();
                stringList.add("长期");
                stringList.add("非长期");
                PopWindowUtils.showBottomList(AddMerChantActivity.this, "选择", stringList, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int position, String data) {
                        if (!data.equals("长期")) {
                            timeSelector22 = new TimeSelector(AddMerChantActivity.this, new TimeSelector.ResultHandler() {
                                @Override
                                public void handle(String time2) {
                                }
                            }, time1, TimeUtils.getSystemNextYearTime(20));
                            timeSelector22.setMode(TimeSelector.MODE.YMD);
                            timeSelector22.setTitle("截止日期");
                            timeSelector22.show();
                        }

                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        }, TimeUtils.getSystemNextYearTime(-20), TimeUtils.getSystemNextYearTime(20));
        // Same YMD mode as the licence picker, but with a narrower range of 20 years either side
        // of now.
        timeSelector11.setMode(TimeSelector.MODE.YMD);
        timeSelector11.setTitle("起始日期");

        /**
         * 法人身份证有效期选择
         */
        timeSelectorfr = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Legal-person ID start date is stored at once; the expiry is then set to "长期" or
                // taken from timeSelectorfr2, and add_mc2_frsfzyxq shows "start~expire".
                merChantEntity.identityStartTime = time.split(" ")[0];
                final List<String> stringList = new ArrayList<>();
                stringList.add("长期");
                stringList.add("非长期");
                PopWindowUtils.showBottomList(AddMerChantActivity.this, "选择", stringList, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int position, String data) {
                        if (data.equals("长期")) {
                            merChantEntity.identityExpireTime = "长期";
                            add_mc2_frsfzyxq.setText(merChantEntity.identityStartTime + "~" + merChantEntity.identityExpireTime);
                        } else {
                            // The end picker begins at the chosen start time and reaches 20 years
                            // from now.
                            timeSelectorfr2 = new TimeSelector(AddMerChantActivity.this, new TimeSelector.ResultHandler() {
                                @Override
                                public void handle(String time1) {
                                    merChantEntity.identityExpireTime = time1.split(" ")[0];
                                    add_mc2_frsfzyxq.setText(merChantEntity.identityStartTime + "~" + merChantEntity.identityExpireTime);
                                }
                            }, time, TimeUtils.getSystemNextYearTime(20));
                            timeSelectorfr2.setMode(TimeSelector.MODE.YMD);
                            timeSelectorfr2.setTitle("截止日期");
                            timeSelectorfr2.show();
                        }

                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        }, TimeUtils.getSystemNextYearTime(-20), TimeUtils.getSystemNextYearTime(20));
        timeSelectorfr.setMode(TimeSelector.MODE.YMD);
        timeSelectorfr.setTitle("起始日期");
    }

    @Override
    protected void initListener() {

        // merchantNo is read alongside applyId; merchApply sends it only when non-empty, and it is
        // not tied to applyId here.
        applyId = getIntent().getIntExtra("applyId", 0);
        merchantNo = getIntent().getStringExtra("merchantNo");
        if (applyId != 0) {
            // Runs asynchronously; fields the user edits before the response arrives can be
            // overwritten when it lands.
            getMerchDetailApply();//获取上次资料
        }

        /**
         * 营业执照-->开关开启（小微商户）
         */
        add_mc1_switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked selects businessType 3. It hides the licence and detail cards and both
                // settlement switches, shows the handheld-ID block, and changes the shop-name hint
                // to the "商户名_姓名" format.
                if (compoundButton.isChecked()) {
                    merChantEntity.businessType = 3;
                    add_mc1_cardview.setVisibility(View.GONE);
                    cv_detail.setVisibility(View.GONE);
                    llsc_sfz.setVisibility(View.VISIBLE);
                    add_mc1_shmc.setHint("请按此格式输入:商户名_姓名");
                    cv_add_mc3_switch1.setVisibility(View.GONE);
                    cv_3_switch2.setVisibility(View.GONE);
                } else {
                    // Unchecking restores businessType 1 and the licence layout even if type 2 had
                    // been chosen before, so the type-2 choice has to be made again.
                    merChantEntity.businessType = 1;
                    add_mc1_cardview.setVisibility(View.VISIBLE);
                    cv_detail.setVisibility(View.VISIBLE);
                    llsc_sfz.setVisibility(View.GONE);
                    add_mc1_shmc.setHint("必和营业执照名称一致");
                    cv_add_mc3_switch1.setVisibility(View.VISIBLE);
                    cv_3_switch2.setVisibility(View.VISIBLE);
                }
            }
        });

        /**
         * 企业--》个体工商户
         */
        crg_1_group.setOnCheckedChangeListener(new CaiNiaoRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CaiNiaoRadioGroup group, int checkedId) {
                // Both branches overwrite businessType, including a 3 set by add_mc1_switch1,
                // without touching that switch or the cards it hid.
                switch (checkedId) {
                    case R.id.rb_1:
                        tv_add_mc1_switch2.setText("企业");
                        merChantEntity.businessType = 1;
                        break;
                    case R.id.rb_2:
                        llsc_sfz.setVisibility(View.GONE);
                        merChantEntity.businessType = 2;
                        tv_add_mc1_switch2.setText("个体工商户");
                        break;
                }
            }
        });
        /**
         * 企业--》个体工商户 开关状态更改
         */
        add_mc1_switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked sets businessType 2 and hides llsc_sfz; the label here reads "个人工商户",
                // while the radio group uses "个体工商户" for the same type.
                if (compoundButton.isChecked()) {
                    llsc_sfz.setVisibility(View.GONE);
                    merChantEntity.businessType = 2;
                    tv_add_mc1_switch2.setText("个人工商户");
                } else {
                    merChantEntity.businessType = 1;
                    tv_add_mc1_switch2.setText("企业");
                }
            }
        });


        /**
         * 第二步 法人和联系人是否一致
         */
        crg_2_group.setOnCheckedChangeListener(new CaiNiaoRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CaiNiaoRadioGroup group, int checkedId) {
                // rb_21 means the contact is the legal person, so the contact card is hidden;
                // rb_22 shows it. The flag is read when moving on from page two.
                switch (checkedId) {
                    case R.id.rb_21:
                        cv_lxr.setVisibility(View.GONE);
                        isSame = true;
                        break;
                    case R.id.rb_22:
                        cv_lxr.setVisibility(View.VISIBLE);
                        isSame = false;
                        break;
                }
            }
        });

        /**
         * 第二步 法人姓名和联系人是否一致：开关打开 代表法人和联系人不同
         */
        add_mc2_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Mirrors crg_2_group as a switch: checked shows cv_lxr and clears isSame, and
                // also updates the label text.
                if (compoundButton.isChecked()) {
                    cv_lxr.setVisibility(View.VISIBLE);
                    isSame = false;
                    tv_add_mc2_switch.setText("联系人与法人不一致");
                } else {
                    cv_lxr.setVisibility(View.GONE);
                    isSame = true;
                    tv_add_mc2_switch.setText("联系人与法人一致");
                }
            }
        });

        /**
         * 第三步 结算方式
         */
        crg_31_group.setOnCheckedChangeListener(new CaiNiaoRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CaiNiaoRadioGroup group, int checkedId) {
                //判断不能是小微
                if (merChantEntity.businessType == 3) {
                    showToast("小微商户只能对私结算");
                    return;
                }
                // The businessType 3 guard above returns before this switch, so type 3 keeps
                // accountType 2. Here rb_311 sets private settlement (accountType 2) and rb_322
                // sets corporate settlement (accountType 1) and shows the permit block.
                switch (checkedId) {
                    case R.id.rb_311:
                        cv_3_switch2.setVisibility(View.VISIBLE);
                        cv_3_idmsg.setVisibility(View.GONE);
                        cv_3_faren.setVisibility(View.GONE);
                        merChantEntity.accountType = 2;
                        llbank1.setVisibility(View.VISIBLE);
                        ll_khxkz.setVisibility(View.GONE);
                        llbank2.setVisibility(View.GONE);
                        llbank3.setVisibility(View.GONE);
                        tv_add_mc3_switch1.setText("对私结算");
                        break;
                    case R.id.rb_322:
                        cv_3_switch2.setVisibility(View.GONE);
                        cv_3_idmsg.setVisibility(View.GONE);
                        cv_3_faren.setVisibility(View.GONE);
                        merChantEntity.accountType = 1;
                        llbank1.setVisibility(View.VISIBLE);
                        ll_khxkz.setVisibility(View.VISIBLE);
                        llbank2.setVisibility(View.GONE);
                        llbank1.setVisibility(View.GONE);
                        tv_add_mc3_switch1.setText("对公结算");
                        break;
                }
            }
        });

        /**
         * 第三步 结算方式开关状态更改
         */
        add_mc3_switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // For businessType 3 the switch is forced back off. That call fires this listener
                // again with the switch unchecked, which meets the same guard.
                if (merChantEntity.businessType == 3) {
                    showToast("小微商户只能对私结算");
                    add_mc3_switch1.setChecked(false);
                    return;
                }
                // Turning on corporate settlement first unchecks add_mc3_switch2. If it was on,
                // its listener resets settlementType to 1 and shows llbank1. The llbank1 GONE
                // below runs after that listener and so wins.
                if (compoundButton.isChecked()) {
                    add_mc3_switch2.setChecked(false);
                    cv_3_switch2.setVisibility(View.GONE);
                    cv_3_idmsg.setVisibility(View.GONE);
                    cv_3_faren.setVisibility(View.GONE);
                    merChantEntity.accountType = 1;
                    llbank1.setVisibility(View.GONE);
                    llbank2.setVisibility(View.GONE);
                    tv_add_mc3_switch1.setText("对公结算");
                } else {
                    cv_3_switch2.setVisibility(View.VISIBLE);
                    cv_3_idmsg.setVisibility(View.GONE);
                    cv_3_faren.setVisibility(View.GONE);
                    merChantEntity.accountType = 2;
                    llbank1.setVisibility(View.VISIBLE);
                    llbank2.setVisibility(View.GONE);
                    llbank3.setVisibility(View.GONE);
                    tv_add_mc3_switch1.setText("对私结算");
                }
            }
        });

        /**
         * 第三步法人结算
         */
        crg_3_group.setOnCheckedChangeListener(new CaiNiaoRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CaiNiaoRadioGroup group, int checkedId) {
                //判断不能是小微
                if (merChantEntity.businessType == 3) {
                    showToast("小微商户只能法人结算");
                    return;
                }
                // Whichever option is picked, the bank sections are reset to llbank1 only before
                // the settlement-person cards are toggled.
                llbank1.setVisibility(View.VISIBLE);
                llbank2.setVisibility(View.GONE);
                llbank3.setVisibility(View.GONE);
                switch (checkedId) {
                    case R.id.rb_31:
                        cv_3_idmsg.setVisibility(View.GONE);
                        cv_3_faren.setVisibility(View.GONE);
                        merChantEntity.settlementType = 1;
                        tv_add_mc3_switch2.setText("法人结算");
                        break;
                    // Non-legal-person settlement (2) shows the settlement-person and
                    // authorisation cards; upImgList then keeps the separately picked settlement
                    // ID images instead of copying the legal person's.
                    case R.id.rb_32:
                        cv_3_idmsg.setVisibility(View.VISIBLE);
                        cv_3_faren.setVisibility(View.VISIBLE);
                        merChantEntity.settlementType = 2;
                        tv_add_mc3_switch2.setText("非法人结算");
                        break;
                }
            }
        });

        /**
         * 第三步 结算状态
         */
        add_mc3_switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (merChantEntity.businessType == 3) {
                    showToast("小微商户只能法人结算");
                    add_mc3_switch2.setChecked(false);
                    return;
                }
                // Same bank-section reset as crg_3_group; checked means settlementType 2,
                // unchecked means 1, each with its label and card visibility.
                llbank1.setVisibility(View.VISIBLE);
                llbank2.setVisibility(View.GONE);
                llbank3.setVisibility(View.GONE);
                if (compoundButton.isChecked()) {
                    cv_3_idmsg.setVisibility(View.VISIBLE);
                    cv_3_faren.setVisibility(View.VISIBLE);
                    merChantEntity.settlementType = 2;
                    tv_add_mc3_switch2.setText("非法人结算");
                } else {
                    cv_3_idmsg.setVisibility(View.GONE);
                    cv_3_faren.setVisibility(View.GONE);
                    merChantEntity.settlementType = 1;
                    tv_add_mc3_switch2.setText("法人结算");
                }
            }
        });


    }

    @OnClick({R.id.tv_left, R.id.tvYulan2,R.id.add_mc1_area, R.id.add_mc1_select_type, R.id.add_mc1_mtz, R.id.add_mc1_sytz, R.id.add_mc1_dnjyz, R.id.add_mc1_next, R.id.add_mc2_next, R.id.add_mc2_last,
            R.id.add_mc2_sfzzm, R.id.add_mc2_sfzfm, R.id.add_mc2_sfzzm_lxr, R.id.add_mc3_sfzzm, R.id.add_mc3_sfzfm, R.id.add_mc3_yhkzm, R.id.add_mc3_yhkfm, R.id.select_hy_type,
            R.id.add_mc3_khxkz, R.id.add_mc3_last, R.id.add_mc3_next, R.id.add_mc2_scsfz, R.id.add_mc3_jssqs, R.id.ll_khh, R.id.add_mc1_yyzz, R.id.add_mc1_khxkz,
            R.id.ll_add_mc1_yyzzyxq, R.id.ll_add_mc2_frsfzyxq, R.id.ll_add_mc3_jssfzyxq,R.id.tvYulan, 2131230769})
    public void onViewClicked(View v) {
        // Clicks that verifyClickTime rejects are dropped before any branch runs.
        if (!verifyClickTime())
            return;
        switch (v.getId()) {
            case R.id.ll_add_mc1_yyzzyxq:
                timeSelector1.show();
                break;
            case R.id.ll_add_mc3_jssfzyxq:
                timeSelector11.show();
                break;
            case R.id.ll_add_mc2_frsfzyxq:
                timeSelectorfr.show();
                break;
            case R.id.ll_khh://开户行
                // Opens the branch picker with the current bank-name text as its search keywords;
                // the picked branch returns through onActivityResult under BANKNAME.
                startActivityForResult(new Intent(this, BankKhnameActivity.class).putExtra("keywords", getEditValue(add_mc3_jshm)), BANKNAME);
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.add_mc2_scsfz://上传法人手持身份证
                // selectImg takes the target view, a type code that picks the requestFileEntity
                // slot and any OCR follow-up, and an OCR kind. An empty kind skips recognition.
                selectImg(add_mc2_scsfz, 14, "");
                break;
            case R.id.add_mc3_jssqs://授权书
                selectImg(add_mc3_jssqs, 13, "");
                break;
            case R.id.add_mc1_mtz://门头照
                selectImg(add_mc1_mtz, 1, "");
                break;
            case R.id.add_mc1_sytz://收银台照
                selectImg(add_mc1_sytz, 2, "");
                break;
            case R.id.add_mc1_dnjyz://店内经营照
                selectImg(add_mc1_dnjyz, 3, "");
                break;
            case R.id.add_mc1_yyzz://营业执照
                // Licence is type 4 with OCR kind "3", which prefills licence name, number, shop
                // name and validity, and records licensePic.
                selectImg(add_mc1_yyzz, 4, "3");
                break;
            case R.id.add_mc1_khxkz://开户许可证
                // Page-one opening permit is type 15 and goes through bank-card OCR, but the OCR
                // callback copies fields only for type 10, so this image is just stored.
                selectImg(add_mc1_khxkz, 15, "4");
                break;
            case R.id.add_mc2_sfzzm://上传法人身份证正面
                // Kind "1" runs ID-card OCR on the front side; for type 5 it fills the legal
                // person's name and ID number, and also the contact fields while isSame is true.
                selectImg(add_mc2_sfzzm, 5, "1");
                break;
            case R.id.add_mc2_sfzfm://法人身份证反面
                selectImg(add_mc2_sfzfm, 6, "2");
                break;
            case R.id.add_mc2_sfzzm_lxr://联系人身份证正面
                selectImg(add_mc2_sfzzm_lxr, 9, "1");
                break;
            case R.id.add_mc3_yhkzm://银行卡正面
                // Bank card front, type 10 with kind "4"; OCR fills bank name and card number on
                // page three.
                selectImg(add_mc3_yhkzm, 10, "4");
                break;
            case R.id.add_mc3_yhkfm://银行卡反面
                selectImg(add_mc3_yhkfm, 11, "4");
                break;
            case R.id.add_mc3_khxkz://上传-开户许可证
                selectImg(add_mc3_khxkz, 12, "");
                break;
            case R.id.add_mc3_sfzzm://上传-身份证正面
                selectImg(add_mc3_sfzzm, 7, "1");
                break;
            case R.id.add_mc3_sfzfm://上传-身份证反面
                selectImg(add_mc3_sfzfm, 8, "2");
                break;
            case R.id.add_mc2_next://验证下一界面
                // Legal-person name and ID are always taken from the page-two inputs; isSame
                // decides whether the contact name, ID and phone copy them or come from the
                // separate contact inputs.
                merChantEntity.artifName = getEditValue(add_mc2_frxm);//法人姓名
                merChantEntity.artifIdentity = getEditValue(add_mc2_frsfzh);//法人身份证
                if (isSame) {//法人与联系人一致
                    merChantEntity.artifPhone = getEditValue(add_mc2_frlxdh);
                    merChantEntity.shopKeeper = getEditValue(add_mc2_frxm);
                    merChantEntity.keeperIdentity = getEditValue(add_mc2_frsfzh);
                    merChantEntity.keeperPhone = getEditValue(add_mc2_frlxdh);
                } else {
                    merChantEntity.artifPhone = getEditValue(add_mc2_frlxdh);
                    merChantEntity.keeperPhone = getEditValue(add_mc2_lxrdh);
                    merChantEntity.shopKeeper = getEditValue(add_mc2_lxrxm);
                    merChantEntity.keeperIdentity = getEditValue(add_mc2_lxrsfzh);
                    merChantEntity.keeperPhone = getEditValue(add_mc2_lxrdh);
                }
                // Only the contact phone is required to leave page two; with isSame it is the
                // legal-person phone.
                if (TextUtils.isEmpty(merChantEntity.keeperPhone)) {
                    showToast("请输入手机号");
                    return;
                }
                // The contact phone must differ from the logged-in customer's mobile in AppStore;
                // equal numbers block moving on.
                if (AppStore.customerInfo.mobile.equals(merChantEntity.keeperPhone)) {
                    showToast("当前手机号已注册，请更换");
                    return;
                }
                // Page three is shown and all six tab labels turn to the selected colour.
                activity_add_merchant1.setVisibility(View.GONE);
                activity_add_merchant2.setVisibility(View.GONE);
                activity_add_merchant3.setVisibility(View.VISIBLE);
                tv_mc_tab_1.setTextColor(getResources().getColor(R.color.add_mc_top_select));
                tv_mc_tab_11.setTextColor(getResources().getColor(R.color.add_mc_top_select));
                tv_mc_tab_2.setTextColor(getResources().getColor(R.color.add_mc_top_select));
                tv_mc_tab_22.setTextColor(getResources().getColor(R.color.add_mc_top_select));
                tv_mc_tab_3.setTextColor(getResources().getColor(R.color.add_mc_top_select));
                tv_mc_tab_33.setTextColor(getResources().getColor(R.color.add_mc_top_select));
                break;
            case R.id.add_mc2_last://上一界面
                // Back to page one: only the first tab pair stays in the selected colour.
                activity_add_merchant1.setVisibility(View.VISIBLE);
                activity_add_merchant2.setVisibility(View.GONE);
                activity_add_merchant3.setVisibility(View.GONE);
                tv_mc_tab_1.setTextColor(getResources().getColor(R.color.add_mc_top_select));
                tv_mc_tab_11.setTextColor(getResources().getColor(R.color.add_mc_top_select));
                tv_mc_tab_2.setTextColor(getResources().getColor(R.color.add_mc_top_unselect));
                tv_mc_tab_22.setTextColor(getResources().getColor(R.color.add_mc_top_unselect));
                tv_mc_tab_3.setTextColor(getResources().getColor(R.color.add_mc_top_unselect));
                tv_mc_tab_33.setTextColor(getResources().getColor(R.color.add_mc_top_unselect));
                break;
            case R.id.add_mc3_last://第三界面上一步
                activity_add_merchant1.setVisibility(View.GONE);
                activity_add_merchant2.setVisibility(View.VISIBLE);
                activity_add_merchant3.setVisibility(View.GONE);
                tv_mc_tab_1.setTextColor(getResources().getColor(R.color.add_mc_top_select));
                tv_mc_tab_11.setTextColor(getResources().getColor(R.color.add_mc_top_select));
                tv_mc_tab_2.setTextColor(getResources().getColor(R.color.add_mc_top_select));
                tv_mc_tab_22.setTextColor(getResources().getColor(R.color.add_mc_top_select));
                tv_mc_tab_3.setTextColor(getResources().getColor(R.color.add_mc_top_unselect));
                tv_mc_tab_33.setTextColor(getResources().getColor(R.color.add_mc_top_unselect));
                break;
            case R.id.add_mc1_next://跳转到下一个界面
                // Copies the page-one text inputs into the entity and moves to page two with no
                // checks in this branch; province, city, area, licence dates and scope are set by
                // their own pickers.
                merChantEntity.shopName = getEditValue(add_mc1_shmc);//商户名称
                merChantEntity.shopNickname = getEditValue(process_zjyxq);//商户简称
                merChantEntity.shopAddress = getEditValue(add_mc1_xxdz);//商户详细地址
                merChantEntity.email = getEditValue(add_mc1_yxdz);//邮箱
                merChantEntity.licenceNo = getEditValue(add_mc1_yyzzh);//商户营业执照编号
                activity_add_merchant1.setVisibility(View.GONE);
                activity_add_merchant2.setVisibility(View.VISIBLE);
                activity_add_merchant3.setVisibility(View.GONE);
                tv_mc_tab_1.setTextColor(getResources().getColor(R.color.add_mc_top_select));
                tv_mc_tab_11.setTextColor(getResources().getColor(R.color.add_mc_top_select));
                tv_mc_tab_2.setTextColor(getResources().getColor(R.color.add_mc_top_select));
                tv_mc_tab_22.setTextColor(getResources().getColor(R.color.add_mc_top_select));
                tv_mc_tab_3.setTextColor(getResources().getColor(R.color.add_mc_top_unselect));
                tv_mc_tab_33.setTextColor(getResources().getColor(R.color.add_mc_top_unselect));
                break;
            case R.id.select_hy_type://展示经营范围
                // The scope asset failed to load in initData, so there is nothing to show.
                if (hangyeTypeBean == null) {
                    showToast("经营范围获取失败");
                    return;
                }
                // The popup returns two levels: t1 becomes the type code and t3 the classify name
                // that is also displayed.
                PopWindowUtils.showHangyeType(this, "请选择行经营范围", hangyeTypeBean.data, new PopWindowUtils.CallBackHangye() {
                    @Override
                    public void onSelect(String t1, String t3) {
                        merChantEntity.type = t1;
                        merChantEntity.classify = t3;
                        add_mc1_hylx.setText(t3);
                    }
                });
                break;
            case R.id.add_mc1_select_type://展示营业执照类型
                // The integer the popup reports for the chosen row is written straight into
                // businessType, replacing whatever the switches or radio groups set before.
                List<String> stringList = new ArrayList<>();
                stringList.add("三证合一");
                stringList.add("营业执照");
                stringList.add("手持身份证");
                PopWindowUtils.showBootomSelect2(AddMerChantActivity.this, "请选择", stringList, new PopWindowUtils.CallBacka() {
                    @Override
                    public void onSelect(int businessType, String name) {
                        merChantEntity.businessType = businessType;
                        add_mc1_yyzzlx.setText(name);
                    }
                });
                break;
            case R.id.add_mc1_area://展示所在区
                // Starts the region cascade from area code "0"; later levels are handled by
                // queryCity.
                queryProvince("0", 0, "");
                break;
            case R.id.add_mc3_next://提取最终信息
                // Page-three values are read here, but merchApply may overwrite cardName,
                // cardPhone and identity with the legal person's data depending on accountType and
                // settlementType.
                merChantEntity.bankName = getEditValue(add_mc3_jshm);
                merChantEntity.cardName = getEditValue(add_mc3_jsrxm);
                merChantEntity.identity = getEditValue(add_mc3_jsrsfzh);
                merChantEntity.cardPhone = getEditValue(add_mc3_yhylsjh);
                merChantEntity.card = getEditValue(add_mc3_jszh);
                merChantEntity.bankAddress = getTextValue(add_mc3_jskhh);
                merchApply();
                break;
            case R.id.tvYulan:
                // licensePic is set only by licence OCR or by re-edit, so the preview refuses
                // until one of those has run.
                if (TextUtils.isEmpty(merChantEntity.licensePic)) {
                    showToast("请先上传图片");
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(merChantEntity.licensePic);
                Intent intent = new Intent(this, TaskBigImgActivity.class);
                intent.putStringArrayListExtra("paths", list);
                intent.putExtra("title", "预览");
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case R.id.tvYulan2:
                // This preview opens the viewer with an empty path list and position 0.
                ArrayList<String> list1 = new ArrayList<>();
                Intent intent1 = new Intent(this, TaskBigImgActivity.class);
                intent1.putStringArrayListExtra("paths", list1);
                intent1.putExtra("title", "预览");
                intent1.putExtra("position", 0);
                startActivity(intent1);
                break;

        }
    }

    /**
     * 获取图片 type
     * 1 门头照
     * 2 收银台照
     * 3 店内经营照
     * 4 营业执照
     * 5 法人身份证 正面
     * 6 法人身份证 反面
     * 7 结算人身份证 正面
     * 8 结算人身份证 反面
     * 9 联系人身份证 正面
     * 10 银行卡 正面
     * 11 银行卡 反面
     * 12 开户许可证(第三界面)
     * 13 授权书
     * 14 法人手持身份证
     * 15 开户许可证
     */

    private void selectImg(final ImageView ivResult, final int type, final String ocrType) {
        // A new dialog is built for every pick and kept in the field, so upOrSBiMG's later dismiss
        // targets the newest one.
        dialog = new ImageSelectDialog(AddMerChantActivity.this, R.style.ActionSheetDialogStyle);
        dialog.setOnImageSelectDialogListener(new ImageSelectDialog.onImageSelectDialogListener() {
            @Override
            public void onImageSelectResult(final String picturePath) {
                Log.e("uploadImg", type + ":" + picturePath);
                // A cancelled or empty pick returns before the loading dialog opens, so nothing
                // needs closing.
                if (picturePath == null || "".equals(picturePath)) {
                    return;
                }
                showLoadingDialog();
                // The upload is posted to the main looper, so it starts after this callback
                // returns instead of inside it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        upOrSBiMG(picturePath, type, ocrType, ivResult);
                    }
                });
            }
        });
        dialog.show();
    }

    private void upOrSBiMG(final String picturePath, final int type, final String ocrType, final ImageView ivResult) {
        // The raw file is uploaded first to get a server URL. Compression, slot assignment and OCR
        // all run only after a non-empty URL comes back.
        ApiUtils.uploadImg(picturePath, new ApiUtils.ImgCallBackLinterner() {
            @Override
            public void ImgCallBack(final String imgUrl) {
                // Closed before the URL check, so an empty result still clears the loading dialog.
                closeLoadingDialog();
                if (TextUtils.isEmpty(imgUrl) == true) {
                    return;
                }

                Log.e("压缩-前", "" + ImgUtils.getFileSize(picturePath));
                long timer = System.currentTimeMillis();
                String s = null;
                try {
                    // If compression throws FileNotFoundException or returns an empty path, file2
                    // below falls back to the original picture path.
                    s = ImgUtils.compressScale(picturePath, picturePath, 400, 400);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                Log.e("压缩-地址", "picturePath:" + picturePath + "\ns:" + s);
                File file2 = new File(TextUtils.isEmpty(s) == true ? picturePath : s);
                dialog.dismiss();
                Log.e("压缩-后", "" + ImgUtils.getFileSize(s));
                Log.e("压缩-后file", "" + file2);
                // Each type code fills one requestFileEntity slot. Types 9, 11 and 12 have no
                // slot, so those images are only shown and, for 9, used for OCR.
                if (type == 4) {
                    requestFileEntity.bussiness = file2;//营业执照
                }
                if (type == 15) {
                    requestFileEntity.bussinessCard = file2;//许可证
                }

                if (type == 10) {
                    requestFileEntity.cardFace = file2;//银行卡（正面）
                }
                if (type == 5) {
                    requestFileEntity.identityFace = file2;//法人身份证（正面）
                }
                if (type == 8) {
                    requestFileEntity.identityBackCopy = file2;//结算人身份证（反面）
                }
                if (type == 14) {
                    requestFileEntity.identityBody = file2;//法人手持身份证
                }
                if (type == 6) {
                    requestFileEntity.identityBack = file2;//法人身份证（反面）
                }
                if (type == 7) {
                    requestFileEntity.identityFaceCopy = file2;//结算人身份证（正面）
                }
                if (type == 2) {
                    requestFileEntity.merchantCheck = file2;//收银台
                }
                if (type == 1) {
                    requestFileEntity.merchantHead = file2;//门头照
                }
                if (type == 3) {
                    requestFileEntity.otherPhoto3 = file2;//业务材料(店内照)
                }
                if (type == 13) {
                    requestFileEntity.otherPhoto4 = file2;//授权书
                }
                // The preview loads the compressed file when there is one, so the view matches
                // what upImgList will send.
                Glide.with(AddMerChantActivity.this).load(file2).asBitmap().into(ivResult);//显示（压缩）

                // OCR uses the uploaded URL, not the local file. The licence result fills both the
                // shop-name and licence-name inputs from the same name.
                if (ocrType.equals("3")) {//营业执照识别
                    ApiUtils.imageOcr(AddMerChantActivity.this, imgUrl, ocrType, new ApiUtils.ImageUploadBack() {
                        @Override
                        public void callBack(String name, ImageOcrEntity.DataBean dataBean) {
                            merChantEntity.licensePic = imgUrl;
                            add_mc1_yyzzmc.setText(dataBean.name);
                            merChantEntity.shopName = dataBean.name;
                            add_mc1_shmc.setText(merChantEntity.shopName);
                            add_mc1_yyzzh.setText(dataBean.reg_num);
                            // A validity of "29991231" is shown and stored as "长期", the same
                            // marker the date picker uses.
                            if (dataBean.valid_period.equals("29991231")) dataBean.valid_period = "长期";
                            add_mc1_yyzzyxq.setText(dataBean.establish_date + "~" + dataBean.valid_period);
                            merChantEntity.licenceBeginDate = dataBean.establish_date;
                            merChantEntity.licenceExpireDate = dataBean.valid_period;
                            tvYulan.setVisibility(View.VISIBLE);
                        }
                    });
                } else if (ocrType.equals("1") || ocrType.equals("2")) {//身份证识别
                    ApiUtils.imageOcr(AddMerChantActivity.this, imgUrl, ocrType, new ApiUtils.ImageUpIdCardBack() {
                        @Override
                        public void callBack(IdCardBean.DataBeanX.SubMsgsBean.ResultBean.DataBean dataBean) {
                            // The ID-card callback is shared by types 5, 6, 7, 8 and 9; each type
                            // writes a different person's fields.
                            if (type == 5) {//法人身份证正面
                                merChantEntity.artifName = dataBean.姓名;//法人姓名
                                add_mc2_frxm.setText(merChantEntity.artifName);
                                merChantEntity.artifIdentity = dataBean.身份证号码;//法人身份证
                                add_mc2_frsfzh.setText(merChantEntity.artifIdentity);
                                if (isSame) {//如果法人信息和联系人信息一样时
                                    add_mc2_lxrxm.setText(merChantEntity.artifName);
                                    merChantEntity.keeperIdentity = dataBean.身份证号码;//联系人身份证
                                    add_mc2_lxrsfzh.setText(merChantEntity.keeperIdentity);
                                }
                            } else if (type == 6) {
                                // Validity text is split on "-" and dots become dashes, so
                                // "2015.03.01-2035.03.01" gives start "2015-03-01" and end
                                // "2035-03-01". The entity is updated only under legal-person
                                // settlement, but the label updates either way.
                                if (!TextUtils.isEmpty(dataBean.有效期限)) {
                                    String[] items = dataBean.有效期限.split("-");
                                    //如果是法人结算
                                    if (merChantEntity.settlementType == 1) {
                                        merChantEntity.identityStartTime = items[0].replace(".", "-");
                                        merChantEntity.identityExpireTime = items[1].replace(".", "-");
                                        if (merChantEntity.identityExpireTime.equals("29991231")) {
                                            merChantEntity.identityExpireTime = "长期";
                                        }
                                    }
                                    add_mc2_frsfzyxq.setText(items[0].replace(".", "-") + "~" + items[1].replace(".", "-"));
                                }


                            } else if (type == 9) {//联系人身份证正面
                                // Contact-front OCR writes shopKeeper and keeperIdentity directly,
                                // whatever isSame is.
                                merChantEntity.shopKeeper = dataBean.姓名;//联系人
                                add_mc2_lxrxm.setText(merChantEntity.shopKeeper);
                                merChantEntity.keeperIdentity = dataBean.身份证号码;//联系人身份证
                                add_mc2_lxrsfzh.setText(merChantEntity.keeperIdentity);
                            } else if (type == 7) {
                                merChantEntity.cardName = dataBean.姓名;//结算人姓名
                                add_mc3_jsrxm.setText(merChantEntity.cardName);
                                merChantEntity.identity = dataBean.身份证号码;//结算人身份证
                                add_mc3_jsrsfzh.setText(merChantEntity.identity);
                            } else if (type == 8) {
                                // The settlement-person back side writes the same
                                // identityStartTime and identityExpireTime fields as the
                                // legal-person back side, so the later scan decides the submitted
                                // dates.
                                if (!TextUtils.isEmpty(dataBean.有效期限)) {
                                    String[] items = dataBean.有效期限.split("-");
                                    merChantEntity.identityStartTime = items[0].replace(".", "-");
                                    merChantEntity.identityExpireTime = items[1].replace(".", "-");
                                    if (merChantEntity.identityExpireTime.equals("29991231")) {
                                        merChantEntity.identityExpireTime = "长期";
                                    }
                                    add_mc3_jssfzyxq.setText(merChantEntity.identityStartTime + "~" + merChantEntity.identityExpireTime);
                                }

                            }
                        }
                    });
                } else if (ocrType.equals("4")) {//银行卡识别
                    // The bank OCR request goes out for both types 10 and 15, but only type 10
                    // copies the bank name and card number into the entity and page three.
                    if (type == 10 || type == 15) {
                        ApiUtils.imageOcr(AddMerChantActivity.this, imgUrl, ocrType, new ApiUtils.ImageUpBankBack() {
                            @Override
                            public void callBack(BankCardSB.DataBean dataBean) {

                                if (type == 10) {//银行卡（正面）
                                    merChantEntity.bankName = dataBean.bank_name;//银行名称
                                    add_mc3_jshm.setText(merChantEntity.bankName);
                                    merChantEntity.card = dataBean.card_num;//银行卡号
                                    add_mc3_jszh.setText(merChantEntity.card);
                                }
                            }
                        });
                    }
                }
            }
        });
    }


    /**
     * 校验商户信息
     */
    private boolean checkParam() {
        // Checks run in this order and stop at the first gap, showing one toast; the image checks
        // look at requestFileEntity slots filled by selectImg or re-edit.
        if (TextUtils.isEmpty(merChantEntity.classify)) {
            showToast("请选择经营范围");
            return false;
        } else if (TextUtils.isEmpty(merChantEntity.shopName)) {
            showToast("请输入商户名称");
            return false;
        } else if (TextUtils.isEmpty(merChantEntity.shopNickname)) {
            showToast("请输入商户简称");
            return false;
        } else if (TextUtils.isEmpty(merChantEntity.province)) {
            showToast("请选择省市区");
            return false;
        } else if (TextUtils.isEmpty(merChantEntity.shopAddress)) {
            showToast("请输入详细地址");
            return false;
        } else if (TextUtils.isEmpty(merChantEntity.email)) {
            showToast("请输入邮箱");
            return false;
        } else if (TextUtils.isEmpty(merChantEntity.licenceExpireDate)) {
            showToast("请选择营业执照有效期");
            return false;
        } else if (requestFileEntity.merchantHead == null) {
            showToast("请上传门头照");
            return false;
        } else if (requestFileEntity.merchantCheck == null) {
            showToast("请上传收银台照");
            return false;
        } else if (requestFileEntity.otherPhoto3 == null) {
            showToast("请上传店内经营照");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 校验商户类型
     */
    private boolean checkParam2() {
        // 0 is the int default, so this fails only if businessType was never set; initData sets it
        // to 1.
        if (merChantEntity.businessType == 0) {
            showToast("请选择商户类型");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 校验法人信息
     */
    private boolean checkParam22() {
        // Both emptiness and format must pass; format is decided by CheckUtil.isMobile.
        if (TextUtils.isEmpty(merChantEntity.artifPhone)) {
            showToast("请输入法人联系手机号");
            return false;
        } else if (!CheckUtil.isMobile(merChantEntity.artifPhone)) {
            showToast("请输入正确的手机号");
            return false;
        } else {
            return true;
        }
    }


    /*------------------获取有效期：start---------------------------------*/
    private TimeSelector timeSelector1;
    /**
     * Each second-stage selector is rebuilt inside its first-stage callback, so its lower bound
     * follows the start date just picked.
     */
    private TimeSelector timeSelector2;
    private TimeSelector timeSelector11;
    private TimeSelector timeSelector22;
    private TimeSelector timeSelectorfr;
    private TimeSelector timeSelectorfr2;
    /*------------------获取有效期：end---------------------------------*/


    /*---------------获取省市区：start-------------------*/
    private AreaEntity areaEntity;
    private List<String> hangyeList = new ArrayList<>();//行业列表
    /**
     * Shared by queryProvince and queryCity and cleared on each response with code 0; its row
     * order matches areaEntity's data, which the pick position relies on.
     */
    private List<String> areaList = new ArrayList<>();//省市区汇总
    /*---------------获取省市区：end-------------------*/

    /**
     * 查询省级
     * queryProvince
     */
    private void queryProvince(final String provinceCode, final int potion, final String key) {
        // Posts the parent area code and turns the reply's area names into a bottom list; picking
        // one stores the province name and moves to queryCity with isCity true.
        OkGo.<String>post("https://merchant.example:9797/areaApi/queryProvince")
                .tag(this)
                .params("areaCode", provinceCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("queryProvince", response.body());
                        try {
                            // Parse errors and missing data fall to the catch below, which only
                            // logs, so the user sees no popup.
                            areaEntity = new Gson().fromJson(response.body(), AreaEntity.class);
                            if (areaEntity.getCode() == 0) {
                                areaList.clear();
                                for (int i = 0; i < areaEntity.getData().size(); i++) {
                                    areaList.add(areaEntity.getData().get(i).getAreaName());
                                }
                            }


                            if (areaList.size() == 0) {
                                showToast("获取省失败");
                            } else {
                                PopWindowUtils.showBootomSelect2(AddMerChantActivity.this, "请选择", areaList, new PopWindowUtils.CallBacka() {
                                    @Override
                                    public void onSelect(int position, String name) {
                                        merChantEntity.province = name;
                                        // The position from the popup indexes areaEntity's data to
                                        // get the child area code for the next request.
                                        queryCity("" + areaEntity.getData().get(position).getAreaCode(), position, name, true);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("queryProvince", "Exception:" + e.toString());
                        }
                    }
                });
    }


    /**
     * 查询市级
     * queryCity
     */
    private void queryCity(final String cityCode, final int potion, final String name, final boolean isCity) {
        // Each level reuses this method. The first call (isCity true) stores the city; later calls
        // store the area; the chain ends when a reply has no children. For example, province, then
        // city, then district, then an empty reply fills add_mc1_ssq.
        OkGo.<String>post("https://merchant.example:9797/areaApi/queryCity")
                .tag(this)
                .params("areaCode", cityCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("queryCity", response.body().toString());
                        try {
                            areaEntity = new Gson().fromJson(response.body(), AreaEntity.class);
                            if (areaEntity.getCode() == 0) {
                                areaList.clear();
                                if (areaEntity.getData().size() != 0) {
                                    for (int i = 0; i < areaEntity.getData().size(); i++) {
                                        areaList.add(areaEntity.getData().get(i).getAreaName());
                                    }
                                }
                            }
                            // An empty child list ends the cascade and shows province + city +
                            // area concatenated; with only one level below the province, area may
                            // still hold its earlier value.
                            if (areaList.size() == 0) {//如果区/县没有下级直接退出
                                String ssq = merChantEntity.province + merChantEntity.city +merChantEntity.area;
                                add_mc1_ssq.setText(ssq);
                                return;
                            }
                            PopWindowUtils.showBootomSelect2(AddMerChantActivity.this, "请选择", areaList, new PopWindowUtils.CallBacka() {
                                @Override
                                public void onSelect(int position, String name) {
                                    if (isCity) {
                                        merChantEntity.city = name;
                                    } else {
                                        merChantEntity.area = name;
                                    }
                                    // Every later level passes isCity false, so a chain deeper
                                    // than city and district keeps overwriting area with the last
                                    // name picked.
                                    queryCity("" + areaEntity.getData().get(position).getAreaCode(), position, name, false);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("queryCity", "Exception:" + e.toString());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; any other result leaves the branch fields unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case BANKNAME://结算界面---开户行选择
                    // The branch code goes into bankAddNo, and the name into add_mc3_jskhh, which
                    // add_mc3_next later reads into bankAddress.
                    String name = data.getStringExtra("name");
                    merChantEntity.bankAddNo = data.getStringExtra("code");
                    add_mc3_jskhh.setText(name);
                    break;
            }
        }
    }

    private void merchApply() {

        showLoadingDialog();
        // Disabled for the whole two-step submission; only failures in this request or in
        // upImgList turn it back on.
        add_mc3_next.setEnabled(false);
        HttpParams params = new HttpParams();
        // Corporate settlement (accountType 1), and private settlement with legal-person
        // settlement (settlementType 1), both replace the card holder's name, phone and ID with
        // the legal person's; only private non-legal-person settlement keeps the page-three
        // values.
        if (merChantEntity.accountType == 1) {
            merChantEntity.cardName = merChantEntity.artifName;
            merChantEntity.cardPhone = merChantEntity.artifPhone;
            merChantEntity.identity = merChantEntity.artifIdentity;
        } else {
            if (merChantEntity.settlementType == 1) {
                merChantEntity.identity = merChantEntity.artifIdentity;
                merChantEntity.cardName = merChantEntity.artifName;
                merChantEntity.cardPhone = merChantEntity.artifPhone;
                merChantEntity.identity = merChantEntity.artifIdentity;
            }
        }
        // merchantNo from the Intent is sent only when it is non-empty; otherwise the key is left
        // out.
        if (!TextUtils.isEmpty(merchantNo)) {
            merChantEntity.merchantNo = merchantNo;
            params.put("merchantNo", merChantEntity.merchantNo);//商户编号
        }
        params.put("area", merChantEntity.area);//区/县
        params.put("artifIdentity", merChantEntity.artifIdentity);//法人/负责人身份证
        params.put("artifName", merChantEntity.artifName);//法人/负责人姓名
        params.put("artifPhone", merChantEntity.artifPhone);//法人/负责人手机号
        params.put("bankAddNo", merChantEntity.bankAddNo);//银行卡开户行联行支行号
        params.put("bankAddress", merChantEntity.bankAddress);//银行卡开户行地址
        params.put("bankName", merChantEntity.bankName);//(结算账户)开户行抬头
        params.put("businessType", merChantEntity.businessType);//业务类型
        params.put("card", merChantEntity.card);//银行卡/对公卡号
        params.put("cardName", merChantEntity.cardName);//银行卡/对公账户名
        params.put("cardPhone", merChantEntity.cardPhone);//银行卡/对公预留手机号
        params.put("city", merChantEntity.city);//市
        params.put("email", merChantEntity.email);//邮箱

        params.put("classify", merChantEntity.classify);//经营类型分类
        params.put("identity", merChantEntity.identity);//结算人身份证
        params.put("identityExpireTime", merChantEntity.identityExpireTime);//身份证有限期止
        params.put("identityStartTime", merChantEntity.identityStartTime);//身份证有效期起

        params.put("keeperIdentity", merChantEntity.keeperIdentity);//联系人身份证号
        params.put("keeperPhone", merChantEntity.keeperPhone);//联系人手机号
        params.put("licenceBeginDate", merChantEntity.licenceBeginDate);//营业执照开始时间
        params.put("licenceExpireDate", merChantEntity.licenceExpireDate);//营业执照过期时间
        params.put("licenceNo", merChantEntity.licenceNo);//营业执照编号
        // partnerId comes from the logged-in data in AppStore, so this request needs a login to be
        // present.
        params.put("partnerId", AppStore.loginData.getId());//推广人ID
        params.put("province", merChantEntity.province);//省

        // The three rates are not entered on this screen; they carry whatever the entity holds,
        // which re-edit fills from the earlier application.
        params.put("rateAlipay", merChantEntity.rateAlipay);//费  率
        params.put("rateUnionpay", merChantEntity.rateUnionpay);
        params.put("rateWx", merChantEntity.rateWx);

        params.put("shopAddress", merChantEntity.shopAddress);//店铺详细地址
        params.put("shopKeeper", merChantEntity.shopKeeper);//联系人姓名
        params.put("shopName", merChantEntity.shopName);//店铺名称
        params.put("shopNickname", merChantEntity.shopNickname);//店铺简称
        params.put("type", merChantEntity.type);//经营类型
        Log.e("merchApply", "传参=merChantEntity=\n" + new Gson().toJson(merChantEntity));
        OkGo.<String>post("https://merchant.example:9797/merchApi/newMerchInfo")
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        closeLoadingDialog();
                        Log.e("merchApply", response.body().toString());
                        try {
                            JSONObject jsonObj = new JSONObject(response.body().toString());
                            int code = jsonObj.optInt("code");
                            String msg = jsonObj.optString("msg");
                            String data = jsonObj.optString("data");
                            // Code 0 means the merchant record was created; its data string
                            // becomes shopId, which ties the image upload to that record.
                            if (code == 0) {
                                requestFileEntity.shopId = data;
                                upImgList();
                            } else {
                                add_mc3_next.setEnabled(true);
                                showToast("" + msg);
                            }
                        } catch (JSONException e) {
                            add_mc3_next.setEnabled(true);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeLoadingDialog();
                        add_mc3_next.setEnabled(true);
                    }
                });
    }

    private void upImgList() {
        showToast("图片上传中...");
        // Under legal-person settlement the legal person's ID images are also sent as the
        // settlement person's, replacing any separate settlement ID images picked.
        if (merChantEntity.settlementType == 1) {//如果是法人结算 复制一份身份证信息到结算人信息
            requestFileEntity.identityFaceCopy = requestFileEntity.identityFace;
            requestFileEntity.identityBackCopy = requestFileEntity.identityBack;
        }
        Log.e("requestFileEntity", new Gson().toJson(requestFileEntity));
        HttpParams params = new HttpParams();
        // Only non-null files are added, so image kinds never picked or restored are left out of
        // the multipart request.
        if (requestFileEntity.bussiness != null) {//商户营业执照
            params.put("bussiness", requestFileEntity.bussiness);
        }
        if (requestFileEntity.bussinessCard != null) {//开户许可证
            params.put("bussinessCard", requestFileEntity.bussinessCard);
        }
        if (requestFileEntity.cardFace != null) {//银行卡正面
            params.put("cardFace", requestFileEntity.cardFace);
        }
        if (requestFileEntity.identityBack != null) {//法人身份证反面(照国徽面)
            params.put("identityBack", requestFileEntity.identityBack);
        }
        if (requestFileEntity.identityBackCopy != null) {//结算人身份证反面（照国徽面）
            params.put("identityBackCopy", requestFileEntity.identityBackCopy);
        }
        if (requestFileEntity.identityBody != null) {//法人手持身份证
            params.put("identityBody", requestFileEntity.identityBody);
        }
        if (requestFileEntity.identityFace != null) {//法人身份证正面（人像面）
            params.put("identityFace", requestFileEntity.identityFace);
        }
        if (requestFileEntity.identityFaceCopy != null) {//结算人身份证正面（人像面）
            params.put("identityFaceCopy", requestFileEntity.identityFaceCopy);
        }
        if (requestFileEntity.merchantCheck != null) {//收银台
            params.put("merchantCheck", requestFileEntity.merchantCheck);
        }
        if (requestFileEntity.merchantHead != null) {//门头照
            params.put("merchantHead", requestFileEntity.merchantHead);
        }
        if (requestFileEntity.otherPhoto3 != null) {//业务材料
            params.put("otherPhoto3", requestFileEntity.otherPhoto3);
        }
        if (requestFileEntity.otherPhoto4 != null) {//授权书
            params.put("otherPhoto4", requestFileEntity.otherPhoto4);
        }
        // shopId is always added, even if it is null.
        params.put("shopId", requestFileEntity.shopId);

        Log.e("param", params.toString());
        OkGo.<String>post("https://merchant.example:9797/merchApi/merchantImg")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://merchant.example:9797/merchApi/merchantImg", response.body());
                        try {
                            UpimgBean updateBean = new Gson().fromJson(response.body(), UpimgBean.class);
                            showToast(updateBean.msg);
                            // Success closes the screen after showing the server's message; any
                            // other code keeps it open with the button re-enabled.
                            if (updateBean.code == 0) {
                                finish();
                            } else {
                                add_mc3_next.setEnabled(true);
                            }
                        } catch (Exception e) {
                            add_mc3_next.setEnabled(true);
                            showToast("图片上传失败：" + e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        add_mc3_next.setEnabled(true);
                        showToast("图片上传失败:" + response.body());
                        Log.e("https://merchant.example:9797/merchApi/merchantImg", "onError:" + response.getException());
                    }
                });
    }


    /*---------------------------重新编辑信息 start---------------------------------*/
    private void getMerchDetailApply() {
        // Fetches the earlier application by applyId and copies it into both entities and the
        // three pages. Failures are only logged, so the form just stays blank.
        OkGo.<String>post("https://merchant.example:9797/merchApi/getMerchDetailApply")
                .tag(this)
                .params("applyId", applyId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getMerchDetailApply", response.body());
                        try {
                            MerchDetailEntity updateBean = new Gson().fromJson(response.body(), MerchDetailEntity.class);
                            if (updateBean.code == 0) {
                                merChantEntity.type = updateBean.data.type;//行业分类编码
                                merChantEntity.classify = updateBean.data.classify;//行业名称
                                add_mc1_hylx.setText(merChantEntity.classify);
                                merChantEntity.shopName = updateBean.data.merchantname;
                                add_mc1_shmc.setText(merChantEntity.shopName);
                                merChantEntity.shopNickname = updateBean.data.merchantalias;
                                process_zjyxq.setText(merChantEntity.shopNickname);
                                //TODO 省、市、区  地址
                                merChantEntity.email = updateBean.data.contactpersonemail == null ? "" : updateBean.data.contactpersonemail + "";
                                add_mc1_yxdz.setText(merChantEntity.email);
                                merChantEntity.rateWx = updateBean.data.rateWx;
                                merChantEntity.rateAlipay = updateBean.data.rateAlipay;
                                merChantEntity.rateUnionpay = updateBean.data.rateUnionpay;
                                add_mc1_jyzffl.setText(merChantEntity.rateWx);//费率

                                // An unparsable businesstype leaves the earlier value, which is 1
                                // from initData; the switches and radio groups are not updated to
                                // match.
                                try {
                                    merChantEntity.businessType = Integer.parseInt(updateBean.data.businesstype);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Appending "" turns a null server value into the text "null"
                                // before ImgUtils.getFile sees it; the Glide error drawable covers
                                // images that fail to load.
                                requestFileEntity.bussiness = ImgUtils.getFile(updateBean.data.licensepic + "");
                                merChantEntity.licensePic = updateBean.data.licensepic + "";
                                Glide.with(AddMerChantActivity.this).load(requestFileEntity.bussiness).error(R.drawable.ic_yyzz).into(add_mc1_yyzz);
                                merChantEntity.shopName = updateBean.data.merchantname;
                                add_mc1_yyzzmc.setText(merChantEntity.shopName);

                                merChantEntity.licenceNo = updateBean.data.licenseno;
                                add_mc1_yyzzh.setText(merChantEntity.licenceNo);
                                if (updateBean.data.licenseexpirydate != null) {//商户营业执照过期时间
                                    merChantEntity.licenceBeginDate = updateBean.data.licenseeffectdate;
                                    merChantEntity.licenceExpireDate = updateBean.data.licenseexpirydate + "";
                                    // Licence expiry "29991231" becomes "长期", the same marker the
                                    // licence picker and licence OCR use.
                                    if (merChantEntity.licenceExpireDate.equals("29991231")) {
                                        merChantEntity.licenceExpireDate = "长期";
                                    }
                                    add_mc1_yyzzyxq.setText(merChantEntity.licenceBeginDate + "~" + merChantEntity.licenceExpireDate);
                                }

                                requestFileEntity.bussinessCard = ImgUtils.getFile(updateBean.data.permitforopeningbankaccount + "");
                                Glide.with(AddMerChantActivity.this).load(requestFileEntity.bussinessCard).error(R.drawable.ic_yyzz).into(add_mc1_khxkz);


                                requestFileEntity.merchantHead = ImgUtils.getFile(updateBean.data.storeheader + "");
                                Glide.with(AddMerChantActivity.this).load(requestFileEntity.merchantHead).error(R.drawable.ic_yyzz).into(add_mc1_mtz);
                                requestFileEntity.merchantCheck = ImgUtils.getFile(updateBean.data.storecashier + "");
                                Glide.with(AddMerChantActivity.this).load(requestFileEntity.merchantCheck).error(R.drawable.ic_yyzz).into(add_mc1_sytz);
                                requestFileEntity.otherPhoto3 = ImgUtils.getFile(updateBean.data.storeindoor + "");
                                Glide.with(AddMerChantActivity.this).load(requestFileEntity.otherPhoto3).error(R.drawable.ic_yyzz).into(add_mc1_dnjyz);
                                //----------------第二界面----------------------------------

                                requestFileEntity.identityFace = ImgUtils.getFile(updateBean.data.legalpersonidcardfront + "");
                                requestFileEntity.identityBack = ImgUtils.getFile(updateBean.data.legalpersonidcardreverse + "");
                                Glide.with(AddMerChantActivity.this).load(requestFileEntity.identityFace).error(R.drawable.ic_sfzzm).into(add_mc2_sfzzm);
                                Glide.with(AddMerChantActivity.this).load(requestFileEntity.identityBack).error(R.drawable.ic_sfzfm).into(add_mc2_sfzfm);
                                requestFileEntity.identityBody = ImgUtils.getFile(updateBean.data.legalpersonholdingidcard + "");
                                Glide.with(AddMerChantActivity.this).load(requestFileEntity.identityBody).error(R.drawable.ic_sfzzm)
                                        .into(add_mc2_scsfz);
                                merChantEntity.artifName = updateBean.data.legalpersonname;
                                add_mc2_frxm.setText(merChantEntity.artifName);
                                merChantEntity.artifIdentity = updateBean.data.legalpersonidcardno;
                                add_mc2_frsfzh.setText(merChantEntity.artifIdentity);
                                merChantEntity.artifPhone = updateBean.data.artifPhone;
                                add_mc2_frlxdh.setText(merChantEntity.artifPhone);
                                // Legal-person ID dates are set here, but the settlement-ID block
                                // below overwrites the same two fields when settlement dates
                                // exist, so the submitted dates come from the settlement person in
                                // that case.
                                merChantEntity.identityStartTime = updateBean.data.legalpersonidcardeffectdate + "";
                                merChantEntity.identityExpireTime = updateBean.data.legalpersonidcardexpirydate;
                                add_mc2_frsfzyxq.setText(merChantEntity.identityStartTime + "~" + merChantEntity.identityExpireTime);

                                // The contact ID front is only displayed from its URL; no
                                // requestFileEntity slot is filled for it, matching type 9 having
                                // no slot in upOrSBiMG.
                                Glide.with(AddMerChantActivity.this).load(updateBean.data.contactpersonidcardfront).error(R.drawable.ic_sfzfm).into(add_mc2_sfzzm_lxr);//第二界面上传身份证正面（人像面）联系人
                                merChantEntity.shopKeeper = updateBean.data.contactpersonname;
                                add_mc2_lxrxm.setText(merChantEntity.shopKeeper);
                                merChantEntity.keeperPhone = updateBean.data.contactpersonphone;
                                add_mc2_lxrdh.setText(merChantEntity.keeperPhone);
                                merChantEntity.keeperIdentity = updateBean.data.contactpersonidcardno;
                                add_mc2_lxrsfzh.setText(merChantEntity.keeperIdentity);

                                //---------------第三界面----------------
                                requestFileEntity.identityFaceCopy = ImgUtils.getFile(updateBean.data.settlementpersonidcardfront + "");
                                Glide.with(AddMerChantActivity.this).load(requestFileEntity.identityFaceCopy).error(R.drawable.ic_sfzzm).into(add_mc3_sfzzm);//结算人身份证信息
                                requestFileEntity.identityBackCopy = ImgUtils.getFile(updateBean.data.settlementpersonidcardreverse + "");
                                Glide.with(AddMerChantActivity.this).load(requestFileEntity.identityBackCopy).error(R.drawable.ic_sfzfm).into(add_mc3_sfzfm);
                                merChantEntity.cardName = updateBean.data.cardName + "";
                                add_mc3_jsrxm.setText(merChantEntity.cardName);
                                if (updateBean.data.settlementpersonidcardno != null) {
                                    merChantEntity.identity = updateBean.data.settlementpersonidcardno + "";
                                    add_mc3_jsrsfzh.setText(merChantEntity.identity);//结算人身份证号
                                }
                                if (updateBean.data.settlementpersonidcardeffectdate != null) {
                                    // Both settlement dates are read when the start date is
                                    // present; the expiry is converted to "长期" when it equals
                                    // "29991231", as elsewhere.
                                    merChantEntity.identityStartTime = updateBean.data.settlementpersonidcardeffectdate.toString();//结算人身份证有效期
                                    merChantEntity.identityExpireTime = updateBean.data.settlementpersonidcardexpirydate.toString();
                                    if (merChantEntity.identityExpireTime.equals("29991231")) {
                                        merChantEntity.identityExpireTime = "长期";
                                    }
                                    add_mc3_jssfzyxq.setText(merChantEntity.identityStartTime + "~" + merChantEntity.identityExpireTime);
                                }

                                requestFileEntity.cardFace = ImgUtils.getFile(updateBean.data.settlementcardfront + "");
                                // cardFace is filled through ImgUtils.getFile, while the view
                                // loads the raw URL text directly.
                                Glide.with(AddMerChantActivity.this).load(updateBean.data.settlementcardfront + "").error(R.drawable.ic_sfzzm).into(add_mc3_yhkzm);//银行卡正面
                                merChantEntity.card = updateBean.data.settlementaccountno;
                                add_mc3_jszh.setText(merChantEntity.card);//结算卡号
                                // Bank name, branch name and reserved phone are only put into the
                                // views; add_mc3_next reads them back into the entity when
                                // submitting.
                                add_mc3_jshm.setText(updateBean.data.bankName);
                                add_mc3_jskhh.setText(updateBean.data.settlementaccountbankbranchname);//结算开户行支行名称
                                add_mc3_yhylsjh.setText(updateBean.data.cardPhone);//银行预留手机号

                                merChantEntity.bankAddNo = updateBean.data.settlementaccountbankbranchno + "";
                                // The presence of an authorisation letter decides settlementType:
                                // none means legal-person settlement (1), one means
                                // non-legal-person settlement (2), and its image is restored into
                                // otherPhoto4.
                                if (updateBean.data.authorizationletter == null) {
                                    cv_3_idmsg.setVisibility(View.GONE);
                                    cv_3_faren.setVisibility(View.GONE);
                                    merChantEntity.settlementType = 1;
                                    tv_add_mc3_switch2.setText("法人结算");
                                } else {
                                    cv_3_idmsg.setVisibility(View.VISIBLE);
                                    cv_3_faren.setVisibility(View.VISIBLE);
                                    merChantEntity.settlementType = 2;
                                    tv_add_mc3_switch2.setText("非法人结算");
                                    requestFileEntity.otherPhoto4 = ImgUtils.getFile(updateBean.data.authorizationletter + "");
                                    Glide.with(AddMerChantActivity.this).load(requestFileEntity.otherPhoto4).error(R.drawable.ic_sfzzm).into(add_mc3_jssqs);
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("getMerchDetailApply", "Exception:" + e.toString());
                        }
                    }
                });
    }

    /**
     * Set from the launching Intent in initListener and read only in merchApply.
     */
    private String merchantNo;

    /*---------------------------重新编辑信息 end------------------------------------*/
}
