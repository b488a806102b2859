package unnamed

/**
 * Only Error carries data. Every other state is a singleton object, so those states compare by
 * identity.
 */
public sealed class AdLoadState {

    /** Initial state, where the ad hasn't been loaded. */
    public object Idle : AdLoadState()

    /** Loading state indicates the ad is being loaded. */
    public object Loading : AdLoadState()

    /** Ready state indicates the ad is ready to show. */
    public object Ready : AdLoadState()

    /**
     * Error state indicates the ad failed to load. Contains [AdError]
     * with error details.
     */
    public data class Error(val error: AdError) : AdLoadState()

    /**
     * Destroyed state indicates the ad was destroyed.
     */
    public object Destroyed : AdLoadState()
}
