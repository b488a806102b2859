package unnamed;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.SafeRunnable;
import io.bidmachine.rendering.internal.view.f;

/**
 * run goes through SafeRunner and onThrows to SafeRunnable's default; onRun acts on the stored view and listener.
 */
public final class AdViewRunnable implements SafeRunnable {
  public final AdView adView;
  public final f listener;

  @Override // io.bidmachine.rendering.internal.SafeRunnable
  public void onThrows(Throwable ex) {
    SafeRunnable.super.onThrows(ex);
  }


  public AdViewRunnable(AdView adView, f listener) {
    this.adView = adView;
    this.listener = listener;
  }

  @Override // io.bidmachine.rendering.internal.SafeRunnable
  public final void onRun() {
    AdView.kd(this.adView, this.listener);
  }

  @Override
  public void run() {
    SafeRunner.runSafely(this);
  }
}
