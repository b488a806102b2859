/*
 * Stateless singleton factory whose invoke constructs a new OperativeEventRepository each time,
 * needing nothing from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository

import kotlin.jvm.functions.Function0

internal object ServiceProviderInitializeClosure1x75 : Function0<OperativeEventRepository> {
  override fun invoke(): OperativeEventRepository {
    return OperativeEventRepository()
  }
}
