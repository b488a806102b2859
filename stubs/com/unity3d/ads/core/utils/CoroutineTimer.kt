// Stand-in for the Unity Ads SDK's coroutine timer (not served here): the type its service registry's closures build, on the dispatcher it is handed.
package com.unity3d.ads.core.utils

import kotlinx.coroutines.CoroutineDispatcher

interface CoroutineTimer

class CommonCoroutineTimer(val dispatcher: CoroutineDispatcher) : CoroutineTimer
