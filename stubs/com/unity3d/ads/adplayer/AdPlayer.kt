// Stand-in for the Unity Ads SDK's ad player pieces (not served here): the types its service registry's closures build and resolve.
package com.unity3d.ads.adplayer

import android.content.Context
import kotlinx.coroutines.CoroutineScope

interface AdPlayerScope : CoroutineScope

interface GetAdAssetLoader

interface GetWebViewCacheAssetLoader

fun provideGetAdCacheAssetLoader(context: Context): GetAdAssetLoader = object : GetAdAssetLoader {}

fun provideGetWebViewCacheAssetLoader(context: Context): GetWebViewCacheAssetLoader = object : GetWebViewCacheAssetLoader {}
