/*
 * Factory for the OpenGL renderer info use case, backed by the session repository from the
 * registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x103(
    private val registry: ServicesRegistry
) : Function0<GetOpenGLRendererInfo> {
    override fun invoke(): GetOpenGLRendererInfo {
        // The session repository is looked up on every invoke, not kept in this class.
        return AndroidGetOpenGLRendererInfo(
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository
        )
    }
}
