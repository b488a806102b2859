package unnamed;

import android.view.ViewGroup;

import io.bidmachine.rendering.internal.adform.html.a;
import io.bidmachine.rendering.internal.j;

/**
 * Both fields are fixed at construction, so every run works on the same pair.
 */
public final class AdformHtmlTask implements j {
  public final a adformHtml;
  public final ViewGroup container;

  public AdformHtmlTask(
      final a adformHtml,
      final ViewGroup container
  ) {
    this.adformHtml = adformHtml;
    this.container = container;
  }

  @Override
  public void onRun() { a.DAgsVC09(adformHtml, container); }

  @Override
  public void onThrows(Throwable e) { SafeRunnableDefaults.onThrows(this, e); }

  @Override
  public void run() { SafeRunnableDefaults.run(this); }
}
