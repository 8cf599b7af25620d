/*
 * Shows expandable rows in which at most one detail panel stays open. showList holds each row's
 * expanded flag. showDetail records a target position and a pending toggle. The next convert for
 * that row flips its flag, and any bind of another row collapses that row. Nothing changes on
 * screen until rows are bound again. Each detail panel holds a nested list built by
 * AdapterSignInformationItem.
 */
package com.work.xczx.business.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterSignInformation extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity activity;
    /**
     * One flag per row, filled with false for the rows present at construction. convert indexes it
     * by position, so it needs an entry for every row that gets bound.
     */
    private List<Boolean> showList = new ArrayList<>();
    /**
     * Target row of the last showDetail call; -1 means none.
     */
    private int position = -1;
    /**
     * A one-shot marker, so the target row flips only once per showDetail and not on every later
     * rebind while scrolling.
     */
    private boolean pendingToggle = false;

    public AdapterSignInformation(Activity activity, int layoutId, List<String> data) {
        super(layoutId, data);
        this.activity = activity;

        for (int i = 0; i < data.size(); i++) {
            showList.add(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {


        // First, the stored state is restored, so a recycled holder matches its row.
        if (showList.get(helper.getPosition())) {
            helper.setGone(R.id.llDetail, true);
            helper.setImageResource(R.id.ivRightOrDown, R.mipmap.icon_down_black);
        } else {
            helper.setGone(R.id.llDetail, false);
            helper.setImageResource(R.id.ivRightOrDown, R.mipmap.icon_right_black);
        }

        if (position == helper.getPosition() && pendingToggle) {
            pendingToggle = false;
            // For example, with row 4 collapsed, showDetail(4) and a rebind expand it; calling
            // showDetail(4) again and rebinding collapses it.
            if (showList.get(position)) {
                helper.setGone(R.id.llDetail, false);
                showList.set(helper.getPosition(), false);
                helper.setImageResource(R.id.ivRightOrDown, R.mipmap.icon_right_black);
            } else {
                helper.setGone(R.id.llDetail, true);
                showList.set(helper.getPosition(), true);
                helper.setImageResource(R.id.ivRightOrDown, R.mipmap.icon_down_black);
            }
        } else if (position != helper.getPosition()) {
            helper.setGone(R.id.llDetail, false);
            showList.set(helper.getPosition(), false);
            helper.setImageResource(R.id.ivRightOrDown, R.mipmap.icon_right_black);
        }


        RecyclerView itemRlv = helper.getView(R.id.rlvItem);
        // Three placeholder entries, so each detail panel lists three rows.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        itemRlv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The inner list does not take part in nested scrolling, so scroll gestures move the outer
        // list.
        itemRlv.setNestedScrollingEnabled(false);
        // A new inner adapter and layout manager are made on every bind, so the nested list never
        // carries rows from a recycled holder.
        AdapterSignInformationItem adapterSignInformationItem = new AdapterSignInformationItem(activity, R.layout.item_sign_information_item, list);
        itemRlv.setAdapter(adapterSignInformationItem);
    }

    /**
     * Only records the request; the row changes when convert next runs for that position.
     */
    public void showDetail(int poition) {
        this.position = poition;
        this.pendingToggle = true;
    }
}
