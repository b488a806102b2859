/*
 * Builds an AndroidBoldExperimentHandler from the ByteStringDataSource keyed "gateway_cache.pb"
 * and the dispatcher keyed "io_dispatcher", resolving both from the registry in that order on
 * every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import com.unity3d.ads.core.domain.BoldExperimentHandler

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher

internal class ServiceProviderInitializeClosure1x76(
  private val registry: ServicesRegistry
) : Function0<BoldExperimentHandler> {
  override fun invoke(): BoldExperimentHandler {
    // This uses the same "gateway_cache.pb" key as the session repository factory, so both objects
    // ask the registry for one shared entry name.
    return AndroidBoldExperimentHandler(
      registry.resolveService(
        ServiceKey(
          name = "gateway_cache.pb",
          ByteStringDataSource::class
        )
      ) as ByteStringDataSource,
      registry.resolveService(
        ServiceKey(
          name = "io_dispatcher",
          DefaultDispatcher::class
        )
      ) as DefaultDispatcher
    )
  }
}
