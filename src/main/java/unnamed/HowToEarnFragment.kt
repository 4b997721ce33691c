/*
 * One page of the how-to-earn guide. createBinding inflates fragment_how_to_earn and looks up its
 * six views. onViewCreated then reads the page number from the arguments, sets the matching title
 * and the referral icon, and shows only the section at that index.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evneren.star4d.R
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.textview.MaterialTextView

/**
 * A page of the how-to-earn guide; its zero-based number comes under "INT" and picks the title
 * and the one part of the page that shows.
 */
class HowToEarnFragment : BaseFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_how_to_earn, container, false)
        // Any view that is missing is reported through Logger.error together with its resource
        // name.
        fun <T : View> find(id: Int): T =
            ViewBindings.findChildViewById(view, id) ?: Logger.error("Missing required view with ID: " + view.resources.getResourceName(id))
        val imageView = find<SimpleDraweeView>(R.id.imageView)
        val layoutTop = find<LinearLayout>(R.id.layoutTop)
        val layoutMiddle = find<LinearLayout>(R.id.layoutMiddle)
        val layoutBottom = find<LinearLayout>(R.id.layoutBottom)
        val layoutFooter = find<LinearLayout>(R.id.layoutFooter)
        val titleText = find<MaterialTextView>(R.id.titleText)
        // The cast requires the layout's root to be a NestedScrollView.
        return HowToEarnBinding(view as NestedScrollView, imageView, layoutTop, layoutMiddle, layoutBottom, layoutFooter, titleText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as HowToEarnBinding
        // No arguments, or no "INT" entry, gives page 0, since Bundle.getInt returns 0 for a
        // missing key.
        val page = arguments?.getInt("INT") ?: 0
        val titles = intArrayOf(R.string.how_to_earn_step_1, R.string.how_to_earn_step_2, R.string.how_to_earn_step_3, R.string.how_to_earn_step_4)
        // coerceIn keeps the title index in 0..3: page 7 shows the step 4 title and page -1 shows
        // the step 1 title.
        binding.titleText.setText(titles[page.coerceIn(0, titles.size - 1)])
        binding.imageView.setActualImageResource(R.drawable.ic_revamp_menu_referral_24dp)
        val parts = listOf(binding.layoutTop, binding.layoutMiddle, binding.layoutBottom, binding.layoutFooter)
        // Only the part whose index equals page is shown; page 7 matches none, so every part is
        // hidden while the title still shows step 4.
        parts.forEachIndexed { index, part -> part.visibility = if (index == page) View.VISIBLE else View.GONE }
    }
}
