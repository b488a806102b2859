/*
 * Callback that receives AdReportParams when server attribution succeeds.
 */
package unnamed

interface AttributionListener {
    fun onServerAttrSuccess(attJson: AdReportParams)
}
