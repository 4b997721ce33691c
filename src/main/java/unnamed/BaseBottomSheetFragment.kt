/*
 * Bottom-sheet base that ties a view binding to the view lifecycle. onCreateView stores what
 * inflateBinding returns and hands its root to the dialog. onDestroyView drops it again, so
 * subclasses read binding only while the view exists.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base for the bottom sheets: shows the view binding that inflateBinding gives, which stays
 * readable as binding until the sheet's view is destroyed.
 */
abstract class BaseBottomSheetFragment<T : ViewBinding> : BottomSheetDialogFragment(), KoinComponent {

    private var viewBinding: ViewBinding? = null

    /**
     * This is an unchecked cast, and outside the span from onCreateView to onDestroyView
     * viewBinding is null.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: T
        get() = viewBinding as T

    /** Colours and drawables, picked from the app's context. */
    val drawableProviderLazy: Lazy<DrawableProvider> = inject()

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = inflateBinding(inflater, container)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the sheet keeps no reference to the destroyed view tree.
        viewBinding = null
    }
}
