/*
 * Background task that looks up settings by name for a login button. On the button activity's UI
 * thread, it passes the settings content to the button if they are enabled and the button is
 * visible. Each stage first checks the crash guard's set and hands any throwable to the guard
 * instead of letting it escape.
 */
package unnamed;

import com.facebook.login.widget.LoginButton;

public final class LoginButtonRunnable implements Runnable {
    public final LoginButton button;
    public final String permissionName;

    public LoginButtonRunnable(LoginButton loginButton, String str) {
        this.button = loginButton;
        this.permissionName = str;
    }

    @Override
    public final void run() {
        // An object already in the crash guard's set does nothing when run.
        if (CrashGuard.crashingObjects.contains(this)) {
            return;
        }
        try {
            AppSettings permissionCallbackResponse = AppSettingsManager.querySettings(this.permissionName, false);
            SdkButtonBase buttonBase = this.button;
            int i = LoginButton.H;
            buttonBase.getActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (CrashGuard.crashingObjects.contains(this)) {
                        return;
                    }
                    try {
                        LoginButton loginButton = LoginButtonRunnable.this.button;
                        AppSettings settings = permissionCallbackResponse;
                        int i1 = LoginButton.H;
                        // Null settings, or a button already in the crash guard's set, end the UI
                        // step early.
                        if (CrashGuard.crashingObjects.contains(loginButton) || settings == null) {
                            return;
                        }
                        try {
                            // 0 is View.VISIBLE, so hidden or gone buttons are left alone.
                            if (settings.enabled && loginButton.getVisibility() == 0) {
                                loginButton.f(settings.content);
                            }
                        } catch (Throwable th) {
                            CrashGuard.handleThrowable(loginButton, th);
                        }
                    } catch (Throwable th2) {
                        CrashGuard.handleThrowable(this, th2);
                    }
                }
            });
        } catch (Throwable th) {
            CrashGuard.handleThrowable(this, th);
        }
    }
}
