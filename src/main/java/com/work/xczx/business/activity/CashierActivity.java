/*
 * Runs a cashier keypad screen. Digit and dot presses build an amount in tvEdit. Operator presses
 * move that amount into the strings list shown by the RecyclerView, and equals folds the list left
 * to right into one result. firstnum and operator are shared by dengyu, getAnther and calc, and
 * carry the running total and the last symbol between them. The pay press turns the typed value,
 * or else the last result, into total_fee and posts it with orderByCode; on success code 0 it
 * opens QRcodeActivity with the price and the returned payment link. qrpay builds a signed QR pay
 * request for another endpoint and opens the same screen on success.
 */
package com.work.xczx.business.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.OrderByCodeEntity;
import com.work.xczx.business.adapter.AdapterCashierNum;
import com.work.xczx.business.bean.QrPayRequest;
import com.work.xczx.business.bean.QrpayBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.common.LogUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.requestBean.OrderByCodeBean;
import com.work.xczx.utils.MD5Utils;
import com.work.xczx.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CashierActivity extends BaseActivity {
    @BindView(R.id.bg_head)
    RelativeLayout bg_head;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.tvAnther)
    TextView tvAnther;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    private AdapterCashierNum adapterCashierNum;
    /**
     * The four symbols must match the operator buttons' text, because an entry's suffix is copied
     * from the pressed button and later matched against these constants with endsWith and split.
     */
    private final String jia = "＋";
    private final String jian = "－";
    private final String cheng = "×";
    private final String chu = "/";
    /**
     * Committed entries such as "12 ＋", one per accepted operator press, displayed by the list
     * adapter; each change to this list is followed by notifyDataSetChanged so the list redraws.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * Running total built by getAnther and calc; set back to 0 after each equals, on either error
     * path and on AC.
     */
    private double firstnum = 0;
    /**
     * Symbol of the last entry getAnther processed; calc applies it to the next entry's value and
     * dengyu applies it to the typed second operand.
     */
    private String operator;
    /**
     * Amount parsed on the pay press and stored in the field, then read by the request builders
     * and by their asynchronous callbacks.
     */
    private float total_fee;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_cashier);
        ButterKnife.bind(this);
        setStatusBar(getResources().getColor(R.color.col_4d));
        tv_left.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to 40 by 40
        // pixels first; with the default empty bounds the icon would not show.
        Drawable img = getResources().getDrawable(R.mipmap.icon_back_white);
        img.setBounds(0, 0, 40, 40);
        tv_left.setCompoundDrawables(img, null, null, null);
        tv_title.setText("收银台");
        tv_title.setTextColor(getResources().getColor(R.color.white));
        bg_head.setBackgroundColor(getResources().getColor(R.color.col_4d));
    }

    @Override
    protected void initData() {

        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        // The adapter receives the same strings list that the click handlers change.
        adapterCashierNum = new AdapterCashierNum(this, R.layout.item_cashier_num, strings);
        rlvItem.setAdapter(adapterCashierNum);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.tv_left, R.id.tvac, R.id.tvxg, R.id.tvcf, R.id.tvdel, R.id.tvadd, R.id.tvdengyu, R.id.tvSkuan, R.id.rldelnum, R.id.tvdian,
            R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9})
    public void onViewClicked(View v) {
        // s is the typed text from before this press; the digit, backspace and equals branches
        // build on it.
        String s = tvEdit.getText().toString();
        String sAnther = tvAnther.getText().toString();
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tvac:
                // AC clears the committed entries, both text views and the running total,
                // returning the keypad to its starting state.
                strings.clear();
                adapterCashierNum.notifyDataSetChanged();
                tvEdit.setText("");
                tvAnther.setText("");
                firstnum=0;
                break;
            //运算符
            case R.id.tvxg:
            case R.id.tvcf:
            case R.id.tvdel:
            case R.id.tvadd:
                // The guards run only when entries exist. With nothing typed, a press right after
                // another operator is ignored, so two symbols never follow each other. With an
                // empty list, any press goes through, even with nothing typed.
                if (strings.size() != 0) {
                    String stringlast = strings.get(strings.size() - 1);
                    String sedit = tvEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(sedit) && (stringlast.endsWith(jia) || stringlast.endsWith(jian) || stringlast.endsWith(cheng) || stringlast.endsWith(chu))) {
                        return;
                    } else {
                        if (sedit.endsWith(jia) || sedit.endsWith(jian) || sedit.endsWith(cheng) || sedit.endsWith(chu)) {
                            return;
                        }
                    }
                }
                // The typed value and the button's symbol become one entry; for example, "12" and
                // ＋ give "12 ＋" after trim. The field is then emptied for the next operand.
                tvEdit.setText(s + " " + ((TextView) v).getText() + " ");
                strings.add(tvEdit.getText().toString().trim());
                adapterCashierNum.notifyDataSetChanged();
                // Scrolls so the newest entry is visible.
                rlvItem.smoothScrollToPosition(strings.size() - 1);
                tvEdit.setText("");
                break;
            case R.id.tvdengyu:
                dengyu(s);
                break;
            case R.id.tvSkuan:
                // Pay uses the typed value if there is one, else the last result in tvAnther. For
                // example, after 2 ＋ 3 = both views hold "5.0", so 5.0 is charged.
                String stvedit = tvEdit.getText().toString().trim();
                String sender = tvAnther.getText().toString().trim();
                if (TextUtils.isEmpty(stvedit) && TextUtils.isEmpty(sender)) {
                    showToast("请输入金额");
                } else {
                    try {
                        //有输入取stvedit，否则取sender
                        total_fee = Float.parseFloat(!TextUtils.isEmpty(stvedit) ? stvedit : sender);
                    } catch (Exception e) {
                        // Text that is not a number, such as a lone dot or "1.2.3", stops here
                        // without sending a request.
                        showToast("输入金额有误");
                        return;
                    }

                    // total_fee is already set at this point, and orderByCode reads it from the
                    // field.
                    orderByCode();
                }
                break;
            case R.id.rldelnum:
                // Backspace drops the last character of the typed value, including from a shown
                // result such as "5.0"; an empty field is left alone.
                if (s != null && !s.equals(""))
                    tvEdit.setText(s.substring(0, s.length() - 1));
                break;
            //小数点
            case R.id.tvdian:
            case R.id.tv1:
            case R.id.tv0:
            case R.id.tv2:
            case R.id.tv3:
            case R.id.tv4:
            case R.id.tv5:
            case R.id.tv6:
            case R.id.tv7:
            case R.id.tv8:
            case R.id.tv9:
                // Digits and the dot are appended as pressed, with no check for a second dot; such
                // text is rejected when it is parsed on equals or pay.
                tvEdit.setText(s + ((TextView) v).getText());
                break;


        }
    }

    //处理等于
    private void dengyu(String s) {
        //还没有选运算符，没有可算的
        if (strings.size() == 0)
            return;
        // Worked case: entries "2 ＋" and "3 ×" with 4 typed. getAnther returns 5 with operator ×,
        // so the result is 20.0, shown in both text views.
        try {
            //存的转换成double，显示
            double money = getAnther();
            // The typed operand is parsed before it is added, so an empty or non-numeric value
            // reaches the generic catch without entering the list.
            double morey = Double.parseDouble(tvEdit.getText().toString().trim());
            strings.add(tvEdit.getText().toString().trim());
            adapterCashierNum.notifyDataSetChanged();
            if (operator.equals(jia)) {
                firstnum=money + morey;
            }
            if (operator.equals(jian)) {
                firstnum=money - morey;
            }
            if (operator.equals(cheng)) {
                firstnum=money * morey;
            }
            if (operator.equals(chu)) {
                // Double division by zero gives infinity instead of throwing, so the zero check
                // throws explicitly to reach the divide-by-zero message.
                if (morey == 0) throw new ArithmeticException();
                firstnum=money /morey;
            }
            // The result stays in tvEdit so it can be charged directly or become the first operand
            // of the next chain.
            tvAnther.setText(firstnum + "");
            tvEdit.setText(firstnum + "");
            // The list is emptied so the next calculation starts from fresh entries.
            strings.clear();
            firstnum = 0;
        } catch (ArithmeticException e) {
            // A zero divisor, here or inside calc, clears the typed value and the entries and
            // redraws the list.
            showToast("除数不能为0");
            tvEdit.setText("");
            strings.clear();
            adapterCashierNum.notifyDataSetChanged();
            firstnum = 0;
        } catch (Exception e) {
            // Any other failure, such as an empty operand, keeps the entries and the typed text so
            // they can be corrected.
            e.printStackTrace();
            showToast("输入金额有误");
            firstnum = 0;
        }
    }

    //返回<<-- 累计总数
    private double getAnther() {
        if (strings.size() == 0)
            return 0;
        // Walks the entries in order, so the chain is evaluated strictly left to right with no
        // operator precedence: "2 ＋", "3 ×" with 4 typed gives (2+3)×4 = 20, not 14.
        for (int i = 0; i < strings.size(); i++) {
            //遍历集合，获取累计数
            if (strings.get(i).endsWith(jia)) {
                // Splitting "12 ＋" on the symbol leaves "12 ", and parseDouble ignores the
                // trailing space.
                String[] shunxu = strings.get(i).split(jia);
                if (shunxu.length != 0) {
                    // calc applies the previous entry's operator before operator is overwritten
                    // with this entry's symbol; this order makes each symbol act on the value that
                    // follows it.
                    firstnum = calc(i, Double.parseDouble(shunxu[0]));
                    operator = jia;
                } else {
                    // An entry that is only a symbol, added by an operator press with nothing
                    // typed, splits into an empty array and is removed.
                    strings.remove(i);
                }

            }
            if (strings.get(i).endsWith(jian)) {
                String[] shunxu = strings.get(i).split(jian);
                if (shunxu.length != 0) {
                    firstnum = calc(i, Double.parseDouble(shunxu[0]));
                    operator = jian;
                } else {
                    strings.remove(i);
                }
            }
            if (strings.get(i).endsWith(cheng)) {
                String[] shunxu = strings.get(i).split(cheng);
                if (shunxu.length != 0) {
                    firstnum = calc(i, Double.parseDouble(shunxu[0]));
                    operator = cheng;
                } else {
                    strings.remove(i);
                }
            }
            if (strings.get(i).endsWith(chu)) {
                String[] shunxu = strings.get(i).split(chu);
                if (shunxu.length != 0) {
                    firstnum = calc(i, Double.parseDouble(shunxu[0]));
                    operator = chu;
                } else {
                    strings.remove(i);
                }
            }
        }

        // Returns the total before the last operator, which dengyu then applies to the typed
        // operand.
        return firstnum;
    }

    //按前一个运算符累计
    private double calc(int i, double num) {
        // The first entry starts the total unchanged, so an operator left over from an earlier
        // calculation is never applied to it.
        if (i == 0) return num;
        if (jia.equals(operator)) return firstnum + num;
        if (jian.equals(operator)) return firstnum - num;
        if (cheng.equals(operator)) return firstnum * num;
        if (chu.equals(operator)) {
            // As in dengyu, a zero divisor is rejected explicitly, because double division would
            // not throw.
            if (num == 0) throw new ArithmeticException();
            return firstnum / num;
        }
        // With no matching operator, the value simply replaces the total.
        return num;
    }

    /**
     * Builds a QR pay request for the logged-in merchant and terminal, signs it and posts it as
     * JSON; it reads the same total_fee that the pay press sets.
     */
    private void qrpay() {
        final QrPayRequest qrPayRequest = new QrPayRequest();
        qrPayRequest.pay_ver = "110";
        qrPayRequest.pay_type = "000";
        qrPayRequest.service_id = "016";
        qrPayRequest.merchant_no = AppStore.userInfoBean.getMerchantNo();
        qrPayRequest.terminal_id = AppStore.userInfoBean.getTerminalNo();
        String terminalTime = TimeUtils.getSystemTime("yyyyMMddHHmmss");
        // The trace is the timestamp followed by a fixed suffix, so two requests within the same
        // second carry the same trace.
        qrPayRequest.terminal_trace = terminalTime + "aaaaaaaaaaaaaaaaaa";
        qrPayRequest.terminal_time = terminalTime;
        // The cast truncates toward zero; for example, 12.9 is sent as "12".
        qrPayRequest.total_fee = (int) total_fee + "";
        // The map repeats the values set on the request object, and the signature is computed from
        // the map, so any field change must be made in both places.
        Map<String, String> map = new HashMap<String, String>();
        map.put("pay_ver", "110");
        map.put("pay_type", "000");
        map.put("service_id", "016");
        map.put("merchant_no", AppStore.userInfoBean.getMerchantNo());
        map.put("terminal_id", AppStore.userInfoBean.getTerminalNo());
        map.put("terminal_trace", qrPayRequest.terminal_trace);
        map.put("terminal_time", qrPayRequest.terminal_time);
        map.put("total_fee", (int) total_fee + "");
        //签名：参数串拼接access_token后取MD5大写
        String sign = MD5Utils.createlinkString(map);
        // The access token is appended after the joined parameter string, and the MD5 of the whole
        // string is upper-cased into key_sign.
        sign += "&access_token=" + AppStore.userInfoBean.getAccessToken();
        qrPayRequest.key_sign = MD5Utils.getMD5(sign).toUpperCase();
        String content = new Gson().toJson(qrPayRequest);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json"), content);
        OkGo.<String>post("https://api.example:9797/pay/110/qrpay")
                .tag(this)
                .headers(AppStore.headers)
                .upRequestBody(requestBody)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/pay/110/qrpay", response.body());
                        try {
                            QrpayBean qrpayBean = new Gson().fromJson(response.body(), QrpayBean.class);
                            // Only return code "01" opens the QR screen, passing the signed
                            // request, the price and the returned link; any other code shows the
                            // server's message.
                            if (qrpayBean.return_code.equals("01")) { //成功
                                startActivity(new Intent(CashierActivity.this, QRcodeActivity.class)
                                        .putExtra("databean", qrPayRequest)
                                        .putExtra("price", total_fee)
                                        .putExtra("qr_url", qrpayBean.qr_url));
                            } else {
                                showToast(qrpayBean.return_msg);
                            }

                        } catch (Exception e) {
                            // Parse failures, including a missing return_code, are only printed
                            // and show nothing to the user.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("https://api.example:9797/pay/110/qrpay", "error:" + response.getException());
                    }
                })
        ;


    }

    /**
     * Posts the store id and total_fee with the session token in a "token" header. On code 0 it
     * opens QRcodeActivity with the price and the returned payUrl; any other code leads to no
     * visible change.
     */
    private void orderByCode() {
        LogUtils.e("dbg", "====CashierAactivyt==orderByCode==" + AppStore.storeId);
        OrderByCodeBean orderByCodeBean = new OrderByCodeBean(AppStore.storeId,total_fee);
        String content = new Gson().toJson(orderByCodeBean);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json"), content);
        OkGo.<String>post("https://api.example:9797/api/v2/shop/order/orderByCode")
                .tag(this)
                .headers("token", AppStore.token)
                .upRequestBody(requestBody)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/api/v2/shop/order/orderByCode", response.body());
                        OrderByCodeEntity info = new Gson().fromJson(response.body(), OrderByCodeEntity.class);
                        if (info.code==0) {
                            startActivity(new Intent(CashierActivity.this, QRcodeActivity.class)
                                    .putExtra("price", total_fee)
                                    .putExtra("qr_url", info.data.payUrl));
                        }
                    }
                });
    }
}
