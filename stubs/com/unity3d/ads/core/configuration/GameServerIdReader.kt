// Stand-in for the Unity Ads SDK's game-server id reader (not served here): the type its service registry's closures resolve.
package com.unity3d.ads.core.configuration

interface GameServerIdReader
