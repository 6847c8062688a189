/*
 * Answers connectivity questions from the active network info of Android's ConnectivityManager. It
 * reports whether a Wi-Fi, mobile or Bluetooth link is up, gives a readable status string, and
 * gives a coarse label such as "wifi", "4g" or "lan". Every query looks the network up afresh
 * through CommonUtil's application context, so that context must be set first. updateInternetState
 * broadcasts a connection flag inside the app.
 */
package com.prisarel.lib.network;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prisarel.lib.utils.CommonUtil;

public class AilNetworkManager {

    private static AilNetworkManager instance = null;
    /**
     * Labels returned by getNetworkType.
     */
    private String type2g = "2g";
    private String type3g = "3g";
    private String type4g = "4g";
    private String typeWifi = "wifi";
    private String typeLan = "lan";
    private String typeUnknown = "unknown";


    private AilNetworkManager() {

        this.isNetworkActive();


    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static AilNetworkManager getInstance() {
        if (instance == null) {
            instance = new AilNetworkManager();
        }
        return instance;
    }

    /**
     * Gives true only when the active network is connected or connecting and its type is Wi-Fi,
     * mobile or Bluetooth. For example, an active Ethernet link gives false, even though
     * getNetworkType reports it as "lan".
     */
    public boolean isNetworkActive() {
        // Locks this object. updateInternetState locks the static instance, which is this same
        // object once getInstance has returned.
        synchronized (this) {
            ConnectivityManager connectivityManager = (ConnectivityManager) CommonUtil.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // A null info means there is no default network, which counts as inactive.
            if (info != null && info.isConnectedOrConnecting()) {

                boolean isWifi = false, isData = false, isBluetooth = false;
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    isWifi = info.getType() == (ConnectivityManager.TYPE_WIFI);
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    isData = info.getType() == (ConnectivityManager.TYPE_MOBILE);
                } else if (info.getType() == ConnectivityManager.TYPE_BLUETOOTH) {
                    isBluetooth = info.getType() == (ConnectivityManager.TYPE_BLUETOOTH);
                }

                return (isWifi || isData || isBluetooth);
            } else {
                return false;
            }
        }
    }

    /**
     * Tests the most specific state first. A connected network gives "Connected", and one still
     * connecting gives "Connecting....". Any other state gives its enum name, such as
     * "DISCONNECTED", and no active network gives "No Internet Connection".
     */
    public String getConnectionStatusString() {


        ConnectivityManager connectivityManager = (ConnectivityManager) CommonUtil.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        if (info != null) {
            // isConnected must be tested before isConnectedOrConnecting, which is also true for a
            // connected network and would otherwise report "Connecting....".
            if (info.isConnected()) {
                return "Connected";
            } else if (info.isConnectedOrConnecting()) {
                return "Connecting....";
            } else {
                return info.getState().name();
            }
        }
        return "No Internet Connection";
    }

    /**
     * Sends action "NETWORK_CHANGE" with a boolean "connection" extra through
     * LocalBroadcastManager, so only receivers registered in this app's process get it. It locks
     * the static instance, so getInstance must have run first.
     */
    void updateInternetState(boolean is_connected) {
        synchronized (instance) {
            Intent intent = new Intent("NETWORK_CHANGE");
            intent.putExtra("connection", is_connected);
            LocalBroadcastManager.getInstance(CommonUtil.getAppContext()).sendBroadcast(intent);
        }
    }

    /**
     * Maps the active network to a label. Wi-Fi gives "wifi", Ethernet gives "lan", and mobile
     * gives "2g", "3g" or "4g" by subtype. Anything else, including no network, gives "unknown".
     */
    public String getNetworkType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) CommonUtil.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        String class_G = typeUnknown;
        if (info != null && info.isConnectedOrConnecting()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return typeWifi;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // GPRS, EDGE, CDMA, 1xRTT and iDEN count as 2g. UMTS, the HSPA family, the EVDO
                // revisions and eHRPD count as 3g, and LTE alone counts as 4g. Any other subtype,
                // such as NR, falls to default and gives "unknown".
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        class_G = type2g;
                        break;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        class_G = type2g;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        class_G = type2g;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        class_G = type3g;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        class_G = type3g;
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        class_G = type2g;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        class_G = type3g;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        class_G = type3g;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        class_G = type3g;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        class_G = type3g;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        class_G = type3g;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        class_G = type3g;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        class_G = type3g;
                        break;
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        class_G = type2g;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        class_G = type4g;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    default:
                        class_G = typeUnknown;
                        break;
                }


                return class_G;
            } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
                return typeLan;
            }

        }
        // Reached for no network, a disconnected one, or a type other than Wi-Fi, mobile or
        // Ethernet. Bluetooth is one such type, and isNetworkActive still counts it as active.
        return typeUnknown;
    }


}
