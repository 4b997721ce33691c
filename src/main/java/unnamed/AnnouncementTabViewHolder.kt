package unnamed

/** A row of the announcement tabs; b() is its position in the adapter. */
class AnnouncementTabViewHolder(@JvmField val binding: AnnouncementTabBinding) : BaseViewHolder(binding)
