/*
 * Shows a partner's earnings for either the POS tab or the aggregate-code tab, along with the
 * available balance, all fetched over HTTP with OkGo. A tab click in click() sets type, resets the
 * three earnings fields to zero and calls the request for that tab. onResume and pull-to-refresh
 * call the request for the current type and also reload the balance. Each earnings callback drops
 * its reply if type changed in the meantime, so a late reply cannot fill the other tab's fields.
 * getBalance stores the summed balance in price, which the money-detail and cash-out screens
 * receive as a string extra.
 */
package com.work.xczx.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.work.xczx.R
import com.work.xczx.activity.CashActivity
import com.work.xczx.activity.KjktxAmountActivity
import com.work.xczx.activity.MoneyDetailActivity
import com.work.xczx.activity.MyJskActivity
import com.work.xczx.base.BaseLazyFragment
import com.work.xczx.bean.BalanceBean
import com.work.xczx.bean.RateSum
import com.work.xczx.config.AppStore
import com.work.xczx.login.LoginActivity

import java.math.BigDecimal
import java.math.RoundingMode

//收益
class EarningsFragment : BaseLazyFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_earnings, container, false)
    }

    /**
     * click() looks up views through requireView(), so it can only run here, after onCreateView
     * has returned the inflated layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        click()
    }

    /**
     * Total of all balances from the last successful getBalance; it stays 0.0 until then, so
     * opening the cash screen before the first reply passes "0.0".
     */
    private var price=0.0

    /**
     * Runs on first display and again on each return from the activities opened below, so the
     * figures reload after, for example, a cash-out.
     */
    override fun onResume() {
        super.onResume()
        if (type==0){
            getRakeSumPos()
        } else {
            getRakeSum()
        }
        getBalance()
    }

    override fun lazyload() {

    }

    /**
     * 0 selects the POS tab and 1 the aggregate tab; the default of 0 matches the initial styling
     * that click() applies, and both earnings callbacks compare against this value.
     */
    var type=0

    /**
     * The initial styling is the same as the rlPos handler's, so the screen opens looking as if
     * the POS tab had been tapped.
     */
    private fun click() {
        requireView().findViewById<TextView>(R.id.tvPos).textSize=26f
        requireView().findViewById<TextView>(R.id.tvPos).text="POS机"
        requireView().findViewById<View>(R.id.vPos).visibility=View.VISIBLE

        requireView().findViewById<TextView>(R.id.tvJh).textSize=18f
        requireView().findViewById<TextView>(R.id.tvJh).text="聚合码"
        requireView().findViewById<View>(R.id.vJh).visibility=View.INVISIBLE

        requireView().findViewById<RelativeLayout>(R.id.rlPos).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvPos).textSize=26f
            requireView().findViewById<View>(R.id.vPos).visibility=View.VISIBLE

            requireView().findViewById<TextView>(R.id.tvJh).textSize=18f
            requireView().findViewById<View>(R.id.vJh).visibility=View.INVISIBLE

            type=0

            // The fields are zeroed before the request so the previous tab's figures are not shown
            // while this one loads; they stay at zero if the reply is rejected.
            requireView().findViewById<TextView>(R.id.earnings_bysy).text="0"
            requireView().findViewById<TextView>(R.id.earnings_ljsy).text="0"
            requireView().findViewById<TextView>(R.id.earnings_zrsy).text="0"

            showLoadingDialog()
            getRakeSumPos()
        }

        requireView().findViewById<RelativeLayout>(R.id.rlJh).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvPos).textSize=18f
            requireView().findViewById<View>(R.id.vPos).visibility=View.INVISIBLE

            requireView().findViewById<TextView>(R.id.tvJh).textSize=26f
            requireView().findViewById<View>(R.id.vJh).visibility=View.VISIBLE

            type=1
            requireView().findViewById<TextView>(R.id.earnings_bysy).text="0"
            requireView().findViewById<TextView>(R.id.earnings_ljsy).text="0"
            requireView().findViewById<TextView>(R.id.earnings_zrsy).text="0"

            showLoadingDialog()
            getRakeSum()
        }

        requireView().findViewById<LinearLayout>(R.id.earnings_add_jsxx).setOnClickListener {
            // If no customer info is stored, the tap does nothing.
            val customerInfo = AppStore.customerInfo ?: return@setOnClickListener
            // Only an empty verify string counts as unverified; any other value opens the
            // settlement-card screen.
            if (customerInfo.verify == "") {
                showToast("请先实名认证")
            } else {
                startActivity(Intent(context, MyJskActivity::class.java))
            }
        }
        requireView().findViewById<LinearLayout>(R.id.earnings_add_szmx).setOnClickListener {
            startActivity(
                Intent(context, MoneyDetailActivity::class.java)
                    .putExtra("price", price.toString())
            )
        }

        // The spinner is stopped in the earnings requests' onFinish, not in getBalance.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            if (type==0){
                getRakeSumPos()
            } else {
                getRakeSum()
            }
            getBalance()
        }

        requireView().findViewById<TextView>(R.id.catch_money).setOnClickListener {
            startActivity(
                Intent(context, CashActivity::class.java)
                    .putExtra("price", price.toString())
            )
        }

        requireView().findViewById<LinearLayout>(R.id.earnings_add_kjjl).setOnClickListener {
            startActivity(Intent(context, KjktxAmountActivity::class.java))
        }
    }

    /**
     * pos机收益获取
     */
    private fun getRakeSumPos() {
        // Without login data, the login screen is opened and no request is sent.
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
                    // The dialog is closed before the type check, so it also closes when the reply
                    // is discarded.
                    closeLoadingDialog()
                    // Drops a POS reply that arrives after the user switched to the aggregate tab.
                    if (type != 0) return
                    try {
                        val rakeSum = Gson().fromJson(response.body(), RateSum::class.java)
                        if (rakeSum.code == 0) {
                            // A successful code with null data leaves the fields at zero.
                            if (rakeSum.data == null) return
                            //本月收益
                            val monthProfit = rakeSum.data.monthProfit
                            // Converting through the Double's string avoids BigDecimal's exact
                            // binary expansion: 12.345 becomes "12.345", and HALF_UP then gives
                            // "12.35".
                            requireView().findViewById<TextView>(R.id.earnings_bysy).text =
                                BigDecimal(monthProfit.toString())
                                    .setScale(2, RoundingMode.HALF_UP)
                                    .toString()
                            //累计收益
                            val allProfit = rakeSum.data.allProfit
                            requireView().findViewById<TextView>(R.id.earnings_ljsy).text =
                                BigDecimal(allProfit.toString())
                                    .setScale(2, RoundingMode.HALF_UP)
                                    .toString()
                            //昨日收益
                            val yestDayProfit = rakeSum.data.yestDayProfit
                            requireView().findViewById<TextView>(R.id.earnings_zrsy).text =
                                BigDecimal(yestDayProfit.toString())
                                    .setScale(2, RoundingMode.HALF_UP)
                                    .toString()
                        } else {
                            // A non-zero code shows the server's message and leaves the fields as
                            // they were.
                            showToast(rakeSum.msg)
                        }
                    } catch (e: Exception) {
                        // A parse failure is only logged, and the fields keep their previous
                        // values.
                        e.printStackTrace()
                    }
                }

                // onFinish runs after both success and error, so the dialog and the refresh
                // spinner are cleared either way.
                override fun onFinish() {
                    super.onFinish()
                    closeLoadingDialog()
                    requireView().findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
                }
            })
    }

    /**
     * 聚合收益获取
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

                    closeLoadingDialog()
                    // Drops an aggregate reply that arrives after the user switched back to the
                    // POS tab.
                    if (type != 1) return
                    try {
                        val rakeSum = Gson().fromJson(response.body(), RateSum::class.java)
                        if (rakeSum.code == 0) {
                            if (rakeSum.data == null) return
                            //本月收益
                            val monthProfit = rakeSum.data.monthProfit
                            // The rounding is the same as in getRakeSumPos: each Double goes
                            // through its string form, then is rounded HALF_UP to two decimals.
                            requireView().findViewById<TextView>(R.id.earnings_bysy).text =
                                BigDecimal(monthProfit.toString()).setScale(2, RoundingMode.HALF_UP)
                                    .toString()
                            //累计收益
                            val allProfit = rakeSum.data.allProfit
                            requireView().findViewById<TextView>(R.id.earnings_ljsy).text =
                                BigDecimal(allProfit.toString()).setScale(2, RoundingMode.HALF_UP)
                                    .toString()
                            //昨日收益
                            val yestDayProfit = rakeSum.data.yestDayProfit
                            requireView().findViewById<TextView>(R.id.earnings_zrsy).text =
                                BigDecimal(yestDayProfit.toString()).setScale(2, RoundingMode.HALF_UP)
                                    .toString()
                        } else {
                            showToast(rakeSum.msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    closeLoadingDialog()
                    requireView().findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
                }
            })
    }

    /**
     * 获取可用余额
     */
    private fun getBalance() {
        if (AppStore.loginData == null) {
            openActivity(LoginActivity::class.java)
            return
        }

        // There is no onFinish here, so stopping the refresh spinner depends only on the earnings
        // request that runs alongside.
        OkGo.post<String>("https://partner.example:9797/partnerApi/getBalance")
            .tag(this)
            .params("partnerId", AppStore.loginData.id)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    Log.e("https://partner.example:9797/partnerApi/getBalance", response.body())
                    try {
                        val balanceBean =
                            Gson().fromJson(response.body(), BalanceBean::class.java)
                        // A non-zero code keeps the old price and label.
                        if (balanceBean.code != 0) return
                        var total = BigDecimal.ZERO
                        // Every entry's balance is added exactly through its string form, so 10.5
                        // and 3.25 sum to 13.75 with no binary drift.
                        for (i in 0 until balanceBean.data.size) {
                            total = total.add(BigDecimal(balanceBean.data[i].balance.toString()))
                        }
                        // The label shows the Double's own toString rather than a two-decimal
                        // scale, so a total of 20 displays as "20.0".
                        price = total.toDouble()
                        Log.e("可用余额price", price.toString())
                        requireView().findViewById<TextView>(R.id.earnings_kyye).text = "可用余额（元）$price"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
