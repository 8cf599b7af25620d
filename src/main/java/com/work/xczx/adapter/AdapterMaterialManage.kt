/*
 * Fills each device-model row with its type and counts, and makes parts of the row open other
 * screens. Tapping tv_huabo copies the row into the shared AppStore.deviceBean and then starts
 * JJFPActivity, so that screen gets the row from AppStore rather than from intent extras. Tapping
 * any of the three count views starts SelectDeviceNoActivity with a "type" extra and the row's
 * modelId.
 */
package com.work.xczx.adapter

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.work.xczx.R
import com.work.xczx.activity.JJFPActivity
import com.work.xczx.activity.SelectDeviceNoActivity
import com.work.xczx.bean.DeviceBean
import com.work.xczx.config.AppStore

class AdapterMaterialManage : BaseQuickAdapter<DeviceBean.DataBean, BaseViewHolder>(R.layout.item_material_manage) {


    override fun convert(helper: BaseViewHolder?, item: DeviceBean.DataBean) {
        helper?.setText(R.id.item_material_manage_type,"代理商："+item.deviceType)
        helper?.setText(R.id.item_material_manage_yjh_count,"总数:${item.allSum}")
        helper?.setText(R.id.item_material_manage_count,"未激活:${item.noDistSum}")
        helper?.setText(R.id.item_material_manage_wjh_count,"已激活:${item.bindSum}")
        helper?.setOnClickListener(R.id.tv_huabo,object :View.OnClickListener{
            override fun onClick(v: View?) {
                // A new DataBean is built field by field, so AppStore holds its own object rather
                // than the adapter's list element; it has to be assigned before startActivity
                // runs.
                AppStore.deviceBean= DeviceBean.DataBean().apply {
                    allSum=item.allSum
                    distSum=item.distSum
                    noDistSum=item.noDistSum
                    deviceType=item.deviceType
                    bindSum=item.bindSum
                    modelId=item.modelId
                    typeId=item.typeId
                }
                mContext.startActivity(Intent(mContext,JJFPActivity::class.java))
            }

        })
        helper?.setOnClickListener(R.id.item_material_manage_yjh_count,object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Each count view sends its own "type" value ("all", "noDistSum" or "distSum")
                // along with modelId, and the opened screen decides what to do with them.
                mContext.startActivity(Intent(mContext, SelectDeviceNoActivity::class.java)
                        .putExtra("type","all").putExtra("modelId",item.modelId))
            }

        })
        helper?.setOnClickListener(R.id.item_material_manage_count,object :View.OnClickListener{
            override fun onClick(v: View?) {
                mContext.startActivity(Intent(mContext, SelectDeviceNoActivity::class.java)
                        .putExtra("type","noDistSum").putExtra("modelId",item.modelId))
            }

        })
        helper?.setOnClickListener(R.id.item_material_manage_wjh_count,object :View.OnClickListener{
            override fun onClick(v: View?) {
                mContext.startActivity(Intent(mContext, SelectDeviceNoActivity::class.java)
                        .putExtra("type","distSum").putExtra("modelId",item.modelId))
            }

        })
    }

}
