/*
 * A LinearLayout that keeps RadioButtons anywhere in its subtree mutually exclusive. Each added
 * child is walked recursively, and every RadioButton found gets the shared childListener. When a
 * button becomes checked, the listener unchecks every other RadioButton in the tree and then
 * reports the checked button's id.
 */
package com.work.xczx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 可以嵌套布局的 RadioGroup：子布局里的 RadioButton 也互斥
 */
public class CaiNiaoRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CaiNiaoRadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener listener;
    /**
     * Set while others are being unchecked, so the callbacks fired by those setChecked(false)
     * calls return at once.
     */
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecks are ignored, so the outer listener fires only for the newly checked button.
            if (updating || !isChecked) {
                return;
            }
            updating = true;
            uncheckOthers(CaiNiaoRadioGroup.this, button);
            updating = false;
            if (listener != null) {
                listener.onCheckedChanged(CaiNiaoRadioGroup.this, button.getId());
            }
        }
    };

    public CaiNiaoRadioGroup(Context context) {
        super(context);
    }

    public CaiNiaoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        attach(child);
    }

    private void attach(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    private void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The checked button itself is skipped; every other RadioButton is unchecked at any
            // depth.
            if (child instanceof RadioButton && child != checked) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }
}
