/*
 * Supplies a LegacyUserConsentRepository on demand: each invoke wraps the
 * LegacyUserConsentDataSource resolved from the registry in a new
 * AndroidLegacyUserConsentRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x70(
  private val registry: ServicesRegistry
) : Function0<LegacyUserConsentRepository> {
  override fun invoke(): LegacyUserConsentRepository {
    // The cast throws ClassCastException if the registry returns an object of another type for
    // this key.
    return AndroidLegacyUserConsentRepository(
      registry.resolveService(
        ServiceKey(
          name = "",
          LegacyUserConsentDataSource::class
        )
      ) as LegacyUserConsentDataSource
    )
  }
}
