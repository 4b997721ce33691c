package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    /**
     * Takes the view and its insets payload, returns a payload.
     */
    ContentPayload onApplyWindowInsets(View view, ContentPayload payload);
}
