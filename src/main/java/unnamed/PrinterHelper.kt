/*
 * Holds at most one printer connection at a time. connect opens a socket to a device from
 * pairedDevices and keeps the socket and its streams; release closes and clears all of them.
 * Results reach the screen only through the three event subjects, never as return values.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import com.evneren.star4d.R
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

/**
 * The Bluetooth receipt printer of the order screen: the paired devices offered in the picker, the
 * one connected and its streams. A device is reached over the serial port profile.
 */
class PrinterHelper {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var disposeBag: DisposeBag

    var bluetoothAdapter: BluetoothAdapter? = null
    val pairedDevices = ArrayList<BluetoothDevice>()
    var device: BluetoothDevice? = null
    var socket: BluetoothSocket? = null
    var outputStream: OutputStream? = null
    var inputStream: InputStream? = null
    var isConnected = false

    /** A message (string resource) for the screen. */
    val messageEvent = EventSubject<Int>()
    /** The screen must check the Bluetooth permission before the printer can be reached. */
    val outCheckPermit = EventSubject<Unit>()
    /** A printer has just been connected: the order is sent to it again. */
    val outSendOrderAgain = EventSubject<Unit>()

    /** Connects to the paired device at position (the picker's row); blocks, so run it off the main thread. */
    fun connect(position: Int) {
        // A position outside pairedDevices returns at once and emits no event.
        val target = pairedDevices.getOrNull(position) ?: return
        try {
            // Discovery is cancelled first because a running discovery slows down connecting.
            bluetoothAdapter?.cancelDiscovery()
            val newSocket = target.createRfcommSocketToServiceRecord(SERIAL_PORT)
            // This call blocks until it connects or throws. Fields are assigned only after it
            // returns, so a failed attempt never records the new device.
            newSocket.connect()
            socket = newSocket
            device = target
            outputStream = newSocket.outputStream
            inputStream = newSocket.inputStream
            isConnected = true
            outSendOrderAgain.emit(Unit)
        } catch (e: SecurityException) {
            // A missing Bluetooth permission leaves any earlier connection as it was.
            outCheckPermit.emit(Unit)
        } catch (e: Exception) {
            // Any other failure, such as an IOException from connect, also closes an earlier
            // connection before the message is sent.
            release()
            messageEvent.emit(R.string.unable_to_connect_device_make_sure_turned_on)
        }
    }

    /** Closes the connection and forgets the device. */
    fun release() {
        // Each close is wrapped separately, so one failing close does not stop the others. With
        // nothing open, every step does nothing.
        runCatching { outputStream?.close() }
        runCatching { inputStream?.close() }
        runCatching { socket?.close() }
        outputStream = null
        inputStream = null
        socket = null
        device = null
        isConnected = false
    }

    companion object {
        val SERIAL_PORT: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
