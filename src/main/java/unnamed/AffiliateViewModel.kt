package unnamed

import android.app.Application
import com.evneren.star4d.R
import com.evneren.star4d.base.SpinnerModel
import com.evneren.star4d.base.SpinnerModelListData
import com.evneren.star4d.module.rebate.model.AffiliateGroupModel
import com.evneren.star4d.server.body.ChangeAffiliateGroupParam
import com.evneren.star4d.server.response.GetAffiliateGroupData
import com.evneren.star4d.server.response.RootResponse
import com.evneren.star4d.util.ValidateModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import org.koin.core.component.inject

/**
 * A member's affiliate group: the member and the groups to choose from (AffiliateGroupModel), the
 * group picked in the picker, and the change sent (POST change-aff-group).
 */
class AffiliateViewModel(application: Application) : BaseViewModel(application) {

    override fun getRequestTag(): String = "change_affiliate_group"

    private val results: ResultDispatcher by inject()

    /** The member and the groups offered. */
    val affiliateGroupSubject = LiveDataFactory.createEmptySubject<AffiliateGroupModel>()
    val groupSelection get() = affiliateGroupSubject
    val affiliateGroups get() = affiliateGroupSubject

    /** The group picked. */
    val affiliateGroupData = LiveDataFactory.createEmptySubject<GetAffiliateGroupData>()
    val selectedGroup get() = affiliateGroupData

    val affiliateGroupValidation = LiveDataFactory.createEmptySubject<ValidateModel>()
    val groupLoading get() = affiliateGroupValidation

    /** The group was changed; carries the server's message. */
    val groupChanged = EventSubject<String>()

    fun <T> observe(source: Observable<T>, consumer: Consumer<in T>) = subscribeOnMain(source, consumer)

    /** Opens the picker with the groups offered. */
    fun onGroupClick() {
        val groups = affiliateGroupSubject.value?.arrayList ?: return
        spinnerEvents.emit(
            SpinnerModel(R.string.affiliate_group, PoolCategory.AFFILIATE_GROUP, ArrayList(groups.map { SpinnerModelListData(it?.name) }))
        )
    }

    /** A group picked in the picker (its position in the groups offered). */
    fun onGroupSelected(position: Int) {
        val group = affiliateGroupSubject.value?.arrayList?.getOrNull(position) ?: return
        affiliateGroupData.emit(group)
        affiliateGroupValidation.emit(ValidateModel(ValidationStatus.SUCCESS))
    }

    /** Sends the picked group for the member; without one the field shows an error. */
    fun changeGroup() {
        val group = affiliateGroupData.value
        if (group?.id == null) {
            affiliateGroupValidation.emit(ValidateModel(ValidationStatus.ERROR, null, R.string.affiliate_group_is_required))
            return
        }
        loadingState.emit(LoadingState.DISPLAY_LOADING)
        val tag = generateRandomId()
        val param = ChangeAffiliateGroupParam(affiliateGroupSubject.value?.encodedUserId, group.id?.toInt())
        request(
            ApiClient.create(AffiliateApi::class.java, tag, 60L).changeAffiliateGroup(param),
            { result: RootResponse ->
                loadingState.emit(LoadingState.SUCCESS)
                groupChanged.emit(result.message ?: "")
                result.message?.let { infoMessage.emit(it) }
                // The referral lists show the member's group: they load again.
                results.post("REFRESH_REFERRAL_LIST", null)
            },
            { handleError(it, true) },
            true,
            tag
        )
    }
    val groupModel get() = affiliateGroupSubject
    val usernameInput = ValueSubject<String>()
    val groupNameInput = ValueSubject<String>()
}
