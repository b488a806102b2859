// Stand-in for the Moloco SDK's logger (no registry serves it): to Android's log.
package com.moloco.sdk.internal

import android.util.Log

object MolocoLogger {
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
