/*
 * Shows a referral link as text and as a QR code, and lets the user copy or share it.
 * createBinding builds the binding by hand and looks up each required child view in turn.
 * onViewCreated wires fragment events and button clicks to the view model, and the view model's
 * copy and share events come back to the private handlers here. setMenuVisibility feeds the
 * refresh path, so the link reloads each time the fragment becomes the visible page.
 */
package unnamed

import androidx.viewbinding.ViewBinding

import androidx.viewbinding.ViewBindings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evneren.star4d.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import org.koin.androidx.viewmodel.ext.android.viewModel

class TurnoverReferralFragment : BaseFragment() {

    private val viewModel by viewModel<TurnoverReferralViewModel>()

    /**
     * The lookups are nested, so the first missing view stops the chain, and its id is left for
     * the failure message.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        val view = inflater.inflate(R.layout.fragment_turnover_referral, container, false)
        // Remembers the id of the view being looked up for the error message
        var id = R.id.copyButton
        val copyButton = ViewBindings.findChildViewById(view, R.id.copyButton) as MaterialTextView?
        if (copyButton != null) {
            id = R.id.qrCodeImageView
            val qrCodeImageView = ViewBindings.findChildViewById(view, R.id.qrCodeImageView) as ImageView?
            if (qrCodeImageView != null) {
                id = R.id.referralLinkTextView
                val referralLinkTextView = ViewBindings.findChildViewById(view, R.id.referralLinkTextView) as TextView?
                if (referralLinkTextView != null) {
                    id = R.id.referralShareCard
                    // The share card is checked only for presence and is not passed to the
                    // binding.
                    if (ViewBindings.findChildViewById(view, R.id.referralShareCard) as MaterialCardView? != null) {
                        id = R.id.shareImageView
                        val shareImageView = ViewBindings.findChildViewById(view, R.id.shareImageView) as MaterialTextView?
                        if (shareImageView != null) {
                            // The root view must be a RelativeLayout for this cast.
                            return TurnoverReferralBinding(
                                view as RelativeLayout,
                                copyButton,
                                qrCodeImageView,
                                referralLinkTextView,
                                shareImageView
                            )
                        }
                    }
                }
            }
        }
        // After reporting the missing view, null is returned in place of a binding.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel)
        (binding as TurnoverReferralBinding).apply {
            // The fragment's disposeBag is handed to the view model, which then owns the
            // subscriptions made below.
            viewModel.compositeDisposable.value = disposeBag
            // menuVisibleEvent is published from setMenuVisibility, so each time the page becomes
            // visible the link is refreshed.
            viewModel.subscribe(menuVisibleEvent) { viewModel.refresh() }
            viewModel.subscribe(viewVisibleEvent) { viewModel.setVisibility(true) }
            viewModel.subscribe(viewGoneEvent) { viewModel.setVisibility(false) }
            // A click goes to the view model, which answers through copyEvent or shareEvent, and
            // the observers below handle those.
            viewModel.subscribe(copyButton.throttleClick(500L)) { viewModel.copyReferralLink() }
            viewModel.subscribe(shareImageView.throttleClick(500L)) { viewModel.shareWhatsAppLink() }
            observe(viewModel.copyEvent) { updateCopyButton() }
            observe(viewModel.shareEvent) { shareWhatsAppLink() }
            // Each new link resizes the QR view to a 280 dp square, shows the text and draws the
            // QR code.
            observe(viewModel.referralLinkLiveData) { link ->
                val lp = qrCodeImageView.layoutParams
                lp.width = 280.dpToPx
                lp.height = 280.dpToPx
                qrCodeImageView.layoutParams = lp
                referralLinkTextView.text = link
                qrCodeImageView.loadQr(link)
            }
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Only a change to visible publishes; hiding the page publishes nothing.
        if (menuVisible) {
            menuVisibleEvent.publish(Unit)
        }
    }

    /** The link goes on the clipboard, and the copy button confirms it. */
    private fun updateCopyButton() {
        // With no link yet, nothing is copied and the button text stays the same.
        val link = viewModel.referralLinkLiveData.value ?: return
        (requireActivity() as BaseActivity).copyToClipboard(link, link)
        (binding as TurnoverReferralBinding?)?.copyButton?.setText(R.string.affiliate_copied)
    }

    /** The link goes to the share chooser (WhatsApp among the apps offered). */
    private fun shareWhatsAppLink() = ScreenActionHandler(this, 27).accept(viewModel.referralLinkLiveData.value.orEmpty())
    /**
     * An empty title is turned into null, so the chooser gets no title.
     */
    fun shareLink(title: String, link: String) = startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), title.ifEmpty { null }))
}
