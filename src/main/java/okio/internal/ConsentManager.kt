/*
 * Asks for ad consent and then starts the ad SDK at most once, whichever path gets there first.
 * When the MobileAds class can be reached, requestConsent starts a 30-second fallback timer and
 * then asks the consent platform for an update. A successful update shows the consent form if
 * required, and both the form result and an update error lead to initSdk. When MobileAds cannot be
 * reached, the SDK is started directly. The shared initStarted flag makes sure that only one of
 * these paths calls AdSdkInitializer.
 */
package okio.internal

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdSdkInitializer
import unnamed.Log
import kotlinx.coroutines.Job

object ConsentManager {

    private val tag = EncodedStrings.decode("")
    /**
     * Becomes true only if the probe in the init block below succeeds, and it never changes after
     * that.
     */
    private val adsAvailable = AtomicBoolean(false)
    private var job: Job? = null

    /**
     * This compare-and-set guard is shared by requestConsent, initSdk and the fallback timer, so
     * AdSdkInitializer.initialize runs only once however many callbacks arrive.
     */
    private val initStarted = AtomicBoolean(false)

    /**
     * The probe touches MobileAds; any Throwable, including a missing class, leaves adsAvailable
     * false.
     */
    init {
        try {
            MobileAds.getVersion().toString()
            adsAvailable.set(true)
        } catch (e: Throwable) {
        }
    }

    val isAdsAvailable: Boolean get() = adsAvailable.get()

    fun requestConsent(activity: Activity) {
        if (adsAvailable.get()) {
            Log.sink.info(
                tag,
                "${EncodedStrings.decode("")}${adsAvailable.get()}${EncodedStrings.decode(
                    ""
                )}"
            )

            val params = ConsentRequestParameters.Builder().build()

            // The timer starts before the consent request, so a consent callback that never
            // arrives still leads to initialization after 30 seconds.
            startDelayedInit(activity)

            val consentInfo = UserMessagingPlatform.getConsentInformation(activity)
            consentInfo.requestConsentInfoUpdate(
                activity,
                params,
                { showConsentForm(activity) },
                { onConsentFormError(activity, it) }
            )
        } else {
            Log.sink.info(
                tag,
                "${EncodedStrings.decode("")}${adsAvailable.get()}"
            )
            // Without ads, this path sets initStarted directly rather than calling initSdk, so
            // there is no timer job to cancel.
            if (initStarted.compareAndSet(false, true)) {
                AdSdkInitializer.initialize(
                    activity.applicationContext
                )
            }
        }
    }

    // Falls back to initializing the SDK if consent has not completed within 30 seconds.
    private fun startDelayedInit(context: Context) {
        // The job is kept so initSdk can cancel the fallback once consent finishes first; if the
        // fallback fires instead, initSdk runs on an IO-dispatcher thread.
        job = CoroutineScope(Dispatchers.IO).launch {
            Log.sink.info(tag, EncodedStrings.decode(""))
            delay(30 * 1000L)
            // This is only a cheap early check; initSdk repeats the atomic compare-and-set, so a
            // race with a consent callback still initializes once.
            if (!initStarted.get()) {
                Log.sink.info(tag, EncodedStrings.decode(""))
                initSdk(context)
            }
        }
    }

    private fun showConsentForm(activity: Activity) {
        Log.sink.info(
            tag,
            "${EncodedStrings.decode("")}${adsAvailable.get()}${EncodedStrings.decode("")}"
        )
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
            onConsentFormResult(activity, it)
        }
    }

    private fun onConsentFormResult(activity: Activity, formError: FormError?) {
        Log.sink.info(
            tag,
            "${EncodedStrings.decode("")}${adsAvailable.get()}${EncodedStrings.decode(
                ""
            )}${formError?.errorCode}${EncodedStrings.decode("")}${formError?.message}"
        )
        // A null formError means the form closed without error, but initialization runs in both
        // cases.
        initSdk(activity)
    }

    private fun onConsentFormError(activity: Activity, formError: FormError) {
        Log.sink.info(
            tag,
            "${EncodedStrings.decode("")}${adsAvailable.get()}${EncodedStrings.decode(
                ""
            )}${formError.errorCode}" +
                    "${EncodedStrings.decode("")}${formError.message}"
        )
        initSdk(activity)
    }

    fun initSdk(context: Context) {
        // The first caller wins; later calls only log and do nothing else.
        if (initStarted.compareAndSet(false, true)) {
            job?.cancel()
            Log.sink.info(
                tag,
                EncodedStrings.decode("")
            )
            AdSdkInitializer.initialize(
                context.applicationContext
            )
        } else {
            Log.sink.info(tag, EncodedStrings.decode(""))
        }
    }
}
