package unnamed

/**
 * Records the current version in [counterHolder], writes [newData] through the receiver
 * and optionally publishes the change.
 *
 * @param counterHolder Receives the version read before writing
 * @param dataStore The data store instance
 * @param newData The new data value
 * @param notifyOnChange Whether to publish an update notification
 */
suspend fun Data.writeData(
    counterHolder: CounterBox,
    dataStore: DataStore<Any?>,
    newData: Any?,
    notifyOnChange: Boolean
) {
    // The version is read before the write, so the published change carries the version seen
    // before this write.
    val counter = dataStore.versionSource().read()
    counterHolder.value = counter
    write(newData)

    if (notifyOnChange) {
        // The change holds the data's hashCode; a null newData gives 0.
        val change = DataChange(
            newData,
            newData.hashCode(),
            counterHolder.value
        )
        dataStore.updates.publish(change)
    }
}
