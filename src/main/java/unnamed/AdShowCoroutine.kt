/*
 * Runs owner.renderAd(iconSource, 1) asynchronously on the IO dispatcher, ties the job to a
 * ViewProvider source's view holder, then awaits its value.
 */
package unnamed

class AdShowCoroutine(
    private val iconSource: IconSource,
    private val owner: FullscreenAdRenderer,
) {
    suspend operator fun invoke(scope: UnityCoroutineScope): Result {
        val deferred = CoroutineLauncher.asyncDefault(scope, IoDispatcher.instance.io) {
            owner.renderAd(iconSource, 1)
        }
        (iconSource.source as? ViewProvider)?.let { vp ->
            ConfigUtils.holderFor(vp.view).track(deferred)
        }
        return deferred.awaitValue()
    }
}
