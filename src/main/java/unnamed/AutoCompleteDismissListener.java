/*
 * Records a dropdown dismissal on the owning view: sets its dismissed flag, stamps the uptime
 * clock reading in dismissedAt, then unchecks the view.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class AutoCompleteDismissListener implements AutoCompleteTextView.OnDismissListener {

  public final AnimatedView owner;

  public AutoCompleteDismissListener(AnimatedView owner) {
    this.owner = owner;
  }

  @Override
  public void onDismiss() {
    owner.dropdownDismissed = true;
    owner.dismissedAt = SystemClock.uptimeMillis();
    owner.setChecked(false);
  }
}
