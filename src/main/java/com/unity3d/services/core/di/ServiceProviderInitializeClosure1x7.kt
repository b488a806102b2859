/*
 * Builds a coroutine scope by resolving the dispatchers, the scope keyed "sdk" and the job keyed
 * "public_job" from the registry, then passing all three to the module's initCoroutineScope.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.Job as PublicJob
import unnamed.SdkCoroutineScope
import kotlinx.coroutines.CoroutineScope as UnityCoroutineScope

internal class ServiceProviderInitializeClosure1x7(
  private val moduleInstance: UnityAdsModule,
  private val registry: ServicesRegistry
) : Function0<UnityCoroutineScope> {
  override fun invoke(): UnityCoroutineScope {
    // The three lookups run left to right before the module is called, and an entry of the wrong
    // type fails its cast first.
    return moduleInstance.initCoroutineScope(
      registry.resolveService(ServiceKey(name = "", ISDKDispatchers::class)) as ISDKDispatchers,
      registry.resolveService(ServiceKey(name = "sdk", SdkCoroutineScope::class)) as SdkCoroutineScope,
      registry.resolveService(ServiceKey(name = "public_job", PublicJob::class)) as PublicJob
    )
  }
}
