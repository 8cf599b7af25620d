/*
 * Lets the user change one merchant's fee rate. start() passes the merchant id and the current
 * standard rate as extras, and initData shows that rate as a percentage. Tapping the fee card
 * opens a picker that sets fee and the label. The save button posts merchId and fee and toasts the
 * server's message. fee is the state shared between the picker callback and rateModify, so saving
 * sends whatever was last picked.
 */
package com.work.xczx.activity.kotlin

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.lzy.okgo.OkGo
import com.work.xczx.R
import com.work.xczx.base.BaseActivity
import com.work.xczx.bean.BaseBean
import com.work.xczx.callback.HttpCallback
import com.work.xczx.utils.PopWindowUtils

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

class MerchantEditActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?,merchId:Int,standardRate:String) {
            val intent = Intent(context, MerchantEditActivity::class.java)
            intent.putExtra("merchId", merchId)
            intent.putExtra("standardRate", standardRate)
            context?.startActivity(intent)
        }
    }

    /**
     * Read once from the launching intent on first access; it is 0 when the extra is absent.
     */
    private val merchId: Int by lazy {
        intent.getIntExtra("merchId", 0)
    }
    private val standardRate: String by lazy {
        intent.getStringExtra("standardRate")
    }

    override fun initUI() {
        setContentView(R.layout.activity_merchant_edit)
        findViewById<TextView>(R.id.tv_left).visibility=View.VISIBLE
        findViewById<TextView>(R.id.tv_left).setOnClickListener{
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text="编辑"
    }

    /**
     * Divides the rate by 100 and rounds it to two places, so "35.5" becomes 0.355, then 0.36, and
     * is shown as "0.36%".
     */
    override fun initData() {
        findViewById<TextView>(R.id.merchant_edit_bzfl).text= BigDecimal(standardRate).divide(
            BigDecimal(100)
        ).setScale(2,RoundingMode.HALF_UP).toString()+"%"
    }

    override fun initListener() {
        findViewById<TextView>(R.id.merchant_edit_save).setOnClickListener{
            rateModify()
        }

        findViewById<CardView>(R.id.cv_edit_fee).setOnClickListener{
            // Ten options: index 0 is the zero-fee entry, and indexes 1 to 9 are 万分之30 through
            // 万分之38.
            val strings = ArrayList<String>()
            strings.add("特约零费率商户")
            for (i in 0..8){
                strings.add("万分之" + (i+30))
            }
            PopWindowUtils.showBootomSelect2(this, "选择费率", strings, object : PopWindowUtils.CallBacka {
                override fun onSelect(index: Int, content: String?) {
                    if (index==0){
                        // The zero-fee option sends the fixed value "1188" as the rate instead of
                        // digits taken from its label.
                        fee="1188"
                        findViewById<TextView>(R.id.merchant_edit_bzfl).text="特约零费率商户"
                    }else{
                        // Takes characters 3 and 4 of the label, the two digits after the
                        // three-character prefix, so "万分之35" gives "35".
                        fee = content?.substring(3, 5)!!
                        findViewById<TextView>(R.id.merchant_edit_bzfl).text=content

                    }
                }

            })
        }
    }

    var fee :String= ""
    private fun rateModify() {
        // Tagged with this activity. A toast shows the server message on success, and on failure
        // only when a response body was parsed.
        OkGo.post<BaseBean<String>>("https://api.example:9797/merchApi/rateModify").tag(this)
            .params("merchId", merchId)
            .params("rate", fee)
            .execute(object : HttpCallback<BaseBean<String>>(){
                override fun onSucceed(data: BaseBean<String>) {
                    super.onSucceed(data)
                    showToast(data.msg)
                }

                override fun onFail(data: BaseBean<String>?) {
                    super.onFail(data)
                    data?.let { showToast(it.msg) }
                }

            })
    }
}
