/*
 * Fills a package-rank view pager from a list of packages. Each accept call with kind 4 builds a
 * new state adapter over the non-null packages and attaches tab indicators; any other kind is
 * ignored.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evneren.star4d.server.response.Package
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.rxjava3.functions.Consumer

/**
 * A value to show in [fragment]'s views ([binding]); [kind] names the screen.
 * 4: a package rank's packages: one page per package (PackageSelectionDetailsFragment with the
 * package under "OBJECT" and "BOOLEAN" true, as the dialog's title is shown), with one indicator
 * tab per page.
 */
class h5(private val kind: Int, private val fragment: Any, private val binding: Any) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            4 -> {
                val host = fragment as Fragment
                val views = binding as PackageRankBinding
                // Null entries are dropped, so the page count and the positions that
                // createFragment uses cover only the kept packages.
                @Suppress("UNCHECKED_CAST")
                val packages = (value as ArrayList<Package?>).filterNotNull()
                views.viewPager.adapter = object : FragmentStateAdapter(host) {
                    override fun getItemCount(): Int = packages.size

                    override fun createFragment(position: Int): Fragment = PackageSelectionDetailsFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("OBJECT", packages[position])
                            putBoolean("BOOLEAN", true)
                        }
                    }
                }
                // The mediator is attached after the adapter is set, because it needs the pager's
                // adapter; the empty callback leaves the tabs without text.
                TabLayoutMediator(views.indicator, views.viewPager) { _, _ -> }.attach()
            }
        }
    }
}
