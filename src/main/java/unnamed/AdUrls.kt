package unnamed

/**
 * Holds an optional click URL and the impression URL of an ad.
 */
public class AdUrls(
    public val clickUrl: String?,
    public val impressionUrl: String
)
