package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Class using [ConnectivityManager] to check connection type by sdk version.
 *
 * @param context Android [Context] used to retrieve network types.
 */
internal class ConnectionTypeProvider(
    private val context: Context,
    private val deviceInfoService: DeviceInfoService
) : SuspendLoader {

    override suspend fun load(): ConnectionType {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectionTypeApi23(connectivityManager)
        } else {
            connectionTypeLegacy(connectivityManager)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private suspend fun connectionTypeApi23(connectivityManager: ConnectivityManager) =
        when (connectivityManager.activeNetwork) {
            null -> ConnectionType.Unknown
            else -> connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.let { networkCapabilities ->
                    when {
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                            ConnectionType.WiFi
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                            ConnectionType.Cellular(deviceInfoService().getCellularType())
                        else -> ConnectionType.Unknown
                    }
                } ?: ConnectionType.Unknown
        }

    private suspend fun connectionTypeLegacy(connectivityManager: ConnectivityManager) =
        when (connectivityManager.activeNetworkInfo?.type) {
            ConnectivityManager.TYPE_WIFI ->
                ConnectionType.WiFi
            ConnectivityManager.TYPE_MOBILE ->
                ConnectionType.Cellular(deviceInfoService().getCellularType())
            else -> ConnectionType.Unknown
        }
}
