/*
 * Switches back handling by two flags, with each Callback active only while both its own flag and
 * the dispatcher's are true, and its BackProcessor refreshed whenever active flips. Callback also
 * relays a predictive back gesture to the FragmentManager reached through its owner: onStarted
 * queues work on the manager, onProgressed feeds gesture progress to effects of the pending
 * transition h, onCancelled unwinds h, and onCompleted calls onBack.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager$b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;

public abstract class PredictiveBackDispatcher {
    /**
     * Starts false, so a Callback built before setEnabled(true) starts inactive.
     */
    public boolean enabled = false;
    /**
     * Each entry is cast to Callback whenever the dispatcher's flag changes.
     */
    public final ArrayList callbacks = new ArrayList();
    public final CopyOnWriteArrayList<AutoCloseable> cancellables = new CopyOnWriteArrayList<>();

    /**
     * Recomputes active for every listed Callback as its own flag AND the new value; a Callback
     * with enabled true goes inactive when this is set false.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        Iterator it = ((ArrayList) this.callbacks).iterator();
        while (it.hasNext()) {
            Callback cb = (Callback) it.next();
            boolean enable = cb.enabled;
            boolean enable2 = enable ? enabled : false;
            if (cb.active != enable2) {
                cb.active = enable2;
                BackRegistration registration = cb.registration;
                BackProcessor processor;
                // An unregistered handler, or one whose registration has no processor, only
                // records the new state.
                if (registration != null && (processor = registration.processor) != null) {
                    processor.refresh();
                }
            }
        }
    }

    /**
     * Run by a Callback when its back gesture completes.
     */
    public abstract void onBack();

    public static final class Callback extends BackEventHandler<BackInfo> {
        public boolean enabled;
        public final PredictiveBackDispatcher owner;

        /**
         * A new handler copies the owner's flag into active while its own flag starts true, so it
         * begins active only if the owner is enabled.
         */
        public Callback(FragmentManager$b owner, BackInfo info) {
            super(0);
            boolean enabled = owner.enabled;
            this.info = info;
            forwardInfo = EmptyItems.INSTANCE;
            backInfo = EmptyItems.INSTANCE;
            BackRegistry.Default defaultRegistry = BackRegistry.Default.INSTANCE;
            active = enabled;
            this.owner = owner;
            this.enabled = true;
        }

        /**
         * Same rule as the dispatcher's setEnabled, for one handler; the processor is refreshed
         * only when active changes.
         */
        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
            PredictiveBackDispatcher predictiveBackDispatcher = this.owner;
            boolean enable = predictiveBackDispatcher.enabled;
            boolean enable2 = enabled ? enable : false;
            if (active != enable2) {
                active = enable2;
                BackRegistration registration = this.registration;
                BackProcessor processor;
                if (registration != null && (processor = registration.processor) != null) {
                    processor.refresh();
                }
            }
        }

        @Override
        public final void onCancelled() {
            // The cast always holds, since the constructor only accepts a FragmentManager$b owner.
            FragmentManager fragmentManager = ((FragmentManager$b) this.owner).this$0;
            boolean debugLogging = FragmentManager.K(3);
            if (debugLogging) {
                Log.d("FragmentManager", "handleOnBackCancelled. PREDICTIVE_BACK = true fragment manager " + fragmentManager);
            }
            if (FragmentManager.K(3)) {
                Log.d("FragmentManager", "cancelBackStackTransition for transition " + fragmentManager.h);
            }
            androidx.fragment.app.a transition = fragmentManager.h;
            // With no pending transition, a cancel only logs.
            if (transition != null) {
                transition.r = false;
                transition.f();
                androidx.fragment.app.m record = fragmentManager.h;
                RefreshTask3 refreshTask3 = new RefreshTask3(fragmentManager, 4);
                // p is created on first use so the RefreshTask3 can be appended before c runs.
                if (record.p == null) {
                    record.p = new ArrayList<>();
                }
                record.p.add(refreshTask3);
                fragmentManager.h.c();
                // i is true only while z(true) and E() run; h is then cleared so later cancel or
                // progress events find nothing pending.
                fragmentManager.i = true;
                fragmentManager.z(true);
                fragmentManager.E();
                fragmentManager.i = false;
                fragmentManager.h = null;
            }
        }

        @Override
        public final void onStarted(BackGesture gesture) {
            // getClass acts as a null check, throwing NullPointerException for a null gesture
            // before anything is logged.
            gesture.getClass();
            FragmentManager fragmentManager = ((FragmentManager$b) this.owner).this$0;
            boolean debugLogging = FragmentManager.K(3);
            if (debugLogging) {
                Log.d("FragmentManager", "handleOnBackStarted. PREDICTIVE_BACK = true fragment manager " + fragmentManager);
            }
            fragmentManager.w();
            fragmentManager.x(fragmentManager.new o(), false);
        }

        @Override
        public final void onProgressed(BackGesture gesture) {
            // Copies touch point, progress, swipe edge and frame time into the event handed to
            // each effect.
            BackEventData backEvent = new BackEventData(gesture.touchX, gesture.touchY, gesture.progress, gesture.swipeEdge, gesture.frameTimeMillis);
            FragmentManager fragmentManager = ((FragmentManager$b) this.owner).this$0;
            boolean verboseLogging = FragmentManager.K(2);
            if (verboseLogging) {
                Log.v("FragmentManager", "handleOnBackProgressed. PREDICTIVE_BACK = true fragment manager " + fragmentManager);
            }
            // Progress is ignored unless a transition is pending.
            if (fragmentManager.h != null) {
                // f receives a one-element list holding h with arguments 0 and 1, and its result
                // is iterated as a HashSet of controllers.
                Iterator it = ((HashSet<androidx.fragment.app.o>) fragmentManager.f(new ArrayList<>(Collections.singletonList(fragmentManager.h)), 0, 1)).iterator();
                while (it.hasNext()) {
                    androidx.fragment.app.o controller = (androidx.fragment.app.o) it.next();
                    controller.getClass();
                    boolean verboseLogging2 = FragmentManager.K(2);
                    if (verboseLogging2) {
                        Log.v("FragmentManager", "SpecialEffectsController: Processing Progress " + backEvent.progress);
                    }
                    ArrayList operations = controller.c_3;
                    ArrayList effectList = new ArrayList();
                    Iterator it2 = operations.iterator();
                    while (it2.hasNext()) {
                        // CollectionHelpers.addAll receives each operation's k together with
                        // effectList.
                        CollectionHelpers.addAll(((androidx.fragment.app.o.c) it2.next()).k, effectList);
                    }
                    List effects = CollectionsKt.C(CollectionsKt.E(effectList));
                    int size = effects.size();
                    for (int i = 0; i < size; i++) {
                        ((androidx.fragment.app.o.a) effects.get(i)).d(backEvent, controller.a_4);
                    }
                }
                Iterator<FragmentManager.l> it3 = fragmentManager.o_2.iterator();
                while (it3.hasNext()) {
                    FragmentManager.l listener = it3.next();
                    listener.getClass();
                }
            }
        }

        /**
         * Completion is left to the owner's onBack.
         */
        @Override
        public final void onCompleted() {
            this.owner.onBack();
        }
    }
}
