/*
 * Declares how ad content is loaded and observed by ad id. loadBanner returns a TransferState
 * directly, fetchAd suspends and may return null, observeAd exposes a flow of TransferState
 * values, and parseResult turns an ad into an AdResult.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.flow.Flow as SourceFlow

interface AdLoader3 {
    fun loadBanner(adId: String): TransferState

    fun observeAd(adId: String): SourceFlow<TransferState>

    suspend fun fetchAd(adId: String, source: String): TransferState?

    suspend fun parseResult(adId: String): AdResult?

    sealed class AdResult {
        // The only AdResult case that carries data; a when over AdResult must handle it alongside
        // the status objects.
        class FileResult(val file: File) : AdResult()
        // The seventeen outcomes are singleton objects, so a when over this sealed class must list
        // all of them to be exhaustive.
        sealed class AdResultKind : AdResult() {
            object Dismissed : AdResultKind()
            object Paused : AdResultKind()
            object Clicked : AdResultKind()
            object Idle : AdResultKind()
            object Stopped : AdResultKind()
            object Started : AdResultKind()
            object Ready : AdResultKind()
            object Resumed : AdResultKind()
            object Expired : AdResultKind()
            object Errored : AdResultKind()
            object Loaded : AdResultKind()
            object Shown : AdResultKind()
            object Closed : AdResultKind()
            object Pending : AdResultKind()
            object Failed : AdResultKind()
            object Timeout : AdResultKind()
            object Cancelled : AdResultKind()
        }
    }
}
