/*
 * Two RxJava consumers feed a SupportViewModel. One forwards each text change to inputText as a
 * String. The other handles a tap by opening WhatsApp with the CMS contact entry keyed
 * "whatsapp_otp", or else by wiring contact results and requesting an OTP.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

class ContactSupportConsumer(
    val viewModel: SupportViewModel,
) : Consumer<CharSequence> {
    override fun accept(subName: CharSequence) {
        viewModel.inputText.onNext(subName.toString())
    }
}

class ContactFab(
    val viewModel: SupportViewModel,
) : Consumer<Unit> {
    override fun accept(t: Unit) {
        val option = ListUtils.NON_EMPTY_STRING_A
        with(viewModel) {
            val whatsapp = cmsDataManager.getCmsDataCover()?.contactUs?.firstOrNull { it?.key == "whatsapp_otp" }
            val value = whatsapp?.value
            if (!value.isNullOrEmpty()) {
                openWhatsapp.onNext(value)
                return
            }
            // no WhatsApp contact configured: fall back to the OTP request
            bindObservable(contactEvent.map(option)) { onContactResult(it) }
            // requestOtp runs only when allValid accepts the one-item list that holds
            // validateModel.
            if (ListUtils.allValid(listOf(validateModel))) requestOtp()
        }
    }
}
