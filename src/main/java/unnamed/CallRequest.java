/*
 * Mutable holder for one call: tag, path, key, arguments, callback and listener are set through
 * setters, and result, error and timestamp record its outcome. The fields are package-private, so
 * code in this package can read them directly; only the result has a public getter.
 */
package unnamed;

public class CallRequest implements Request {

  String tag;
  String path;
  String key;
  Throwable error;
  long timestamp;
  CallResult result;
  ResultCallback callback;
  CallListener listener;
  Object[] arguments;

  public void setTag(String tag) {
    this.tag = tag;
  }

  public void setResult(CallResult result) {
    this.result = result;
  }

  public void setCallback(ResultCallback callback) {
    this.callback = callback;
  }

  public void setListener(CallListener listener) {
    this.listener = listener;
  }

  public void setArguments(Object[] arguments) {
    this.arguments = arguments;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setError(Throwable error) {
    this.error = error;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public CallResult getResult() {
    return this.result;
  }
}
