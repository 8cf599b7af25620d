/*
 * Shows the cart handed in through the launch intent, loads the user's default delivery address,
 * lets the user choose another address and a payment type, and submits the order. A successful
 * order response carries a payment link that is opened with a VIEW intent before the screen
 * closes. Address state lives in addressBean, filled either by myAddress or by the picker result
 * in onActivityResult; createOrder will not run until it is set. The payment type is kept in the
 * shared AppStore.PAY_TYPE field rather than in this activity. payV2 runs the Alipay SDK on a
 * worker thread and passes the result back through mHandler.
 */
package com.work.xczx.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.work.xczx.R
import com.work.xczx.adapter.AdapterShopCart
import com.work.xczx.base.BaseActivity
import com.work.xczx.bean.AddressBean
import com.work.xczx.bean.AuthResult
import com.work.xczx.bean.BuyProductBean
import com.work.xczx.bean.PayResult
import com.work.xczx.bean.ShopCartData
import com.work.xczx.bean.ShopCartItem
import com.work.xczx.config.AppStore
import com.work.xczx.utils.ToastUtils

import kotlinx.android.synthetic.main.activity_confirm_order.*

/**
 * 确认订单
 */
class ConfirmOrderActivity : BaseActivity() {

    // The intent key and the request code are shared between start, shopCartData and
    // onActivityResult.
    companion object {
        @JvmField
        public val SHOP_CART_DATA = "ShopCartData"

        /**
         * Request code for the address picker; onActivityResult only handles results that carry
         * this code.
         */
        private const val ADDRESS = 100

        /**
         * Puts the cart into the extra that shopCartData reads later; when context is null,
         * nothing is launched.
         */
        @JvmStatic
        public fun start(context: Context?, data: ShopCartData) {
            val intent = Intent(context, ConfirmOrderActivity::class.java)
            intent.putExtra(SHOP_CART_DATA, data)
            context?.startActivity(intent)
        }
    }


    // Read lazily from the launching intent on first use in initUI, so the activity is expected to
    // be opened through start.
    private val shopCartData: ShopCartData by lazy { intent.getParcelableExtra<ShopCartData>(SHOP_CART_DATA) }
    // Stays null until a default address or a picked address arrives; createOrder stops with a
    // toast while it is null.
    private var addressBean: AddressBean.DataBean? = null
    private val mAdapter: AdapterShopCart by lazy { AdapterShopCart(true) }

    override fun initUI() {
        // Set first, because the synthetic view properties used below resolve against this layout.
        setContentView(R.layout.activity_confirm_order)
        tv_left.visibility = View.VISIBLE
        tv_left.setOnClickListener { finish() }
        tv_title.text = "确认订单"
        initAdapter(shopCartData.cartInfoDetailDTOList)
        confirm_order_allprice.text = shopCartData.sumAmount
    }

    override fun initData() {
        myAddress()
    }

    override fun initListener() {
        confirm_order_location_root.setOnClickListener {
            startActivityForResult(Intent(this, AddressActivity::class.java)
                    .putExtra("address", true), ADDRESS)
        }

       // PAY_TYPE is a static field in AppStore, so it is reset here; the order uses Alipay unless
       // the user checks another button.
       AppStore.PAY_TYPE = AppStore.ALIPAY

        // Only the two known radio ids change the value; any other id keeps the previous type.
        confirm_order_rg.setOnCheckedChangeListener { _, checkedId ->
            //支付方式 1,微信,2支付宝

            if (checkedId == R.id.confirm_order_rb_ali) {
                AppStore.PAY_TYPE = AppStore.ALIPAY
            }

            if (checkedId == R.id.confirm_order_rb_wx) {
                AppStore.PAY_TYPE = AppStore.WXPAY
            }

        }

        //提交订单
        confirm_order_submit.setOnClickListener { createOrder() }

    }

    // Recycler setup runs only while no adapter is attached, so repeat calls just swap the list
    // through setNewData.
    private fun initAdapter(datas: MutableList<ShopCartItem>) {

        //创建默认的线性LayoutManager
        if (confirm_order_cart_rv.adapter == null) {
            confirm_order_cart_rv.setHasFixedSize(true)
            confirm_order_cart_rv.layoutManager = LinearLayoutManager(confirm_order_cart_rv.context)
            confirm_order_cart_rv.adapter = mAdapter
        }
        mAdapter.setNewData(datas)

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //获取地址
        if (Activity.RESULT_OK == resultCode && ADDRESS == requestCode) {
            val address = data?.getParcelableExtra<AddressBean.DataBean>("address")
            if (address != null) {
                addressBean = address
                confirm_order_name.text = address.name
                confirm_order_phone.text = address.mobile
                // Shown as street, province, city and area separated by spaces, the same format
                // myAddress uses.
                confirm_order_ads_text.text = address.address+" "+address.province+" "+address.city+" "+address.area
                confirm_order_select_ads.visibility = View.VISIBLE
                confirm_order_add_ads.visibility = View.GONE
            }

        }
    }



