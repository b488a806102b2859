package unnamed

/** A network zone of a waterfall entry with its floor price. */
data class ZoneFloorPrice(val zoneId: String, val floorPrice: Double)
