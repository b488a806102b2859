/*
 * Sends one batch of stored events as a POST request and reports the outcome through
 * UploadCallback. upload copies the batch into pendingItems, builds the JSON body and headers with
 * RequestPayloads, and hands the request to HttpClientHelper with this object as the
 * ResponseListener. The reply arrives in onResponse or onFailure, and each outcome passes a copy
 * of the pending items to the callback. Failures, including non-200 codes, are also recorded
 * through EventReporter. The uploading flag rejects a new batch while a request is still in
 * flight.
 */
package okio.internal

import android.text.TextUtils
import okhttp3.RequestBody
import org.json.JSONObject
import unnamed.HttpClientHelper
import unnamed.Log
import unnamed.ResponseListener
import java.util.Vector

class RequestUploader(private val callback: UploadCallback) : ResponseListener {

    /**
     * Holds the batch between upload and the network callback; the notifyCallback calls and the
     * finally block empty it afterwards.
     */
    private val pendingItems = Vector<StoredEvent>()
    private var uploading = false

    fun upload(url: String, batch: MutableList<StoredEvent>) {
        // Calls made while a request is in flight are dropped, not queued, so the caller keeps
        // those items.
        if (uploading) {
            Log.sink.debug(EncodedStrings.decode(""), EncodedStrings.decode(""))
            return
        }
        if (batch.isEmpty()) {
            Log.sink.debug(EncodedStrings.decode(""), EncodedStrings.decode(""))
            return
        }
        uploading = true
        Log.sink.debug(EncodedStrings.decode(""), EncodedStrings.decode(""))

        // The items are added before any checks that can fail, so every failure path below can
        // still return them to the callback.
        pendingItems.addAll(batch)

        try {
            val body = RequestPayloads.buildPayload(pendingItems).toString()
            Log.sink.debug(EncodedStrings.decode(""), "${EncodedStrings.decode("")}$body")
            Log.sink.debug(EncodedStrings.decode(""), "${EncodedStrings.decode("")}$url")

            // An empty URL is only checked after the body is built; the batch is reported as
            // failed and no request is sent.
            if (TextUtils.isEmpty(url)) {
                Log.sink.debug(EncodedStrings.decode(""), EncodedStrings.decode(""))
                uploading = false
                notifyCallback(false, pendingItems)
                return
            }

            val headers = RequestPayloads.createHeaders(body)
            Log.sink.debug(EncodedStrings.decode(""), "${EncodedStrings.decode("")}$headers")

            // A null media type sends the raw JSON bytes without a content type.
            val requestBody = RequestBody.create(null, body.toByteArray())
            HttpClientHelper.send(url, requestBody, headers, this, "POST")
        } catch (e: Exception) {
            Log.sink.debug(EncodedStrings.decode(""), "${EncodedStrings.decode("")}${e.message}")
            uploading = false
            notifyCallback(false, pendingItems)
        }
    }

    override fun onFailure(url: String, error: Exception) {
        Log.sink.debug(EncodedStrings.decode(""), "${EncodedStrings.decode("")}$error")
        try {
            notifyCallback(false, pendingItems)
            // An exception with a null message is reported with an empty string instead.
            reportFailure(url, error.message ?: "")
            pendingItems.clear()
            uploading = false
        } catch (ex: Exception) {
            Log.sink.debug(EncodedStrings.decode(""), "${EncodedStrings.decode("")}${error.message}")
        }
    }

    override fun onResponse(url: String, body: String) {
        // The flag is cleared first, so a new upload is allowed even if parsing below throws.
        uploading = false
        try {
            Log.sink.debug(EncodedStrings.decode(""), "${EncodedStrings.decode("")}$body")

            if (body.isEmpty()) {
                Log.sink.warning(EncodedStrings.decode(""), EncodedStrings.decode(""))
                notifyCallback(false, pendingItems)
                return
            }

            val json = JSONObject(body)
            val code = json.optInt(EncodedStrings.decode(""))

            // Only a response code of exactly 200 counts as success; any other code, or a missing
            // field, which optInt reads as 0, is a failure and is reported with the full body.
            if (code == 200) {
                notifyCallback(true, pendingItems)
            } else {
                notifyCallback(false, pendingItems)
                reportFailure(url, body)
            }
        } catch (e: Exception) {
            Log.sink.debug(EncodedStrings.decode(""), "${EncodedStrings.decode("")}$e")
            notifyCallback(false, pendingItems)
        } finally {
            // Runs on every exit, including the early return for an empty body.
            pendingItems.clear()
        }
    }

    /**
     * The items are copied before the batch is cleared, so the callback gets the full list even
     * though the shared buffer is emptied; an empty batch is only logged and still reported.
     */
    private fun notifyCallback(success: Boolean, batch: MutableList<StoredEvent>) {
        val temp = mutableListOf<StoredEvent>()
        temp.addAll(batch)

        if (temp.isEmpty()) {
            Log.sink.debug(EncodedStrings.decode(""), EncodedStrings.decode(""))
        }

        batch.clear()
        callback.onResult(success, temp)
    }

    private fun reportFailure(url: String, msg: String) {
        Log.sink.debug(EncodedStrings.decode(""), "${EncodedStrings.decode("")}$url")
        EventReporter.getInstance().recordError(url, msg)
    }
}
