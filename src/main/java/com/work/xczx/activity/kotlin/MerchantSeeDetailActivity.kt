/*
 * Shows one merchant application read-only. start() passes applyId, and initData posts it to the
 * server. The JSON body is parsed with Gson into MerchDetailApplyBean; a zero code hands the data
 * to showData, and any other code toasts the server message. showData fills the text views,
 * masking the middle of phone, ID and account numbers. It also wires a button that collects the
 * non-null image fields and shows them in a carousel dialog built by the showPhotoDialog
 * extension.
 */
package com.work.xczx.activity.kotlin

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.work.xczx.R
import com.work.xczx.base.BaseActivity
import com.work.xczx.bean.MerchDetailApplyBean
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoader

import java.util.ArrayList

class MerchantSeeDetailActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context?,applyId:Int) {
            val intent = Intent(context, MerchantSeeDetailActivity::class.java)
            intent.putExtra("applyId", applyId)
            context?.startActivity(intent)
        }
    }

    /**
     * Read once from the launching intent; it is 0 when the extra is missing.
     */
    private val applyId: Int by lazy {
        intent.getIntExtra("applyId", 0)
    }

    override fun initUI() {
        setContentView(R.layout.activity_merchant_see_detail)
        findViewById<TextView>(R.id.tv_left).visibility=View.VISIBLE
        findViewById<TextView>(R.id.tv_left).setOnClickListener{
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text="商户详情"
    }

    override fun initData() {
        getMerchDetail()
    }

    override fun initListener() {
    }


    private fun getMerchDetail() {
        OkGo.post<String>("https://api.example:9797/merchApi/getMerchDetailApply").tag(this)
            .params("applyId", applyId)
            .execute(object : StringCallback(){
                override fun onSuccess(response: Response<String>) {
                    // Logs only the HTTP status code, not the body.
                    Log.e("getMerchDetail", response.code().toString())
                    // Parsing and showData both run inside the try, so an exception from either
                    // ends in the generic load-failure toast, and fields after the failing one
                    // stay unfilled.
                    try {
                        val merchDetailApplyBean = Gson().fromJson(
                            response.body(),
                            MerchDetailApplyBean::class.java
                        )
                        if (merchDetailApplyBean.code==0){
                            showData(merchDetailApplyBean.data)
                        }else{
                            showToast(merchDetailApplyBean.msg)
                        }

                    }catch (e:java.lang.Exception){
                        e.printStackTrace()
                        showToast("数据加载失败")
                    }
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun showData(data: MerchDetailApplyBean.DataBean) {
        // The remark line is shown only when the string form of remark is non-empty, and hidden
        // otherwise.
        if (!TextUtils.isEmpty(data.remark?.toString())){
            findViewById<TextView>(R.id.tv_remark).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_remark).text=data.remark.toString()
        }else{
            findViewById<TextView>(R.id.tv_remark).visibility=View.GONE
        }
        findViewById<TextView>(R.id.merchant_see_detail_zcmc).text=data.merchantname
        findViewById<TextView>(R.id.merchant_see_detail_zwjc).text=data.merchantalias
        findViewById<TextView>(R.id.merchant_see_detail_zjdz).text=data.businessaddress
        findViewById<TextView>(R.id.merchant_see_detail_ydyw).text=data.classify
        findViewById<TextView>(R.id.merchant_see_detail_shlxr).text=data.contactpersonname
        // A null email shows as an empty string.
        findViewById<TextView>(R.id.merchant_see_detail_yxdz).text=data.contactpersonemail?.toString() ?: ""
        val phone=data.contactpersonphone
        val stringBuilder = StringBuilder()
        // Replaces the characters at positions 3 to 6 with asterisks, so "12345678901" shows as
        // "123****8901". A string of three characters or fewer passes through unchanged.
        var a = 0
        for (c in phone.toCharArray()) {
            if (3 <= a && 6 >= a) stringBuilder.append("*") else stringBuilder.append(c) //将字符存入StringBuilder
            a++
        }
        findViewById<TextView>(R.id.merchant_see_detail_sjh).text=stringBuilder.toString()

        // Falls back to the contact person's name when no legal person name is given.
        if (TextUtils.isEmpty(data.legalpersonname)){
            findViewById<TextView>(R.id.merchant_see_detail_sqr).text=data.contactpersonname
        }else{
            findViewById<TextView>(R.id.merchant_see_detail_sqr).text=data.legalpersonname
        }
        // The ID type is always labelled as an ID card; it is not taken from the response.
        findViewById<TextView>(R.id.merchant_see_detail_zjlx).text="身份证"

        val idcard = StringBuilder()
        var i = 0
        // Writes the contact person's ID number into data when the legal person's is empty, so the
        // masking below uses it.
        if (TextUtils.isEmpty(data.legalpersonidcardno)){
            data.legalpersonidcardno=data.contactpersonidcardno
        }
        // Masks positions 6 to 13, so an 18-character number keeps its first six and last four
        // characters with eight asterisks between them.
        for (c in (data.legalpersonidcardno ?: "").toCharArray()) {
            if (6 <= i && 13 >= i) idcard.append("*") else idcard.append(c) //将字符存入StringBuilder
            i++
        }
        findViewById<TextView>(R.id.merchant_see_detail_zjhm).text=idcard.toString()
        findViewById<TextView>(R.id.merchant_see_detail_zjyxqz).text=data.legalpersonidcardexpirydate
        // Account type "1" gets the corporate label; any other value, including null, gets the
        // personal label.
        findViewById<TextView>(R.id.merchant_see_detail_leixing).text=if (data.accounttype=="1") "对公账户" else "对私账户"
        findViewById<TextView>(R.id.merchant_see_detail_hm).text=data.bankName

        val bankNum = StringBuilder()
        var j = 0
        // With no cardPhone the view gets an empty string; otherwise it uses the same 3-to-6
        // masking as the contact phone.
        data.cardPhone?.toCharArray()?.let {
            for (c in it) {
                if (3 <= j && 6 >= j) bankNum.append("*") else bankNum.append(c) //将字符存入StringBuilder
                j++
            }
        }
        findViewById<TextView>(R.id.merchant_see_detail_yhylsjh).text=bankNum.toString()

        val zh = StringBuilder()
        var k = 0
        // Masks positions 6 to 15, so a 19-digit account keeps its first six and last three digits
        // around ten asterisks.
        for (c in data.settlementaccountno.toCharArray()) {
            if (6 <= k && 15 >= k) zh.append("*") else zh.append(c) //将字符存入StringBuilder
            k++
        }
        findViewById<TextView>(R.id.merchant_see_detail_zhh).text=zh.toString()
        findViewById<TextView>(R.id.merchant_see_detail_zh).text=data.settlementaccountbankbranchname
        // Settlement mode and charging mode are fixed labels; only the rate below comes from the
        // response.
        findViewById<TextView>(R.id.merchant_see_detail_jsfs).text="D1"
        findViewById<TextView>(R.id.merchant_see_detail_syfs).text="标准费率"
        findViewById<TextView>(R.id.merchant_see_detail_bzfl).text=data.rateWx
        findViewById<TextView>(R.id.merchant_see_detail_zjz).setOnClickListener{
            // The list is built fresh on each tap from 13 image fields in a fixed order, skipping
            // nulls, so the carousel follows this order. When all of them are null, the dialog
            // opens with an empty list.
            val imagesUrl: MutableList<String> = ArrayList()
            if (data.licensepic!=null){
                imagesUrl.add(data.licensepic.toString())
            }
            if (data.permitforopeningbankaccount!=null){
                imagesUrl.add(data.permitforopeningbankaccount.toString())
            }
            if (data.storeheader!=null){
                imagesUrl.add(data.storeheader.toString())
            }
            if (data.storecashier!=null){
                imagesUrl.add(data.storecashier.toString())
            }
            if (data.storeindoor!=null){
                imagesUrl.add(data.storeindoor.toString())
            }
            if (data.legalpersonidcardfront!=null){
                imagesUrl.add(data.legalpersonidcardfront.toString())
            }
            if (data.legalpersonidcardreverse!=null){
                imagesUrl.add(data.legalpersonidcardreverse.toString())
            }
            if (data.legalpersonholdingidcard!=null){
                imagesUrl.add(data.legalpersonholdingidcard.toString())
            }
            if (data.contactpersonidcardfront!=null){
                imagesUrl.add(data.contactpersonidcardfront.toString())
            }
            if (data.settlementpersonidcardfront!=null){
                imagesUrl.add(data.settlementpersonidcardfront.toString())
            }
            if (data.settlementpersonidcardreverse!=null){
                imagesUrl.add(data.settlementpersonidcardreverse.toString())
            }
            if (data.settlementcardfront!=null){
                imagesUrl.add(data.settlementcardfront.toString())
            }
            if (data.authorizationletter!=null){
                imagesUrl.add(data.authorizationletter.toString())
            }
            showPhotoDialog(imagesUrl)
        }
        findViewById<LinearLayout>(R.id.ll_bind_num).setOnClickListener{
        }
    }
}

/**
 * Shows the given image paths as an auto-playing carousel in a centred, dimmed dialog, and returns
 * the dialog so a caller can dismiss it. Tapping outside the dialog or on the banner closes it.
 */
fun Context.showPhotoDialog(photoLis:List<String>): Dialog {
    val dialog = Dialog(this)
    dialog.setContentView(R.layout.dialog_merchant_see_detail_photo)
    dialog.setCanceledOnTouchOutside(true)
    val window = dialog.window
    if (window != null) {
        val wlp = window.attributes
        //设置对话框显示的位置
        wlp.gravity = Gravity.CENTER
        wlp.dimAmount = 0.6f
        // A zero colour is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(ColorDrawable(0))
    }
    dialog.findViewById<Banner>(R.id.merchant_see_photo_banner).setOnClickListener {
        dialog.dismiss()
    }
    // Each path is loaded with Glide into that page's ImageView.
    dialog.findViewById<Banner>(R.id.merchant_see_photo_banner).setImageLoader(object : ImageLoader() {
        override fun displayImage(context: Context, path: Any, imageView: ImageView) { //Glide 加载图片简单用法
            Glide.with(context).load(path).into(imageView)
        }
    })

    // Pages advance every 3000 ms. The images and settings are applied before start(), which
    // builds the pages from them.
    dialog.findViewById<Banner>(R.id.merchant_see_photo_banner).isAutoPlay(true)
    dialog.findViewById<Banner>(R.id.merchant_see_photo_banner).setDelayTime(3000)
    dialog.findViewById<Banner>(R.id.merchant_see_photo_banner).setImages(photoLis)
    dialog.findViewById<Banner>(R.id.merchant_see_photo_banner).startAutoPlay()
    dialog.findViewById<Banner>(R.id.merchant_see_photo_banner).start()

    // The dialog is shown before it is returned; the caller in showData ignores the returned
    // dialog.
    dialog.show()

    return dialog
}
