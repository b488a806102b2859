/*
 * Exposes the APS MRAID controller to callers, or null when none exists.
 */
package unnamed

import com.amazon.device.ads.DTBAdMRAIDController

interface MraidHandlerProvider {

    val apsMraidHandler: DTBAdMRAIDController?
}
