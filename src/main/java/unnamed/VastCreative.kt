package unnamed

/**
 * creative（广告）对象的字段
 *
 * @param title                     广告上的title字段
 * @param width                     广告的宽度
 * @param height                    广告的高度
 *
 * @param mediaUrl                  图片或视频的url
 * @param clickUrl                  广告的跳转url
 * @param videoClicks               视频上的点击跳转等url
 *
 * @param mediaFile                 用于显示的媒体文件（图片或视频）
 *
 * @param creativeViewTrackingList  creativeView上报集合
 *
 * @param resources                 媒体资源
 */
internal class VastCreative(
    val title: String?,
    val width: Int?,
    val height: Int?,

    val mediaUrl: String?,
    val clickUrl: String?,
    val videoClicks: VideoClicks?,

    val mediaFile: MediaFile?,
    val creativeViewTrackingList: List<TrackingUrl>,

    val resources: List<ResourceState>,
)
