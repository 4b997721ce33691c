/*
 * Declares two conversions for the event transport runtime: one that maps a backend request to a
 * backend response, and one that rewrites an internal event.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;

public interface Converter {
    BackendResponse createRequest(BackendRequest source);

    EventInternal transform(EventInternal payload);
}
