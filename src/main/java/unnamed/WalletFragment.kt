/*
 * Shows the wallet screen: the balance, the last transactions, and entries to the deposit,
 * withdraw, transfer and history screens, all driven by an ApiHandler view model. onViewCreated
 * attaches the held adapter and hands over the screen lifecycle. It then routes clicks and app
 * events into the view model's subjects and binds its output streams to the views. Last, it emits
 * viewCreatedEvent, which triggers the first loadWallet. Navigation passes through the view model:
 * a click pushes Unit into an open subject, and that subject's observer starts the activity.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import com.evneren.star4d.module.wallet.ui.activity.HistoryActivity
import com.evneren.star4d.module.wallet.ui.activity.TransferActivity
import com.evneren.star4d.module.wallet.ui.activity.WithdrawActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WalletFragment : BaseFragment() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FragmentWalletBinding.inflate(inflater, parent, false)
    }

    /**
     * Resolved lazily through Koin's viewModel delegate, typed as ApiHandler.
     */
    val viewModel by viewModel<ApiHandler>()

    /**
     * Seeded with one adapter, so value is already set when onViewCreated attaches it, and later
     * list updates reuse this same instance.
     */
    val adapter: BehaviorSubject<LastTransactionsAdapter> = BehaviorSubject.createDefault(LastTransactionsAdapter())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initial adapter
        (binding as FragmentWalletBinding).recyclerView.adapter = adapter.value

        bindViewModel(viewModel)
        with(binding as FragmentWalletBinding) {
            viewModel.apply {
                // The lifecycle is pushed before any stream is wired, so the view model has it by
                // the time the first event arrives.
                screenLifecycle.onNext(getScreenLifecycle())
                // Any of the four events reloads the wallet, so view creation, resume,
                // pull-to-refresh and retry share one loading path.
                subscribe(Observable.merge(viewCreatedEvent, resumeEvent, refreshEvent, retryEvent)) { loadWallet() }
                subscribe(LiveDataFactory.throttleClicks(balanceVisibilityImageView, 500L)) {
                    // A missing value counts as shown, so the first tap hides the balance and
                    // each later tap flips it.
                    balanceVisible.onNext(balanceVisible.value != true)
                }
                subscribe(LiveDataFactory.throttleClicks(depositLinearLayout, 500L)) { openDeposit.onNext(Unit) }
                subscribe(LiveDataFactory.throttleClicks(withdrawLinearLayout, 500L)) { openWithdraw.onNext(Unit) }
                subscribe(LiveDataFactory.throttleClicks(transferLinearLayout, 500L)) { openTransfer.onNext(Unit) }
                subscribe(LiveDataFactory.throttleClicks(historyLinearLayout, 500L)) { openHistory.onNext(Unit) }
                // Unlike the other clicks, refresh goes to an ActionConsumer built with this view
                // model and 0, not to a lambda.
                subscribe(LiveDataFactory.throttleClicks(refreshImageView, 500L), ActionConsumer(this, 0)) // prevent double
                // The app's events load it again; its own answer ("WALLET_BALANCE") does not, or it would load without end.
                subscribe(eventManager.events.filter { it.first != "WALLET_BALANCE" }) { loadWallet() }

                observe(balance) {
                    walletBalanceTextView.text = it
                }
                observe(lastTransactions) {
                    // The same adapter instance is reused and only handed the new list through
                    // replaceItems.
                    recyclerView.adapter = this@WalletFragment.adapter.value?.apply { replaceItems(it) }
                }
                observe(balanceVisible) {
                    balanceVisibilityImageView.isSelected = it
                }
                observe(toastMessage) {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
                // GONE rather than INVISIBLE, so the empty-history block takes no layout space
                // while transactions exist.
                observe(emptyHistoryVisible) {
                    emptyHistoryLayout.root.visibility = if (it) View.VISIBLE else View.GONE
                }

                // These observers act on the Unit pushed by the matching throttled click above,
                // and each starts a new activity.
                observe(openDeposit) {
                    startActivity(Intent(requireContext(), DepositActivity::class.java))
                }
                observe(openWithdraw) {
                    startActivity(Intent(requireContext(), WithdrawActivity::class.java))
                }
                observe(openTransfer) {
                    startActivity(Intent(requireContext(), TransferActivity::class.java))
                }
                observe(openHistory) {
                    startActivity(Intent(requireContext(), HistoryActivity::class.java))
                }
                // Emitted only after the output streams are observed, so results from this first
                // load reach views that are already bound.
                viewCreatedEvent.onNext(Unit)
                // Finishes the whole host activity, not just this fragment.
                observe(closeEvent) {
                    requireActivity().finish()
                }
            }
        }
    }
}
