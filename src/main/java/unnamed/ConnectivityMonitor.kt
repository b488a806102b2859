package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import java.util.concurrent.CopyOnWriteArrayList

import okio.internal.G
import okio.internal.Lifecycle
import okio.internal.NetworkStateListener

class ConnectivityMonitor private constructor() {
    private var receiver: ConnectivityReceiver? = null
    private val listeners: MutableList<NetworkStateListener> = CopyOnWriteArrayList()
    private var appContext: Context? = null

    private fun registerReceiver() {
        val filter = IntentFilter()
        filter.addAction(G.a(""))
        receiver = ConnectivityReceiver()
        appContext!!.registerReceiver(receiver, filter)
    }

    private class ConnectivityReceiver : BroadcastReceiver() {
        private var ignoreFirst: Boolean = NetworkUtils.isNetworkConnected().also {
            Log.d(G.a(""), G.a("") + it)
        }

        override fun onReceive(context: Context, intent: Intent) {
            if (ignoreFirst) {
                ignoreFirst = false
                return
            }

            val isConnected = NetworkUtils.isNetworkConnected()
            val curType = NetworkUtils.getNetworkTypeName()
            val state = if (isConnected) G.a("") else G.a("")
            Log.d(G.a(""), G.a("") + state)
            if (isConnected) {
                val lifecycle = Lifecycle.instance
                if (lifecycle.isFailed || !lifecycle.isDone) {
                    val work = G.a(if (lifecycle.isFailed) "" else "")
                    Log.d(G.a(""), G.a("") + work + G.a(""))
                    lifecycle.restart()
                }
            }
            getInstance().dispatchConnectionChange(isConnected,curType)
        }
    }

    fun dispatchConnectionChange(isConnected: Boolean,networkType:String?) {
        if (!listeners.isEmpty()) {
            for (listener in listeners) {
                listener.onConnectionChanged(isConnected, networkType)
            }
        }
    }

    fun init(context: Context): ConnectivityMonitor {
        appContext = context
        registerReceiver()

        return getInstance()
    }

    fun addListener(listener: NetworkStateListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    companion object {
        private val lazyInstance: Lazy<ConnectivityMonitor> = lazy { ConnectivityMonitor() }

        fun getInstance(): ConnectivityMonitor {
            return lazyInstance.value
        }
    }
}
