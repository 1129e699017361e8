/*
 * Answers connectivity questions from Android system services: whether Wi-Fi is connected, which
 * Wi-Fi network is current, and whether a DNS lookup succeeds as a sign of internet access. Each
 * call queries the services afresh; the class keeps only the context.
 */
package com.talvovan.speedtest.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import okhttp3.OkHttpClient;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public class NetworkChecker {

    private final Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    public WifiInfo getWifiInfo() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }

    /**
     * True only when connection info exists and its network ID equals the argument.
     */
    public boolean isConnectedTo(int networkID) {
        WifiInfo info = getWifiInfo();
        return (info != null && info.getNetworkId() == networkID);
    }

    /**
     * Resolves a host name through OkHttp's default DNS, so it blocks on the network; an
     * unresolved host yields false instead of an exception.
     */
    public boolean hasInternetAccess() {
        OkHttpClient dnsLookup = new OkHttpClient();

        try {
            List<InetAddress> inetAddresses = dnsLookup.dns().lookup("google.com");
            if(!inetAddresses.isEmpty()){
                return !inetAddresses.get(0).getHostAddress().isEmpty();
            }
        } catch (UnknownHostException exc) {
            exc.printStackTrace();
        }
        return false;
    }
}
