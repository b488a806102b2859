/*
 * Configures the inherited y7sP retry helper with its own preference keys, request path and debug
 * logging, calls setChangeHttp(true) before each addTimes count, and offers a way to extend delays
 * by the emergency time.
 */
package okio.internal

import com.android.http.y7sP
import unnamed.Log

class EmergencyRetryConfig : y7sP() {

    override fun lastHttpFailTimeKey() = EncodedStrings.decode("")

    override fun emergencyTimeKey() = EncodedStrings.decode("")

    override fun log(msg: String) {
        Log.sink.debug(EncodedStrings.decode(""), msg)
    }

    override fun getPath() = EncodedStrings.decode("")

    override fun onResponse() {
        super.onResponse()
    }

    override fun addTimes(): Int {
        setChangeHttp(true)
        return super.addTimes()
    }

    /**
     * Adds the emergency time only when it is positive; for example, a delay of 5000 with an
     * emergency time of 2000 gives 7000, and with 0 it stays 5000.
     */
    fun applyEmergencyDelay(delay: Long): Long {
        val emergencyTime = getEmergencyTime()
        return if (emergencyTime > 0) {
            delay + emergencyTime
        } else {
            delay
        }
    }
}
