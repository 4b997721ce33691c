package unnamed

/** The download folder FileDownloader saves into (ModuleFactory builds it from Koin's StorageDirectory). */
class StorageHolder(@JvmField val directory: StorageDirectory)
