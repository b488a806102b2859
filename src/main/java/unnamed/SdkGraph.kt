/*
 * Wires the SDK's services together as one object graph of nested modules. Most modules expose
 * values that are built lazily on first access and then reused. Modules read one another's
 * properties, so touching one value, such as the analytics logger, can trigger construction in the
 * API, SDK info, utility and network modules. Kotlin's default lazy is synchronized, so each lazy
 * value is created once even when several threads reach it first. A few members are plain getters
 * or functions and build a new instance on every call.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.moloco.sdk.internal.services.JsonParser
import com.moloco.sdk.internal.services.SingleObserverBackgroundThenForegroundAnalyticsListener
import kotlinx.coroutines.Dispatchers
import unnamed.AdFactory as Initializer
import unnamed.CurrentTimeSource as LongProviderImpl
import unnamed.ExternalLinkHandlerImpl as EventBuilderImpl
import unnamed.UuidGenerator as JsonHelperImpl

@SuppressLint("StaticFieldLeak")
object SdkGraph {

    /**
     * No Context is stored on the object; each read asks ContextHolder for the current one, so
     * ContextHolder must be ready before any module that needs a context is first touched.
     */
    val context: Context
        get() = ContextHolder.current()

    object AnalyticsModule {
        // Calls createSdkInfo once here, so the logger keeps its own instance, separate from any
        // built elsewhere.
        val logger: AnalyticsLogger by lazy {
            AnalyticsLoggerImpl(ApiModule.clock, SdkInfoModule.createSdkInfo(), SdkInfoModule.versionProvider)
        }

        val analyticsListener: SingleObserverBackgroundThenForegroundAnalyticsListener by lazy {
            SingleObserverBackgroundThenForegroundAnalyticsListener(logger, UtilityModule.metrics)
        }

        val requestQueue: RequestQueue by lazy {
            // Built on the process-wide lifecycle, so it follows the app as a whole rather than a
            // single screen.
            SessionLifecycleObserver(ProcessLifecycleOwner.get().lifecycle, analyticsListener)
        }

        // Gets its own MetricsSink; the storage module builds a second one, and the two share only
        // the metrics provider.
        val sessionTracker: ErrorReporter by lazy {
            SessionTrackerImpl(
                config = ConfigModule.config,
                sink = MetricsSink(
                    metrics = UtilityModule.metrics,
                    ioDispatcher = Dispatchers.IO,
                ),
            )
        }
    }

    object NetworkModule {
        val apiService: AppInfoSource by lazy { AppInfoProvider(context) }
        val httpClient: NetworkClient by lazy { HttpClient(context) }
        val connectivity: Connectivity by lazy { ConnectivityImpl(context) }
        val jsonParser: JsonParser by lazy { JsonParserImpl(context) }
        val retryPolicy: RetryPolicy by lazy { RetryPolicyImpl(context) }
    }

    object InitModule {
        /**
         * Volatile so that a thread taking the unlocked fast path sees a fully published
         * initializer.
         */
        @Volatile
        private var cachedInitializer: Initializer? = null

        val initRequest: InitRequest by lazy {
            InitRequestImpl(
                baseUrl = "https://noti-{{region}}.adsmoloco.com/molocosdk/init",
                paramsProvider = ParamsProviders.create(),
                ioDispatcher = Dispatchers.IO
            )
        }

        val initResponse: BidTokenProvider by lazy {
            BidTokenProviderImpl(
                NetworkModule.httpClient,
                NetworkModule.apiService,
                SdkInfoModule.versionInfo,
                "3.3.0",
                "https://sdkapi.dsp-api.moloco.com/v2/init",
                3000L,
                ApiModule.endpoint,
            )
        }

        val initializerFactory: AdLoader2 by lazy {
            AdLoader2Impl(initResponse)
        }

        // Double-checked locking so only one initializer is ever created.
        fun getOrCreateInitializer(initResponse: InitResponse): Initializer {
            // Reads the field once into a local, so the null check and the return use the same
            // value.
            val existing = cachedInitializer
            if (existing != null) return existing

            synchronized(this) {
                val again = cachedInitializer
                // Rechecked under the lock because another thread may have created the initializer
                // between the first check and entering synchronized.
                if (again != null) return again
                // Only the first caller's initResponse is used; later calls return the cached
                // instance and ignore their argument.
                val created = AdFactoryImpl(initResponse, SdkInfoModule.createSdkInfo())
                cachedInitializer = created
                return created
            }
        }
    }

    object ServiceModule {
        val coreService: ContentProvider by lazy { CoreServiceFactory() }
        val scheduler: AdLoader3 by lazy { SchedulerFactory.create() }
    }

    object CoreModule {
        /**
         * Not lazy: each call builds a new component, though the scheduler and session tracker it
         * receives are shared lazy singletons.
         */
        fun getCoreComponent(): SuspendResolver = createDecLoader(
            mediaCacheRepository = ServiceModule.scheduler,
            errorReportingService = AnalyticsModule.sessionTracker
        )
    }

    object SchedulerModule {
        val workScheduler: DataStoreBridge by lazy { WorkSchedulerFactory() }
    }

    object UtilityModule {
        val loggerFactory: UserAdEncoder by lazy { LoggerFactoryImpl() }
        val metrics: LongProvider by lazy { LongProviderImpl() }
        val threadPool: ThreadPool by lazy { ThreadPoolImpl(context) }
        val clock: Clock by lazy { com.moloco.sdk.internal.z() }
        /**
         * A getter rather than lazy, so every access yields a fresh instance.
         */
        val idGenerator: IdGenerator
            get() = IdGeneratorImpl()
        /**
         * Also a getter, so each access creates a new instance for the current context.
         */
        val eventBuilder: ExternalLinkHandler
            get() = EventBuilderImpl(context)
    }

    object ApiModule {
        val endpoint: WorkerFactory by lazy { EndpointFactory() }
        val headers: SuspendLoader by lazy { HeadersFactory() }
        val apiClient: ApiClient by lazy { ApiClientFactory(context) }
        val clock: WorkerHost by lazy { ClockImpl(context) }
    }

    object StorageModule {
        val storage: Storage by lazy {
            StorageManager(
                pipeline = StoragePipeline(
                    steps = listOf(FileStorageStep()),
                    sink = MetricsSink(
                        metrics = UtilityModule.metrics,
                        ioDispatcher = Dispatchers.IO,
                    ),
                )
            )
        }
    }

    object ConfigModule {
        val config: KeyValueStore by lazy { ConfigStore() }
    }

    object SdkInfoModule {
        private val sdkInfo by lazy { CoreInfoFactory() }
        private val buildInfo by lazy { VersionProviderFactory() }
        val versionProvider: SettingsProvider by lazy { VersionProviderImpl() }

        /**
         * Exposes the private lazy value under another type; repeated reads return the same
         * instance.
         */
        val coreInfo: TokenStorage
            get() = sdkInfo
        val versionInfo: IdSource
            get() = buildInfo

        fun createJsonHelper(): Labeled = JsonHelperImpl()

        /**
         * Returns a new instance on every call; a caller that needs one shared instance must keep
         * the reference.
         */
        fun createSdkInfo(): CustomUserEventBuilderService {
            return CustomUserEventBuilderServiceImpl(
                NetworkModule.apiService,
                ApiModule.headers,
                NetworkModule.httpClient,
                NetworkModule.jsonParser,
                versionInfo,
                UtilityModule.threadPool,
                UtilityModule.loggerFactory,
                versionProvider,
                "3.3.0",
            )
        }
    }
}
