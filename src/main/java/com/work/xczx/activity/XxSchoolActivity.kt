/*
 * A screen with a back-enabled title bar that makes sure the fragment placed in its layout at
 * zyFragment is shown.
 */
package com.work.xczx.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.work.xczx.R
import com.work.xczx.base.BaseActivity

class XxSchoolActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context?) {
            val starter = Intent(context, XxSchoolActivity::class.java)
            context?.startActivity(starter)
        }
    }

    /**
     * Both are filled in initData and stay null before it runs.
     */
    private var fm: FragmentManager? = null
    private var homeFragment: Fragment? = null
    override fun initUI() {
        setContentView(R.layout.activity_xx_school)
        findViewById<TextView>(R.id.tv_left).visibility= View.VISIBLE
        // The left title-bar view acts as back and closes this screen.
        findViewById<TextView>(R.id.tv_left).setOnClickListener {finish()}
        findViewById<TextView>(R.id.tv_title).text="确认订单"
    }

    override fun initData() {
        fm = supportFragmentManager
        // Looks up the fragment that the layout already holds; it does not create one.
        homeFragment = fm?.findFragmentById(R.id.zyFragment)
        // The show transaction is committed only when the fragment was found.
        if (homeFragment != null && fm != null) {
            fm?.beginTransaction()?.show(homeFragment!!)?.commit()
        }
    }

    override fun initListener() {

    }
}
