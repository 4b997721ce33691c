package unnamed;

/**
 * Target base whose onDestroy is final and does nothing.
 */
@Deprecated
public abstract class AbstractTarget<Z> implements RenderTarget<Z> {
    @Override
    public final void onDestroy() {
    }
}
