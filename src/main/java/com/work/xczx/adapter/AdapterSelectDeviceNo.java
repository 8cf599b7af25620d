/*
 * Shows a list of device numbers with a tick on each row and keeps each row's checked state in
 * booleans by position. A row tap only reports the position and text to SelectItemListener. The
 * state changes on the next bind, after selectPosition marks a row to toggle or CancelSelectAll
 * sets a bulk clear or check. setBooleans must first add one entry per row, or convert fails with
 * an index error.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterSelectDeviceNo extends BaseQuickAdapter<String, BaseViewHolder> {
    private Activity activity;
    /**
     * The next bind of row posi flips its state once, then posi is cleared.
     */
    private int posi = -1;
    private SelectItemListener selectItemListener;
    /**
     * Parallel to the data by index; setBooleans only appends, so entries for existing rows keep
     * their state.
     */
    private List<Boolean> booleans = new ArrayList<>();

    //记录开始和结束的坐标，在这个坐标范围内的都处理选中状态
    private int startPosition = -1;
    /**
     * The bounds are inclusive: under type 1 a row is checked only when startPosition ≤ position ≤
     * endPosition.
     */
    private int endPosition = -1;
    //记录是否是同时被全选或全不选状态
    //type值,0:全取消,1:全选中
    private int type = -1;

    public AdapterSelectDeviceNo(Activity activity, int item, List<String> data, SelectItemListener selectItemListener) {
        super(item, data);
        this.activity = activity;
        this.selectItemListener = selectItemListener;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {

        helper.setText(R.id.name, item);

        //根据记录的选中状态，重置itemView
        if (booleans.get(helper.getPosition()) == true) {
            helper.setVisible(R.id.ivDui, true);
        } else {
            helper.setVisible(R.id.ivDui, false);
        }

        //处理单个的选中或不选中状态
        if (helper.getPosition() == posi) {
            //如果当前的item是选择状态，设置隐藏
            if (booleans.get(helper.getPosition()) == true) {
                helper.setVisible(R.id.ivDui, false);
                booleans.set(helper.getPosition(), false);
            } else {
                //如果是未选择状态，设置显示
                helper.setVisible(R.id.ivDui, true);
                booleans.set(helper.getPosition(), true);
            }
            posi = -1;
        }

        //处理全选或全取消命令，类型为0的时候，重置状态为不勾选，为1的时候，若当前position在要处理的范围内，设置为勾选
        if (type == 0) {
            helper.setVisible(R.id.ivDui, false);
            booleans.set(helper.getPosition(), false);
        } else if (type == 1) {
            if (helper.getPosition() >= startPosition && helper.getPosition() <= endPosition) {
                helper.setVisible(R.id.ivDui, true);
                booleans.set(helper.getPosition(), true);
            }
        }

        if (selectItemListener != null)
            helper.setOnClickListener(R.id.llbg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position at tap time, so the reported index follows the
                    // row's current place.
                    selectItemListener.selectItem(helper.getPosition(), item);
                }
            });


    }


    /**
     * Takes effect only when that row is next bound.
     */
    public void selectPosition(int position) {
        posi = position;
    }

    public void setBooleans(List<String> s) {

        for (int i = 0; i < s.size(); i++) {
            booleans.add(false);
        }
    }

    public interface SelectItemListener {
        void selectItem(int position, String s);
    }


    /**
     * @Description 设置全选或全取消的范围和类型
     * @param startPosition 范围开始的坐标
     * @param endPosition   范围结束的坐标
     * @param type          类型：0为全取消，1为全选中
     */
    public void CancelSelectAll(int startPosition, int endPosition, int type) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.type = type;

        Log.e("CancelSelectAll", "startPosition:" + startPosition + "; endPosition:" + endPosition + "; type:" + type);
    }

    /**
     * @Description 设置全选或全取消的类型
     */
    public void resetType(int t) {
        // Any value other than 0 or 1, such as -1, ends the bulk override, so stored and toggled
        // states show again.
        type = t;
    }
}
