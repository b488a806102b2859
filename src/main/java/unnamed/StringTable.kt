/*
 * Exposes a fixed set of strings, each produced by transform(), as static JVM fields plus a
 * private list that getNames() returns. All values are computed together when the object is first
 * initialized.
 */
package unnamed

internal object StringTable {
    @JvmField val text01 = "".transform()
    @JvmField val text02 = "".transform()
    @JvmField val text03 = "".transform()
    @JvmField val text04 = "".transform()
    @JvmField val text05 = "".transform()
    @JvmField val text06 = "".transform()
    @JvmField val text07 = "".transform()
    @JvmField val text08 = "".transform()
    @JvmField val text09 = "".transform()
    @JvmField val text10 = "".transform()
    @JvmField val text11 = "".transform()
    @JvmField val text12 = "".transform()
    @JvmField val text13 = "".transform()
    @JvmField val text14 = "".transform()
    @JvmField val text15 = "".transform()
    @JvmField val text16 = "".transform()
    @JvmField val text17 = "".transform()
    @JvmField val text18 = "".transform()
    @JvmField val text19 = "".transform()
    @JvmField val text20 = "".transform()
    @JvmField val text21 = "".transform()

    /**
     * Typed as a read-only List but backed by a mutable list, and getNames() hands out this same
     * instance.
     */
    private val names: List<String> = mutableListOf(
        "".transform(),
        "".transform(),
        "".transform(),
        "".transform(),
        "".transform(),
        "".transform(),
        "".transform(),
        "".transform(),
        "".transform(),
        "".transform(),
        "".transform(),
        "".transform(),
        "".transform(),
    )

    fun getNames(): List<String> = names
}
