/*
 * Runs the commission plan form. Creating the screen or retrying loads the master data, and a
 * level pick moves the ratio slider to that level's default. Each change of ratio or level reruns
 * refresh, which rebuilds the displayed texts. Saving checks the plan name, then posts the ratio
 * with two decimals and the name. Resuming only rebuilds the texts and makes no request.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.R
import com.evneren.star4d.server.body.AddCommPlanParam
import com.evneren.star4d.server.response.AddCommPlanMasterDataCover
import com.evneren.star4d.server.response.ConditionData
import com.evneren.star4d.server.response.RootResponse
import com.evneren.star4d.server.response.SideCommRate
import com.evneren.star4d.util.ValidateModel
import java.util.Locale

/**
 * The commission plan form: the levels and conditions come from addCommPlanMasterData (handled by
 * ResponseCallback, kind 0); the user names the plan, picks a level and splits its commission
 * between the member (mine) and the friend with the ratio slider; save sends addCommPlan.
 */
class ScreenController(application: Application) : BaseViewModel(application) {

    override fun getRequestTag(): String = "add_commission_plan"

    val commPlanLiveData = LiveDataFactory.createEmptySubject<AddCommPlanMasterDataCover>()
    val conditionLiveData = LiveDataFactory.createEmptySubject<ConditionData>()
    /** The commission levels, each with its plan (sideCommPlan). */
    val sideCommRates = LiveDataFactory.createEmptySubject<ArrayList<SideCommRate?>>()
    val planName = ValueSubject("")
    val planNameValidation = LiveDataFactory.createEmptySubject<ValidateModel>()
    /**
     * -1 means no level has been picked yet.
     */
    val selectedLevel = ValueSubject(-1)

    // The form's outputs
    /** The friend's share in percent (0 to 100). */
    val commissionRatio = ValueSubject(0f)
    val friendCommission = LiveDataFactory.createEmptySubject<String>()
    val mineCommission = LiveDataFactory.createEmptySubject<String>()
    val minimumDeposit = LiveDataFactory.createEmptySubject<String>()
    val minimumTurnover = LiveDataFactory.createEmptySubject<String>()
    val totalActiveMembers = LiveDataFactory.createEmptySubject<String>()
    /**
     * The same subject as sideCommRates, not a copy.
     */
    val planList get() = sideCommRates
    val closeScreen = EventSubject<Unit>()
    val planSaved = EventSubject<Unit>()
    val messageSignal = EventSubject<String>()

    fun onScreenCreated() = loadMasterData()

    fun onScreenResumed() = refresh()

    /** A retry after a failed load. */
    fun onScreenRefreshed() = loadMasterData()

    fun onPlanNameChanged(text: CharSequence) {
        // Surrounding spaces are cut, so a name made only of spaces counts as empty.
        planName.emit(text.toString().trim())
        // The name is checked on every change, not just on save.
        planNameValidation.emit(nameCheck())
    }

    /** A level picked: the slider starts at that level's default commission. */
    fun onLevelItemClick(position: Int) {
        // A missing list, a position out of range or a null entry returns without changing
        // anything.
        val rate = sideCommRates.value?.getOrNull(position) ?: return
        selectedLevel.emit(position)
        // Without a default the slider keeps its value. Example: a default of 40 sets the ratio to
        // 40.0.
        rate.defaultComm?.let { commissionRatio.emit(it.toDouble().toFloat()) }
        refresh()
    }

    fun onCommissionRatioChanged(ratio: Float) {
        // An unchanged ratio returns early, so dragging over the same value does not rebuild the
        // texts.
        if (commissionRatio.value == ratio) return
        commissionRatio.emit(ratio)
        refresh()
    }

    fun onSaveClick() {
        // The name is checked again here because the user may save without ever typing.
        val check = nameCheck()
        planNameValidation.emit(check)
        if (check.status != ValidationStatus.SUCCESS) return
        loadingState.emit(LoadingState.DISPLAY_LOADING)
        val tag = generateRandomId()
        // Locale.US keeps the dot as the decimal separator; 33.333 becomes 33.33.
        val rate = String.format(Locale.US, "%.2f", commissionRatio.value ?: 0f)
        request(
            ApiClient.create(AffiliateApi::class.java, tag, 60L).addCommPlan(AddCommPlanParam(rate, planName.value)),
            { result: RootResponse ->
                loadingState.emit(LoadingState.SUCCESS)
                // The server's message is shown only when present; planSaved follows either way.
                result.message?.let { messageSignal.emit(it) }
                planSaved.emit(Unit)
            },
            { handleError(it, true) },
            true,
            tag
        )
    }

    fun onBackClick() = closeScreen.emit(Unit)

    fun dismiss() = closeScreen.emit(Unit)

    /** The texts shown from the conditions and the commission split. */
    fun refresh() {
        // Without conditions the three condition texts keep their previous values.
        conditionLiveData.value?.let { condition ->
            minimumDeposit.emit(condition.activeMemberMinimumDeposit?.let { AmountFormatter.format(it) } ?: "-")
            minimumTurnover.emit(condition.activeMemberValidTurnover?.let { AmountFormatter.format(it) } ?: "-")
            // Shown as a whole number; a missing count shows -.
            totalActiveMembers.emit(condition.totalCommissionActiveMembers?.toInt()?.toString() ?: "-")
        }
        // Clamped only for display: a ratio of 120 shows 100.0% and 0.0%, while commissionRatio
        // itself keeps 120.
        val friend = (commissionRatio.value ?: 0f).coerceIn(0f, 100f)
        // Example: a ratio of 30 shows 30.0% for the friend and 70.0% for the member.
        friendCommission.emit(String.format(Locale.US, "%.1f%%", friend))
        mineCommission.emit(String.format(Locale.US, "%.1f%%", 100f - friend))
    }

    /**
     * An empty or null name gives ERROR with plan_name_is_required; anything else passes.
     */
    private fun nameCheck(): ValidateModel =
        if (planName.value.isNullOrEmpty()) ValidateModel(ValidationStatus.ERROR, null, R.string.plan_name_is_required)
        else ValidateModel(ValidationStatus.SUCCESS)

    private fun loadMasterData() {
        // Uses LOADING rather than the DISPLAY_LOADING used on save.
        loadingState.emit(LoadingState.LOADING)
        val tag = generateRandomId()
        request(
            ApiClient.create(AffiliateApi::class.java, tag, 60L).getCommPlanMasterData(),
            { result: Any? -> ResponseCallback(this, 0).invoke(result) },
            { handleError(it, true) },
            false,
            tag
        )
    }

    val sideCommRateList get() = sideCommRates
    val selectedIndex get() = selectedLevel
    val availableAmount = ValueSubject<Double>()
    val totalAmount = ValueSubject<Double>()
    val selectedAmount = ValueSubject<Double>()
    val stagedItem = EventSubject<com.evneren.star4d.server.response.SideCommRate>()
}
