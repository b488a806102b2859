package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Hands out one DeferredLogger per name, all writing to the shared events queue.
 */
public class LoggerRegistry implements NameLookup {
  final Map<String, DeferredLogger> loggers = new HashMap<String, DeferredLogger>();
  final LinkedBlockingQueue<CallRequest> events = new LinkedBlockingQueue<CallRequest>();
  boolean sealed = false;

  public void reset() {
    this.loggers.clear();
    this.events.clear();
  }

  @Override
  public synchronized Logger3 lookup(String loggerName) {
    DeferredLogger logger = loggers.get(loggerName);
    if (logger == null) {
      // The sealed flag is copied at creation, so seal() does not change loggers already handed
      // out.
      logger = new DeferredLogger(loggerName, events, sealed);
      loggers.put(loggerName, logger);
    }
    return logger;
  }

  public void seal() {
    sealed = true;
  }

  /**
   * Returns a snapshot copy; later lookups do not change it.
   */
  public List<DeferredLogger> getLoggers() {
    return new ArrayList<DeferredLogger>(loggers.values());
  }

  public LinkedBlockingQueue<CallRequest> getEvents() {
    return events;
  }
}
