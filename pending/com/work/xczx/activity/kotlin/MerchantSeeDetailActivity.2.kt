package com.work.xczx.activity.kotlin

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.work.xczx.R
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoader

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
        window.setBackgroundDrawable(ColorDrawable(0))
    }
    dialog.findViewById<Banner>(R.id.merchant_see_photo_banner).setOnClickListener {
        dialog.dismiss()
    }
    dialog.findViewById<Banner>(R.id.merchant_see_photo_banner).setImageLoader(object : ImageLoader() {
        override fun displayImage(context: Context, path: Any, imageView: ImageView) { //Glide 加载图片简单用法
            Glide.with(context).load(path).into(imageView)
        }
    })

    dialog.findViewById<Banner>(R.id.merchant_see_photo_banner).isAutoPlay(true)
    dialog.findViewById<Banner>(R.id.merchant_see_photo_banner).setDelayTime(3000)
    dialog.findViewById<Banner>(R.id.merchant_see_photo_banner).setImages(photoLis)
    dialog.findViewById<Banner>(R.id.merchant_see_photo_banner).startAutoPlay()
    dialog.findViewById<Banner>(R.id.merchant_see_photo_banner).start()

    dialog.show()

    return dialog
}
