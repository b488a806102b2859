// Stand-in for DivKit's expression evaluation error (not served here).
package com.yandex.div.evaluable

open class EvaluableException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
