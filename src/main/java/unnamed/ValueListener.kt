package unnamed

interface ValueListener : ValueSource2 {
    companion object {
        /**
         * Shared default instance, taken from ValueListenerDefaults.DEFAULT.
         */
        val instance: ValueListener = ValueListenerDefaults.DEFAULT
    }
}
