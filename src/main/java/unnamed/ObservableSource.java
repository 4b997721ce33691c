package unnamed;

@FunctionalInterface
public interface ObservableSource<T> {
    void subscribe(SourceObserver<? super T> observer);
}
