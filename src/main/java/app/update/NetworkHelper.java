/*
 * Reports the current network as small integer codes taken from the ConnectivityManager's active
 * NetworkInfo. getNetworkType maps the active connection to a code from 0 to 5, and isMobile,
 * isConnected and isWifi each query it afresh and test that code. The static
 * getNetworkTypeFromIntent instead checks a connectivity broadcast against the active network.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkHelper {

  public ConnectivityManager connectivityManager;
  public Context context;

  public NetworkHelper(Context context) {

    this.context = context;
    connectivityManager = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  /**
   * 获取网络类型
   *
   * @param context Context
   * @param intent  Intent
   * @return int 当前活动网络的类型, 否则 -1
   */
  public static int getNetworkTypeFromIntent(Context context, Intent intent) {
    // Returns the active network's type only when three conditions hold: the intent's
    // "networkInfo" extra is CONNECTED, the active network is available and connected, and both
    // types match. In any other case, or on any exception such as missing extras, it returns -1.
    try {
      ConnectivityManager connMgr = (ConnectivityManager) context
          .getSystemService(Context.CONNECTIVITY_SERVICE);
      // Is there connectivity?
      NetworkInfo eventNetworkInfo = (NetworkInfo) intent.getExtras().get(
          "networkInfo");
      NetworkInfo.State eventNetworkInfoState = eventNetworkInfo.getState();
      boolean connected = eventNetworkInfoState == NetworkInfo.State.CONNECTED;
      // Are we connected to the default data network, i.e. is the active
      // network type of the event the same as the active network on the
      // system right now?
      NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
      boolean isActiveNetwork = false;
      if (activeNetworkInfo != null
          && activeNetworkInfo.isAvailable()
          && activeNetworkInfo.isConnected()) {
        isActiveNetwork = true;
      }

      if (connected && isActiveNetwork) {
        if (eventNetworkInfo.getType() == activeNetworkInfo.getType()) {
          return activeNetworkInfo.getType();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return -1;// 表示没有网络
  }

  /**
   * 获取网络类型
   *
   * @return int 0：无网络,1：wifi,2：移动网络,3：wap,4：wimax,5：其他
   */
  public int getNetworkType() {
    try {
      NetworkInfo anInfo = connectivityManager.getActiveNetworkInfo();

      if (anInfo != null && anInfo.isAvailable() && anInfo.isConnected()) {
        switch (anInfo.getType()) {
          case ConnectivityManager.TYPE_WIFI: {
            return 1;
          }
          case ConnectivityManager.TYPE_MOBILE_MMS:
          case ConnectivityManager.TYPE_MOBILE_HIPRI:
          case ConnectivityManager.TYPE_MOBILE_SUPL:
          case ConnectivityManager.TYPE_MOBILE_DUN:
          case ConnectivityManager.TYPE_MOBILE: {
            String extra = anInfo.getExtraInfo();
            // Example: a mobile connection whose extra info is "uniwap" gives 3, which isMobile
            // still counts as mobile; any other extra info gives 2.
            if ("3gwap".equals(extra) || "uniwap".equals(extra)) {
              return 3;
            }
            return 2;
          }
          case ConnectivityManager.TYPE_WIMAX: {
            return 4;
          }
          default: {
            return 5;
          }
        }
      } else {
        return 0;
      }
    } catch (Exception ex) {
      // Any exception is reported as 0, the same as no network.
      return 0;
    }
  }

  public boolean isMobile() {
    int type = getNetworkType();
    return type == 2 || type == 3;
  }

  /**
   * Any code other than 0 counts, so a WiMAX or other connected type (4 or 5) is treated as
   * connected.
   */
  public boolean isConnected() {
    return getNetworkType() != 0;
  }

  public boolean isWifi() {
    return getNetworkType() == 1;
  }
}
