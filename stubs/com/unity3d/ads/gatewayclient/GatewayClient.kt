// Stand-in for the Unity Ads SDK's gateway client (not served here): the type its service registry's closures resolve.
package com.unity3d.ads.gatewayclient

interface GatewayClient
