/*
 * Creates a ContextComponent from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ProviderFactory {
    public abstract ContextComponent create(Context context);
}
