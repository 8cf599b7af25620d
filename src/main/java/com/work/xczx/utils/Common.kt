/*
 * Helpers that turn mm, sp and dp values into pixels, plus small View utilities. Each converter
 * passes the number to TypedValue.applyDimension with a context's display metrics, and the Int
 * overloads delegate to the Float ones. When no context is passed, they fall back to
 * JsbApplication's application context, which must be set before any call.
 */
package com.work.xczx.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import com.work.xczx.JsbApplication
import com.work.xczx.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

fun Context.horizontalDividerItemDecoration(): HorizontalDividerItemDecoration {
    // The divider is 1 mm thick and inset 42 mm, and both values are truncated to whole pixels by
    // toInt.
    return HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.gray_f5).size(1.mm2px().toInt()).margin(42.mm2px().toInt()).build()
}

private fun getMContext(): Context {
    return JsbApplication.context.applicationContext
}

/**
 * mm转px
 */
@JvmOverloads
fun Float.mm2px(context: Context = getMContext()): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, this, context.resources.displayMetrics)
}

@JvmOverloads
fun Int.mm2px(context: Context = getMContext()): Float {
    return this.toFloat().mm2px(context)
}

/**
 * 将sp值转换为px值
 */
@JvmOverloads
fun Float.sp2px(context: Context = getMContext()): Float {
    //输入值的类型：TypedValue.COMPLEX_UNIT_SP 指定传入值是sp
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, context.resources.displayMetrics)
}

@JvmOverloads
fun Int.sp2px(context: Context = getMContext()): Float {
    return this.toFloat().sp2px(context)
}

/**
 * 根据手机的分辨率从 dp 的单位 转成为 px
 */
@JvmOverloads
fun Float.dp2px(context: Context = getMContext()): Float {
    //输入值的类型：TypedValue.COMPLEX_UNIT_DIP 指定传入值是dp
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)
}

@JvmOverloads
fun Int.dp2px(context: Context = getMContext()): Float {
    return this.toFloat().dp2px(context)
}

/**
 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
 */
@JvmOverloads
fun Float.px2dp(context: Context = getMContext()): Float {
    // This divides by the density instead of using applyDimension, so 300 px at density 2.0 gives
    // 150 dp.
    return this / context.resources.displayMetrics.density
}

@JvmOverloads
fun Int.px2dp(context: Context = getMContext()): Float {
    return this / context.resources.displayMetrics.density
}

/**
 * 获取上边状态栏高度
 */
@SuppressLint("PrivateApi")
@JvmOverloads
fun getStatusBarHeight(context: Context = getMContext()): Int {
    var statusHeight = 0
    try {
        // The platform's internal dimen id is read by reflection, and any failure is printed and
        // leaves the height at 0.
        val aClass = Class.forName("com.android.internal.R\$dimen")
        val any = aClass.newInstance()
        val field = aClass.getField("status_bar_height")
        val id = Integer.parseInt(field[any].toString())
        statusHeight = context.resources.getDimensionPixelSize(id)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return statusHeight
}

fun View.isContain(x: Float, y: Float): Boolean {
    val location = IntArray(2)
    getLocationOnScreen(location)//获取到控件在屏幕中的X,Y坐标
    // Both edges are inclusive, so a point exactly at left + width still counts; x and y must be
    // screen coordinates.
    if (x >= location[0] && x <= location[0] + width) {
        if (y >= location[1] && y <= location[1] + height) {
            return true
        }
    }
    return false
}

@JvmOverloads
fun View.setRoundRectBg(color: Int = Color.WHITE, cornerRadius: Int = 15, radii: FloatArray) {
    val drawable = GradientDrawable()
    //设置颜色
    drawable.setColor(color)
    drawable.setCornerRadius(cornerRadius.toFloat())
    //设置四个圆角半径
    drawable.setCornerRadii(radii)
    background = drawable
}
