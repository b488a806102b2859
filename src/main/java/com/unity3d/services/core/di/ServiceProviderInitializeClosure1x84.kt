/*
 * Returns a new CommonCacheFile on each invoke, built from the registry's CacheRepository and
 * SendDiagnosticEvent in that argument order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x84(
  private val registry: ServicesRegistry
) : Function0<CacheFile> {

  override fun invoke(): CacheFile {
    // This factory takes the same two dependencies as the ClearCache factory; only the constructed
    // class differs.
    return CommonCacheFile(
      registry.resolveService(ServiceKey(name = "", CacheRepository::class)) as CacheRepository,
      registry.resolveService(
        ServiceKey(
          name = "",
          SendDiagnosticEvent::class
        )
      ) as SendDiagnosticEvent
    )
  }
}
