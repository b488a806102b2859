package unnamed

/**
 * Reveals a hidden string of the SDK code (StringTable's texts and names). Their text is not part of
 * this source: each call hands its receiver back unchanged.
 */
fun String.transform(): String = this
