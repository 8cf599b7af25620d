/*
 * Adapter over whole DeviceByTypeNumEntity objects. Its convert binds nothing, so each row shows
 * only what the layout itself defines.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.bean.DeviceByTypeNumEntity;

import java.util.List;

public class AdapterWLGL extends BaseQuickAdapter<DeviceByTypeNumEntity, BaseViewHolder> {
    private Activity activity;

    public AdapterWLGL(Activity activity, int layoutResId, List<DeviceByTypeNumEntity> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceByTypeNumEntity item) {
    }
}
