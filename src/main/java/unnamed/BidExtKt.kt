package unnamed

/**
 * Returns the codec's current parser state as the bid result.
 */
fun AbstractJsonCodec.getAdResponse(): BidResult {
    return this.getParserState()
}
