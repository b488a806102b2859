/*
 * Callback contract reporting success or failure of typed stored-event batches.
 */
package okio.internal

interface BatchListener {
    fun onSuccess(type: Int, items: List<StoredEvent>?)
    fun onFailure(type: Int, items: List<StoredEvent>?)
}
