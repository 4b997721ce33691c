/*
 * Consumer whose kind picks its action. Kind 0 shows or hides a handler's progress view from a
 * Boolean. Any other kind posts an Integer status code to an ApiHandler.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

public final class SwitchConsumer2 implements Consumer {

    public final int kind;
    public final Object target;

    public SwitchConsumer2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // target is cast according to kind: it must be a VisibilityHandler for kind 0 and an
        // ApiHandler otherwise.
        Object object = target;
        switch (kind) {
        case 0:
            ((Boolean) value).getClass();
            ViewUtils2.setVisible(((VisibilityHandler) object).getProgressView(), (Boolean) value, false);
            break;
        default:
            ((Integer) value).getClass();
            ((ApiHandler) object).statusCode.post((Integer) value);
            break;
        }
    }
}
