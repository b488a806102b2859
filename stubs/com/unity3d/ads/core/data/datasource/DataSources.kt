// Stand-in for the Unity Ads SDK's data sources (not served here): the types its service registry's closures resolve.
package com.unity3d.ads.core.data.datasource

interface ByteStringDataSource
interface LegacyUserConsentDataSource
interface MediationDataSource
interface UniversalRequestDataSource
interface WebviewConfigurationDataSource
