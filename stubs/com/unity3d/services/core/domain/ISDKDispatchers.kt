// Stand-in for the Unity Ads SDK's dispatchers (not served here): the dispatcher its coroutine scopes run on.
package com.unity3d.services.core.domain

import kotlinx.coroutines.CoroutineDispatcher

interface ISDKDispatchers {
    val default: CoroutineDispatcher
}
