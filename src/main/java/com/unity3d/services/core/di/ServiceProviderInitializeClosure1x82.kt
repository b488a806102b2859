/*
 * Wraps the registry's SendDiagnosticEvent in a new AndroidSendWebViewClientErrorDiagnostics on
 * each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x82(
  private val registry: ServicesRegistry
): Function0<SendWebViewClientErrorDiagnostics> {
  override fun invoke(): SendWebViewClientErrorDiagnostics {
    // The single dependency is resolved when invoke runs, not when this factory is constructed.
    return AndroidSendWebViewClientErrorDiagnostics(
      registry.resolveService(
        ServiceKey(
          name = "",
          SendDiagnosticEvent::class
        )
      ) as SendDiagnosticEvent
    )
  }
}
