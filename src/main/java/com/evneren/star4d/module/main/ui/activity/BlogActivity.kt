/*
 * Blog screen that hands its events to BlogViewModel and renders the view model's categoryList and
 * blogList. onCreate binds the inflated layout, sets it as the content view, then calls
 * bindViewModel. bindViewModel registers the view model and gives it the activity's dispose bag.
 * It then binds the create, resume, retry and event-bus streams as inputs, observes the two lists
 * and finally emits createEvent.
 */
package com.evneren.star4d.module.main.ui.activity

import android.os.Bundle
import com.evneren.star4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionDispatcher2
import unnamed.BaseActivity
import unnamed.BlogBinding
import unnamed.CallbackDispatcher2
import unnamed.CallbackHandler
import unnamed.ConsumerDispatcher
import unnamed.ObserverListener
import unnamed.BlogViewModel
import unnamed.ScreenActionHandler

class BlogActivity : BaseActivity() {

    val viewModel: BlogViewModel by viewModel()
    lateinit var binding: BlogBinding

    override fun getToolbarTitle(): String = getString(R.string.blog)

    override fun getShouldShowHomeUp() = true

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutInflater.inflate(R.layout.activity_blog, null, false).also {
            binding = BlogBinding.bind(it)
            setupContentView(binding)
            bindViewModel()
        }
    }

    private fun bindViewModel() {
        registerViewModel(viewModel)
        viewModel.run {
            // The dispose bag reaches the view model before any input is bound.
            lifecycleSubject.onNext(getDisposeBag())
            bindInput(createEvent, ScreenActionHandler(this, 8))
            bindInput(resumeEvent, CallbackHandler(this, 8))
            bindInput(retryEvent, ConsumerDispatcher(this, 6))
            bindInput(eventBus.subject, ActionDispatcher2(this, 6))
        }

        observe(viewModel.categoryList, CallbackDispatcher2(this, 8))
        observe(viewModel.blogList, ScreenActionHandler(this, 7))

        // createEvent is emitted only after every bindInput and observe call, so its handlers and
        // the list observers are already in place when it fires.
        createEvent.onNext(Unit)
    }
}
