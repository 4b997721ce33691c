/*
 * A dialog fragment that inflates its binding through the base class hook and, once its view
 * exists, marks itself cancelable so a back press dismisses it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class ImportantNoticeDialogFragment : BaseDialogFragment() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FragmentImportantNoticeDialogBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = true
    }
}
