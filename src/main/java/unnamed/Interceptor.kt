package unnamed

interface Interceptor {
    /**
     * Each interceptor gets the chain's request and size and suspends until it returns a Result.
     */
    suspend fun intercept(chain: Chain): Result

    interface Chain {
        val request: IconSource
        val size: SizeInfo
    }
}
