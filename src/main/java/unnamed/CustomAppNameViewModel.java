package unnamed;

import android.app.Application;

import android.content.Context;
import android.content.Intent;

import com.evneren.star4d.R;
import com.evneren.star4d.base.CustomAppNameAndIcon;

import java.util.ArrayList;

import kotlin.Pair;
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
    /** The index of the identity just applied; the screen switches the launcher entries. */
    public final EventSubject<Integer> showResetComplete = new EventSubject<>();

    public final ResultDispatcher getEventManager() {
        return preferences;
    }

    /** The four launcher identities, the app's own first, then Mail, Camera and Game. */
    public final void getAppList() {
        ArrayList<CustomAppNameAndIcon> list = new ArrayList<>();
        list.add(new CustomAppNameAndIcon(R.string.app_name_release, R.drawable.ic_avatar_logo));
        list.add(new CustomAppNameAndIcon(R.string.custom_gmail_app_name, R.drawable.ic_gmail_48dp));
        list.add(new CustomAppNameAndIcon(R.string.custom_camera_app_name, R.drawable.ic_camera_48dp));
        list.add(new CustomAppNameAndIcon(R.string.custom_candy_crush_app_name, R.drawable.ic_game_48dp));
        appList.emit(list);
        int index = (Integer) repository.preferences.get(0, APP_CUSTOM_NAME_AND_ICON);
        selectedIndex.emit(index);
        Integer nameId = index >= 0 && index < list.size() ? list.get(index).getAppNameTextId() : null;
        if (nameId != null) {
            customName.emit(getApplication().getString(nameId));
        }
    }

    /** Keeps the chosen identity, then lets the screen switch the launcher entries. */
    public final void applyAppIcon(int index) {
        repository.preferences.put(index, APP_CUSTOM_NAME_AND_ICON);
        getAppList();
        showResetComplete.emit(index);
    }

    /** A language change renames the entries, so the list is built again. */
    public final void onEvent(Pair<String, Intent> event) {
        if ("LANGUAGE_CHANGED".equals(event.getFirst())) {
            getAppList();
        }
    }

    public final ValueSubject<ArrayList<CustomAppNameAndIcon>> getCustomAppAndIconList() { return appList; }
}
