/*
 * Groups a list of ad items with a bid id and a request id, either of which may be null.
 */
package unnamed

internal class AdBundle(val ads: List<AdItem>, val bidId: String?, val requestId: String?)
