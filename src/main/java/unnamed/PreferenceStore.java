/*
 * Typed access to the app's shared preferences: each getter calls the manager's get with a
 * fallback value and the key. Object values are stored as JSON strings and decoded on read, and an
 * empty stored string makes those getters return null. setFirstLaunch also emits on isFirstLaunch,
 * keeping that subject in step with storage. clearAll removes a fixed list of keys.
 */
package unnamed;

import com.evneren.star4d.server.response.CmsDataCover;
import com.evneren.star4d.server.response.Currency;
import com.evneren.star4d.server.response.MasterDataCover;
import com.evneren.star4d.server.response.UserCover;

import androidx.lifecycle.MutableLiveData;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class PreferenceStore {
    public final SharedPreferenceManager preferences;
    public final MutableLiveData<Boolean> receivePushFlag;
    /** True until the launch has once gone past the splash screen. */
    public final ValueSubject<Boolean> isFirstLaunch;

    public PreferenceStore(SharedPreferenceManager manager) {
        manager.getClass();
        this.preferences = manager;
        this.receivePushFlag = new MutableLiveData<>(false);
        // The subject starts from the stored flag, with true as the fallback when the key was
        // never written.
        this.isFirstLaunch = new ValueSubject<>((Boolean) manager.get(true, "IS_FIRST_LAUNCH"));
    }

    public final CmsDataCover getCmsData() {
        Object stored = this.preferences.get("", "CMS");
        stored.getClass();
        String str = (String) stored;
        // Only a non-empty string reaches the JSON decoder, so an unset key returns null without
        // trying to parse empty input.
        return str.length() > 0 ? (CmsDataCover) JsonCodec.getInstance().fromJson(str, new TypeReference<>(CmsDataCover.class)) : null;
    }

    public final Currency getCurrency() {
        Object stored = this.preferences.get("", "CURRENCY");
        stored.getClass();
        String str = (String) stored;
        return str.length() > 0 ? (Currency) JsonCodec.getInstance().fromJson(str, new TypeReference<>(Currency.class)) : null;
    }

    public final float getDisplayMetrics() {
        // 1.0 is the fallback when this key was never saved.
        Object stored = this.preferences.get(Float.valueOf(1.0f), "DISPLAY_METRICS");
        stored.getClass();
        return (Float) stored;
    }

    public final String getFcmToken() {
        return (String) this.preferences.get("", "FCM_TOKEN");
    }

    public final float getFontSize() {
        Object stored = this.preferences.get(Float.valueOf(1.0f), "FONT_SIZE");
        stored.getClass();
        return (Float) stored;
    }

    public final MasterDataCover getMasterData() {
        Object stored = this.preferences.get("", "MASTER_DATA_COVER");
        stored.getClass();
        String str = (String) stored;
        return str.length() > 0 ? (MasterDataCover) JsonCodec.getInstance().fromJson(str, new TypeReference<>(MasterDataCover.class)) : null;
    }

    public final String getLanguage() {
        // "en" is the fallback when no language was saved.
        Object stored = this.preferences.get("en", "LANGUAGE");
        stored.getClass();
        return (String) stored;
    }

    public final UserCover getUserInfo() {
        Object stored = this.preferences.get("", "USER_INFO");
        stored.getClass();
        String str = (String) stored;
        return str.length() > 0 ? (UserCover) JsonCodec.getInstance().fromJson(str, new TypeReference<>(UserCover.class)) : null;
    }

    public final boolean isReceivePushNotification() {
        // Push notifications count as on until the key is written otherwise.
        Object stored = this.preferences.get(true, "IS_RECEIVE_PUSH_NOTIFICATION");
        stored.getClass();
        return ((Boolean) stored).booleanValue();
    }

    public final void clearAll() {
        // Only these keys are removed: CMS, DISPLAY_METRICS, FONT_SIZE and IS_FIRST_LAUNCH stay,
        // and the in-memory isFirstLaunch and receivePushFlag values are left unchanged.
        Iterator it = CollectionsKt.listOf(new String[]{"MASTER_DATA_COVER", "CURRENCY", "APP_PREFERENCE_SHOWN_ANNOUNCEMENT", "APP_PREFERENCE_DATE_FOR_ANNOUNCEMENT", "USER_INFO", "LANGUAGE", "SHOWN_HOW_TO_BET", "DATE_FOR_DAILY_CHECK_IN", "COPY_BET_TWO_INPUT", "APP_CUSTOM_NAME_AND_ICON", "IS_RECEIVE_PUSH_NOTIFICATION", "FCM_TOKEN"}).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            SharedPreferenceManager manager = this.preferences;
            manager.getClass();
            str.getClass();
            // apply writes asynchronously, one edit per key, so the removals may not be on disk
            // yet when clearAll returns.
            manager.sharedPreferences.edit().remove(str).apply();
        }
    }

    public final void setUserInfo(UserCover userCover) {
        // Stored as a JSON string, which getUserInfo decodes with the same codec.
        this.preferences.put(JsonCodec.getInstance().toJson(userCover), "USER_INFO");
    }

    public final void setFirstLaunch(boolean firstLaunch) {
        this.preferences.put(firstLaunch, "IS_FIRST_LAUNCH");
        // Storage is written first, then the subject emits, so observers get the value without
        // rereading preferences.
        this.isFirstLaunch.emit(firstLaunch);
    }

    public final void setFcmToken(String token) {
        this.preferences.putString(token, "FCM_TOKEN");
    }

    /** The launcher identity picked on the app name and icon screen; 0 is the default one. */
    public final int getAppCustomProductTitle() {
        Object stored = this.preferences.get(0, "APP_CUSTOM_NAME_AND_ICON");
        stored.getClass();
        return (Integer) stored;
    }

    public final void setMasterData(MasterDataCover masterDataCover) {
        this.preferences.put(JsonCodec.getInstance().toJson(masterDataCover), "MASTER_DATA_COVER");
    }

    public final void setCmsData(CmsDataCover cmsDataCover) {
        this.preferences.put(JsonCodec.getInstance().toJson(cmsDataCover), "CMS");
    }

    /**
     * This and the four one-line methods below only forward to the getters above, so each call
     * decodes the stored JSON again.
     */
    public final String getToken() { return getFcmToken(); }

    public final Currency selectedCurrency() { return getCurrency(); }
    public final UserCover currentUser() { return getUserInfo(); }
    public final Currency currentCurrency() { return getCurrency(); }
    public final CmsDataCover getCmsDataCover() { return getCmsData(); }
}
