/*
 * Shows a screen where the user picks a receiving bank card from the partner's card list. The list
 * is requested once, when listeners are set up, and kept in strings. Clicking the select-card row
 * opens a bottom picker over that list. The chosen card's id is stored in bankId, and its name,
 * last four digits and icon fill the card panel, which stays invisible until a card is chosen.
 * Until the request succeeds with code 0 the list is empty, so the picker is refused with a toast.
 */
package com.work.xczx.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.BankList;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.PopWindowUtils;
import com.work.xczx.utils.StringUtils;
import com.work.xczx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

//    卡券可提现金额
public class KjktxAmountActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlBankView)
    RelativeLayout rlBankView;
    @BindView(R.id.tvUppwd)
    TextView tvUppwd;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvBankNo)
    TextView tvBankNo;
    @BindView(R.id.ivm)
    ImageView ivm;

    /**
     * Id of the chosen card as text; it stays null until a card is picked.
     */
    private String bankId;
    /**
     * Cards returned by myBank. The list is refilled in place on success, so the picker callback
     * reads the current entries by index.
     */
    private List<BankList.DataBean> strings=new ArrayList<>();
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_kjktx_amount);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("卡券可提现金额");
    }

    @Override
    protected void initData() {
        // Invisible rather than gone, so the panel keeps its space in the layout until a card is
        // picked.
        rlBankView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initListener() {
        // The card list request starts here, so it runs once each time the screen is created.
        myBank();
    }

    @OnClick({R.id.tvLeft, R.id.rlselectCard})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            //     回退
            case R.id.tvLeft:
                finish();
                break;
            case R.id.rlselectCard:
//              选择到账卡
                if(strings.size()==0){
                    showToast("无到账卡可用");
                    return;
                }
                PopWindowUtils.showBootomSelectCard(KjktxAmountActivity.this, "选择到账卡", strings, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int index, String id) {
                        // bankId comes from the list entry at index, while the top label is built
                        // from the id string the picker hands back.
                        bankId=strings.get(index).id+"";
                        tvUppwd.setText(Utils.getCardNumber(id));
                        try {
                            rlBankView.setVisibility(View.VISIBLE);
                            tvBankName.setText(strings.get(index).getBankName());
                            // Shows the last four characters of the bank number, so
                            // "6222000012345678" gives "5678". A shorter number throws, and the
                            // catch below stops the remaining updates after the name has been set.
                            tvBankNo.setText("尾号为" + strings.get(index).getBankNo().substring(strings.get(index).getBankNo().length() - 4) + "的储蓄卡");
                            StringUtils.setIconBgChinese(strings.get(index).bankName + "", ivm, rlBankView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }

    }

    //    我的银行卡
    private void myBank() {
        //--------------------------------加载银行卡列表-----------------------------------------
        OkGo.<String>post("https://api.example:9797/bankApi/myBank")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("myBank", response.body().toString());
                        try {
                           final BankList bankList = new Gson().fromJson(response.body(), BankList.class);
                            // Only code 0 replaces the list. Any other code, or a parse failure,
                            // leaves the previous list as it was.
                            if (bankList.getCode() == 0) {
                                strings.clear();
                                strings.addAll(bankList.getData());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

}
