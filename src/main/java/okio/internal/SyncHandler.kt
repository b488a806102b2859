/*
 * Runs on the queue thread's looper and turns each delayed message code into a call on
 * EventQueueManager.
 */
package okio.internal

import android.os.Handler
import android.os.Looper
import android.os.Message
import unnamed.Log

class SyncHandler(
    private val owner: EventQueueManager,
    looper: Looper?
) : Handler(looper!!) {
    override fun handleMessage(msg: Message) {
        val what = msg.what
        if (what == owner.MSG_FLUSH) {
            // A flush replaces all pending flushes and retries, while a retry clears only other
            // retries; unknown codes are ignored.
            removeMessages(owner.MSG_FLUSH)
            removeMessages(owner.MSG_RETRY)
            Log.sink.debug(
                EncodedStrings.decode(""),
                EncodedStrings.decode("") + msg.obj + EncodedStrings.decode(""))
            owner.sendCachedPages()
        } else if (what == owner.MSG_RETRY) {
            removeMessages(owner.MSG_RETRY)
            owner.sendCachedPages()
            Log.sink.debug(EncodedStrings.decode(""), EncodedStrings.decode("") + msg.obj)
        } else if (what == owner.MSG_SCHEDULE) {
            owner.onCheckTimer()
        } else if (what == owner.MSG_CHECK) {
            owner.checkQueue()
        }
    }
}
