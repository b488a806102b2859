/*
 * Produces the SendDiagnosticEvent type that several other factories resolve: each invoke pairs
 * the registry's DiagnosticEventRepository with its GetDiagnosticEventRequest in a new
 * AndroidSendDiagnosticEvent.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x81(
  private val registry: ServicesRegistry
): Function0<SendDiagnosticEvent> {
  override fun invoke(): SendDiagnosticEvent {
    // The repository is resolved first, then the request builder, and a registry entry of the
    // wrong type fails its cast before construction.
    return AndroidSendDiagnosticEvent(
      registry.resolveService(
        ServiceKey(
          name = "",
          DiagnosticEventRepository::class
        )
      ) as DiagnosticEventRepository,
      registry.resolveService(ServiceKey(name = "", GetDiagnosticEventRequest::class)) as GetDiagnosticEventRequest
    )
  }
}
