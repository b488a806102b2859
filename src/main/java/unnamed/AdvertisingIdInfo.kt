/*
 * Mutable holder for an advertising ID, which starts null, and its limit-ad-tracking flag, which
 * starts false.
 */
package unnamed

class AdvertisingIdInfo {
    var advertisingId: String? = null
    var limitAdTracking: Boolean = false
}
