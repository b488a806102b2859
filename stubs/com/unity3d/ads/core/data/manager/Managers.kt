// Stand-in for the Unity Ads SDK's managers (not served here): the types its service registry's closures resolve.
package com.unity3d.ads.core.data.manager

interface OmidManager
interface SDKPropertiesManager
interface StorageManager
interface TransactionEventManager
