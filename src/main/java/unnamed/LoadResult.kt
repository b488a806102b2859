/*
 * Holds a load outcome: a success flag and an AdError from code and message.
 */
package unnamed

import android.os.Bundle

open class LoadResult(success: Boolean, msg: String, errorCode: Int) {
    val success: Boolean
    private var message = ""
    private var errorCode = -1
    var error: AdError = AdError(this.errorCode, this.message)
        private set
    private var extras = Bundle()

    init {
        this.success = success
        this.message = msg
        this.errorCode = errorCode
        // Rebuilt because the property initializer ran before message and errorCode were assigned.
        this.error = AdError(this.errorCode, this.message)
    }
}
