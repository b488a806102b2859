package unnamed;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.j;
import io.bidmachine.rendering.internal.view.f;

/**
 * run and onThrows both delegate to RunnableHelper; onRun acts on the stored view and listener.
 */
public final class AdViewRunnable implements j {
  public final AdView adView;
  public final f listener;

  @Override // io.bidmachine.rendering.internal.j
  public void onThrows(Throwable ex) {
    RunnableHelper.handleThrows(this, ex);
  }


  public AdViewRunnable(AdView adView, f listener) {
    this.adView = adView;
    this.listener = listener;
  }

  @Override // io.bidmachine.rendering.internal.j
  public final void onRun() {
    AdView.kd(this.adView, this.listener);
  }

  @Override
  public void run() {
    RunnableHelper.runTask(this);
  }
}
