/*
 * Advances a ViewPager2 on a repeating Rx interval that is tied to a screen's dispose bag. Each
 * tick reads the pager's current page, so paging carries on from wherever the user swiped to.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import java.util.concurrent.TimeUnit

/**
 * Turns the banner pager to its next page every few seconds, back to the first after the last.
 * The timer lives in the screen's dispose bag, so it stops with the screen.
 */
class SlideTimer(val pager: ViewPager2, val images: List<String>, disposeBag: DisposeBag) {
    val timerDisposable: Disposable

    init {
        // With three images and page 2 showing, the next tick sets (2 + 1) % 3 = 0. The isNotEmpty
        // check keeps an empty list from a modulo by zero.
        val observer = LambdaObserver<Long>(
            { if (images.isNotEmpty()) pager.currentItem = (pager.currentItem + 1) % images.size },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        // The first page turn comes one full period after start. Ticks are moved to the main
        // thread because the pager is a view.
        Observable.interval(SLIDE_SECONDS, SLIDE_SECONDS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        timerDisposable = observer
        disposeBag.composite().add(observer)
    }

    companion object {
        const val SLIDE_SECONDS = 5L
    }
}
