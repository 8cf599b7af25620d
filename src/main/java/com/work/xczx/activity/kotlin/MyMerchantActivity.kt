/*
 * Shows the logged-in partner's sub-merchants under three tabs, each of which re-queries the same
 * endpoint with a different type value. The field tabSelect carries the current tab into
 * getSubMerchTrans, which posts it with the partner id. On a code-0 reply, showData fills the two
 * summary labels and initAdapter2 fills the list. The list is a single RecyclerView whose adapter
 * is attached once and afterwards only given new data.
 */
package com.work.xczx.activity.kotlin

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.work.xczx.R
import com.work.xczx.base.BaseActivity
import com.work.xczx.bean.SubMerchTransBean
import com.work.xczx.config.AppStore
import kotlinx.android.synthetic.main.activity_my_merchant.*

class MyMerchantActivity : BaseActivity(){

    // Built lazily on first access; only initAdapter reads it, binding Merch items into the same
    // row layout that mAdapter2 uses.
    private val mAdapter by lazy { MyMerchantAdapter() }

    private val mAdapter2 by lazy { MyMerchantAdapter2() }

    // Sent as the type parameter; it starts at 3, so the first load from initData asks for the
    // same type as tapping the third tab.
    private var tabSelect = 3

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, MyMerchantActivity::class.java)
            // With a null context the safe call skips startActivity, so nothing opens.
            context?.startActivity(intent)
        }
    }

    override fun initUI() {
        setContentView(R.layout.activity_my_merchant)
        ImmersionBar.with(this).apply {
            fitsSystemWindows(false)
            statusBarColor(R.color.transparent)
        }.init()
        // Adds the status bar height as a top margin on bg_head, since fitsSystemWindows(false)
        // lets content draw under the transparent status bar.
        ImmersionBar.setTitleBarMarginTop(this, bg_head)
        bg_head.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))

        tv_left.visibility = View.VISIBLE
        tv_left.setOnClickListener { finish() }
        tv_title.text = "我的商户"
    }

    override fun initData() {
        getSubMerchTrans()
    }

    override fun initListener() {

        // Each tab sets tabSelect before calling getSubMerchTrans, because the request reads the
        // field while building its params; swapping the two steps would fetch the previous tab's
        // data. The tapped tab gets col_333 text and a visible indicator, and the other two get
        // col_999 text and GONE indicators.
        my_merchant_tab1.setOnClickListener {
            tabSelect = 1
            getSubMerchTrans()
            my_merchant_tab1_name1.setTextColor(ContextCompat.getColor(this,R.color.col_333))
            my_merchant_tab1_name2.setTextColor(ContextCompat.getColor(this,R.color.col_999))
            my_merchant_tab1_name3.setTextColor(ContextCompat.getColor(this,R.color.col_999))
            my_merchant_tab1_index1.visibility = View.VISIBLE
            my_merchant_tab1_index2.visibility = View.GONE
            my_merchant_tab1_index3.visibility = View.GONE
        }
        my_merchant_tab2.setOnClickListener {
            tabSelect = 2
            getSubMerchTrans()
            my_merchant_tab1_name1.setTextColor(ContextCompat.getColor(this,R.color.col_999))
            my_merchant_tab1_name2.setTextColor(ContextCompat.getColor(this,R.color.col_333))
            my_merchant_tab1_name3.setTextColor(ContextCompat.getColor(this,R.color.col_999))
            my_merchant_tab1_index1.visibility = View.GONE
            my_merchant_tab1_index2.visibility = View.VISIBLE
            my_merchant_tab1_index3.visibility = View.GONE
        }
        my_merchant_tab3.setOnClickListener {
            tabSelect = 3
            getSubMerchTrans()
            my_merchant_tab1_name1.setTextColor(ContextCompat.getColor(this,R.color.col_999))
            my_merchant_tab1_name2.setTextColor(ContextCompat.getColor(this,R.color.col_999))
            my_merchant_tab1_name3.setTextColor(ContextCompat.getColor(this,R.color.col_333))
            my_merchant_tab1_index1.visibility = View.GONE
            my_merchant_tab1_index2.visibility = View.GONE
            my_merchant_tab1_index3.visibility = View.VISIBLE
        }
    }

    private fun getSubMerchTrans() {
        // Tagged with the activity so the request can be found or cancelled by tag; each call
        // starts a new request.
        OkGo.post<String>("https://merchant.example:9797/merchApi/getSubMerchTrans").tag(this)
            .params("partnerId", AppStore.loginData.id)
            .params("type", tabSelect)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    Log.e("getSubMerchTrans", response.body())

                    // Any exception while parsing or reading bean.data, such as a null data on a
                    // code-0 reply, is logged and swallowed, and the labels and list stay as they
                    // were.
                    try {
                        val bean = Gson().fromJson(response.body(), SubMerchTransBean::class.java)
                        // Only code 0 counts as success; any other code shows bean.msg as a toast
                        // and leaves the screen unchanged.
                        if(bean.code == 0){
                            showData(bean.data)
                            initAdapter2(bean.data.merchList)
                        }else{
                            showToast(bean.msg)
                        }

                    } catch (e: Exception) {
                        Log.e("getSubMerchTrans","Exception:${e}")
                        e.printStackTrace()
                    }

                }
            })
    }

    private fun showData(data: GetSubMerchTransResponse) {
        my_merchant_zzcsh.text = data.merchResAll.toString()
        my_merchant_zcshh.text = "注册商户号：${data.merchResByType}"
    }

    // Overload resolution picks this one because bean.data is statically a DataBean; the total is
    // shown bare and the by-type count after the 注册商户号 prefix.
    private fun showData(data: SubMerchTransBean.DataBean) {
        my_merchant_zzcsh.text = "${data.merchResAll}"
        my_merchant_zcshh.text = "注册商户号：${data.merchResByType}"
    }
    private fun initAdapter(datas: List<Merch>) {
        if (my_merchant_rv.adapter == null){
            my_merchant_rv.setHasFixedSize(true)
            my_merchant_rv.layoutManager = LinearLayoutManager(my_merchant_rv.context)
            my_merchant_rv.adapter = mAdapter
        }
        mAdapter.setNewData(datas)
    }

    private fun initAdapter2(datas: List<SubMerchTransBean.DataBean.MerchListBean>) {
        // The layout manager and adapter are set only when the list has no adapter yet, so later
        // tab switches just replace the rows through setNewData.
        if (my_merchant_rv.adapter == null){
            my_merchant_rv.setHasFixedSize(true)
            my_merchant_rv.layoutManager = LinearLayoutManager(my_merchant_rv.context)
            my_merchant_rv.adapter = mAdapter2
        }
        mAdapter2.setNewData(datas)
    }
}
