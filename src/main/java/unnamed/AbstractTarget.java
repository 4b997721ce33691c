/*
 * Glide Target base whose final onDestroy does nothing, so subclasses cannot override it.
 */
package unnamed;

import com.bumptech.glide.request.target.Target;

@Deprecated
public abstract class AbstractTarget<Z> implements Target<Z> {
    @Override
    public final void onDestroy() {
    }
}
