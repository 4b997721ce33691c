/*
 * Shows the details of one package passed in the fragment arguments. onCreate copies the package
 * and a hide flag into two live-data holders, and onViewCreated reads them once to build the view:
 * one 44dp icon per provider drawable id, a title that depends on the flag, and each prize tier's
 * strings spread over its text views.
 */
package unnamed



import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.evneren.star4d.R
import com.evneren.star4d.server.response.Package

class PackageSelectionDetailsFragment :
    BaseFragment() {

    val selectedPackage = LiveDataFactory.create<Package>()
    val isHidden = LiveDataFactory.create<Boolean>()

    override fun createBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentPackageSelectionDetailsBinding {
        return FragmentPackageSelectionDetailsBinding.inflate(inflater, viewGroup, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or a missing key, the holder stays unset; the LIST entry is removed
        // from the bundle.
        arguments?.run {
            getParcelableCompat<Package>("OBJECT")?.let { selectedPackage.onNext(it) }
            getParcelableCompat<Boolean>("BOOLEAN")?.let { isHidden.onNext(it) }
            remove("LIST")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as FragmentPackageSelectionDetailsBinding
        // Starts from an empty icon row, so only the icons added below remain in it.
        binding.providerImageParentLayout.removeAllViews()

        // No package or no id list gives an empty loop and no icons.
        val packageProviders = selectedPackage.getValue()?.providerImageDrawableIdList ?: ArrayList()
        for (providerImageDrawableId in packageProviders) {
            val imageView = ImageView(requireContext())
            imageView.layoutParams = LinearLayout.LayoutParams(
                dpConverter.value.dpToPx(44f),
                dpConverter.value.dpToPx(44f)
            )
            // A null id sets a null drawable, which leaves an empty 44dp slot.
            imageView.setImageDrawable(providerImageDrawableId?.let {
                resourceManager().context.getDrawable(it)
            })
            binding.providerImageParentLayout.addView(imageView)
        }

        binding.titleTextView.run {
            // The check is against exactly false, so an unset flag is handled the same way as
            // true.
            ViewUtils2.setVisible(this, isHidden.getValue() == false, false)

            // With no package, the title and every tier view keep their layout text.
            val selectedPackage = selectedPackage.getValue()
            selectedPackage?.let {
                getString(R.string.package_details_with_value, it.name).let { text = it }

                // Index 0 goes to the big view, 1 to the small view and 2 to the A view; a short
                // or null list gives null text, so a one-item list empties the small and A views.
                binding.firstBigTextView.text = it.firstPosition?.run { firstOrNull() }
                binding.firstSmallTextView.text = it.firstPosition?.run { getOrNull(1) }
                binding.firstATextView.text = it.firstPosition?.run { getOrNull(2) }

                // The second and third tiers fill two views each.
                binding.secondBigTextView.text = it.secondPosition?.run { firstOrNull() }
                binding.secondSmallTextView.text = it.secondPosition?.run { getOrNull(1) }

                binding.thirdBigTextView.text = it.thirdPosition?.run { firstOrNull() }
                binding.thirdSmallTextView.text = it.thirdPosition?.run { getOrNull(1) }

                // Special and consolation fill only their big view.
                binding.specialBigTextView.text = it.special?.run { firstOrNull() }

                binding.consolationBigTextView.text = it.consolation?.run { firstOrNull() }

                binding.rebateBigTextView.text = it.rebate?.run { firstOrNull() }
                binding.rebateSmallTextView.text = it.rebate?.run { getOrNull(1) }
                binding.rebateATextView.text = it.rebate?.run { getOrNull(2) }

                binding.downlineOneBigTextView.text = it.downlineOne?.run { firstOrNull() }
                binding.downlineOneSmallTextView.text = it.downlineOne?.run { getOrNull(1) }
                binding.downlineOneATextView.text = it.downlineOne?.run { getOrNull(2) }

                binding.downlineTwoBigTextView.text = it.downlineTwo?.run { firstOrNull() }
                binding.downlineTwoSmallTextView.text = it.downlineTwo?.run { getOrNull(1) }
                binding.downlineTwoATextView.text = it.downlineTwo?.run { getOrNull(2) }
            }
        }
    }

}
