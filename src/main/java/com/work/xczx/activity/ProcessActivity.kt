/*
 * A screen that collects eight document photos. Each one is picked from the gallery, uploaded with
 * an optional OCR type, and then shown in the slot that was tapped. A click on an ImageView opens
 * the image picker with one of the constants below as its request code. onActivityResult maps that
 * code to upload, and upload hands the same code to uploadSucceed, so the code decides which
 * ImageView gets the stored image. Storage permissions are requested in initData, and the screen
 * closes if they are refused.
 */
package com.work.xczx.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.okgo.OkGo
import com.lzy.okgo.request.base.Request
import com.tbruyelle.rxpermissions2.RxPermissions
import com.work.xczx.R
import com.work.xczx.base.BaseActivity
import com.work.xczx.bean.BaseBean
import com.work.xczx.bean.ImageOrcResponse
import com.work.xczx.callback.HttpCallback
import com.work.xczx.utils.ToastUtils

import java.io.File

/**
 * Request codes for the picker, also passed through upload as the image type; every value must
 * stay distinct so each when branch matches exactly one slot.
 */
const val SFZZM = 1
const val SFZFM = 2
const val YYZZ = 3
const val YHKKHM = 4
const val KHXKZ = 5
const val MTZ = 6
const val SYTZ = 7
const val DNJYZ = 8

class ProcessActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context?) {
            val starter = Intent(context, ProcessActivity::class.java)
            // With a null context the Intent is built but nothing starts, because of the safe
            // call.
            context?.startActivity(starter)
        }
    }

    override fun initUI() {
        setContentView(R.layout.activity_process)
        findViewById<TextView>(R.id.tv_left).visibility= View.VISIBLE
        findViewById<TextView>(R.id.tv_title).text="营业执照认证"
    }

    override fun initData() {
        // Both permissions are requested together, so the single Boolean emitted is true only when
        // all are granted; any refusal shows a toast and closes the screen.
        RxPermissions(this).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe{
            if (!it){
                ToastUtils.showLong("请授予权限")
                finish()
            }
        }
    }

    override fun initListener() {
        //身份证正面
        findViewById<ImageView>(R.id.process_sfz_zmz).setOnClickListener{
            // Each slot launches the same picker; only the request code differs, and it comes back
            // in onActivityResult to route the picked image.
            val intent  = Intent(this, ImageGridActivity::class.java)
            startActivityForResult(intent, SFZZM)
        }
        //身份证反面
        findViewById<ImageView>(R.id.process_sfz_fmz).setOnClickListener{
            val intent  = Intent(this, ImageGridActivity::class.java)
            startActivityForResult(intent, SFZFM)
        }
        //营业执照
        findViewById<ImageView>(R.id.process_yyzz).setOnClickListener{
            val intent  = Intent(this, ImageGridActivity::class.java)
            startActivityForResult(intent, YYZZ)
        }
        //卡合许可证
        findViewById<ImageView>(R.id.process_khxkz).setOnClickListener{
            val intent  = Intent(this, ImageGridActivity::class.java)
            startActivityForResult(intent, KHXKZ)
        }
        //门头照
        findViewById<ImageView>(R.id.process_mtz).setOnClickListener{
            val intent  = Intent(this, ImageGridActivity::class.java)
            startActivityForResult(intent, MTZ)
        }
        findViewById<ImageView>(R.id.process_sytz).setOnClickListener{
            val intent  = Intent(this, ImageGridActivity::class.java)
            startActivityForResult(intent, SYTZ)
        }

        //电脑经营证
        findViewById<ImageView>(R.id.process_dnjyz).setOnClickListener{
            val intent  = Intent(this, ImageGridActivity::class.java)
            startActivityForResult(intent, DNJYZ)
        }
        // 银行卡开户名
        findViewById<ImageView>(R.id.process_yhkkhm).setOnClickListener{
            val intent  = Intent(this, ImageGridActivity::class.java)
            startActivityForResult(intent, YHKKHM)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1004 with non-null data is handled; any other result, including a
        // cancel, leaves the slot unchanged.
        if (resultCode == 1004 && data != null){
            val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
            // Only the first selected image is uploaded, even if the picker returned more.
            val imagePath = images[0].path
            // Four codes send an ocrType and the rest use the empty default; for example, tapping
            // process_yyzz gives code YYZZ = 3, which uploads with ocrType "3", while MTZ uploads
            // with "".
            when(requestCode){
                YYZZ->upload(imagePath, YYZZ, ocrType = "3")
                SFZZM->upload(imagePath, SFZZM, ocrType = "1")
                SFZFM->upload(imagePath, SFZFM, ocrType = "2")
                MTZ->upload(imagePath, MTZ)
                KHXKZ->upload(imagePath, KHXKZ)
                DNJYZ->upload(imagePath, DNJYZ)
                YHKKHM->upload(imagePath, YHKKHM, ocrType = "4")
                SYTZ->upload(imagePath, SYTZ)
            }
        }
    }

    /**
     * Posts the file and ocrType as multipart params; imgType is not sent and is only carried into
     * the callback.
     */
    private fun upload(imagePath:String, imgType:Int, ocrType: String="") {
        // The request is tagged with the activity so OkGo can cancel it by that tag.
        OkGo.post<BaseBean<ImageOrcResponse>>("https://api.example:9797/merchApi/imageOcr").tag(this).params("ocrType",ocrType).params("file", File(imagePath)).execute(object :HttpCallback<BaseBean<ImageOrcResponse>>(){
            override fun onStart(request: Request<BaseBean<ImageOrcResponse>, out Request<Any, Request<*, *>>>?) {
                super.onStart(request)
                // The loading dialog opened here is closed in onFinish.
                showLoadingDialog()

            }

            override fun onFinish() {
                super.onFinish()
                closeLoadingDialog()
            }

            override fun onSucceed(data: BaseBean<ImageOrcResponse>) {
                super.onSucceed(data)
                // imgType is captured from this upload call, so overlapping uploads each update
                // their own slot.
                uploadSucceed(imgType, data.data)
            }
        })
    }

    /**
     * Builds the image URL as domain + "/" + name (domain "d" and name "n" give "d/n") and loads
     * it with Glide into the ImageView matching imgType.
     */
    private fun uploadSucceed(imgType:Int,response:ImageOrcResponse){
        when(imgType){
            SFZZM->Glide.with(this).load(response.domain+"/"+response.name).into(findViewById<ImageView>(R.id.process_sfz_zmz))
            SFZFM->Glide.with(this).load(response.domain+"/"+response.name).into(findViewById<ImageView>(R.id.process_sfz_fmz))
            YYZZ->Glide.with(this).load(response.domain+"/"+response.name).into(findViewById<ImageView>(R.id.process_yyzz))
            YHKKHM->Glide.with(this).load(response.domain+"/"+response.name).into(findViewById<ImageView>(R.id.process_yhkkhm))
            KHXKZ->Glide.with(this).load(response.domain+"/"+response.name).into(findViewById<ImageView>(R.id.process_khxkz))
            MTZ->Glide.with(this).load(response.domain+"/"+response.name).into(findViewById<ImageView>(R.id.process_mtz))
            SYTZ->Glide.with(this).load(response.domain+"/"+response.name).into(findViewById<ImageView>(R.id.process_sytz))
            DNJYZ->Glide.with(this).load(response.domain+"/"+response.name).into(findViewById<ImageView>(R.id.process_dnjyz))
        }

    }
}
