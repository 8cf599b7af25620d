/*
 * Lists card products in two three-column grids, one per tab, and turns a tap on a card into an
 * order request whose reply opens a web page. searchCardProduct fills beans1 and beans2 from one
 * server reply and refreshes both adapters. A tap first runs smrz(), which records its verdict in
 * smrzPassed for the item listener to read straight afterwards; only a passing check calls
 * CreateOrder with the tapped card's fields. onClick switches tabs by recolouring the two labels
 * and showing one grid while hiding the other.
 */
package com.work.xczx.activity;

import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterCreditcardBean;
import com.work.xczx.adapter.AdapterCreditcardBean2;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.CreditcardBean;
import com.work.xczx.bean.UrlBeanEntity;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

public class QuicklyActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView rlvItem, rlvItem2;
    private TextView tvTitle, tvLeft, tvRight, tvHot, tvActive;
    private List<CreditcardBean.DataBean.NotSingleCardListBean> beans1 = new ArrayList<>();//热门的卡
    private List<CreditcardBean.DataBean.SingleCardListBean> beans2 = new ArrayList<>();//激活的卡
    private AdapterCreditcardBean adapterCreditcardBean;
    private AdapterCreditcardBean2 adapterCreditcardBean2;
    /**
     * Result of the last smrz() call; each item listener sets it through smrz() and reads it on
     * the next line, so it has no meaning between taps.
     */
    private boolean smrzPassed;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_quickly);
        tvTitle = findViewById(R.id.tvTitle);
        tvActive = findViewById(R.id.tvActive);
        tvHot=findViewById(R.id.tvHot);
        tvLeft = findViewById(R.id.tvLeft);
        tvRight = findViewById(R.id.tvRight);
        rlvItem = findViewById(R.id.rlvItem);
        rlvItem2 = findViewById(R.id.rlvItem2);
    }

    @Override
    protected void initData() {
        // The dialog opened here is closed by the searchCardProduct callbacks, on both success and
        // error.
        showLoadingDialog();
        tvTitle.setText("快速办卡");
        tvLeft.setVisibility(View.VISIBLE);
        tvHot.setTextColor(getResources().getColor(R.color.red_53));
        rlvItem.setLayoutManager(new GridLayoutManager(this, 3));

        adapterCreditcardBean = new AdapterCreditcardBean(this, R.layout.item_quickly_card, beans1);
        rlvItem.setNestedScrollingEnabled(false);
        adapterCreditcardBean.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        rlvItem.setAdapter(adapterCreditcardBean);
        adapterCreditcardBean.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // smrz() both checks and, on failure, may show the verification prompt; the order
                // is sent only when it leaves smrzPassed true. Example: with isAuth "0",
                // smrzPassed is false and this returns after the dialog is shown.
                smrz();
                if (!smrzPassed) {
                    return;
                }
                // Numeric fields become strings by concatenation with ""; position indexes beans1,
                // the list this adapter was given.
                CreateOrder("" + beans1.get(position).getBankId(), "" + beans1.get(position).getMerCardId(), "" + beans1.get(position).getCardAmount(), beans1.get(position).getMerCardName(), "" + beans1.get(position).getGatewayId());
            }
        });

        rlvItem2.setLayoutManager(new GridLayoutManager(this, 3));
        adapterCreditcardBean2 = new AdapterCreditcardBean2(this, R.layout.item_quickly_card, beans2);
        rlvItem2.setNestedScrollingEnabled(false);
        adapterCreditcardBean2.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        rlvItem2.setAdapter(adapterCreditcardBean2);
        adapterCreditcardBean2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                smrz();
                if (!smrzPassed) {
                    return;
                }
                // Same order call as the first grid, but reading the tapped card from beans2.
                CreateOrder("" + beans2.get(position).getBankId(), "" + beans2.get(position).getMerCardId(), "" + beans2.get(position).getCardAmount(), beans2.get(position).getMerCardName(), "" + beans2.get(position).getGatewayId());

            }
        });
    }

    private void smrz() {
        // Reset first so every early return below counts as a failed check.
        smrzPassed = false;
        // If verifyClickTime() rejects the tap, the check fails silently with no dialog.
        if (!verifyClickTime()) {
            return;
        }
        // With no customerInfo the check passes without looking at isAuth.
        if (AppStore.customerInfo == null){smrzPassed = true; return;}
            // An isAuth of "0" fails the check; any other value passes. Example: isAuth "1" gives
            // true and no dialog is shown.
            smrzPassed = !AppStore.customerInfo.isAuth.equals("0");
            if (AppStore.customerInfo.isAuth.equals("0")) {
                showTipDialog2("温馨提示", Html.fromHtml(  "您还没有实名认证"), new onClickListener() {

                    @Override
                    public void onClickSure() {
                        // Opens the verification screen with isRealName false; nothing here
                        // retries the order afterwards, so the user must tap the card again.
                        startActivity(new Intent(QuicklyActivity.this, SMRZActivity.class).putExtra("isRealName", false));

                    }
                }, "去认证");
            }

    }

    @Override
    protected void initListener() {
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvHot.setOnClickListener(this);
        tvActive.setOnClickListener(this);
        // The success callback notifies both adapters, so this relies on initData having created
        // them earlier.
        searchCardProduct();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvHot:
                // The selected tab label turns red_53 and the other bleak; only the matching grid
                // stays visible.
                tvHot.setTextColor(getResources().getColor(R.color.red_53));
                tvActive.setTextColor(getResources().getColor(R.color.bleak));
                rlvItem.setVisibility(View.VISIBLE);
                rlvItem2.setVisibility(View.GONE);
                break;
            case R.id.tvActive:
                tvHot.setTextColor(getResources().getColor(R.color.bleak));
                tvActive.setTextColor(getResources().getColor(R.color.red_53));
                rlvItem.setVisibility(View.GONE);
                rlvItem2.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void searchCardProduct() {
        // Tagged with this activity; the request sends no parameters.
        OkGo.<String>post("https://api.example:9797/shopApi/searchCardProduct")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        closeLoadingDialog();
                        Log.e("searchCardProduct", response.body());
                        try {
                            CreditcardBean kaBean = new Gson().fromJson(response.body(), CreditcardBean.class);
                            // Only code 0 updates the lists and any other code leaves them
                            // unchanged; a body that fails to parse or has no data lands in the
                            // catch below and is logged.
                            if (kaBean.getCode() == 0) {
                                beans1.clear();
                                beans1.addAll(kaBean.getData().getNotSingleCardList());
                                beans2.addAll(kaBean.getData().getSingleCardList());
                                adapterCreditcardBean.notifyDataSetChanged();
                                adapterCreditcardBean2.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("searchCardProduct", "Exception:" + e.toString());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The loading dialog is closed on failure as well, so a failed request
                        // does not leave it open.
                        closeLoadingDialog();
                        Log.e("searchCardProduct", "error:" + response.message());
                    }
                });


    }

    /** 创建办卡订单，成功后打开返回的办卡链接 */
    private void CreateOrder(String bankId, String bankCardId, String cardAmount, String merCardName, String gatewayId) {
        // userId comes from AppStore.loginData, which must be set before a card is tapped; the
        // other values come from the tapped card.
        OkGo.<String>post("https://api.example:9797/shopApi/createOrderApi")
                .tag(this)
                .params("userId", AppStore.loginData.getId())
                .params("bankId", bankId)
                .params("bankCardId", bankCardId)
                .params("cardAmount", cardAmount)
                .params("merCardName", merCardName)
                .params("gatewayId", gatewayId == null ? "0" : gatewayId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("createOrderApi", response.body());
                        try {
                            UrlBeanEntity entity = new Gson().fromJson(response.body(), UrlBeanEntity.class);
                            // On code 0 the msg field carries the order page address, which is
                            // opened in WebViewActivity2 titled with the card name.
                            if (entity.getCode() == 0) {
                                Intent intent = new Intent(QuicklyActivity.this, WebViewActivity2.class);
                                intent.putExtra("url", entity.getMsg());
                                intent.putExtra("title", merCardName);
                                startActivity(intent);
                            } else {
                                // A non-zero code shows a toast, while network errors and parse
                                // failures only log.
                                showToast("办卡连接获取失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        Log.e("createOrderApi", "error:" + response.message().toString());
                    }
                });
    }


}
