/*
 * Rebuilds the layout from scratch on every call, with one image view per pool image in each row.
 * Every row listens for its own taps, so nothing is reused between calls.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evneren.star4d.R
import com.evneren.star4d.base.SpinnerProviderModel
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Replaces the rows of the layout with one row per provider of the group, showing the provider's
 * pool images; a tap on a row emits its index to selected.
 */
fun LinearLayout.clearAndAddView(group: SpinnerProviderModel, activity: Activity, selected: EventSubject<Int>) {
    removeAllViews()
    val inflater = LayoutInflater.from(activity)
    group.providers.forEachIndexed { index, provider ->
        val row = inflater.inflate(R.layout.item_provider_row, this, false) as LinearLayout
        provider?.poolImage?.forEach { pool ->
            val image = inflater.inflate(R.layout.item_keypad_provider, row, false) as SimpleDraweeView
            image.setImageURI(pool?.poolImage)
            row.addView(image)
        }
        // index is captured per row, so three providers give rows that emit 0, 1 and 2. A null
        // provider still gets an empty row that can be tapped.
        row.setOnClickListener { selected.emit(index) }
        addView(row)
    }
}
