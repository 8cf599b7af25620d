/*
 * Shows one shop product and lets the user buy it at once. initData takes the product from the
 * intent, either as a whole object or rebuilt from separate extras, and fills the views from it.
 * The buy button opens a quantity popup; on confirmation the callback appends a cart item for that
 * quantity to shopCartItems, wraps the list with the computed total in shopCartData and starts
 * OrderSureActivity with it. onResume empties the item list that shopCartData returns from
 * component2.
 */
package com.work.xczx.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.ShopCartData;
import com.work.xczx.bean.ShopCartItem;
import com.work.xczx.bean.ShopDeatilBean;
import com.work.xczx.utils.PopWindowUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProDetailActivity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rivZ1)
    ImageView rivZ1;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvMoneyed)
    TextView tvMoneyed;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvBm)
    TextView tvBm;
    private ShopDeatilBean deatilBean;
    private int minBuy;
    /**
     * Stays null when the intent carries neither "item" nor "id", and then none of the views are
     * filled.
     */
    private ShopDeatilBean.DataBean.ShopListBean shopListBean;
    private ShopCartData shopCartData;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pro_detail);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("商城");
    }

    @Override
    protected void initData() {
        // ShopActivity passes the product as "item"; MaterialProcurementActivity passes its fields one by one.
        shopListBean = (ShopDeatilBean.DataBean.ShopListBean) getIntent().getSerializableExtra("item");
        if (shopListBean == null && getIntent().hasExtra("id")) {
            Intent intent = getIntent();
            // hasExtra has already confirmed "id", so the 0 default is not used; the price and
            // list price are read as strings.
            shopListBean = new ShopDeatilBean.DataBean.ShopListBean(intent.getIntExtra("id", 0), intent.getStringExtra("title"),
                    intent.getStringExtra("imgUrl"), intent.getStringExtra("amount"), intent.getStringExtra("distAmount"), intent.getStringExtra("content"));
        }
        if (shopListBean != null) {
            tvTitle.setText(shopListBean.getTitle());
            Glide.with(this).load(shopListBean.getImgUrl()).asBitmap().error(R.mipmap.emptycode).into(rivZ1);
            tvName.setText(shopListBean.getTitle());
            tvPrice.setText(shopListBean.getAmount());
            tvMoneyed.setText("￥" + shopListBean.getDistAmount());
            // The strike-through list price is set up, but the next line hides the view, so
            // distAmount is not shown on this screen.
            tvMoneyed.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tvMoneyed.setVisibility(View.GONE);
            tvContent.setText(shopListBean.getContent());


        }

    }

    @Override
    protected void initListener() {

    }

    private final int ADDRESS = 100;


    @OnClick({R.id.tvLeft, R.id.btnBuy, R.id.tvBm})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.btnBuy: {
                // The popup starts from the product image and the price text in tvPrice; the
                // callback's second argument carries the chosen quantity as a string.
                PopWindowUtils.showBootomEdit(this, shopListBean.getImgUrl(), tvPrice.getText().toString(), 5, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int requestNows, String openId) {
                        try {
                            // Total is quantity times unit amount in decimal arithmetic, e.g. 3 ×
                            // 19.9 gives 59.7. A non-numeric quantity or amount lands in the
                            // catch and no order page opens.
                            BigDecimal countMoney = new BigDecimal(openId).multiply(new BigDecimal((shopListBean.getAmount() + "").trim()));
                            // The same quantity string is parsed again as an int for the cart
                            // item, so a decimal quantity that BigDecimal accepts still fails here
                            // and lands in the catch.
                            ShopCartItem shopCartItem = new ShopCartItem(shopListBean.getAmount(), 0, shopListBean.getDistAmount() + "", TextUtils.isEmpty(shopListBean.getImgUrl()) ? "" : shopListBean.getImgUrl(), Integer.parseInt(openId), shopListBean.getTitle() + "", shopListBean.getId());
                            shopCartItems.add(shopCartItem);
                            shopCartData = new ShopCartData(countMoney.toPlainString(), shopCartItems);
                            Log.e("=====shopCartData====p", new Gson().toJson(shopCartData));
                            // shopCartData travels as an intent extra, which requires ShopCartData
                            // to be Serializable or Parcelable.
                            startActivity(new Intent(ProDetailActivity.this, OrderSureActivity.class).putExtra("shopCartData", shopCartData));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Exception", e.toString());
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
            break;
            case R.id.tvBm: {
                openActivity(MyShareUrl2Activity.class);
            }
            break;
        }
    }

    /**
     * Appended to by the buy callback and passed to each new ShopCartData.
     */
    private List<ShopCartItem> shopCartItems = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        if (shopCartData != null) {
            // Runs on every return to this screen; before the first purchase shopCartData is null
            // and nothing is cleared.
            shopCartData.component2().clear();
        }

    }
}
