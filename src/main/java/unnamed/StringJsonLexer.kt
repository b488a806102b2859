package unnamed

internal class StringJsonLexer(override val source: String) : AbstractJsonLexer() {

    override val positionAfterWhitespace: Int
        get() {
            if (currentPosition == -1) return currentPosition
            var result = currentPosition
            while (result < source.length) {
                val ch = source[result]
                if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') break
                result++
            }
            currentPosition = result
            return result
        }

    // Consumes characters until one whose kind is not 3; 10 is returned at the end of input
    override val nextToken: Byte
        get() {
            var token: Byte
            do {
                if (currentPosition == -1 || currentPosition >= source.length) return 10
                token = TokenKinds.kindOf(source[currentPosition++])
            } while (token == 3.toByte())
            return token
        }

    override fun expectNextToken(key: Char) {
        if (currentPosition == -1) unexpectedToken(key)

        while (currentPosition < source.length) {
            val ch = source[currentPosition++]
            when (ch) {
                ' ', '\n', '\r', '\t' -> continue
                else -> if (ch == key) {
                    return
                } else {
                    unexpectedToken(key)
                }
            }
        }
        unexpectedToken(key)
    }

    override fun canConsumeValue(): Boolean {
        var current = currentPosition
        if (current == -1) return false
        while (current < source.length) {
            val ch = source[current]
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                currentPosition = current
                return isValidValueStart(ch)
            }
            current++
        }
        currentPosition = current
        return false
    }

    override fun consumeMatchingKey(keyToMatch: String, allowLenientStrings: Boolean): String? {
        val previousPosition = currentPosition
        try {
            if (nextToken != 6.toByte()) return null
            val key = if (allowLenientStrings) consumeString() else consumeStringUnquoted()

            if (key != keyToMatch) return null

            if (nextToken != 5.toByte()) return null
            return if (allowLenientStrings) consumeStringLenient() else consumeStringUnquoted()
        } finally {
            currentPosition = previousPosition
        }
    }

    override fun consumeString(): String {
        expectNextToken('"')
        val current = currentPosition
        val lastPosition = source.indexOf('"', startIndex = current, ignoreCase = false)
        if (lastPosition == -1) {
            fail(1)
        }
        // If the string has no escapes, cut it directly from source. Otherwise, fall back to the slow path
        for (i in current until lastPosition) {
            if (source[i] == '\\') return decodeEscapedString(
                source,
                currentPosition,
                i
            )
        }

        currentPosition = lastPosition + 1
        return source.substring(current, lastPosition)
    }

    override fun consumeCommaIfNotEndOfStructure(): Boolean {
        val position = positionAfterWhitespace
        if (position == source.length || position == -1) return false
        val current = source[position]
        if (current == ',') {
            currentPosition++
            return true
        }
        return false
    }

    override fun positionOrEof(position: Int): Int = if (position >= source.length) -1 else position
}