    // Sends the partner id and fills the address fields only when the reply has code 0 and a
    // non-empty list.
    private  fun myAddress() {
        OkGo.post<String>("https://api.example:9797/addressApi/myAddress")
                .tag(this)
                .params("partnerId", AppStore.loginData.id)
                .execute(object : StringCallback(){
                    override fun onSuccess(response: Response<String>) {
                        Log.e("默认地址", Gson().toJson(response.body()))
                        try {
                            val bean = Gson().fromJson(response.body(), AddressBean::class.java)
                            if (bean.code == 0){
                                if (bean.data.size == 0)
                                    return
                                else{
                                    // Every entry is checked, so if several have isDefault "1" the
                                    // last one wins; if none does, addressBean stays null.
                                    bean.data.forEachIndexed { index, dataBean ->
                                        if (dataBean.isDefault == "1"){
                                            addressBean = bean.data.get(index)
                                            confirm_order_name.text = addressBean!!.name
                                            confirm_order_phone.text = addressBean!!.mobile
                                            confirm_order_ads_text.text = addressBean!!.address+" "+addressBean!!.province+" "+addressBean!!.city+" "+addressBean!!.area
                                            confirm_order_select_ads.visibility = View.VISIBLE
                                            confirm_order_add_ads.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }catch (e : Exception){
                            e.printStackTrace()
                        }
                    }
                })
    }



    //提交订单
    private fun createOrder() {

        if (addressBean == null) {
            ToastUtils.showLong("请选择地址"); return
        }
        // Every exit from the request path below closes this dialog: success, parse failure and
        // network error.
        showLoadingDialog()
        // The whole cart goes as a JSON string, while num and commodityId below come from the
        // first item alone.
        val dataListStr = Gson().toJson(shopCartData.cartInfoDetailDTOList)
        Log.e("=======",
                "addressId:${addressBean!!.addressId}\n" +
                        "amount:${shopCartData.sumAmount}\n" +
                        "partnerId:${AppStore.loginData.id}\n" +
                        "payType:${AppStore.PAY_TYPE}\n" +
                        "cartDataList:${dataListStr}")
        OkGo.post<String>("https://api.example:9797/shopApi/createOrder")
                .tag(this)
                .params("addressId", addressBean!!.addressId)
                .params("amount", shopCartData.sumAmount)
                .params("num" , shopCartData.cartInfoDetailDTOList[0].num)
                .params("commodityId" , shopCartData.cartInfoDetailDTOList[0].commodityId)
                .params("partnerId", AppStore.loginData.id)
                .params("payType", AppStore.PAY_TYPE)
                .params("cartDataList", dataListStr)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        Log.e("https://api.example:9797/shopApi/createOrder", response.body())
                        // Closed before parsing, so the dialog is gone even when the body cannot
                        // be read.
                        closeLoadingDialog()
                        try {
                            val bean = Gson().fromJson(response.body(), BuyProductBean::class.java)
                            if (bean.code == 0) {
                                val intent = Intent()
                                intent.action = "android.intent.action.VIEW"
                                // pay_info is opened as a URI with a VIEW intent, so the system
                                // chooses the app that handles it.
                                val content_url = Uri.parse(bean.data.expend.pay_info)
                                intent.data = content_url
                                startActivity(intent)
                                // Finishing means Back from the payment page does not return to
                                // this form.
                                finish()
                            } else {
                                ToastUtils.showShort(bean.msg)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtils.showShort("订单提交失败")
                        }
                    }

                    // The dialog is closed and the response is logged, but no message is shown to
                    // the user.
                    override fun onError(response: Response<String>) {
                        super.onError(response)
                        closeLoadingDialog()
                        Log.e("https://api.example:9797/shopApi/createOrder", response.toString())
                    }
                })
    }

    // Values for Message.what that tell mHandler whether a result came from payment or from
    // authorization.
    private val SDK_PAY_FLAG = 1
    private val SDK_AUTH_FLAG = 2

    // Built with the no-arg constructor while the activity is created on the main thread, so
    // handleMessage runs there and may show toasts.
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // The worker thread sends the map from PayTask.payV2 as msg.obj, and PayResult
                    // reads its status fields.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus
                    Log.e("alipay======1", "resultInfo:${resultInfo}\nresultStatus:${resultStatus}")
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Status is compared as a string with TextUtils.equals, so a null status
                        // goes to the failure branch.
                        showToast("支付成功");
                    } else {
                        showToast("支付失败");
                    }
                }
                SDK_AUTH_FLAG -> {
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus = authResult.resultStatus

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    Log.e("alipay======2", "authResult:${authResult}\nresultStatus:${resultStatus}")
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.resultCode, "200")) {
                        showToast("授权成功");
                    } else {
                        // 其他状态值则为授权失败
                        showToast("授权失败");
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * 支付宝支付业务
     *
     */
    fun payV2(orderInfo: String) {
        // The SDK call blocks, so it runs on a new thread, and its map is posted with SDK_PAY_FLAG
        // for the handler to read on the main thread.
        val payRunnable = Runnable {
            val alipay = PayTask(this@ConfirmOrderActivity)
            val result = alipay.payV2(orderInfo, true)
            Log.i("msp", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

}
