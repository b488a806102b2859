/*
 * Overrides the JSON composer's numeric printing so that every Byte, Short, Int and Long is
 * written as its unsigned reinterpretation. The value is written as a bare number when unsigned is
 * true and as a quoted string otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.json.internal.Composer
import kotlinx.serialization.json.internal.InternalJsonWriter

@OptIn(kotlinx.serialization.json.internal.JsonFriendModuleApi::class)
internal class UnsignedJsonWriter(
    writer: InternalJsonWriter,
    private val unsigned: Boolean,
) : Composer(writer) {
    override fun print(value: Byte) {
        // The bits are reread as unsigned, so Byte -1 becomes "255" and Int -1 becomes
        // "4294967295"; calling print with this String uses the string overload, not this method
        // again.
        val unsignedValue = value.toUByte().toString()
        if (unsigned) {
            print(unsignedValue)
        } else {
            printQuoted(unsignedValue)
        }
    }

    override fun print(value: Short) {
        val unsignedValue = value.toUShort().toString()
        if (unsigned) {
            print(unsignedValue)
        } else {
            printQuoted(unsignedValue)
        }
    }

    override fun print(value: Int) {
        val unsignedValue = value.toUInt().toString()
        if (unsigned) {
            print(unsignedValue)
        } else {
            printQuoted(unsignedValue)
        }
    }

    override fun print(value: Long) {
        val unsignedValue = value.toULong().toString()
        if (unsigned) {
            print(unsignedValue)
        } else {
            printQuoted(unsignedValue)
        }
    }
}
