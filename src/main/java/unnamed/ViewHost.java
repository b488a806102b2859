package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Host for communication back to the main view. Can send user actions and update state changes.
 */
public interface ViewHost {

  /**
   * Notifies the host when state has changed.
   *
   * @param stateId name of the state.
   */
  void notifyStateChanged(@NonNull String stateId);

  /**
   * Handles a block's tap action.
   *
   * @param action action to perform.
   * @param isLongPress {@code true} for a long press tap.
   */
  void handleAction(@NonNull ActionData action, boolean isLongPress);

  /** Gets the root view. */
  @NonNull
  View getView();

  /**
   * Sets a boolean variable value.
   *
   * @param name variable name.
   * @param value variable value.
   */
  void setVariable(@NonNull String name, boolean value);

  /** Gets expression's value resolver. */
  @NonNull
  ExpressionResolver getExpressionResolver();
}
