/*
 * Accepts any file whose name starts with "aqs.", whatever the directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class AqsFileFilter implements FilenameFilter {
  @Override
  public boolean accept(final File dir, final String name) {
    return name.startsWith("aqs.");
  }
}
