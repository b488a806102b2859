package unnamed

import unnamed.MaskDataHandler.InitialMaskData

internal open class ErrorForwardingMaskCallback(
  initialMaskData: InitialMaskData,
  private val onError: (Exception) -> Unit,
) : MaskDataHandler(initialMaskData) {
  override fun handleError(exception: Exception) {
    onError(exception)
  }
}
