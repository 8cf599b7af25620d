/*
 * Builds a time-of-day picker dialog in code. Two WheelView columns for hours and minutes, split
 * by a colon, sit in a padded horizontal LinearLayout shown by an AlertDialog. The wheels start at
 * the current hour and minute. Their selected items are read only when the confirm button is
 * pressed and are then passed to SelectTimeHMListener.
 */
package com.work.xczx.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.work.xczx.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 对话框工具
 */
public class DialogUtils {

    /**
     * 选择时分的回调：hour 为 "0"~"23"（不补零，与 "8:00" 这样的存储格式一致），min 为 "00"~"59"
     */
    public interface SelectTimeHMListener {
        void callBack(String hour, String min);
    }

    /**
     * 弹出时、分两个滚轮，初始为当前时间；点"确定"时回调选中的时和分，点"取消"只关闭
     */
    public static void showSelectTime_HM(Activity activity, String title, final SelectTimeHMListener listener) {
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hours.add(String.valueOf(i));
        }
        List<String> mins = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            mins.add(i < 10 ? "0" + i : String.valueOf(i));
        }

        final WheelView wvHour = new WheelView(activity);
        wvHour.setOffset(2);
        wvHour.setItems(hours);
        final WheelView wvMin = new WheelView(activity);
        wvMin.setOffset(2);
        wvMin.setItems(mins);
        Calendar now = Calendar.getInstance();
        // List positions equal the values because both lists start at 0, so HOUR_OF_DAY and MINUTE
        // work directly as indexes; at 14:07 the items "14" and "07" are selected.
        wvHour.setSeletion(now.get(Calendar.HOUR_OF_DAY));
        wvMin.setSeletion(now.get(Calendar.MINUTE));

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 16dp to pixels for the current screen, e.g. 32 px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());
        content.setPadding(padding, padding, padding, padding);
        // Zero width with weight 1 on both wheels splits the width left after the colon equally
        // between them.
        content.addView(wvHour, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView colon = new TextView(activity);
        colon.setText(":");
        colon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        colon.setGravity(Gravity.CENTER);
        content.addView(colon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(wvMin, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With a null listener, confirm just closes the dialog; otherwise the
                        // wheels' selections at click time are returned.
                        if (listener != null) {
                            listener.callBack(wvHour.getSeletedItem(), wvMin.getSeletedItem());
                        }
                    }
                })
                .show();
    }
}
