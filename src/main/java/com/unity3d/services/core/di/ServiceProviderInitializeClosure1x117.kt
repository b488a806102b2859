/*
 * Builds a LegacyShowUseCase from seven registry lookups, each keyed by a name string plus a class
 * and cast to the expected type before it is passed in.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher

internal class ServiceProviderInitializeClosure1x117(private val registry: ServicesRegistry) : Function0<LegacyShowUseCase> {
    override operator fun invoke(): LegacyShowUseCase {
        // The dispatcher comes from "main_dispatcher", not the "default_dispatcher" key used by
        // the initialize and diagnostic observer closures, so changing this string changes which
        // registered CoroutineDispatcher the use case receives. The lookups run in argument order,
        // and a failed cast stops the rest.
        return LegacyShowUseCase(
            /*dispatcher = */registry.resolveService(ServiceKey("main_dispatcher", DefaultDispatcher::class)) as DefaultDispatcher,
            /*show = */registry.resolveService(ServiceKey("", Show::class)) as Show,
            /*adRepository = */registry.resolveService(ServiceKey("", AdRepository::class)) as AdRepository,
            /*sendDiagnosticEvent = */registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
            /*getOperativeEventApi = */registry.resolveService(ServiceKey("", GetOperativeEventApi::class)) as GetOperativeEventApi,
            /*getInitializationState = */registry.resolveService(ServiceKey("", GetInitializationState::class)) as GetInitializationState,
            /*sessionRepository = */registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository
        )
    }
}
