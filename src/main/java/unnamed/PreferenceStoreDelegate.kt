package unnamed

/**
 * The name of a preferences DataStore; its migration (SuccessCallback kind 4) moves the
 * SharedPreferences file of the same name into it.
 */
class PreferenceStoreDelegate(val name: String)
