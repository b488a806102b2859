/*
 * Creates an AndroidOpenMeasurementRepository on each invoke from two registry entries: the
 * dispatcher keyed "main_dispatcher" and the OmidManager.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher

internal class ServiceProviderInitializeClosure1x72(
  private val registry: ServicesRegistry
) : Function0<OpenMeasurementRepository> {
  override fun invoke(): OpenMeasurementRepository {
    // CoroutineDispatcher is imported as DefaultDispatcher, so the alias says nothing about which
    // dispatcher arrives; the "main_dispatcher" name in the key selects it.
    return AndroidOpenMeasurementRepository(
      registry.resolveService(
        ServiceKey(
          name = "main_dispatcher",
          DefaultDispatcher::class
        )
      ) as DefaultDispatcher,
      registry.resolveService(ServiceKey(name = "", OmidManager::class)) as OmidManager
    )
  }
}
