// Stand-in for the Unity Ads SDK's background worker (not served here): the type its service registry's closures resolve.
package com.unity3d.ads.core.domain.work

interface BackgroundWorker
