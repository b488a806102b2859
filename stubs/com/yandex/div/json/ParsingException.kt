// Stand-in for DivKit's JSON parsing error (not served here).
package com.yandex.div.json

open class ParsingException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
