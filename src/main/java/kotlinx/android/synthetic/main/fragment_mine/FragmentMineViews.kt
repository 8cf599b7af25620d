/*
 * Extension properties on a Fragment that look views up by id inside the fragment's own view. Each
 * read first calls requireView, which throws IllegalStateException when the fragment has no view.
 * So these may only be read after onCreateView has returned a view and before onDestroyView. The
 * lookup is repeated on each access, so nothing is held between reads. The entries returning
 * TextView allow text access directly; the rest are plain Views, read only for clicks or
 * visibility. Names come straight from the layout ids, which is why the naming warning is
 * suppressed.
 */
@file:Suppress("ObjectPropertyName", "unused")

// Hand-written stand-in for the Kotlin Android Extensions synthetic package of layout fragment_mine,
// so that `import kotlinx.android.synthetic.main.fragment_mine.*` (MineFragment) compiles unchanged.
package kotlinx.android.synthetic.main.fragment_mine

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.work.xczx.R

/**
 * mine_name, mine_name_left and mine_name_right are three separate TextViews, each with its own
 * lookup.
 */
val Fragment.mine_name: TextView get() = requireView().findViewById(R.id.mine_name)
val Fragment.mine_name_left: TextView get() = requireView().findViewById(R.id.mine_name_left)
val Fragment.mine_name_right: TextView get() = requireView().findViewById(R.id.mine_name_right)
val Fragment.mine_yqm: TextView get() = requireView().findViewById(R.id.mine_yqm)
/**
 * From here on, most entries are plain Views, usually clickable rows; only their ids tell them
 * apart.
 */
val Fragment.btn_check_person: View get() = requireView().findViewById(R.id.btn_check_person)
val Fragment.mine_wdhb: View get() = requireView().findViewById(R.id.mine_wdhb)
val Fragment.mine_shdzgl: View get() = requireView().findViewById(R.id.mine_shdzgl)
val Fragment.mine_grzl: View get() = requireView().findViewById(R.id.mine_grzl)
val Fragment.mine_smrz: View get() = requireView().findViewById(R.id.mine_smrz)
val Fragment.mine_yqhb: View get() = requireView().findViewById(R.id.mine_yqhb)
val Fragment.mine_wlgl: View get() = requireView().findViewById(R.id.mine_wlgl)
val Fragment.mine_yggl: View get() = requireView().findViewById(R.id.mine_yggl)
val Fragment.mine_shmx: View get() = requireView().findViewById(R.id.mine_shmx)
val Fragment.mine_wddd: View get() = requireView().findViewById(R.id.mine_wddd)
val Fragment.mine_tgcx: View get() = requireView().findViewById(R.id.mine_tgcx)
val Fragment.mine_ygjjm: View get() = requireView().findViewById(R.id.mine_ygjjm)
val Fragment.mine_add_jsxx: View get() = requireView().findViewById(R.id.mine_add_jsxx)
val Fragment.mine_change_pwd: View get() = requireView().findViewById(R.id.mine_change_pwd)
val Fragment.mine_change_customer: View get() = requireView().findViewById(R.id.mine_change_customer)
val Fragment.dtv_set: View get() = requireView().findViewById(R.id.dtv_set)
val Fragment.dtv_check: View get() = requireView().findViewById(R.id.dtv_check)
val Fragment.clear_cash: View get() = requireView().findViewById(R.id.clear_cash)
val Fragment.dtv_xieyi_user: View get() = requireView().findViewById(R.id.dtv_xieyi_user)
val Fragment.dtv_xieyi: View get() = requireView().findViewById(R.id.dtv_xieyi)
/**
 * Like every entry here, this fails with IllegalStateException if read while the fragment's view
 * is gone.
 */
val Fragment.exct_login: View get() = requireView().findViewById(R.id.exct_login)
