package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the home banners, one image page each, with the page indicator; with no banner one empty
 * page keeps the pager from being empty. A tap on the pager opens the current banner's link.
 */
class ScreenBindingConsumer(
    @JvmField val kind: Int,
    @JvmField val binding: FragmentHomeBinding,
    @JvmField val fragment: HomeFragment,
) : Consumer<ArrayList<String>> {
    override fun accept(banners: ArrayList<String>) {
        val images = if (banners.isEmpty()) listOf("") else banners.toList()
        binding.bannerViewPager.adapter = object : FragmentStateAdapter(fragment) {
            override fun getItemCount(): Int = images.size

            override fun createFragment(position: Int): Fragment = BannerImageFragment().apply {
                arguments = Bundle().apply { putString("STRING", images[position]) }
            }
        }
        binding.bannerIndicator.attachTo(binding.bannerViewPager)
    }
}
