/*
 * Abstract OutputStream adding size and getBuffer; close passes any IOException to
 * ListUtils.rethrowUnchecked, so it declares no checked exception.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class SizedOutputStream extends OutputStream {
    @Override
    public void close() {
        try {
            super.close();
            return;
        } catch (IOException e) {
            ListUtils.rethrowUnchecked(e);
            throw null;
        }
    }

    public abstract int size();

    public abstract DataBuffer getBuffer();
}
