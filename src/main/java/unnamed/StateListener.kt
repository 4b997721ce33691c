package unnamed

/** A listener registered with a ListenerSink. */
interface StateListener
