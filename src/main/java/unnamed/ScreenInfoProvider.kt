package unnamed

import android.content.Context

/**
 * Provides basic Android device screen information.
 */
public class ScreenInfoProvider(@JvmField public val context: Context) : ScreenInfoSource {
    override fun invoke(): ScreenInfo {
        // Metrics are fetched on every call rather than cached, so rotation or configuration
        // changes are reflected in each result.
        val metrics = ScreenMetricsSources.forContext(context).invoke()
        val width = metrics.width()
        val density = metrics.density()
        val height = metrics.height()
        val xDpi = metrics.xDpi()
        val yDpi = metrics.yDpi()
        val densityDpi = metrics.densityDpi()

        // Arguments are positional, in the constructor's order: width in px and dp, height in px
        // and dp, density, dpi.
        return ScreenInfo(
            width,
            width / density,
            height,
            height / density,
            density,
            densityDpi,
        )
    }
}
