/*
 * Lazily created shared instance; getInstance is synchronized, so concurrent first calls create a
 * single object.
 */
package unnamed;

public final class SingletonHolder implements SingletonContract {
    public static SingletonHolder instance;

    public static synchronized SingletonHolder getInstance() {
        if (instance == null)
            instance = new SingletonHolder();
        return instance;
    }
}
