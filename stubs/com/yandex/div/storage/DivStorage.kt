// Stand-in for DivKit's card storage (not served here): the storage (bsi) and its repository error.
package com.yandex.div.storage

/** The card storage. */
open class bsi

class RawJsonRepositoryException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
