/*
 * Tells whether the active network uses the Wi-Fi transport, reading its capabilities from
 * ConnectivityManager.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the active network goes over Wi-Fi. */
fun Context.isWifiConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network, or no capabilities for it, gives null. Null compares unequal to true, so
    // offline reads as false.
    return cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
}
