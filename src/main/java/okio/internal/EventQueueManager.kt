/*
 * Persists incoming events and uploads them in batches from a four-thread coroutine pool, using a
 * Handler on its own thread as the timer. onEvent stores each event, then posts a delayed flush or
 * retry message and a short heartbeat. The handler routes these messages back to sendCachedPages,
 * checkQueue and onCheckTimer. The isUploading flag lets only one batch upload run at a time, and
 * the uploader reports through onResult, which removes or re-persists the batch and updates
 * retryConfig before scheduling the next heartbeat. start must be called after construction to
 * register for connectivity changes and arm the periodic check.
 */
package okio.internal

import android.os.HandlerThread
import android.os.Message
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import unnamed.ConnectivityMonitor
import unnamed.EventEditor
import unnamed.Log
import unnamed.NetworkUtils

class EventQueueManager :
    NetworkStateListener,
    UploadCallback {
    private var isNetworkAvailable: Boolean = false
    /**
     * Coroutines launched here can run at the same time, so the bodies of onEvent, checkQueue and
     * sendCachedPages may overlap; only the upload step is serialized, by isUploading.
     */
    private val serviceScope: CoroutineScope =
        CoroutineScope(Executors.newFixedThreadPool(4).asCoroutineDispatcher())
    /**
     * sendCachedPages sets this before launching its coroutine, and that coroutine clears it when
     * it finishes.
     */
    private val isUploading: AtomicBoolean = AtomicBoolean(false)
    private val retryConfig: EmergencyRetryConfig =
        EmergencyRetryConfig()

    // Message codes handled by SyncHandler
    internal val MSG_FLUSH: Int = 1
    internal val MSG_RETRY: Int = 2
    internal val MSG_SCHEDULE: Int = 3
    internal val MSG_CHECK: Int = 4
    /**
     * Serves as both the largest batch per upload and the stored-event count at which checkQueue
     * starts a send.
     */
    val defaultCacheSize: Int = 40
    /**
     * For example, 2 minutes is 120000 ms; all these delays are in milliseconds for
     * Handler.sendMessageDelayed.
     */
    val scheduleInterval: Long = TimeUnit.MINUTES.toMillis(2L)
    val networkRetryDelay: Long = TimeUnit.SECONDS.toMillis(30L)
    val idleRetryDelay: Long = TimeUnit.SECONDS.toMillis(5L)
    val httpBackoffDelay: Long = TimeUnit.SECONDS.toMillis(1L)
    val batchSendInterval: Long = 500L
    private val urlWhitelist: List<String> = listOf(EncodedStrings.decode(""))
    private val uploader: RequestUploader =
        RequestUploader(this)
    /**
     * Assigned in init; every syncHandler callback runs one after another on this thread's looper.
     */
    private val queueThread: HandlerThread
    private val syncHandler: SyncHandler
    /**
     * Reads the current connectivity, registers for changes and arms the first periodic check.
     */
    fun start() {
        isNetworkAvailable = NetworkUtils.isNetworkConnected()
        ConnectivityMonitor.getInstance().addListener(this)
        scheduleCheck()
    }

    private fun scheduleCheck() {
        // Never check sooner than the current emergency back-off
        val checkDelay = Math.max(scheduleInterval, retryConfig.emergencyTime)
        Log.sink.debug(
            EncodedStrings.decode(""),
            EncodedStrings.decode("") + checkDelay + EncodedStrings.decode("") + retryConfig.emergencyTime
        )
        val msgCheck = Message()
        msgCheck.what = MSG_SCHEDULE
        syncHandler.sendMessageDelayed(msgCheck, checkDelay)
    }

    fun onEvent(event: EventEditor) {
        serviceScope.launch {
            try {
                val persisted: Long =
                    BeanQueue.getInstance().persistBean(event.toStoredEvent())
                // A negative result is only logged, and the message scheduling below still runs
                // for the event.
                if (persisted < 0) {
                    Log.sink.warning(EncodedStrings.decode(""), EncodedStrings.decode(""))
                }
                val reason = StringBuilder()
                val type: Int
                val baseDelay: Long
                // Pages in urlWhitelist get a 1 s retry, priority 2 gets a 5 s retry and
                // everything else gets a 30 s flush; both codes lead to sendCachedPages, but a
                // flush also cancels pending retries.
                if (urlWhitelist.contains(event.pageId())) {
                    reason.append(EncodedStrings.decode(""))
                    type = MSG_RETRY
                    baseDelay = httpBackoffDelay
                } else if (event.priority() == 2) {
                    reason.append(EncodedStrings.decode(""))
                    type = MSG_RETRY
                    baseDelay = idleRetryDelay
                } else {
                    reason.append(EncodedStrings.decode(""))
                    type = MSG_FLUSH
                    baseDelay = networkRetryDelay
                }
                val details = reason.append(
                    EncodedStrings.decode("") + baseDelay + EncodedStrings.decode("")
                        + retryConfig.failCount
                )
                // retryConfig turns the base delay into the delay actually used, and the log
                // prints it in whole seconds, e.g. 5000 ms as 5.
                val actualDelay: Long = retryConfig.applyEmergencyDelay(baseDelay)
                Log.sink.debug(
                    EncodedStrings.decode(""),
                    details.toString() + EncodedStrings.decode("") + actualDelay / 1000
                        + EncodedStrings.decode(""))
                val msg = Message()
                msg.what = type
                msg.obj = event.pageId()
                syncHandler.sendMessageDelayed(msg, actualDelay)
                // Every event also queues a 500 ms MSG_CHECK.
                scheduleHeartbeat()
            } catch (e: Exception) {
                Log.sink.warning(EncodedStrings.decode(""), EncodedStrings.decode("") + e.message)
            }
        }
    }

    private fun scheduleHeartbeat() {
        val heartbeat = Message()
        heartbeat.what = MSG_CHECK
        syncHandler.sendMessageDelayed(heartbeat, batchSendInterval)
    }

    internal fun checkQueue() {
        Log.sink.debug(EncodedStrings.decode(""), EncodedStrings.decode(""))
        // Removes the other pending heartbeats, so a burst of events within 500 ms leads to about
        // one queue check.
        syncHandler.removeMessages(MSG_CHECK)
        serviceScope.launch {
            try {
                val queue: BeanQueue = BeanQueue.getInstance()
                val diskTotalSize = queue.getTotalSize()
                // Example: with 40 stored events and an emergencyTime of 0, a send starts at once;
                // with 39 events this method sends nothing.
                if (diskTotalSize >= defaultCacheSize) {
                    val delay: Long = retryConfig.emergencyTime
                    Log.sink.debug(
                        EncodedStrings.decode(""),
                        EncodedStrings.decode("") + diskTotalSize + EncodedStrings.decode("")
                            + delay + EncodedStrings.decode("")
                    )
                    // While a back-off is active, any pending retry is replaced by one at the
                    // emergency delay instead of uploading now.
                    if (delay > 0) {
                        syncHandler.removeMessages(MSG_RETRY)
                        val retryMsg = Message()
                        retryMsg.what = MSG_RETRY
                        retryMsg.obj = EncodedStrings.decode("")
                        syncHandler.sendMessageDelayed(retryMsg, delay)
                    } else {
                        sendCachedPages()
                    }
                } else {
                    Log.sink.debug(
                        EncodedStrings.decode(""),
                        EncodedStrings.decode("") + diskTotalSize + EncodedStrings.decode(""))
                }
            } catch (e: Exception) {
                Log.sink.error(EncodedStrings.decode(""), EncodedStrings.decode(""), e)
            }
        }
    }

    internal fun onCheckTimer() {
        Log.sink.debug(EncodedStrings.decode(""), EncodedStrings.decode(""))
        // Clears any other pending schedule message before re-arming, so one periodic timer stays
        // outstanding.
        syncHandler.removeMessages(
            MSG_SCHEDULE
        )
        scheduleCheck()
        sendCachedPages()
    }

    override fun onConnectionChanged(available: Boolean, type: String?) {
        Log.sink.debug(
            EncodedStrings.decode(""),
            EncodedStrings.decode("") + available
        )
        isNetworkAvailable = available
        if (available) {
            Log.sink.debug(EncodedStrings.decode(""), EncodedStrings.decode(""))
            // Back-off state is reset before the immediate send that follows regaining
            // connectivity.
            retryConfig.resetTimes()
            sendCachedPages()
        }
    }

    internal fun sendCachedPages() {
        // Only one caller gets past this check until the coroutine clears the flag; the others
        // return without queuing anything and rely on later timers.
        if (!isUploading.compareAndSet(false, true)) {
            Log.sink.debug(EncodedStrings.decode(""), EncodedStrings.decode(""))
            return
        }
        serviceScope.launch {
            try {
                val queue: BeanQueue = BeanQueue.getInstance()
                queue.reloadQueues()
                var toSend =
                    queue.getBeans(2, defaultCacheSize)
                val msgBuilder = StringBuilder(EncodedStrings.decode("") + toSend.size + " ")
                val remaining = defaultCacheSize - toSend.size
                if (remaining > 0) {
                    val info: ArrayList<StoredEvent> =
                        queue.getBeans(1, remaining)
                    msgBuilder.append(EncodedStrings.decode("") + info.size)
                    if (info.isNotEmpty()) {
                        toSend.addAll(info)
                    }
                }
                Log.sink.debug(
                    EncodedStrings.decode(""),
                    msgBuilder.toString())
                if (toSend.isNotEmpty()) {
                    // The result comes back through onResult, because this manager was passed to
                    // RequestUploader as its callback.
                    uploader.upload(
                        retryConfig.url,
                        toSend
                    )
                } else {
                    Log.sink.debug(EncodedStrings.decode(""), EncodedStrings.decode(""))
                }
            } catch (e: Exception) {
                Log.sink.error(EncodedStrings.decode(""), EncodedStrings.decode(""), e)
            }
            // Placed after the try/catch so the flag is also cleared when fetching or the upload
            // call throws.
            isUploading.set(false)
        }
    }

    override fun onResult(
        success: Boolean, beans: MutableList<StoredEvent>
    ) {
        // On success the batch leaves the queue; on failure it is persisted again and counted in
        // retryConfig, whose values set the delays used by scheduleCheck, checkQueue and onEvent.
        if (success) {
            Log.sink.debug(
                EncodedStrings.decode(""),
                EncodedStrings.decode("")
            )
            BeanQueue.getInstance().removeAll(beans)
            retryConfig.onResponse()
        } else {
            Log.sink.debug(
                EncodedStrings.decode(""),
                EncodedStrings.decode("") + beans.size
            )
            BeanQueue.getInstance().persistAll(beans)
            retryConfig.onFailure()
        }
        // A heartbeat follows either outcome, so the queue is checked again 500 ms later.
        scheduleHeartbeat()
    }

    companion object {
        /**
         * The default lazy is synchronized, so concurrent first access builds a single instance.
         */
        private val lazyInstance: Lazy<EventQueueManager> =
            lazy { EventQueueManager() }
        val instance: EventQueueManager
            get() = lazyInstance.value
    }

    /**
     * The thread must be started before its looper is read; for a thread not yet started, the
     * looper is null and the !! in SyncHandler would throw.
     */
    init {
        queueThread =
            HandlerThread(
                EncodedStrings.decode(
                    ""
                )
            ).also { it.start() }
        syncHandler = SyncHandler(this, queueThread.looper)
    }
}
