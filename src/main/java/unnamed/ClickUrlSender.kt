/*
 * Rewrites click-tracking URLs and sends them from a coroutine in the class's own scope. Both
 * public entry points go through dispatchUrls. The button variant also supplies a user-event
 * builder and a click position, so each URL first gets a click event built into it. Every URL then
 * goes through DefaultVastTrackerFactory.buildUrl before persistentHttpRequest.send. Calls return
 * at once and the sending happens later.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.CustomUserEventBuilderService.ClickEvents

class ClickUrlSender(private val persistentHttpRequest: WorkerFactory) : ClickUrlSink {
    /**
     * Created once per sender and shared by every dispatch, so launched sends run apart from the
     * caller's coroutines.
     */
    private val scope = CoroutineScope(Schedulers.createScheduler().default)

    private suspend fun sendSingleUrl(
        url: String,
        customUserEventBuilderService: CustomUserEventBuilderService,
        lastClickPosition: ClickEvents.ClickPosition,
        clickTimestamp: Long,
        buttonInfos: List<ClickEvents.ButtonInfo>
    ): String {
        // Combines the position and button infos into one ClickEvent. buildUrl receives it with
        // the timestamp, and the string it returns replaces the URL.
        val effectiveClickEvent = ClickEvents.ClickEvent(
            position = lastClickPosition,
            rateTrackerStats = buttonInfos
        )
        return customUserEventBuilderService.buildUrl(clickTimestamp, effectiveClickEvent, url)
    }

    private fun dispatchUrls(
        urls: List<String>,
        target: ClickTarget?,
        hash: Int?,
        additionalUserAgent: String?,
        buttonStatisticsToAttach: List<ClickEvents.ButtonInfo>,
        userEventBuilder: CustomUserEventBuilderService?,
        lastClickPosition: ClickEvents.ClickPosition?
    ) {
        // An empty list launches no coroutine.
        if (urls.isEmpty()) return

        // Each call launches one coroutine, which processes the whole list in order.
        scope.launch {
            urls.forEach { rawUrl ->
                var urlToSend = rawUrl

                // Only sendUrlsWithButtons sets both values. sendUrls passes null, so its URLs
                // skip the click-event step and get only the tracker-factory rewrite.
                if (
                    userEventBuilder != null &&
                    lastClickPosition != null
                ) {
                    // The timestamp is read separately for each URL, so later entries in the list
                    // can carry slightly later times.
                    urlToSend = sendSingleUrl(
                        url = urlToSend,
                        clickTimestamp = System.currentTimeMillis(),
                        buttonInfos = buttonStatisticsToAttach,
                        customUserEventBuilderService = userEventBuilder,
                        lastClickPosition = lastClickPosition
                    )
                }

                // Runs after the click-event step, so it rewrites the already-built URL; hash goes
                // in as contentPlayheadPosition and playerId as volume.
                urlToSend = DefaultVastTrackerFactory.buildUrl(
                    url = urlToSend,
                    contentPlayheadPosition = hash,
                    volume = target?.playerId,
                    additionalUserAgent = additionalUserAgent,
                    params = DefaultVastTrackerFactory.defaultParams()
                )

                // The URL sent here is the final rewritten one, not the raw list entry.
                persistentHttpRequest.send(urlToSend)
            }
        }
    }

    /**
     * Plain path with no buttons, builder or position.
     */
    override fun sendUrls(
        urls: List<String>,
        target: ClickTarget?,
        hash: Int?,
        additionalUserAgent: String?
    ) {
        dispatchUrls(
            urls = urls,
            target = target,
            hash = hash,
            additionalUserAgent = additionalUserAgent,
            buttonStatisticsToAttach = listOf(),
            userEventBuilder = null,
            lastClickPosition = null
        )
    }

    /**
     * Non-null builder and position make the click-event step run for every URL in the list.
     */
    override fun sendUrlsWithButtons(
        urls: List<String>,
        target: ClickTarget?,
        hash: Int?,
        additionalUserAgent: String?,
        renderedButtons: List<ClickEvents.ButtonInfo>,
        customUserEventBuilderService: CustomUserEventBuilderService,
        lastClickPosition: ClickEvents.ClickPosition
    ) {
        dispatchUrls(
            urls = urls,
            target = target,
            hash = hash,
            additionalUserAgent = additionalUserAgent,
            buttonStatisticsToAttach = renderedButtons,
            userEventBuilder = customUserEventBuilderService,
            lastClickPosition = lastClickPosition
        )
    }
}
