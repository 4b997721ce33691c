/*
 * A cancelable dialog for one EventProduct. onCreate takes the product from the "OBJECT" argument
 * and emits it into objectArgument. onViewCreated makes both the play button and the demo button
 * dismiss the dialog, with throttled clicks bound to the fragment's dispose bag.
 */
package unnamed


import io.reactivex.rxjava3.functions.Consumer

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evneren.star4d.server.response.EventProduct

class ProductDetailFragment : BaseDialogFragment() {

    //region Variable
    private val objectArgument = LiveDataFactory.createEmptySubject<EventProduct>()
    //endregion

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return DialogSpribeOptionBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            // From Android 13 (TIRAMISU) the typed getParcelable is used. Older versions read an
            // untyped Parcelable, and the as? cast yields null for any other type, in which case
            // nothing is emitted.
            val itemObject =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(
                    "OBJECT",
                    EventProduct::class.java,
                ) else getParcelable<Parcelable>(
                    "OBJECT"
                ) as? EventProduct
            itemObject?.let { objectArgument.emit(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true

        (binding as DialogSpribeOptionBinding).apply {
            LiveDataFactory.bindThrottledClicks(
                playButton,
                getDisposeBag(),
                Consumer { dismiss() },
                2
            )
            LiveDataFactory.bindThrottledClicks(
                demoButton,
                getDisposeBag(),
                Consumer { dismiss() },
                2
            )
        }
    }
}
