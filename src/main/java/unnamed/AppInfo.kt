package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/** What the start-up checks read of the install: its switches in app_config and its country. */
class AppInfo private constructor() {

    /** True when app_config switches [name] on. */
    fun hasFlag(name: String): Boolean =
        AppIdentityProvider.getInstance().getConfig(ApplicationHolder.getApplication())?.optBoolean(name) ?: false

    /** The SIM's country, else the locale's. */
    val countryCode: String
        get() {
            // Cast as nullable, as a device without telephony may give no service; an empty SIM
            // country also falls back to the locale.
            val telephony = ApplicationHolder.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            return telephony?.simCountryIso?.takeIf { it.isNotEmpty() } ?: Locale.getDefault().country
        }

    companion object {
        private val holder by lazy { AppInfo() }

        @JvmStatic
        fun getInstance(): AppInfo = holder
    }
}
