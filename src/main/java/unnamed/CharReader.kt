/*
 * Feeds a JSON lexer from a character stream through a pooled fixed-size buffer, refilling it when
 * 128 or fewer unread characters remain. fillBuffer slides the unread tail to the front and reads
 * until the buffer is full or the stream ends. indexAfterFill lets the scanning methods cross a
 * buffer boundary by refilling and restarting at index 0. Once the stream ends, the source is
 * shortened and no further reads happen.
 */
package unnamed

class CharReader(
    private val reader: CharReader2,
    private val buffer: CharArray = CharArrayPool.take(),
) : AbstractJsonLexer() {
    /**
     * Set to -1 at end of stream; since the remaining count is never negative, ensureBuffered then
     * never refills again.
     */
    private var refillThreshold = 128
    private val source: JsonSource = JsonSource(buffer)

    init {
        fillBuffer(0)
    }
    private fun fillBuffer(fromIndex: Int) {
        val charArray = JsonSource.toArray(this.source)
        // Example: with 10 unread characters at position 500, they are copied to indices 0..9 and
        // reading resumes at index 10.
        if (fromIndex != 0) {
            charArray.copyInto(
                destination = charArray, destinationOffset = 0, startIndex = this.position, endIndex = this.position + fromIndex
            )
        }
        val bufferSize = this.source.length
        var currentPosition = fromIndex
        while(currentPosition != bufferSize) {
            val charsRead = reader.readChars(
                buffer = charArray, startIndex = currentPosition, length = bufferSize - currentPosition
            )
            if (charsRead == -1)  {
                this.source.setLength(currentPosition)
                refillThreshold = -1
                break
            }
            currentPosition += charsRead
        }
        this.position = 0
    }

    override fun indexAfterFill(index: Int): Int {
        if (index < source.length) return index
        position = index
        ensureBuffered()
        // A refill resets position to 0; if it stayed at index, the stream had ended, and an empty
        // source also gives -1, meaning no more input.
        return if (position == 0 && source.length != 0) 0 else -1
    }

    override fun consumeComma(): Boolean {
        val index = peekIndex()
        if (index >= source.length || index == -1 || source.charAt(index) != ',') return false
        position++
        return true
    }

    override fun skipWhitespaceToValue(): Boolean {
        ensureBuffered()
        var i = position
        while (true) {
            i = indexAfterFill(i)
            if (i == -1) break
            val c = source.charAt(i)
            if (c != ' ' && c != '\n' && c != '\r' && c != '\t') {
                position = i
                return isValueStart(c)
            }
            i++
        }
        position = i
        return false
    }

    /**
     * Searches only the characters currently buffered, without refilling, and returns -1 if ch is
     * absent.
     */
    fun indexOfChar(ch: Char, fromIndex: Int): Int {
        val s = source
        val len = s.length
        var i = fromIndex
        while (i < len) {
            if (s.charAt(i) == ch) return i
            i++
        }
        return -1
    }

    override fun ensureBuffered() {
        val remaining = source.length - position
        if (remaining > refillThreshold) return
        fillBuffer(remaining)
    }

    override fun peekTokenType(): Byte {
        ensureBuffered()
        val s = source
        var i = position
        while (true) {
            i = indexAfterFill(i)
            if (i == -1) break
            val c = s.charAt(i)
            val type = TokenKinds.classify(c)
            // Characters classified as kind 3 are skipped; reaching the end of input returns 10.
            if (type != 3.toByte()) {
                position = i + 1
                return type
            }
            i++
        }
        position = i
        return 10
    }

    /**
     * Fast path: if the closing quote is already buffered and no backslash comes before it, the
     * string is cut straight from the buffer; otherwise consumeChunk takes over from position.
     */
    override fun nextQuotedString(): String {
        consumeExpected('"')
        val start = position
        val firstQuote = indexOfChar('"', start)
        if (firstQuote == -1) {
            val chunkEnd = indexAfterFill(start)
            if (chunkEnd == -1) fail(1)
            return consumeChunk(source, position, chunkEnd)
        }
        for (i in start until firstQuote) {
            if (source.charAt(i) == '\\') return consumeChunk(source, position, i)
        }
        position = firstQuote + 1
        return substringOf(start, firstQuote)
    }

    override fun getSource(): JsonSource {
        return source
    }

    override fun appendBufferRange(start: Int, end: Int) {
        stringBuilder().append(JsonSource.toArray(getSource()), start, end - start)
    }
    fun releaseBuffer() = CharArrayPool.recycle(buffer)

    override fun substringOf(start: Int, end: Int): String {
        return source.substring(start, end)
    }

    override fun selectName(keyToMatch: String, ignoreCase: Boolean): String? {
        return null
    }
}
