/*
 * Lets the user withdraw from an available balance: initData loads the balance into price,
 * initListener starts myBank to fetch payout cards and watches the amount field, and onViewClicked
 * checks the btnSure input before withdraw posts the request. The fields pubOrPri, bankId and pan
 * are shared state. myBank sets bankId to the first returned card, the card picker switches
 * between card mode (1) and account mode (0), and withdraw sends all three as they stand. price is
 * the upper limit checked while typing and on submit, and withdraw lowers it after a success code.
 * initData reads bound views, so initUI must run before it.
 */
package com.work.xczx.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.work.xczx.bean.WithDraw;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.BigDecimalUtils;
import com.work.xczx.utils.PopWindowUtils;
import com.work.xczx.utils.TimeUtils;
import com.work.xczx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CashActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvUppwd)
    TextView tvUppwd;
    @BindView(R.id.tvCatchMoney)
    TextView tvCatchMoney;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etAliCount)
    EditText etAliCount;
    @BindView(R.id.rlAli)
    RelativeLayout rlAli;
    /**
     * Card list from myBank, cleared and refilled on each success response; the picker is built
     * from it and its position indexes into it.
     */
    private List<BankList.DataBean> strings = new ArrayList<>();
    /**
     * Available balance; it caps the amount and is reduced locally after each successful
     * withdrawal.
     */
    private double price;
    /**
     * Sent as-is in the request. With 0, btnSure requires a non-empty pan before sending; with 1,
     * the request relies on bankId.
     */
    private int pubOrPri = 1;//0支付宝1银行卡
    /**
     * Read from etAliCount only at submit time in mode 0; in mode 1 it keeps whatever value it
     * last had.
     */
    private String pan;//支付宝账号
    /**
     * Stays null until myBank returns a non-empty list or a card is picked. It is set to "" when
     * the picker chooses the blank entry.
     */
    private String bankId;//银行卡ID

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_cash);
        // Must follow setContentView and come before the lines below, which would otherwise touch
        // unbound null fields.
        ButterKnife.bind(this);

        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("收益");

        tvRight.setVisibility(View.VISIBLE);

        tvTitle.setText("提现");

    }

    @Override
    protected void initData() {

        String extra = getIntent().getStringExtra("price");
        // A missing extra falls back to AppStore.CATCHMONEY; for example, the extra "12.5" gives
        // price 12.5.
        price = extra != null ? Double.parseDouble(extra) : AppStore.CATCHMONEY;
        try {
            tvCatchMoney.setText("可提现余额 ￥" + BigDecimalUtils.format(price, 2));
        } catch (Exception e) {
            e.printStackTrace();
            // Only the label falls back to 0.00; price keeps its parsed value, so the limits below
            // still use it.
            tvCatchMoney.setText("可提现余额 ￥0.00");
        }

    }

    @Override
    protected void initListener() {
        // The card request runs asynchronously. Until it succeeds with data, strings stays empty
        // and rlselectCard only shows the no-card toast.
        myBank();

        //输入金额不超过可提现余额
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!TextUtils.isEmpty(charSequence)) {
                    try {
                        // This only warns and leaves the text in place. For example, with price
                        // 50, typing 60 shows the toast; the hard limit is enforced on btnSure.
                        if (Double.parseDouble(charSequence.toString()) > price) {
                            showToast("可提现金额不足");
                        }
                    } catch (Exception e) {
                        // Text that parseDouble rejects, such as a lone ".", empties the field.
                        // The resulting empty text re-enters this callback and is skipped by the
                        // isEmpty check.
                        etMoney.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.tvLeft, R.id.tvCatchAll, R.id.rlselectCard, R.id.tvRight, R.id.btnSure})
    public void onViewClicked(View view) {
        // When verifyClickTime returns false, the click is dropped before any case runs.
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.btnSure:
                String money = getEditValue(etMoney);
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入提现金额");
                    return;
                }
                // Only a strictly larger amount is rejected; entering exactly price is allowed.
                if (Double.parseDouble(money) > price) {
                    showToast("不得大于可提现金额");
                    return;
                }

                // Hour of day as text, parsed to an int in the window check below.
                String time = TimeUtils.getSystemTime("HH");

                // The window is hour 9 inclusive to 18 exclusive. For example, 08:59 gives 8 and
                // is rejected, 17:59 gives 17 and passes, and 18:00 gives 18 and is rejected.
                if (Integer.parseInt(time) < 18 && Integer.parseInt(time) >= 9) {
                    if (pubOrPri == 0) {
                        // The account number is read only in mode 0, just before sending, so edits
                        // made after picking still count.
                        pan = etAliCount.getText().toString().trim();
                        if (TextUtils.isEmpty(pan)) {
                            showToast("请输入支付宝账号");
                            return;
                        }
                    }
                    withdraw(money);


                } else {
                    showToast("提现时间9:00-18:00");
                }

                break;
            case R.id.rlselectCard://选择到账卡
                // Empty until myBank succeeds, or when the server returns no cards.
                if (strings.size() == 0) {
                    showToast("无到账卡可用");
                    return;
                }
                PopWindowUtils.showBootomSelectCard(CashActivity.this, "选择到账卡", strings, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int position, String data) {
                        //空数据为支付宝
                        Log.e("select", position + "==" + data);
                        Log.e("select", " strings.get(position).id==" + strings.get(position).bankId);

                        // A blank data string marks the account entry. It switches to mode 0,
                        // shows the account input rlAli and blanks bankId. Any other value is a
                        // card number, shown through Utils.getCardNumber, with bankId taken from
                        // the same position in strings.
                        if (TextUtils.isEmpty(data.trim())) {
                            tvUppwd.setText("支付宝");
                            pubOrPri = 0;
                            rlAli.setVisibility(View.VISIBLE);
                            bankId = "";
                        } else {
                            tvUppwd.setText(Utils.getCardNumber(data));
                            pubOrPri = 1;
                            rlAli.setVisibility(View.GONE);
                            bankId =  ""+strings.get(position).bankId;
                        }

                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tvCatchAll:
                // Fills the whole balance. The resulting text equals price, so the watcher does
                // not warn.
                etMoney.setText("" + BigDecimalUtils.format(price, 2));
                break;
            case R.id.tvRight:
                openActivity(DrawRecodeActivity.class);
                break;

        }
    }

    //我的银行卡
    private void myBank() {
        // tag(this) groups the request under this activity for OkGo's tag-based cancellation.
        // AppStore.loginData must already be set, because getId is called on it here.
        OkGo.<String>post("https://api.example:9797/bankApi/myBank")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/bankApi/myBank", response.body());
                        try {
                            BankList bankList = new Gson().fromJson(response.body(), BankList.class);
                            // Only code 0 replaces the list; other codes leave the list and the
                            // default card as they were. Parse failures are caught and only
                            // logged.
                            if (bankList.getCode() == 0) {
                                strings.clear();
                                strings.addAll(bankList.getData());
                                if (bankList.getData().size() != 0) {
                                    // Defaults to the first card so btnSure can send without the
                                    // picker being opened; pubOrPri keeps its default of 1.
                                    bankId = "" + bankList.getData().get(0).getBankId();
                                    tvUppwd.setText(Utils.getCardNumber(bankList.getData().get(0).getBankNo()));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //提现
    private void withdraw(String money) {

        // Every parameter comes from the shared fields set by myBank, the picker and btnSure, plus
        // the validated amount string.
        OkGo.<String>post("https://api.example:9797/customerApi/withdraw")
                .tag(this)
                .params("amount", money)//提现金额
                .params("partnerId", AppStore.loginData.getId())//合伙人ID
                .params("pubOrPri", pubOrPri)//公私
                .params("bankId", bankId)//银行卡ID
                .params("pan", pan)//支付宝账号
                .execute(new DialogCallback<String>(CashActivity.this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.e("withdraw", response.body());
                        try {
                            WithDraw withDraw = new Gson().fromJson(response.body(), WithDraw.class);
                            // The server message is shown whatever the code is.
                            showToast(withDraw.getMsg());
                            if (withDraw.getCode() == 0) {
                                //提现成功
                                try {
                                    // The amount is read again from etMoney rather than taken from
                                    // the money argument. For example, price 100 minus 30 entered
                                    // leaves 70, shown as 70.00.
                                    double payMoney = Double.parseDouble(getEditValue(etMoney));
                                    double myprice = price - payMoney;
                                    price = myprice;
                                    tvCatchMoney.setText("可提现余额 ￥" + BigDecimalUtils.format(myprice, 2));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Cleared only after a success code; on failure the entered amount
                                // stays for another try.
                                etMoney.setText("");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super.onError runs first so DialogCallback's own error handling still
                        // happens before the log line.
                        super.onError(response);
                        Log.e("withdraw", "error:" + response.message());
                    }
                });
    }
}
