/*
 * Builds an AndroidRefresh from four registry lookups: the dispatcher keyed "default_dispatcher",
 * GetAdDataRefreshRequest, the GetRequestPolicy keyed "ad_req" and the GatewayClient.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.gatewayclient.GatewayClient

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher

/**
 * Keeps only the registry, so each invoke resolves all four dependencies again.
 */
internal class ServiceProviderInitializeClosure1x80(
  private val registry: ServicesRegistry
) : Function0<Refresh> {
  override fun invoke(): Refresh {
    // Other factories here take "io_dispatcher" or "main_dispatcher", but this one passes the
    // dispatcher keyed "default_dispatcher"; because every dispatcher shares the
    // CoroutineDispatcher type, the key name alone selects it.
    return AndroidRefresh(
      registry.resolveService(
        ServiceKey(
          name = "default_dispatcher",
          DefaultDispatcher::class
        )
      ) as DefaultDispatcher,
      registry.resolveService(ServiceKey(name = "", GetAdDataRefreshRequest::class)) as GetAdDataRefreshRequest,
      registry.resolveService(
        ServiceKey(
          name = "ad_req",
          GetRequestPolicy::class
        )
      ) as GetRequestPolicy,
      registry.resolveService(ServiceKey(name = "", GatewayClient::class)) as GatewayClient
    )
  }
}
