/*
 * A list adapter for LotteryPool items, each shown as one image view inflated from
 * item_keypad_provider. At bind time it reads isDayMode and isNightMode to choose each item's
 * image and whether the item is enabled. After either flag changes, refresh() or notifyChanged
 * must run to redraw the items. setItems passes new items on to replaceItems.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R
import com.evneren.star4d.server.response.LotteryPool
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.core.ImagePipeline

class FormStateModel: ItemModel<LotteryPool>() {
    val isLoaded = ValueSubject(true)

    val isDayMode = ValueSubject(false)
    val isNightMode = ValueSubject(false)

    /** Whether the keypad showing these items is expanded; refresh redraws them. */
    val expandedState = ValueSubject(true)
    val expandedIndicator = ValueSubject(true)
    val collapsedState = ValueSubject(false)

    /** The positions of the tapped items. */
    val source: EventSubject<Int> get() = clickEvents

    fun setItems(items: ArrayList<LotteryPool>?) = replaceItems(items)

    fun refresh() = notifyDataSetChanged()

    /** The image pipeline that loads the item images. */
    fun getImageLoader(): ImagePipeline = ImagePipelineFactory.getInstance().imagePipeline

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
    ): RecyclerView.ViewHolder {

        // The root view of the layout must be a SimpleDraweeView, or the cast below throws
        // ClassCastException.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_keypad_provider, parent, false)
            ?: throw NullPointerException("rootView")
        val rootView = itemView as SimpleDraweeView

        return SubscriptionHolder(EmptyBankBinding(0, rootView, rootView))
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
    ) {
        super.onBindViewHolder(holder, position)

        holder as SubscriptionHolder
        val data = items[position]
        holder.apply {
            with(binding) {
                when {
                    // Day mode is checked first, so it wins when both flags are true. Items with
                    // has3pm show imgEnable and are enabled; the rest show imgDisable and are
                    // disabled. A null item shows an empty URI and is disabled.
                    isDayMode.current() == true -> {
                        getImageLoader()
                        ((this.labelEventLabelTextView) as SimpleDraweeView).setImageURI(if (data?.has3pm == true) data.imgEnable ?: "" else data?.imgDisable ?: "")
                        (this.eventContainerLayout as SimpleDraweeView).apply {
                            this.isEnabled = data?.has3pm == true
                        }
                    }

                    // This is the reverse of day mode: has3pm false shows imgEnable and enables
                    // the item, while has3pm true shows imgDisable and disables it. A null item
                    // gets "" and is disabled, since null == false is false.
                    isNightMode.current() == true -> {
                        getImageLoader()
                        ((this.labelEventLabelTextView) as SimpleDraweeView).setImageURI(if (data?.has3pm == false) data.imgEnable ?: "" else data?.imgDisable ?: "")
                        (this.eventContainerLayout as SimpleDraweeView).apply {
                            this.isEnabled = data?.has3pm == false
                        }
                    }

                    else -> {
                        (this.labelEventLabelTextView as SimpleDraweeView).setImageURI(data?.imgEnable)
                        (this.eventContainerLayout as SimpleDraweeView).apply {
                            // With neither mode set, every item shows imgEnable and is enabled.
                            this.isEnabled = true
                        }
                    }
                }
            }
        }
    }
    val keypadState get() = this
    val isActive get() = collapsedState
    val isExpanded get() = expandedState
    val isLocked get() = expandedIndicator
    fun notifyChanged() = refresh()
}
