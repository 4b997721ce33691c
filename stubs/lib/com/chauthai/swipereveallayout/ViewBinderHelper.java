/*
 * Stand-in for com.chauthai.swipereveallayout:swipe-reveal-layout, which the registry does not
 * serve: keeps each list row's open or closed state by the row's id, so a recycled row shows the
 * state of the item bound to it; optionally only one row is open at a time.
 */
package com.chauthai.swipereveallayout;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    private static final String BUNDLE_OPENED = "ViewBinderHelper_opened_ids";

    private final Set<String> openedIds = Collections.synchronizedSet(new HashSet<>());
    private final Map<String, SwipeRevealLayout> layouts = Collections.synchronizedMap(new HashMap<>());
    private boolean openOnlyOne;

    /** Binds the row to the id: the row takes the id's state, and its drags update that state. */
    public void bind(final SwipeRevealLayout layout, final String id) {
        // The layout was bound to another id before; it now belongs to this one only.
        layouts.values().remove(layout);
        layouts.put(id, layout);
        if (openedIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onOpened(SwipeRevealLayout view) {
                if (openOnlyOne) {
                    closeOthers(id);
                }
                openedIds.add(id);
            }

            @Override
            public void onClosed(SwipeRevealLayout view) {
                openedIds.remove(id);
            }
        });
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    private void closeOthers(String id) {
        for (String other : new ArrayList<>(openedIds)) {
            if (!java.util.Objects.equals(other, id)) {
                SwipeRevealLayout layout = layouts.get(other);
                if (layout != null) {
                    layout.close(true);
                }
                openedIds.remove(other);
            }
        }
    }

    public void saveStates(Bundle outState) {
        if (outState != null) {
            outState.putStringArrayList(BUNDLE_OPENED, new ArrayList<>(openedIds));
        }
    }

    public void restoreStates(Bundle inState) {
        if (inState != null && inState.containsKey(BUNDLE_OPENED)) {
            ArrayList<String> ids = inState.getStringArrayList(BUNDLE_OPENED);
            openedIds.clear();
            if (ids != null) {
                openedIds.addAll(ids);
            }
        }
    }
}
