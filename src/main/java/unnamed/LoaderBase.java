package unnamed;

/**
 * Declares nothing itself; its behaviour comes from kotlinx.coroutines' CancelHandler.
 */
public abstract class LoaderBase implements kotlinx.coroutines.CancelHandler {
}
