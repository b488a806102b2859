/*
 * Static holder for one setter taking an ExoPlayer load error policy and a retry count.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class LoadPolicies {

  public static void setMinRetryCount(LoadErrorHandlingPolicy policy, long minimumLoadableRetryCount) {
  }
}
