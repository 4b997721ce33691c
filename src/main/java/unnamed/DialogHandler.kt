/*
 * Routes many unrelated callbacks through one class: an instance is built with a target object and
 * a mode number, and each accept call runs the branch for that mode against the target. For each
 * mode, target, and value when the branch reads it, are cast to the one type that branch expects,
 * so a mismatched pairing throws ClassCastException when the callback fires. The same class also
 * acts as a tab-title strategy for a tab mediator, reading titles from a list target. sendRequest
 * is separate from the mode switch: it posts a gzip-compressed JSON body over HttpURLConnection
 * and turns the status, redirect location and parsed wait time into a response object.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

import android.content.Intent
import android.util.Log

import com.evneren.star4d.R
import com.evneren.star4d.base.DialogMessageModel
import com.evneren.star4d.common.model.Num
import com.evneren.star4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.star4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.star4d.server.body.ChangePasswordParams
import com.evneren.star4d.server.response.AffiliateGroupData
import com.evneren.star4d.server.response.BetTwoData
import com.evneren.star4d.server.response.GetPackageInfoCover
import com.evneren.star4d.server.response.HistoryMasterDataCover
import com.evneren.star4d.server.response.Package
import com.evneren.star4d.server.response.Rank
import com.evneren.star4d.server.response.SideCommRate
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evneren.star4d.module.turnover.view.activity.TurnoverActivity
import androidx.fragment.app.DialogFragment
import unnamed.BaseDialogFragment
import unnamed.BaseFragment

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlin.Pair

// Shared callback whose behaviour is selected by mode; target is the object the callback acts on.
class DialogHandler(val target: Any, val mode: Int) : Consumer<Any?>, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Titles the tab at each position from the item at the same index in target, which must be a
     * list of HistoryMasterDataCover; a null item or null name leaves the tab text null, and a
     * position past the list end throws.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val items = target as ArrayList<HistoryMasterDataCover?>
        val item = items[position]
        val label = item?.name
        tab.text = label
    }

    /**
     * mode is fixed at construction, so one instance always runs the same branch; branches that
     * never read value ignore whatever the stream emits.
     */
    override fun accept(value: Any?) {
        when (mode) {
            0 -> {
                val model = target as ScreenController
                // value is the new amount, as a Float, for the currently selected side commission
                // entry.
                val position = value as Float
                var selectedItem: SideCommRate? = null
                val list = model.sideCommRateList.getValue()
                if (list != null) {
                    // A null selectedIndex falls back to index 0; an index outside the list throws
                    // rather than yielding null.
                    val currentIndex = model.selectedIndex.getValue()
                    selectedItem = list[currentIndex ?: 0]
                }
                if (selectedItem != null) {
                    val payload = selectedItem.sideCommPlan
                    if (payload != null) {
                        // Copies the entry's current value into the plan's old amount before the
                        // plan's amount is overwritten with the new position below.
                        payload.setOldAmount(selectedItem.value)
                    }
                }
                if (selectedItem != null) {
                    val payload = selectedItem.sideCommPlan
                    if (payload != null) {
                        payload.setAmount(position.toDouble())
                    }
                }
                val totalCredit = model.availableAmount.getValue()
                // Example: available 100.0 and position 30 gives totalAmount 70.0 and
                // selectedAmount 30.0; a null available amount counts as 0.0, giving -30.0.
                val updatedTotal = (totalCredit ?: 0.0) - position
                val updatedSelected = position.toDouble()
                model.totalAmount.onNext(updatedTotal)
                model.selectedAmount.onNext(updatedSelected)
                if (selectedItem != null) {
                    // The staged item is only emitted when the list existed and yielded a non-null
                    // entry.
                    model.stagedItem.onNext(selectedItem)
                }
            }
            1 -> {
                val viewModel = target as SignupViewModel
                viewModel.loadAddMemberData()
            }
            2 -> {
                val model = target as VisibilityHandler
                val mapped = value as Boolean
                // true means busy: the submit button is disabled and the progress view shown;
                // false re-enables the button and hides the progress view.
                ViewUtils2.setEnabled(model.submitButton, !mapped)
                model.progressView.setVisibility(ViewUtils2.toVisibility(mapped))
            }
            3 -> {
                val fragment = target as BaseFragment
                val message = value as String
                // Empty messages are dropped, and nothing is posted once the host activity is
                // finishing; requireActivity throws if the fragment is no longer attached.
                if (message.length != 0 && !fragment.requireActivity().isFinishing) {
                    // runOnUiThread runs the action at once when already on the UI thread and
                    // otherwise queues it there.
                    fragment.requireActivity().runOnUiThread(DeferredAction(1, fragment, message))
                }
            }
            4 -> {
                val fragment = target as BaseDialogFragment
                val message = value as String
                if (message.length != 0 && !fragment.requireActivity().isFinishing) {
                    fragment.requireActivity().runOnUiThread(MessageRunner(0, fragment, message))
                }
            }
            5 -> {
                val fragment = target as BaseFragment
                val model = value as DialogMessageModel
                // Unlike the string modes, a dialog model is never filtered for emptiness, only
                // for a finishing activity.
                if (!fragment.requireActivity().isFinishing) {
                    fragment.requireActivity().runOnUiThread(DialogRunner(0, fragment, model))
                }
            }
            6 -> {
                val binding = target as BetOneBinding
                val mapped = value as Boolean
                // The !! throws if the bound layout has no loadingLayout view.
                binding.root.findViewById<android.view.View>(R.id.loadingLayout)!!.setVisibility(ViewUtils2.toVisibility(mapped))
            }
            7 -> {
                val activity = target as BetOneActivity
                activity.finish()
            }
            8 -> {
                val viewModel = target as BetTwoViewModel
                val selectedIndex = value as Int
                viewModel.selectedIndex.onNext(selectedIndex)
            }
            9 -> {
                val activity = target as BetTwoActivity
                val data = value as BetTwoData
                val nextActivity = Intent(activity.getCurrentContext(), OrderDetailActivity::class.java)
                // The bet data travels to the order detail screen under the "OBJECT" extra key.
                nextActivity.putExtra("OBJECT", data)
                activity.startActivity(nextActivity)
                // Finishing after the start removes this bet screen from the back stack, so Back
                // from order detail does not return to it.
                activity.finish()
            }
            10 -> {
                val viewModel = target as CurrencyActivity
                val data = value as ArrayList<com.evneren.star4d.server.response.Currency?>
                // The adapter is read from a stream; if none has been emitted yet, this currency
                // list is dropped, not kept for later.
                val adapter = viewModel.adapter.getValue() as CurrencyRegionAdapter?
                if (adapter != null) {
                    adapter.setItems(data)
                }
            }
            12 -> {
                val handler = target as ChangeDisplayFontSizeBinding
                val fontSize = value as Pair<*, *>
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so both sizes are pixels: the pair's first
                // number sizes the title, the second the content.
                handler.titleText.setTextSize(0, (fontSize.first as Number).toFloat())
                handler.contentText.setTextSize(0, (fontSize.second as Number).toFloat())
            }
            13 -> {
                val viewModel = target as ChangePasswordViewModel
                val currentPassword = viewModel.currentPassword
                val newPassword = viewModel.newPassword
                val confirmPassword = viewModel.confirmPassword
                // Each password field is mapped through a non-empty check and sent to its own
                // dispatcher with its own code; only the new-password field uses the alternative
                // check.
                viewModel.observe(currentPassword.map<Any>(ModalHelper.NON_EMPTY_CHECK), ResultDispatcher2(viewModel, 9))
                viewModel.observe(newPassword.map<Any>(ModalHelper.NON_EMPTY_CHECK_ALT), CallbackDispatcher(viewModel, 12))
                viewModel.observe(confirmPassword.map<Any>(ModalHelper.NON_EMPTY_CHECK), ScreenEventConsumer(viewModel, 10))
                // The request is sent only when isAllValid passes for all three error holders.
                val isValid = ValidationUtils.isAllValid(
                    ArrayUtils2.listOfMutable(
                        viewModel.currentPasswordError,
                        viewModel.newPasswordError,
                        viewModel.confirmPasswordError
                    )
                )
                if (isValid) {
                    viewModel.loadingState.onNext(LoadingState.DISPLAY_LOADING)
                    // Params start empty and are filled from the fields; a null field value stays
                    // null through ?.toString.
                    val pass = ChangePasswordParams(null, null, null, null)
                    pass.setCurrentPassword(currentPassword.getValue()?.toString())
                    pass.setNewPassword(newPassword.getValue()?.toString())
                    pass.setNewPasswordConfirmation(confirmPassword.getValue()?.toString())
                    pass.setSignature(
                        viewModel.signatureHelper.sign(
                            currentPassword.getValue()?.toString() + newPassword.getValue()?.toString()
                        )
                    )
                    val id = BaseViewModel.generateRandomId()
                    val api = ApiClient.createService(ApiService::class.java, id, 60L)
                    // The same random id goes to createService and launchRequest, so the call is
                    // tied to the service built for it; success goes to passwordChanged, errors to
                    // ErrorCallback with code 1.
                    viewModel.launchRequest(api.changePassword(pass), viewModel::passwordChanged, ErrorCallback(viewModel, 1), true, id)
                }
            }
            14 -> {
                val activity = target as CurrencyActivity
                val data = value as ArrayList<com.evneren.star4d.server.response.Currency?>
                // Same steps as mode 10, reached from a different mode number.
                val adapter = activity.adapter.getValue() as CurrencyRegionAdapter?
                if (adapter != null) {
                    adapter.setItems(data)
                }
            }
            15 -> {
                val activity = target as DepositActivity
                val selectedIndex = value as Int
                val adapter = activity.bankAdapter.getValue() as BankAdapter?
                if (adapter != null) {
                    // Marks the bank at the emitted index as selected; with no adapter yet, the
                    // index is dropped.
                    adapter.setSelectedPosition(selectedIndex)
                }
            }
            16 -> {
                val viewModel = target as HomeViewModel
                // Clears the refresh flag before reloading.
                viewModel.isRefreshing.onNext(false)
                viewModel.reloadData()
            }
            18 -> {
                val viewModel = target as HistoryViewModel
                viewModel.resetEvent.onNext(Unit)
                viewModel.fromDate.onNext("")
                viewModel.toDate.onNext("")
                viewModel.isLoading.onNext(true)
                // Reset, date clearing and the loading flag are all emitted before loadHistory
                // runs, so anything it reads from those streams already sees the cleared state.
                viewModel.loadHistory()
            }
            19 -> {
                val dialog = target as DialogFragment
                dialog.dismiss()
            }
            20 -> {
                val viewModel = target as DailyCheckInViewModel
                val currentNavigation = viewModel.navigation.getValue()
                val livechatNavigation = MainTab.LIVECHAT
                // Already on LIVECHAT means nothing is emitted and handleNavigation is not called
                // again.
                if (currentNavigation != livechatNavigation) {
                    viewModel.navigation.onNext(livechatNavigation)
                    viewModel.handleNavigation()
                }
            }
            21 -> {
                val activity = target as TurnoverActivity
                val referralUrl = value as String
                // An empty link shows a toast instead of opening the share chooser.
                if (referralUrl.length > 0) {
                    val shareIntent = Intent("android.intent.action.SEND")
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra("android.intent.extra.TEXT", referralUrl)
                    // createChooser with a null title lets the system use its default chooser
                    // heading.
                    activity.startActivity(Intent.createChooser(shareIntent, null))
                } else {
                    activity.showToast(activity.getString(R.string.referral_link_is_empty))
                }
            }
            22 -> {
                val viewModel = target as TurnoverReferralViewModel
                val referralLink: AffiliateGroupData? = viewModel.affiliateGroup.getValue()
                // Nothing is emitted when the affiliate group or its link is null.
                if (referralLink != null) {
                    val linkUrl = referralLink.link
                    if (linkUrl != null) {
                        viewModel.shareLink.onNext(linkUrl)
                    }
                }
            }
            23 -> {
                val activity = target as OrderDetailActivity
                val referralCode = value as String
                val shareIntent = Intent()
                shareIntent.setAction("android.intent.action.SEND")
                shareIntent.putExtra("android.intent.extra.TEXT", referralCode)
                shareIntent.setType("text/plain")
                activity.startActivity(Intent.createChooser(shareIntent, null))
            }
            24 -> {
                val viewModel = target as PackageListViewModel
                val selectedIndex = value as Int
                // The chosen index is emitted first, whether or not a rank id can be found for it.
                viewModel.selectedRankIndex.onNext(selectedIndex)
                val referralData: GetPackageInfoCover? = viewModel.packageInfo.getValue()
                if (referralData != null) {
                    val backData = referralData.rankList
                    if (backData != null) {
                        // The index is used without a bounds check, so one past the rank list end
                        // throws.
                        val selectedItem: Rank? = backData[selectedIndex]
                        if (selectedItem != null) {
                            val nextRank: Num? = selectedItem.rankId
                            if (nextRank != null) {
                                // The rank id is emitted as text through Num's toString.
                                viewModel.selectedRankId.onNext(nextRank.toString())
                            }
                        }
                    }
                }
                val index = selectedIndex
                val packageList = ArrayList<Package?>()
                val referralData1 = viewModel.packageInfo.getValue()
                // Any null along package info, rank list, rank or package data yields an empty
                // list, which is still emitted below.
                val packageData = referralData1?.rankList?.get(index)?.packageData
                // Attach the provider logos that belong to each known package id
                for (pkg in packageData.orEmpty()) {
                    val id = pkg?.id
                    when (id) {
                        "MPTSBKW" -> {
                            val images = ArrayList<Int>()
                            images.add(R.drawable.ic_magnum)
                            images.add(R.drawable.ic_pmp)
                            images.add(R.drawable.ic_toto)
                            images.add(R.drawable.ic_sabah)
                            images.add(R.drawable.ic_sarawak)
                            images.add(R.drawable.ic_sandakan)
                            images.add(R.drawable.ic_singapore)
                            // Each package gets its own copy of the drawable list; "MPTSBKW" gets
                            // seven logos, "GNL" three, "H" and "E" one each.
                            pkg?.providerImageDrawableIdList = ArrayList(images)
                        }
                        "GNL" -> {
                            val images = ArrayList<Int>()
                            images.add(R.drawable.ic_good_4d)
                            images.add(R.drawable.ic_lucky_hari_hari)
                            images.add(R.drawable.ic_perdana)
                            pkg?.providerImageDrawableIdList = ArrayList(images)
                        }
                        "H" -> {
                            val images = ArrayList<Int>()
                            images.add(R.drawable.ic_gd_lottery)
                            pkg?.providerImageDrawableIdList = ArrayList(images)
                        }
                        "E" -> {
                            val images = ArrayList<Int>()
                            images.add(R.drawable.ic_nine_lotto)
                            pkg?.providerImageDrawableIdList = ArrayList(images)
                        }
                    }
                    // Packages with other ids keep whatever list they already had and are still
                    // added; null entries are added as null.
                    packageList.add(pkg)
                }
                viewModel.packageList.onNext(packageList)
            }
            25 -> {
                val viewModel = target as ProfileViewModel
                viewModel.loadProfile()
            }
            26 -> {
                val binding = target as SettingBinding
                // The emitted value is ignored; each event only resets the currency icon.
                binding.currencyImageView.setImageResource(R.drawable.ic_setting_currency_20dp)
            }
            27 -> {
                val viewModel = target as PasswordViewModel
                // Emits a bare Unit event; value is not passed on.
                viewModel.proceedEvent.onNext(Unit)
            }
            28 -> {
                val activity = target as SplashScreenActivity
                val nextActivity = Intent(activity.getCurrentContext(), MainActivity::class.java)
                activity.startActivity(nextActivity)
                // Finishing the splash screen keeps Back from returning to it from MainActivity.
                activity.finish()
            }
            else -> {
                // Modes 11 and 17, and any other value not listed, land here, and their target
                // must be a MainActivity.
                val viewModel = target as MainActivity
                viewModel.reload()
            }
        }
    }

    // Posts the gzipped JSON request body and maps the outcome to a response; 500 when the host
    // cannot be reached, 400 when the body cannot be written.
    @Throws(IOException::class)
    fun sendRequest(request: TransportBackend.HttpRequest): TransportBackend.HttpResponse {
        // target must be the transport backend, which supplies the read timeout and the body
        // encoder.
        val backend = target as TransportBackend
        val url = request.url
        val tag = Logging.getTag("CctTransportBackend")
        // Priority 4 is Log.INFO, so the URL is logged only when INFO is loggable for that tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // Connect timeout is fixed at 30000 ms; only the read timeout comes from the backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed, so a 301, 302 or 307 reaches the caller together with its
        // Location instead of being chased here.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // Content-Encoding gzip matches the GZIPOutputStream the body is written through below;
        // Accept-Encoding invites a gzip reply, handled when reading.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        if (apiKey != null) {
            // The API key header is sent only when the request carries a key.
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.dataEncoder
                    val body = request.body
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    // The encoder's config must be a JsonEncoderConfig, or this cast throws.
                    val config = encoder.encoderConfig as JsonEncoderConfig
                    val context = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    context.add(body)
                    // close and the flush push buffered JSON through the writer into the gzip
                    // stream; leaving the use blocks then writes the gzip trailer and closes the
                    // connection's output.
                    context.close()
                    context.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return TransportBackend.HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return TransportBackend.HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return TransportBackend.HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return TransportBackend.HttpResponse(400, null, 0L)
        }
        // Reading responseCode waits for the server's reply to the already written body.
        val responseCode = connection.responseCode
        val statusTag = Logging.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Example: 200 parses the body, 404 returns (404, null, 0), and 302 skips to the Location
        // handling below.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return TransportBackend.HttpResponse(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    // Returning inside use still closes both streams; the parsed
                    // nextRequestWaitMillis becomes the response's wait time.
                    val nextRequestMillis = LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                    return TransportBackend.HttpResponse(responseCode, null, nextRequestMillis)
                }
            }
        }
        val location = connection.getHeaderField("Location")
        // Only the redirect codes reach here; a missing Location makes the URL constructor throw
        // MalformedURLException, an IOException covered by @Throws.
        return TransportBackend.HttpResponse(responseCode, URL(location), 0L)
    }
}
