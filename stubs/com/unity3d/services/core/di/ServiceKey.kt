// Stand-in for the Unity Ads SDK's service key (not served here): a service's name and type, equal by both.
package com.unity3d.services.core.di

import kotlin.reflect.KClass

data class ServiceKey(val name: String = "", val instanceClass: KClass<*>)
