/*
 * Settings bundle for a Div view layer, filled in through the nested Builder. Callers set a few
 * collaborators and add extension handlers. build then replaces every unset collaborator with a
 * default and copies in flags that the Builder took from ViewFeature when it was created. The
 * config itself has only getters, so after build its values can change only through the mutable
 * objects it shares, such as the extension handler list and the view factory map.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.div.core.ViewPool;
import com.yandex.div.core.player.DivPlayerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DivViewConfig {
    @NonNull
    private final DivContext context;
    @NonNull
    private final ViewCreator viewCreator;
    @NonNull
    private final DivLogger imageLoader;
    @NonNull
    private final TypefaceProvider typefaceProvider;
    @NonNull
    private final VariableBinder variableBinder;
    @NonNull
    private final KeyValueStore2 customContainerViewAdapter;
    @NonNull
    private final ColorDrawableFactory tooltipController;
    @NonNull
    private final ExtensionController extensionController;
    @NonNull
    private final ViewPool viewPool;
    @NonNull
    private final ReleaseStrategy releaseStrategy;
    @NonNull
    private final VisibilityListener visibilityListener;
    @NonNull
    private final DivPlayerFactory playerFactory;
    /**
     * The only non-final reference field and declared nullable, yet build always passes a value,
     * using VideoPreloader.DEFAULT when none was set.
     */
    @Nullable
    private VideoPreloader videoPreloader;
    @NonNull
    private final ViewActionHandler actionHandler;
    /**
     * Same list object the Builder appended to, not a copy.
     */
    @NonNull
    private final List<ExtensionHandler> extensionHandlers;
    @NonNull
    private final DivCancelableProvider placeholderLoader;
    @NonNull
    private final FontFamily2 viewFactory;
    /**
     * A fresh HashMap from build unless the Builder held a map; the Builder shown has no setter
     * for it.
     */
    @NonNull
    private final Map<String, FontFamily2> viewFactories;
    @NonNull
    private final ViewFactoryProvider.Builder viewFactoryProvider;
    private final boolean tapBeaconsEnabled;
    private final boolean visibilityBeaconsEnabled;
    private final boolean longtapActionsPassToChild;
    private final boolean ignoreActionMenuItems;
    private final boolean hyphenationSupportEnabled;
    private final boolean visualErrorsEnabled;
    private final boolean accessibilityEnabled;
    /**
     * This flag and the non-final ones below it are assigned only in the constructor within this
     * class.
     */
    private boolean viewPoolEnabled;
    @NonNull
    private final ResourceCache resourceCache;
    private boolean viewPoolProfilingEnabled;
    private boolean viewPoolOptimizationDebug;
    private boolean resourceCacheEnabled;
    private boolean multipleStateChangeEnabled;
    private boolean reuseViewsEnabled;
    private boolean complexRebindEnabled;
    /**
     * Deprecated, but still filled by build, with a new ErrorCollector for each config when none
     * is given.
     */
    @Deprecated
    @NonNull
    private final ErrorCollector errorCollector;
    @NonNull
    private final VariableController focusHandler;
    /**
     * The Builder defaults this to 0.0F and has no setter for it, so configs from build carry 0.
     */
    private float textScale;

    private DivViewConfig(@NonNull final DivContext context,
        @NonNull final ViewCreator viewCreator,
        @NonNull final DivLogger imageLoader,
        @NonNull final TypefaceProvider typefaceProvider,
        @NonNull final VariableBinder variableBinder,
        @NonNull final KeyValueStore2 customContainerViewAdapter,
        @NonNull final ColorDrawableFactory tooltipController,
        @NonNull final ExtensionController extensionController,
        @NonNull final ViewPool viewPool,
        @NonNull final ReleaseStrategy releaseStrategy,
        @NonNull final VisibilityListener visibilityListener,
        @NonNull final DivPlayerFactory playerFactory,
        @NonNull final VideoPreloader videoPreloader,
        @NonNull final ViewActionHandler actionHandler,
        @NonNull final List<ExtensionHandler> extensionHandlers,
        @NonNull final DivCancelableProvider placeholderLoader,
        @NonNull final FontFamily2 viewFactory,
        @NonNull final Map<String, FontFamily2> viewFactories,
        @NonNull final ResourceCache resourceCache,
        @NonNull final ViewFactoryProvider.Builder viewFactoryProvider,
        @NonNull final ErrorCollector errorCollector,
        @NonNull final VariableController focusHandler,
        final boolean tapBeaconsEnabled,
        final boolean visibilityBeaconsEnabled,
        final boolean longtapActionsPassToChild,
        final boolean ignoreActionMenuItems,
        final boolean hyphenationSupportEnabled,
        final boolean visualErrorsEnabled,
        final boolean accessibilityEnabled,
        final boolean viewPoolEnabled,
        final boolean viewPoolProfilingEnabled,
        final boolean viewPoolOptimizationDebug,
        final boolean resourceCacheEnabled,
        final boolean multipleStateChangeEnabled,
        final boolean reuseViewsEnabled,
        final boolean complexRebindEnabled,
        final float textScale
    ) {
        this.context = context;
        this.viewCreator = viewCreator;
        this.imageLoader = imageLoader;
        this.typefaceProvider = typefaceProvider;
        this.variableBinder = variableBinder;
        this.customContainerViewAdapter = customContainerViewAdapter;
        this.tooltipController = tooltipController;
        this.extensionController = extensionController;
        this.viewPool = viewPool;
        this.releaseStrategy = releaseStrategy;
        this.visibilityListener = visibilityListener;
        this.playerFactory = playerFactory;
        this.videoPreloader = videoPreloader;
        this.actionHandler = actionHandler;
        this.extensionHandlers = extensionHandlers;
        this.placeholderLoader = placeholderLoader;
        this.viewFactory = viewFactory;
        this.viewFactories = viewFactories;
        this.viewFactoryProvider = viewFactoryProvider;
        this.tapBeaconsEnabled = tapBeaconsEnabled;
        this.visibilityBeaconsEnabled = visibilityBeaconsEnabled;
        this.longtapActionsPassToChild = longtapActionsPassToChild;
        this.ignoreActionMenuItems = ignoreActionMenuItems;
        this.hyphenationSupportEnabled = hyphenationSupportEnabled;

        this.visualErrorsEnabled  = visualErrorsEnabled;
        this.accessibilityEnabled = accessibilityEnabled;

        this.viewPoolEnabled            = viewPoolEnabled;
        this.resourceCache              = resourceCache;
        this.viewPoolProfilingEnabled   = viewPoolProfilingEnabled;
        this.viewPoolOptimizationDebug  = viewPoolOptimizationDebug;
        this.resourceCacheEnabled       = resourceCacheEnabled;
        this.multipleStateChangeEnabled = multipleStateChangeEnabled;
        this.reuseViewsEnabled          = reuseViewsEnabled;
        this.complexRebindEnabled       = complexRebindEnabled;
        this.errorCollector             = errorCollector;
        this.focusHandler               = focusHandler;
        this.textScale                  = textScale;
    }

    public boolean isTapBeaconsEnabled() {
        return tapBeaconsEnabled;
    }

    @NonNull
    public VariableController getFocusHandler() {
        return focusHandler;
    }

    @NonNull
    public ViewActionHandler getActionHandler() {
        return actionHandler;
    }

    @Deprecated
    @NonNull
    public ErrorCollector getErrorCollector() {
        return errorCollector;
    }

    /**
     * Through the Builder this is false, because its default skips ViewFeature and no setter
     * changes it.
     */
    public boolean isReuseViewsEnabled() {
        return reuseViewsEnabled;
    }

    /**
     * Returns whatever the Builder supplied, which by default is ViewFeature.ACCESSIBILITY_ENABLED
     * as read when that Builder was created.
     */
    @kotlin.Deprecated(message = "Accessibility is always enabled")
    public boolean isAccessibilityEnabled() {
        return accessibilityEnabled;
    }

    @NonNull
    public DivLogger getImageLoader() {
        return imageLoader;
    }

    @NonNull
    public ColorDrawableFactory getTooltipController() {
        return tooltipController;
    }

    public boolean isIgnoreActionMenuItems() {
        return ignoreActionMenuItems;
    }

    public boolean isLongtapActionsPassToChild() {
        return longtapActionsPassToChild;
    }

    @NonNull
    public VisibilityListener getVisibilityListener() {
        return visibilityListener;
    }

    public boolean isViewPoolEnabled() {
        return viewPoolEnabled;
    }

    public boolean isViewPoolOptimizationDebug() {
        return viewPoolOptimizationDebug;
    }

    public boolean isMultipleStateChangeEnabled() {
        return multipleStateChangeEnabled;
    }

    public boolean isVisualErrorsEnabled() {
        return visualErrorsEnabled;
    }

    public boolean isViewPoolProfilingEnabled() {
        return viewPoolProfilingEnabled;
    }

    public float getTextScale() {
        return textScale;
    }

    @NonNull
    public ExtensionController getExtensionController() {
        return extensionController;
    }

    @NonNull
    public ViewFactoryProvider.Builder getViewFactoryProvider() {
        return viewFactoryProvider;
    }

    @NonNull
    public ResourceCache getResourceCache() {
        return resourceCache;
    }

    @NonNull
    public FontFamily2 getViewFactory() {
        return viewFactory;
    }

    public boolean isHyphenationSupportEnabled() {
        return hyphenationSupportEnabled;
    }

    public boolean isResourceCacheEnabled() {
        return resourceCacheEnabled;
    }

    @NonNull
    public KeyValueStore2 getCustomContainerViewAdapter() {
        return customContainerViewAdapter;
    }

    @NonNull
    public Map<String, ? extends FontFamily2> getViewFactories() {
        return viewFactories;
    }

    @NonNull
    public List<? extends ExtensionHandler> getExtensionHandlers() {
        // Exposes the Builder's own list, so handlers added to that Builder after build also show
        // up here.
        return extensionHandlers;
    }

    public boolean isVisibilityBeaconsEnabled() {
        return visibilityBeaconsEnabled;
    }

    @NonNull
    public VariableBinder getVariableBinder() {
        return variableBinder;
    }

    @NonNull
    public VideoPreloader getVideoPreloader() {
        // Declared @NonNull over a nullable field; a config made by build never returns null here.
        return videoPreloader;
    }

    @NonNull
    public ReleaseStrategy getReleaseStrategy() {
        return releaseStrategy;
    }

    public boolean isComplexRebindEnabled() {
        return complexRebindEnabled;
    }

    @NonNull
    public TypefaceProvider getTypefaceProvider() {
        return typefaceProvider;
    }

    @NonNull
    public DivContext getContext() {
        return context;
    }

    @NonNull
    public DivCancelableProvider getPlaceholderLoader() {
        return placeholderLoader;
    }

    @NonNull
    public ViewPool getViewPool() {
        return viewPool;
    }

    @NonNull
    public DivPlayerFactory getPlayerFactory() {
        return playerFactory;
    }

    @NonNull
    public ViewCreator getViewCreator() {
        return viewCreator;
    }

    /**
     * Collects optional collaborators and feature flags for one config. Each flag field is
     * initialised from ViewFeature when this Builder is constructed, so a later change to a
     * feature flag does not affect an existing Builder. Of the collaborators, only viewFactory,
     * releaseStrategy and viewCreator have setters here, and extension handlers can be added. The
     * rest stay null and fall back to defaults in build.
     */
    public static class Builder {
        @NonNull
        private final DivContext context;

        /**
         * Owned by the Builder but handed to every config it builds, so all those configs share
         * one list.
         */
        @NonNull
        private final List<ExtensionHandler> extensionHandlers = new ArrayList<>();

        @Nullable
        private DivLogger imageLoader;

        @Nullable
        private ViewCreator viewCreator;

        @Nullable
        private TypefaceProvider typefaceProvider;

        @Nullable
        private VariableBinder variableBinder;

        @Nullable
        private KeyValueStore2 customContainerViewAdapter;

        @Nullable
        private ColorDrawableFactory tooltipController;

        @Nullable
        private ExtensionController extensionController;

        @Nullable
        private ViewPool viewPool;

        @Nullable
        private ReleaseStrategy releaseStrategy;

        @Nullable
        private VisibilityListener visibilityListener;

        @Nullable
        private DivPlayerFactory playerFactory;

        @Nullable
        private VideoPreloader videoPreloader;

        @Nullable
        private ViewActionHandler actionHandler;

        @Nullable
        private DivCancelableProvider placeholderLoader;

        @Nullable
        private FontFamily2 viewFactory;

        @Nullable
        private Map<String, FontFamily2> viewFactories;

        @Nullable
        private ViewFactoryProvider.Builder viewFactoryProvider;

        @Nullable
        private ResourceCache resourceCache;

        @Nullable
        private ErrorCollector errorCollector;
        @Nullable
        private VariableController focusHandler;

        /**
         * Feature defaults are read once per Builder instance at construction time, not at build
         * time.
         */
        private boolean tapBeaconsEnabled = ViewFeature.TAP_BEACONS_ENABLED.isEnabled();
        private boolean visibilityBeaconsEnabled = ViewFeature.VISIBILITY_BEACONS_ENABLED.isEnabled();
        private boolean longtapActionsPassToChild = ViewFeature.LONGTAP_ACTIONS_PASS_TO_CHILD_ENABLED.isEnabled();
        private boolean ignoreActionMenuItems = ViewFeature.IGNORE_ACTION_MENU_ITEMS_ENABLED.isEnabled();
        private boolean hyphenationSupportEnabled = ViewFeature.HYPHENATION_SUPPORT_ENABLED.isEnabled();

        private boolean visualErrorsEnabled  = ViewFeature.VISUAL_ERRORS_ENABLED.isEnabled();
        private boolean accessibilityEnabled = ViewFeature.ACCESSIBILITY_ENABLED.isEnabled();

        private boolean viewPoolEnabled             = ViewFeature.VIEW_POOL_ENABLED.isEnabled();
        private boolean viewPoolProfilingEnabled    = ViewFeature.VIEW_POOL_PROFILING_ENABLED.isEnabled();
        private boolean viewPoolOptimizationDebug   = ViewFeature.VIEW_POOL_OPTIMIZATION_DEBUG.isEnabled();
        private boolean resourceCacheEnabled        = ViewFeature.RESOURCE_CACHE_ENABLED.isEnabled();
        private boolean multipleStateChangeEnabled  = ViewFeature.MULTIPLE_STATE_CHANGE_ENABLED.isEnabled();
        /**
         * Unlike its neighbours, this flag does not consult ViewFeature.
         */
        private boolean reuseViewsEnabled           = false;
        private boolean complexRebindEnabled        = ViewFeature.COMPLEX_REBIND_ENABLED.isEnabled();
        /**
         * No setter exists, so every config from this Builder gets a text scale of 0.
         */
        private float textScale = 0.0F;

        /**
         * context is the only required input; every other value has a default in build.
         */
        public Builder(@NonNull final DivContext context) {
            this.context = context;
        }

        @NonNull
        public DivViewConfig build() {
            // A null view factory falls back to the shared FontFamily2.DEFAULT.
            @Nullable FontFamily2 _viewFactory = this.viewFactory;
            final FontFamily2 viewFactory =
                _viewFactory == null ? FontFamily2.DEFAULT : _viewFactory;

            // Arguments are positional and must match the constructor order exactly. Several
            // neighbours share a type, especially the run of booleans, so a swap would compile
            // without error. The context is wrapped in a new ThemedContext on each call.
            // ViewCreator, KeyValueStoreImpl, the HashMap, ResourceCache, ErrorCollector and
            // VariableController are new objects for each config when unset, while the DEFAULT
            // fallbacks are shared by all configs.
            return new DivViewConfig(
                new ThemedContext(context),
                viewCreator == null           ? new ViewCreator()          : viewCreator,
                imageLoader == null           ? DivLogger.DEFAULT          : imageLoader,
                typefaceProvider == null      ? TypefaceProvider.DEFAULT   : typefaceProvider,
                variableBinder == null        ? VariableBinder.DEFAULT     : variableBinder,
                customContainerViewAdapter == null  ? new KeyValueStoreImpl()  : customContainerViewAdapter,
                tooltipController == null     ? ColorDrawableFactory.DEFAULT    : tooltipController,
                extensionController == null   ? ExtensionController.DEFAULT     : extensionController,
                viewPool == null              ? ViewPool.DEFAULT           : viewPool,
                releaseStrategy == null       ? ReleaseStrategy.DEFAULT    : releaseStrategy,
                visibilityListener == null    ? VisibilityListener.DEFAULT : visibilityListener,
                playerFactory == null         ? DivPlayerFactory.eDa       : playerFactory,

                videoPreloader == null        ? VideoPreloader.DEFAULT     : videoPreloader,
                actionHandler == null         ? ViewActionHandler.DEFAULT  : actionHandler,
                extensionHandlers,
                placeholderLoader == null     ? DivCancelableProvider.DEFAULT : placeholderLoader,
                viewFactory,
                viewFactories == null         ? new HashMap<>()            : viewFactories,
                resourceCache == null         ? new ResourceCache()        : resourceCache,
                viewFactoryProvider == null   ? ViewFactoryProvider.Builder.DEFAULT : viewFactoryProvider,

                errorCollector == null      ? new ErrorCollector()  : errorCollector,
                focusHandler == null        ? new VariableController() : focusHandler,

                tapBeaconsEnabled,
                visibilityBeaconsEnabled,
                longtapActionsPassToChild,
                ignoreActionMenuItems,

                hyphenationSupportEnabled,

                visualErrorsEnabled,
                accessibilityEnabled,

                viewPoolEnabled,
                viewPoolProfilingEnabled,
                viewPoolOptimizationDebug,
                resourceCacheEnabled,
                multipleStateChangeEnabled,

                reuseViewsEnabled,
                complexRebindEnabled,

                textScale
            );
        }

        /**
         * Replaces any earlier value, so the last call wins; returns this for chaining.
         */
        @NonNull
        public Builder setViewFactory(@NonNull final FontFamily2 viewFactory) {
            this.viewFactory = viewFactory;
            return this;
        }

        /**
         * Appends in call order and keeps duplicates; configs already built see the addition
         * because they hold this same list.
         */
        @NonNull
        public Builder addExtensionHandler(@NonNull final ExtensionHandler extensionHandler) {
            this.extensionHandlers.add(extensionHandler);
            return this;
        }

        /**
         * If a null gets past the annotation, build simply falls back to ReleaseStrategy.DEFAULT.
         */
        @Deprecated
        @NonNull
        public Builder setReleaseStrategy(@NonNull final ReleaseStrategy releaseStrategy) {
            this.releaseStrategy = releaseStrategy;
            return this;
        }

        /**
         * Without this call, each build creates its own new ViewCreator.
         */
        @NonNull
        public Builder setViewCreator(@NonNull ViewCreator viewCreator) {
            this.viewCreator = viewCreator;
            return this;
        }
    }
}
