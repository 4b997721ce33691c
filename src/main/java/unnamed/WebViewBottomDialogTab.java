/*
 * Supplies a fixed tag as the request tag of a view model built on an application.
 */
package unnamed;

import android.app.Application;

public final class WebViewBottomDialogTab extends BaseViewModel {
    public final String dialogTag;

    public WebViewBottomDialogTab(final Application app, final HistoryConfig props) {
        super(app);
        this.dialogTag = "web_view_browser_bottom_dialog";
    }

    @Override
    public final String getRequestTag() { return this.dialogTag; }
}
