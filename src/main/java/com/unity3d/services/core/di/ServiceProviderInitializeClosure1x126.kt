/*
 * Creates a GetDiagnosticEventRequest around the GetSharedDataTimestamps resolved from the
 * registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

internal class ServiceProviderInitializeClosure1x126(private val registry: ServicesRegistry) : Function0<GetDiagnosticEventRequest> {
    override operator fun invoke(): GetDiagnosticEventRequest {
        // The lookup and cast run on every invoke. A registered object of another type throws
        // before the request is created.
        return GetDiagnosticEventRequest(
            /*getSharedDataTimestamps = */registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class)) as GetSharedDataTimestamps
        )
    }
}
