/*
 * Tokenizes a JSON String held fully in memory, overriding the library lexer's scanning methods to
 * index straight into source. All methods share the base currentPosition, and the value -1 marks
 * exhausted input. Each method checks for -1 first and then either reports the end or fails. Only
 * space, newline, carriage return and tab count as whitespace. peekLeadingMatchingValue restores
 * the position afterwards, so it reads ahead without consuming anything.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.json.internal.AbstractJsonLexer
import kotlinx.serialization.json.internal.charToTokenClass

internal class StringJsonLexer(override val source: String) : AbstractJsonLexer() {

    // The library's position (and fail), reached through the base type: the Kotlin compiler cannot reach
    // a library's internal member through a subclass.
    private val lexer: AbstractJsonLexer get() = this

    override fun skipWhitespaces(): Int {
            // -1 is returned unchanged, so exhausted input stays exhausted.
            if (lexer.currentPosition == -1) return lexer.currentPosition
            var result = lexer.currentPosition
            while (result < source.length) {
                val ch = source[result]
                if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') break
                result++
            }
            lexer.currentPosition = result
            return result
    }

    // Consumes characters until one whose kind is not 3 (whitespace); 10 is returned at the end of input
    override fun consumeNextToken(): Byte {
            var token: Byte
            do {
                if (lexer.currentPosition == -1 || lexer.currentPosition >= source.length) return 10
                // The position moves past the character before it is classified, so the lexer ends
                // up just after the returned token.
                token = charToTokenClass(source[lexer.currentPosition++])
            } while (token == 3.toByte())
            return token
    }

    override fun consumeNextToken(key: Char) {
        if (lexer.currentPosition == -1) unexpectedToken(key)

        // Leading whitespace is skipped; for key ':' and input "  :x", the position ends at 3.
        while (lexer.currentPosition < source.length) {
            val ch = source[lexer.currentPosition++]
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

    /**
     * The position is left on the first non-whitespace character, which is checked but not
     * consumed.
     */
    override fun canConsumeValue(): Boolean {
        var current = lexer.currentPosition
        if (current == -1) return false
        while (current < source.length) {
            val ch = source[current]
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                lexer.currentPosition = current
                return isValidValueStart(ch)
            }
            current++
        }
        lexer.currentPosition = current
        return false
    }

    override fun peekLeadingMatchingValue(keyToMatch: String, allowLenientStrings: Boolean): String? {
        val previousPosition = lexer.currentPosition
        try {
            // A key and a value are read only when the surrounding tokens have the expected
            // classes, and any mismatch yields null.
            if (consumeNextToken() != 6.toByte()) return null
            val key = if (allowLenientStrings) consumeStringLenient() else consumeString()

            if (key != keyToMatch) return null

            if (consumeNextToken() != 5.toByte()) return null
            return if (allowLenientStrings) consumeStringLenient() else consumeString()
        } finally {
            // Runs on every path, including exceptions from consumeString, so peeking never moves
            // the lexer.
            lexer.currentPosition = previousPosition
        }
    }

    override fun consumeKeyString(): String {
        consumeNextToken('"')
        val current = lexer.currentPosition
        // The first quote after the opening one is taken as the end, which holds only if no
        // backslash comes before it.
        val lastPosition = source.indexOf('"', startIndex = current, ignoreCase = false)
        if (lastPosition == -1) {
            lexer.fail(1)
        }
        // If the string has no escapes, cut it directly from source. Otherwise, fall back to the slow path
        for (i in current until lastPosition) {
            // The slow path gets the position after the opening quote and the index of the first
            // backslash.
            if (source[i] == '\\') return consumeString(
                source,
                lexer.currentPosition,
                i
            )
        }

        // For source "ab":1 from position 0, current is 1 and lastPosition is 3, so "ab" is
        // returned with the position at 4.
        lexer.currentPosition = lastPosition + 1
        return source.substring(current, lastPosition)
    }

    fun consumeCommaIfNotEndOfStructure(): Boolean {
        // The whitespace is consumed even when false is returned.
        val position = skipWhitespaces()
        if (position == source.length || position == -1) return false
        val current = source[position]
        if (current == ',') {
            lexer.currentPosition++
            return true
        }
        return false
    }

    /**
     * Positions past the end become -1, the exhausted marker that the other methods check.
     */
    override fun prefetchOrEof(position: Int): Int = if (position >= source.length) -1 else position
}
