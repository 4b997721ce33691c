/*
 * Graph request callback that removes each pending report it was built with from report storage,
 * but only when the response has no error and its JSON says success.
 */
package unnamed;

import com.facebook.GraphRequest;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestCallback implements GraphRequest.b {
    public final ArrayList items;

    public RequestCallback(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final void a(GraphApiResponse response) {
        response.getClass();
        try {
            // An error, missing JSON, a false success value, or a missing success field all leave
            // the reports stored; the JSONException from a missing field is swallowed.
            if (response.error == null) {
                JSONObject jSONObject = response.jsonObject;
                if (jSONObject != null && jSONObject.getBoolean("success")) {
                    Iterator it = this.items.iterator();
                    while (it.hasNext()) {
                        PendingReport report = (PendingReport) it.next();
                        ReportStorage.remove(report.id);
                    }
                }
            }
        } catch (JSONException unused) {
        }
    }
}
