/*
 * A BaseState that also keeps the State it was built from in a public field.
 */
package unnamed;

public final class WrappedState extends BaseState {
    public final State state;

    public WrappedState(State state) {
        super(state);
        this.state = state;
    }
}
