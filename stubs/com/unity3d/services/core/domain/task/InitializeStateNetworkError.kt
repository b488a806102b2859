// Stand-in for the Unity Ads SDK's network-error start state (not served here): built by its service registry's closure from the dispatchers it is handed.
package com.unity3d.services.core.domain.task

import com.unity3d.services.core.domain.ISDKDispatchers

class InitializeStateNetworkError(val dispatchers: ISDKDispatchers)
