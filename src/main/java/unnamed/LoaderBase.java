package unnamed;

/**
 * Declares nothing itself; its behaviour comes from LoaderSupport and LoaderContract.
 */
public abstract class LoaderBase extends LoaderSupport implements LoaderContract {
}
