/*
 * Accessibility delegate that lets the default setup fill in a view's node and then removes its
 * collection info.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        // unwrap gives the same platform node that super fills in, so clearing the collection info
        // after super runs is the last word.
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.unwrap();
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        accessibilityNodeInfo.setCollectionInfo(null);
    }
}
