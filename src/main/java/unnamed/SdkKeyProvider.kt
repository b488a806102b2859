package unnamed

import android.app.Application
import android.content.Context

/**
 * The SDK's hold on the app: started once from the Application, it hands the Application to
 * [ApplicationHolder] and gives the ad code its context.
 */
object SdkKeyProvider {

    /** True once [init] has run; the ad networks' debug logging follows it. */
    @Volatile
    var isReady = false
        private set

    val application: Application
        get() = ApplicationHolder.getApplication()

    val context: Context
        get() = application

    fun appContext(): Context = context

    /** The context the app's ids are read with (see [AppIdentityProvider]). */
    fun getSdkKey(): Context = context

    fun init(context: Context) {
        ApplicationHolder.setApplication(context.applicationContext as Application)
        isReady = true
    }
}
