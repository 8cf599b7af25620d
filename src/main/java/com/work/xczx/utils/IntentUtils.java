/*
 * Maps integer menu positions from several menus onto screen launches. Each static method switches
 * on a position and does one of three things: starts an activity from the caller, shows a short
 * toast, or hands the position back through a callback. actionTo and actionHomeTo first check
 * ApiUtils.isOnline and open the login screen instead when it reports false. Several of their
 * cases also read the shared AppStore.customerInfo and stop with a toast when it is null.
 * Positions with no matching case do nothing, so each caller's item order must match the case
 * numbers here.
 */
package com.work.xczx.utils;

import android.app.Activity;
import android.content.Intent;

import com.work.xczx.activity.AddressActivity;
import com.work.xczx.activity.CustomerActivity;
import com.work.xczx.activity.GradeUpActivity;
import com.work.xczx.activity.HomeAllItemActivity;
import com.work.xczx.activity.MessageActivity;
import com.work.xczx.activity.MyJJBActivity;
import com.work.xczx.activity.MyJskActivity;
import com.work.xczx.activity.MyMerchineActivity;
import com.work.xczx.activity.MyShareUrl2Activity;
import com.work.xczx.activity.PersonDataActivity;
import com.work.xczx.activity.QuestionActivity;
import com.work.xczx.activity.SMRZActivity;
import com.work.xczx.activity.SetActivity;
import com.work.xczx.activity.ShopActivity;
import com.work.xczx.activity.UpdataPwdActivity;
import com.work.xczx.activity.WebViewActivity2;
import com.work.xczx.business.activity.KaquanManageActivity;
import com.work.xczx.business.activity.LiquidationRecordActivity;
import com.work.xczx.business.activity.PushSetActivity;
import com.work.xczx.business.activity.SignInformationActivity;
import com.work.xczx.business.activity.StatisticalReportActivity;
import com.work.xczx.business.activity.StoreManagementActivity;
import com.work.xczx.business.activity.TerminalManagementActivity;
import com.work.xczx.business.activity.TransactionInquiryActivity;
import com.work.xczx.business.bean.StoreQueryBean;
import com.work.xczx.common.T;
import com.work.xczx.config.ApiUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.login.LoginActivity;
import com.work.xczx.login.ResetPwdActivity;

import java.io.Serializable;
import java.util.List;

public class IntentUtils {

    /**
     * Positions 1 and 4 open nothing here: they are passed to callBackListener so the caller
     * decides what happens. The listener is dereferenced only for those two positions, and any
     * position outside 0–7 falls through with no effect.
     */
    public static void MineItemToActivity(Activity act, int pos, CallBackListener callBackListener) {
        switch (pos) {


            case 0:
                act.startActivity(new Intent(act, ResetPwdActivity.class));
                break;
            case 1:
                callBackListener.callBack(1);
                break;
            case 2:
                act.startActivity(new Intent(act, LiquidationRecordActivity.class));//清算记录
                break;
            case 3:
                act.startActivity(new Intent(act, MyJskActivity.class));//结算卡
                break;
            case 4:
                callBackListener.callBack(4);
                break;
            case 5:
                act.startActivity(new Intent(act, PushSetActivity.class));//推送设置
                break;
            case 6:
                // Both agreement pages reuse WebViewActivity2 with the same "type" extra and
                // differ only in their "url" and "title" extras.
                act.startActivity(new Intent(act, WebViewActivity2.class).putExtra("url", "https://app.example/xieyi1.html").putExtra("type", "xieyi").putExtra("title", "用户协议"));
                break;
            case 7:
                act.startActivity(new Intent(act, WebViewActivity2.class).putExtra("url", "https://app.example/xieyi2.html").putExtra("type", "xieyi").putExtra("title", "隐私协议"));
                break;
        }
    }

    /**
     * Receives the position back from MineItemToActivity, always the literal 1 or 4 matching the
     * case that was taken.
     */
    public interface CallBackListener {
        void callBack(int pos);
    }

