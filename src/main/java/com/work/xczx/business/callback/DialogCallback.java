/*
 * Wraps a JSON request callback with a modal progress dialog. The dialog is built and shown as
 * soon as the callback is constructed, shown again in onStart if it is not visible, and dismissed
 * in onFinish. A static weak reference to the most recently built dialog lets closeDialog dismiss
 * it from code that holds no callback.
 */
package com.work.xczx.business.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.request.base.Request;
import com.work.xczx.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.List;

public abstract class DialogCallback<T> extends JsonCallback<T> {

    /**
     * Indexed by the THEME_ constants; initDialog uses THEME_ARC, value 3, so the fourth icon is
     * shown.
     */
    private static int[] iconStyles = {R.mipmap.icon_progress_style1, R.mipmap.icon_progress_style2, R.mipmap.icon_progress_style3, R.mipmap.icon_progress_style4};
    public static final int THEME_ULTIMATE = 0;//旋转风车
    public static final int THEME_DOT = 1;//旋转点块
    public static final int THEME_LINE = 2;//旋转线条
    public static final int THEME_ARC = 3;//旋转Arc
    private ProgressDialog pd;
    /**
     * Overwritten by every new callback, so closeDialog reaches only the latest dialog; the weak
     * reference does not keep a dialog alive once nothing else holds it.
     */
    private static WeakReference<ProgressDialog> lastPd;

    public DialogCallback(Activity activity, List<T> test) {
        super((Type) test);
        initDialog(activity);
    }

    public DialogCallback(Activity activity, Type type) {
        super(type);
        initDialog(activity);
    }

    public DialogCallback(Activity activity) {
        initDialog(activity);
    }

    /**
     * Touching outside the dialog does not close it, but the back key does. The custom view is set
     * after show() because the dialog builds its own layout when first shown, which would replace
     * a view set earlier.
     */
    private void initDialog(Activity activity) {
        pd = new ProgressDialog(activity, R.style.succinctProgressDialog);
        lastPd = new WeakReference<>(pd);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(true);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.succinct_progress_content, null);
        ImageView image = (ImageView) view.findViewById(R.id.progress_icon);
        TextView message = (TextView) view.findViewById(R.id.progress_message);

        image.setImageResource(iconStyles[THEME_ARC]);
        message.setText("请求数据中...");

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.succinct_animation);
        image.startAnimation(animation);
        pd.show();
        pd.setContentView(view, params);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // The constructor has already shown the dialog, so this only shows it again if it was
        // dismissed in between.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
    }

    @Override
    public void onFinish() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    public static void closeDialog() {
        ProgressDialog last = lastPd != null ? lastPd.get() : null;
        if (last != null && last.isShowing()) {
            last.dismiss();
        }
    }
}
