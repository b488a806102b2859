/*
 * Builds a CommonClearCache from the CacheRepository and SendDiagnosticEvent resolved from the
 * registry, creating a new instance each time invoke is called.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.CommonClearCache
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x85(
  private val registry: ServicesRegistry
) : Function0<ClearCache> {
  override fun invoke(): ClearCache {
    // A registry entry of another type makes the cast throw ClassCastException, so nothing is
    // constructed.
    return CommonClearCache(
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
