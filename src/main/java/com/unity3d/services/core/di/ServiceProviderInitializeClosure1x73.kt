/*
 * Assembles an AndroidSessionRepository from seven registry lookups: four ByteStringDataSource
 * entries told apart only by key name, the NativeConfiguration, the dispatcher keyed
 * "io_dispatcher" and SendDiagnosticEvent. The lookups run in argument order, left to right, each
 * time invoke is called.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import gatewayprotocol.v1.NativeConfigurationOuterClass

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher

/**
 * Holds only the registry and caches nothing, so every invoke builds a new repository.
 */
internal class ServiceProviderInitializeClosure1x73(
  private val registry: ServicesRegistry
) : Function0<SessionRepository> {
  override fun invoke(): SessionRepository {
    // The four ByteStringDataSource arguments share one type, so their order must follow the
    // constructor's parameter order exactly; swapping two key names would still compile and cast
    // without error but would hand the repository the wrong store.
    return AndroidSessionRepository(
      registry.resolveService(
        ServiceKey(
          name = "gateway_cache.pb",
          ByteStringDataSource::class
        )
      ) as ByteStringDataSource,
      registry.resolveService(
        ServiceKey(
          name = "privacy.pb",
          ByteStringDataSource::class
        )
      ) as ByteStringDataSource,
      registry.resolveService(
        ServiceKey(
          name = "privacy_fsm.pb",
          ByteStringDataSource::class
        )
      ) as ByteStringDataSource,
      registry.resolveService(
        ServiceKey(
          name = "native_configuration.pb",
          ByteStringDataSource::class
        )
      ) as ByteStringDataSource,
      registry.resolveService(
        ServiceKey(
          name = "",
          NativeConfigurationOuterClass.NativeConfiguration::class
        )
      ) as NativeConfigurationOuterClass.NativeConfiguration,
      registry.resolveService(
        ServiceKey(
          name = "io_dispatcher",
          DefaultDispatcher::class
        )
      ) as DefaultDispatcher,
      registry.resolveService(
        ServiceKey(
          name = "",
          SendDiagnosticEvent::class
        )
      ) as SendDiagnosticEvent
    )
  }
}
