/*
 * Fills one page of a numbered step guide. Which page is shown depends on the integer argument
 * "INT", read in onCreate. Page 0 shows the keypad layout and page 4 the order detail layout;
 * every other value shows the generic step layout. The when block then sets the title, content,
 * note and figure image for that page.
 */
package unnamed


import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evneren.star4d.R

class PageFragment : BaseFragment() {

    /**
     * Stays null only when the fragment has no arguments; a Bundle without the key still gives 0
     * from getInt.
     */
    var stepNumber: Int? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHowToBetBinding {
        return FragmentHowToBetBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getInt("INT")?.let {
            stepNumber = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentHowToBetBinding).run {
            // The labelled scopes let this@tv and this@fi name the title view and the figure view,
            // while noteTextView still resolves from the binding.
            titleTextView.run tv@{
                contentTextView.run ct@{
                    figureImageView.run fi@{
                        // A null step makes both checks false and the step-layout condition true,
                        // so the step layout is shown with its default texts.
                        ViewUtils2.setVisible(keypadFunctionLayout, stepNumber == 0)
                        ViewUtils2.setVisible(orderDetailLayout, stepNumber == 4)
                        ViewUtils2.setVisible(stepLayout, stepNumber != 0 && stepNumber != 4)
                        // The figure drawable is always numbered one above the page. Page 5 is
                        // titled "4" because page 4 is the order detail page and has no step
                        // title. Page 5 also sets no note, and pages above 5 set nothing.
                        when (stepNumber) {
                            0 -> {
                                this@fi.setImageDrawable(resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_step_1))
                            }
                            1 -> {
                                // Fills the step number into the step_with_value format string.
                                this@tv.text = getString(R.string.step_with_value, "1")
                                (binding as FragmentHowToBetBinding).contentTextView.text = AmountFormatter.fromHtml(getString(R.string.step_1_content))
                                noteTextView.text = getString(R.string.step_1_note)
                                this@fi.setImageDrawable(resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_step_2))
                            }
                            2 -> {
                                this@tv.text = getString(R.string.step_with_value, "2")
                                (binding as FragmentHowToBetBinding).contentTextView.text =  AmountFormatter.fromHtml(getString(R.string.step_2_content))
                                noteTextView.text = getString(R.string.step_2_note)
                                this@fi.setImageDrawable(resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_step_3))
                            }
                            3 -> {
                                this@tv.text = getString(R.string.step_with_value, "3")
                                (binding as FragmentHowToBetBinding).contentTextView.text = AmountFormatter.fromHtml(getString(R.string.step_3_content))
                                noteTextView.text = getString(R.string.step_3_note)
                                this@fi.setImageDrawable(resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_step_4))
                            }
                            4 -> {
                                this@fi.setImageDrawable(resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_step_5))
                            }
                            5 -> {
                                this@tv.text = getString(R.string.step_with_value, "4")
                                (binding as FragmentHowToBetBinding).contentTextView.text = AmountFormatter.fromHtml(getString(R.string.step_5_content))
                                this@fi.setImageDrawable(resourceManager().context.getDrawable(R.drawable.ic_how_to_bet_step_6))
                            }
                        }
                    }
                }
            }
        }
    }
}
