@file:Suppress("ObjectPropertyName", "unused")

// Hand-written stand-in for the Kotlin Android Extensions synthetic package of layout activity_material_manage,
// so that `import kotlinx.android.synthetic.main.activity_material_manage.*` (MaterialManageActivity) compiles unchanged.
package kotlinx.android.synthetic.main.activity_material_manage

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.work.xczx.R

val Activity.tv_left: View get() = findViewById(R.id.tv_left)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.tv_right: TextView get() = findViewById(R.id.tv_right)
val Activity.srl: SmartRefreshLayout get() = findViewById(R.id.srl)
val Activity.ivEmpty: View get() = findViewById(R.id.ivEmpty)
val Activity.material_manage_rv: RecyclerView get() = findViewById(R.id.material_manage_rv)
