/*
 * Builds and shows modal popups over an activity: text entry, quantity and spec pickers,
 * single-list choosers, a two-level category picker, a year-month wheel, an agreement web page,
 * confirm dialogs, transaction filters and a payment chooser. All of them share one static
 * PopupWindow, which init creates and initEditWindow shows at full height at the right edge while
 * dimming the activity to half alpha. dismissPopupWindow restores the activity's alpha, closes the
 * window and clears the field, so the next show call builds a fresh window. Choices go back
 * through the small callback interfaces at the end, and picker state sits in static fields that
 * can outlive one opening.
 */
package com.work.xczx.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterGuige;
import com.work.xczx.adapter.AdapterHangyeTypeLeft;
import com.work.xczx.adapter.AdapterHangyeTypeRight;
import com.work.xczx.adapter.AdapterText;
import com.work.xczx.adapter.AdapterText2;
import com.work.xczx.adapter.AdapterTextCard;
import com.work.xczx.bean.BankList;
import com.work.xczx.bean.HangyeTypeBean;
import com.work.xczx.bean.MallDetail;
import com.work.xczx.common.T;
import com.work.xczx.config.AppStore;
import com.work.xczx.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * Holds only static members, and every popup goes through the single shared window below, so a
 * show call made while another popup is still held reuses that window instead of opening a second
 * one.
 */
public class PopWindowUtils {

    /**
     * The one window all methods share. It is non-null from init until dismissPopupWindow sets it
     * back to null, and isShow and every listener read it through this field rather than through a
     * local copy.
     */
    public static PopupWindow popupWindow;
    //各个方向弹出动画样式
    public static int DOWN_TO_BOTTOM = R.style.ActionDownToButtom;
    /**
     * Every show method in this class opens its popup with this animation style, passed through
     * initEditWindow to init. These fields are not final, so assigning one elsewhere changes how
     * later popups animate.
     */
    public static int DOWN_TO_TOP = R.style.ActionSheetDialogAnimation;
    public static int LEFT_TO_RIGHT = R.style.ActionLeftToRight;
    public static int RIGHT_TO_LEFT = R.style.ActionRightToLeft;
    //各个方向位置
    public static int GRAVITY_BOTTOM = Gravity.BOTTOM;
    public static int GRAVITY_TOP = Gravity.TOP;
    public static int GRAVITY_LEFT = Gravity.LEFT;
    public static int GRAVITY_RIGHT = Gravity.RIGHT;
    /**
     * Keep the most recently built time pickers of the transaction filter. Each tap on a time
     * field replaces the old instance with a new one.
     */
    private static TimeSelector timeSelector1;
    private static TimeSelector timeSelector2;

