/*
 * Shows one page of a how-to-bet guide, with the page index read from the fragment arguments. Each
 * index reveals one of six step sections, plus its own title and figure. createBinding builds the
 * binding by hand: it finds each required child in turn and logs the first missing one instead of
 * returning a binding. onCreate reads the index before onViewCreated fills the views.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView

import com.evneren.star4d.R
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.textview.MaterialTextView

class HowToBetThreeFragment : BaseFragment() {
    /**
     * Page index, with pages 0 to 5 handled below. It stays null when the fragment has no
     * arguments.
     */
    var stepIndex: Int? = null
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): HowToBetThreeBinding? {
        val view = inflater.inflate(R.layout.fragment_how_to_bet_three, container, false)
        // Id of the first view the layout is missing, reported below
        var missingId = R.id.figureImageView
        val figureImageView = ViewBindings.findChildViewById(view, R.id.figureImageView) as SimpleDraweeView?
        if (figureImageView != null) {
            missingId = R.id.stepFiveLinearLayout
            val stepFiveLinearLayout = ViewBindings.findChildViewById(view, R.id.stepFiveLinearLayout) as LinearLayout?
            if (stepFiveLinearLayout != null) {
                missingId = R.id.stepFourLinearLayout
                val stepFourLinearLayout = ViewBindings.findChildViewById(view, R.id.stepFourLinearLayout) as LinearLayout?
                if (stepFourLinearLayout != null) {
                    missingId = R.id.stepOneLinearLayout
                    val stepOneLinearLayout = ViewBindings.findChildViewById(view, R.id.stepOneLinearLayout) as LinearLayout?
                    if (stepOneLinearLayout != null) {
                        missingId = R.id.stepSixLinearLayout
                        val stepSixLinearLayout = ViewBindings.findChildViewById(view, R.id.stepSixLinearLayout) as LinearLayout?
                        if (stepSixLinearLayout != null) {
                            missingId = R.id.stepThreeLinearLayout
                            val stepThreeLinearLayout = ViewBindings.findChildViewById(view, R.id.stepThreeLinearLayout) as LinearLayout?
                            if (stepThreeLinearLayout != null) {
                                missingId = R.id.stepTwoLinearlayout
                                val stepTwoLinearLayout = ViewBindings.findChildViewById(view, R.id.stepTwoLinearlayout) as LinearLayout?
                                if (stepTwoLinearLayout != null) {
                                    missingId = R.id.titleTextView
                                    val titleTextView = ViewBindings.findChildViewById(view, R.id.titleTextView) as MaterialTextView?
                                    if (titleTextView != null) {
                                        // The root must be a NestedScrollView, or this throws
                                        // ClassCastException even when every child exists.
                                        return HowToBetThreeBinding(
                                            view as NestedScrollView,
                                            figureImageView,
                                            stepFiveLinearLayout,
                                            stepFourLinearLayout,
                                            stepOneLinearLayout,
                                            stepSixLinearLayout,
                                            stepThreeLinearLayout,
                                            stepTwoLinearLayout,
                                            titleTextView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a child is missing. It returns null rather than a partial binding.
        Logger.e("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With arguments that lack the "INT" key, Bundle.getInt gives 0, so the first step shows.
        arguments?.let {
            stepIndex = it.getInt("INT")
        }
    }

    /**
     * Casts binding to this fragment's type, so it depends on createBinding having returned
     * non-null.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (binding as HowToBetThreeBinding).apply {
            // A section shows only when its index matches, so at most one is visible. A null or
            // out-of-range index hides all six and leaves the title and figure as the layout set
            // them.
            ViewUtils2.setVisible(stepOneLinearLayout, stepIndex == 0)
            ViewUtils2.setVisible(stepTwoLinearLayout, stepIndex == 1)
            ViewUtils2.setVisible(stepThreeLinearLayout, stepIndex == 2)
            ViewUtils2.setVisible(stepFourLinearLayout, stepIndex == 3)
            ViewUtils2.setVisible(stepFiveLinearLayout, stepIndex == 4)
            ViewUtils2.setVisible(stepSixLinearLayout, stepIndex == 5)
            // Titles do not follow the index. Indexes 0, 2, 3 and 5 read steps 1 to 4, index 1
            // shows the keypad-function page and index 4 the reorder-and-cancel page. Index n
            // loads the figure named step_(n+1).
            when (stepIndex) {
                0 -> {
                    titleTextView.text = getString(R.string.step_with_value, "1")
                    figureImageView.setImageDrawable(
                        resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_three_step_1)
                    )
                }
                1 -> {
                    titleTextView.text = getString(R.string.keypad_function)
                    figureImageView.setImageDrawable(
                        resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_three_step_2)
                    )
                }
                2 -> {
                    titleTextView.text = getString(R.string.step_with_value, "2")
                    figureImageView.setImageDrawable(
                        resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_three_step_3)
                    )
                }
                3 -> {
                    titleTextView.text = getString(R.string.step_with_value, "3")
                    figureImageView.setImageDrawable(
                        resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_three_step_4)
                    )
                }
                4 -> {
                    titleTextView.text = getString(R.string.reorder_and_cancel)
                    figureImageView.setImageDrawable(
                        resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_three_step_5)
                    )
                }
                5 -> {
                    titleTextView.text = getString(R.string.step_with_value, "4")
                    figureImageView.setImageDrawable(
                        resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_three_step_6)
                    )
                }
            }

        }
    }

}
