/*
 * Abstract remote session: obtain its service, report connection, and disconnect.
 */
package unnamed

import android.os.RemoteException

abstract class RemoteSession {
    @Throws(RemoteException::class)
    abstract fun getSession(): SessionService

    abstract fun isConnected(): Boolean

    abstract fun disconnect()

    companion object{}
}
