/*
 * Extension properties giving an Activity typed access to the views of its confirm-order layout.
 * Each read calls findViewById with the matching R.id, so nothing is cached and the layout must
 * already be the content view. The result is cast to the declared type, so a view of another class
 * fails at the read. The file-level Suppress silences naming and unused warnings for these
 * snake_case names.
 */
@file:Suppress("ObjectPropertyName", "unused")

// Hand-written stand-in for the Kotlin Android Extensions synthetic package of layout activity_confirm_order,
// so that `import kotlinx.android.synthetic.main.activity_confirm_order.*` (ConfirmOrderActivity) compiles unchanged.
package kotlinx.android.synthetic.main.activity_confirm_order

import android.app.Activity
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.work.xczx.R

/**
 * Typed as plain View, so callers get only View members such as click listeners.
 */
val Activity.tv_left: View get() = findViewById(R.id.tv_left)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.confirm_order_cart_rv: RecyclerView get() = findViewById(R.id.confirm_order_cart_rv)
val Activity.confirm_order_allprice: TextView get() = findViewById(R.id.confirm_order_allprice)
val Activity.confirm_order_location_root: View get() = findViewById(R.id.confirm_order_location_root)
val Activity.confirm_order_name: TextView get() = findViewById(R.id.confirm_order_name)
val Activity.confirm_order_phone: TextView get() = findViewById(R.id.confirm_order_phone)
val Activity.confirm_order_ads_text: TextView get() = findViewById(R.id.confirm_order_ads_text)
val Activity.confirm_order_select_ads: View get() = findViewById(R.id.confirm_order_select_ads)
val Activity.confirm_order_add_ads: View get() = findViewById(R.id.confirm_order_add_ads)
/**
 * The view behind this id must be a RadioGroup or a subclass, or the read fails on the cast.
 */
val Activity.confirm_order_rg: RadioGroup get() = findViewById(R.id.confirm_order_rg)
val Activity.confirm_order_submit: View get() = findViewById(R.id.confirm_order_submit)
