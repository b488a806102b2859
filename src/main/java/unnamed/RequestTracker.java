package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.request.target.Target;

/**
 * Weakly holds a set of targets and forwards lifecycle events to them.
 */
public final class RequestTracker implements LifecycleAware {

  /**
   * The set uses weak keys, so a target no longer referenced elsewhere drops out without
   * removeRequest. The set is not synchronized.
   */
  private final Set<Target<?>> requests = Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

  /**
   * Forwards onDestroy to every tracked target.
   */
  @Override
  public void onDestroy() {
    // Entries can vanish whenever the collector runs, so callbacks reach only the targets still
    // alive at this point.
    for (Target<?> request : CommonUtils.removeNulls(requests)) {
      request.onDestroy();
    }
  }

  /**
   * Forwards onStart to every tracked target.
   */
  @Override
  public void onStart() {
    for (Target<?> request : CommonUtils.removeNulls(requests)) {
      request.onStart();
    }
  }

  /**
   * Forwards onStop to every tracked target.
   */
  @Override
  public void onStop() {
    for (Target<?> request : CommonUtils.removeNulls(requests)) {
      request.onStop();
    }
  }

  /**
   * Returns the tracked targets as a list.
   */
  @NonNull
  public List<Target<?>> getRequests() {
    return CommonUtils.removeNulls(requests);
  }

  /**
   * Starts tracking the given target.
   *
   * @see #removeRequest(Target)
   */
  public void addRequest(@NonNull Target<?> request) {
    requests.add(request);
  }

  /**
   * Stops tracking all targets.
   */
  public void clearRequests() {
    requests.clear();
  }

  /**
   * Stops tracking the given target.
   *
   * @see #addRequest(Target)
   * @see #clearRequests()
   */
  public void removeRequest(@NonNull Target<?> request) {
    requests.remove(request);
  }
}
