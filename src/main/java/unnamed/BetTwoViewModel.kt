/*
 * Backs the second bet-entry screen. It keeps a list of numbered input rows and tracks which row
 * is selected. For that row it decides which keypad and which prompt to show. It submits the
 * filled rows as one newline-joined string, either to an order check or to a bet placement. State
 * lives in the ValueSubject fields: inputs() subscribes the screen's streams to methods that
 * change that state, and further subscriptions turn the state into the EventSubjects the screen
 * draws from. Within this class, only select() writes selectedIndex, and it republishes
 * selectedIndexValue so colours, focus and keyboard follow. inputs() fills the default rows when
 * the list is empty, and the row lookups elsewhere index into that list without bounds checks.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.R
import com.evneren.star4d.module.bet.model.BetTwoModel
import com.evneren.star4d.module.bet.model.BetTwoSelectedIndexModel
import com.evneren.star4d.server.body.CheckOrderParam
import com.evneren.star4d.server.body.PlaceBetTwoParam
import com.evneren.star4d.server.response.BetTwoData
import com.evneren.star4d.server.response.CheckOrderCover
import com.evneren.star4d.server.response.LotteryPool
import io.reactivex.rxjava3.core.Observable
import unnamed.LiveDataFactory as StreamUtils

class BetTwoViewModel(
    application: Application,
    val betOneRepository: BetOneRepository,
    val apiRepository: ApiRepository,
    val sharePref: PreferenceStore,
    val historyConfig: HistoryConfig,
    val resultDispatcher: ResultDispatcher

) : BaseViewModel(application) {
    /**
     * Handed to BaseViewModel through getRequestTag() as this view model's request tag.
     */
    val pageKey = "bet_two"

    override fun getRequestTag(): String {
        return pageKey
    }

    val currentInput: ValueSubject<String?> = StreamUtils.create()
    val previousInput: ValueSubject<String?> = StreamUtils.create()
    /**
     * -1 means no row is selected; select(-1) sets it back, and updateInputState() then hides both
     * keypads.
     */
    val selectedIndex = ValueSubject(-1)
    val selectedIndexValue: ValueSubject<BetTwoSelectedIndexModel?> = StreamUtils.create()
    /**
     * Set only for restored defaults, cleared rows and appended rows; each value makes inputs()
     * run updateButtons().
     */
    val updateDigit: ValueSubject<BetTwoModel?> = StreamUtils.create()
    /**
     * Row models indexed by position; each model's own index matches its slot because updateRow()
     * and the append in moveToNextRow() build it from that position.
     */
    val betTwoRowData = ValueSubject(ArrayList<BetTwoModel?>())
    val bet_string: ValueSubject<String?> = StreamUtils.create()
    /**
     * Holds the newline-joined string last built by submitBet(), which is what both requests send.
     */
    val bet_string_ori: ValueSubject<String?> = StreamUtils.create()
    /**
     * Index of the newest appended row, forwarded to addNumberItemEvent so the screen adds an item
     * for it.
     */
    val lastIndex: ValueSubject<Int?> = StreamUtils.create()
    val showLoading: ValueSubject<Boolean?> = ValueSubject(false)
    /**
     * Set from absEnabled and mirrored to absChecked. It is also passed with the bet request, and
     * while true every '#' row gets the simple prompt.
     */
    val showRoast: ValueSubject<Boolean?> = ValueSubject(false)
    val showSimplePrompt: ValueSubject<Unit?> = StreamUtils.create()
    val showPermutationPrompt: ValueSubject<Unit?> = StreamUtils.create()
    val showInputPrompt: ValueSubject<Unit?> = StreamUtils.create()
    /**
     * Filled by getBetTwo() with the pool list, null entries removed.
     */
    val lotteryList: ValueSubject<ArrayList<LotteryPool>?> = StreamUtils.create()
    val showNumpad: EventSubject<Boolean?> = EventSubject()
    val showSelection: EventSubject<Boolean?> = EventSubject()
    val setNumpadText: EventSubject<Unit?> = EventSubject()
    val betTwoData: EventSubject<BetTwoData?> = EventSubject()
    val scrollBottom: EventSubject<Unit?> = EventSubject()
    val checkOrderResult: EventSubject<CheckOrderCover?> = EventSubject()

    // What BetTwoActivity shows; inputs() feeds them from the state above.
    val betTwoKeyboardVisible = EventSubject<Boolean>()
    val providerKeyboardVisible = EventSubject<Boolean>()
    val checkOrderText = EventSubject<String>()
    val checkOrderVisible = EventSubject<Boolean>()
    val numberItemCount = EventSubject<Int>()
    val selectedNumberIndex = EventSubject<Int>()
    val buyButtonEnabled = EventSubject<Boolean>()
    val clearButtonEnabled = EventSubject<Boolean>()
    val absChecked = EventSubject<Boolean>()
    val absVisible = ValueSubject(false)
    val focusedInputText = EventSubject<String>()
    val hideKeyboardEvent = EventSubject<Unit>()
    val clearInputEvent = EventSubject<Unit>()
    val addNumberItemEvent = EventSubject<Int>()
    val updateNumberColorEvent = EventSubject<Pair<Int?, Int?>>()
    val hideSoftKeyboardEvent = EventSubject<Unit>()
    val finishEvent = EventSubject<Unit>()
    /** The toolbar's how-to-bet button: the screen opens its guide. */
    val guideEvent = EventSubject<Unit>()

    /**
     * Wires the screen to the rows: a tapped row is selected, the keypads type into the selected
     * row (their text comes back through the result bus), next moves on, buy and check order
     * submit the rows, clear empties them, and the "STRING" extra fills them one line a row.
     */
    fun inputs(
        disposeBag: DisposeBag,
        stringData: Observable<String>,
        fetchData: Observable<Unit>,
        clearItemIndex: Observable<Int>,
        inputText: Observable<String>,
        toolbarStartClick: Observable<Unit>,
        selectedNumber: Observable<Int>,
        clearButtonClick: Observable<Unit>,
        closeKeyboard: Observable<Unit>,
        action: Observable<Unit>,
        buyButtonClick: Observable<Unit>,
        toolbarEndClick: Observable<Unit>,
        checkOrderClick: Observable<Unit>,
        absEnabled: Observable<Boolean>,
        backClick: Observable<Unit>,
    ) {
        compositeDisposable.emit(disposeBag)
        // Default rows are built only when the list is empty, so calling inputs() again keeps what
        // was typed.
        if (betTwoRowData.value.isNullOrEmpty()) setDefaultRows()

        subscribe(showNumpad) { betTwoKeyboardVisible.emit(it == true) }
        subscribe(showSelection) { providerKeyboardVisible.emit(it == true) }
        subscribe(showRoast) { absChecked.emit(it == true) }
        subscribe(lastIndex) { index -> index?.let { addNumberItemEvent.emit(it) } }
        subscribe(updateDigit) { updateButtons() }
        // The reset pair is sent before previousSelection is overwritten, and on the first
        // selection it carries null. Example: moving from row 2 to row 3 resets row 2 to the
        // primary colour, colours row 3 with the accent and puts row 3's text in the focused
        // input. Selecting -1 only resets the old row and hides the soft keyboard.
        subscribe(selectedIndexValue) { model ->
            val index = model?.currentSelectedIndex ?: -1
            // The selected row's number turns gold, the row left behind goes back to plain.
            updateNumberColorEvent.emit(Pair(previousSelection, R.color.color_text_primary))
            previousSelection = index
            if (index > -1) {
                selectedNumberIndex.emit(index)
                updateNumberColorEvent.emit(Pair(index, R.color.color_accent))
                focusedInputText.emit(betTwoRowData.value?.getOrNull(index)?.input ?: "")
            } else {
                hideSoftKeyboardEvent.emit(Unit)
            }
        }
        subscribe(checkOrderResult) { cover ->
            checkOrderText.emit(cover?.amount ?: "")
            checkOrderVisible.emit(true)
        }
        // Blank lines are dropped before positions are assigned, and lines past the last row are
        // ignored. Rows are written without notifying updateDigit, so updateButtons() runs once at
        // the end. Example: 'D\n#\n\n1234' fills rows 0, 1 and 2 with 'D', '#' and '1234'.
        subscribe(stringData) { text ->
            val lines = text.split("\n").filter { it.isNotEmpty() }
            lines.forEachIndexed { index, line ->
                if (index < (betTwoRowData.value?.size ?: 0)) updateRow(index, line, false)
            }
            updateButtons()
        }
        // fetchData has two subscribers; this one reports the row count and refreshes the buttons.
        subscribe(fetchData) {
            numberItemCount.emit(betTwoRowData.value?.size ?: 0)
            updateButtons()
        }
        subscribe(fetchData, CallbackDispatcher(this, 6))
        subscribe(selectedNumber, ActionConsumer2(this, 9))
        // The row cleared afterwards is the selected one, not necessarily index; on rows 0 and 1
        // clearing restores 'D' or '#'.
        subscribe(clearItemIndex) { index ->
            DialogHandler(this, 8).accept(index)
            updateRowInput("")
        }
        subscribe(inputText) { updateRowInput(it) }
        subscribe(clearButtonClick, ActionConsumer3(this, 7))
        subscribe(closeKeyboard) { closeKeypads() }
        subscribe(action) { moveToNextRow() }
        subscribe(buyButtonClick) { submitBet(false) }
        subscribe(checkOrderClick) { submitBet(true) }
        // Re-evaluates the prompt for the selected row with prev false. Both keypads end up
        // hidden, unless the early return for a '#' row with the toggle on leaves them as they
        // were.
        subscribe(absEnabled) {
            showRoast.value = it
            updateInputState(false)
        }
        subscribe(backClick) { finishEvent.emit(Unit) }
        subscribe(toolbarStartClick) { guideEvent.emit(Unit) }
        subscribe(toolbarEndClick) { closeKeypads() }
        // Typed text replaces the selected row's input, a missing intent or extra counting as
        // empty. The NEXT keys advance like the action button, and the COLLAPSE keys close both
        // keypads.
        subscribe(resultDispatcher.results) { (key, intent) ->
            when (key) {
                "BET_TWO_KEYBOARD", "PROVIDER_KEYBOARD" -> {
                    updateRowInput(intent?.getStringExtra("STRING") ?: "")
                    updateButtons()
                }
                "BET_TWO_KEYBOARD_NEXT", "PROVIDER_KEYBOARD_NEXT" -> moveToNextRow()
                "BET_TWO_KEYBOARD_COLLAPSE", "PROVIDER_KEYBOARD_COLLAPSE" -> closeKeypads()
            }
        }
    }

    /**
     * Row last given the accent colour; null until the first selection.
     */
    private var previousSelection: Int? = null

    /** Fifty rows: the first holds the draw "D", the second the provider "#", the rest are empty. */
    fun setDefaultRows() {
        val rows = ArrayList<BetTwoModel?>()
        ConfigInitializer(2, rows, this).accept(Unit)
        betTwoRowData.value = rows
    }

    /**
     * Clears both keypad flags and also emits hideKeyboardEvent.
     */
    fun closeKeypads() {
        showNumpad.value = false
        showSelection.value = false
        hideKeyboardEvent.emit(Unit)
    }

    /** Buy needs a row past the two fixed ones; clear is offered once anything was typed. */
    fun updateButtons() {
        val rows = betTwoRowData.value ?: ArrayList()
        // True when any row differs from its default: an empty row never counts, nor does 'D' on
        // row 0 or '#' on row 1. Example: ['D', '#', '', ...] gives false, while ['D', '#1', ...]
        // gives true. Both buttons take the same flag.
        val typed = rows.withIndex().any { (index, row) ->
            val input = row?.input ?: ""
            input.isNotEmpty() && !(index == 0 && input == "D") && !(index == 1 && input == "#")
        }
        buyButtonEnabled.emit(typed)
        clearButtonEnabled.emit(typed)
    }

    /**
     * Rows up to index 48 just advance by one through select(), which may redirect to the first
     * empty row; only from row 49 on can the list grow.
     */
    fun moveToNextRow() {
        val index = selectedIndex.value ?: return
        // Example with 50 rows and row 49 selected: nextIndex is clamped to 49, so the current,
        // previous and next rows are 49, 48 and 49. If any of them is empty, select(50) is tried.
        // If none is, row 49 is the last row, so a new row at index 50 is appended and selected.
        if (index > 48) {
            val currentRowInput = betTwoRowData.value?.get(index)?.input
            val prevRowInput = betTwoRowData.value?.get(index - 1)?.input

            // the row after the current one, clamped to the last row
            var nextIndex = index + 1
            if (nextIndex >= (betTwoRowData.value?.let { it.size - 1 } ?: 0)) {
                nextIndex = betTwoRowData.value?.let { it.size - 1 } ?: 0
            }
            val nextRowInput = betTwoRowData.value?.get(nextIndex)?.input

            val lastRowIndex = betTwoRowData.value?.let { it.size - 1 } ?: 0
            val lastRowInput = betTwoRowData.value?.get(lastRowIndex)?.input

            // An empty row nearby means the list need not grow yet; select() redirects if the row
            // before its target is empty.
            if (currentRowInput != null && currentRowInput.isEmpty() ||
                prevRowInput != null && prevRowInput.isEmpty() ||
                nextRowInput != null && nextRowInput.isEmpty()
            ) {
                select(index + 1)
            } else if (index != (betTwoRowData.value?.let { it.size - 1 } ?: 0) &&
                (lastRowInput == null || lastRowInput.isNotEmpty())
            ) {
                // Reached when the selection is not the last row and the last row holds input:
                // jump straight to the last row.
                select(lastRowIndex)
            } else {
                // every row is filled: append a new empty row and select it
                val rows = betTwoRowData.value
                if (rows != null) {
                    // The new row's index is the list size before adding, which is the slot it
                    // lands in.
                    rows.add(BetTwoModel(betTwoRowData.value?.size, ""))
                    updateDigit.value = BetTwoModel(betTwoRowData.value?.size, "")
                    betTwoRowData.value = rows
                    // lastIndex drives addNumberItemEvent, so the screen gets the new item before
                    // select() picks it.
                    lastIndex.value = betTwoRowData.value?.let { it.size - 1 } ?: 0
                    select(betTwoRowData.value?.let { it.size - 1 } ?: 0)
                }
            }
            // Every path ends by refreshing the prompt and showing the keypad for the newly
            // selected row.
            updateInputState(true)
            return
        }
        select(index + 1)
        updateInputState(true)
    }

    /**
     * Without refresh, a loading state is shown first and absVisible follows has3pmPool, a null
     * flag counting as false. With refresh, the list scrolls to the bottom and the keypad for the
     * selected row is reopened. In both cases lotteryList gets the pools with nulls removed. A
     * response without data only ends the loading state.
     */
    fun getBetTwo(isRefresh: Boolean) {
        if (!isRefresh) {
            loadingState.value = LoadingState.DISPLAY_LOADING
        }

        val requestId = BaseViewModel.generateRandomId()
        request(apiRepository.api(BetApi::class.java, requestId).fetchLotteryPoolList(), { dataResponse ->
            loadingState.value = LoadingState.SUCCESS
            if (dataResponse?.data != null) {
                val session = dataResponse.data!!
                if (isRefresh) {
                    scrollBottom.value = Unit
                    updateInputState(isRefresh)
                } else {
                    absVisible.value = session.has3pmPool == true
                }

                session.lotteryPoolList?.let { lotteryList.value = ArrayList(it.filterNotNull()) }
            }
        }, { handleError(it, true) }, false, requestId)
    }

    /**
     * Empty input on row 0 or 1 restores its 'D' or '#' default instead of clearing it.
     * updateDigit is notified only when the row ends up empty or defaulted, so after non-empty
     * typing the buttons are left to the caller; the keypad result branch calls updateButtons()
     * itself.
     */
    fun updateRowInput(input: String) {
        val index = selectedIndex.value ?: return
        if (index == 0 && input.isEmpty()) {
            updateRow(index, "D", true)
        } else if (index == 1 && input.isEmpty()) {
            updateRow(index, "#", true)
        } else {
            updateRow(index, input, input.isEmpty())
        }
        updateInputState(true)
    }

    /**
     * Empty rows anywhere are skipped, so the string holds only filled rows in order, joined by
     * newlines with none trailing. Example: rows 'D', '#', '', '1234' give 'D\n#\n1234' and a
     * count of 3.
     */
    fun submitBet(isCheckOrder: Boolean) {
        val filledRows = ArrayList<BetTwoModel>()
        for (row in betTwoRowData.value ?: ArrayList()) {
            if (row != null) {
                val input = row.input
                if (input != null && input.isNotEmpty()) {
                    filledRows.add(row)
                }
            }
        }

        // one line per filled row
        var betString = ""
        var filledCount = 0
        for ((position, row) in filledRows.withIndex()) {
            val input = row.input
            if (input != null && input.isNotEmpty()) {
                filledCount++
                betString = if (position == filledRows.size - 1) {
                    betString + input
                } else {
                    betString + input + "\n"
                }
            }
        }
        bet_string_ori.value = betString

        // More than two filled rows are needed; with rows 0 and 1 left at their defaults, one
        // further filled row passes.
        if (filledCount > 2) {
            if (isCheckOrder) {
                loadingState.value = LoadingState.DISPLAY_LOADING
                // Deselecting publishes index -1, which hides the soft keyboard, and
                // updateInputState(false) then hides both keypads before the request runs.
                select(-1)
                updateInputState(false)
                val param = CheckOrderParam(null)
                param.setOrder(bet_string_ori.value)
                val requestId = BaseViewModel.generateRandomId()
                request(
                    betOneRepository.checkOrder(param, requestId),
                    { response ->
                        loadingState.value = LoadingState.SUCCESS
                        // The answer goes to checkOrderResult, which inputs() turns into the
                        // amount text and a visible order view.
                        response?.data?.let { checkOrderResult.value = it }
                    },
                    { handleError(it, true) },
                    false,
                    requestId
                )
                return
            }
            loadingState.value = LoadingState.DISPLAY_LOADING
            select(-1)
            updateInputState(false)
            val param = PlaceBetTwoParam(null, null, null)
            param.setCustomRoundData(bet_string_ori.value)
            param.setBetTypeTwo()
            // The showRoast toggle travels with the bet.
            param.setIsABSThreePM(showRoast.value)
            val requestId = BaseViewModel.generateRandomId()
            request(
                betOneRepository.placeBetTwo(param, requestId),
                { response ->
                    // The other screens (the home balance) learn of the bet through the result bus.
                    resultDispatcher.post("BET_TWO_PLACE_BET", null)
                    CallbackDispatcher2(this, 7).accept(Unit)
                    // The bet response is published on betTwoData for the screen.
                    response.data?.let { betTwoData.value = it }
                },
                { handleError(it, true) },
                true,
                requestId
            )
            return
        }
        // Two or fewer filled rows only raise the fill-in message, and no request is made.
        errorMessageId.value = R.string.please_fill_in_all_input
    }

    /**
     * prev decides whether the matching keypad is shown; false keeps both hidden while still
     * updating the prompt. A '#' row uses the selection keypad: '#' alone asks for input, '#G',
     * '#N' or '#L' get the simple prompt, and any other second character gets the permutation
     * prompt. With showRoast on, every '#' row gets the simple prompt and the keypads are left
     * untouched. Other rows get the input prompt and the numpad.
     */
    fun updateInputState(prev: Boolean) {
        // A null index, row list or row input returns without changing anything.
        val index = selectedIndex.value ?: return
        if (index > -1) {
            val row = betTwoRowData.value ?: return
            val input = row[index]?.input ?: return
            if (input.isNotEmpty() && input.substring(0, 1) == "#") {
                if (showRoast.value == true) {
                    showSimplePrompt.value = Unit
                    return
                }
                if (input.length > 1) {
                    if (input.substring(1, 2) != "G" && input.substring(1, 2) != "N" &&
                        input.substring(1, 2) != "L"
                    ) {
                        showPermutationPrompt.value = Unit
                    } else {
                        showSimplePrompt.value = Unit
                    }
                } else {
                    showInputPrompt.value = Unit
                }
                showSelection.value = prev
                showNumpad.value = false
                return
            }
            showInputPrompt.value = Unit
            showNumpad.value = prev
            showSelection.value = false
        } else {
            // No selection hides both keypads.
            showNumpad.value = false
            showSelection.value = false
        }
    }

    /**
     * The row is replaced by a new model, not edited, and set throws if index is outside the list.
     * With notify, updateDigit is published before the row is written.
     */
    fun updateRow(index: Int, input: String, notify: Boolean) {
        if (notify) {
            updateDigit.value = BetTwoModel(index, input)
        }
        betTwoRowData.value?.set(index, BetTwoModel(index, input))
    }

    /**
     * A target whose previous row is empty is refused with a message, and the first empty row is
     * selected instead. Example: with rows 0 to 2 filled and row 3 empty, select(5) checks row 4,
     * finds it empty and selects row 3. Indices 0 and -1 skip the check. Otherwise the row list
     * must exist and num - 1 must lie inside it.
     */
    fun select(num: Int) {
        var oriNum = num

        val row = betTwoRowData.value
        if (num != -1 && oriNum != 0) {
            val first = row!!.indexOfFirst { it?.input?.isEmpty() == true }
            val input = row.get(num - 1)?.input
            if (input != null && input.isEmpty()) {
                errorMessageId.value = R.string.please_key_in_previous_row_details
                oriNum = first
                selectedIndex.value = oriNum
            } else {
                selectedIndex.value = oriNum
            }
        } else {
            selectedIndex.value = oriNum
        }
        // Each call republishes the selection with the row count, even when the index is
        // unchanged, so colours and focus refresh.
        selectedIndexValue.value = BetTwoSelectedIndexModel(betTwoRowData.value?.size, selectedIndex.value)
    }

    fun fetchBetTwo(isRefresh: Boolean) = getBetTwo(isRefresh)
    /**
     * Refers to the same subject object as currentInput.
     */
    @JvmField val inputText = currentInput
    fun onNumberInput(input: String) = updateRowInput(input)
    @JvmField val betTwoItems = ValueSubject<BetTwoModel>()
    val onTabRefresh = EventSubject<Unit>()
}
