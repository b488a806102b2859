package unnamed;

/**
 * Types of the ads.
 */
public enum AdType {

    Static,

    Video,

    Rewarded
}
