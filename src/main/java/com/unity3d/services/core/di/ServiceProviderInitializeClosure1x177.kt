/*
 * A singleton factory that needs no registry and returns whatever
 * SharedInstances.getWebViewEventSender() supplies, so any instance sharing is decided there.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.webview.bridge.IEventSender
import com.unity3d.services.core.webview.bridge.SharedInstances

internal object ServiceProviderInitializeClosure1x177 : () -> com.unity3d.services.core.webview.bridge.IEventSender {
    override fun invoke(): IEventSender {
        return SharedInstances.getWebViewEventSender()
    }
}
