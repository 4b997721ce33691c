/*
 * Builds a new Gson instance on every invoke, with NumAdapter registered as the type adapter for
 * Num and other settings left at GsonBuilder defaults.
 */
package unnamed;

import com.evneren.star4d.common.model.Num;
import com.evneren.star4d.common.model.NumAdapter;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;

public final class GsonProvider implements Function0 {
    @Override
    public final Object invoke() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Num.class, new NumAdapter());
        return gsonBuilder.create();
    }
}
