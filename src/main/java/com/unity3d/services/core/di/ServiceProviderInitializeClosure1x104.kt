/*
 * Singleton factory for the shared data timestamps use case; it needs no registry because
 * AndroidGetSharedDataTimestamps is built with no arguments.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import kotlin.jvm.functions.Function0

internal object ServiceProviderInitializeClosure1x104 : Function0<GetSharedDataTimestamps> {
    override fun invoke(): GetSharedDataTimestamps {
        return AndroidGetSharedDataTimestamps()
    }
}
