/*
 * Builds the profile screen: it inflates the layout, attaches a click handler to each row and
 * fills the header from the customer record. Each time the screen resumes, it loads the first
 * stored login row into AppStore.loginData. It then shows AppStore.customerInfo if that is already
 * cached, or fetches it through ApiUtils.getCustomerInfo and passes the result to SetData. The
 * fragment is registered on AppBus from onViewCreated until onDestroyView, and in that window a
 * posted string that reads as true fetches the record again. Logout empties both DAOs, the saved
 * credentials and the two AppStore fields that the resume path reads.
 */
package com.work.xczx.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.squareup.otto.Subscribe
import com.work.xczx.R
import com.work.xczx.activity.AddressActivity
import com.work.xczx.activity.MaterialManageActivity
import com.work.xczx.activity.MyJskActivity
import com.work.xczx.activity.MyShareUrl2Activity
import com.work.xczx.activity.OrderActivity
import com.work.xczx.activity.PersonDataActivity
import com.work.xczx.activity.SHMXActivity
import com.work.xczx.activity.SMRZActivity
import com.work.xczx.activity.SetActivity
import com.work.xczx.activity.UpdataPwdActivity
import com.work.xczx.activity.WebViewActivity2
import com.work.xczx.activity.ZTHBActivity
import com.work.xczx.base.BaseLazyFragment
import com.work.xczx.bean.CustomerInfo
import com.work.xczx.bean.LoginData
import com.work.xczx.bean.UserRole
import com.work.xczx.business.MainBussActivity
import com.work.xczx.config.ApiUtils
import com.work.xczx.config.AppBus
import com.work.xczx.config.AppStore
import com.work.xczx.login.LoginActivity
import com.work.xczx.sqlite.dao.LoginDataDao
import com.work.xczx.sqlite.dao.UserInfoDao
import com.work.xczx.common.LogUtils
import com.work.xczx.common.SPUtils
import com.work.xczx.utils.CleanMessageUtil
import com.work.xczx.utils.PopWindowUtils

import kotlinx.android.synthetic.main.fragment_mine.*

import me.drakeet.materialdialog.MaterialDialog

import org.json.JSONObject

class MineFragment : BaseLazyFragment() {

    /**
     * The layout is inflated without attaching it to the container. The synthetic view properties
     * used below only resolve once this view has been returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mine, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration here pairs with the unregister in onDestroyView, so setTotalData only
        // receives events while the views it writes to exist.
        AppBus.getInstance().register(this)
        // Listeners are attached after super so that the synthetic lookups resolve against the
        // view that was just created.
        onClick()
    }

    override fun lazyload() {
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

    }

    /**
     * This runs on every return to the screen, so the header refresh and the role request repeat
     * each time.
     */
    override fun onResume() {
        super.onResume()

        var dao = LoginDataDao.getInstance(activity)
        // A non-empty login table means a user is signed in, and its first row is taken as the
        // current user. With zero rows the header shows the login prompt and the invite code is
        // blanked.
        if (dao.userDatas.size != 0) {
            var userDao= LoginDataDao.getInstance(activity)
            // The cast assumes the stored rows are LoginData; any other row type throws
            // ClassCastException here.
            AppStore.loginData=userDao.userDatas[0] as LoginData
            if (AppStore.loginData != null) {
                // The network is called only when no record is cached. The callback updates the
                // header only for non-null info, so a failed fetch leaves the earlier text on
                // screen.
                if(AppStore.customerInfo==null){
                    ApiUtils.getCustomerInfo(activity,
                            AppStore.loginData.id,
                            AppStore.loginData.isAgent,
                            object :ApiUtils.CustomerInfoBack{
                                override fun callBack(info: CustomerInfo?) {
                                    if(info!=null)
                                        SetData(info)
                                }
                            })
                }else{
                    val customerInfo = AppStore.customerInfo
                    SetData(customerInfo)
                }

            } else
                openActivity(LoginActivity::class.java)
        } else {
            mine_name.text = "立即登录"
            mine_yqm.text =""
        }
        // checkRole runs whether or not a user is signed in.
        checkRole()
    }

    /**
     * The name falls back to mobile when customerName is null or empty, because TextUtils.isEmpty
     * treats null as empty. The label shows unverified only when isAuth is exactly "0"; any other
     * value, including null, shows verified.
     */
    private fun SetData(info: CustomerInfo) {
        mine_name.text = if(TextUtils.isEmpty(info.customerName)) info.mobile else info.customerName
        mine_name_left.text = info.gradeName
        mine_yqm.text = "邀请码:${info.partnerNo}"
        if (info.isAuth == "0") {
            mine_name_right.text = "未认证"
        } else {
            mine_name_right.text = "已认证"
        }
    }

