@file:JvmName("JsonStrings")

package unnamed

/**
 * Size 93 covers codes up to backslash (92). Codes 0 to 31 are flagged 1, and the named escapes
 * store their letter instead.
 */
val escapeFlags: ByteArray = ByteArray(93).also { flags ->
    for (code in 0 until 32) {
        flags[code] = 1
    }

    flags['"'.code] = '"'.code.toByte()
    flags['\\'.code] = '\\'.code.toByte()
    flags['\t'.code] = 't'.code.toByte()
    flags['\b'.code] = 'b'.code.toByte()
    flags['\n'.code] = 'n'.code.toByte()
    flags['\r'.code] = 'r'.code.toByte()
    flags['\u000c'.code] = 'f'.code.toByte()
}

val escapeTable: Array<String?> = arrayOfNulls<String?>(escapeFlags.size).also { table ->
    for (index in 0 until 32) {
        table[index] =
            "\\u" +
                    toHexDigit(index shr 12) +
                    toHexDigit(index shr 8) +
                    toHexDigit(index shr 4) +
                    toHexDigit(index)
    }

    table['"'.code] = "\\\""
    table['\\'.code] = "\\\\"
    table['\t'.code] = "\\t"
    table['\b'.code] = "\\b"
    table['\n'.code] = "\\n"
    table['\r'.code] = "\\r"
    table['\u000c'.code] = "\\f"
}

// Düşük 4 biti küçük harfli onaltılık rakama çevirir
private fun toHexDigit(value: Int): Char {
    val digit = value and 15
    return if (digit < 10) '0' + digit else 'a' + (digit - 10)
}

/**
 * String'i güvenli JSON string formatında JSON yapısına ekler.
 *
 * Bu fonksiyon string'i tırnak içine alır ve özel karakterleri escape eder:
 * - `"` -> `\"`
 * - `\` -> `\\`
 * - `\n` -> `\n`
 * - `\r` -> `\r`
 * - `\t` -> `\t`
 * - `\b` -> `\b`
 * - `\f` -> `\f`
 * - Control characters (0x00-0x1F) -> `\u00XX`
 *
 * @param value Eklenecek string değeri
 */
fun StringBuilder.appendQuoted(value: String) {
    append('"')

    var safeSegmentStart = 0
    for (index in value.indices) {
        val ch = value[index]
        // Characters at code 93 or above, including all non-ASCII, are copied unescaped.
        val escaped = if (ch.code < escapeTable.size) {
            escapeTable[ch.code]
        } else {
            null
        }
        if (escaped != null) {
            // Copies the unescaped run before this character.
            append(value, safeSegmentStart, index)
            append(escaped)
            safeSegmentStart = index + 1
        }
    }

    // When nothing was escaped, the whole string is appended in one call.
    if (safeSegmentStart != 0) {
        append(value, safeSegmentStart, value.length)
    } else {
        append(value)
    }
    append('"')
}

/**
 * String'i güvenli şekilde boolean'a parse eder.
 *
 * @return
 * - `true` eğer string büyük/küçük harf farkı gözetmeden "true" ise
 * - `false` eğer string büyük/küçük harf farkı gözetmeden "false" ise
 * - `null` eğer string geçersizse veya parse edilemezse
 */
fun String.parseBooleanOrNull(): Boolean? {
    // Surrounding whitespace is not trimmed, so " true" yields null.
    return when {
        equals("true", ignoreCase = true) -> true
        equals("false", ignoreCase = true) -> false
        else -> null
    }
}
