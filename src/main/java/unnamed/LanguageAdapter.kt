/*
 * Lists languages in a recycler. Rows are inflated from the language item layout, and each bind
 * shows the label and marks the row whose id equals the language in PreferenceStore. Taps come
 * from the base class's click stream as row positions, exposed as itemSubject; updateItems
 * replaces the whole list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.server.response.Language
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The languages to choose from; the app's current language is marked. A tap is sent as the
 * row's position through itemSubject.
 */
class LanguageAdapter : ItemModel<Language>(), KoinComponent {

    /**
     * Injected lazily from Koin, so it is first resolved on the first bind.
     */
    private val preferenceStore: PreferenceStore by inject()

    val itemSubject get() = clickEvents

    fun updateItems(list: ArrayList<Language>) = replaceItems(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BaseViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        // Each bind finds the views again rather than keeping the binding in the holder.
        val binding = ItemLanguageBinding.bind(holder.itemView)
        binding.languageTextView.text = item?.label
        // INVISIBLE rather than GONE keeps the mark's space, so labels stay aligned whether or not
        // a row is selected.
        binding.selectedImageView.visibility =
            if (item?.id == preferenceStore.getLanguage()) View.VISIBLE else View.INVISIBLE
    }
}
