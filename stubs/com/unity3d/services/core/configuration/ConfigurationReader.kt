// Stand-in for the Unity Ads SDK's configuration reader (not served here): the type its service registry's closures resolve.
package com.unity3d.services.core.configuration

interface ConfigurationReader
