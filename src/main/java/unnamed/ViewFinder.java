package unnamed;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

/**
 * Helper class for retrieving a {@link View} by its id.
 */
public class ViewFinder {

  private static final int[] tmpIds = new int[2];

  /**
   * Search by id and return view {@link View}
   *
   * @param root view
   * @param id id of the view to find
   * @param <T> type of the found view
   * @return view
   */
  @NonNull
  public static <T extends View> T findViewByIdOrThrow(@NonNull View root, @IdRes int id) {
    T view = root.findViewById(id);
    if (view != null) {
      return view;
    } else {
      // The name is looked up only on failure; getResourceName itself throws
      // Resources.NotFoundException if id is no resource.
      throw new IllegalStateException(
          "View with id [" + root.getResources().getResourceName(id) + "] doesn't exist");
    }
  }
}
