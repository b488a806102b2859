/*
 * Each invoke resolves the MediationDataSource from the registry and returns a new
 * AndroidMediationRepository built on it, typed as MediationRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.data.repository.MediationRepository

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x71(
  private val registry: ServicesRegistry
) : Function0<MediationRepository> {
  override fun invoke(): MediationRepository {
    // A registry entry of the wrong type fails the cast before construction.
    return AndroidMediationRepository(
      registry.resolveService(ServiceKey(name = "", MediationDataSource::class)) as MediationDataSource
    )
  }
}
