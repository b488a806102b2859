/*
 * Gathers app, install and device facts into two concurrent maps for reporting, through a
 * singleton created lazily. initialize must run first: it raises a persisted launch count, then
 * stores package info, installer, first-launch time, channel, device id and locale in infoMap, and
 * registers for media source changes. getDeviceInfo fills extraInfo with identity, ad id, display
 * and media source values and returns that same map. onMediaSourceChange and trackGroupId keep
 * updating it afterwards. Experiment id and group are read from AdInfoApi, and the installer and
 * file-read values are cached after the first successful read.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import okio.internal.D
import okio.internal.EventReporter
import okio.internal.G

/**
 * Callers can't construct this class; they reach the one object through instance.
 */
class ExperimentTracker private constructor() : MediaSourceChangeListener {
    
    var launchCount: Int = 0
        private set
    var versionName: String = ""
        private set
    var versionCode: Int = 0
        private set
    var channel: String = ""
        private set
    
    private var firstInstallTime: Long = 0
    private var lastUpdateTime: Long = 0
    private var storageSize: Long = 0
    private var installerPackage: String = ""
    private var deviceId: String? = null
    private var totalMemoryKb: Long = 0
    /**
     * -1 marks the value as not read yet; readMaxCpuFreq keeps trying until a parse succeeds.
     */
    private var maxCpuFreq: Long = -1
    
    /**
     * Filled by initialize and read back one key at a time through getInfo; a ConcurrentHashMap
     * rejects null keys and values.
     */
    private val infoMap = ConcurrentHashMap<String, Any>()
    /**
     * getDeviceInfo returns this same map rather than a copy, so later writes from
     * onMediaSourceChange or trackGroupId show up in maps already handed out.
     */
    private val extraInfo: MutableMap<String, Any> = ConcurrentHashMap()
    
    val appKey: String = G.a("")
    val sdkVersion: String = G.a("")
    
    /**
     * Persists and reports only when the value differs, so setting the current channel again only
     * logs.
     */
    fun setChannel(newChannel: String) {
        val changed = channel != newChannel
        Log.d(TAG, G.a("") + channel + G.a("") + newChannel + G.a("") + changed)
        channel = newChannel
        if (changed) {
            PrefsStore.put(G.a(""), channel)
            Log.d(TAG, G.a(""))
            EventReporter.getInstance().recordLaunch(G.a(""))
        }
    }
    
    fun initialize(context: Context) {
        try {
            // The count goes up by one on every initialize call, so calling it twice in one
            // process counts two launches.
            launchCount = PrefsStore.getInt(G.a(""), 0) + 1
            PrefsStore.put(G.a(""), launchCount)
            context.packageName
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            firstInstallTime = packageInfo.firstInstallTime
            lastUpdateTime = packageInfo.lastUpdateTime
            versionName = packageInfo.versionName ?: ""
            versionCode = packageInfo.versionCode
            getInstallerPackage(context)
            infoMap.set(G.a(""), installerPackage)
            
            // When no launch time is stored yet, the current time is saved before
            // getFirstLaunchTime is read and the start is recorded.
            if (!InstallTimeInfo.hasLaunchTime()) {
                PrefsStore.put(G.a(""), System.currentTimeMillis())
                storageSize = InstallTimeInfo.getFirstLaunchTime()
                EventReporter.getInstance().recordStart(G.a(""))
            } else {
                storageSize = TimeUtil.readStoredTimestamp(context)
            }
            
            channel = PrefsStore.getString(G.a(""))
            Log.sink.info(TAG, G.a("") + channel)
            deviceId = DeviceIdentity.getDeviceId(context)
            
            var release = Build.VERSION.RELEASE
            if (TextUtils.isEmpty(release)) {
                release = ""
            }
            
            infoMap.set(G.a(""), release)
            val resources = context.resources
            // API 24 and above use the first locale in the configuration; older versions fall back
            // to the JVM default.
            val locale = if (Build.VERSION.SDK_INT >= 24) {
                resources.configuration.locales.get(0)
            } else {
                Locale.getDefault()
            }
            
            infoMap.set(G.a(""), locale.language)
            infoMap.set(G.a(""), locale.country)
            infoMap.set(G.a(""), updatedFlag)
            infoMap.set(G.a(""), versionName)
            infoMap.set(G.a(""), versionCode)
            infoMap.set(G.a(""), appKey + "." + sdkVersion)
            
            // After this, onMediaSourceChange keeps the media source entries in extraInfo current.
            MediaSourceRegistry.register(this, false)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.d(TAG, G.a("") + e)
            e.printStackTrace()
        }
    }
    
    /** The A/B group the ad config puts this install in, reported with the device's info. */
    fun trackGroupId(groupId: String) {
        extraInfo["ab_group_id"] = groupId
    }

