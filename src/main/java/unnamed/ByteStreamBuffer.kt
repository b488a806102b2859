/*
 * Wraps the serialization library's internal byte-array pool: acquireBuffer takes an array,
 * passing 8196 as the size, and releaseBuffer returns it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.json.internal.ByteArrayPoolBase

internal object ByteStreamBuffer : ByteArrayPoolBase() {
    fun acquireBuffer(): ByteArray = super.take(8196)

    fun releaseBuffer(array: ByteArray) {
        releaseImpl(array)
    }
}
