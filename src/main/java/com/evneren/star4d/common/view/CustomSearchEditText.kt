/*
 * Builds a search field from an inflated layout holding an EditText and a search icon. It exposes
 * the field's text as a read/write property and the icon's taps as a throttled Observable. The
 * binding is built in init, before any property is read, because both accessors go through it.
 */
package com.evneren.star4d.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.evneren.star4d.R
import io.reactivex.rxjava3.core.Observable
import unnamed.LiveDataFactory
import unnamed.SearchEditTextBinding
import androidx.viewbinding.ViewBindings

class CustomSearchEditText(
    context: Context,
    attr: AttributeSet?,
) : LinearLayout(context, attr) {

    val binding: SearchEditTextBinding

    /**
     * The getter returns the EditText's live text, and the setter replaces the field's content
     * through setText.
     */
    var editTextText : CharSequence
        get() = binding.editText.text
        set(value) {
            binding.editText.setText(value)
        }
    /**
     * Builds a new Observable on each access, throttled to a 500 ms window, so subscribers should
     * keep the instance they get.
     */
    val throttleClick : Observable<Unit> get()= LiveDataFactory.throttleClicks(binding.searchImageView, 500L)

    init {
        binding = this.let {
            // With a root and the default attachToRoot, the children are added directly to this
            // view, so the binding's root is this view itself.
            LayoutInflater.from(context).inflate(
                R.layout.custom_search_edit_text,
                it,
            )

            // The lookups search this view's own hierarchy; a missing child throws with its
            // resource name.
            SearchEditTextBinding(
                it,
                ViewBindings.findChildViewById<EditText>(it, R.id.searchEditText)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.searchEditText)
                    ),
                ViewBindings.findChildViewById<ImageView>(it, R.id.searchImageView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.searchImageView)
                    ),
            )
        }
    }
}
