/*
 * Shows a confirm-order screen for the first entry of a cart passed in the launching intent, then
 * lets the user pick a delivery address, a coupon and a payment method and submit the order.
 * Behaviour branches on the shared AppStore.shopType. When it is 1, prices are shown in points and
 * submission goes through a balance check and a confirmation dialog to the points-order request.
 * Otherwise a cash order is created, and for WeChat pay the returned prepay fields are handed to
 * the WeChat SDK. The address comes from the default-address request run on every resume or from
 * AddressActivity's result, and coupons arrive as AppBus events, so the bus registration made in
 * initUI must stay paired with the unregister in onDestroy.
 */
package com.work.xczx.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.otto.Subscribe;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.work.xczx.JsbApplication;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.AddressBean;
import com.work.xczx.bean.CommodityDetail;
import com.work.xczx.bean.CouponEntity;
import com.work.xczx.bean.CreateOrder;
import com.work.xczx.bean.ShopCartData;
import com.work.xczx.bean.ShopCartItem;
import com.work.xczx.config.AppBus;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.PopWindowUtils;

import java.util.List;

import org.json.JSONObject;

public class OrderSureActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvKdPrice)
    TextView tvKdPrice;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.ivZfb)
    ImageView ivZfb;
    @BindView(R.id.ivWx)
    ImageView ivWx;
    @BindView(R.id.ivJf)
    ImageView ivJf;
    @BindView(R.id.llCoupon)
    LinearLayout llCoupon;
    @BindView(R.id.rlWx)
    RelativeLayout rlWx;
    @BindView(R.id.rlJf)
    RelativeLayout rlJf;
    @BindView(R.id.tvCouponTitle)
    TextView tvCouponTitle;
    /**
     * Parcelable read from the "shopCartData" intent extra in initData; only its first cart entry
     * is used, and that entry is kept in item.
     */
    private ShopCartData shopCartData;
    private ShopCartItem item;

    /**
     * Chosen delivery address, null until one is picked or loaded. It gates submission in
     * onViewClicked and stops myAddress from overwriting a user's choice.
     */
    private AddressBean.DataBean dataBeans;
    /**
     * Copied from dataBeans whenever an address is set; this value, not dataBeans, is what the
     * order requests send.
     */
    private int addressId;
    /**
     * Set only by setTotalData as the coupon id turned into text; it stays null until a coupon
     * event arrives and is sent as-is in createOrder.
     */
    private String couponId;

    /**
     * Request code for AddressActivity, matched in onActivityResult.
     */
    private final int ADDRESS=100;
    private final int COUPON=101;

    /**
     * Static handle to the live instance, set in initUI and cleared in onDestroy.
     */
    public static OrderSureActivity context;
    @Override
    protected void initListener() {

    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_order_sure);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("确认订单");
        tvTitle.setText("购买");
        context=this;
        // Without this registration setTotalData never receives coupon events; onDestroy
        // unregisters.
        AppBus.getInstance().register(this);
    }

    @Override
    protected void initData() {
        shopCartData = getIntent().getParcelableExtra("shopCartData");
        List<ShopCartItem> list = shopCartData.getCartInfoDetailDTOList();
        // Only the first cart entry is displayed and ordered, so the list must be non-empty or
        // get(0) throws.
        item = list.get(0);
        if (item != null) {
            tvNum.setText("x" + item.getNum());
            Glide.with(this).load(item.getImgUrl()).error(R.mipmap.emptycode).into(ivImg);
            tvTitleName.setText(item.getTitle());
            tvPrice.setText((AppStore.shopType != 1 ? "￥" : "积分") + item.getAmount());
            // Total is the unit amount parsed as an integer times the quantity: amount "25" with
            // num 3 shows 75. A non-integer amount such as "9.9" throws NumberFormatException
            // here.
            tvAllPrice.setText((AppStore.shopType == 1 ? "积分" : "￥") + (Integer.parseInt(item.getAmount()) * item.getNum()));
            tvKdPrice.setText("0元");

            // shopType 0 shows the WeChat row and the coupon area and hides the points row; any
            // other value does the opposite.
            rlJf.setVisibility(AppStore.shopType == 0 ? View.GONE : View.VISIBLE);
            rlWx.setVisibility(AppStore.shopType == 0 ? View.VISIBLE : View.GONE);
            llCoupon.setVisibility(AppStore.shopType == 0 ? View.VISIBLE : View.GONE);
            // Points mode preselects the points option and sets the shared PAY_TYPE. Other modes
            // leave PAY_TYPE at whatever value it already held.
            if (AppStore.shopType == 1) {
                ivZfb.setImageResource(R.drawable.unsel_check);
                ivWx.setImageResource(R.drawable.unsel_check);
                ivJf.setImageResource(R.drawable.sel_check);
                AppStore.PAY_TYPE=AppStore.JFPAY;
            }

            // The detail response is only parsed and logged; nothing on screen depends on it.
            commodityDetail(item.getCommodityId());
        }

    }

    /**
     * Bus subscriber for the coupon chosen in CouponActivity; it is reached only after the AppBus
     * registration in initUI.
     */
    @Subscribe
    public void setTotalData(CouponEntity.DataBean dataBean) {
        if (dataBean != null) {
            tvCouponTitle.setText("优惠金额:￥"+dataBean.reducePrice);
            couponId = dataBean.couponId + "";
            // Recomputes from the undiscounted total, so a later coupon replaces an earlier one
            // instead of stacking: amount 25, num 3 and reducePrice 10 gives ￥65.
            tvAllPrice.setText("￥"+(Integer.parseInt(item.getAmount()) * item.getNum()-dataBean.reducePrice));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from AddressActivity. myAddress only fills
        // the address while dataBeans is still null, so a picked address is kept.
        myAddress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
        // Clears the static handle only if it still points at this instance, so an older instance
        // being destroyed cannot null out a newer one.
        if (context == this) {
            context = null;
        }
    }

    @OnClick({R.id.tvLeft, R.id.rlAddress,R.id.rlWx,R.id.rlJf,R.id.rlCoupon, R.id.rlZfb,R.id.btnSure,R.id.llCheck})
    public void onViewClicked(View view) {
        // Ignores the click entirely when verifyClickTime returns false.
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.btnSure://提交订单
                // Both order paths send addressId, so submission is refused until an address is
                // set.
                if (dataBeans == null) {
                    showToast("请先选择或编辑收获地址");
                    return;
                }
                // The cash path shows the loading dialog at once. The points path shows it only
                // after the user confirms the dialog in createOrderJFtemp.
                if(AppStore.shopType!=1){
                    showLoadingDialog();
                    createOrder();
                }else{
                    createOrderJFtemp();
                }
                break;
            case R.id.rlZfb:
                ivZfb.setImageResource(R.drawable.sel_check);
                ivWx.setImageResource(R.drawable.unsel_check);
                ivJf.setImageResource(R.drawable.unsel_check);
                AppStore.PAY_TYPE=AppStore.ALIPAY;
                break;
            case R.id.rlWx:
                ivZfb.setImageResource(R.drawable.unsel_check);
                ivWx.setImageResource(R.drawable.sel_check);
                ivJf.setImageResource(R.drawable.unsel_check);
                AppStore.PAY_TYPE=AppStore.WXPAY;
                break;
            case R.id.rlJf:
                ivZfb.setImageResource(R.drawable.unsel_check);
                ivWx.setImageResource(R.drawable.unsel_check);
                ivJf.setImageResource(R.drawable.sel_check);
                AppStore.PAY_TYPE=AppStore.JFPAY;
                break;
            case R.id.rlCoupon://选择优惠券
                // The chosen coupon comes back through the AppBus to setTotalData, not through
                // onActivityResult.
                startActivity(new Intent(this, CouponActivity.class).putExtra("type", "choose"));
                break;
            case R.id.rlAddress:
                // The picked address returns through onActivityResult under the ADDRESS request
                // code.
                startActivityForResult(new Intent(this, AddressActivity.class).putExtra("address", true), ADDRESS);
                break;
        }
    }

    /**
     * Checks the points balance before ordering. The cost is the unit amount times the quantity,
     * so 25 × 3 = 75 against a balance of 60 only shows the shortfall toast. Any parse or lookup
     * failure is caught and reported as a submit error.
     */
    private void createOrderJFtemp(){
        try{
            int payinfo=Integer.parseInt(item.getAmount())*item.getNum();
            int price=Integer.parseInt(AppStore.customerInfo.integral);
            if(payinfo>price){
                showToast("积分不足");
            }else{
                PopWindowUtils.showCenterDialog(this, "温馨提示", "确定", "当前积分余额充裕，确定购买？", new PopWindowUtils.CallBackt() {
                    @Override
                    public void onSelect(String position) {
                        showLoadingDialog();
                        createOrderJF();
                    }
                });
            }
        }catch (Exception e){
           showToast("提交错误");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with data is handled, so backing out of the picker keeps the current
        // address.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case ADDRESS:
                    // A null extra leaves the previous address and addressId untouched.
                    dataBeans = (AddressBean.DataBean) data.getParcelableExtra("address");
                    if (dataBeans != null) {
                        addressId = dataBeans.getAddressId();
                        tvName.setText(dataBeans.getName() + " " + dataBeans.getMobile());
                        tvDetail.setText("收获地址:" + dataBeans.getProvince() + " " + dataBeans.getCity() + " " + dataBeans.getArea() + " " + dataBeans.getAddress());
                    }
                    break;
            }
        }
    }

    /**
     * Requests the partner's default address on every resume. Malformed responses are caught and
     * only logged.
     */
    private void myAddress() {
        OkGo.<String>post("https://api.shop.example:9797/addressApi/myAddress")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("isDefault", "1")//默认地址
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("myAddress", response.body());
                        try {
                            AddressBean addressBean = new Gson().fromJson(response.body(), AddressBean.class);
                            // Takes the first returned entry, and only when the code is 0, the
                            // list is non-empty and no address has been chosen yet.
                            if (addressBean.getCode() == 0 && addressBean.getData().size() != 0 && dataBeans == null) {
                                dataBeans = addressBean.getData().get(0);
                                addressId = dataBeans.getAddressId();
                                tvName.setText(dataBeans.getName() + " " + dataBeans.getMobile());
                                tvDetail.setText("收获地址:" + dataBeans.getProvince() + " " + dataBeans.getCity() + " " + dataBeans.getArea() + " " + dataBeans.getAddress());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 商城商品详情
     */
    private void commodityDetail(int commodityId) {
        OkGo.<String>post("https://api.shop.example:9797/shopApi/commodityDetail")
                .tag(this)
                .params("commodityId", commodityId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("commodityDetail", response.body());
                        try {
                            CommodityDetail commodityDetail = new Gson().fromJson(response.body(), CommodityDetail.class);
                            commodityDetail.getCode();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        // Sends the unit amount and quantity separately, an empty postage value, the possibly null
        // couponId and the shared PAY_TYPE.
        OkGo.<String>post("https://api.shop.example:9797/shopApi/createOrder")
                .tag(this)
                .params("addressId", addressId)
                .params("commodityId", item.getCommodityId())
                .params("amount", item.getAmount())//	价格
                .params("num", item.getNum())//购买数量
                .params("postage", "")//	邮费
                .params("couponId", couponId)//	使用的优惠券
                .params("partnerId", AppStore.loginData.getId())
                .params("payType", AppStore.PAY_TYPE)//支付类型 1 微信,2 支付宝
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("createOrder", response.body());
                        // The loading dialog is closed before parsing, so a parse failure does not
                        // leave it showing.
                        closeLoadingDialog();
                        try {
                            // The response is acted on only for WeChat pay; for any other payment
                            // type it is just logged.
                            if(AppStore.PAY_TYPE==AppStore.WXPAY){//微信
                                CreateOrder createOrder = new Gson().fromJson(response.body(), CreateOrder.class);
                                if (createOrder.getCode() == 0) {
                                    // Builds the WeChat pay request from the server's prepay
                                    // result. partnerId and timeStamp are turned into strings, and
                                    // packageValue is the fixed "Sign=WXPay" value the SDK
                                    // expects. The payment outcome is not observed here.
                                    PayReq request = new PayReq();
                                    request.appId = createOrder.getData().getResult().getAppid();
                                    request.partnerId = createOrder.getData().getResult().getMch_id()+"";
                                    request.prepayId= createOrder.getData().getResult().getPrepay_id();
                                    request.packageValue = "Sign=WXPay";
                                    request.nonceStr= createOrder.getData().getResult().getNonce_str();
                                    request.timeStamp= createOrder.getData().getResult().getTimestamp()+"";
                                    request.sign= createOrder.getData().getResult().getSignApp();
                                    JsbApplication.api.sendReq(request);
                                } else {
                                    showToast(createOrder.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeLoadingDialog();
                        showToast("提交错误");
                    }
                });
    }




    private void payZFB(String paySrt){
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 创建积分订单
     */
    private void createOrderJF() {
        // Points order: sends the per-unit amount as integral plus the quantity, so the server
        // works out the total cost.
        OkGo.<String>post("https://api.shop.example:9797/shopApi/createOrderJF")
                .tag(this)
                .params("addressId", addressId)
                .params("commodityId", item.getCommodityId())
                .params("partnerId", AppStore.loginData.getId())
                .params("num", item.getNum())//购买数量
                .params("integral", item.getAmount())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.shop.example:9797/shopApi/createOrderJF", response.body());
                        closeLoadingDialog();
                        try {
                            JSONObject object = new JSONObject(response.body());
                            int code = object.optInt("code");
                            String msg = object.optString("msg");
                            object.optString("data");
                            // The server message is shown whatever the code is, and the screen
                            // closes only when the code is 0.
                            showToast(msg);
                            if (code == 0) {
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeLoadingDialog();
                        showToast("提交错误");
                    }
                });
    }

}
