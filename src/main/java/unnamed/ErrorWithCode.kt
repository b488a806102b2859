/*
 * LoadResult with its flag fixed to true; the message defaults to empty and the status to -1.
 */
package unnamed

class ErrorWithCode(
    msg: String = "",
    status: Int = -1
) : LoadResult(true, msg, status)
