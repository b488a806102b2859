package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

import okio.internal.G;

public class NetworkUtils {

    public final static String UNKNOWN = G.a("");
    public final static String WIFI = G.a("");
    public final static String CELLULAR_2G = G.a("");
    public final static String CELLULAR_3G = G.a("");
    public final static String CELLULAR_4G = G.a("");
    public final static String CELLULAR_5G = G.a("");
    public final static String OTHER = G.a("");

    public static boolean hasActiveNetworkInterface() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                for (NetworkInterface intf : Collections.list(interfaces)) {
                    if (intf.isUp() && !intf.getInterfaceAddresses().isEmpty() &&
                            (G.a("").equals(intf.getName()) || G.a("").equals(intf.getName()))) {
                        return true;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    public static boolean isNetworkConnected() {
        Context context = ApplicationHolder.getApplication();
        boolean isConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(G.a(""));
            if (cm != null) {
                NetworkInfo activeInfo = cm.getActiveNetworkInfo();
                isConnected = activeInfo != null && activeInfo.isConnected();
            }
            if (!isConnected) {
                DebugLog.INSTANCE.d(G.a(""), G.a(""));
            }
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        }
        return isConnected;
    }

    public static boolean isProxySet() {
        String hostName = System.getProperty(G.a(""));
        String portStr = System.getProperty(G.a(""));
        int port = Integer.parseInt((portStr != null) ? portStr : G.a(""));
        return !TextUtils.isEmpty(hostName) && port != -1;
    }

    public static boolean isNetworkAvailable() {
        Context context = ApplicationHolder.getApplication();
        if (context == null || !PermissionUtils.hasAllPermissions(G.a(""))) {
            return false;
        }

        ConnectivityManager cm
                = (ConnectivityManager) context.getSystemService(G.a(""));
        if (cm != null) {
            NetworkInfo activeInfo = cm.getActiveNetworkInfo();
            return activeInfo != null && activeInfo.isAvailable();
        }
        return false;
    }

    public static int getNetworkType() {
        Context context = ApplicationHolder.getApplication();
        int networkType = 0;
        if (context == null || !PermissionUtils.hasAllPermissions(G.a(""))) {
            return networkType;
        }

        ConnectivityManager cm
                = (ConnectivityManager) context.getSystemService(G.a(""));
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            switch (activeNetworkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    networkType = 1;
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    int subtype = activeNetworkInfo.getSubtype();
                    switch (subtype) {
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                            networkType = 2;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            networkType = 3;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            networkType = 4;
                            break;
                        case TelephonyManager.NETWORK_TYPE_NR:
                            networkType = 6;
                            break;
                        default:
                            break;
                    }
                    break;
                case ConnectivityManager.TYPE_MOBILE_MMS:
                case ConnectivityManager.TYPE_MOBILE_SUPL:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                case ConnectivityManager.TYPE_WIMAX:
                case ConnectivityManager.TYPE_BLUETOOTH:
                case ConnectivityManager.TYPE_DUMMY:
                case ConnectivityManager.TYPE_ETHERNET:
                    networkType = 5;
                    break;
                default:
                    break;
            }
        }
        return networkType;
    }

    public static boolean isWifiConnected() {
        return getNetworkType() == 1;
    }

    public static boolean isMobileConnected() {
        int type = getNetworkType();
        return type >= 2 && type <= 4 || type == 6;
    }

    public static String getNetworkTypeName() {
        ApplicationHolder.getApplication();
        String networkType = UNKNOWN;
        switch (getNetworkType()) {
            case 1:
                networkType = WIFI;
                break;
            case 2:
                networkType = CELLULAR_2G;
                break;
            case 3:
                networkType = CELLULAR_3G;
                break;
            case 4:
                networkType = CELLULAR_4G;
                break;
            case 5:
                networkType = OTHER;
                break;
            case 6:
                networkType = CELLULAR_5G;
                break;
        }

        return networkType;
    }

}
