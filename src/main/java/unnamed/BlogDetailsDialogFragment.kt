/*
 * Shows one article in a dialog. The article comes from the fragment arguments under the key
 * "OBJECT". onCreate puts it into a data subject, and onViewCreated reads it from there. Because
 * onCreate runs first, current() already holds the article by the time the views are filled.
 * onResume sets the dialog size each time it comes back to the foreground.
 */
package unnamed

import androidx.viewbinding.ViewBinding
import unnamed.LiveDataFactory.createDataSubject as dataSubject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evneren.star4d.server.response.Article

class BlogDetailsDialogFragment : BaseDialogFragment() {

    val articleData = dataSubject<Article>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DialogFragmentBlogDetailsBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val it = arguments

        if (it != null) {
            // If there are no arguments or no article, nothing is emitted. current() then stays
            // null, so every text view gets hidden.
            var arg = it.getParcelable<Article>("OBJECT")

            arg?.let {
                articleData.emit(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        ViewUtils2.setDialogSize(
            this,
            90,
            90,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(true)
        binding.apply {
            // The cast works because inflateBinding always returns this binding type.
            this as DialogFragmentBlogDetailsBinding

            val contentTextView = contentTextView
            val descriptionTextView = descriptionTextView
            val titleTextView = titleTextView
            val blogImageView = blogImageVIew

            // current() is read only once here, so an article emitted later does not update the
            // views.
            articleData.also {
                blogImageView.setImageURI(it.current()?.banner?.mobile)
                titleTextView.text = it.current()?.title
                // The description and content are parsed as HTML, but the title is set as plain
                // text.
                descriptionTextView.text = it.current()?.description?.let { text -> AmountFormatter.fromHtml(text) }
                contentTextView.text = it.current()?.content?.let { text -> AmountFormatter.fromHtml(text) }
                // A field is shown only when it is non-empty. A null value counts as empty, so it
                // is hidden too.
                titleTextView.visibility = ViewUtils2.toVisibility(
                    it.current()?.title?.isNotEmpty() == true
                )

                descriptionTextView.visibility = ViewUtils2.toVisibility(
                    it.current()?.description?.isNotEmpty() == true
                )

                contentTextView.visibility = ViewUtils2.toVisibility(
                    it.current()?.content?.isNotEmpty() == true
                )
            }


        }
    }
    /**
     * This returns the same subject as articleData, not a copy.
     */
    val selectedArticle get() = articleData
}
