/*
 * Extension properties that read the views of the jstd layout from an Activity by id, doing a
 * fresh findViewById on every access. The declared type sets the cast; TextView entries give
 * callers setText and getText directly. Several names, such as tv_left and tv_title, also exist in
 * sibling packages, so only one of those packages can be star-imported into a file that uses them.
 */
@file:Suppress("ObjectPropertyName", "unused")

// Hand-written stand-in for the Kotlin Android Extensions synthetic package of layout activity_jstd,
// so that `import kotlinx.android.synthetic.main.activity_jstd.*` (JstdActivity) compiles unchanged.
package kotlinx.android.synthetic.main.activity_jstd

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.work.xczx.R

val Activity.bg_head: View get() = findViewById(R.id.bg_head)
val Activity.tv_left: View get() = findViewById(R.id.tv_left)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
/**
 * llLeft, llRight, tvLeft, tvRight, lineLeft and lineRight form pairs, one for each side, read the
 * same way.
 */
val Activity.llLeft: View get() = findViewById(R.id.llLeft)
val Activity.llRight: View get() = findViewById(R.id.llRight)
val Activity.tvLeft: TextView get() = findViewById(R.id.tvLeft)
val Activity.tvRight: TextView get() = findViewById(R.id.tvRight)
val Activity.lineLeft: View get() = findViewById(R.id.lineLeft)
val Activity.lineRight: View get() = findViewById(R.id.lineRight)
val Activity.tv_title_name: TextView get() = findViewById(R.id.tv_title_name)
/**
 * tv_txt1 to tv_txt6 are separate lookups, one per id; there is no indexed access.
 */
val Activity.tv_txt1: TextView get() = findViewById(R.id.tv_txt1)
val Activity.tv_txt2: TextView get() = findViewById(R.id.tv_txt2)
val Activity.tv_txt3: TextView get() = findViewById(R.id.tv_txt3)
val Activity.tv_txt4: TextView get() = findViewById(R.id.tv_txt4)
val Activity.tv_txt5: TextView get() = findViewById(R.id.tv_txt5)
val Activity.tv_txt6: TextView get() = findViewById(R.id.tv_txt6)
val Activity.jstd_jsfs1_value: TextView get() = findViewById(R.id.jstd_jsfs1_value)
val Activity.tv_intro_more: TextView get() = findViewById(R.id.tv_intro_more)
