/*
 * Callback pair that reports a referrer setup result code and a service disconnect.
 */
package unnamed;

public interface AppsReferrerListener {

    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
