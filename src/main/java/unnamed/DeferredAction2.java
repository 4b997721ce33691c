/*
 * Deferred action whose invoke does one of three jobs, picked by type. Type 0 deletes the last
 * character of the bet screen's number input, then rebuilds its number set and field states. Type
 * 1 turns a response holder's value map into a map of converted values. Any other type runs a view
 * model holder's request after a main-thread check and pairs the resulting observable with its
 * toolbar binding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import com.evneren.star4d.module.bet.model.NumberSetModel;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class DeferredAction2 implements Function0 {
    public final int type;
    public final Object source;

    /**
     * The refresh source is not kept; this form always sets type 1, the map conversion.
     */
    public DeferredAction2(RefreshSource refreshSource, ResponseHolder responseHolder) {
        this.type = 1;
        this.source = responseHolder;
    }

    public DeferredAction2(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                BetOneViewModel betOneViewModel = (BetOneViewModel) this.source;
                ValueSubject<String> mutableLiveData = betOneViewModel.getNumberInput();
                String str = mutableLiveData.getValue();
                // A null input returns null, and an empty input changes nothing but still returns
                // Unit. For "123" the input becomes "12", and the number set is then rebuilt from
                // "12".
                if (str != null) {
                    if (str.length() > 0) {
                        mutableLiveData.setValue(str.substring(0, str.length() - 1));
                        betOneViewModel.getNumberSet().setValue(new NumberSetModel(mutableLiveData.getValue(), betOneViewModel.getNumberLength().getValue()));
                        betOneViewModel.updateFieldStates();
                    }
                    return Unit.INSTANCE;
                }
                return null;
            case 1:
                ResponseHolder h = (ResponseHolder) this.source;
                Map<String, ValueModel> map = h.valueMap;
                if (map != null) {
                    // The new map keeps the source map's key order and passes each value through
                    // the holder's converter; a null source map gives an empty map.
                    Map linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
                    Iterator it = map.entrySet().iterator();
                    while (it.hasNext()) {
                        java.util.Map.Entry entry = (Map.Entry) it.next();
                        Object key = entry.getKey();
                        ValueModel valueModel = (ValueModel) entry.getValue();
                        linkedHashMap.put(key, h.converter.convert(valueModel));
                    }
                    map = linkedHashMap;
                } else {
                    map = MapsKt.emptyMap();
                    map.getClass();
                }
                return map;
            default:
                ViewModelHolder load = (ViewModelHolder) this.source;
                ViewBinding toolbar = load.toolbarBinding;
                RequestHolder requestHolder = load.request;
                MainThreadCheck.verify();
                Observable<?> data = load.execute(new Triple<>(requestHolder.settings.snapshot(), requestHolder.tag, requestHolder.key));
                return new Pair<>(data, toolbar);
        }
    }
}
