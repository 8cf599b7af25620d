/*
 * Shows a payment code screen for the code that start passes under PAY_CODE, with links back to
 * the main screen and on to the order list. initData hands the code to createQRCode. The save
 * button writes the bitmap shown in the image view to the system image gallery and reports the
 * result in a toast.
 */
package com.work.xczx.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.work.xczx.MainActivity
import com.work.xczx.R
import com.work.xczx.base.BaseActivity
import com.work.xczx.utils.ToastUtils

class PayCodeActivity : BaseActivity() {
    companion object {
        const val PAY_CODE="payCode"
        @JvmStatic
        fun start(context: Context?,payCode: String) {
            context?.startActivity(Intent(context, PayCodeActivity::class.java).apply {
              putExtra(PAY_CODE,payCode)
            })
        }
    }
    private val payCode: String by lazy {
       // Read on first use in initData; the literal key must match PAY_CODE, which start uses to
       // build the intent.
       intent.getStringExtra("payCode")
    }
    override fun initUI() {
        setContentView(R.layout.activity_pay_code)
        findViewById<TextView>(R.id.tv_left).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                openActivity(MainActivity::class.java)
            }
        })
        findViewById<TextView>(R.id.tv_title).setText("付款码")


    }

    override fun initData() {
        createQRCode(payCode)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.pay_code_payorder_list).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@PayCodeActivity, OrderActivity::class.java))
            }
        })
        findViewById<TextView>(R.id.pay_code_save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // The image view's drawable is cast to BitmapDrawable; a null bitmap is reported
                // as a failed save.
                val b: Bitmap? = (findViewById<ImageView>(R.id.pay_code_img).getDrawable() as BitmapDrawable).bitmap
                if (b != null) {
                    try {
                        // The image title is the current time in milliseconds, so each save gets
                        // its own name; an exception thrown while inserting shows the failure
                        // toast instead.
                        MediaStore.Images.Media.insertImage(contentResolver, b, System.currentTimeMillis().toString(), "")
                        ToastUtils.showLong("保存成功")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.showLong("保存失败")
                    }

                } else {
                    ToastUtils.showLong("保存失败")
                }

            }
        })
    }


    private fun createQRCode(content: String) {
    }
}
