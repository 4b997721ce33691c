/*
 * Holds the state of a betting screen where the user keys in a lucky number, picks its rv, box or
 * iBox options and amounts, saves it as a round, and then places every round on the selected pools
 * of one provider and draw date. masterData is the source that loadProviders, filterPools,
 * getPoolProviders and updateNumberTypes narrow down to the chosen date and provider. Keypad calls
 * such as appendDigit, deleteDigit and moveFocus act on whichever field focusedField names.
 * updateFieldStates then decides which options the number's length allows. saveRound validates the
 * inputs, snapshots them with buildRoundData into roundList and clears them. updateBalance and
 * updateSubmitState are rerun after each change to rounds or pools, so the total, the balance left
 * and the bet button stay in step.
 */
package unnamed

import android.app.Application
import android.os.CountDownTimer
import com.evneren.star4d.R
import com.evneren.star4d.base.DialogMessageModel
import com.evneren.star4d.base.PoolProviderModel
import com.evneren.star4d.base.SpinnerModel
import com.evneren.star4d.base.SpinnerProviderModel
import com.evneren.star4d.common.model.Num
import com.evneren.star4d.module.bet.model.BetOneModel
import com.evneren.star4d.module.bet.model.NumberSetModel
import com.evneren.star4d.server.body.CustomPlaceBetParam
import com.evneren.star4d.server.response.AData
import com.evneren.star4d.server.response.BetCover
import com.evneren.star4d.server.response.BetOneMasterDataCover
import com.evneren.star4d.server.response.BetType
import com.evneren.star4d.server.response.Pool
import com.evneren.star4d.server.response.Provider
import com.evneren.star4d.server.response.RoundData
import java.util.ArrayList
import java.util.HashSet
import kotlin.math.abs
import androidx.lifecycle.LifecycleOwner
import com.evneren.star4d.base.SpinnerModelListData
import com.evneren.star4d.base.SpinnerOutputModel
import com.evneren.star4d.base.SpinnerProviderModelListData
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class BetOneViewModel(
    application: Application,
    val repository: BetOneRepository,
    val masterDataRepository: ApiRepository,
    val userRepository: PreferenceStore,
    val settingsRepository: ResultDispatcher
) : BaseViewModel(application) {
    /**
     * Serves as the request tag returned by getRequestTag and as the log tag in validateBet.
     */
    val tagName = "bet_one"

    override fun getRequestTag(): String = tagName

    /**
     * Names the input that appendDigit, deleteDigit and moveFocus act on. NONE makes appendDigit
     * ignore keys, and validateBet moves it to the field that failed.
     */
    @JvmField
    val focusedField = LiveDataFactory.create<BetInputType>()
    val numberInput = ValueSubject("")
    val numberSet = LiveDataFactory.create<NumberSetModel>()
    /**
     * The saved rounds. Methods change this list in place and then hand the same list back to it,
     * so any list obtained from it earlier sees the change.
     */
    val roundList = ValueSubject<ArrayList<RoundData?>>(arrayListOf())
    /**
     * Position of the round being edited in roundList. -1, or any value outside the list, means
     * none; saveRound then appends instead of replacing.
     */
    val selectedRoundIndex = LiveDataFactory.create<Int>()
    val rvState = ValueSubject(CheckState.DISABLE)
    val boxState = ValueSubject(CheckState.DISABLE)
    val iboxState = ValueSubject(CheckState.DISABLE)
    /**
     * Stores the rv, box and iBox states of the round being edited. In edit mode,
     * updateFieldStates restores these instead of enabling every option. All three are null
     * outside edit mode.
     */
    val betOneModel = ValueSubject(BetOneModel(null, null, null))
    val countDownTimer = LiveDataFactory.create<CountDownTimer?>()
    val bigAmount = ValueSubject("")
    val smallAmount = ValueSubject("")
    val a1Amount = ValueSubject("")
    val a2Amount = ValueSubject("")
    val a3Amount = ValueSubject("")
    val a4Amount = ValueSubject("")
    val a5Amount = ValueSubject("")
    val a6Amount = ValueSubject("")
    val abcAmount = ValueSubject("")
    val totalAmount = LiveDataFactory.create<Double>()
    /**
     * The number of distinct digit orders of numberInput, computed in updateFieldStates.
     * calculateTotal multiplies by it when box is selected.
     */
    val multiplier = ValueSubject(1)
    @JvmField
    val masterData = LiveDataFactory.create<BetOneMasterDataCover>()
    val drawDate = LiveDataFactory.create<String>()
    val pageIndex = LiveDataFactory.create<Int>()
    val selectedProvider = LiveDataFactory.create<Provider?>()
    val providerList = LiveDataFactory.create<ArrayList<Provider?>>()
    val poolList = LiveDataFactory.create<ArrayList<Pool?>>()
    val drawIndex = LiveDataFactory.create<Int>()
    val numberTypeList = LiveDataFactory.create<ArrayList<Int?>>()
    val stepIndex = LiveDataFactory.create<Int>()
    val numberLength = LiveDataFactory.create<Int>()
    /**
     * Balance minus the cost of all rounds on all selected pools. It can go negative, and
     * onBetClick checks for that.
     */
    val balanceLeft = LiveDataFactory.create<Double>()
    val balanceText = LiveDataFactory.create<String>()
    /**
     * The inverse of betButtonState. Both are written together by updateSubmitState.
     */
    val isEmptyBet = ValueSubject(true)
    val isEditMode = ValueSubject(false)

    @JvmField
    val numberSetEvent = EventSubject<Boolean>()
    val aDataEvent = EventSubject<AData>()
    val resetEvent = EventSubject<Unit>()
    val indexEvent = EventSubject<Int>()
    val clearEvent = EventSubject<Unit>()
    @JvmField
    val primarySpinnerEvent = EventSubject<SpinnerModel>()
    val secondarySpinnerEvent = EventSubject<SpinnerModel>()
    val providerSpinnerEvent = EventSubject<SpinnerProviderModel>()
    val placeBetEvent = EventSubject<CustomPlaceBetParam>()
    val confirmEvent = EventSubject<Unit>()
    val enableEvent = EventSubject<Boolean>()
    val navigateEvent = EventSubject<Unit>()

    fun fetchMasterData() {
        loadingState.f(LoadingState.DISPLAY_LOADING)
        // The same generated id goes to both the service and the request call, so one id ties the
        // two together.
        val token = generateRandomId()
        request(
            masterDataRepository.api(BetApi::class.java, token).getBetMasterData(),
            BetOneCallbackA(this),
            MultiCallback(this, 0),
            false,
            token
        )
    }

    /**
     * Resets the keypad target, the number and every amount and option to their empty or disabled
     * states. Callers that also need no round selected set selectedRoundIndex to -1 afterwards.
     * The balance is recomputed last, from whatever roundList holds at that moment.
     */
    fun clearInputs() {
        numberSetEvent.post(false)
        focusedField.f(BetInputType.NONE)
        numberInput.f("")
        // numberLength is kept, so the empty number set still shows the chosen length.
        numberSet.f(NumberSetModel(numberInput.o(), numberLength.o()))
        rvState.f(CheckState.DISABLE)
        boxState.f(CheckState.DISABLE)
        iboxState.f(CheckState.DISABLE)
        bigAmount.f("")
        smallAmount.f("")
        a1Amount.f("")
        a2Amount.f("")
        a3Amount.f("")
        a4Amount.f("")
        a5Amount.f("")
        a6Amount.f("")
        abcAmount.f("")
        isEditMode.f(false)
        betOneModel.f(BetOneModel(null, null, null))
        updateBalance()
    }

    /**
     * The cost is the sum of every round's subTotal times the number of selected pools. For
     * example, a balance of 100 with rounds of 10 and 5 on 2 selected pools gives totalBet 30 and
     * balanceLeft 70. With no user balance, balanceLeft becomes 0.0 and no currency text is
     * formatted.
     */
    fun updateBalance() {
        val balance = userRepository.getUserInfo()?.balance?.toDouble()
        var roundTotal = 0.0
        for (round in roundList.o() ?: arrayListOf()) {
            roundTotal += round?.subTotal?.toDouble() ?: 0.0
        }
        // Null entries and unselected pools are not counted. With no pool list the count is 0,
        // which makes totalBet 0.
        val selectedPoolCount = poolList.o()?.filter { it != null && it.isSelected }?.size ?: 0
        val totalBet = roundTotal * selectedPoolCount
        val balanceAfterBet = balance?.let { it - totalBet }
        balanceLeft.f(balanceAfterBet ?: 0.0)
        var balanceDisplay: String? = null
        if (balanceAfterBet != null) {
            val currency = userRepository.getCurrency()
            balanceDisplay = AmountFormatter.format(currency?.currency, 14, balanceAfterBet)
        }
        balanceText.f(balanceDisplay.toString())
        totalAmount.f(totalBet)
    }

    //region The bet-one screen
    /** The screen that shows this view model. */
    val screenOwner = LiveDataFactory.create<LifecycleOwner>()
    val resultDispatcher: ResultDispatcher get() = settingsRepository

    /** Ticks while the screen lives; each refreshes the balance left. */
    val timer = Timer()

    /**
     * Observable.interval emits 0, 1, 2 and so on, one value per minute, with the first value
     * after one minute. Each subscriber gets its own sequence, starting when it subscribes.
     */
    class Timer {
        val tickEvent: Observable<Long> = Observable.interval(1, TimeUnit.MINUTES)
    }

    // What the screen shows, under the names it observes them by.
    val betButtonState = ValueSubject(false)
    /**
     * Each getter below returns the same object as the field it names. Observing an alias
     * therefore sees exactly what the field holds; for example, bigOptionState is focusedField and
     * smallOptionState is roundList.
     */
    val resetState: EventSubject<Unit> get() = resetEvent
    val selectedPool get() = selectedRoundIndex
    val numberSetCount get() = numberLength
    val bigOptionState get() = focusedField
    val smallOptionState get() = roundList
    val betDate get() = drawDate
    val keyboardState: EventSubject<Boolean> get() = numberSetEvent
    val a1State get() = a1Amount
    val a2State get() = a2Amount
    val a3State get() = a3Amount
    val a4State get() = a4Amount
    val a5State get() = a5Amount
    val a6State get() = a6Amount
    val abcState get() = abcAmount
    val boxOptionState get() = boxState
    val iBoxOptionState get() = iboxState
    val rOptionState get() = rvState
    val bigSmallOptionState get() = totalAmount
    val numberSetEnabled get() = numberSet
    val scrollEvent: EventSubject<Int> get() = indexEvent
    val dialogEvent: EventSubject<AData> get() = aDataEvent
    val toastEvent = EventSubject<String>()
    /** The guide to open (true: without the opening animation). */
    val guideEvent = EventSubject<Boolean>()
    /** The date picker to open. */
    val navigationEvent get() = primarySpinnerEvent
    val errorEvent: EventSubject<SpinnerProviderModel> get() = providerSpinnerEvent
    val clearInputEvent: EventSubject<Unit> get() = clearEvent
    val providerScrollEvent = EventSubject<Int>()
    val poolScrollEvent = EventSubject<Int>()
    val successEvent = EventSubject<BetCover>()
    val resultEvent: EventSubject<CustomPlaceBetParam> get() = placeBetEvent
    val resetViewEvent = EventSubject<Unit>()
    val messageEvent = EventSubject<Int>()

    /**
     * The screen is up: the pickers' choices and placed bets come back through the result bus,
     * then the master data is asked for.
     */
    fun onViewCreated() {
        // Subscribes to the result bus before the first fetch, so picker results that arrive while
        // the data loads are not missed.
        subscribe(resultDispatcher.results) { (key, intent) ->
            when (key) {
                "SPINNER_SELECTION" -> {
                    val output = intent?.getParcelableExtra<SpinnerOutputModel>("OBJECT")
                    // Only the bet-one date dropdown is handled. positionSelected indexes
                    // masterData's dateList, and a position outside that list is ignored.
                    if (output?.dropDownType == PoolCategory.BET_ONE_DATE) {
                        masterData.o()?.dateList?.getOrNull(output.positionSelected)?.let {
                            drawDate.f(it)
                            // Providers are reloaded before the number types, because
                            // updateNumberTypes reads the provider that loadProviders has just
                            // selected.
                            loadProviders()
                            updateNumberTypes()
                        }
                    }
                }
                "PROVIDER_SELECTION" -> {
                    val output = intent?.getParcelableExtra<SpinnerProviderModel>("OBJECT")
                    // A missing index becomes -1, which getOrNull turns into null, so the result
                    // is ignored.
                    providerList.o()?.getOrNull(output?.index ?: -1)?.let {
                        selectedProvider.f(it)
                        filterPools()
                        updateNumberTypes()
                    }
                }
                "BET_ONE_PLACE_BET" -> fetchBetOneData(true)
            }
        }
        fetchBetOneData(false)
    }

    /** Types go into field; the keypad shows and an edit in progress is dropped. */
    fun focus(field: BetInputType) {
        focusedField.f(field)
        numberSetEvent.post(true)
        // Leaving edit mode here clears the amounts of the round that was being edited, so a newly
        // focused field starts empty.
        resetEditMode()
    }

    /**
     * The cycle used by moveFocus. NONE is not in it.
     */
    private val fieldOrder = listOf(
        BetInputType.NUMBER_SET, BetInputType.BIG, BetInputType.SMALL, BetInputType.A1, BetInputType.A2,
        BetInputType.A3, BetInputType.A4, BetInputType.A5, BetInputType.A6, BetInputType.ABC
    )

    /** The next (step 1) or previous (step -1) field, wrapping around. */
    fun moveFocus(step: Int) {
        // A focus of NONE gives index -1. With step 1 that leads to (−1+1+10)%10 = 0, which is
        // NUMBER_SET. From ABC (index 9) with step 1, the result is (9+1+10)%10 = 0; from BIG
        // (index 1) with step −1, it is 0 as well. Adding size keeps the value non-negative for
        // steps down to −size.
        val index = fieldOrder.indexOf(focusedField.o() ?: BetInputType.NUMBER_SET)
        focusedField.f(fieldOrder[(index + step + fieldOrder.size) % fieldOrder.size])
    }

    /** Drops the last character of the focused field. */
    fun deleteDigit() {
        val target = when (focusedField.o()) {
            BetInputType.NUMBER_SET -> {
                // The number set is handled by DeferredAction2 instead of the amount logic below.
                DeferredAction2(this, 0).invoke()
                return
            }
            BetInputType.BIG -> bigAmount
            BetInputType.SMALL -> smallAmount
            BetInputType.A1 -> a1Amount
            BetInputType.A2 -> a2Amount
            BetInputType.A3 -> a3Amount
            BetInputType.A4 -> a4Amount
            BetInputType.A5 -> a5Amount
            BetInputType.A6 -> a6Amount
            BetInputType.ABC -> abcAmount
            else -> return
        }
        // dropLast on an empty string gives an empty string, so deleting from an empty field
        // changes nothing.
        target.f((target.o() ?: "").dropLast(1))
    }

    /** A random lucky number of the chosen length. */
    fun rollNumber() {
        val length = numberLength.o() ?: return
        // Each digit is drawn independently from 0 to 9, so leading zeros and repeated digits can
        // occur. Nothing happens until a number length has been chosen.
        setNumber((1..length).map { (0..9).random() }.joinToString(""))
    }

    fun setNumber(number: String) {
        // take cuts the input down to numberLength, for example "12345" to "123" for length 3. If
        // no length is chosen, the whole string is kept.
        numberInput.f(number.take(numberLength.o() ?: number.length))
        numberSet.f(NumberSetModel(numberInput.o(), numberLength.o()))
        updateFieldStates()
    }

    /**
     * ENABLE becomes SELECTED and SELECTED becomes ENABLE. DISABLE is left as it is, so options
     * that the number's length does not allow cannot be toggled. state is compared by identity
     * (===) with the actual fields.
     */
    fun toggleOption(state: ValueSubject<CheckState>) {
        when (state.o()) {
            CheckState.ENABLE -> {
                state.f(CheckState.SELECTED)
                // Box and iBox exclude each other.
                if (state === boxState && iboxState.o() == CheckState.SELECTED) iboxState.f(CheckState.ENABLE)
                if (state === iboxState && boxState.o() == CheckState.SELECTED) boxState.f(CheckState.ENABLE)
            }
            CheckState.SELECTED -> state.f(CheckState.ENABLE)
            else -> {}
        }
        updateBalance()
    }

    /** Keeps the keyed-in number as a round (or replaces the round being edited). */
    fun saveRound() {
        // validateBet reports its own error and moves the focus, so a failed save just stops here.
        if (!validateBet()) return
        val rounds = roundList.o() ?: arrayListOf()
        val index = selectedRoundIndex.o() ?: -1
        val round = buildRoundData()
        // Replaces the round being edited when selectedRoundIndex points into the list. Otherwise
        // the round is added at the end.
        if (index in rounds.indices) rounds[index] = round else rounds.add(round)
        roundList.f(rounds)
        messageEvent.emit(R.string.number_saved)
        // clearInputs runs after the round is stored, so the balance it recomputes already
        // includes the new round.
        clearInputs()
        selectedRoundIndex.f(-1)
        focusedField.f(BetInputType.NUMBER_SET)
        updateSubmitState()
        updateBalance()
        // Scrolls to the last position, including when a round in the middle was replaced.
        indexEvent.emit(rounds.size - 1)
    }

    /** Loads the round at index into the inputs to change it. */
    fun editRound(index: Int) {
        val round = roundList.o()?.getOrNull(index) ?: return
        // The saved rv, box and ibox flags become SELECTED or ENABLE. This happens before
        // isEditMode is set and before selectRound, so the updateFieldStates call inside
        // selectRound restores these states instead of plain ENABLE.
        betOneModel.f(
            BetOneModel(
                if (round.rv == true) CheckState.SELECTED else CheckState.ENABLE,
                if (round.box == true) CheckState.SELECTED else CheckState.ENABLE,
                if (round.ibox == true) CheckState.SELECTED else CheckState.ENABLE
            )
        )
        isEditMode.f(true)
        selectRound(index)
    }

    /**
     * An index outside the list is ignored.
     */
    fun removeRound(index: Int) {
        val rounds = roundList.o() ?: return
        if (index !in rounds.indices) return
        rounds.removeAt(index)
        roundList.f(rounds)
        if (selectedRoundIndex.o() == index) {
            clearInputs()
            selectedRoundIndex.f(-1)
        } else {
            // Rounds after the removed one move up by one position. For example, with round 3
            // selected, removing round 1 makes the selection 2; rounds before the removed one keep
            // their index.
            selectedRoundIndex.o()?.let { if (it > index) selectedRoundIndex.f(it - 1) }
        }
        updateSubmitState()
        updateBalance()
    }

    fun showAData(index: Int) {
        roundList.o()?.getOrNull(index)?.betType?.a?.let { aDataEvent.emit(it) }
    }

    /**
     * Changes the pool object in place and then hands the same list back. The submit state and the
     * balance depend on how many pools are selected, so both are recomputed.
     */
    fun togglePool(index: Int) {
        val pools = poolList.o() ?: return
        val pool = pools.getOrNull(index) ?: return
        pool.isSelected = !pool.isSelected
        poolList.f(pools)
        updateSubmitState()
        updateBalance()
    }

    /** The number type at position (its length in digits) becomes the number's length. */
    fun selectNumberType(position: Int) {
        // A position outside numberTypeList, or a null entry, is ignored. Changing the length
        // always discards the number typed so far.
        val length = numberTypeList.o()?.getOrNull(position) ?: return
        numberLength.f(length)
        numberInput.f("")
        numberSet.f(NumberSetModel("", length))
        updateFieldStates()
        focus(BetInputType.NUMBER_SET)
    }

    /** The provider picker, listing each provider with its pools of the chosen date. */
    fun openProviderPicker() {
        val providers = providerList.o() ?: return
        // The selected provider's position is found with indexOf and is -1 if that provider is no
        // longer listed. Each provider gets its own list of pools for the current drawDate from
        // getPoolProviders.
        providerSpinnerEvent.emit(
            SpinnerProviderModel(
                selectedProvider.o()?.id?.toInt(),
                providers.indexOf(selectedProvider.o()),
                selectedProvider.o()?.label,
                null,
                ArrayList(providers.map { SpinnerProviderModelListData(ArrayList(getPoolProviders(it))) })
            )
        )
    }

    /** The rounds go to the confirmation screen; a balance too low shows the deposit prompt. */
    fun onBetClick() {
        val rounds = roundList.o()
        if (rounds.isNullOrEmpty()) {
            errorMessageId.f(R.string.please_insert_your_lucky_number)
            return
        }
        // Recomputed right before the check, so balanceLeft reflects the current rounds and pool
        // selection.
        updateBalance()
        if ((balanceLeft.o() ?: 0.0) < 0.0) {
            // A negative balance left stops the bet here and goes to ViewUpdater instead.
            ViewUpdater(this, 5).accept(Unit)
            return
        }
        placeBetEvent.emit(
            CustomPlaceBetParam(
                selectedProvider.o()?.id?.toInt(),
                ArrayList(poolList.o()?.filter { it?.isSelected == true } ?: listOf()),
                drawDate.o(),
                "yyyy-MM-dd",
                totalAmount.o(),
                ArrayList(rounds)
            )
        )
    }

    /** Drops every round and input. */
    fun clearAll() {
        // roundList is emptied before clearInputs, so the balance clearInputs computes no longer
        // counts any round.
        roundList.f(arrayListOf())
        clearInputs()
        selectedRoundIndex.f(-1)
        resetViewEvent.emit(Unit)
        updateSubmitState()
    }
    //endregion

    fun updateSubmitState() {
        val selectedPools = poolList.o()?.filter { it != null && it.isSelected }
        val canSubmit = if (!selectedPools.isNullOrEmpty()) {
            roundList.o()?.size!! > 0
        } else {
            false
        }
        isEmptyBet.f(!canSubmit)
        betButtonState.f(canSubmit)
    }

    /**
     * Checks in a fixed order: a selected pool, a complete number, some amount, the minimum, the
     * step and finally a non-zero total. The first failure reports its error, may move the focus
     * to the field at fault, and returns false.
     */
    fun validateBet(): Boolean {
        val noPoolSelected = poolList.o()?.filter { it != null && it.isSelected }.isNullOrEmpty()
        val invalidNumber = numberInput.o().isNullOrEmpty()
                || (numberInput.o()?.length ?: 0) < (numberLength.o() ?: 0)
        val isZeroBet = calculateTotal() <= 0.0

        if (noPoolSelected) {
            errorMessageId.f(R.string.please_select_at_least_one_pool_from_above)
            return false
        }
        if (invalidNumber) {
            errorMessageId.f(R.string.please_insert_your_lucky_number)
            focusedField.f(BetInputType.NUMBER_SET)
            return false
        }

        val amounts = listOf(
            bigAmount.o(), smallAmount.o(), a1Amount.o(), a2Amount.o(), a3Amount.o(),
            a4Amount.o(), a5Amount.o(), a6Amount.o(), abcAmount.o()
        )
        // When every amount is empty, none of the checks below run, and the code at the end asks
        // for an amount and focuses BIG.
        if (amounts.any { !it.isNullOrEmpty() }) {
            val minAmount = masterData.o()?.betLimit?.min?.toDouble() ?: 0.0
            val amountFields = listOf(
                bigAmount.o() to BetInputType.BIG,
                smallAmount.o() to BetInputType.SMALL,
                a1Amount.o() to BetInputType.A1,
                a2Amount.o() to BetInputType.A2,
                a3Amount.o() to BetInputType.A3,
                a4Amount.o() to BetInputType.A4,
                a5Amount.o() to BetInputType.A5,
                a6Amount.o() to BetInputType.A6,
                abcAmount.o() to BetInputType.ABC
            )
            var belowMinimum = false
            // Every field is scanned, so when several fields are below the minimum, the focus ends
            // on the last one. For example, with a minimum of 1, BIG "0.5" and A1 "0.2" leave the
            // focus on A1.
            for ((amount, field) in amountFields) {
                if (!amount.isNullOrEmpty()) {
                    if ((amount.toDoubleOrNull() ?: 0.0) < minAmount) {
                        focusedField.f(field)
                        belowMinimum = true
                    }
                }
            }
            if (belowMinimum) {
                val minText = masterData.o()?.betLimit?.min?.let {
                    AmountFormatter.format(userRepository.getCurrency()?.currency, 14, it.toDouble())
                }
                dialogMessage.f(
                    DialogMessageModel(
                        R.string.please_insert_amount_not_less_than_param,
                        minText.toString(),
                        null
                    )
                )
                return false
            }

            val step = masterData.o()?.betLimit?.step
            if (step != null) {
                val stepValue = step.toDouble()
                val stepAmounts = listOf(
                    bigAmount.o(), smallAmount.o(), a1Amount.o(), a2Amount.o(), a3Amount.o(),
                    a4Amount.o(), a5Amount.o(), a6Amount.o(), abcAmount.o()
                )
                val fieldByIndex = mapOf(
                    0 to BetInputType.BIG,
                    1 to BetInputType.SMALL,
                    2 to BetInputType.A1,
                    3 to BetInputType.A2,
                    4 to BetInputType.A3,
                    5 to BetInputType.A4,
                    6 to BetInputType.A5,
                    7 to BetInputType.A6,
                    8 to BetInputType.ABC
                )
                // Empty fields count as 0, which is a multiple of any step, so only filled fields
                // can fail this check.
                for ((index, amount) in stepAmounts.withIndex()) {
                    val value = amount?.toDoubleOrNull() ?: 0.0
                    val remainder = value % stepValue
                    // Every amount has to be a multiple of the bet step
                    if (!(abs(remainder) < 1e-05) && !(abs(remainder - stepValue) < 1e-05)) {
                        val field = fieldByIndex[index]
                        if (field != null) {
                            focusedField.f(field)
                            val stepText = masterData.o()?.betLimit?.step.toString()
                            // Builds example amounts of one, two and three steps; step 5 gives "5
                            // 10 15".
                            val formatText = StringBuilder()
                                .append(masterData.o()?.betLimit?.step).append(' ')
                                .append(masterData.o()?.betLimit?.step?.times(2)).append(' ')
                                .append(masterData.o()?.betLimit?.step?.times(3))
                                .toString()
                            dialogMessage.f(
                                DialogMessageModel(
                                    R.string.please_insert_amount_follow_with_format_with_param,
                                    stepText,
                                    formatText
                                )
                            )
                            return false
                        }
                        android.util.Log.e(tagName, "Invalid index")
                        return false
                    }
                }
            }

            if (isZeroBet) {
                errorMessageId.f(R.string.please_insert_at_least_one_amount_field)
                return false
            }
            return true
        }

        errorMessageId.f(R.string.please_insert_at_least_one_amount_field)
        focusedField.f(BetInputType.BIG)
        return false
    }

    fun filterPools() {
        // Keeps pools whose draw date, formatted as yyyy-MM-dd, equals drawDate and whose category
        // equals the selected provider's key. Without master data the list is empty.
        val pools = ArrayList<Pool?>().also { list ->
            val filteredPools = masterData.o()?.poolList?.filter { pool ->
                pool?.drawDate?.let { AmountFormatter.formatDate(it, "yyyy-MM-dd") } == drawDate.o() &&
                        selectedProvider.o()?.key == pool?.category
            } ?: arrayListOf()

            list.addAll(filteredPools)
            // Numbers the kept pools from 1 and clears their selection. These are the same objects
            // as in masterData, so a pool deselected here stays deselected there. For example,
            // three matching pools get indices 1, 2 and 3, and none is selected.
            filteredPools.forEachIndexed { index, pool ->
                pool?.index = Num(index + 1)
                pool?.isSelected = false
            }
        }
        poolList.f(ArrayList(pools))
        // With nothing selected after filtering, the bet button turns off and the balance no
        // longer counts any pool.
        updateSubmitState()
        updateBalance()
    }

    /**
     * index must point into roundList. editRound checks this with getOrNull before calling.
     */
    fun selectRound(index: Int) {
        selectedRoundIndex.f(index)
        val round = roundList.o()?.get(index)

        // numberLength follows the saved number, so editing a 3-digit round switches the input to
        // length 3.
        round?.number?.let { numberLength.f(it.length) }
        round?.number?.let { numberInput.f(it) }
        numberSet.f(NumberSetModel(numberInput.o(), numberLength.o()))

        // A null saved amount becomes "". When the round has no A data, the seven A fields keep
        // whatever they held before.
        bigAmount.f(round?.betType?.big.orEmpty().ifEmpty { "" })
        smallAmount.f(round?.betType?.small.orEmpty().ifEmpty { "" })
        round?.betType?.a?.let { aData ->
            a1Amount.f(aData.a1.orEmpty().ifEmpty { "" })
            a2Amount.f(aData.a2.orEmpty().ifEmpty { "" })
            a3Amount.f(aData.a3.orEmpty().ifEmpty { "" })
            a4Amount.f(aData.a4.orEmpty().ifEmpty { "" })
            a5Amount.f(aData.a5.orEmpty().ifEmpty { "" })
            a6Amount.f(aData.a6.orEmpty().ifEmpty { "" })
            abcAmount.f(aData.abc.orEmpty().ifEmpty { "" })
        }

        // updateFieldStates runs before the saved flags are applied, so each option the round had
        // selected still ends up SELECTED, whether or not edit mode is on.
        updateFieldStates()

        if (round?.rv == true) {
            rvState.f(CheckState.SELECTED)
        }
        if (round?.box == true) {
            boxState.f(CheckState.SELECTED)
        }
        if (round?.ibox == true) {
            iboxState.f(CheckState.SELECTED)
        }

        updateBalance()
        focusedField.f(BetInputType.NUMBER_SET)
        numberSetEvent.post(true)
    }

    fun loadProviders() {
        // The list is created empty and then filled in place, so only providers with at least one
        // pool on drawDate are kept.
        providerList.f(arrayListOf())
        masterData.o()?.providerList?.forEach { provider ->
            if (getPoolProviders(provider).size > 0) {
                providerList.o()?.add(provider)
            }
        }

        // The first remaining provider becomes the selection. If none remain, selectedProvider
        // keeps its previous value.
        providerList.o()?.firstOrNull()?.let { selectedProvider.f(it) }
        filterPools()
    }

    fun updateNumberTypes() {
        // Uses the first category entry whose key matches the selected provider. With no match, no
        // provider or no master data, the list becomes empty.
        val numberType = masterData.o()?.numberTypeByCategory
            ?.firstOrNull { selectedProvider.o()?.key == it?.key }
            ?.numberType
            ?: arrayListOf()
        numberTypeList.f(ArrayList(numberType.map { it?.toInt() }))
    }

    /**
     * isNewRound is passed on to BetOneSuccessCallback. The place-bet result uses true, and the
     * first load from onViewCreated uses false.
     */
    fun fetchBetOneData(isNewRound: Boolean) {
        loadingState.f(LoadingState.LOADING)
        val token = generateRandomId()
        request(
            ApiClient.createService(BetApi::class.java, token, 60).getBetMasterData(),
            BetOneSuccessCallback(this, isNewRound),
            MultiCallback(this, 0),
            false,
            token
        )
    }

    /**
     * Does nothing outside edit mode. Otherwise it empties every amount and the saved states, then
     * recomputes the options, which now follow the non-edit rules.
     */
    fun resetEditMode() {
        if (isEditMode.o() == true) {
            listOf(
                bigAmount, smallAmount, a1Amount, a2Amount, a3Amount,
                a4Amount, a5Amount, a6Amount, abcAmount
            ).forEach { it.f("") }

            isEditMode.f(false)
            betOneModel.f(BetOneModel(null, null, null))
            updateFieldStates()
        }
    }

    /**
     * A snapshot of the current inputs. Each option is true only when SELECTED, and the subtotal
     * comes from calculateTotal under the same option states. updateBalance later multiplies this
     * subtotal by the number of selected pools.
     */
    fun buildRoundData(): RoundData {
        return RoundData(
            numberInput.o(),
            rvState.o() == CheckState.SELECTED,
            boxState.o() == CheckState.SELECTED,
            iboxState.o() == CheckState.SELECTED,
            BetType(
                bigAmount.o(),
                smallAmount.o(),
                AData(
                    a1Amount.o(),
                    a2Amount.o(),
                    a3Amount.o(),
                    a4Amount.o(),
                    a5Amount.o(),
                    a6Amount.o(),
                    abcAmount.o()
                )
            ),
            Num(calculateTotal())
        )
    }

    /**
     * Sums the non-empty amounts, doubles the sum when rv is selected, then multiplies by the
     * permutation count when box is selected. For example, BIG "10" and SMALL "5" give 15; with rv
     * selected that becomes 30; with box selected on "112", which has 3 orders (112, 121 and 211),
     * it becomes 90.
     */
    fun calculateTotal(): Double {
        return listOf(
            bigAmount.o(), smallAmount.o(),
            a1Amount.o(), a2Amount.o(), a3Amount.o(),
            a4Amount.o(), a5Amount.o(), a6Amount.o(),
            abcAmount.o()
        )
            .filterNotNull()
            .filter { it.isNotEmpty() }
            .sumOf { it.toDouble() }
            .let { base ->
                if (rvState.o() == CheckState.SELECTED) base * 2 else base
            }
            .let { base ->
                if (boxState.o() == CheckState.SELECTED) base * (multiplier.o() ?: 1) else base
            }
    }

    /**
     * Until numberInput reaches numberLength, all three options are disabled. The multiplier is
     * recomputed only once the number is complete.
     */
    fun updateFieldStates() {
        if ((numberInput.o()?.length ?: 0) < (numberLength.o() ?: 0)) {
            rvState.f(CheckState.DISABLE)
            boxState.f(CheckState.DISABLE)
            iboxState.f(CheckState.DISABLE)
            return
        }

        multiplier.f(countUniquePermutations(numberInput.o() ?: ""))

        // Length 2 allows no option. Length 3 allows rv and box. Lengths 5 and 6 allow only rv.
        // Any other length, such as 4, allows all three. In edit mode a non-null saved state is
        // restored instead of ENABLE, and a null saved state leaves that option as it was.
        when (numberLength.o()) {
            2 -> {
                rvState.f(CheckState.DISABLE)
                boxState.f(CheckState.DISABLE)
                iboxState.f(CheckState.DISABLE)
            }

            3 -> {
                if (isEditMode.o() == true) {
                    betOneModel.o()?.rvStatus?.let { rvState.f(it) }
                    betOneModel.o()?.boxStatus?.let { boxState.f(it) }
                } else {
                    rvState.f(CheckState.ENABLE)
                    boxState.f(CheckState.ENABLE)
                }
                iboxState.f(CheckState.DISABLE)
            }

            5, 6 -> {
                if (isEditMode.o() == true) {
                    betOneModel.o()?.rvStatus?.let { rvState.f(it) }
                } else {
                    rvState.f(CheckState.ENABLE)
                }
                boxState.f(CheckState.DISABLE)
                iboxState.f(CheckState.DISABLE)
            }

            else -> {
                if (isEditMode.o() == true) {
                    betOneModel.o()?.rvStatus?.let { rvState.f(it) }
                    betOneModel.o()?.boxStatus?.let { boxState.f(it) }
                    betOneModel.o()?.iBoxStatus?.let { iboxState.f(it) }
                } else {
                    rvState.f(CheckState.ENABLE)
                    boxState.f(CheckState.ENABLE)
                    iboxState.f(CheckState.ENABLE)
                }
            }
        }
    }

    /**
     * Digits for NUMBER_SET are added while its length differs from numberLength. Amount keys go
     * through the checks below. With NONE, or with no focus, nothing happens.
     */
    fun appendDigit(value: String) {
        val currentFocus = focusedField.o() ?: return
        if (currentFocus == BetInputType.NONE) return

        val targetField = when (currentFocus) {
            BetInputType.BIG -> bigAmount
            BetInputType.SMALL -> smallAmount
            BetInputType.A1 -> a1Amount
            BetInputType.A2 -> a2Amount
            BetInputType.A3 -> a3Amount
            BetInputType.A4 -> a4Amount
            BetInputType.A5 -> a5Amount
            BetInputType.A6 -> a6Amount
            BetInputType.ABC -> abcAmount
            BetInputType.NUMBER_SET -> {
                if (numberInput.o()?.length != numberLength.o()) {
                    numberInput.f(numberInput.o() + value)
                    numberSet.f(NumberSetModel(numberInput.o(), numberLength.o()))
                    updateFieldStates()
                    return
                } else {
                    return
                }
            }
            else -> return
        }

        val currentValue = targetField.o() ?: return
        // Without master data the limit is 0, so any amount above 0 is refused.
        val maxValue = masterData.o()?.betLimit?.max?.toDouble() ?: 0.0
        val newValue = currentValue + value

        // No leading '.', nothing after a single "0" except '.', at most two decimals
        // (the second one 0 or 5), and never above the bet limit
        val isValid = !newValue.startsWith(".") &&
                (currentValue != "0" || value.contains(".")) &&
                (!currentValue.contains(".") ||
                        (!value.contains(".") &&
                                (newValue.split(".").last().length <= 1 || value.toInt() % 5 == 0) &&
                                newValue.split(".").last().length <= 2)) &&
                !(newValue.toDouble() > maxValue)

        if (isValid) {
            targetField.f(newValue)
        }
    }

    /**
     * Pools are matched by the provider's key against the pool's category, and by the pool's draw
     * date formatted as yyyy-MM-dd against drawDate. Each match keeps its image URL, its draw date
     * as a Long and its category. loadProviders uses the size of this list to drop providers that
     * have no pools.
     */
    fun getPoolProviders(provider: Provider?): ArrayList<PoolProviderModel> {
        return ArrayList<PoolProviderModel>().apply {
            (masterData.o()?.poolList ?: arrayListOf()).forEach { pool ->
                val poolDrawDate = pool?.drawDate?.let { AmountFormatter.formatDate(it, "yyyy-MM-dd") }
                if (provider?.key == pool?.category &&
                    drawDate.o() == poolDrawDate
                ) {
                    add(
                        PoolProviderModel(
                            pool?.imgUrl,
                            pool?.drawDate?.toLong(),
                            pool?.category
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Builds all n! orderings and then removes duplicates through a HashSet. For example,
         * "1234" gives 24, "1123" gives 12 and "1111" gives 1. A 6-digit number produces 720
         * strings before deduplication.
         */
        fun countUniquePermutations(str: String): Int {
            val permutations = ArrayList<String>()
            permute(str.toCharArray(), str.length, permutations)
            return ArrayList(HashSet(permutations)).size
        }

        /**
         * Swaps each position into the last slot, recurses on the prefix and swaps back, so chars
         * is unchanged after each call. Once one position is left, the whole array is recorded.
         */
        fun permute(chars: CharArray, length: Int, result: ArrayList<String>) {
            if (length == 1) {
                result.add(String(chars))
            } else {
                for (i in 0 until length) {
                    val last = length - 1
                    var temp = chars[i]
                    chars[i] = chars[last]
                    chars[last] = temp
                    permute(chars, last, result)
                    temp = chars[i]
                    chars[i] = chars[last]
                    chars[last] = temp
                }
            }
        }

        /**
         * When isRecord is true, SELECTED and ENABLE are kept as they are. When it is false, both
         * become ENABLE. Null and DISABLE always give DISABLE.
         */
        fun resolveState(previous: CheckState?, isRecord: Boolean): CheckState {
            if (isRecord) {
                return when (previous) {
                    CheckState.SELECTED -> CheckState.SELECTED
                    CheckState.ENABLE -> CheckState.ENABLE
                    else -> CheckState.DISABLE
                }
            }
            return when (previous) {
                CheckState.SELECTED, CheckState.ENABLE -> CheckState.ENABLE
                else -> CheckState.DISABLE
            }
        }
    }
}
