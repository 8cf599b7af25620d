/*
 * Extension properties that fetch views of the my-merchant layout from an Activity by R.id on each
 * read, so nothing is held between reads. A read before the layout is set as the content view
 * finds no view. The tab and index views come in three numbered sets, each looked up on its own.
 * The Suppress annotation covers the naming and unused warnings.
 */
@file:Suppress("ObjectPropertyName", "unused")

// Hand-written stand-in for the Kotlin Android Extensions synthetic package of layout activity_my_merchant,
// so that `import kotlinx.android.synthetic.main.activity_my_merchant.*` (MyMerchantActivity) compiles unchanged.
package kotlinx.android.synthetic.main.activity_my_merchant

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.work.xczx.R

val Activity.bg_head: View get() = findViewById(R.id.bg_head)
val Activity.tv_left: View get() = findViewById(R.id.tv_left)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
/**
 * The three tab containers are plain Views, so only View members such as click handling are
 * available on them.
 */
val Activity.my_merchant_tab1: View get() = findViewById(R.id.my_merchant_tab1)
val Activity.my_merchant_tab2: View get() = findViewById(R.id.my_merchant_tab2)
val Activity.my_merchant_tab3: View get() = findViewById(R.id.my_merchant_tab3)
val Activity.my_merchant_tab1_name1: TextView get() = findViewById(R.id.my_merchant_tab1_name1)
val Activity.my_merchant_tab1_name2: TextView get() = findViewById(R.id.my_merchant_tab1_name2)
val Activity.my_merchant_tab1_name3: TextView get() = findViewById(R.id.my_merchant_tab1_name3)
/**
 * The index markers are plain Views, so only View members such as visibility are available on
 * them.
 */
val Activity.my_merchant_tab1_index1: View get() = findViewById(R.id.my_merchant_tab1_index1)
val Activity.my_merchant_tab1_index2: View get() = findViewById(R.id.my_merchant_tab1_index2)
val Activity.my_merchant_tab1_index3: View get() = findViewById(R.id.my_merchant_tab1_index3)
val Activity.my_merchant_zzcsh: TextView get() = findViewById(R.id.my_merchant_zzcsh)
val Activity.my_merchant_zcshh: TextView get() = findViewById(R.id.my_merchant_zcshh)
/**
 * The list is typed as RecyclerView, so adapter and layout manager calls need no cast.
 */
val Activity.my_merchant_rv: RecyclerView get() = findViewById(R.id.my_merchant_rv)
