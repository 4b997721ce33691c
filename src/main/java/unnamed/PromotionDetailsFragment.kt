/*
 * Shows promotion text, passed as HTML under the STRING argument, in a cancelable dialog with
 * clickable links. inflateBinding builds the binding by hand and returns null after logging when
 * the text view is missing. onViewCreated fills the view from the text read in onCreate and needs
 * that binding to be non-null.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.evneren.star4d.R

class PromotionDetailsFragment : BaseDialogFragment() {

    var promotionText: String? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        val root = inflater.inflate(R.layout.fragment_promotion_details, container, false)
        // Holds the id that the error message names if the lookup fails.
        var i = R.id.promotionTextView


        val promotionTextView = ViewBindings.findChildViewById<TextView>(root, R.id.promotionTextView)
        if (promotionTextView != null) {
            return FragmentPromotionDetailsBinding(root as LinearLayout, promotionTextView)
        }
        val missingId = root.resources.getResourceName(i)
        Logger.error("Missing required view with ID: $missingId")
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key leaves promotionText null, which clears the text view.
            promotionText = it.getString("STRING")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(true)
        (binding!! as FragmentPromotionDetailsBinding).apply {
            promotionTextView.text = promotionText?.let { AmountFormatter.fromHtml(it) }
            // LinkMovementMethod makes the links in the formatted text respond to taps.
            promotionTextView.movementMethod = LinkMovementMethod.getInstance()
        }
    }


}
