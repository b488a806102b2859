// Stand-in for the Unity Ads SDK's Open Measurement start (not served here): the type its service registry's closures resolve.
package com.unity3d.ads.core.domain.om

interface InitializeOMSDK
