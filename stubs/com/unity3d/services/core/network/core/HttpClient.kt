// Stand-in for the Unity Ads SDK's HTTP client (not served here): the type its service registry's closures resolve.
package com.unity3d.services.core.network.core

interface HttpClient
