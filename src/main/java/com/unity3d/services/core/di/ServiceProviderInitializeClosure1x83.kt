/*
 * Assembles an AndroidShow from three registry entries, the AdRepository, the GameServerIdReader
 * and SendDiagnosticEvent, resolved left to right each time invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x83(
  private val registry: ServicesRegistry
) : Function0<Show> {
  override fun invoke(): Show {
    // The GetAdObject factory resolves AdRepository with the same key, so both ask the registry
    // for one entry.
    return AndroidShow(
      registry.resolveService(ServiceKey(name = "", AdRepository::class)) as AdRepository,
      registry.resolveService(ServiceKey(name = "", GameServerIdReader::class)) as GameServerIdReader,
      registry.resolveService(
        ServiceKey(
          name = "",
          SendDiagnosticEvent::class
        )
      ) as SendDiagnosticEvent
    )
  }
}
