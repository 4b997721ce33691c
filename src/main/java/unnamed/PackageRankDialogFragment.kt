/*
 * Shows a cancelable dialog with a title, a TabLayout indicator and a ViewPager2. onCreate copies
 * a string and a GetPackageInfoCover from the fragment arguments into LiveDataFactory holders.
 * onViewCreated connects those holders and eventSubject to PackageListViewModel through bindInput,
 * binds viewModel.response to the view, and then emits one Unit to start the flow.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.evneren.star4d.R
import com.evneren.star4d.server.response.GetPackageInfoCover
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import org.koin.androidx.viewmodel.ext.android.viewModel

class PackageRankDialogFragment : BaseDialogFragment() {

    /**
     * Koin resolves the view model lazily on first access, which is in onViewCreated.
     */
    private val viewModel: PackageListViewModel by viewModel()

    /**
     * Filled in onCreate and read by the view model only after bindInput in onViewCreated.
     */
    private val argument = LiveDataFactory.create<String>()
    private val coverArgument = LiveDataFactory.create<GetPackageInfoCover>()

    /**
     * Read in onDestroyView so that a stored page callback is removed from the pager.
     */
    private val page = LiveDataFactory.create<ViewPager2.OnPageChangeCallback>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        // Builds the binding by hand and inflates without attaching, because the dialog base class
        // adds the root view itself.
        val rootView = inflater.inflate(R.layout.dialog_fragment_package_rank, container, false)
        // id always holds the last view looked up, so the exception names the first missing view;
        // for example, a missing titleTextView reports R.id.titleTextView.
        var id = R.id.indicator
        val indicator: TabLayout? = ViewBindings.findChildViewById(rootView, id)
        if (indicator != null) {
            id = R.id.titleTextView
            val titleTextView: MaterialTextView? = ViewBindings.findChildViewById(rootView, id)
            if (titleTextView != null) {
                id = R.id.viewPager
                val viewPager: ViewPager2? = ViewBindings.findChildViewById(rootView, id)
                if (viewPager != null) {
                    // The root must be a LinearLayout, or this cast throws.
                    return PackageRankBinding(rootView as LinearLayout, indicator, titleTextView, viewPager)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A missing "STRING" argument leaves the holder unset.
            getString("STRING")?.let { argument.f(it) }

            // API 33 and later use the typed getParcelable; older versions use the untyped call
            // with a safe cast, so an object of another type becomes null and is skipped.
            val cover = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("OBJECT", GetPackageInfoCover::class.java)
            } else {
                getParcelable<Parcelable>("OBJECT") as? GetPackageInfoCover
            }
            cover?.let { coverArgument.f(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // A null page value means no callback was stored, so nothing is unregistered; any
            // exception from the unregister call is swallowed.
            page.o()?.apply {
                (binding as PackageRankBinding).viewPager.unregisterOnPageChangeCallback(this)
            }
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Allows the dialog to be dismissed with back or an outside tap.
        isCancelable = true

        bindViewModel(viewModel)

        val model = viewModel
        model.compositeDisposable.f(getDisposeBag())
        // Each bindInput links one input source to a dispatcher built from the same view model.
        model.bindInput(eventSubject, ActionDispatcher3(model, 27))
        model.bindInput(argument, ViewUpdater(model, 26))
        model.bindInput(coverArgument, CallbackDispatcher2(model, 26))

        val binding = binding as PackageRankBinding
        bindObservable(viewModel.response, h5(4, this, binding))

        // Emitted last, after every input and the response binding are wired, so the trigger
        // reaches sources that are already connected.
        eventSubject.f(Unit)
    }
}
