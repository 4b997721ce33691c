/*
 * String consumer for the second bet view model: type 0 sets its input text, and any other type
 * passes the string to onNumberInput.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

public final class StringConsumer implements Consumer {
    public final int type;
    public final BetTwoViewModel target;

    public StringConsumer(BetTwoViewModel betTwoViewModel, int i) {
        this.type = i;
        this.target = betTwoViewModel;
    }

    @Override
    public final void accept(Object t) {
        switch (this.type) {
            case 0:
                String string = (String) t;
                // getClass throws on null, so a null string stops before reaching the view model.
                string.getClass();
                this.target.inputText.setValue(string);
                return;
            default:
                String str = (String) t;
                str.getClass();
                this.target.onNumberInput(str);
                return;
        }
    }
}
