/*
 * Shows the logged-in partner a dashboard of today's team figures and profit totals, in one of two
 * modes held in `type`. onViewCreated loads the POS pair (indexDataPos, getRakeSumPos) first.
 * After that, pull-to-refresh and the two mode tabs reload whichever pair matches `type`. Every
 * request is tagged with the fragment, so a tab switch or onDestroyView can cancel pending calls
 * with OkGo.cancelTag before the other mode writes into the same views. The requests read
 * AppStore.loginData, which onResume loads from LoginDataDao before filling the header from a
 * cached or fetched CustomerInfo.
 */
package com.work.xczx.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.work.xczx.R
import com.work.xczx.activity.BishuJlActivity
import com.work.xczx.activity.DataTjActivity
import com.work.xczx.activity.PosMapaiAmountActivity
import com.work.xczx.activity.ZTHBActivity
import com.work.xczx.activity.kotlin.MyMerchantActivity
import com.work.xczx.base.BaseLazyFragment
import com.work.xczx.bean.CustomerInfo
import com.work.xczx.bean.LoginData
import com.work.xczx.bean.RateSum
import com.work.xczx.bean.TeamBean
import com.work.xczx.config.ApiUtils
import com.work.xczx.config.AppStore
import com.work.xczx.login.LoginActivity
import com.work.xczx.sqlite.dao.LoginDataDao

import java.math.BigDecimal
import java.math.RoundingMode

