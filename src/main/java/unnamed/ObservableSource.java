package unnamed;

import io.reactivex.rxjava3.core.Observer;

@FunctionalInterface
public interface ObservableSource<T> {
    void subscribe(Observer<? super T> observer);
}
