/*
 * Lazily builds one shared response decoder on first use and returns that same instance
 * afterwards.
 */
package unnamed

import kotlin.Lazy

private val lazyHolder: Lazy<OrtbDecoder> = lazy { OrtbResponseDecoder(JSON.json) }

fun getInstance(): OrtbDecoder = lazyHolder.value
