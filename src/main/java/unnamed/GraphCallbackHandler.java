/*
 * Graph request callback that calls CommonUtils.handleSuccess on the owner's target only when the
 * response has no error and its JSON has a true "success" field.
 */
package unnamed;

import com.facebook.GraphRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphCallbackHandler implements GraphRequest.b {

    public final RequestOwner owner;

    public GraphCallbackHandler(RequestOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void a(GraphResult response) {
        response.getClass();
        try {
            if (response.error == null) {
                JSONObject data = response.json;
                // A missing or non-boolean "success" makes getBoolean throw JSONException, which
                // is caught, so such responses are ignored.
                if (data != null && data.getBoolean("success")) {
                    CommonUtils.handleSuccess(owner.target);
                }
            }
        } catch (JSONException e) {
        }
    }
}
