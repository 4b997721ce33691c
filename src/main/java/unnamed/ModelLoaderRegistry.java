/*
 * Builds model loaders from registered entries, each of which pairs a model class, a data class
 * and a factory. build collects one loader from every entry whose classes accept the requested
 * pair. It returns a single match directly and wraps several matches in a MultiModelLoader. An
 * entry is marked in use while its factory runs, because a factory may call back into this
 * registry, and a re-entrant call skips that entry instead of recursing. build, buildAll and
 * getDataClasses are synchronized on the registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ModelLoaderRegistry {
    public static final Factory EMPTY_KEY = new Factory();

    public static final EmptyModelLoader EMPTY_FACTORY = new EmptyModelLoader();

    public final ArrayList<Entry<?, ?>> entries;

    /**
     * Entries whose factories are running right now; re-entrant calls skip them, which prevents
     * endless recursion.
     */
    public final HashSet<Entry<?, ?>> inUse;

    public final ObjectPools.Pool pool;

    public final Factory bucketKey;

    public static final class Factory {
    }

    public static final class Entry<Model, Data> {

        public final Class<Model> modelClass;

        public final Class<Data> dataClass;

        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public Entry(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }

    public ModelLoaderRegistry(ObjectPools.Pool pool) {
        this.entries = new ArrayList<>();
        this.inUse = new HashSet<>();
        this.pool = pool;
        this.bucketKey = EMPTY_KEY;
    }

    public final synchronized <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
        try {
            ArrayList loaders = new ArrayList();
            boolean skippedInUse = false;
            for (Entry<?, ?> entry : entries) {
                // An in-use entry is skipped and noted. Other entries match when isAssignableFrom
                // accepts both classes, which matches up the class hierarchy: an entry for Object
                // with InputStream data serves a request for String with FileInputStream.
                if (inUse.contains(entry)) {
                    skippedInUse = true;
                } else if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    inUse.add(entry);
                    loaders.add(entry.factory.build(this));
                    // The mark is removed once the factory returns; if the factory throws, the
                    // catch below clears the whole set instead.
                    inUse.remove(entry);
                }
            }
            if (loaders.size() > 1) {
                // bucketKey is only null-checked here; the pool goes to the multi loader.
                Factory factory = this.bucketKey;
                ObjectPools.Pool loaderPool = this.pool;
                factory.getClass();
                return new MultiModelLoader<>(loaders, loaderPool);
            } else if (loaders.size() == 1) {
                return (ModelLoader<Model, Data>) loaders.get(0);
            } else {
                // an entry that is currently being built may still serve this pair, so no error then
                if (skippedInUse) {
                    return (ModelLoader<Model, Data>) (ModelLoader) EMPTY_FACTORY;
                }
                // Nothing matched and no entry was skipped, so the lookup fails with an exception
                // naming both classes.
                throw new ModelRegistry.NoModelLoaderAvailableException("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
            }
        } catch (Throwable th) {
            // Clears every in-use mark, not only the marks from this call, so a failing factory
            // cannot leave entries skipped for good; the error is then rethrown unchanged.
            inUse.clear();
            throw th;
        }
    }

    public static final class EmptyModelLoader implements ModelLoader<Object, Object> {
        @Override
        public final boolean handles(Object obj) {
            // Handles no model and builds no load data, so it adds nothing wherever it is
            // returned.
            return false;
        }

        @Override
        public final ModelLoader.LoadData<Object> buildLoadData(Object obj, int i, int j, EncodeOptions option) {
            return null;
        }
    }

    public final synchronized ArrayList buildAll(Class modelClass) {
        try {
            ArrayList loaders = new ArrayList();
            for (Entry<?, ?> entry : this.entries) {
                // Unlike build, this matches on the model class alone and does not throw when
                // nothing matches; it returns an empty list instead.
                if (!inUse.contains(entry) && entry.modelClass.isAssignableFrom(modelClass)) {
                    inUse.add(entry);
                    loaders.add(entry.factory.build(this));
                    inUse.remove(entry);
                }
            }
            return loaders;
        } catch (Throwable th) {
            inUse.clear();
            throw th;
        }
    }

    public final synchronized ArrayList getDataClasses(Class modelClass) {
        ArrayList dataClasses = new ArrayList();
        for (Entry<?, ?> entry : this.entries) {
            // Keeps the order in which data classes are first seen and drops repeats, so two
            // entries with the same data class add it once.
            if (!dataClasses.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                dataClasses.add(entry.dataClass);
            }
        }
        return dataClasses;
    }
}
