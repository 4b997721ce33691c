/*
 * Lists check-in days as cards. onCreateViewHolder inflates a plain row, and onBindViewHolder
 * fills it by id on each bind. Taps arrive from the base adapter's clickEvents as positions and
 * leave as attendError, carrying the day's gift.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R
import com.evneren.star4d.server.response.AttendanceGift
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/**
 * The days of the daily check-in: each day's number, gift and state (claimed, rejected, or still
 * to come). A tapped day goes to attendError.
 */
class AttendanceAdapter : ItemModel<AttendanceGift?>() {

    val attendError = EventSubject<AttendanceGift>()

    init {
        // A position beyond the list or a null item is dropped; the subscription lasts as long as
        // the adapter.
        clickEvents.subscribe { position -> items.getOrNull(position)?.let { attendError.emit(it) } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_attendance, parent, false)) {}

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        super.onBindViewHolder(viewHolder, i)
        val item = items[i]
        val view = viewHolder.itemView
        val context = view.context
        // A day with no number falls back to its position plus one, so the third row shows day 3.
        view.requireViewById<MaterialTextView>(R.id.dayTextView).text = context.getString(R.string.day_value, (item?.day?.toInt() ?: (i + 1)).toString())
        // The gift text prefers gift, then name, then an empty string.
        view.requireViewById<MaterialTextView>(R.id.giftTextView).text = item?.gift?.gift ?: item?.gift?.name ?: ""
        // Any status other than approved or rejected, null included, gets the neutral background.
        val color = when (item?.status) {
            "approved" -> R.color.color_accent
            "rejected" -> R.color.color_error_field_text_color
            else -> R.color.ds_bg_elevated
        }
        view.requireViewById<MaterialCardView>(R.id.attendanceCardView).setCardBackgroundColor(context.getColor(color))
    }
}
