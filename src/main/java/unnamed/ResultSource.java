package unnamed;

/**
 * Base type whose subclasses expose the TypedStream they draw from.
 */
public abstract class ResultSource {
    public abstract TypedStream getSource();

    /** Told when the source fails. */
    public interface Callback {
        void onFailure(Exception e);
    }
}
