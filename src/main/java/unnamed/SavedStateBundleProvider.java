/*
 * Saves and restores the state of saved-state handles. restoreState merges the bundle already held
 * with the one the registry kept under the SavedStateHandlesProvider key, at most once until the
 * next save. saveState builds a bundle from that held state plus each handle's own non-empty
 * state. The handle map comes lazily from the view-model owner.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class SavedStateBundleProvider implements SavedStateRegistry.SavedStateProvider {

    /**
     * True from a restore until the next save. It stops restoreState from consuming the registry's
     * bundle twice.
     */
    public boolean restored;
    public Bundle savedBundle;
    public final SavedStateRegistry registry;
    public final LazyValue lazyHandles;

    public SavedStateBundleProvider(SavedStateRegistry registry, ViewModelOwner viewModel) {
        registry.getClass();

        this.registry = registry;

        // The handle map is created only on the first getValue, from restoreState or saveState.
        this.lazyHandles = LazyFactory.create(new IndexedSupplier(viewModel, 3));
    }

    @Override
    public final Bundle saveState() {
        SavedStateDefaults.INSTANCE.getClass();
        Bundle out = Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0));

        Bundle bundle = savedBundle;
        if (bundle != null) {
            // Held state goes in first, so a handle's current state put under the same key
            // replaces it.
            out.putAll(bundle);
        }

        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedCache)lazyHandles.getValue()).handles.entrySet()) {
            String str = (String) entry.getKey();

            Container container = (Container)entry.getValue();

            Bundle saved = container.store.stateProvider.saveState();

            // Empty handle bundles are skipped, which leaves any older entry for that key from the
            // held state in place.
            if (!saved.isEmpty()) {
                str.getClass();
                out.putBundle(str, saved);
            }
        }

        // Clearing the flag lets the next restoreState consume the registry again.
        restored = false;
        return out;
    }

    public final void restoreState() {
        boolean b = this.restored;
        if (!b) {
            Bundle registryBundle = registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            SavedStateDefaults.INSTANCE.getClass();
            Bundle out = Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0));

            Bundle bundle = savedBundle;
            if (bundle != null) {
                out.putAll(bundle);
            }
            if (registryBundle != null) {
                // Registry entries are put after the held ones, so on a key clash the registry's
                // value wins.
                out.putAll(registryBundle);
            }
            this.savedBundle = out;
            this.restored = true;
            // Reading the lazy value forces the handle map to be created right after restoring.
            LinkedCache unused = (LinkedCache) lazyHandles.getValue();
        }
    }
}
