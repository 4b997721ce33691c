/*
 * Base view model that turns Rx streams into screen state and messages. Each subscribe helper adds
 * its Disposable to the DisposeBag held in compositeDisposable, so the screen must emit its bag
 * there before it subscribes. Network calls go through subscribeWithError and its aliases
 * (request, execute, sendApiRequest, callApi). That method runs the call on the io scheduler,
 * delivers results on the main thread and passes failures to the injected ErrorReporter.
 * handleError and updateLoadState turn an ErrorInfo or a page of results into a LoadingState on
 * loadState. appendPage merges pages into a list subject, with isFirstLoad marking whether the
 * first page has arrived.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.evneren.star4d.base.DialogMessageModel
import com.evneren.star4d.base.SpinnerModel
import com.evneren.star4d.server.response.ErrorInfo
import com.evneren.star4d.util.ValidateModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions as RxFunctions
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Subclasses supply getRequestTag(); subscribeWithError reads it once per call and hands it to the
 * error reporter together with the caller's own tag.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    //region Variable
    abstract fun getRequestTag(): String

    @JvmField
    val progressCount = LiveDataFactory.createEmptySubject<Int>()
    @JvmField
    val dialogMessage = LiveDataFactory.createEmptySubject<DialogMessageModel>()
    @JvmField
    val errorMessage = LiveDataFactory.createEmptySubject<String>()
    @JvmField
    val errorMessageId = LiveDataFactory.createEmptySubject<Int>()
    @JvmField
    val infoMessage = LiveDataFactory.createEmptySubject<String>()
    @JvmField
    val pageSize = ValueSubject(20)
    @JvmField
    val isFirstLoad = ValueSubject(true)
    @JvmField
    val pageNumber = ValueSubject(1)
    @JvmField
    val page = ValueSubject(0)
    @JvmField
    val isRefreshing = ValueSubject(false)
    /**
     * Written by handleError and updateLoadState; handleError also reads its current value to
     * choose between SUCCESS and FAIL.
     */
    @JvmField
    val loadState = LiveDataFactory.createEmptySubject<LoadingState>()
    /**
     * Holds the screen's DisposeBag. Every helper below adds to current()?.getDisposables(), so
     * until a bag is emitted here a new Disposable is added to no bag and is not tied to the
     * screen.
     */
    @JvmField
    val compositeDisposable = LiveDataFactory.createEmptySubject<DisposeBag>()

    @JvmField
    val loadingState = loadState
    val loadingStatus get() = loadState

    /** The screen hands its bag (compositeDisposable) under this name too. */
    val screenInfo get() = compositeDisposable

    /** Set once a page comes back shorter than pageSize or past the last page: no more to load. */
    val isLastPage = ValueSubject(false)

    // Other names of isRefreshing (the next load starts again from page 1) and pageSize
    val isRefresh get() = isRefreshing
    val isLoading get() = isRefreshing
    val loadMore get() = isRefreshing
    val perPage get() = pageSize

    /** The screen's dispose bag, under the names the screens hand it in by. */
    val lifecycleSubject get() = compositeDisposable
    val lifecycleProvider get() = compositeDisposable
    val disposeBagSubject get() = compositeDisposable

    @JvmField
    val spinnerEvents = EventSubject<SpinnerModel>()
    @JvmField
    val retryEvents = EventSubject<Unit>()
    @JvmField
    val refreshEvents = EventSubject<Unit>()
    /**
     * Resolved through Koin on first access, which is the first request that fails.
     */
    private val errorRepository: ErrorReporter by inject()
    //endregion

    //region Error Handling Functions
    fun handleError(it: ErrorInfo?, isShowMessage: Boolean): Boolean {
        // Only an ErrorInfo carrying an error object returns true; every other path returns false,
        // and a null ErrorInfo emits nothing. With an error object the load counts as finished
        // (SUCCESS), and the first general message is shown only when isShowMessage is set.
        if (it?.error != null) {
            loadState.emit(LoadingState.SUCCESS)
            if (!it.error?.general.isNullOrEmpty() && isShowMessage) {
                errorMessage.emit(it.error?.general?.firstOrNull() ?: "")
            }
            return true
        } else {
            // Code 503 is the server under maintenance: MAINTENANCE, whose screen takes over.
            if (it?.code == 503) {
                loadState.emit(LoadingState.MAINTENANCE)
                return false
            }
            // Code 502 marks the screen NO_INTERNET and still forwards whichever of the text
            // message and the resource-id message are present.
            if (it?.code == 502) {
                loadState.emit(LoadingState.NO_INTERNET)
                it.errorMessage?.let { msg ->
                    errorMessage.emit(msg)
                }
                it.errorMessageId?.let { msgId ->
                    errorMessageId.emit(msgId)
                }
                return false
            }
            if (it != null) {

                // For any other code, a failure during DISPLAY_LOADING becomes SUCCESS and any
                // other state becomes FAIL. Example: code 404 with errorMessage set while
                // loadState is DISPLAY_LOADING emits SUCCESS, then the message, and returns false.
                if (this.loadState.current() == LoadingState.DISPLAY_LOADING) {
                    loadState.emit(LoadingState.SUCCESS)
                } else {
                    loadState.emit(LoadingState.FAIL)
                }
                it.errorMessage?.let { msg ->
                    errorMessage.emit(msg)
                }
                it.errorMessageId?.let { msgId ->
                    errorMessageId.emit(msgId)
                }
            }
        }
        return false
    }
    fun <T> updateLoadState(data: ArrayList<T>?): Boolean {
        // EMPTY is emitted only for a null or empty first page. An empty later page still counts:
        // with isFirstLoad false and an empty list the result is SUCCESS and true.
        return if (data.isNullOrEmpty() && this.isFirstLoad.current() == true) {
            loadState.emit(LoadingState.EMPTY)
            false
        } else {
            loadState.emit(LoadingState.SUCCESS)
            true
        }
    }

    fun <T> subscribeWithError(
        subscribe: Observable<T>,
        onResult: (T) -> Unit,
        onError: (ErrorInfo) -> Unit,
        isShowMessage: Boolean,
        tag: String
    ) {
        val resultHandler = { result: T -> onResult(result) }
        val errorHandler = { errorInfo: ErrorInfo -> onError(errorInfo) }
        // Read once, when the call subscribes, not when an error arrives.
        val requestTag = getRequestTag()
        // The call runs on the io scheduler and both callbacks run on the main thread. Errors do
        // not reach onError directly: they go to the reporter with the wrapped onError, the
        // request tag and the caller's tag, and the reporter decides what runs next.
        val disposable = subscribe
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<T> { resultHandler(it) },
                Consumer<Throwable> { errorRepository.reportError(it, errorHandler, requestTag, tag) },
                RxFunctions.EMPTY_ACTION
            )
        compositeDisposable.current()?.getDisposables()?.add(disposable)
    }
    //endregion

    fun <T> request(subscribe: Observable<T>, onResult: (T) -> Unit, onError: (ErrorInfo) -> Unit, isShowMessage: Boolean, tag: String) =
        subscribeWithError(subscribe, onResult, onError, isShowMessage, tag)

    /** Handlers may return a value (the merged callbacks do); it is dropped. */
    fun <T> execute(service: Observable<T>, onSuccess: (T) -> Any?, onError: (ErrorInfo) -> Any?, showErrorMessage: Boolean, token: String) =
        subscribeWithError(service, { onSuccess(it) }, { onError(it) }, showErrorMessage, token)

    //region Paging Handling
    fun <T> appendPage(
        list: ArrayList<T>,
        firstPage: ValueSubject<ArrayList<T>>,
        page: ValueSubject<ArrayList<T>>,
        data: ValueSubject<ArrayList<T>>
    ) {
        // On the first load the list becomes both firstPage and data, and isFirstLoad turns false.
        // Every later call then takes the else branch until isFirstLoad is set back to true.
        if (isFirstLoad.current() == true) {
            firstPage.emit(list)
            data.emit(list)
            isFirstLoad.emit(false)
        } else {
            page.emit(list)
            // Later pages are added in place to the list that data already holds, and that list is
            // emitted again. Example: data holding [a, b] and list [c] emits [a, b, c], while page
            // receives just [c].
            val currentList = data.current()
            currentList?.addAll(list)
            // An empty list is published when no list was held yet
            data.emit(currentList ?: arrayListOf())
        }
    }

    fun <T> appendList(list: ArrayList<T>, firstPage: ValueSubject<ArrayList<T>>, page: ValueSubject<ArrayList<T>>, data: ValueSubject<ArrayList<T>>) =
        appendPage(list, firstPage, page, data)

    fun subscribeWithPaging(paging: Observable<Any?>, onSubscribe: Consumer<Any?>) {
        // One shared upstream serves every subscriber of the page; errors are dropped here.
        val disposable = paging
            .share()
            .subscribe(onSubscribe, ThrowableConsumer, RxFunctions.EMPTY_ACTION)
        compositeDisposable.current()?.getDisposables()?.add(disposable)
    }
    //endregion

    //region Subscribe
        fun <T> subscribeOnMain(f: Observable<T>, v: Consumer<in T>) {
            // Only observeOn is set, so upstream work stays on the thread that subscribes or emits
            // and the consumer runs on the main thread. Errors go to ThrowableLogConsumer, which
            // does nothing with them.
            val disposable = f
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v, ThrowableLogConsumer, RxFunctions.EMPTY_ACTION)
            compositeDisposable.current()?.getDisposables()?.add(disposable)
        }

        /**
         * bindInput, subscribe, observeInput, subscribeInput, connect and bind, as well as
         * bindObservable further down, all forward to subscribeOnMain unchanged.
         */
        fun <T> bindInput(f: Observable<T>, v: Consumer<in T>) = subscribeOnMain(f, v)

        fun <T> subscribe(f: Observable<T>, v: Consumer<in T>) = subscribeOnMain(f, v)

        fun <T> observeInput(f: Observable<T>, v: Consumer<in T>) = subscribeOnMain(f, v)

        fun <T> subscribeInput(f: Observable<T>, v: Consumer<in T>) = subscribeOnMain(f, v)

        fun <T> connect(f: Observable<T>, v: Consumer<in T>) = subscribeOnMain(f, v)

        fun <T> bind(f: Observable<T>, v: Consumer<in T>) = subscribeOnMain(f, v)

        fun <T> subscribeAndLog(f: Observable<T>, v: Consumer<in T>) {
            // Unlike subscribeOnMain, this also subscribes on the io scheduler, so upstream work
            // runs off the main thread. Errors go to ThrowableConsumer and are dropped.
            val disposable = f
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v, ThrowableConsumer, RxFunctions.EMPTY_ACTION)
            compositeDisposable.current()?.getDisposables()?.add(disposable)
        }
        //endregion

        companion object {
            @JvmStatic
            fun setFirstElement(eo: ValueSubject<Any?>, data: ArrayList<String>?) {
                // A null or empty list returns without emitting, so eo keeps whatever it held.
                // Otherwise the first message is emitted as an ERROR ValidateModel.
                if (data.isNullOrEmpty()) return
                if (data.isNotEmpty()) {
                    eo.emit(ValidateModel(ValidationStatus.ERROR, data.first()))
                }
            }

            @JvmStatic
            fun generateRandomId(): String {
                // The result is the current time in milliseconds, an underscore, and six
                // characters from the 36 symbols a–z and 0–9. Because six full copies are pooled,
                // one symbol can appear up to six times.
                var randomString = System.currentTimeMillis().toString() + "_"
                val char = ('a'..'z') + ('0'..'9')
                // Six characters drawn from six shuffled copies of the alphabet
                randomString += List(6) {
                    char
                }.flatten().shuffled().take(6).joinToString("")
                return randomString
            }

            /**
             * generateRequestTag and requestTag make the same call, and each invocation builds a
             * fresh id.
             */
            @JvmStatic
            fun generateRequestTag(): String = generateRandomId()

            @JvmStatic
            fun requestTag(): String = generateRandomId()

            /** The server's first message for a field, shown as that field's error; none leaves it as it is. */
            @JvmStatic
            fun showFieldError(field: EventSubject<ValidateModel>, messages: ArrayList<String>?) {
                messages?.firstOrNull()?.let { field.emit(ValidateModel(ValidationStatus.ERROR, it)) }
            }

            @JvmStatic
            fun updateValue(field: EventSubject<ValidateModel>, messages: ArrayList<String>?) = showFieldError(field, messages)
        }

        /**
         * Used by subscribeWithPaging and subscribeAndLog.
         */
        object ThrowableConsumer : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                // Errors are ignored
            }
        }

        /**
         * Used by subscribeOnMain and bindValidation.
         */
        object ThrowableLogConsumer : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                // Errors are ignored
            }
        }

    /**
     * sendApiRequest and callApi both forward to execute, which drops the return values of the
     * handlers.
     */
    fun <T> sendApiRequest(service: Observable<T>, onSuccess: (T) -> Any?, onError: (ErrorInfo) -> Any?, showErrorMessage: Boolean, token: String) = execute(service, onSuccess, onError, showErrorMessage, token)
    fun <T> callApi(service: Observable<T>, onSuccess: (T) -> Any?, onError: (ErrorInfo) -> Any?, showErrorMessage: Boolean, token: String) = execute(service, onSuccess, onError, showErrorMessage, token)
    
    /** A form check, delivered at once, so that the check after it reads the fresh result. */
    fun <T> bindValidation(f: Observable<T>, v: Consumer<in T>) {
        // No scheduler is set, so v runs on the emitting thread within the emission call itself.
        val disposable = f.subscribe(v, ThrowableLogConsumer, RxFunctions.EMPTY_ACTION)
        compositeDisposable.current()?.getDisposables()?.add(disposable)
    }
    fun <T> bindObservable(f: Observable<T>, v: Consumer<in T>) = subscribeOnMain(f, v)
}
