package unnamed

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** A row of the announcement tabs; b() is its position in the adapter. */
class AnnouncementTabViewHolder(@JvmField val binding: AnnouncementTabBinding) : BaseViewHolder(binding), KoinComponent {

    private val colors: DrawableProvider by inject()

    fun getDrawableProvider(): DrawableProvider = colors

    fun b(): Int = bindingAdapterPosition
}
