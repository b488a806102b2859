/*
 * Builds GetLatestWebViewConfiguration over the web view configuration data source resolved from
 * the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x110(
    private val registry: ServicesRegistry
) : Function0<GetLatestWebViewConfiguration> {
    override fun invoke(): GetLatestWebViewConfiguration {
        // The data source is fetched on each invoke, so registration only has to precede the first
        // call, not the construction of this object.
        return GetLatestWebViewConfiguration(
            registry.resolveService(ServiceKey("", WebviewConfigurationDataSource::class)) as WebviewConfigurationDataSource
        )
    }
}
