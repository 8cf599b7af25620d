/*
 * Shows a material purchasing screen: a horizontal strip of product categories sits above a
 * two-column grid of products, which are loaded page by page from the shop API. initData fetches
 * the categories. initTabAdapter fills the strip and, if the list is not empty, calls shopDetail
 * for the selected category; initAdapter then renders each page that comes back. Pull-to-refresh,
 * each change to the search text and a category switch all reset pageNum to 1 and request again,
 * while scrolling to the end increments it. pageNum and requestSeq are shared by these paths, and
 * requestSeq lets only the newest product request update the list.
 */
package com.work.xczx.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.work.xczx.R
import com.work.xczx.adapter.AdapterMaterialProcurement
import com.work.xczx.adapter.AdapterMaterialProcurementTab
import com.work.xczx.base.BaseActivity
import com.work.xczx.bean.BaseBean
import com.work.xczx.bean.Shop
import com.work.xczx.bean.ShopDetail2Bean
import com.work.xczx.bean.ShopTypeData
import com.work.xczx.bean.ShopTypeEntity
import com.work.xczx.callback.HttpCallback
import com.work.xczx.config.AppStore
import com.work.xczx.utils.PopWindowUtils
import com.work.xczx.utils.ToastUtils

class MaterialProcurementActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // When context is null the safe call skips startActivity, so nothing opens.
            context?.startActivity(Intent(context, MaterialProcurementActivity::class.java))
        }
    }

    /**
     * Product grid adapter; it is attached to its RecyclerView only on the first initAdapter call.
     */
    private val mAdapter: AdapterMaterialProcurement by lazy { AdapterMaterialProcurement() }

    /**
     * Category strip adapter; its selectPosition decides which category's typeId shopDetail sends.
     */
    private val mTabAdapter: AdapterMaterialProcurementTab by lazy { AdapterMaterialProcurementTab() }

    override fun initUI() {
        setContentView(R.layout.activity_material_procurement)
        findViewById<TextView>(R.id.tv_left).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.tv_left).setText("首页")

        findViewById<TextView>(R.id.tv_title).setText("物料采购")

    }

    override fun initData() {
        shopType()
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.material_procurement_srl).setOnRefreshListener(object : OnRefreshListener {
            // Restarts from page 1 with the current category and search text; the spinner is
            // stopped by shopDetail's onFinish or by its early return when no tab exists.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                shopDetail()
            }
        });
        findViewById<EditText>(R.id.material_procurement_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Runs on every keystroke, so typing three letters sends three requests, and
            // requestSeq makes the first two responses be ignored.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                pageNum = 1
                shopDetail()

            }
        })

        findViewById<ImageView>(R.id.material_procurement_go_shopcart).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
               ActivityShopCart.start(this@MaterialProcurementActivity)
            }
        })
    }

    /**
     * Loads categories with the stored token header and copies each entry into
     * ShopTypeData(deviceType, typeId) for initTabAdapter. A non-zero code or a parse error leaves
     * the strip empty, so no product request follows.
     */
    private fun shopType() {
        showLoadingDialog()
        OkGo.post<String>("https://shop.example:9797/shopApi/shopType")
                .tag(this)
                .headers("token", AppStore.token)
                .execute(object : StringCallback() {

                    override fun onSuccess(response: Response<String>) {
                        closeLoadingDialog()
                        Log.e("https://shop.example:9797/shopApi/shopType", response.body())
                        try {
                            var mShopTypeEntity = Gson().fromJson(response.body(), ShopTypeEntity::class.java)
                            if (mShopTypeEntity.code == 0) {
                                val mList = ArrayList<ShopTypeData>()
                                for (i in mShopTypeEntity.data.indices) {
                                    val deviceType: String = mShopTypeEntity.data[i].deviceType
                                    val typeId: Int = mShopTypeEntity.data[i].getTypeId()
                                    mList.add(ShopTypeData(deviceType, typeId))
                                }
                                initTabAdapter(mList)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The loading dialog opened before the request is closed here too, so a failed
                    // request does not leave it on screen.
                    override fun onError(response: Response<String>) {
                        super.onError(response)
                        closeLoadingDialog()
                    }
                })
    }

    private var pageNum = 1
    /**
     * Incremented for each product request; a callback whose captured seq no longer equals it
     * belongs to an older request and is dropped.
     */
    private var requestSeq = 0
    private fun shopDetail() {
        // With no tab at selectPosition, for example before categories arrive or after an empty
        // category list, no request is sent and the refresh spinner is stopped so it does not keep
        // spinning.
        val tab = mTabAdapter.getItem(mTabAdapter.selectPosition) ?: run {
            findViewById<SmartRefreshLayout>(R.id.material_procurement_srl).finishRefresh()
            return
        }
        val seq = ++requestSeq
        // The page is captured so the failure handling knows which page this request was for, even
        // if pageNum has changed meanwhile.
        val requestPage = pageNum
        OkGo.post<String>("https://shop.example:9797/shopApi/shopDetail")
                .tag(this)
                .params("type", tab.typeId)
                .params("param", findViewById<EditText>(R.id.material_procurement_search).text.toString())
                .params("pageNum", pageNum)
                .params("pageSize", 20)
                .execute(object : StringCallback() {

                    override fun onSuccess(response: Response<String>) {
                        closeLoadingDialog()
                        Log.e("https://shop.example:9797/shopApi/shopType", response.body())
                        // A response is stale if the user searched or refreshed after it was sent;
                        // seq is then behind requestSeq and this body must not replace the newer
                        // list.
                        if (seq != requestSeq) return
                        try {
                            var mShopDetail2Bean = Gson().fromJson(response.body(), ShopDetail2Bean::class.java)
                            if (mShopDetail2Bean.code == 0) {
                                val mList = ArrayList<Shop>()
                                // Each server item is copied field by field into a Shop, the type
                                // the grid adapter shows.
                                for (i in mShopDetail2Bean.data.shopList.indices) {
                                    val amount: String = mShopDetail2Bean.data.shopList[i].amount
                                    val content: String = mShopDetail2Bean.data.shopList[i].content
                                    val distAmount: String = mShopDetail2Bean.data.shopList[i].distAmount
                                    val id: Int = mShopDetail2Bean.data.shopList[i].id
                                    val imgUrl: String = mShopDetail2Bean.data.shopList[i].imgUrl
                                    val title: String = mShopDetail2Bean.data.shopList[i].title
                                    mList.add(Shop(amount, content, distAmount, id, imgUrl, title))
                                }
                                initAdapter(mList)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A parse failure is handled like a network error, so a failed
                            // load-more page is rolled back.
                            onShopDetailFailed(requestPage)
                        }

                    }

                    override fun onError(response: Response<String>) {
                        super.onError(response)
                        if (seq != requestSeq) return
                        onShopDetailFailed(requestPage)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        // Only the newest request stops the refresh spinner, so an older request
                        // finishing first does not hide it while the latest is still loading.
                        if (seq == requestSeq) findViewById<SmartRefreshLayout>(R.id.material_procurement_srl).finishRefresh()
                    }
                })
    }

    /**
     * Rolls back a failed load-more: for requestPage 3, pageNum goes from 3 to 2 so the next
     * scroll asks for page 3 again, and the adapter shows its load-failed state. A failed first
     * page changes nothing.
     */
    private fun onShopDetailFailed(requestPage: Int) {
        if (requestPage > 1) {
            pageNum--
            mAdapter.loadMoreFail()
        }
    }

    /**
     * Sends the commodity id, the amount text typed in the popup and the logged-in partner id; the
     * success toast appears only when the response code is 0.
     */
    private fun addCart(commodityId: Int, num: String) {
        OkGo.post<BaseBean<Any>>("https://shop.example:9797/shopApi/addCart")
                .tag(this)
                .params("commodityId", commodityId)
                .params("num", num)
                .params("partnerId", AppStore.loginData.id)
                .execute(object : HttpCallback<BaseBean<Any>>() {
                    override fun onSucceed(data: BaseBean<Any>) {
                        super.onSucceed(data)
                        if (data.code == 0) {
                            ToastUtils.showLong("添加成功")
                        }

                    }
                })
    }

    /**
     * The strip's layout and adapter are set up only while it has no adapter; the data and the
     * click listener are replaced on every call.
     */
    private fun initTabAdapter(datas: List<ShopTypeData>) {

        if (findViewById<RecyclerView>(R.id.material_procurement_tab).adapter == null) {
            findViewById<RecyclerView>(R.id.material_procurement_tab).setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(findViewById<RecyclerView>(R.id.material_procurement_tab).context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            findViewById<RecyclerView>(R.id.material_procurement_tab).layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.material_procurement_tab).adapter = mTabAdapter
        }
        mTabAdapter.setNewData(datas)
        mTabAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // Tapping the selected tab again does nothing; a new selection redraws the strip,
                // empties the grid and loads page 1 of that category.
                if (mTabAdapter.selectPosition != position) {
                    mTabAdapter.selectPosition = position

                    mTabAdapter.notifyDataSetChanged()

                    pageNum = 1
                    mAdapter.setNewData(ArrayList())

                    shopDetail()
                }
            }
        })

        // Loads products for the current selectPosition at once, so the grid fills as soon as
        // categories arrive.
        if (!datas.isEmpty()) {
            shopDetail()
        }
    }

    private fun initAdapter(datas: List<Shop>) {
        // The grid, its click handlers and its load-more listener are set up only on the first
        // call; later calls only merge in a page of results.
        if (findViewById<RecyclerView>(R.id.material_procurement_rv).adapter == null) {
            findViewById<RecyclerView>(R.id.material_procurement_rv).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.material_procurement_rv).layoutManager = GridLayoutManager(findViewById<RecyclerView>(R.id.material_procurement_rv).context, 2)
            findViewById<RecyclerView>(R.id.material_procurement_rv).adapter = mAdapter
            mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                    // Opens the detail screen with the tapped product's fields passed as extras.
                    startActivity(Intent(this@MaterialProcurementActivity, ProDetailActivity::class.java)
                            .putExtra("title", mAdapter.getItem(position)!!.title)
                            .putExtra("content", mAdapter.getItem(position)!!.content)
                            .putExtra("amount", mAdapter.getItem(position)!!.amount)
                            .putExtra("distAmount", mAdapter.getItem(position)!!.distAmount)
                            .putExtra("imgUrl", mAdapter.getItem(position)!!.imgUrl)
                            .putExtra("id", mAdapter.getItem(position)!!.id)
                    )
                }
            })
            mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(p0: com.chad.library.adapter.base.BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                    when (view.getId()) {
                        // Only the add button reacts; it asks for an amount before that product is
                        // added to the cart.
                        R.id.item_wlcg_goods_add -> {

                            showPop(mAdapter.getItem(position)!!.id)
                        }
                    }

                }
            })

            mAdapter.setEnableLoadMore(true)
            mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    // Moves to the next page; if that request fails, onShopDetailFailed moves
                    // pageNum back.
                    pageNum++
                    shopDetail()
                }


            }, findViewById<RecyclerView>(R.id.material_procurement_rv))
        }
        // Page 1 replaces the list after a refresh, search or category change, while later pages
        // append: with 20 items shown, page 2's items bring it to 40.
        if (pageNum == 1) {
            mAdapter.setNewData(datas)
        } else {
            mAdapter.addData(datas)
        }

        // An empty page marks the end so the adapter stops asking for more; any non-empty page
        // keeps load-more on, even one shorter than the page size of 20.
        if (datas.isEmpty()) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    private fun showPop(id: Int) {
        PopWindowUtils.showEditCenter(this, object : PopWindowUtils.CallBacka {
            // The text entered in the popup reaches addCart as the amount; the position argument
            // is not used.
            override fun onSelect(position: Int, str: String) {
                addCart(id, str)
            }
        });

    }

}
