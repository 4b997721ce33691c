package unnamed;

import android.app.Application;

import com.evneren.star4d.base.CustomAppNameAndIcon;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Screen model for choosing a custom app name and icon; its cache entries are stored under a fixed
 * key.
 */
public final class CustomAppNameViewModel extends BaseViewModel {
    public final PreferenceStore repository;
    public final ResultDispatcher preferences;
    public final String cacheKey;

    public CustomAppNameViewModel(Application application, PreferenceStore repository, ResultDispatcher preferences) {
        super((Application) application);
        this.repository = repository;
        this.preferences = preferences;
        this.cacheKey = "custom_app_name_and_logo";
    }

    /**
     * Observable holders the screen binds to: the available name/icon options, a progress value
     * and the chosen index.
     */
    public final ValueSubject<ArrayList<CustomAppNameAndIcon>> appList = LiveDataFactory.create();
    public final ValueSubject<Integer> progress = LiveDataFactory.create();
    /**
     * Fires a bare signal with no payload to ask observers to refresh.
     */
    public final EventSubject<Unit> refreshSignal = new EventSubject<>();
    public final ValueSubject<Integer> selectedIndex = LiveDataFactory.create();


    @Override
    public final String getRequestTag() {
        return cacheKey;
    }


}
