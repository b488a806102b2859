package unnamed

import unnamed.NativeAdResponse.EventTracker
import unnamed.NativeAdResponse.Link

class TrackingUrlCollector(
  var impressionUrls: List<String>?,
  var pendingLinks: List<EventTracker>?,
  val persistentHttpRequest: WorkerFactory,
  val impressionTrackingUrlTransformer: (String) -> String
) {
  val sentUrls = mutableSetOf<String>()

  fun addLink(link: Link) {
    link.clickTrackerUrls.forEach {
      if (!sentUrls.contains(it)) {
        persistentHttpRequest.enqueue(it)
        sentUrls.add(it)
      }
    }
  }

  fun flush() {
    // 发送以前存储的（如果有的话）网址
    impressionUrls?.forEach {
      persistentHttpRequest.enqueue(impressionTrackingUrlTransformer(it))
    }
    impressionUrls = null

    // 发送存储的跟踪链接（如果有的话）
    pendingLinks?.forEach {
      if (it.url != null && it.type == 1 && it.trackingType == 1) {
        persistentHttpRequest.enqueue(impressionTrackingUrlTransformer(it.url!!))
      }
    }
    pendingLinks = null
  }
}
