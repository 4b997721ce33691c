/*
 * Shows one wallet history entry in a bottom sheet. onCreate reads a HistoryDetailBottomModel from
 * the "OBJECT" argument into detailState, and onViewCreated reads it back and uses its historyType
 * to choose which rows to fill. Each type branch shows the rows it needs and hides most of the
 * others. Shared pieces go to bindAmount for the signed amount, bindStatus for status text and
 * colour, and bindAdminRemark for the remark row. The model has to be in the arguments before
 * onCreate runs, and any type the when does not list closes the sheet.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evneren.star4d.R
import com.evneren.star4d.module.wallet.model.HistoryDetailBottomModel
import java.util.Locale

class BottomHistoryDetailFragment :
    BaseBottomSheetFragment<BottomFragmentHistoryDetailBinding>() {

    /**
     * Filled once in onCreate and read once in onViewCreated; if it stays null, or its historyData
     * is null, no row is bound and the sheet stays open with the layout's defaults.
     */
    val detailState: ValueSubject<HistoryDetailBottomModel> = LiveDataFactory.create()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // Passing false keeps inflate from attaching the view to container; the fragment attaches
        // the returned root itself.
        return BottomFragmentHistoryDetailBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate because a DialogFragment style must be set before its dialog is
        // created.
        setStyle(
            STYLE_NORMAL,
            R.style.TransparentBottomSheetDialog,
        )

        // From API 33 the typed getParcelable overload is used; older versions read an untyped
        // Parcelable and cast with as?, so a missing key or a value of another type yields null
        // and detailState is left unset.
        arguments?.let {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("OBJECT", HistoryDetailBottomModel::class.java)
            } else {
                it.getParcelable<Parcelable>("OBJECT") as? HistoryDetailBottomModel
            })?.let { savedObj ->
                detailState.value = savedObj
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            detailState.value?.historyData?.let { data ->
                dateTextView.text = if (data.timestamp != null) {
                    /* formats the timestamp as yyyy-MM-dd HH:mm:ss */
                    AmountFormatter.formatDate(
                        data.timestamp!!,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                } else {
                    // Without a timestamp the row keeps the text it already shows.
                    dateTextView.text
                }

                historyInfoParentLayout.removeAllViews() /*removes any previously added child as a reset*/

                productLinearLayout.visibility = View.GONE /*shown only for rebate*/
                // historyType is compared exactly, so a value such as "Deposit" or null reaches
                // else and dismisses the sheet.
                when (detailState.value?.historyType) {

                    "deposit" -> {

                        /*This sets the ID display for deposit*/
                        orderIdTextView.text = data.idLabel
                        orderIdLinearLayout.visibility = View.VISIBLE /*show the ID row for deposit*/

                        userNumberLinearLayout.visibility = View.GONE /*Hidden for Deposit*/

                        // statusType only chooses the sign prefix inside bindAmount, and a null
                        // amount is passed on as 0.0.
                        bindAmount(
                            data.statusType?.toInt(), data.amount?.toDouble() ?: 0.0
                        ) /*Amount Change -> display with sign*/
                        bindStatus(data.status) /*sets colour and status*/
                        promotionTextView.text = data.promotionName ?: "-"
                        promotionLabelTextView.visibility = View.VISIBLE /*display promotion label*/
                        promotionTextView.visibility = View.VISIBLE /*make text visible*/

                        /* Hide Fields that are not applicable to Deposit transactions*/
                        methodLinearLayout.visibility = View.GONE
                        bindAdminRemark(
                            data.status,
                            data.adminRemark
                        ) /*hidden for approved/pending, shown for rejected with actual remark*/

                        hitPoolLinearLayout.visibility = View.GONE
                        typeLinearLayout.visibility = View.GONE
                        totalEligibleTurnoverLinearLayout.visibility = View.GONE
                    }

                    "withdraw" -> {

                        // Withdraw uses the same idLabel as deposit for the ID row.
                        orderIdTextView.text = data.idLabel
                        orderIdLinearLayout.visibility = View.VISIBLE

                        userNumberLinearLayout.visibility = View.GONE

                        bindAmount(data.statusType?.toInt(), data.amount?.toDouble() ?: 0.0)
                        bindStatus(data.status)

                        /* Promotion hidden for withdraws */
                        promotionLabelTextView.visibility = View.GONE
                        promotionTextView.visibility = View.GONE

                        methodLinearLayout.visibility = View.VISIBLE
                        // The three bank fields are joined with newlines into one text view, one
                        // field per line.
                        methodTextView.text =
                            "${data.bankName}\n${data.bankHolderName}\n${data.bankAccNo}"

                        bindAdminRemark(data.status, data.adminRemark)

                        /* Hide Fields that are not applicable to Withdraw transactions */
                        hitNumberLabelTextView.visibility = View.GONE
                        hitNumberTextView.visibility = View.GONE
                        hitPoolLinearLayout.visibility = View.GONE
                        typeLinearLayout.visibility = View.GONE
                        totalEligibleTurnoverLinearLayout.visibility = View.GONE
                    }

                    "hit" -> {
                        // Hit rows show orderId instead of the idLabel that deposit and withdraw
                        // use.
                        orderIdTextView.text = data.orderId
                        orderIdLinearLayout.visibility = View.VISIBLE

                        userNumberLinearLayout.visibility = View.GONE

                        // Hit amounts come from hitAmountDouble, not from amount as in deposit,
                        // withdraw, rebate and wallet.
                        bindAmount(
                            data.statusType?.toInt(),
                            data.hitAmountDouble?.toDouble() ?: 0.0
                        )

                        /* Hide rows/elements that are not applicable to Hit transactions */
                        statusLinearLayout.visibility = View.GONE
                        promotionLabelTextView.visibility = View.GONE
                        promotionTextView.visibility = View.GONE
                        methodLinearLayout.visibility = View.GONE
                        remarkLinearLayout.visibility = View.GONE

                        hitNumberTextView.text = data.hitNumber ?: "-"
                        hitNumberLabelTextView.visibility = View.VISIBLE
                        hitNumberTextView.visibility = View.VISIBLE

                        // The hit pool image is loaded from the hitPoolImg value through
                        // setImageURI.
                        hitPoolImageView.setImageURI(data.hitPoolImg)
                        hitPoolLinearLayout.visibility = View.VISIBLE

                        /* Hide elements that are not used by hit*/
                        typeLinearLayout.visibility = View.GONE
                        totalEligibleTurnoverLinearLayout.visibility = View.GONE
                    }

                    "user-transfer" -> {
                        // Transfers identify the other party by targetNumber, so the user number
                        // row replaces the order ID row.
                        userNumberTextView.text = data.targetNumber
                        userNumberLinearLayout.visibility = View.VISIBLE

                        // Replaces the timestamp text set before the when with createdAt
                        // unchanged.
                        dateTextView.text = data.createdAt
                        orderIdLinearLayout.visibility = View.GONE

                        // Transfers take the amount from amountDouble.
                        bindAmount(data.statusType?.toInt(), data.amountDouble?.toDouble() ?: 0.0)

                        methodLinearLayout.visibility =
                            View.GONE /*hides bank details row*/
                        remarkLinearLayout.visibility = View.GONE
                        statusLinearLayout.visibility = View.GONE
                        promotionLabelTextView.visibility = View.GONE
                        promotionTextView.visibility = View.GONE

                        /* Hide elements that are not used by user transfers*/
                        hitNumberTextView.visibility = View.GONE
                        hitNumberLabelTextView.visibility = View.GONE
                        hitPoolLinearLayout.visibility = View.GONE

                        // bind type row
                        typeTextView.text = data.type
                        typeLinearLayout.visibility = View.VISIBLE

                        totalEligibleTurnoverLinearLayout.visibility = View.GONE
                    }

                    "rebate" -> {
                        // The turnover row is made visible below; a null turnoverAmount leaves its
                        // text null.
                        totalEligibleTurnoverTextView.text =
                            data.turnoverAmount?.let { AmountFormatter.format(value = it) }

                        totalEligibleTurnoverLinearLayout.visibility = View.VISIBLE

                        userNumberLinearLayout.visibility = View.GONE

                        dateTextView.text = data.createdAt
                        orderIdLinearLayout.visibility = View.GONE

                        bindAmount(data.statusType?.toInt(), data.amount?.toDouble() ?: 0.0)

                        methodLinearLayout.visibility = View.GONE
                        remarkLinearLayout.visibility = View.GONE
                        promotionLabelTextView.visibility = View.GONE
                        promotionTextView.visibility = View.GONE
                        hitNumberLabelTextView.visibility = View.GONE
                        hitNumberTextView.visibility = View.GONE
                        hitPoolLinearLayout.visibility = View.GONE
                        typeLinearLayout.visibility = View.GONE

                        // Rebate is the only branch that sets productLinearLayout to visible; it
                        // was hidden before the when.
                        productTextView.text = data.product
                        productLinearLayout.visibility =
                            View.VISIBLE /*product row is visible for rebate display product related info*/
                        // Called last in this branch, so the status row it makes visible stays
                        // shown for rebates.
                        bindStatus(data.status)
                    }

                    "wallet" -> {

                        // Wallet entries show a transaction type row in place of the order ID,
                        // user number, status and promotion rows.
                        orderIdLinearLayout.visibility = View.GONE
                        userNumberLinearLayout.visibility = View.GONE
                        totalEligibleTurnoverLinearLayout.visibility = View.GONE
                        dateTextView.text = data.createdAt

                        statusLinearLayout.visibility = View.GONE
                        hitPoolLinearLayout.visibility = View.GONE
                        typeLinearLayout.visibility = View.GONE

                        bindAmount(data.statusType?.toInt(), data.amount?.toDouble() ?: 0.0)

                        promotionLinearLayout.visibility = View.GONE
                        transactionTypeLinearLayout.visibility = View.VISIBLE
                        transactionTypeTextView.text = data.transactionType

                        methodLinearLayout.visibility = View.GONE
                        remarkLinearLayout.visibility = View.GONE
                        hitNumberLabelTextView.visibility = View.GONE
                        hitNumberTextView.visibility = View.GONE
                    }

                    else -> {
                        // dismissAllowingStateLoss closes the sheet without throwing even when the
                        // fragment state has already been saved.
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    fun bindStatus(
        status: String?
    ) {
        binding.apply {
            statusLinearLayout.visibility = View.VISIBLE /*Always show status row*/
            statusTextView.apply {
                // Uppercasing with Locale.ENGLISH keeps the shown text independent of the device
                // locale, e.g. "approved" becomes "APPROVED".
                text = status?.uppercase(Locale.ENGLISH)
                visibility = View.VISIBLE

                // Matching is case-sensitive: "approved" gets the success colour but "Approved"
                // falls to the primary text colour, and a null status matches nothing, so it also
                // gets the primary colour.
                val isSuccess = status.equals("win", ignoreCase = false) ||
                        status.equals("active", ignoreCase = false) ||
                        status.equals("approved", ignoreCase = false)

                val ctx = drawableProviderLazy.value.context

                setTextColor(
                    when {
                        isSuccess -> ctx.getColor(R.color.ds_status_success)
                        // "loss", "removed" and "rejected" share the error colour; every other
                        // status, including "pending", uses the primary text colour.
                        status.equals("loss", ignoreCase = false) ||
                                status.equals("removed", ignoreCase = false) ||
                                status.equals("rejected", ignoreCase = false) -> {
                            ctx.getColor(R.color.ds_status_error)
                        }

                        else -> {
                            ctx.getColor(R.color.ds_text_primary)
                        }
                    },
                )
            }
        }
    }

    fun bindAmount(
        type: Int?,
        amount: Double?
    ) {
        binding.apply {
            // statusType 1 adds "+", 0 adds "-", and -1 or any other value adds nothing; e.g. type
            // 0 with amount 50.0 shows "-" followed by the formatted 50.0.
            val prefix = when (type!!) {
                -1 -> ""
                0 -> "-"  /* negative amount */
                1 -> "+"  /* positive amount */
                else -> ""
            }
            // The local val shadows the parameter, but inside its own initializer amount still
            // refers to the nullable parameter, so a null becomes 0.0 before formatting.
            val amount =
                StringBuilder().append(prefix)
                    .append(
                        AmountFormatter.format(
                            value = amount ?: 0.0
                        )
                    )
                    .toString()
            // The text is replaced on every call, so the last bindAmount call decides what the row
            // shows.
            amountTextView.text = amount
        }
    }

    fun bindAdminRemark(
        status: String?,
        adminRemark: String?,
    ) {
        binding.apply {
            // The remark text is set even when the row ends up hidden.
            remarkTextView.text = adminRemark
            // The status match is case-sensitive and needs a non-empty remark; e.g. "rejected"
            // with remark "" stays hidden, and "Rejected" with any remark also stays hidden.
            remarkLinearLayout.setVisible(
                (status.equals("rejected", ignoreCase = false) && adminRemark?.isNotEmpty() == true)
            ) /* only display the admin remark if the status is rejected, otherwise, make it hidden */
        }
    }
}
