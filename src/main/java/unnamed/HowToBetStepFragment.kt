/*
 * Shows one page of a step-by-step betting guide, chosen by an integer passed in the fragment
 * arguments. onCreate reads that index into position, createBinding inflates the layout, and
 * onViewCreated uses position to pick the matching step section, title text and figure image. The
 * fragment lifecycle runs onCreate before onViewCreated, so position is set before it is read.
 * Indices 0 to 8 are handled. Any other value, or null, passes false to setVisible for every step
 * section and leaves the title and image as the layout defines them.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evneren.star4d.R

class HowToBetStepFragment : BaseFragment() {


    /**
     * Zero-based step index. It stays null when the fragment has no arguments, and then no step
     * section or title case matches.
     */
    var position: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, so arguments without "INT" select the first
        // step rather than leaving position null.
        arguments?.apply {
            position = getInt("INT")
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself; passing true would attach it early and conflict with that.
        return FragmentHowToBetTwoBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentHowToBetTwoBinding).apply {

            // Only the section of the current step is shown
            stepOneLinearLayout.setVisible(position == 0)
            stepTwoLinearlayout.setVisible(position == 1)
            stepThreeLinearLayout.setVisible(position == 2)
            stepFourLinearLayout.setVisible(position == 3)
            stepFiveLinearLayout.setVisible(position == 4)
            stepSixLinearLayout.setVisible(position == 5)
            stepSevenLinearLayout.setVisible(position == 6)
            stepEightLinearLayout.setVisible(position == 7)
            stepNineLinearLayout.setVisible(position == 8)


            // Titles do not follow position one-to-one. step_with_value gets "1", "2" and "3" at
            // positions 0, 6 and 8, line_with_value gets "1", "2" and "3" at positions 2, 3 and 5,
            // and the remaining positions use fixed strings.
            when (position) {
                0 -> {
                    // For position 0 the step_with_value format string receives "1". Each figure
                    // drawable's numeric suffix equals position + 1.
                    titleTextView.text = getString(R.string.step_with_value, "1")
                    figureImageView.setImageDrawable(resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_two_step_1))
                }
                1 -> {
                    titleTextView.text = getString(R.string.keypad_function)
                    figureImageView.setImageDrawable(resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_two_step_2))
                }
                2 -> {
                    titleTextView.text = getString(R.string.line_with_value, "1")
                    figureImageView.setImageDrawable(resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_two_step_3))
                }
                3 -> {
                    titleTextView.text = getString(R.string.line_with_value, "2")
                    figureImageView.setImageDrawable(resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_two_step_4))
                }
                4 -> {
                    titleTextView.text = getString(R.string.buy_multiple_provider_hash12345)
                    figureImageView.setImageDrawable(resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_two_step_5))
                }
                5 -> {
                    titleTextView.text = getString(R.string.line_with_value, "3")
                    figureImageView.setImageDrawable(resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_two_step_6))
                }
                6 -> {
                    titleTextView.text = getString(R.string.step_with_value, "2")
                    figureImageView.setImageDrawable(resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_two_step_7))
                }
                7 -> {
                    titleTextView.text = getString(R.string.reorder_and_cancel)
                    figureImageView.setImageDrawable(resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_two_step_8))
                }
                8 -> {
                    titleTextView.text = getString(R.string.step_with_value, "3")
                    figureImageView.setImageDrawable(resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_two_step_9))
                }
            }
        }
    }


}
