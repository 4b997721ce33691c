package unnamed;

import com.evneren.star4d.common.model.NumAdapter;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

public final class GsonProvider implements Function0 {
    @Override
    public final Object invoke() {
        GsonConfig gsonBuilder = new GsonConfig();
        // Numbers go through NumAdapter; each invoke builds a new Gson.
        gsonBuilder.registerNumberAdapter(new NumAdapter());
        return new Gson(gsonBuilder);
    }
}
