// Stand-in for the Moloco SDK's app and analytics services (no registry serves the SDK): the app's name, package and version, the SDK's provider type, its JSON parser type and its session analytics listener.
package com.moloco.sdk.internal.services

import android.content.Context
import android.content.pm.PackageInfo
import unnamed.AnalyticsLogger
import unnamed.LongProvider

class AppInfo(val name: String, val packageName: String, val version: String?)

interface Provider<T> {
    operator fun invoke(): T
}

object PackageUtils {
    fun getPackageInfo(context: Context): PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
}

interface JsonParser

class SingleObserverBackgroundThenForegroundAnalyticsListener(val logger: AnalyticsLogger, val metrics: LongProvider)
