package unnamed

internal object ByteStreamBuffer : BaseBuffer() {
    fun acquireBuffer(): ByteArray = super.readBuffer(8196)

    fun releaseBuffer(array: ByteArray) {
        writeBuffer(array)
    }
}
