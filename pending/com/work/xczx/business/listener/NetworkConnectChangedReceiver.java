/*
 * Maps each connectivity-change broadcast to one of four Constant codes (both, Wi-Fi only, mobile
 * only, none), writes it to the shared AppStore.net_connect and then passes it to an optional
 * listener. Below API 21 it asks ConnectivityManager for the Wi-Fi and mobile entries by type;
 * from 21 on it counts all networks instead. A broadcast with no listener set still updates
 * AppStore.
 */
package com.work.xczx.business.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.work.xczx.config.AppStore;
import com.work.xczx.config.Constant;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    public OnNetTypeListener netTypeListener;
    public void onReceive(Context context, Intent intent) {
        System.out.println("网络状态发生变化");
        //检测API是不是小于21，因为到了API 21之后getNetworkInfo(int networkType)方法被弃用
        if (android.os.Build.VERSION.SDK_INT < 21) {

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

            // getNetworkInfo(int) returns null for a network type the device does not support, so
            // a missing entry counts as disconnected.
            boolean wifiConnected = wifiNetworkInfo != null && wifiNetworkInfo.isConnected();
            boolean dataConnected = dataNetworkInfo != null && dataNetworkInfo.isConnected();

            // The two flags pick the code; for example Wi-Fi connected with mobile down yields
            // ONLY_WIFI.
            if (wifiConnected && dataConnected) {
                //如果WIFI和移动数据都是连接状态
                AppStore.net_connect = Constant.WIFI_AND_NET;
            } else if (wifiConnected && !dataConnected) {
                AppStore.net_connect = Constant.ONLY_WIFI;
            } else if(!wifiConnected && dataConnected){
                AppStore.net_connect = Constant.ONLY_NET;
            } else {
                AppStore.net_connect = Constant.NO_WIFI_AND_NET;
            }
        } else {
            System.out.println("API level 大于23");
            //获得ConnectivityManager对象
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            //获取所有网络连接的信息
            Network[] networks = connMgr.getAllNetworks();

            // Only the count of networks decides here: none means offline, and two or more are
            // reported as Wi-Fi plus mobile without checking their types.
            if(networks.length == 0){ // 无网络
                AppStore.net_connect = Constant.NO_WIFI_AND_NET;
            } else if(networks.length == 1){ // 单网络
                NetworkInfo networkInfo = connMgr.getNetworkInfo(networks[0]);
                // The network can disappear between getAllNetworks and this lookup, which then
                // yields null; that case is treated as offline.
                if (networkInfo == null) {
                    AppStore.net_connect = Constant.NO_WIFI_AND_NET;
                } else if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI){ // WiFi网络
                    AppStore.net_connect = Constant.ONLY_WIFI;
                } else { // 移动网络
                    // Every non-Wi-Fi type, not just mobile, lands here as ONLY_NET.
                    AppStore.net_connect = Constant.ONLY_NET;
                }
            } else { // 两网都连接
                AppStore.net_connect = Constant.WIFI_AND_NET;
            }
        }
        // Runs after AppStore is updated, so the listener's argument and the stored value agree.
        if (netTypeListener != null)
            netTypeListener.NetType(AppStore.net_connect);
    }

    public void setOnNetTypeListener(OnNetTypeListener listener) {
        this.netTypeListener = listener;
    }

    public interface OnNetTypeListener {
        public void NetType(int netType);
    }

}
