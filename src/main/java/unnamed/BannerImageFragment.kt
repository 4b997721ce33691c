/*
 * Shows one banner image from a URL given in the fragment arguments and sends taps to the parent
 * home screen. onCreate stores the STRING argument in imageUrl, and onViewCreated then loads it
 * into the image view, so the value has to be set before the view is created.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evneren.star4d.R
import com.facebook.drawee.view.SimpleDraweeView
import androidx.viewbinding.ViewBinding

class BannerImageFragment : BaseFragment() {

    @JvmField
    val imageUrl: ValueSubject<String> = LiveDataFactory.create()

    override fun createBinding(
         inflater: LayoutInflater,
         container: ViewGroup?,
    ): ViewBinding? {
        val view = inflater.inflate(R.layout.fragment_banner_image, container, false)
        if (view != null) {
            val imageView = view as SimpleDraweeView
            // The root view is the image itself, so it fills both roles in the binding.
            return FragmentBannerImageBinding(imageView, imageView)
        }
        CommonUtils.throwMissingView("rootView")
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseFragment>.onCreate(savedInstanceState)

        val bundle = this.arguments
        bundle?.getString("STRING")?.apply {
            imageUrl.accept(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseFragment>.onViewCreated(view, savedInstanceState)

        (binding as FragmentBannerImageBinding).image.setImageURI(imageUrl.value)
        // A tap opens the link of the banner the home page shows.
        view.setOnClickListener {
            // This fragment must be a child of HomeFragment, and the pager's current item picks
            // the banner.
            val home = requireParentFragment() as HomeFragment
            home.getViewModel().onBannerClick((home.binding as FragmentHomeBinding).bannerViewPager.currentItem)
        }
    }

}