class DataFragment : BaseLazyFragment() {
    /**
     * Every branch compares this with 0, so any value other than 0 takes the aggregate-code path.
     */
    var type = 0 //0-pos收益端 1-聚合码
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_data, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onResume, so these first loads depend on AppStore.loginData
        // already being set. If it is null, indexDataPos returns without a request and
        // getRakeSumPos opens LoginActivity.
        indexDataPos()
        getRakeSumPos()
        // The listener re-reads `type` on each pull, so a refresh reloads the mode the user is
        // viewing. The spinner is stopped only in the team-data callbacks, not in the profit-total
        // ones.
        requireView().findViewById<SmartRefreshLayout>(R.id.data_srl).setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (type == 0) {
                    indexDataPos()
                    getRakeSumPos()
                } else {
                    indexData()
                    getRakeSum()
                }
            }
        })
        clickListener()
    }

    private fun clickListener() {
        // POS tab: highlight it, then hide the "more" markers on the transaction-count and
        // new-merchant cards, because those cards open nothing while type is 0.
        requireView().findViewById<TextView>(R.id.clTypePos)!!.setOnClickListener {
            showLoadingDialog()
            requireView().findViewById<TextView>(R.id.clTypePos)!!.setBackgroundResource(R.drawable.circle_main_15)
            requireView().findViewById<TextView>(R.id.clTypeJhm)!!
                .setBackgroundResource(R.drawable.circle_white_15)
            requireView().findViewById<TextView>(R.id.clTypePos)!!
                .setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.clTypeJhm)!!
                .setTextColor(resources.getColor(R.color.black))
            requireView().findViewById<TextView>(R.id.data_jybs_more).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.data_new_mc_more).visibility = View.INVISIBLE
            // Cancels every request tagged with this fragment before switching mode, so a late
            // response from the old mode cannot overwrite the fields the new mode's requests fill
            // in.
            OkGo.getInstance().cancelTag(this)
            type = 0
            indexDataPos()
            getRakeSumPos()
        }
        // Aggregate tab mirrors the POS tab: swapped colours, "more" markers shown, pending calls
        // cancelled, then type 1 and its two requests.
        requireView().findViewById<TextView>(R.id.clTypeJhm)!!.setOnClickListener {
            showLoadingDialog()
            requireView().findViewById<TextView>(R.id.clTypeJhm)!!.setBackgroundResource(R.drawable.circle_main_15)
            requireView().findViewById<TextView>(R.id.clTypePos)!!
                .setBackgroundResource(R.drawable.circle_white_15)
            requireView().findViewById<TextView>(R.id.clTypeJhm)!!
                .setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.clTypePos)!!
                .setTextColor(resources.getColor(R.color.black))
            requireView().findViewById<TextView>(R.id.data_jybs_more).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.data_new_mc_more).visibility = View.VISIBLE
            OkGo.getInstance().cancelTag(this)
            type = 1
            indexData()
            getRakeSum()
        }
        // The transaction-amount card opens the statistics screen only in aggregate mode; in POS
        // mode a tap does nothing.
        requireView().findViewById<LinearLayout>(R.id.data_jye_root).setOnClickListener {
            if (type != 0)
                openActivity(DataTjActivity::class.java)
        }
        // The earnings-detail screen opens in both modes. It gets a "pos" or "mapai" type extra
        // and a matching title.
        requireView().findViewById<LinearLayout>(R.id.data_symx).setOnClickListener {
            activity!!.startActivity(
                Intent(activity, PosMapaiAmountActivity::class.java).putExtra(
                    "type",
                    if (type == 0) "pos" else "mapai"
                )
                    .putExtra("title", if (type == 0) "POS收益" else "聚合码收益")
            )
        }
        // This card is reachable only when type is not 0, so the type extra it builds always comes
        // out as "mapai".
        requireView().findViewById<LinearLayout>(R.id.data_jybs_root).setOnClickListener {
            if (type != 0)
                activity!!.startActivity(
                    Intent(
                        activity,
                        BishuJlActivity::class.java
                    ).putExtra("type", if (type == 0) "pos" else "mapai")
                )
        }
        requireView().findViewById<LinearLayout>(R.id.data_new_mc_root).setOnClickListener {
            if (type != 0)
                openActivity(MyMerchantActivity::class.java)
        }
        // The partner list opens in both modes with a fixed type 1 and its own title.
        requireView().findViewById<LinearLayout>(R.id.data_new_pt_root).setOnClickListener {
            startActivity(
                Intent(activity, ZTHBActivity::class.java).putExtra(
                    "type", 1
                ).putExtra("title", "我的伙伴")
            )
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Pending calls are cancelled before super tears down the view, because their success
     * callbacks call requireView().
     */
    override fun onDestroyView() {
        OkGo.getInstance().cancelTag(this)
        super.onDestroyView()
    }

    /**
     * Runs on every resume, so the header is refreshed each time the fragment returns to the
     * foreground. Only the first stored login record is used.
     */
    override fun onResume() {
        super.onResume()
        if (LoginDataDao.getInstance(activity).userDatas.size != 0) {
            AppStore.loginData = LoginDataDao.getInstance(activity).userDatas[0] as LoginData
            // Reached only when the first stored record is null; the user is then sent to
            // LoginActivity.
            if (AppStore.loginData != null) {
                if (AppStore.customerInfo == null) {
                    // No cached customer info, so it is fetched. A null result is ignored and the
                    // header keeps whatever text it had.
                    ApiUtils.getCustomerInfo(
                        activity,
                        AppStore.loginData.id,
                        AppStore.loginData.isAgent,
                        object : ApiUtils.CustomerInfoBack {
                            override fun callBack(info: CustomerInfo?) {
                                if (info != null) {
                                    SetData(info)
                                }
                            }
                        })
                } else {
                    // A cached CustomerInfo is reused without a network call.
                    val customerInfo = AppStore.customerInfo
                    SetData(customerInfo)
                }
            } else {
                openActivity(LoginActivity::class.java)
            }
        } else {
            // No stored login: only the name line changes to a login prompt; the tag and
            // verification texts are left as they were.
            requireView().findViewById<TextView>(R.id.data_name).text = "立即登录"
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one shows the fallback name. For
     * isAuth, only the exact string "0" shows unverified; any other value, null included, shows
     * verified.
     */
    private fun SetData(info: CustomerInfo) {
        requireView().findViewById<TextView>(R.id.data_name).text =
        if (TextUtils.isEmpty(info.customerName)) "伙伴" else info.customerName
        requireView().findViewById<TextView>(R.id.data_name_left).text = info.gradeName
        if (info.isAuth == "0") {
            requireView().findViewById<TextView>(R.id.data_name_right).text = "未认证"
        } else {
            requireView().findViewById<TextView>(R.id.data_name_right).text = "已认证"
        }
    }
    /**
     * Nothing loads lazily here; all loading happens in onViewCreated, the refresh and tab
     * listeners, and onResume.
     */
    override fun lazyload() {
      
    }

    /**
     * Loads today's aggregate-code team figures. With no login it returns without a request and
     * without opening the login screen, unlike getRakeSum.
     */
    private fun indexData() {
        if (AppStore.loginData == null) {
            return
        }
        OkGo.post<String>("https://partner.example:9797/partnerApi/todayTeam")
            .tag(this)
            .params("partnerId", AppStore.loginData.id)
            .execute(object : StringCallback() {

                override fun onSuccess(response: Response<String>) {
                    // The dialog and refresh spinner are closed before parsing, so they end even
                    // if the body turns out to be unparseable.
                    closeLoadingDialog()
                    Log.e("https://partner.example:9797/partnerApi/todayTeam", response.body())
                    requireView().findViewById<SmartRefreshLayout>(R.id.data_srl).finishRefresh();
                    try {
                        var sum = Gson().fromJson<TeamBean>(response.body(), TeamBean::class.java)
                        // Only code 0 updates the views. Any other code is ignored with no
                        // message, and the previous numbers stay.
                        if (sum.getCode() == 0) {
                            // The BigDecimal is built from the string form so the printed digits
                            // are kept. Then HALF_UP to two places turns "1234.565" into 1234.57
                            // and "12" into 12.00.
                            requireView().findViewById<TextView>(R.id.data_today_all_jye).text =
                                (BigDecimal(sum.getData().getTodayTrans().toString()).setScale(
                                    2,
                                    RoundingMode.HALF_UP
                                ).toString())
                            requireView().findViewById<TextView>(R.id.data_today_all_jybs).text =
                                sum.getData().todayTransNum.toInt()
                                    .toString()
                            requireView().findViewById<TextView>(R.id.data_today_new_mc).text =
                                sum.getData().todayNewMerch.toString()
                            requireView().findViewById<TextView>(R.id.data_today_new_pt).text =
                                sum.getData().todayNewPartner.toString()

                            // Each split label holds the value, a blank line, then its caption in
                            // a single TextView.
                            requireView().findViewById<TextView>(R.id.tv_jiaoyi_left).text =
                                sum.getData().todayDictTrans.toString() + "\n\n今日直营交易额(元)"
                            requireView().findViewById<TextView>(R.id.tv_jiaoyi_right).text =
                                sum.getData().todayNoDictTrans.toString() + "\n\n今日下级交易额(元)"
                            requireView().findViewById<TextView>(R.id.tv_zhiying_left).text =
                                sum.getData().todayDictTransNum.toString() + "\n\n今日直营交易笔数(笔)"
                            requireView().findViewById<TextView>(R.id.tv_zhiying_right).text =
                                sum.getData().todayNoDictTransNum.toString() + "\n\n今日下级交易笔数(笔)"
                            // Restores the count title and shows the count card and llbishu.
                            // indexDataPos hides them, and both loaders write the same views, so
                            // this must be set on every aggregate load.
                            requireView().findViewById<TextView>(R.id.data_jybs_title).text = "交易笔数"
                            requireView().findViewById<TextView>(R.id.tvbishu1).text = "今日合计笔数(笔)"
                            requireView().findViewById<LinearLayout>(R.id.llbishu).visibility =
                                View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.data_jybs_root).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_shanghu_left).text =
                                sum.getData().todayDictNewMerch.toString() + "\n\n今日直营新增商户(户)"
                            requireView().findViewById<TextView>(R.id.tv_shanghu_right).text =
                                sum.getData().todayNoDictNewMerch.toString() + "\n\n今日下级新增商户(户)"
                            requireView().findViewById<TextView>(R.id.tv_huoban_left).text =
                                sum.getData().todayDictNewPartner.toString() + "\n\n今日直营新增伙伴(位)"
                            requireView().findViewById<TextView>(R.id.tv_huoban_right).text =
                                sum.getData().todayNoDictNewPartner.toString() + "\n\n今日下级新增伙伴(位)"
                        }
                    } catch (e: Exception) {
                        closeLoadingDialog()
                        e.printStackTrace()
                    }
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    closeLoadingDialog()
                    // view?. skips finishing the refresh when the view is already gone by the time
                    // the error arrives.
                    view?.findViewById<SmartRefreshLayout>(R.id.data_srl)?.finishRefresh()
                }
            })
    }

    /**
     * Same request and response shape as indexData, but on the POS endpoint. Here the two
     * transaction-count fields are shown under cashback captions.
     */
    private fun indexDataPos() {
        if (AppStore.loginData == null) {
            return
        }
        OkGo.post<String>("https://partner.example:9797/partnerApi/posTodayTeam")
            .tag(this)
            .params("partnerId", AppStore.loginData.id)
            .execute(object : StringCallback() {

                override fun onSuccess(response: Response<String>) {
                    closeLoadingDialog()
                    Log.e("https://partner.example:9797/partnerApi/posTodayTeam", response.body())
                    requireView().findViewById<SmartRefreshLayout>(R.id.data_srl).finishRefresh();
                    try {
                        var sum = Gson().fromJson<TeamBean>(response.body(), TeamBean::class.java)
                        if (sum.getCode() == 0) {
                            requireView().findViewById<TextView>(R.id.data_today_all_jye).text =
                                (BigDecimal(sum.getData().getTodayTrans().toString()).setScale(
                                    2,
                                    RoundingMode.HALF_UP
                                ).toString())
                            requireView().findViewById<TextView>(R.id.data_today_all_jybs).text =
                                sum.getData().todayTransNum.toInt().toString()
                            requireView().findViewById<TextView>(R.id.data_today_new_mc).text =
                                sum.getData().todayNewMerch.toString()
                            requireView().findViewById<TextView>(R.id.data_today_new_pt).text =
                                sum.getData().todayNewPartner.toString()

                            requireView().findViewById<TextView>(R.id.tv_jiaoyi_left).text =
                                sum.getData().todayDictTrans.toString() + "\n\n今日直营交易额(元)"
                            requireView().findViewById<TextView>(R.id.tv_jiaoyi_right).text =
                                sum.getData().todayNoDictTrans.toString() + "\n\n今日下级交易额(元)"
                            // The fields named for direct and downline transaction counts are
                            // displayed here as cashback amounts in yuan.
                            requireView().findViewById<TextView>(R.id.tv_zhiying_left).text =
                                sum.getData().todayDictTransNum.toString() + "\n\n下级总激活返现(元)"
                            requireView().findViewById<TextView>(R.id.tv_zhiying_right).text =
                                sum.getData().todayNoDictTransNum.toString() + "\n\n下级今日激活返现(元)"
                            // Renames the card for cashback and hides the count card and llbishu.
                            // indexData shows them again when the mode switches back.
                            requireView().findViewById<TextView>(R.id.data_jybs_title).text = "激活返现"
                            requireView().findViewById<LinearLayout>(R.id.llbishu).visibility =
                                View.GONE
                            requireView().findViewById<LinearLayout>(R.id.data_jybs_root).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.tv_shanghu_left).text =
                                sum.getData().todayDictNewMerch.toString() + "\n\n今日直营新增商户(户)"
                            requireView().findViewById<TextView>(R.id.tv_shanghu_right).text =
                                sum.getData().todayNoDictNewMerch.toString() + "\n\n今日下级新增商户(户)"
                            requireView().findViewById<TextView>(R.id.tv_huoban_left).text =
                                sum.getData().todayDictNewPartner.toString() + "\n\n今日直营新增伙伴(位)"
                            requireView().findViewById<TextView>(R.id.tv_huoban_right).text =
                                sum.getData().todayNoDictNewPartner.toString() + "\n\n今日下级新增伙伴(位)"
                        }
                    } catch (e: Exception) {
                        closeLoadingDialog()
                        e.printStackTrace()
                    }
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    closeLoadingDialog()
                    view?.findViewById<SmartRefreshLayout>(R.id.data_srl)?.finishRefresh()
                }
            })
    }

    /**
     * Loads the POS profit totals. Unlike indexDataPos, a missing login opens LoginActivity. The
     * loading dialog and spinner are left to the team-data request.
     */
    private fun getRakeSumPos() {
        if (AppStore.loginData == null) {
            openActivity(LoginActivity::class.java)
            return
        }
        OkGo.post<String>("https://partner.example:9797/partnerApi/getRakeSumPOS")
            .tag(this)
            .params("partnerId", AppStore.loginData.id)
            .execute(object : StringCallback() {

                override fun onSuccess(response: Response<String>) {
                    Log.e("https://partner.example:9797/partnerApi/getRakeSumPOS", response.body())
                    try {
                        var sum = Gson().fromJson<RateSum>(response.body(), RateSum::class.java)
                        if (sum.getCode() == 0) {
                            // Code 0 with no data returns early and leaves the earlier totals on
                            // screen.
                            if (sum.data == null) {
                                return
                            }
                            // This month's profit is the headline. The total and yesterday's
                            // profit follow with captions, all rounded HALF_UP to two places, e.g.
                            // "0.005" becomes 0.01.
                            requireView().findViewById<TextView>(R.id.data_symx_amount).text =
                                (BigDecimal(sum.data!!.monthProfit.toString()).setScale(
                                    2,
                                    RoundingMode.HALF_UP
                                ).toString())
                            requireView().findViewById<TextView>(R.id.tv_symx_left).text =
                                (BigDecimal(sum.data!!.allProfit.toString()).setScale(
                                    2, RoundingMode.HALF_UP
                                ).toString()) + "\n\n累计收益（元）"
                            requireView().findViewById<TextView>(R.id.tv_symx_right).text =
                                (BigDecimal(sum.data!!.yestDayProfit.toString()).setScale(
                                    2,
                                    RoundingMode.HALF_UP
                                ).toString()) + "\n\n昨日收益（元）"
                        } else {
                            // A non-zero code shows the server's message as a toast.
                            showToast(sum.getMsg())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Aggregate-code twin of getRakeSumPos. It fills the same three views, which is why the tab
     * switch cancels the other mode's pending call first.
     */
    private fun getRakeSum() {
        if (AppStore.loginData == null) {
            openActivity(LoginActivity::class.java)
            return
        }
        OkGo.post<String>("https://partner.example:9797/partnerApi/getRakeSum")
            .tag(this)
            .params("partnerId", AppStore.loginData.id)
            .execute(object : StringCallback() {

                override fun onSuccess(response: Response<String>) {
                    Log.e("https://partner.example:9797/partnerApi/getRakeSum", response.body())
                    try {
                        var sum = Gson().fromJson<RateSum>(response.body(), RateSum::class.java)
                        if (sum.getCode() == 0) {
                            // A missing data object keeps the last totals shown, as in the POS
                            // version.
                            if (sum.data == null) {
                                return
                            }
                            requireView().findViewById<TextView>(R.id.data_symx_amount).text =
                                (BigDecimal(sum.data!!.monthProfit.toString()).setScale(
                                    2,
                                    RoundingMode.HALF_UP
                                ).toString())
                            requireView().findViewById<TextView>(R.id.tv_symx_left).text =
                                (BigDecimal(sum.data!!.allProfit.toString()).setScale(
                                    2, RoundingMode.HALF_UP
                                ).toString()) + "\n\n累计收益（元）"
                            requireView().findViewById<TextView>(R.id.tv_symx_right).text =
                                (BigDecimal(sum.data!!.yestDayProfit.toString()).setScale(
                                    2,
                                    RoundingMode.HALF_UP
                                ).toString()) + "\n\n昨日收益（元）"
                        } else {
                            // Server-side failure messages are shown as a toast and no fields
                            // change.
                            showToast(sum.getMsg())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

}
