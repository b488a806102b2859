package unnamed

internal interface MediaSourceChangeListener {
    /**
     * Called with no details about the new source.
     */
    fun onMediaSourceChange()
}
