// Stand-in for the VAST model types of the ad SDK whose VastCreative this source holds (its VAST parser is not in this source and no registry serves it): the creative's clicks, media file and tracking URL.
package unnamed

class VideoClicks
class MediaFile
class TrackingUrl
