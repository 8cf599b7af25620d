/*
 * Binds device rows (id and type, device number, an optional activation label) and keeps a check
 * mark per row in a parallel list of booleans. The host first sizes that list with setBooleans. It
 * then drives the marks with selectPosition (toggle one row on its next bind), CancelSelectAll
 * (clear every row, or check a range) and resetType. Each of these only records state, so the list
 * must be refreshed before anything changes on screen. Row taps go to SelectItemListener with the
 * position, device id and device number.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.DeviceByTypeNumEntity;

import java.util.ArrayList;
import java.util.List;

public class AdapterSelectDeviceNo2 extends BaseQuickAdapter<DeviceByTypeNumEntity.DataBean, BaseViewHolder> {
    private Activity activity;
    private int posi = -1;
    private String searchtype = "";
    private SelectItemListener selectItemListener;
    /**
     * One entry per row, indexed by adapter position. setBooleans appends entries rather than
     * replacing them, so a second call makes the list longer than the data.
     */
    private List<Boolean> booleans = new ArrayList<>();
    /**
     * Inclusive bounds used when type is 1. With startPosition 2 and endPosition 4, rows 2, 3 and
     * 4 get checked as they are bound.
     */
    private int startPosition = -1, endPosition = -1;
    private int type = -1;//0取消全部勾选 1勾选startPosition到endPosition

    public AdapterSelectDeviceNo2(Activity activity, int layoutResId, List<DeviceByTypeNumEntity.DataBean> data, String searchtype, SelectItemListener selectItemListener) {
        super(layoutResId, data);
        this.activity = activity;
        this.searchtype = searchtype;
        this.selectItemListener = selectItemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceByTypeNumEntity.DataBean item) {
        helper.setText(R.id.tvId, item.deviceId + " " + item.deviceType);
        helper.setText(R.id.name, item.deviceNo);
        // An empty searchtype hides the status view. The three known values set its text and
        // colour. Any other value shows the view with whatever text it already holds.
        if (TextUtils.isEmpty(searchtype)){
            helper.setGone(R.id.tvStatus, false);
        }else {
            helper.setGone(R.id.tvStatus, true);

            if (searchtype.equals("all")) {
                // Only deviceStatus "2" counts as activated and gets green. Every other value
                // reads not activated in the main colour.
                helper.setText(R.id.tvStatus, item.deviceStatus.equals("2") ? "已激活" : "未激活");
                helper.setTextColor(R.id.tvStatus, item.deviceStatus.equals("2") ? mContext.getResources().getColor(R.color.green_1a) : mContext.getResources().getColor(R.color.app_main_color));
            }

            if (searchtype.equals("noDistSum")) {//未激活
                helper.setText(R.id.tvStatus, "未激活");
                helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.app_main_color));
            }

            if (searchtype.equals("distSum")) {//已激活
                helper.setText(R.id.tvStatus, "已激活");
                helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.green_1a));
            }
        }



        // Shows the stored mark first, so the one-shot toggle and the bulk rules below can still
        // override it. booleans must already hold an entry for this position, or get throws.
        if (booleans.get(helper.getPosition())) {
            helper.setVisible(R.id.ivDui, true);
        } else {
            helper.setVisible(R.id.ivDui, false);
        }

        // The next bind of the row at posi flips its stored state once, so the mark toggles on
        // that row's next refresh only.
        if (helper.getPosition() == posi) {
            posi = -1;
            if (booleans.get(helper.getPosition())) {
                helper.setVisible(R.id.ivDui, false);
                booleans.set(helper.getPosition(), false);
            } else {
                helper.setVisible(R.id.ivDui, true);
                booleans.set(helper.getPosition(), true);
            }
        }

        // This runs on every bind while type stays set. Type 0 unchecks each row as it is bound
        // and beats any toggle above. Type 1 only forces rows inside the range on and leaves other
        // rows as stored. resetType with a value other than 0 or 1 ends the effect.
        if (type == 0) {
            helper.setVisible(R.id.ivDui, false);
            booleans.set(helper.getPosition(), false);
        } else if (type == 1) {
            if (helper.getPosition() >= startPosition && helper.getPosition() <= endPosition) {
                helper.setVisible(R.id.ivDui, true);
                booleans.set(helper.getPosition(), true);
            }
        }


        //点击事件
        if (selectItemListener != null) {
            helper.setOnClickListener(R.id.llbg, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the holder's position when tapped, not when bound, so the listener
                    // gets the row's current position.
                    selectItemListener.selectItem(helper.getPosition(), item.deviceId + "", item.deviceNo);
                }
            });
        }
    }


    public interface SelectItemListener {
        void selectItem(int position, String deviceId, String deviceNo);
    }

    public void selectPosition(int position) {
        posi = position;
    }

    /**
     * Only the size of data is used. Its strings are never read.
     */
    public void setBooleans(List<String> data) {
        for (int i = 0; i < data.size(); i++) {
            booleans.add(false);
        }
    }

    public void CancelSelectAll(int startPosition, int endPosition, int type) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.type = type;
        Log.e("CancelSelectAll", "startPosition:" + startPosition + "; endPosition:" + endPosition + "; type:" + type);
    }

    public void resetType(int type) {
        this.type = type;
    }

}
