/*
 * Implementers put their values into the bundle the screen hands over.
 */
package unnamed;

import android.os.Bundle;

/**
 * A part of a screen that writes its own state into the instance-state bundle.
 */
public interface SaveStateCallback {
    void onSaveInstanceState(Bundle bundle);
}
