package unnamed

/** Told how the app's service request ended. */
interface AdListener {
    fun onFailed(errorMessage: String?, errorCode: String)
}
