/*
 * Mirrors the initCoroutineScope factory but routes the same three registry entries (the
 * dispatchers, the "sdk" scope and the "public_job" job) into the module's loadCoroutineScope
 * instead.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.Job as PublicJob
import unnamed.SdkCoroutineScope
import kotlinx.coroutines.CoroutineScope as UnityCoroutineScope

internal class ServiceProviderInitializeClosure1x8(
  private val moduleInstance: UnityAdsModule,
  private val registry: ServicesRegistry
) : Function0<UnityCoroutineScope> {

  override fun invoke(): UnityCoroutineScope {
    // Only the module method differs from the initCoroutineScope factory; the lookups and their
    // order are identical.
    return moduleInstance.loadCoroutineScope(
      registry.resolveService(ServiceKey(name = "", ISDKDispatchers::class)) as ISDKDispatchers,
      registry.resolveService(ServiceKey(name = "sdk", SdkCoroutineScope::class)) as SdkCoroutineScope,
      registry.resolveService(ServiceKey(name = "public_job", PublicJob::class)) as PublicJob
    )
  }

}
