/*
 * Acts as a one-argument function whose behaviour is chosen by kind. Kind 0 tests a ContactUs
 * entry and returns a Boolean. Every other kind takes a ChainNode and returns the node held in its
 * link.
 */
package unnamed

import com.evneren.star4d.server.response.ContactUs

class ContactFilter(
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                // true for contacts without a value and for the WhatsApp service keys
                val res = p0 as ContactUs?
                if (res == null || res.value.isNullOrEmpty()
                    || res.key == "whatsapp_bot"
                    ||
                    res.key == "whatsapp_forgot"
                    || res.key == "whatsapp_otp") {
                    true
                } else {
                    false
                }
            }
            else -> {
                // A non-ChainNode argument throws ClassCastException, while a link of any other
                // type, or a null link, gives null.
                val item = p0 as ChainNode
                item.link as? ChainNode
            }
        }
    }
}
