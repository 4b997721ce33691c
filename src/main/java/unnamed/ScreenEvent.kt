/*
 * Adapts UserBank items to rows of ItemUserBankBinding. The remove icon shows only for
 * ScreenType.PROFILE and reports the row position through onRemove.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.server.response.UserBank

/**
 * The user's bank accounts as a list: bank name, holder and account number; on the profile page
 * each row has a remove icon whose tap goes to onRemove with the row's position.
 */
class ScreenEvent(val type: ScreenType, private val onRemove: (Int) -> Unit) : ItemModel<UserBank>() {

    fun setBanks(banks: ArrayList<UserBank>) = replaceItems(banks)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BaseViewHolder(ItemUserBankBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Entries may be null; a null bank leaves the three texts empty.
        val bank = items[position]
        val binding = ItemUserBankBinding.bind(holder.itemView)
        binding.bankNameTextView.text = bank?.bankName
        binding.bankHolderTextView.text = bank?.bankHolderName
        binding.bankAccountNoTextView.text = bank?.bankAccNo
        // Set on every bind, so a reused holder always matches this adapter's type.
        binding.removeImageView.visibility = if (type == ScreenType.PROFILE) View.VISIBLE else View.GONE
        // The listener is replaced on each bind and reports the position given to that bind. On
        // other pages the icon is gone and cannot be tapped.
        binding.removeImageView.setOnClickListener { onRemove(position) }
    }
}