    /**
     * storelist is read only at position 3, and position 0 only shows a placeholder toast, so
     * callers may pass any list for the other positions.
     */
    public static void HomeItemToActivity(Activity act, int pos, List<StoreQueryBean.DatasBean> storelist) {
        switch (pos) {
            case 0:
                T.showShort(act, "敬请期待");
                break;
            case 1:
                act.startActivity(new Intent(act, TransactionInquiryActivity.class));//交易查询
                break;
            case 2:
                act.startActivity(new Intent(act, StatisticalReportActivity.class));//统计报表
                break;
            case 3:
                Intent intent = new Intent(act, StoreManagementActivity.class);
                // The cast is needed because Intent.putExtra has no List overload. It succeeds at
                // runtime only when the list implementation is Serializable, such as ArrayList,
                // and the receiving screen reads it back under the "storelist" key.
                intent.putExtra("storelist", (Serializable) storelist);
                act.startActivity(intent);//门店管理
                break;
            case 4:
                act.startActivity(new Intent(act, TerminalManagementActivity.class));//终端管理
                break;
            case 5:
                act.startActivity(new Intent(act, SignInformationActivity.class));//签约信息
                break;
            case 6:
                act.startActivity(new Intent(act, KaquanManageActivity.class));//卡券管理
                break;
        }
    }


    /**
     * The online check runs before the switch, so when offline every position, including unknown
     * ones, opens the login screen.
     */
    public static void actionTo(Activity act, int pos) {
        if (!ApiUtils.isOnline(act)) {

            act.startActivity(new Intent(act, LoginActivity.class));
        } else {
            switch (pos) {

                case 1:
                    // actionTo passes "type" 1 here, while actionHomeTo passes 0 for its position
                    // 1 and 1 for its position 4, so the shop screen's mode depends on the entry
                    // point and position.
                    act.startActivity(new Intent(act, ShopActivity.class).putExtra("type", 1));
                    break;
                case 2:
                    act.startActivity(new Intent(act, PersonDataActivity.class));
                    break;
                case 3:
                    // isRealName is true for any non-null isAuth other than "0". A null customerInfo
                    // shows a toast instead of opening the page.
                    if (AppStore.customerInfo == null) {
                        T.showShort(act, "请先登录");
                        // Returning here skips the launch; nothing runs after the switch, so this
                        // behaves the same as break.
                        return;
                    }
                    act.startActivity(new Intent(act, SMRZActivity.class)
                            .putExtra("isRealName", AppStore.customerInfo.isAuth != null && !AppStore.customerInfo.isAuth.equals("0")));
                    break;
                case 4:
                    act.startActivity(new Intent(act, AddressActivity.class));
                    break;
                case 5:
                    // Position 5 only shows a placeholder toast.
                    T.showShort(act, "待定");
                    break;
                case 6:
                    act.startActivity(new Intent(act, MyJskActivity.class));
                    break;
                case 7:
                    act.startActivity(new Intent(act, UpdataPwdActivity.class));
                    break;
                case 8:
                    act.startActivity(new Intent(act, SetActivity.class));
                    break;
                case 9:
                    act.startActivity(new Intent(act, CustomerActivity.class));
                    break;
                case 10:
                    act.startActivity(new Intent(act, MyMerchineActivity.class));
                    break;
                case 11:
                    act.startActivity(new Intent(act, QuestionActivity.class));
                    break;
            }
        }

    }

    /**
     * Uses the same online gate as actionTo but a different numbering. For example, the real-name
     * screen is position 6 here and position 3 in actionTo, so positions must not be shared
     * between the two methods.
     */
    public static void actionHomeTo(Activity act, int pos) {
        if (!ApiUtils.isOnline(act)) {

            act.startActivity(new Intent(act, LoginActivity.class));
        } else {
            switch (pos) {
                case 1:
                    act.startActivity(new Intent(act, ShopActivity.class).putExtra("type", 0)
                    );
                    break;
                case 2:
                    // Being online is not enough for the share page: customer info must also be
                    // loaded, otherwise a toast is shown and nothing opens.
                    if (AppStore.customerInfo == null) {
                        T.showShort(act, "请先登录");
                        return;
                    } else {
                        act.startActivity(new Intent(act, MyShareUrl2Activity.class));
                    }
                    break;
                case 3:
                    act.startActivity(new Intent(act, MyJJBActivity.class));
                    break;
                case 4:
                    act.startActivity(new Intent(act, ShopActivity.class)
                            .putExtra("type", 1)
                    );
                    break;
                case 5:
                    act.startActivity(new Intent(act, GradeUpActivity.class));
                    break;
                case 6:
                    //实名认证
                    if (AppStore.customerInfo == null) {
                        T.showShort(act, "请先登录");
                        return;
                    } else {
                        act.startActivity(new Intent(act, SMRZActivity.class)
                                .putExtra("isRealName", AppStore.customerInfo.isAuth != null && !AppStore.customerInfo.isAuth.equals("0")));
                    }
                    break;
                case 7:
                    act.startActivity(new Intent(act, MessageActivity.class));
                    break;
                case 8:
                    // Position 8 opens the screen that lists every home item.
                    act.startActivity(new Intent(act, HomeAllItemActivity.class));
                    break;
            }
        }

    }
}
