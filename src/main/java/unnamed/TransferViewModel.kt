/*
 * Backs two screens: the wallet transfer form, whose transferAPI emissions go to
 * ScreenActionHandler, and the member sheet that moves a referred member into another affiliate
 * group. The group flow runs in order. onClickAffiliateGroup loads the groups once and emits a
 * picker model. The pick comes back through resultDispatcher and sets selectedGroup. Then
 * onClickTransferButton sends the change and posts a refresh for the referral list. Several
 * getters at the end are other names for the same subjects.
 */
package unnamed

import com.evneren.star4d.util.ValidateModel
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.evneren.star4d.base.SpinnerModel
import com.evneren.star4d.base.SpinnerModelListData
import com.evneren.star4d.server.body.ChangeAffiliateGroupParam
import com.evneren.star4d.server.response.GetAffiliateGroupData
import com.evneren.star4d.server.response.ReferralUser
import com.evneren.star4d.R
import com.evneren.star4d.server.body.TransferUserWalletParams
import com.evneren.star4d.server.response.Currency

/**
 * Transfer screen: sends credit to another member by mobile number (transfer-user-wallet,
 * ScreenActionHandler 26); on success the screen shows the server's message on the success card.
 */
class TransferViewModel(
    application: Application,
    val repository: ApiRepository,
    val preferenceStore: PreferenceStore,
    val resultDispatcher: ResultDispatcher
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "transfer"

    val activityContext = ValueSubject<Context>()
    val transferRequest = TransferUserWalletParams()

    /** The currency the amount is in, shown in front of the amount field. */
    val step = ValueSubject<Currency>()
    val setSelectedStep = EventSubject<Currency>()

    val transferMobileNo = ValueSubject<CharSequence>("")
    val transferAmount = ValueSubject<CharSequence>("")
    val transferAPI = EventSubject<Unit>()

    val setProfileMobile = ValueSubject<String>()
    val setToViewCardStringEvent = EventSubject<String>()
    val setToHomeEvent = EventSubject<Unit>()
    val openLoadingDialogEvent = EventSubject<Unit>()

    init {
        // With no stored currency, step stays empty, so its observers get nothing until a currency
        // is set.
        preferenceStore.getCurrency()?.let { step.emit(it) }
        // Subscribing in init means every emission on transferAPI, from the first one, reaches
        // handler 26.
        subscribe(transferAPI, ScreenActionHandler(this, 26))
    }

    // The member transfer sheet (TransferFragment): a referred member moves into another of the
    // user's affiliate groups (change-aff-group).

    /** The member shown. */
    val data = ValueSubject<ReferralUser>()
    /** The groups to pick from, for the picker screen. */
    val phoneCode = EventSubject<SpinnerModel>()
    /** The move was made; carries the server's message. */
    val userData = EventSubject<String>()
    val error = EventSubject<String>()
    val affiliateGroups = ValueSubject<ArrayList<GetAffiliateGroupData>>()
    val selectedGroup = ValueSubject<GetAffiliateGroupData>()

    init {
        // Only picks from the affiliate-group picker are taken, and getOrNull drops a position
        // outside the loaded list, so a stale or unrelated result changes nothing.
        subscribe(resultDispatcher.selected.filter { it.dropDownType == PoolCategory.AFFILIATE_GROUP }) { selection ->
            affiliateGroups.value?.getOrNull(selection.positionSelected)?.let { group ->
                selectedGroup.emit(group)
                // The member is emitted again as a copy with the new group name, so observers of
                // data show the pick before the server is asked.
                data.value?.let { data.emit(it.copy(affiliateGroupName = group.name)) }
            }
        }
    }

    /** Opens the group picker; the groups are loaded the first time. */
    fun onClickAffiliateGroup() {
        // A cached list skips the network: the picker opens straight from it, and the return keeps
        // the load below from running.
        affiliateGroups.value?.let {
            showGroups(it)
            return
        }
        loadingState.emit(LoadingState.DISPLAY_LOADING)
        // One fresh tag goes to both the API client and request, tying this call's network traffic
        // to its subscription.
        val requestTag = generateRandomId()
        request(
            repository.api(AffiliateApi::class.java, requestTag).listAffiliateGroups(),
            { response ->
                loadingState.emit(LoadingState.SUCCESS)
                // Null entries and a null data list are dropped, so an empty or missing response
                // gives an empty picker rather than a crash.
                val groups = ArrayList(response.data.orEmpty().filterNotNull())
                affiliateGroups.emit(groups)
                showGroups(groups)
            },
            { handleError(it, true) },
            false,
            requestTag
        )
    }

    private fun showGroups(groups: ArrayList<GetAffiliateGroupData>) {
        // The picker lists only the group names, in the same order as affiliateGroups, so the
        // position it returns indexes that list directly.
        phoneCode.emit(
            SpinnerModel(R.string.affiliate_group, PoolCategory.AFFILIATE_GROUP, ArrayList(groups.map { SpinnerModelListData(it.name) }))
        )
    }

    /** Moves the member into the group picked; without a group the sheet shows why. */
    fun onClickTransferButton() {
        val member = data.value ?: return
        val group = selectedGroup.value
        // A group without an id counts as none: the sheet gets the required-group message and no
        // request is sent.
        if (group?.id == null) {
            error.emit(getApplication<Application>().getString(R.string.affiliate_group_is_required))
            return
        }
        loadingState.emit(LoadingState.DISPLAY_LOADING)
        val requestTag = generateRandomId()
        request(
            repository.api(AffiliateApi::class.java, requestTag).changeAffiliateGroup(ChangeAffiliateGroupParam(member.userId, group.id?.toInt())),
            { response ->
                loadingState.emit(LoadingState.SUCCESS)
                userData.emit(response.message ?: "")
                // Posting this key asks listeners on the dispatcher to reload the referral list,
                // since the member's group has changed.
                resultDispatcher.post("REFRESH_REFERRAL_LIST", null)
            },
            { handleError(it, true) },
            true,
            requestTag
        )
    }

    /** Copies the member's username. */
    fun onClickUsername() {
        val username = data.value?.username ?: return
        val clipboard = getApplication<Application>().getSystemService(ClipboardManager::class.java)
        clipboard?.setPrimaryClip(ClipData.newPlainText(username, username))
        infoMessage.emit(getApplication<Application>().getString(R.string.successfully_copied_to_clipboard))
    }
    val targetId = ValueSubject<String>()
    val amount get() = transferAmount
    val mobileNumber get() = transferMobileNo
    val selectedCurrency get() = step
    val recipientValidation = ValueSubject<ValidateModel>()
    val amountValidation = ValueSubject<ValidateModel>()
    val selectedValue get() = targetId
}
