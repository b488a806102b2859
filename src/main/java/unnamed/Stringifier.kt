package unnamed

import coil.request.Options as FetchOptions

/**
 * Contravariant in T, so a stringifier for a supertype also serves its subtypes.
 */
internal interface Stringifier<in T> {
    /** Returns a string for [data] under [options], or null if there is none. */
    fun render(data: T, options: FetchOptions): String?
}
