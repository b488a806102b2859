package unnamed

/**
 * Every integer is written as its unsigned decimal form; the flag only chooses bare or quoted
 * output.
 */
class UnsignedJsonWriter(
    writer: TokenWriter,
    private val unsigned: Boolean,
) : NumberWriter(writer) {
    override fun writeByte(value: Byte) {
        // For example, a Byte of -1 becomes 255, and an Int of -1 becomes 4294967295.
        val unsignedValue = value.toUByte().toString()
        if (unsigned) {
            writeUnquoted(unsignedValue)
        } else {
            writeQuoted(unsignedValue)
        }
    }

    override fun writeShort(value: Short) {
        val unsignedValue = value.toUShort().toString()
        if (unsigned) {
            writeUnquoted(unsignedValue)
        } else {
            writeQuoted(unsignedValue)
        }
    }

    override fun writeInt(value: Int) {
        val unsignedValue = value.toUInt().toString()
        if (unsigned) {
            writeUnquoted(unsignedValue)
        } else {
            writeQuoted(unsignedValue)
        }
    }

    override fun writeLong(value: Long) {
        val unsignedValue = value.toULong().toString()
        if (unsigned) {
            writeUnquoted(unsignedValue)
        } else {
            writeQuoted(unsignedValue)
        }
    }
}
