/*
 * Binds one banner page: the background image and the partner-tier label are chosen by page
 * position, while the name always comes from the current customer's username. The data string
 * passed to onBind is never read.
 */
package com.work.xczx.activity.kotlin

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.work.xczx.R
import com.work.xczx.config.AppStore
import com.zhpan.bannerview.holder.ViewHolder

class MyViewHolder: ViewHolder<String> {

    override fun getLayoutId(): Int = R.layout.banner_jstd_layout

    override fun onBind(itemView: View?, data: String?, position: Int, size: Int) {

        // The safe casts give null when itemView is null, and every ?. call below then skips its
        // update.
        val mIvProfile = itemView?.findViewById(R.id.banner_jstd_bg) as ImageView?
        val tvContent = itemView?.findViewById(R.id.banner_jstd_name) as TextView?
        val tvContent2 = itemView?.findViewById(R.id.banner_jstd_hhr_type) as TextView?
        tvContent?.setText(AppStore.customerInfo.username)

        // Positions 0 to 3 each get their own drawable and tier label; any other position changes
        // neither, so the view keeps what it showed before.
        when(position){
            0 -> {
                mIvProfile?.setImageResource(R.drawable.ic_jstd_banner_1)
                tvContent2?.setText("金牌合伙人")
            }
            1 -> {
                mIvProfile?.setImageResource(R.drawable.ic_jstd_banner_2)
                tvContent2?.setText("钻石合伙人")
            }
            2 -> {
                mIvProfile?.setImageResource(R.drawable.ic_jstd_banner_3)
                tvContent2?.setText("荣耀合伙人")
            }
            3 -> {
                mIvProfile?.setImageResource(R.drawable.ic_jstd_banner_4)
                tvContent2?.setText("城市合伙人")
            }
        }
    }

}
