/*
 * Resolves the Android Context from the registry and wraps it in a new AndroidHandleOpenUrl each
 * time invoke runs; an entry that is not a Context fails the cast.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.HandleOpenUrl

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x79(
  private val registry: ServicesRegistry
) : Function0<HandleOpenUrl> {
  override fun invoke(): HandleOpenUrl {
    return AndroidHandleOpenUrl(
      registry.resolveService(ServiceKey(name = "", Context::class)) as Context
    )
  }
}