    fun getDeviceInfo(): Map<String, Any> {
        extraInfo.set(G.a(""), G.a(""))
        val intB = AppIdentityProvider.getInstance().getIntB(ApplicationHolder.getApplication())
        val intA = AppIdentityProvider.getInstance().getIntA(ApplicationHolder.getApplication())
        extraInfo.set(G.a(""), intB)
        extraInfo.set(G.a(""), intA)
        extraInfo.set(G.a(""), ApplicationHolder.getApplication().packageName)
        
        val adId = DeviceIdentity.getOrFetchAdId(ApplicationHolder.getApplication())
        extraInfo.set(G.a(""), adId)
        extraInfo.set(G.a(""), adId)
        extraInfo.set(G.a(""), 1)
        // Throws unless initialize has got past reading the device id.
        extraInfo.set(G.a(""), deviceId!!)
        
        var model = Build.MODEL
        if (TextUtils.isEmpty(model)) {
            model = ""
        }
        
        extraInfo.set(G.a(""), model)
        // Computed only while the cached value is 0. A -1 read gives -1 / 1024 = 0 in Long
        // division, so that case is retried on the next call.
        if (totalMemoryKb == 0L) {
            totalMemoryKb = readMaxCpuFreq() / 1024
            extraInfo.set(G.a(""), totalMemoryKb.toInt())
        }
        
        extraInfo.set(G.a(""), DisplayUtils.getDensityDpi())
        val point = DisplayUtils.getRealDisplaySize()
        // Width and height are joined with no separator, so 1080 and 2400 become "10802400".
        extraInfo.set(G.a(""), "${point.x}${point.y}")
        extraInfo.set(G.a(""), DisplayUtils.getDiagonalInches())
        
        // These four entries are the same ones onMediaSourceChange rewrites.
        extraInfo.set(G.a(""), MediaSourceRegistry.token)
        extraInfo.set(G.a(""), MediaSourceRegistry.appKey)
        extraInfo.set(G.a(""), MediaSourceRegistry.deviceInfo)
        extraInfo.set(G.a(""), D.b.a().m())
        
        return extraInfo
    }
    
    override fun onMediaSourceChange() {
        extraInfo.set(G.a(""), D.b.a().m())
        extraInfo.set(G.a(""), MediaSourceRegistry.token)
        extraInfo.set(G.a(""), MediaSourceRegistry.appKey)
        extraInfo.set(G.a(""), MediaSourceRegistry.deviceInfo)
    }
    
    /**
     * Only an empty result is retried. A swallowed exception leaves it empty for the next call.
     */
    fun getInstallerPackage(context: Context): String {
        if (installerPackage.isEmpty()) {
            try {
                if (Build.VERSION.SDK_INT >= 30) {
                    val installSourceInfo = context.packageManager.getInstallSourceInfo(context.packageName)
                    // A null initiating package becomes the text "null" through the template. That
                    // text is non-empty, so it is cached and not looked up again.
                    installerPackage = "${installSourceInfo.initiatingPackageName}"
                } else {
                    @Suppress("DEPRECATION")
                    val installerPkgName = context.packageManager.getInstallerPackageName(context.packageName)
                    installerPackage = "$installerPkgName"
                }
            } catch (_: Exception) {
            }
        }
        
        return installerPackage
    }
    
    /** Whether the ad config put this install in an experiment (AdInfoApi's ids). */
    fun isEnabled(): Boolean = AdInfoApi.abExperimentId.isNotEmpty()

    fun getExperimentId(): String = AdInfoApi.abExperimentId

    /**
     * Any text that isn't a whole number, such as an empty id, maps to group 0.
     */
    fun getGroup(): Int = AdInfoApi.abExperimentGroupId.toIntOrNull() ?: 0

    fun getInfo(key: String): Any? {
        return infoMap.get(key)
    }
    
    // Parses the second field of the file's first line; the value is cached once read.
    fun readMaxCpuFreq(): Long {
        // A value parsed once is returned from then on without reopening the file.
        if (maxCpuFreq != -1L) {
            return maxCpuFreq
        }
        
        var reader: FileReader? = null
        var bufferedReader: BufferedReader? = null
        
        try {
            reader = FileReader(G.a(""))
            bufferedReader = BufferedReader(reader, 4096)
            
            val line = bufferedReader.readLine()
            if (line != null) {
                val parts = line.split(Regex(G.a("")))
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                
                // A line with no second field leaves maxCpuFreq at -1.
                if (parts.size > 1) {
                    maxCpuFreq = parts[1].toLong()
                }
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                bufferedReader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        
        return maxCpuFreq
    }
    
    /**
     * Both times are 0 until initialize reads the package info, so this is false before then.
     */
    val isUpdated: Boolean
        get() = lastUpdateTime > firstInstallTime

    /**
     * Stored in infoMap by initialize as 1 or 0.
     */
    val updatedFlag: Int
        get() = if (isUpdated) 1 else 0
    
    companion object {
        private val TAG = G.a("")
        /**
         * The default lazy mode is synchronized, so concurrent first accesses still create a
         * single object.
         */
        private val instanceLazy = lazy { ExperimentTracker() }
        val instance: ExperimentTracker by instanceLazy
    }
}
