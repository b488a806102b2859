package unnamed

/** One ad impression's revenue, as AdjustReporter passes it to Adjust. */
class AdIncome(val unitId: String, val network: String, val revenue: Double, val placementName: String)
