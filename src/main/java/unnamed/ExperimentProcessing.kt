package unnamed

/** The A/B experiment's processing ids that the ad config carries. */
data class ExperimentProcessing(val groupProcessingId: String, val processingId: String)
