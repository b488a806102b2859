package unnamed

internal fun Logger4.logError(tag: String, throwable: Throwable) {
    // 6 is the error priority
    if (level <= 6) {
        log(tag, 6, null, throwable)
    }
}