    private fun onClick() {

        /**
         * 工作台跳转
         */
        btn_check_person.setOnClickListener {
            startActivity(Intent(activity, MainBussActivity::class.java))
        }

        /**
         * 我的伙伴
         */
        mine_wdhb.setOnClickListener {
            startActivity(
                Intent(activity, ZTHBActivity::class.java).putExtra("type", 1).putExtra("title", "我的伙伴")
            )
        }
        /**
         * 收货地址
         */
        mine_shdzgl.setOnClickListener {
            startActivity(Intent(activity, AddressActivity::class.java))
        }
        /**
         * 个人资料
         */
        mine_grzl.setOnClickListener {
            startActivity(Intent(activity, PersonDataActivity::class.java))
        }
        /**
         * 实名认证
         */
        mine_smrz.setOnClickListener {
            // With no cached customer info the tap does nothing. For example, isAuth "0" opens the
            // verification screen with isRealName false, and "1" opens it with true.
            val customerInfo = AppStore.customerInfo ?: return@setOnClickListener
            if(customerInfo.isAuth=="0"){
                startActivity(Intent(activity, SMRZActivity::class.java).putExtra("isRealName",false))
            }else{
                startActivity(Intent(activity, SMRZActivity::class.java).putExtra("isRealName",true))
            }

        }
        /**
         * 邀请好友
         */
        mine_yqhb.setOnClickListener {
            openActivity(MyShareUrl2Activity::class.java)
        }

        /**
         * 物料管理
         */
        mine_wlgl.setOnClickListener {
            // The context passed here is whatever the fragment's context is at click time.
            MaterialManageActivity.start(context)
        }
        /**
         * 员工管理
         */
        mine_yggl.setOnClickListener {
            showToast("暂未开通")
        }

        /**
         * 商户明细
         */
        mine_shmx.setOnClickListener {
            openActivity(SHMXActivity::class.java)
        }
        /**
         * 我的订单
         */
        mine_wddd.setOnClickListener {
            openActivity(OrderActivity::class.java)
        }
        /**
         * 推广促销
         */
        mine_tgcx.setOnClickListener {
            openActivity(MyShareUrl2Activity::class.java)
        }
        /**
         * 员工经纪人
         */
        mine_ygjjm.setOnClickListener {

        }

        mine_add_jsxx.setOnClickListener {
            openActivity(MyJskActivity::class.java)
        }
        /**
         * 修改密码
         */
        mine_change_pwd.setOnClickListener {
            openActivity(UpdataPwdActivity::class.java)
        }

        /**
         * 打电话
         */
        mine_change_customer.setOnClickListener {
            // The dialog's callback ignores the string it receives and dials the fixed number
            // through isCallPhone.
            PopWindowUtils.showCenterDialog(activity, "温馨提示", "确定", "确定拨打客服电话?", object : PopWindowUtils.CallBackt {
                override fun onSelect(s: String) {
                    isCallPhone(context, "4000000000")
                }

            })

        }

        /**
         * 设置
         */
        dtv_set.setOnClickListener {
            openActivity(SetActivity::class.java)
        }
        /**
         * 检查更新
         */
        dtv_check.setOnClickListener {
            // Exceptions thrown while starting the version check are printed, not propagated, so a
            // failure leaves the screen as it is.
            try {
                checkVersion(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /**
         * 清理缓存
         */
        clear_cash.setOnClickListener {
            try {
                showClearDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /**
         * 用户协议
         */
        dtv_xieyi_user.setOnClickListener {
            try {
                // Both agreement rows open the same web activity and differ only in the url and
                // title extras. The type extra "xieyi" is the same for both.
                startActivity(Intent(activity, WebViewActivity2::class.java).putExtra("url", "https://app.example/xieyi1.html").putExtra("type","xieyi")
                        .putExtra("title","用户协议"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /**
         * 隐私协议
         */
        dtv_xieyi.setOnClickListener {
            try {
                startActivity(Intent(activity, WebViewActivity2::class.java).putExtra("url", "https://app.example/xieyi2.html").putExtra("type","xieyi")
                        .putExtra("title","隐私协议"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 退出登录
         */
        exct_login.setOnClickListener {
                PopWindowUtils.showCenterDialog(activity, "退出登录", "确定", "是否确认退出?", object : PopWindowUtils.CallBackt {
                    override fun onSelect(s: String) {
                        // The stored rows and credentials are cleared before the AppStore fields
                        // are nulled. After this the next onResume finds zero rows and shows the
                        // login prompt instead of reloading a user.
                        LoginDataDao.getInstance(context).clearList()
                        UserInfoDao.getInstance(context).clearList()
                        SPUtils.saveStringData(context, "phone", "")
                        SPUtils.saveStringData(context, "password", "")
                        AppStore.loginData = null
                        AppStore.customerInfo = null
                        showToast("退出成功！")
                        openActivity(LoginActivity::class.java)
                    }

                })

        }

    }


    /**
     * This is the bus handler. It refetches only when toBoolean is true, meaning "true" in any
     * letter case; every other string is ignored. It reads AppStore.loginData.id directly, so it
     * expects a loaded login.
     */
    @Subscribe
    fun setTotalData(value: String) {
        if (value.toBoolean()) {
            ApiUtils.getCustomerInfo(activity,
                    AppStore.loginData.id,
                    AppStore.loginData.isAgent,
                    object :ApiUtils.CustomerInfoBack{
                        override fun callBack(info: CustomerInfo?) {
                            if(info!=null)
                                SetData(info)
                        }
                    })
        }
    }

    private fun userRank() {
        OkGo.post<String>("https://app.example:9797/api/v2/agent/user/userRank")
                .tag(this)
                .headers("token", AppStore.token)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        Log.e("wxf", response.body())
                        try {
                            val role = Gson().fromJson(response.body(), UserRole::class.java)
                            if (role.code == 0) {
                                mine_name_left.text = "V" + role.data.group
                                if (role.data.branch != "") {
                                    mine_name_left.text = role.data.branch + "运营中心"
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }


    /**
     * Unregistering here matches the register in onViewCreated, so bus events stop reaching views
     * that have been torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppBus.getInstance().unregister(this)
    }

    /**
     * This holds the clear-cache dialog while it is open. The dismiss listener resets it to null,
     * so the next call builds a fresh dialog with a newly measured cache size.
     */
    private var mMaterialDialog: MaterialDialog? = null
    @Throws(Exception::class)
    fun showClearDialog() {
        if (mMaterialDialog == null) {
            mMaterialDialog = MaterialDialog(context)
        }

        mMaterialDialog!!.setTitle("清理缓存")
                .setMessage(Html.fromHtml("<p>当前缓存为" + CleanMessageUtil.getTotalCacheSize(context) + "<br>确认要清除缓存吗？" + "</p>"))

                .setPositiveButton("是") {
                    // The cache is cleared first, then the toast is shown, then the dialog is
                    // dismissed. Dismissing fires the listener below, which nulls the field.
                    CleanMessageUtil.clearAllCache(context)
                    showToast("清除成功")
                    mMaterialDialog!!.dismiss()
                }
                .setNegativeButton("否") {
                    // The field can already be null if a dismiss ran first, which is why it is
                    // checked before use.
                    if (mMaterialDialog != null) {
                        mMaterialDialog!!.dismiss()
                    }
                }
                .setCanceledOnTouchOutside(true)
                .setOnDismissListener {
                    // Because the field is nulled on every dismiss, including a tap outside, no
                    // dialog instance is reused between calls.
                    mMaterialDialog = null
                }
                .show()
    }


    private fun checkRole() {
        // The shared AppStore.headers are added first and the token header after them. Both
        // requests in this class are tagged with the fragment, so they can be looked up or
        // cancelled by that tag.
        OkGo.post<String>("https://app.example:9797/api/v2/common/checkRole")
                .tag(this)
                .headers(AppStore.headers)
                .headers("token", AppStore.token)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        try {
                            LogUtils.e("wxf", response.body())
                            // A body that is not JSON, or that has no "data" object, makes one of
                            // these calls throw. The catch below prints that exception, so neither
                            // case crashes the callback.
                            val jsonObject = JSONObject(response.body())
                            jsonObject.optInt("code")
                            jsonObject.optJSONObject("data").optInt("is_agent")
                            jsonObject.optJSONObject("data").optInt("is_shop")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Errors are passed straight to the StringCallback default, and nothing on
                    // screen changes.
                    override fun onError(response: Response<String>) {
                        super.onError(response)
                    }
                })
    }
}
