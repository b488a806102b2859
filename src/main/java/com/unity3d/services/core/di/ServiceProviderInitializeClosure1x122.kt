/*
 * Bundles the operative, diagnostic and transaction event observers into one EventObservers value,
 * fetching each from the registry by class and casting it back.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.TransactionEventObserver

internal class ServiceProviderInitializeClosure1x122(private val registry: ServicesRegistry) : Function0<EventObservers> {
    override operator fun invoke(): EventObservers {
        // The three lookups run in the listed order. A failure in any of them surfaces wherever
        // EventObservers is resolved, including in the InitializeBoldSDK closure, which asks for
        // it.
        return EventObservers(
            /*operativeEventObserver = */registry.resolveService(ServiceKey("", OperativeEventObserver::class)) as OperativeEventObserver,
            /*diagnosticEventObserver = */registry.resolveService(ServiceKey("", DiagnosticEventObserver::class)) as DiagnosticEventObserver,
            /*transactionEventObserver = */registry.resolveService(ServiceKey("", TransactionEventObserver::class)) as TransactionEventObserver
        )
    }
}
