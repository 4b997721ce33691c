/*
 * Looks up a File for a DigestUpdatable and saves one with a callback.
 */
package unnamed;

import java.io.File;

public interface FileStore {

  public interface Callback {
  }

  File getFile(DigestUpdatable updatable);

  void save(DigestUpdatable updatable, FacebookLoginCallback callback);

}
