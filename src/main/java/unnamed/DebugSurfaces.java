package unnamed;

import android.view.SurfaceView;

import com.google.android.exoplayer2.util.DebugViewProvider;

public final class DebugSurfaces {

  static {
    // Reading NONE forces DebugViewProvider to load with this class.
    DebugViewProvider provider = DebugViewProvider.NONE;
  }

  /** Provides no debug surface view; always returns {@code null}. */
  public static SurfaceView createSurfaceView(int xyz, int abc) {
    return null;
  }
}
