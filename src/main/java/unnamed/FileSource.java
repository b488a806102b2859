/*
 * Wraps a File in ValueHolder; the constructor only passes it on.
 */
package unnamed;

import java.io.File;

public class FileSource extends ValueHolder<File> {
  public FileSource(File file) {
    super(file);
  }
}
