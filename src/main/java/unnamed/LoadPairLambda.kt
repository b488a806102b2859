/*
 * Pairs the source asset with its AssetLoader result, returned as a plain D9V48o without the type
 * check that loadAndCheck does.
 */
package unnamed

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.D9V48o
import kotlinx.coroutines.CoroutineScope as UnityCoroutineScope

private suspend fun UnityCoroutineScope.loadPair(
    sourceParams: NativeAd2.Asset,
    lazyAdapter: Lazy<AssetAdapter>,
): Pair<NativeAd2.Asset, D9V48o<AssetDefinition, String>> =
    sourceParams to AssetLoader.loadAsset(sourceParams, lazyAdapter)
