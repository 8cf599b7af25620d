/*
 * Shows the logged-in partner's sub-merchants in a pull-to-refresh list and sends each row's
 * buttons to the bind, detail or edit screens. On load and on each pull, getSubMerch posts the
 * partner id and hands the returned list to initAdapter. initAdapter wires the list and the click
 * listener once, then replaces the rows on every call. Click handling reads the row's MerchDetail
 * back from the shared adapter by position.
 */
package com.work.xczx.activity.kotlin

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lzy.okgo.OkGo
import com.work.xczx.R
import com.work.xczx.activity.AddMerChantActivity
import com.work.xczx.activity.BindMerChantActivity
import com.work.xczx.base.BaseActivity
import com.work.xczx.bean.BaseBean
import com.work.xczx.callback.HttpCallback
import com.work.xczx.config.AppStore
import kotlinx.android.synthetic.main.activity_merchant_detail.*

class MerchantDetailActivity : BaseActivity() {

    // Created once on first access, so the RecyclerView, the click listener and setNewData all use
    // the same instance.
    private val mAdapter by lazy { MerchantDetailAdapter() }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // With a null context nothing is started.
            context?.startActivity(Intent(context, MerchantDetailActivity::class.java))
        }
    }

    override fun initUI() {
        setContentView(R.layout.activity_merchant_detail)
        tv_left.visibility = View.VISIBLE
        tv_left.setOnClickListener { finish() }
        tv_left.text = ""

        tv_title.text = "商户明细"
    }

    override fun initData() {
        getSubMerch()
    }

    override fun initListener() {
        merchant_detail_srl.setOnRefreshListener {
            getSubMerch()
        }
    }

    private fun getSubMerch() {
        OkGo.post<BaseBean<List<MerchDetail>>>("https://api.example:9797/merchApi/getSubMerch")
            .tag(this)
            .params("partnerId", AppStore.loginData.id)
            .execute(object : HttpCallback<BaseBean<List<MerchDetail>>>() {
                override fun onSucceed(data: BaseBean<List<MerchDetail>>) {
                    super.onSucceed(data)
                    initAdapter(data.data)
                }

                // Runs after success or failure, so the pull-to-refresh indicator is always
                // stopped.
                override fun onFinish() {
                    super.onFinish()
                    merchant_detail_srl.finishRefresh()
                }
            })
    }

    private fun initAdapter(datas: List<MerchDetail>) {
        // Setup runs only while no adapter is attached, so repeated refreshes do not add a second
        // click listener.
        if (merchant_detail_rv.adapter == null) {
            merchant_detail_rv.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }.also { rv ->
                mAdapter.setOnItemChildClickListener { _, view, position ->
                    when (view.id) {

                        R.id.tvBind ->// 绑机
                            // 等于0 未绑机，才可以绑机
                            if (mAdapter.getItem(position)?.merchStatus == "0") {
                                // merchId falls back to 0 and the title to null when getItem finds
                                // no row at this position.
                                startActivity(
                                    Intent(
                                        this@MerchantDetailActivity,
                                        BindMerChantActivity::class.java
                                    )
                                        .putExtra("title", mAdapter.getItem(position)?.merchName)
                                        .putExtra("merchId", mAdapter.getItem(position)?.merchId ?: 0)
                                )
                            } else {
                                showToast("您已绑过机")
                            }

                        R.id.item_merchant_detail_see_detail -> //点击查看详情
                            MerchantSeeDetailActivity.start(
                                this,
                                mAdapter.getItem(position)?.applyId ?: 0
                            )

                        R.id.item_merchant_detail_edit -> //编辑
                            if (mAdapter.getItem(position)?.status == "0") { // 编辑
                                // Status "0" rows open the edit screen with merchId and standard
                                // rate, which default to 0 and "0" when the item is missing.
                                MerchantEditActivity.start(
                                    this,
                                    mAdapter.getItem(position)?.merchId ?: 0,
                                    mAdapter.getItem(position)?.standardRate ?: "0"
                                )
                            } else {
                                // Any other status reopens the application form by applyId and
                                // merchant number. Because the adapter makes the edit button
                                // invisible for status "1", this branch is in practice reached
                                // from status "9" rows.
                                startActivity(
                                    Intent(
                                        this@MerchantDetailActivity,
                                        AddMerChantActivity::class.java
                                    )
                                        .putExtra("applyId", mAdapter.getItem(position)?.applyId ?: 0)
                                        .putExtra("merchantNo", mAdapter.getItem(position)?.merchNo)
                                )
                            }
                    }
                }
            }
        }
        // Runs on every fetch, including the first, so the list shows exactly the latest response
        // rather than appending to it.
        mAdapter.setNewData(datas)
    }
}
