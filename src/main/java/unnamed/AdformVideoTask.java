package unnamed;

import io.bidmachine.rendering.internal.adform.video.a;
import io.bidmachine.rendering.internal.j;

/**
 * run and onThrows both delegate to RunnableHelper with this task as argument.
 */
public final class AdformVideoTask implements j {
  public final a video;

  public AdformVideoTask(a video) {
    this.video = video;
  }

  @Override
  public void onThrows(Throwable t) {
    RunnableHelper.onThrows(this, t);
  }

  @Override
  public void run() {
    RunnableHelper.run(this);
  }


  @Override
  public final void onRun() {
    a.kz4GhC(video);
  }
}
