package unnamed;

import android.app.Application;

import android.content.Context;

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

    /** The stored index of the launcher identity in use (PreferenceStore clears it with the rest). */
    public static final String APP_CUSTOM_NAME_AND_ICON = "APP_CUSTOM_NAME_AND_ICON";

    /** The screen, handed in before any input. */
    public final ValueSubject<Context> activityHandle = LiveDataFactory.create();
    /** The name of the identity in use, marked in the list. */
    public final ValueSubject<String> customName = LiveDataFactory.create();
    /** The index of the identity just applied (selectedIndex); the screen switches the launcher entries. */
    public final ValueSubject<Integer> getShowResetComplete() {
        return selectedIndex;
    }

    public final ResultDispatcher getEventManager() {
        return preferences;
    }

    /** The four launcher identities (MultiActionCallback kind 12), the one in use marked by its name. */
    public final void getAppList() {
        new MultiActionCallback(this, 12).accept(Unit.INSTANCE);
        ArrayList<CustomAppNameAndIcon> list = appList.getValue();
        int index = (Integer) repository.preferences.get(0, APP_CUSTOM_NAME_AND_ICON);
        Integer nameId = index >= 0 && index < list.size() ? list.get(index).getAppNameTextId() : null;
        if (nameId != null) {
            customName.emit(getApplication().getString(nameId));
        }
    }

    /** The identity tapped; the screen asks before it is applied ("CHANGE_CUSTOM_ICON"). */
    public final void applyAppIcon(int index) {
        progress.emit(index);
    }

    public final ValueSubject<ArrayList<CustomAppNameAndIcon>> getCustomAppAndIconList() { return appList; }
}
