package unnamed

/**
 * Strategy that allows or disallows hardware bitmaps based on a boolean flag.
 * When [allowHardware] is true, hardware bitmaps are allowed regardless of size.
 * When false, hardware bitmaps are disallowed regardless of size.
 */
internal class AllowHardwareStrategy(
    private val allowHardware: Boolean
) : HardwareBitmapPolicy() {
    /**
     * Both checks return the same flag, so size never changes the outcome.
     */
    override fun isHardwareAllowed(): Boolean = allowHardware
    override fun isSizeAllowed(size: SizeInfo): Boolean = allowHardware
}
