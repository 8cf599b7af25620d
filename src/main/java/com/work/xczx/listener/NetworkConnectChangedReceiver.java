/*
 * Works out the device's current connection type on each connectivity broadcast. It reduces the
 * result to one of four Constant codes, stores it in the shared static AppStore.net_connect and
 * then passes the same value to an optional listener. Below API 21 it checks the Wi-Fi and mobile
 * NetworkInfo separately. From API 21 on, it decides mainly by how many networks getAllNetworks
 * returns.
 */
package com.work.xczx.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.work.xczx.config.AppStore;
import com.work.xczx.config.Constant;

/**
 * 网络状态修改的广播接收者
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    /**
     * Null means no callback, and the result is only stored in AppStore. It can be set directly or
     * through setOnNetTypeListener.
     */
    public OnNetTypeListener netTypeListener;


    @Override
    public void onReceive(Context context, Intent intent) {

        System.out.println("网络状态发生变化");
        //检测API是不是小于21
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            //获得ConnectivityManager对象
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取ConnectivityManager对象对应的NetworkInfo对象
            //获取WIFI连接的信息
            NetworkInfo wifiNetworkInfo = connMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            //获取移动数据连接的信息
            NetworkInfo dataNetworkInfo = connMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // A null NetworkInfo, such as on a device with no Wi-Fi radio, counts as not
            // connected, so the branches below never dereference it.
            boolean wifiConnected = wifiNetworkInfo != null && wifiNetworkInfo.isConnected();
            // This is a four-way table: both connected gives WIFI_AND_NET, Wi-Fi alone gives
            // ONLY_WIFI, mobile alone gives ONLY_NET, and anything else falls to NO_WIFI_AND_NET.
            if (wifiConnected && dataNetworkInfo != null && dataNetworkInfo.isConnected()) {
                AppStore.net_connect = Constant.WIFI_AND_NET;
            } else if (wifiConnected && (dataNetworkInfo == null || !dataNetworkInfo.isConnected())) {
                AppStore.net_connect = Constant.ONLY_WIFI;
            } else if (!wifiConnected && dataNetworkInfo != null && dataNetworkInfo.isConnected()) {
                AppStore.net_connect = Constant.ONLY_NET;
            } else {
                AppStore.net_connect = Constant.NO_WIFI_AND_NET;
            }

        }
        //API 21及以上时使用下面的方式进行网络监听
        else {
            System.out.println("API level 大于23");
            //获得ConnectivityManager对象
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取所有网络连接的信息
            Network[] networks = connMgr.getAllNetworks();

            // The count alone decides the empty and multi-network cases. For example, two networks
            // yield WIFI_AND_NET without their types being checked.
            if (networks.length == 0) {
                AppStore.net_connect = Constant.NO_WIFI_AND_NET;
            } else if (networks.length == 1) {
                // With exactly one network, its type decides the code: Wi-Fi gives ONLY_WIFI, and
                // any other type gives ONLY_NET. A null NetworkInfo is treated as no connection.
                NetworkInfo networkInfo = connMgr.getNetworkInfo(networks[0]);
                if (networkInfo == null) {
                    AppStore.net_connect = Constant.NO_WIFI_AND_NET;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    AppStore.net_connect = Constant.ONLY_WIFI;
                } else {
                    AppStore.net_connect = Constant.ONLY_NET;
                }
            } else {
                AppStore.net_connect = Constant.WIFI_AND_NET;
            }

        }

        // AppStore is updated before the callback runs, so the listener and later readers of
        // AppStore see the same value.
        if (netTypeListener != null) {
            netTypeListener.NetType(AppStore.net_connect);
        }

    }


    /**
     * Receives the int code that was just written to AppStore.net_connect.
     */
    public interface OnNetTypeListener {
        void NetType(int net_type);
    }

    public void setOnNetTypeListener(OnNetTypeListener netTypeListener) {
        this.netTypeListener = netTypeListener;
    }

}
