/*
 * Lists the logged-in partner's devices in a pull-to-refresh list. The list is fetched from the
 * server on every resume and on each pull-down. A response with code 0 replaces the adapter's data
 * and shows an empty-state image when the list is empty. The RecyclerView is set up lazily on the
 * first successful load, and the right title button opens FPJLActivity.
 */
package com.work.xczx.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.work.xczx.R
import com.work.xczx.adapter.AdapterMaterialManage
import com.work.xczx.base.BaseActivity
import com.work.xczx.bean.DeviceBean
import com.work.xczx.business.callback.DialogCallback
import com.work.xczx.config.AppStore
import com.work.xczx.utils.horizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_material_manage.*

class MaterialManageActivity : BaseActivity() {
    override fun initUI() {
        setContentView(R.layout.activity_material_manage)
        tv_left.visibility = View.VISIBLE
        tv_title.text = "物料管理"
        tv_right.visibility = View.VISIBLE
        tv_right.text = "分配记录"
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in initData means coming back from another screen also
        // refreshes the list.
        getMyDevice()
    }

    override fun initListener() {
        srl.setOnRefreshListener { getMyDevice() }
        // Load-more is off because the request has no paging parameters and returns the whole list
        // at once.
        srl.setEnableLoadmore(false)
        tv_left.setOnClickListener { finish() }
        tv_right.setOnClickListener { openActivity(FPJLActivity::class.java) }
    }

    /**
     * 查询我的所有设备
     */
    private fun getMyDevice() {
        OkGo.post<String>("https://api.example:9797/deviceApi/getMyDevice")
            .tag(this)
            .params("partnerId", AppStore.loginData.id)
            .execute(object : DialogCallback<String>(this, String::class.java) {
                override fun onSuccess(response: Response<String>) {
                    Log.e("getMyDevice", response.body())
                    // The spinner is stopped before parsing, so a malformed body that is caught
                    // below still ends the refresh.
                    srl.finishRefresh()
                    try {
                        val bean: DeviceBean = Gson().fromJson(response.body(), DeviceBean::class.java)
                        // Any other code leaves the current list and empty-state image as they
                        // were.
                        if (bean.code ==0) {
                            initAdapter(bean.data)
                            if (bean.data.size == 0) {
                                ivEmpty.setVisibility(View.VISIBLE)
                            } else {
                                ivEmpty.setVisibility(View.GONE)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }


    private val mAdapter: AdapterMaterialManage by lazy { AdapterMaterialManage() }

    private fun initAdapter(datas: List<DeviceBean.DataBean>) {
        // This check means the fixed size, divider and adapter are set only once. Later calls only
        // swap the data, so dividers do not pile up.
        if (material_manage_rv.adapter == null) {
            material_manage_rv.setHasFixedSize(true)
            material_manage_rv.addItemDecoration(this.horizontalDividerItemDecoration())
            material_manage_rv.adapter = mAdapter
        }
        mAdapter.setNewData(datas)
        mAdapter.setOnItemClickListener { adapter, view, position ->
        }
    }

    companion object {

        /**
         * 启动当前页面Intent
         */
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, MaterialManageActivity::class.java)
            // With a null context, the safe call skips starting the activity.
            context?.startActivity(intent)
        }
    }
}
