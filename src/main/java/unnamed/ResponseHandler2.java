/*
 * Wraps a callback so that server replies update a view model before reaching it. A RootResponse
 * with code 1000 sets the load state to SUCCESS, optionally copies its message to infoMessage, and
 * is passed on. One with another code and a message sets the load state and errorMessage. Any
 * other value goes straight to the callback.
 */
package unnamed;

import com.evneren.star4d.server.response.RootResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseHandler2 implements Function1 {
    public final Function1 callback;
    public final boolean propagateMessage;
    public final BaseViewModel viewModel;

    public ResponseHandler2(BaseViewModel baseViewModel, boolean propagateMessage, Function1 callback) {
        this.viewModel = baseViewModel;
        this.propagateMessage = propagateMessage;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Object value = obj;
        // A null value throws before any state changes.
        Intrinsics.checkNotNullParameter(value, "it");
        if (value instanceof RootResponse) {
            RootResponse rootResponse = (RootResponse) value;
            BaseViewModel baseViewModel = this.viewModel;
            ValueSubject loadState = baseViewModel.loadState;
            // 1000 is the success code of the API.
            if (rootResponse.getCode() == null || rootResponse.getCode().intValue() != 1000) {
                String message = rootResponse.getMessage();
                if (message != null) {
                    // A failure that arrives while loading is displayed ends as SUCCESS, and in
                    // any other state it ends as FAIL.
                    if (Intrinsics.areEqual(loadState.getValue(), LoadingState.DISPLAY_LOADING)) {
                        loadState.setValue(LoadingState.SUCCESS);
                    } else {
                        loadState.setValue(LoadingState.FAIL);
                    }
                    ValueSubject errorMessage = baseViewModel.errorMessage;
                    errorMessage.setValue(message);
                }
                // A null code still reaches the callback, while a non-null failing code such as
                // 1001 stops here.
                if (rootResponse.getCode() == null) {
                    this.callback.invoke(value);
                }
            } else {
                loadState.setValue(LoadingState.SUCCESS);
                if (this.propagateMessage) {
                    ValueSubject infoMessage = baseViewModel.infoMessage;
                    String successMessage = rootResponse.getMessage();
                    // A null success message is stored as an empty string.
                    infoMessage.setValue(successMessage == null ? "" : successMessage);
                }
                this.callback.invoke(value);
            }
        } else {
            this.callback.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
