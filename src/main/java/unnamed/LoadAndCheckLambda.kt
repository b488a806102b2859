/*
 * Loads an asset through AssetLoader and turns a D9V48o.y7sP result into a thrown Exception
 * carrying result.y7sP(); a D9V48o.eDa result is returned paired with its source asset.
 */
package unnamed

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.D9V48o
import kotlinx.coroutines.CoroutineScope as UnityCoroutineScope

private suspend fun UnityCoroutineScope.loadAndCheck(
    sourceParams: NativeAd2.Asset,
    lazyAdapter: Lazy<AssetAdapter>,
): Pair<NativeAd2.Asset, D9V48o.eDa<AssetDefinition, String>> =
    when (val result = AssetLoader.loadAsset(sourceParams, lazyAdapter)) {
        is D9V48o.y7sP<AssetDefinition, String> -> {
            throw Exception(result.y7sP())
        }
        is D9V48o.eDa<AssetDefinition, String> -> {
            sourceParams to result
        }
    }
