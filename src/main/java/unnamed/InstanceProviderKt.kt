package unnamed

import kotlin.Lazy

private val lazyHolder: Lazy<OrtbDecoder> = lazy { OrtbResponseDecoder(getJson()) }

fun getInstance(): OrtbDecoder = lazyHolder.value