    /**
     * 初始化
     *
     * @param style    动画样式
     * @param mhei     弹出框高度
     * @param isClick  是否点击其他地方关闭弹出框
     * @param v        装载窗口View
     * @param activity 上下文
     */
    public static void init(int style, int mhei, boolean isClick, View v,
                            final Activity activity) {
        // A window is created only when none is held. A window that is still held is reused as it
        // is, and v is not installed in it, so the previous popup has to be dismissed first for
        // new content to appear. The width fills the screen, mhei sets the height, and the final
        // true makes the window focusable so that text fields inside can take input.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(v, WindowManager.LayoutParams.MATCH_PARENT,
                    mhei, true);
        }
        //设置弹出窗口可点击及外部可触摸
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // These three flags are applied again on every call, reused windows included.
        popupWindow.setFocusable(true);
        //允许点击外部关闭时设置背景和关闭监听
        if (isClick) {
            // The background is given so that outside touches and the back key can close the
            // window. The dismiss listener then sends every such close through dismissPopupWindow,
            // which restores the activity's alpha.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Because this runs on every close, including closes that no code here
                    // started, the shared field and the dimmed activity stay in step with what is
                    // on screen.
                    dismissPopupWindow(activity);
                }
            });
        }
        popupWindow.setAnimationStyle(style);//设置弹出窗体动画效果
    }

    /**
     * 初始化
     *
     * @param style 动画资源ID
     * @param v
     */
    public static void initEditWindow(int style, boolean isClick, View v, final Activity activity) {
        // Shows the popup at full height, anchored to the right edge of the decor view, after
        // dimming the activity to half alpha. Each show method in this class ends with a call
        // here, once its view has been wired.
        init(style, WindowManager.LayoutParams.MATCH_PARENT, isClick, v,
                activity);
        // Dimming happens before showAtLocation. When the window is then closed through the
        // listener set in init, the alpha goes back to 1.
        setParentViewAlpha(0.5f, activity);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    /**
     * 初始化
     *
     * @param style 动画资源ID
     * @param v
     */
    public static void initEditWindow1f(int style, boolean isClick, View v, final Activity activity) {
        // Same as initEditWindow above, except that the activity's alpha and dim flag are left as
        // they are.
        init(style, WindowManager.LayoutParams.MATCH_PARENT, isClick, v,
                activity);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    /**
     * 初始化，在控件下方弹出
     *
     * @param clickView 锚点控件
     * @param v
     */
    public static void initEditWindow(View clickView, boolean isClick, View v, final Activity activity) {
        // This overload first clears any dimming, then drops the window below clickView. The
        // branch below picks the height and vertical offset by API level: 24 and up gets
        // wrap-content height with offset 180, 20 to 23 gets full height with offset 175, and 19
        // and below gets full height with offset 75. The two lower branches use the four-argument
        // showAsDropDown with gravity 0.
        setParentViewAlpha(1f, activity);
        int[] location = new int[2];
        clickView.getLocationOnScreen(location);
        // Example: on API 23 the middle branch runs, so the window fills the height and sits 175
        // pixels below clickView.
        if (Build.VERSION.SDK_INT >= 24) {
            init(DOWN_TO_BOTTOM, WindowManager.LayoutParams.WRAP_CONTENT, isClick, v,
                    activity);

            popupWindow.showAsDropDown(clickView, 0, 180);
        } else if (Build.VERSION.SDK_INT > 19) {
            init(DOWN_TO_BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, isClick, v,
                    activity);
            popupWindow.showAsDropDown(clickView, 0, 175, 0);
        } else {
            init(DOWN_TO_BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, isClick, v,
                    activity);
            popupWindow.showAsDropDown(clickView, 0, 75, 0);
        }

    }

    /**
     * 设置窗口的透明度
     *
     * @param alpha
     * @param activity
     */
    public static void setParentViewAlpha(float alpha, Activity activity) {
        // Changes the attributes of the activity's own window, not of the popup. An alpha of 1
        // also clears FLAG_DIM_BEHIND, and any other value sets it. For example, 0.5 makes the
        // activity half transparent and turns dimming on, while 1 restores both.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The edited attributes take effect only once they are written back with setAttributes.
        // Changing params alone shows nothing.
        activity.getWindow().setAttributes(params);
    }

    /**
     * 关闭窗口
     *
     * @param activity
     */
    public static void dismissPopupWindow(Activity activity) {

        if (popupWindow != null) {
            // The window alpha and dim flag are restored before dismissing, so the activity never
            // stays dimmed after the popup closes. Nothing happens when no popup is held, so
            // repeated calls are harmless.
            setParentViewAlpha(1f, activity);
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // The field is cleared only after dismissing, so the next show call creates a new
            // window with its own content view.
            popupWindow = null;
        }

    }


    /**
     * 判断窗口是否开启
     *
     * @return
     */
    public static boolean isShow() {
        // True only while a window is held and on screen. A held window that is not showing
        // reports false.
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * 底部 点击button
     *
     * @param activity
     */
    public static void showBootomEdit(Activity activity, final CallBack callBack) {
        // Text-entry popup. tvSave passes the trimmed text to callBack, while the background,
        // ivDel and outside touches close the popup without a callback.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_bottom_edit, null);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.bg);
        TextView tvSave = (TextView) view.findViewById(R.id.tvSave);
        EditText etNum = (EditText) view.findViewById(R.id.etNum);
        ImageView ivDel = (ImageView) view.findViewById(R.id.ivDel);

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String target = etNum.getText().toString().trim();

                // Blank or all-space input shows a toast and keeps the popup open.
                if (TextUtils.isEmpty(target)) {
                    T.showShort(activity, "请输入目标");
                    return;
                }

                // With a null callBack, a valid entry does nothing and the popup stays up.
                // Otherwise the popup is closed first, so code in onSelect that opens another
                // popup gets a fresh window. The position reported here is 0.
                if (callBack != null) {
                    dismissPopupWindow(activity);
                    callBack.onSelect(0, target);
                }

            }
        });

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        initEditWindow(DOWN_TO_TOP, true, view, activity);

    }

    /**
     * Spec id picked in the spec popup, kept as text. It is set to the first spec on each opening,
     * then follows taps, and is handed to CallBackGuige on confirm. Because it is public and
     * static, it keeps the last value after the popup closes.
     */
    public static String goods_spec_id;

    /**
     * 底部 点击button
     *
     * @param activity
     */
    public static void showBootomEdit(Activity activity, String pic, String price, int count, final CallBack callBack) {
        // Product quantity popup. It shows an image and a price, lets the minus and plus buttons
        // change the number in etNum, and reports that number on confirm.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_bottom_pro, null);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.bg);
        ImageView ivImg = (ImageView) view.findViewById(R.id.ivImg);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
        TextView tvDel = (TextView) view.findViewById(R.id.tvDel);
        EditText etNum = (EditText) view.findViewById(R.id.etNum);
        TextView tvAdd = (TextView) view.findViewById(R.id.tvAdd);
        Button btnSure = (Button) view.findViewById(R.id.btnSure);

        // Glide loads pic into ivImg and falls back to the emptycode image if the load fails.
        Glide.with(activity).load(pic).error(R.mipmap.emptycode).into(ivImg);

        // An empty price leaves whatever text the layout holds. Otherwise the currency sign is
        // prefixed; for example, price "12.5" shows as "￥12.5".
        if (!TextUtils.isEmpty(price)) {
            tvPrice.setText("￥" + price);
        }

        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty etNum is left as it is; otherwise it must hold an integer. The value never
                // goes below 1 through this button. For example, "3" becomes "2", and "1" stays "1".
                String current = etNum.getText().toString().trim();
                if (TextUtils.isEmpty(current) || Integer.parseInt(current) == 1) {
                    return;
                }
                etNum.setText((Integer.parseInt(etNum.getText().toString().trim()) - 1) + "");
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This also parses etNum, so non-empty text must stay a valid integer. For example,
                // "3" becomes "4".
                String current = etNum.getText().toString().trim();
                if (TextUtils.isEmpty(current)) {
                    return;
                }
                etNum.setText((Integer.parseInt(current) + 1) + "");
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is passed on unchecked, so it can be empty or whatever text was
                // typed.
                String num = etNum.getText().toString().trim();

                // As in the text popup, a null callBack leaves the popup open on confirm. The
                // position reported is 0.
                if (callBack != null) {
                    dismissPopupWindow(activity);
                    callBack.onSelect(0, num);
                }

            }
        });


        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        initEditWindow(DOWN_TO_TOP, true, view, activity);

    }

    /**
     * 底部 点击button
     *
     * @param activity
     */
    public static void showBootomEdit(Activity activity, String pic, String price, List<MallDetail.DataBean.DetailBean.SpecBean> specBeans, final int minBuy, final CallBackGuige callBack) {
        // Uses the same layout as the plain quantity popup and adds a four-column grid of specs.
        // Confirm reports the quantity and the chosen goods_spec_id through CallBackGuige.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_bottom_pro, null);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.bg);
        ImageView ivImg = (ImageView) view.findViewById(R.id.ivImg);
        RecyclerView rlvItem = (RecyclerView) view.findViewById(R.id.rlvItem);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
        TextView tvDel = (TextView) view.findViewById(R.id.tvDel);
        EditText etNum = (EditText) view.findViewById(R.id.etNum);
        TextView tvAdd = (TextView) view.findViewById(R.id.tvAdd);
        Button btnSure = (Button) view.findViewById(R.id.btnSure);

        Glide.with(activity).load(pic).error(R.mipmap.emptycode).into(ivImg);

        if (!TextUtils.isEmpty(price)) {
            tvPrice.setText("￥" + price);
        }

        // specBeans must hold at least one entry, because the first one is read unconditionally.
        // It becomes the default spec, so confirming without tapping a spec still sends that
        // spec's id.
        goods_spec_id = specBeans.get(0).goods_spec_id + "";
        // Nested scrolling is turned off, so the grid does not run its own nested scroll inside
        // the popup's layout.
        rlvItem.setLayoutManager(new GridLayoutManager(activity, 4));
        rlvItem.setNestedScrollingEnabled(false);

        AdapterGuige adapterGuige = new AdapterGuige(activity, R.layout.item_guige, specBeans);
        rlvItem.setAdapter(adapterGuige);
        adapterGuige.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap both moves the highlight in the adapter and changes the id sent on
                // confirm. notifyDataSetChanged redraws every cell, so the old highlight goes
                // away.
                goods_spec_id = specBeans.get(position).goods_spec_id + "";
                adapterGuige.selectPosition(position);
                adapterGuige.notifyDataSetChanged();
            }
        });

        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the overload above, the text is parsed with no empty check, so etNum must
                // hold an integer whenever either button is tapped. The count stops at 1 going
                // down and has no upper limit here.
                if (Integer.parseInt(etNum.getText().toString().trim()) == 1) {
                    return;
                }
                etNum.setText((Integer.parseInt(etNum.getText().toString().trim()) - 1) + "");
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etNum.setText((Integer.parseInt(etNum.getText().toString().trim()) + 1) + "");
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = etNum.getText().toString().trim();
                // A minBuy of 0 turns the minimum off. For example, with minBuy 5 and etNum "3", a
                // toast shows the minimum and the popup stays open, while "5" or more passes. The
                // number must parse here too.
                if (minBuy != 0) {
                    if (Integer.parseInt(num) < minBuy) {
                        ToastUtils.showShort("数量至少是：" + minBuy);
                        return;
                    }
                }
                // Closes the popup, then reports position 0, the typed count and the spec id.
                // Nothing happens without a callBack.
                if (callBack != null) {
                    dismissPopupWindow(activity);
                    callBack.onSelect(0, num, goods_spec_id);
                }

            }
        });


        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        initEditWindow(DOWN_TO_TOP, true, view, activity);

    }


    /**
     * 底部 点击button
     *
     * @param activity
     */
    public static void showButtomSelect(Activity activity, final List<String> strings, boolean isShowTitle, final CallBack callBack) {
        // List popup where tapping an item commits at once. The title row is shown or hidden by
        // isShowTitle, cancel and sure are hidden, and the title text is set to a fixed prompt.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_bottom_select, null);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.bg);
        RelativeLayout rlTitle = (RelativeLayout) view.findViewById(R.id.rl_title);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.sure);
        RecyclerView rlvItem = (RecyclerView) view.findViewById(R.id.rlvItem);
        tvCancel.setVisibility(View.GONE);
        tvSure.setVisibility(View.GONE);
        if (isShowTitle) {
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            rlTitle.setVisibility(View.GONE);
        }
        tvTitle.setText("温馨提示");
        AdapterText2 adapterText = new AdapterText2(activity, R.layout.item_text3_3, strings);
        rlvItem.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rlvItem.setAdapter(adapterText);
        adapterText.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup closes before the callback runs, and the callback gets the row index
                // and that row's text.
                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect(position, strings.get(position));
                }

            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });


        initEditWindow(DOWN_TO_TOP, true, view, activity);

    }

    /**
     * Text of the row picked in the select popups, shared with posit. Each opening that gets a
     * non-null list sets it to the first row, so confirming without a tap selects row 0.
     */
    private static String selectedItem;

    /**
     * 底部 点击button
     *
     * @param activity
     */
    public static void showBootomSelect(Activity activity, final List<String> strings, final CallBack callBack) {
        // Single-choice list with an explicit confirm. Taps only move the highlight and record the
        // row, and sure reports it.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_bottom_select, null);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.bg);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.sure);
        RecyclerView rlvItem = (RecyclerView) view.findViewById(R.id.rlvItem);

        // A null list leaves selectedItem and posit as an earlier popup left them. A non-null list
        // must not be empty, because its first row is read.
        if(strings!=null){
            posit = 0;
            selectedItem = strings.get(0);
        }

        AdapterText adapterText = new AdapterText(activity, R.layout.item_text1, strings);
        rlvItem.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rlvItem.setAdapter(adapterText);
        adapterText.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterText.selectPosition(position);
                adapterText.notifyDataSetChanged();
                selectedItem = strings.get(position);
                posit = position;
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedItem is empty here when the default or tapped row holds empty text, or
                // when nothing has set it yet. The toast then keeps the popup open.
                if (TextUtils.isEmpty(selectedItem)) {
                    T.showShort(activity, "请选择");
                    return;
                }

                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect(posit, selectedItem);
                }

            }
        });

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });


        initEditWindow(DOWN_TO_TOP, true, view, activity);

    }

    /**
     * Index of the row picked in the select popups. It pairs with selectedItem and is passed as
     * the position to callbacks. The year-month popup passes it without setting it, so there it
     * carries whatever value another popup left.
     */
    private static int posit;

    /**
     * 底部 点击button
     *
     * @param activity
     */
    public static void showBootomSelect(Activity activity, String title, final List<String> strings, final CallBack callBack) {
        // strings must be non-null, because its size picks the layout before anything else. More
        // than 5 rows, for example 6, inflates pop_bottom_select2, and 5 or fewer inflates
        // pop_bottom_select. Both layouts must provide the same view ids.
        View view;
        if (strings.size() > 5) {
            view = LayoutInflater.from(activity).inflate(R.layout.pop_bottom_select2, null);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.pop_bottom_select, null);
        }
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.bg);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.sure);
        RecyclerView rlvItem = (RecyclerView) view.findViewById(R.id.rlvItem);

        if (strings != null) {
            posit = 0;
            selectedItem = strings.get(0);
        }

        // An empty title keeps the layout's own title text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // Same confirm flow as the untitled overload, with AdapterText2 drawing the rows.
        AdapterText2 adapterText = new AdapterText2(activity, R.layout.item_text1, strings);
        rlvItem.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rlvItem.setAdapter(adapterText);
        adapterText.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterText.selectPosition(position);
                adapterText.notifyDataSetChanged();
                selectedItem = strings.get(position);
                posit = position;
            }
        });

        // Confirm closes the popup before calling back and reports posit and selectedItem as left
        // by the last tap, or row 0 by default.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(selectedItem)) {
                    T.showShort(activity, "请选择");
                    return;
                }

                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect(posit, selectedItem);
                }

            }
        });

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });


        initEditWindow(DOWN_TO_TOP, true, view, activity);

    }

    /**
     * 底部 点击button
     *
     * @param activity
     */
    public static void showBootomSelect2(Activity activity, String title, final List<String> strings, final CallBacka callBack) {
        // Like the titled select, but sure is hidden, so a row tap highlights, records, closes and
        // reports in one step. The result goes through CallBacka, which has no cancel.
        View view;
        if (strings.size() > 5) {
            view = LayoutInflater.from(activity).inflate(R.layout.pop_bottom_select2, null);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.pop_bottom_select, null);
        }
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.bg);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.sure);
        RecyclerView rlvItem = (RecyclerView) view.findViewById(R.id.rlvItem);

        tvSure.setVisibility(View.GONE);

        if (strings != null) {
            posit = 0;
            selectedItem = strings.get(0);
        }

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        AdapterText adapterText = new AdapterText(activity, R.layout.item_text1, strings);
        rlvItem.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rlvItem.setAdapter(adapterText);
        adapterText.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterText.selectPosition(position);
                adapterText.notifyDataSetChanged();
                selectedItem = strings.get(position);
                posit = position;
                // The shared fields are updated before closing, so they still hold this choice
                // after the popup is gone.
                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect(posit, selectedItem);
                }
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(selectedItem)) {
                    T.showShort(activity, "请选择");
                    return;
                }

                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect(posit, selectedItem);
                }

            }
        });

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });


        initEditWindow(DOWN_TO_TOP, true, view, activity);

    }


    /**
     * 底部 点击button
     *
     * @param activity
     */
    public static void showBootomSelectMy(Activity activity, String title, final List<String> strings, final CallBacka callBack) {
        // Same flow as showBootomSelect2, except that AdapterText2 draws the rows.
        View view;
        if (strings.size() > 5) {
            view = LayoutInflater.from(activity).inflate(R.layout.pop_bottom_select2, null);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.pop_bottom_select, null);
        }
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.bg);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.sure);
        RecyclerView rlvItem = (RecyclerView) view.findViewById(R.id.rlvItem);

        tvSure.setVisibility(View.GONE);

        if (strings != null) {
            posit = 0;
            selectedItem = strings.get(0);
        }

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        AdapterText2 adapterText = new AdapterText2(activity, R.layout.item_text1, strings);
        rlvItem.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rlvItem.setAdapter(adapterText);
        adapterText.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterText.selectPosition(position);
                adapterText.notifyDataSetChanged();
                selectedItem = strings.get(position);
                posit = position;
                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect(posit, selectedItem);
                }
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(selectedItem)) {
                    T.showShort(activity, "请选择");
                    return;
                }

                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect(posit, selectedItem);
                }

            }
        });

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });


        initEditWindow(DOWN_TO_TOP, true, view, activity);

    }

    /**
     * 底部 点击button
     *
     * @param activity
     */
    public static void showBootomSelectCard(Activity activity, String title, final List<BankList.DataBean> strings, final CallBack callBack) {
        // Card picker. It uses one list layout whatever the list size, hides sure, and reports the
        // tapped entry's bankNo rather than any display text. selectedItem is not touched here.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_bottom_select, null);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.bg);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.sure);
        RecyclerView rlvItem = (RecyclerView) view.findViewById(R.id.rlvItem);

        tvSure.setVisibility(View.GONE);


        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        AdapterTextCard adapterText = new AdapterTextCard(activity, R.layout.item_text4_4, strings);
        rlvItem.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rlvItem.setAdapter(adapterText);
        adapterText.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterText.selectPosition(position);
                adapterText.notifyDataSetChanged();
                // posit still records the index, so the shared field stays in step with the tap.
                posit = position;
                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect(posit, strings.get(position).bankNo);
                }
            }
        });


        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });


        initEditWindow(DOWN_TO_TOP, true, view, activity);

    }

    /**
     * Year and month text from the wheel popup, joined on confirm. They keep their last values
     * after the popup closes.
     */
    public static String year, month;

    public static void showBootomSelectYearMonth(final Activity activity, String title, final List<String> list, final CallBack callBack) {
        // Two wheels: the years come from list, and the months are built as "1" to "12". list must
        // hold at least 11 entries, because entry 10 is preselected and read as the default year.
        final View view = LayoutInflater.from(activity).inflate(R.layout.pop_bottom_select_year_month, null);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.bg);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.sure);
        final WheelView wheelViewYear = (WheelView) view.findViewById(R.id.wvYear);
        final WheelView wheelViewMonth = (WheelView) view.findViewById(R.id.wvMonth);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        wheelViewYear.setItems(list);
        // Index 10 of list is preselected on the wheel. The matching year text is assigned at the
        // end of the setup, after both listeners are in place.
        wheelViewYear.setSeletion(10);
        wheelViewYear.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                year = item;
            }
        });

        // Months are not zero-padded: index 0 is "1" and index 11 is "12".
        List<String> listmonth = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            listmonth.add(i + "");
        }
        wheelViewMonth.setItems(listmonth);
        // Index 1 is "2", so the month defaults to 2 until the wheel moves.
        wheelViewMonth.setSeletion(1);
        wheelViewMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                month = item;
            }
        });
        // The defaults are written after both wheels are set up, and they override anything an
        // earlier opening left in the static fields.
        year = list.get(10);
        month = listmonth.get(1);


        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(year) || TextUtils.isEmpty(month)) {
                    T.showShort(activity, "请选择");
                    return;
                }
                dismissPopupWindow(activity);
                if (callBack != null) {

                    // The result is the year, a dash and the unpadded month. For example, year
                    // item Y with month 3 gives "Y-3".
                    callBack.onSelect(posit, year + "-" + month);
                }
            }
        });


        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });


        initEditWindow(DOWN_TO_TOP, true, view, activity);

    }


    /**
     * Shows the erweima layout as a popup, and gb_tv closes it.
     */
    public static void showQRCode(Activity activity, String id, String object_id, String type, String object_type, String image) {
        View view = LayoutInflater.from(activity).inflate(R.layout.erweima, null);
        TextView tab = (TextView) view.findViewById(R.id.tab);
        ImageView erweima_img = (ImageView) view.findViewById(R.id.erweima_img);
        TextView gb_tv = (TextView) view.findViewById(R.id.gb_tv);

        gb_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        initEditWindow(DOWN_TO_TOP, true, view, activity);
    }


    /**
     * Name of the top-level group whose entries the right column shows. It is paired with the
     * tapped right row in CallBackHangye.
     */
    private static String leftString;

    /**
     * 底部 行业类型选择
     *
     * @param activity
     *
     */
    public static void showHangyeType(Activity activity, String title, List<HangyeTypeBean.DataBean> dataBeans, final CallBackHangye callBack) {
        // Two-column picker. The left list holds the groups from dataBeans, the right list shows
        // the chosen group's entries, and a right tap reports the group name and the entry.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_hangye_type, null);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.ivCancel);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        RecyclerView rlvLeft = (RecyclerView) view.findViewById(R.id.rlvLeft);
        RecyclerView rlvRight = (RecyclerView) view.findViewById(R.id.rlvRight);

        // A missing title falls back to a fixed prompt text.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("请选择");
        } else {
            tvTitle.setText(title);
        }

        // rightData is the same list handed to the right adapter, so the left listener can clear
        // and refill it in place and then notify, instead of building a new adapter. dataBeans
        // must have at least one group, whose entries fill the right column at first.
        final List<String> rightData = new ArrayList<>();
        leftString = dataBeans.get(0).name;
        rightData.addAll(dataBeans.get(0).data);

        rlvRight.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        final AdapterHangyeTypeRight adapterHangyeTypeRight = new AdapterHangyeTypeRight(activity, R.layout.item_hangye_type_left, rightData);
        rlvRight.setAdapter(adapterHangyeTypeRight);

        rlvLeft.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        final AdapterHangyeTypeLeft adapterHangyeTypeLeft = new AdapterHangyeTypeLeft(activity, R.layout.item_hangye_type_left, dataBeans);
        rlvLeft.setAdapter(adapterHangyeTypeLeft);
        adapterHangyeTypeLeft.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The data is swapped before notifyDataSetChanged, so the right adapter redraws
                // from the new group.
                leftString = dataBeans.get(position).name;
                rightData.clear();
                rightData.addAll(dataBeans.get(position).data);
                adapterHangyeTypeLeft.selectPosition(position);
                adapterHangyeTypeLeft.notifyDataSetChanged();
                adapterHangyeTypeRight.notifyDataSetChanged();
            }
        });


        adapterHangyeTypeRight.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                dismissPopupWindow(activity);
                if (callBack != null) {
                    // rightData.get(position) reads the list as refilled by the last left tap,
                    // which matches what the right column shows.
                    callBack.onSelect(leftString, rightData.get(position));
                }

            }
        });


        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        initEditWindow(DOWN_TO_TOP, true, view, activity);

    }

    /**
     * Centered number entry. Sure reports the trimmed text through CallBacka, while cancel and the
     * background close the popup without reporting.
     */
    public static void showEditCenter(Activity activity, final CallBacka callBack) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_layout_edit_center, null);
        RelativeLayout rlBg = (RelativeLayout) view.findViewById(R.id.rlBg);
        EditText etNum = (EditText) view.findViewById(R.id.etNum);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnSure = (Button) view.findViewById(R.id.btnSure);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = etNum.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    T.showShort(activity, "请输入数量");
                    return;
                }

                // Here the callback runs before the popup closes, the reverse of most methods in
                // this class, so a popup opened inside onSelect would find the old window still
                // held. A null callBack leaves the popup open.
                if (callBack != null) {
                    callBack.onSelect(0, number);
                    dismissPopupWindow(activity);
                }
            }
        });

        rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        initEditWindow(DOWN_TO_TOP, true, view, activity);
    }


    /**
     * Agreement popup that loads a fixed page into a WebView. Declining closes the popup and
     * finishes the activity, and accepting closes it and calls back with position 0 and empty
     * text.
     */
    public static void showXieyi(final Activity activity, final CallBack callBack) {

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_xieyi, null);
        WebView mWebView = (WebView) view.findViewById(R.id.wv);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tvSure);

        // Several settings are set more than once, and the later call wins. Built-in zoom controls
        // end up on, while wide viewport, DOM storage and JavaScript stay on.
        WebSettings webseting = mWebView.getSettings();
        webseting.setJavaScriptEnabled(true);
        webseting.setDomStorageEnabled(true);
        webseting.setUseWideViewPort(true);
        webseting.setLoadWithOverviewMode(true);
        webseting.setSupportZoom(false);
        webseting.setBuiltInZoomControls(false);
        webseting.setAllowFileAccess(true);
        webseting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webseting.setBuiltInZoomControls(true);
        webseting.setUseWideViewPort(true);
        webseting.setSupportMultipleWindows(false);
        webseting.setAppCacheEnabled(true);//是否使用缓存
        webseting.setDomStorageEnabled(true);//DOM Storage
        webseting.setJavaScriptEnabled(true);
        webseting.setGeolocationEnabled(true);
        webseting.setAppCacheMaxSize(Long.MAX_VALUE);

        // Text zoom is a percentage, so 250 draws text at two and a half times its default size.
        if (Build.VERSION.SDK_INT >= 14) {
            webseting.setTextZoom(250);
        }
        webseting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        mWebView.loadUrl("https://app.example/xieyi3.html");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
                // Declining ends the activity as well as the popup.
                activity.finish();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect(0, "");
                }
            }
        });


        initEditWindow(DOWN_TO_TOP, true, view, activity);
    }


    /**
     * Confirm dialog. The title, content and confirm label replace the layout's text only when
     * they are non-empty. Confirm calls back with empty text, while cancel and the background only
     * close the dialog.
     */
    public static void showCenterDialog(final Activity activity, String title, String t, String content, final CallBackt callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_center_dialog, null);
        RelativeLayout rlbg = (RelativeLayout) view.findViewById(R.id.rlbg);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        Button sure = (Button) view.findViewById(R.id.sure);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }

        if (!TextUtils.isEmpty(t)) {
            sure.setText(t);
        }

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
                if (callback != null) {
                    callback.onSelect("");
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        rlbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        initEditWindow(DOWN_TO_TOP, true, view, activity);
    }

    /**
     * Same dialog as showCenterDialog, but both buttons report: confirm sends the string "true"
     * and cancel sends "false". A background tap reports nothing and finishes the activity.
     */
    public static void showCenterDialog2(final Activity activity, String title, String t, String content, final CallBackt callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_center_dialog, null);
        RelativeLayout rlbg = (RelativeLayout) view.findViewById(R.id.rlbg);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        Button sure = (Button) view.findViewById(R.id.sure);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }

        if (!TextUtils.isEmpty(t)) {
            sure.setText(t);
        }

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
                if (callback != null) {
                    callback.onSelect("true");
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
                if (callback != null) {
                    callback.onSelect("false");
                }
            }
        });

        rlbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
                activity.finish();
            }
        });

        initEditWindow(DOWN_TO_TOP, true, view, activity);

    }

    /**
     * Bottom list with a cancel row. An item tap reports the index and text, and tvCancel calls
     * callback.cancel, which is the only place in this class where CallBack.cancel is invoked.
     */
    public static void showBottomList(Activity activity, String title, final List<String> stringList, final CallBack callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_bottom_list, null);
        RecyclerView rlvItem = (RecyclerView) view.findViewById(R.id.rlvItem);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        rlvItem.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        AdapterText2 adapterText1 = new AdapterText2(activity, R.layout.item_text666, stringList);
        rlvItem.setAdapter(adapterText1);
        adapterText1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismissPopupWindow(activity);
                if (callback != null) {
                    callback.onSelect(position, stringList.get(position));
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before cancel runs, as it does for item taps.
                dismissPopupWindow(activity);
                if (callback != null) {
                    callback.cancel();
                }
            }
        });


        initEditWindow(DOWN_TO_TOP, true, view, activity);
    }

    /**
     * payType is reset to all types on each opening of the transaction filter, although it is a
     * static field.
     */
    private static String payType;
    /**
     * Status code of the transaction filter. Like payType, it is reset to empty text, the value
     * for the first, all-covering entry, whenever that filter opens or reset is tapped.
     */
    private static String payStatusCode = "";
    /**
     * Label and index of the source filter. Unlike the transaction filter, they are not reset on
     * opening, so the last tapped or confirmed choice is highlighted the next time.
     */
    private static String search = "全部";
    /**
     * search_position must stay within the six entries listed in showBottomOptionChoose2, because
     * it indexes that list on opening.
     */
    private static int search_position;

    /**
     * Source filter: a three-column grid of six fixed labels with a reset back to the first entry.
     * Sure reports the index and label through CallBackp.
     */
    public static void showBottomOptionChoose2(Activity activity, final CallBackp callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_option_select2, null);
        RelativeLayout rlbg = (RelativeLayout) view.findViewById(R.id.rlbg);
        RecyclerView rlvItem_status = (RecyclerView) view.findViewById(R.id.rlvItem_status);
        Button reset = (Button) view.findViewById(R.id.reset);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        Button sure = (Button) view.findViewById(R.id.sure);

        rlvItem_status.setLayoutManager(new GridLayoutManager(activity, 3));
        rlvItem_status.setNestedScrollingEnabled(false);

        final List<String> str_status = new ArrayList<String>();

        str_status.add("全部");
        str_status.add("第三方");
        str_status.add("插件收银台");
        str_status.add("台卡");
        str_status.add("手机APP");
        str_status.add("收银系统中间商");

        final AdapterText adapterText2 = new AdapterText(activity, R.layout.item_text, str_status);
        rlvItem_status.setAdapter(adapterText2);
        // The remembered index sets both the highlight and search, so the label and index agree
        // from the start.
        adapterText2.selectPosition(search_position);
        search = str_status.get(search_position);
        adapterText2.notifyDataSetChanged();
        adapterText2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterText2.selectPosition(position);
                adapterText2.notifyDataSetChanged();
                search_position = position;
                search = str_status.get(position);
            }
        });

        // Reset only changes the selection, and the popup stays open until sure, cancel or the
        // background is tapped.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_position = 0;
                search = "全部";
                adapterText2.selectPosition(0);
                adapterText2.notifyDataSetChanged();
            }
        });


        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
                if (callback != null) {
                    // Callers get the index along with the label. Index 0, the first entry, stands
                    // for all.
                    callback.onSelect(search_position, search);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        rlbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        initEditWindow(DOWN_TO_TOP, true, view, activity);
    }

    /**
     * Bounds of the transaction time range as text, in the yyyy-MM-dd HH:mm:ss shape the defaults
     * use. Both are reset on each opening.
     */
    private static String startTime;
    private static String endTime;

    /**
     * Transaction filter with pay type and status grids and start and end time pickers. Sure
     * reports all four values through CallBackTransactionLintener.
     */
    public static void showBottomOptionChoose(Activity activity, final CallBackTransactionLintener callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_option_select, null);
        RelativeLayout rlbg = (RelativeLayout) view.findViewById(R.id.rlbg);
        RecyclerView rlvItem_payType = (RecyclerView) view.findViewById(R.id.rlvItem_payType);
        RecyclerView rlvItem_status = (RecyclerView) view.findViewById(R.id.rlvItem_status);
        final TextView tvStartTime = (TextView) view.findViewById(R.id.tvStartTime);
        final TextView tvEndTime = (TextView) view.findViewById(R.id.tvEndTime);
        Button reset = (Button) view.findViewById(R.id.reset);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        Button sure = (Button) view.findViewById(R.id.sure);

        // The defaults cover the current day: the date is formatted once for each bound and given
        // the start or end of day, so for date D the range is D 00:00:00 to D 23:59:59.
        startTime = TimeUtils.getCurrentTime(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00:00";
        endTime = TimeUtils.getCurrentTime(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59:59";
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        rlvItem_payType.setLayoutManager(new GridLayoutManager(activity, 3));
        rlvItem_payType.setNestedScrollingEnabled(false);
        rlvItem_status.setLayoutManager(new GridLayoutManager(activity, 3));
        rlvItem_status.setNestedScrollingEnabled(false);

        final List<String> str_payType = new ArrayList<String>();
        str_payType.add("全部");
        str_payType.add("微信");
        str_payType.add("支付宝");
        str_payType.add("银联");


        final AdapterText adapterText1 = new AdapterText(activity, R.layout.item_selec_shop_sx, str_payType, true);
        rlvItem_payType.setAdapter(adapterText1);
        adapterText1.selectPosition(0);
        payType = "";
        adapterText1.notifyDataSetChanged();
        adapterText1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterText1.selectPosition(position);
                adapterText1.notifyDataSetChanged();
                // Position maps to the code sent to callers: 0 gives empty text for all types, and
                // 1 to 3 give the code strings in the same order as the labels in str_payType, so
                // the two lists must change together.
                if (position == 0) {
                    payType = "";
                }
                if (position == 1) {
                    payType = "weixin";
                }
                if (position == 2) {
                    payType = "alipay";
                }
                if (position == 3) {
                    payType = "CREDIT_BY_CARD";
                }
            }
        });

        final List<String> str_status = new ArrayList<String>();
        str_status.add("全部");
        str_status.add("交易成功");
        str_status.add("交易失败");


        final AdapterText adapterText2 = new AdapterText(activity, R.layout.item_selec_shop_sx, str_status, true);
        rlvItem_status.setAdapter(adapterText2);
        adapterText2.selectPosition(0);
        payStatusCode = "";
        adapterText2.notifyDataSetChanged();
        adapterText2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapterText2.selectPosition(position);
                adapterText2.notifyDataSetChanged();
                // Status codes: index 0 sends empty text for all, 1 sends "00" and 2 sends "01",
                // in the order of str_status.
                if (position == 0) {
                    payStatusCode = "";
                }
                if (position == 1) {
                    payStatusCode = "00";
                }
                if (position == 2) {
                    payStatusCode = "01";
                }
            }
        });

        // Reset clears both codes and both highlights but leaves the chosen times as they are.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "";
                payStatusCode = "";
                adapterText1.selectPosition(0);
                adapterText1.notifyDataSetChanged();
                adapterText2.selectPosition(0);
                adapterText2.notifyDataSetChanged();
            }
        });

        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's range runs from TimeUtils.getSystemNextMonthTime(-10) to the
                // current time. A picked value overwrites both the bound and its label.
                timeSelector1 = new TimeSelector(activity, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        startTime = time;
                        tvStartTime.setText(time);
                    }
                }, TimeUtils.getSystemNextMonthTime(-10), TimeUtils.getSystemTime("yyyy-MM-dd HH:mm:ss"));
                timeSelector1.show();
            }
        });

        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeSelector2 = new TimeSelector(activity, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        endTime = time;
                        tvEndTime.setText(time);
                    }
                }, TimeUtils.getSystemNextMonthTime(-10), TimeUtils.getSystemTime("yyyy-MM-dd HH:mm:ss"));
                timeSelector2.show();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
                if (callback != null) {
                    // The values go out in the order payType, start, end, status, as they were
                    // last set.
                    callback.onSelect(payType, startTime, endTime, payStatusCode);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        rlbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        initEditWindow(DOWN_TO_TOP, true, view, activity);
    }

    /**
     * 选择支付方式  微信和支付宝
     *
     * @param activity
     */
    public static void showBottomSelectPay(Activity activity, boolean isAliVisible, String price, final ClickCallBack callBack) {
        // Payment chooser. Two rows act as a radio pair and record the choice in
        // AppStore.PAY_TYPE, a global the caller reads after onSelect(true), because the callback
        // itself carries no choice.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_bottom_select_pay, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        RelativeLayout rl_wx = (RelativeLayout) view.findViewById(R.id.rl_wx);
        RelativeLayout rl_ali = (RelativeLayout) view.findViewById(R.id.rl_ali);
        RadioButton rb_wx = (RadioButton) view.findViewById(R.id.rb_wx);
        RadioButton rb_ali = (RadioButton) view.findViewById(R.id.rb_ali);
        TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
        TextView tvSure = (TextView) view.findViewById(R.id.tvSure);

        // isAliVisible hides the second row with GONE, so the layout closes the gap. The first
        // option is selected by default either way.
        rl_ali.setVisibility(isAliVisible ? View.VISIBLE : View.GONE);
        tvPrice.setText("￥" + price);

        rb_wx.setChecked(true);
        rb_ali.setChecked(false);
        // The default is set on each opening, so a choice from an earlier popup does not carry
        // over.
        AppStore.PAY_TYPE = AppStore.WXPAY;


        rl_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_wx.setChecked(true);
                rb_ali.setChecked(false);
                AppStore.PAY_TYPE = AppStore.WXPAY;
            }
        });

        rl_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_wx.setChecked(false);
                rb_ali.setChecked(true);
                AppStore.PAY_TYPE = AppStore.ALIPAY;
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(activity);
                if (callBack != null) {
                    callBack.onSelect(true);
                }
            }
        });

        initEditWindow(DOWN_TO_TOP, true, view, activity);

    }

    /**
     * 回调
     */
    public interface ClickCallBack {
        /**
         * Called with true when the payment popup is confirmed. Cancel calls nothing.
         */
        void onSelect(boolean isClick);
    }

    public interface CallBackt {
        /**
         * Receives empty text from showCenterDialog's confirm, and "true" or "false" from
         * showCenterDialog2.
         */
        void onSelect(String b);
    }

    public interface CallBackGuige {
        /**
         * Gets position 0, the quantity text and the spec id from the spec popup. cancel is part
         * of the contract, though no method in this class calls it.
         */
        void onSelect(int position, String name, String id);

        void cancel();
    }

    public interface CallBack {
        /**
         * position is the row index, or 0 where no list is involved. name carries the text,
         * number, bank number or year-month, depending on the popup.
         */
        void onSelect(int position, String name);

        /**
         * Only showBottomList calls cancel, after closing. The other popups close without notice.
         */
        void cancel();
    }

    public interface CallBackNum {
        void onSelect(int number);
    }

    public interface PayCallBack {
        void onSelect(int number, String payType, String totalPrice);
    }

    public interface VIPCallBack {
        void onSelect(String name, String phone, String yanzhengma);

    }

    public interface CallBacka {
        /**
         * Used by the popups that commit on tap and have no cancel step, and by the center number
         * entry.
         */
        void onSelect(int a, String b);
    }

    public interface CallBackp {
        /**
         * Gets the source filter's index and label.
         */
        void onSelect(int a, String b);
    }

    public interface CallBackHangye {
        /**
         * Gets the group name first, then the entry text.
         */
        void onSelect(String a, String b);
    }

    public interface CallBackTransactionLintener {
        /**
         * All four values are text. For payType and payStatusCode, empty text is what the first,
         * all-covering entry sends.
         */
        void onSelect(String payType, String startTime, String endTime, String payStatusCode);
    }

    public interface CallBackaransactionLintener {
        void onSelect(int payType, String startTime, String endTime, int payStatusCode);
    }
}
