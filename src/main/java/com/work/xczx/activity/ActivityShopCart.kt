/*
 * Shows the logged-in partner's shopping cart and keeps the footer total and item count in step
 * with local quantity edits. cartDetail loads the cart on start and on pull-to-refresh, stores it
 * in shopCartData, recomputes the totals, then hands the item list to the adapter. The plus and
 * minus buttons change item counts in place and recompute the totals. The submit button passes the
 * current cart to ConfirmOrderActivity.
 */
package com.work.xczx.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzy.okgo.OkGo
import com.work.xczx.R
import com.work.xczx.adapter.AdapterShopCart
import com.work.xczx.base.BaseActivity
import com.work.xczx.bean.BaseBean
import com.work.xczx.bean.ShopCartData
import com.work.xczx.bean.ShopCartItem
import com.work.xczx.callback.HttpCallback
import com.work.xczx.config.AppStore
import kotlinx.android.synthetic.main.activity_shop_cart.*
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * <p>
 *     购物车
 * </p>
 */
class ActivityShopCart : BaseActivity() {

    /**
     * Latest cart from the server, null until the first successful load; shopCartDataChange
     * overwrites its sumAmount locally.
     */
    private var shopCartData: ShopCartData? = null

    private val mAdapter by lazy { AdapterShopCart() }

    private var pageNum = 1

    override fun initUI() {
        setContentView(R.layout.activity_shop_cart)
        tv_left.visibility = View.VISIBLE
        tv_left.setOnClickListener {
            this.finish()
        }
        tv_title.text = "购物车"
    }

    override fun initData() {
        cartDetail()
    }

    override fun initListener() {
        shop_cart_srl.setOnRefreshListener {
            pageNum = 1
            cartDetail()
        }

        shop_cart_submit.setOnClickListener {
            // A tap before any cart has loaded returns without opening the order screen.
            ConfirmOrderActivity.start(this@ActivityShopCart, shopCartData ?: return@setOnClickListener)
        }
    }

    private fun cartDetail() {
        OkGo.post<BaseBean<ShopCartData>>("https://shop.example:9797/shopApi/cartDetail")
            .tag(this@ActivityShopCart)
            .params("partnerId", AppStore.loginData.id)
            .execute(object : HttpCallback<BaseBean<ShopCartData>>() {

                override fun onSucceed(data: BaseBean<ShopCartData>) {
                    super.onSucceed(data)

                    // Stored before recomputing, because shopCartDataChange reads the items from
                    // this field, not from the adapter.
                    shopCartData = data.data
                    shopCartDataChange()

                    initAdapter(data.data.cartInfoDetailDTOList)
                }

                override fun onFinish() {
                    super.onFinish()
                    // Ends the refresh animation started by a pull on shop_cart_srl.
                    shop_cart_srl.finishRefresh()
                }
            })
    }

    /**
     * The RecyclerView is set up only on the first call, so the child-click listener is registered
     * once; later refreshes only replace the list through setNewData.
     */
    private fun initAdapter(datas: List<ShopCartItem>?) {
        if (shop_cart_rv.adapter == null) {
            shop_cart_rv.apply {

                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)

                adapter = mAdapter.apply {

                    setOnItemChildClickListener { adapter, view, position ->

                        when (view.id) {
                            R.id.item_shop_cart_plus -> {
                                (mAdapter.data[position] as ShopCartItem).num++
                                adapter.notifyItemChanged(position)
                                shopCartDataChange()
                            }

                            // Decrementing to zero removes the row instead of showing 0; for
                            // example, num 1 becomes 0 and the row is dropped.
                            R.id.item_shop_cart_sub -> {
                                (mAdapter.data[position] as ShopCartItem).num--
                                if ((mAdapter.data[position] as ShopCartItem).num <= 0) {
                                    mAdapter.remove(position)
                                    adapter.notifyItemRemoved(position)
                                } else {
                                    adapter.notifyItemChanged(position)
                                }
                                shopCartDataChange()
                            }
                        }
                    }

                    setEnableLoadMore(false)
                }
            }
        }

        mAdapter.setNewData(datas)
    }

    /**
     * Each line's amount times num is rounded to 2 decimals (HALF_UP) and then summed. For
     * example, 2.5 × 3 gives 7.50 and 1.25 × 2 gives 2.50, for a total of 10.00 and a count of 5.
     */
    private fun shopCartDataChange() {
        var allCount = 0
        var allPrices = BigDecimal.ZERO
        shopCartData?.cartInfoDetailDTOList?.let {
            for (item in it) {

                allCount += item.num
                allPrices = allPrices.add(BigDecimal(item.amount)
                    .multiply(BigDecimal.valueOf(item.num.toLong()))
                    .setScale(2, RoundingMode.HALF_UP))
                    .setScale(2, RoundingMode.HALF_UP)
            }
        }

        // Written back so that ConfirmOrderActivity receives the locally edited total.
        shopCartData?.sumAmount = allPrices.toString()

        // Requires shopCartData to be non-null; both callers run only after onSucceed has set it.
        shop_cart_allprice.text = shopCartData!!.sumAmount
        // The label shows the summed quantities, not the number of rows.
        shop_cart_submit.text = "去结算($allCount)"

    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, ActivityShopCart::class.java)
            context?.startActivity(intent)
        }
    }

}
