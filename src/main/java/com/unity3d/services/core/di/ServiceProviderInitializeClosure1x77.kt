/*
 * Creates an AndroidExecuteAdViewerRequest on each invoke, passing the dispatcher keyed
 * "io_dispatcher" and the HttpClient, both resolved from the registry and cast to their declared
 * types.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.services.core.network.core.HttpClient

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher

internal class ServiceProviderInitializeClosure1x77(
  private val registry: ServicesRegistry
) : Function0<ExecuteAdViewerRequest> {
  override fun invoke(): ExecuteAdViewerRequest {
    // The dispatcher comes first and the client second, and both are resolved before the
    // constructor runs.
    return AndroidExecuteAdViewerRequest(
      registry.resolveService(ServiceKey(name = "io_dispatcher", DefaultDispatcher::class)) as DefaultDispatcher,
      registry.resolveService(ServiceKey(name = "", HttpClient::class)) as HttpClient
    )
  }
}
