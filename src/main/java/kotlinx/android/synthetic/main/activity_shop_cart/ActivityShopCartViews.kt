@file:Suppress("ObjectPropertyName", "unused")

// Hand-written stand-in for the Kotlin Android Extensions synthetic package of layout activity_shop_cart,
// so that `import kotlinx.android.synthetic.main.activity_shop_cart.*` (ActivityShopCart) compiles unchanged.
package kotlinx.android.synthetic.main.activity_shop_cart

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.work.xczx.R

val Activity.tv_left: View get() = findViewById(R.id.tv_left)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.shop_cart_srl: SmartRefreshLayout get() = findViewById(R.id.shop_cart_srl)
val Activity.shop_cart_rv: RecyclerView get() = findViewById(R.id.shop_cart_rv)
val Activity.shop_cart_allprice: TextView get() = findViewById(R.id.shop_cart_allprice)
val Activity.shop_cart_submit: TextView get() = findViewById(R.id.shop_cart_submit)
