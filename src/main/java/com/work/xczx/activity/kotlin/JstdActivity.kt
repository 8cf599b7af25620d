/*
 * Shows a promotion screen with two selectable tiers. Tapping a tab rewrites the tier text and
 * stores a matching amount and grade pair. addGrade posts that pair with the logged-in partner id.
 * On code 0 it opens PayCodeActivity with the returned data string, and otherwise it shows the
 * server message.
 */
package com.work.xczx.activity.kotlin

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.work.xczx.R
import com.work.xczx.activity.PayCodeActivity
import com.work.xczx.base.BaseActivity
import com.work.xczx.config.AppStore
import com.work.xczx.utils.mm2px
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.adapter.OnPageChangeListenerAdapter
import kotlinx.android.synthetic.main.activity_jstd.*
import org.json.JSONException
import org.json.JSONObject

class JstdActivity : BaseActivity() {

    companion object {
        /**
         * Builds the intent even for a null context, but the safe call then starts nothing.
         */
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, JstdActivity::class.java)
            context?.startActivity(intent)
        }
    }

    /**
     * Assigned only in initViewPager; reading it before initUI runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBannerViewPager: BannerViewPager<String, MyViewHolder>
    /**
     * Defaults match the left (V1) tab, which is selected at launch; the tab listeners always
     * overwrite amount and grade together, so they stay a pair.
     */
    var amount = "4980"
    var grade = "1"

    override fun initUI() {
        setContentView(R.layout.activity_jstd)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.transparent)
            .init()
        // With fitsSystemWindows off, content draws under the status bar, so the title bar is
        // pushed down by its height.
        ImmersionBar.setTitleBarMarginTop(this, bg_head)

        bg_head.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        tv_left.visibility = View.VISIBLE
        tv_left.setOnClickListener {
            finish()
        }
        tv_title.text = "晋升通道"

        // Must follow setContentView, because initViewPager looks up jstd_vp in the inflated
        // layout.
        initViewPager()
    }

    /**
     * Each tab listener recolours both tab labels, shows only its own underline, rewrites the tier
     * texts and sets amount and grade: the left tab gives 4980 and grade 1, the right gives 29800
     * and grade 4.
     */
    override fun initListener() {
        llLeft.setOnClickListener {
            tvLeft.setTextColor(ContextCompat.getColor(this, R.color.gold))
            tvRight.setTextColor(ContextCompat.getColor(this, R.color.white))
            lineLeft.visibility = View.VISIBLE
            lineRight.visibility = View.INVISIBLE

            tv_title_name.text = "V1(金牌合伙人)"
            tv_txt1.text = "5套"
            // Clears rows that the V4 tab fills, so switching back leaves no V4 text behind.
            tv_txt2.text = ""
            tv_txt3.text = ""
            tv_txt4.text = ""
            tv_txt5.text = ""
            tv_txt6.text = ""
            jstd_jsfs1_value.text = "V1(金牌合伙人)￥4980"
            tv_intro_more.text = "1.4g云喇叭循环送\n\n2.拓展奖励30%"
            amount = "4980"
            grade = "1"
        }

        llRight.setOnClickListener {
            tvLeft.setTextColor(ContextCompat.getColor(this, R.color.white))
            tvRight.setTextColor(ContextCompat.getColor(this, R.color.gold))
            lineLeft.visibility = View.INVISIBLE
            lineRight.visibility = View.VISIBLE

            tv_title_name.text = "V4(城市合伙人)"
            tv_txt1.text = "5套x10"
            tv_txt2.text = "10套"
            tv_txt3.text = "10套"
            tv_txt4.text = "10套"
            tv_txt5.text = "10套"
            tv_txt6.text = "10套"
            jstd_jsfs1_value.text = "V4(城市合伙人)￥29800"
            tv_intro_more.text = "1.收益100%，4g云喇叭循环送\n\n2.拓展奖励30%"
            amount = "29800"
            grade = "4"
        }

        jstd_jsfs1_value.setOnClickListener {
        }
    }

    private fun initViewPager() {
        mBannerViewPager = findViewById(R.id.jstd_vp)
        mBannerViewPager
            .setCanLoop(false)
            .setIndicatorVisibility(View.GONE)
            .setPageMargin(80.mm2px().toInt())
            .setRevealWidth(40.mm2px().toInt())
            .setHolderCreator { MyViewHolder() }
            .setOnPageChangeListener(object : OnPageChangeListenerAdapter() {
                override fun onPageSelected(position: Int) {}
            })
            .create(listOf("", "", "", ""))
        mBannerViewPager.currentItem = 0
    }

    override fun initData() {

    }

    private fun addGrade() {
        // Sends whichever tier was last tapped; payType is always "1".
        OkGo.post<String>("https://partner-api.example:9797/partnerApi/addGrade")
            .tag(this)
            .params("amount", amount)
            .params("grade", grade)
            .params("partnerId", AppStore.loginData.id)
            .params("payType", "1")
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    Log.e("addGrade", response.body().toString())

                    try {
                        // A body that is not a JSON object throws JSONException, which is only
                        // printed, so the user sees nothing.
                        val data = JSONObject(response.body().toString())

                        val code = data.optInt("code")
                        val msg = data.optString("msg")
                        val url = data.optString("data")
                        // Code 0 opens the payment page with the "data" string; any other code
                        // shows "msg" as a toast.
                        when (code) {
                            0 -> {
                                PayCodeActivity.start(this@JstdActivity, "$url")
                            }
                            else -> {
                                showToast(msg)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
