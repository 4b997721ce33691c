/*
 * Serves two unrelated roles, depending on the constructor. It is either a view binding for a
 * transaction row, whose getRoot returns the LinearLayout, or a provider whose get builds a
 * DefaultScheduler from five injected Providers. The same five Object fields hold either views or
 * Providers. Each role's methods therefore work only on an instance built by its own constructor.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * View binding for a transaction row, or a source of DefaultScheduler instances.
 */
public final class ItemLatestTransactionBinding implements ViewBinding, TypedProvider {

    // Depending on the constructor used, the fields hold either the bound views or the providers.
    public final Object rootView;

    public final Object createdAtTextView, amountTextView, typeTextView, transactionTypeTextView;

    public ItemLatestTransactionBinding(
            LinearLayout rootView,
            MaterialTextView createdAtTextView,
            MaterialTextView amountTextView,
            MaterialTextView typeTextView,
            MaterialTextView transactionTypeTextView) {

        this.rootView = rootView;
        this.createdAtTextView = createdAtTextView;
        this.amountTextView = amountTextView;
this.typeTextView = typeTextView;
this.transactionTypeTextView = transactionTypeTextView;

    }

    @Override
    public View getRoot() {
        // Throws ClassCastException on an instance built from Providers.
        return (LinearLayout) rootView;
    }

    @Override
    public Object get() {
        // Valid only after the provider constructor, where all five fields hold Providers.
        Executor executor = (Executor) ((Provider) rootView).get();
        BackendRegistry stringResolver = (BackendRegistry) ((Provider) createdAtTextView).get();
        WorkScheduler workScheduler = (WorkScheduler) ((Provider) transactionTypeTextView).get();
        EventStore eventStore = (EventStore) ((Provider) amountTextView).get();
        SynchronizationGuard syncGuard = (SynchronizationGuard) ((Provider) typeTextView).get();
        // Each call asks every Provider again and returns a new scheduler instance.
        return new DefaultScheduler(executor, stringResolver, workScheduler, eventStore, syncGuard);
    }

    /**
     * Arguments are stored out of parameter order. The third goes to transactionTypeTextView and
     * is read as the WorkScheduler. The fourth goes to amountTextView and is read as the
     * EventStore. The fifth goes to typeTextView and is read as the SynchronizationGuard.
     */
    public ItemLatestTransactionBinding(Provider bgExecutor, Provider stringResolver, Provider databaseClient, Provider main, Provider imageViewFactory) {
        this.rootView = bgExecutor;
        this.createdAtTextView = stringResolver;
        this.amountTextView = main;
        this.typeTextView = imageViewFactory;
        this.transactionTypeTextView = databaseClient;
    }


}
