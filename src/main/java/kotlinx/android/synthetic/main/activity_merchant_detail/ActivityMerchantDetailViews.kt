@file:Suppress("ObjectPropertyName", "unused")

// Hand-written stand-in for the Kotlin Android Extensions synthetic package of layout activity_merchant_detail,
// so that `import kotlinx.android.synthetic.main.activity_merchant_detail.*` (MerchantDetailActivity) compiles unchanged.
package kotlinx.android.synthetic.main.activity_merchant_detail

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.work.xczx.R

val Activity.tv_left: TextView get() = findViewById(R.id.tv_left)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.merchant_detail_srl: SmartRefreshLayout get() = findViewById(R.id.merchant_detail_srl)
val Activity.merchant_detail_rv: RecyclerView get() = findViewById(R.id.merchant_detail_rv)
