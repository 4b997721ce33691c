/*
 * Routes many unrelated screen events through one RxJava Consumer. Each instance is fixed to a
 * target and a mode, and accept() casts both target and the emitted value to the types that mode
 * expects. It then pushes into the target's relays, starts a check-order request, shows a dialog
 * or updates views. A mode paired with the wrong target or value type fails with a
 * ClassCastException inside accept. d() stands apart from the mode dispatch and works only when
 * target is a TextInputLayout.
 */
package unnamed


import io.reactivex.rxjava3.functions.Consumer
import com.evneren.star4d.server.response.LotteryPool
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.evneren.star4d.R
import com.evneren.star4d.base.SpinnerOutputModel
import com.evneren.star4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.evneren.star4d.module.main.ui.activity.ContactUsActivity
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import com.evneren.star4d.server.body.CheckOrderParam
import com.evneren.star4d.server.response.AData
import com.evneren.star4d.server.response.BonusCommission
import com.evneren.star4d.server.response.GetPackageInfoCover
import com.google.android.material.textfield.TextInputLayout

// mode selects which handler accept() runs against target
class ActionConsumer2(@JvmField val target: Any?, @JvmField val mode: Int) : Consumer<Any?> {
    /**
     * The meaning of e depends on mode, and modes 1, 5, 10, 12, 18, 22 and 25 ignore it entirely.
     */
    override fun accept(e: Any?) {
        when (mode) {
            // The CharSequence is turned into a String, so the relay gets a String rather than a
            // possibly mutable text buffer.
            0 -> (target as ChangeHandler).inputRelay.accept(
                ((e as CharSequence).toString())
            )

            1 -> {
                (target as ScreenController).dismiss()
            }

            2 -> {
                // e must be a non-null Boolean, since a null emission fails this cast; it is
                // passed along with the name-required message.
                Logger.showValidation(
                    R.string.name_is_required,
                    e as Boolean,
                    null,
                    2,
                    (target as SignupViewModel).validationEvent
                )
            }

            3 -> {
                val activity = target as BaseActivity
                // The cast to Int? lets a null emission be skipped instead of throwing.
                // runOnUiThread runs the display at once when already on the UI thread and posts
                // it otherwise.
                val value = e as Int?
                if (value != null) {
                    activity.runOnUiThread(ShowIntegerRunnable(activity, value))
                }
            }

            4 -> {
                val activity = target as BetOneConfirmationActivity
                val data = e as AData
                // The data reaches the dialog through the "OBJECT" argument key, the same key mode
                // 11 uses, and the dialog's simple class name serves as the fragment tag.
                val dialog = ADataDetailDialog()
                val bundle = Bundle()
                bundle.putParcelable("OBJECT", data)
                dialog.arguments = bundle
                dialog.show(activity.supportFragmentManager, ADataDetailDialog::class.java.simpleName)
            }

            // e is ignored, so every emission appends the digit "6".
            5 -> (target as BetOneViewModel).appendDigit("6")
            // The Boolean decides through toVisibility whether emptyView is shown.
            6 -> {
                (target as ActivityBetThreeBinding).emptyView.visibility =
                    ViewUtils2.toVisibility((e as Boolean))
            }

            7 -> {
                val viewModel = target as BetThreeViewModel
                val orderId = e as String
                // An empty order id stops here with an error message, and no loading state is set
                // and no request is sent.
                if (orderId.length == 0) {
                    viewModel.errorMessageId.accept(R.string.please_fill_in_all_input)
                } else {
                    // Loading is shown before the request is built, and one random requestTag goes
                    // both to ApiClient.create and to execute.
                    viewModel.loadingStatus.accept(LoadingState.DISPLAY_LOADING)
                    val param = CheckOrderParam(null)
                    param.setOrder(orderId)
                    val requestTag = BaseViewModel.generateRandomId()
                    viewModel.execute(
                        (ApiClient.create(BetApi::class.java, requestTag, 60L) as BetApi).checkOrder(param),
                        ResultHandler(viewModel, 1),
                        ResponseConsumer(viewModel, 4),
                        false,
                        requestTag
                    )
                }
            }

            8 -> {
                // The generic element type is erased at runtime, so this cast checks only for
                // ArrayList, and a wrong element type fails later wherever the provider reads an
                // item.
                @Suppress("UNCHECKED_CAST")
                (target as BetTwoBinding).providerKeyboard.setupKeyboardProvider((e as ArrayList<LotteryPool>))
            }

            9 -> {
                val viewModel = target as BetTwoViewModel
                // The chosen index is applied first, and then the input state is set to true.
                viewModel.select(e as Int)
                viewModel.updateInputState(true)
            }

            10 -> (target as ResetPasswordViewModel).resetPassword()
            11 -> {
                val fragment = target as DrawListFragment
                val commission = e as BonusCommission
                val dialog = BonusCommissionDialog()
                val bundle = Bundle()
                bundle.putParcelable("OBJECT", commission)
                dialog.arguments = bundle
                // Unlike mode 4, this dialog goes on the fragment's child fragment manager through
                // showDialogSafely.
                val childFragmentManager = fragment.childFragmentManager
                ViewUtils2.showDialogSafely(dialog, childFragmentManager)
            }

            12 -> (target as ForgotViewModel).keywordRelay.accept("")

            13 -> {
                val viewModel = target as AffiliateViewModel
                // e must be a Pair of an action String and an Intent; any action other than
                // "SPINNER_SELECTION" does nothing.
                val pair = e as Pair<*, *>
                val action = pair.first as String?
                val intent = pair.second as Intent?
                if (action == "SPINNER_SELECTION") {
                    val model: SpinnerOutputModel?
                    if (intent != null) {
                        // The chain picks an Intent getter from the model class, and its result is
                        // kept only if it is a SpinnerOutputModel, so a missing or mismatched
                        // extra ends as a null model.
                        val modelClass = KotlinClasses.of(SpinnerOutputModel::class.java)
                        val extra: Any? = if (modelClass == KotlinClasses.of(String::class.java)) {
                            intent.getStringExtra("OBJECT")
                        } else if (modelClass == KotlinClasses.of(Int::class.java)) {
                            intent.getIntExtra("OBJECT", 0)
                        } else if (modelClass == KotlinClasses.of(Double::class.java)) {
                            intent.getDoubleExtra("OBJECT", 0.0)
                        } else if (modelClass == KotlinClasses.of(Boolean::class.java)) {
                            intent.getBooleanExtra("OBJECT", false)
                        } else if (Parcelable::class.java.isAssignableFrom(SpinnerOutputModel::class.java)) {
                            // The typed getParcelableExtra overload exists only from API 33, so
                            // older releases read the untyped extra and apply a safe cast.
                            if (Build.VERSION.SDK_INT >= 33) {
                                intent.getParcelableExtra("OBJECT", SpinnerOutputModel::class.java)
                            } else {
                                val parcelableExtra = intent.getParcelableExtra<Parcelable>("OBJECT")
                                parcelableExtra as? SpinnerOutputModel
                            }
                        } else {
                            null
                        }
                        model = extra as? SpinnerOutputModel
                    } else {
                        model = null
                    }
                    // A null model, or any drop-down type other than AFFILIATE_GROUP, does
                    // nothing. Each null step (no current group model, no list, null entry) also
                    // stops without emitting, and positionSelected must be a valid index into the
                    // list.
                    when (model?.dropDownType) {
                        PoolCategory.AFFILIATE_GROUP -> {
                            val groupModel = viewModel.affiliateGroups.current()
                            if (groupModel != null) {
                                val groups = groupModel.arrayList
                                if (groups != null) {
                                    // model!! holds here because a null model makes the when
                                    // subject null, which never matches AFFILIATE_GROUP.
                                    val data = groups[model!!.positionSelected]
                                    if (data != null) {
                                        viewModel.selectedGroup.accept(data)
                                    }
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }

            14 -> {
                val viewModel = target as LanguageViewModel
                val index = e as Int
                val preferenceStore = viewModel.preferenceStore
                val list = viewModel.screenList.current()
                // A missing list, entry or id falls back to "en"; for example, index 1 in a list
                // whose second entry has id "fr" yields "fr".
                val id = list?.get(index)?.id ?: "en"
                preferenceStore.preferences.putString(id, "LANGUAGE")
                // openMainPage is signalled only after the preference write.
                viewModel.openMainPage.accept(Unit)
            }

            15 -> {
                val context = target as ContactUsActivity
                val email = e as String
                // A VIEW intent with a mailto URI asks an installed mail app to open a draft to
                // the emitted address.
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse("mailto:$email")
                context.startActivity(intent)
            }

            16 -> {
                val activity = target as DepositActivity
                val binding = activity.binding
                val context = activity.getActivityContext()
                // Glide loads the add icon through the activity context into receiptImageView with
                // automatic disk caching, replacing whatever it showed.
                val requestManager = Glide.get(context).requestManagerRetriever.get(context)
                val drawable = activity.getActivityContext().getDrawable(R.drawable.ic_add_small)
                val requestBuilder = requestManager.`as`(
                    Drawable::class.java
                ).load(drawable)
                val cacheStrategy = DiskCacheStrategy.AUTOMATIC
                requestBuilder.apply(RequestOptions().diskCacheStrategy(cacheStrategy) as RequestOptions)
                    .into(binding.receiptImageView)
                // 8 is View.GONE, which hides the remove button, and receiptPath is then reset to
                // an empty string.
                binding.removeFileImageView.visibility = 8
                activity.receiptPath.accept("")
            }

            17 -> {
                val binding = target as DepositBinding
                val text = e as String
                binding.fileNameTextView.setText(text)
                // Submit is enabled only when the file name is non-empty; for example, "" disables
                // it and "a.jpg" enables it.
                ViewUtils2.setEnabledState(binding.submitButton, text.length > 0, false)
            }

            18 -> (target as DepositViewModel2).updateMinMax()

            19 -> (target as ForgotViewModel).inputRelay.accept(
                (e as CharSequence).toString()
            )

            // There is no mode 20, so 20 falls into the else branch with its DepositBinding
            // casts.
            21 -> (target as HistoryViewModel).searchDate.accept(
                e as String
            )

            22 -> {
                val viewModel = target as MemberReportViewModel
                // isRefreshing is set to true before fetchData starts.
                viewModel.isRefreshing.accept(true)
                viewModel.fetchData()
            }

            // Behaves exactly as mode 19.
            23 -> (target as ForgotViewModel).inputRelay.accept(
                (e as CharSequence).toString()
            )

            24 -> {
                val binding = target as ActivityOrderDetailBinding
                val remark = e as String
                // The remark layout is shown only for a non-empty remark, while the text is set
                // either way.
                binding.remarkLayout.visibility = ViewUtils2.toVisibility(!(remark.length == 0))
                binding.remarkTextView.setText(remark)
            }

            25 -> (target as RebuyViewModel).refreshTrigger.accept(Unit)

            26 -> {
                val fragment = target as PackageSelectionDialogFragment
                val cover = e as GetPackageInfoCover
                val adapter = fragment.adapterRelay.current()
                // If the adapter relay holds nothing yet, the cover's rankList is dropped and not
                // kept for later.
                if (adapter != null) {
                    adapter.setData(cover.rankList)
                }
            }

            27 -> (target as ProfileViewModel).selectedIndex.accept(
                e as Int
            )

            28 -> {
                val viewModel = target as PromotionViewModel
                val index = e as Int
                val list = viewModel.promotions.current()
                if (list != null) {
                    // index must be within the list's range. A null list, cover or content emits
                    // nothing.
                    val cover = list[index]
                    if (cover != null) {
                        val content = cover.content
                        if (content != null) {
                            viewModel.contentRelay.accept(content)
                        }
                    }
                }
            }

            else -> {
                // Every mode without its own branch fills amountInput with e and then locks the
                // field.
                val binding = target as DepositBinding
                binding.amountInput.setEditTextText((e as String))
                binding.amountInput.setViewEnable(false)
            }
        }
    }

    /**
     * Refreshes the end icon of the text field that target is when its checked state changes
     * (Material 1.12 has no listener type for that; the text field refreshes it itself).
     */
    fun d() {
        // Here target must be a TextInputLayout whatever mode is set.
        val delegate = target as TextInputLayout
        delegate.refreshEndIconDrawableState()
    }
}
