package unnamed

/** What the home page keeps across a reload: the banner page it was on. */
data class HomeExtraState(val bannerPosition: Int = 0)
