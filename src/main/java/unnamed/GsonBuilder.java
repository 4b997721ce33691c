/*
 * Assembles the ordered, unmodifiable list of type adapter factories for a Gson setup from
 * settings held in its fields. The constructor fixes the defaults, registerNumberAdapter and
 * useDefaultDatePattern change that state, and createTypeAdapters reads it. The list holds a few
 * fixed leading entries, registered factories newest first, optional date factories, built-in
 * adapters including long, double, float and atomic longs, optional java.time support, collection
 * and map factories, and a reflective factory last. A static default instance is built at class
 * load and its list is cached.
 */
package unnamed;

import com.evneren.star4d.common.model.Num;
import com.evneren.star4d.common.model.NumAdapter;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.bind.JavaTimeTypeAdapters;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.internal.bind.NumberTypeAdapter;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class GsonBuilder {
    public static final FormattingStyle defaultFormattingStyle = FormattingStyle.COMPACT;
    public static final FieldNamingPolicy defaultFieldNamingStrategy = FieldNamingPolicy.IDENTITY;
    public static final ToNumberPolicy defaultDoubleNumberPolicy = ToNumberPolicy.DOUBLE;
    public static final ToNumberPolicy defaultLazyNumberPolicy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
    public static final ConstructorConstructor emptyConstructorContext = new ConstructorConstructor(Collections.EMPTY_MAP, true, Collections.EMPTY_LIST);
    public static final JsonAdapterAnnotationTypeAdapterFactory defaultAnnotationFactory = new JsonAdapterAnnotationTypeAdapterFactory(emptyConstructorContext);
    /**
     * Must come after the default constants, since the constructor reads
     * defaultFieldNamingStrategy, defaultFormattingStyle and both number policies, which would
     * still be null otherwise; defaultFactories in turn needs this instance and the two fields
     * above.
     */
    public static final GsonBuilder defaultInstance = new GsonBuilder();
    /**
     * Built once at class load from an instance with nothing registered and no date pattern, so it
     * holds no custom or date factories; each createTypeAdapters call returns a new list, so later
     * changes to defaultInstance leave it as it is.
     */
    public static final List<TypeAdapterFactory> defaultFactories = defaultInstance.createTypeAdapters(emptyConstructorContext, defaultAnnotationFactory);
    public final Excluder excluder;
    public final LongSerializationPolicy longSerializationPolicy;
    public final FieldNamingStrategy fieldNamingStrategy;
    public final HashMap instanceCreators;
    public final ArrayList factories;
    public final ArrayList hierarchyFactories;
    public boolean complexMapKeySerialization;
    public String datePattern;
    /**
     * Fixed at 2 by the constructor, the value for which createTypeAdapters adds no style-based
     * date factories.
     */
    public final int dateStyle;
    public final int timeStyle;
    public final boolean escapeHtmlChars;
    public FormattingStyle formattingStyle;
    public final boolean lenient;
    public final ToNumberStrategy doubleNumberPolicy;
    public final ToNumberStrategy numberPolicy;
    public final ArrayDeque<ReflectionAccessFilter> reflectionAccessFilters;

    /**
     * Returns the shared empty list, a singleton, or an unmodifiable view over a fresh toArray
     * copy; non-empty results are snapshots, so a deque of two filters gives a two-element list
     * that later pushes do not change.
     */
    public static List toUnmodifiableList(AbstractCollection collection) {
        if (collection.isEmpty()) {
            return Collections.EMPTY_LIST;
        } else if (collection.size() == 1) {
            Object obj = collection instanceof List ? ((List) collection).get(0) : collection.iterator().next();
            return Collections.singletonList(obj);
        } else {
            return Collections.unmodifiableList(Arrays.asList(collection.toArray()));
        }
    }

    /**
     * Builds a new list from the builder's state at call time, so factories and the date pattern
     * must be set first; order is fixed purely by the sequence of appends below.
     */
    public final List<TypeAdapterFactory> createTypeAdapters(ConstructorConstructor constructorConstructor, JsonAdapterAnnotationTypeAdapterFactory jsonAdapterAnnotationTypeAdapterFactory) {
        ArrayList list = new ArrayList<>();
        list.add(TypeAdapters.B);
        list.add(ObjectTypeAdapter.d(this.doubleNumberPolicy));
        list.add(this.excluder);
        ArrayList factories = this.factories;
        if (!factories.isEmpty()) {
            // A reversed copy leaves this.factories in registration order; factories added A then
            // B appear as B, A.
            ArrayList reversedFactories = new ArrayList<>(factories);
            Collections.reverse(reversedFactories);
            list.addAll(reversedFactories);
        }
        ArrayList hierarchyFactories = this.hierarchyFactories;
        if (!hierarchyFactories.isEmpty()) {
            ArrayList reversedFactories = new ArrayList<>(hierarchyFactories);
            Collections.reverse(reversedFactories);
            list.addAll(reversedFactories);
        }
        boolean sqlTypesSupported = com.google.gson.internal.sql.a.a;
        String datePattern = this.datePattern;
        TypeAdapterFactory javaTimeFactory = null;
        DefaultDateTypeAdapter.a dateType = DefaultDateTypeAdapter.a.b;
        // Date adapters are only added for a custom pattern or non-default styles.
        dateFactories: {
            TypeAdapterFactory dateFactory;
            TypeAdapterFactory sqlDateFactory;
            TypeAdapterFactory sqlTimestampFactory;
            // A pattern of only spaces trims to empty and counts as none.
            if (datePattern != null && !datePattern.trim().isEmpty()) {
                dateFactory = dateType.b(this.datePattern);
                if (sqlTypesSupported) {
                    sqlDateFactory = com.google.gson.internal.sql.a.c.b(this.datePattern);
                    sqlTimestampFactory = com.google.gson.internal.sql.a.b.b(this.datePattern);
                } else {
                    sqlDateFactory = null;
                    sqlTimestampFactory = null;
                }
            } else {
                int dateStyle = this.dateStyle;
                int timeStyle = this.timeStyle;
                // With the constructor's defaults (null pattern, both styles 2) the block is left
                // here and no date factory at all is added.
                if (dateStyle == 2 && timeStyle == 2) {
                    break dateFactories;
                }
                dateFactory = dateType.a(dateStyle, timeStyle);
                if (sqlTypesSupported) {
                    sqlDateFactory = com.google.gson.internal.sql.a.c.a(dateStyle, timeStyle);
                    sqlTimestampFactory = com.google.gson.internal.sql.a.b.a(dateStyle, timeStyle);
                } else {
                    sqlDateFactory = null;
                    sqlTimestampFactory = null;
                }
            }
            list.add(dateFactory);
            // The SQL pair is added under the same flag that built it, so null entries never enter
            // the list.
            if (sqlTypesSupported) {
                list.add(sqlDateFactory);
                list.add(sqlTimestampFactory);
            }
        }
        list.add(TypeAdapters.r);
        list.add(TypeAdapters.g);
        list.add(TypeAdapters.d);
        list.add(TypeAdapters.e);
        list.add(TypeAdapters.f);
        // Reused below for AtomicLong and AtomicLongArray, so those share the long adapter.
        TypeAdapter longAdapter = TypeAdapters.k;
        list.add(TypeAdapters.g(long.class, Long.class, longAdapter));
        TypeAdapter doubleAdapter = TypeAdapters.m;
        list.add(TypeAdapters.g(double.class, Double.class, doubleAdapter));
        TypeAdapter floatAdapter = TypeAdapters.l;
        list.add(TypeAdapters.g(float.class, Float.class, floatAdapter));
        ToNumberStrategy numberPolicy = this.numberPolicy;
        // The default lazy policy takes the prebuilt NumberTypeAdapter.b; any other policy goes
        // through NumberTypeAdapter.d.
        list.add(numberPolicy == ToNumberPolicy.LAZILY_PARSED_NUMBER ? NumberTypeAdapter.b : NumberTypeAdapter.d(numberPolicy));
        list.add(TypeAdapters.h);
        list.add(TypeAdapters.i);
        list.add(TypeAdapters.f(AtomicLong.class, TypeAdapters.c(longAdapter)));
        list.add(TypeAdapters.f(AtomicLongArray.class, TypeAdapters.d(longAdapter)));
        list.add(TypeAdapters.j);
        list.add(TypeAdapters.n);
        list.add(TypeAdapters.s);
        list.add(TypeAdapters.t);
        list.add(TypeAdapters.o);
        list.add(TypeAdapters.p);
        list.add(TypeAdapters.q);
        list.add(TypeAdapters.u);
        list.add(TypeAdapters.v);
        list.add(TypeAdapters.x);
        list.add(TypeAdapters.y);
        list.add(TypeAdapters.A);
        list.add(TypeAdapters.w);
        list.add(TypeAdapters.b);
        list.add(DefaultDateTypeAdapter.c);
        list.add(TypeAdapters.z);
        // Java time adapters are optional; they are skipped when not available at runtime.
        try {
            TypeAdapter<Duration> durationAdapter = JavaTimeTypeAdapters.a;
            // Created reflectively through the no-argument constructor; if lookup, construction or
            // linking fails, javaTimeFactory keeps the null set above and is not added.
            javaTimeFactory = ((TypeAdapters.a) JavaTimeTypeAdapters.class.getDeclaredConstructor(null).newInstance(null)).get();
        } catch (ReflectiveOperationException | LinkageError e) {}
        if (javaTimeFactory != null) {
            list.add(javaTimeFactory);
        }
        list.addAll(com.google.gson.internal.sql.a.g);
        list.add(ArrayTypeAdapter.c);
        list.add(TypeAdapters.a);
        list.add(new CollectionTypeAdapterFactory(constructorConstructor));
        list.add(new MapTypeAdapterFactory(constructorConstructor));
        list.add(jsonAdapterAnnotationTypeAdapterFactory);
        list.add(TypeAdapters.C);
        List accessFilters = toUnmodifiableList(reflectionAccessFilters);
        // Appended after every other factory, with the same excluder, naming strategy and
        // annotation factory used earlier.
        list.add(new ReflectiveTypeAdapterFactory(constructorConstructor, this.fieldNamingStrategy, this.excluder, jsonAdapterAnnotationTypeAdapterFactory, accessFilters));
        list.trimToSize();
        return Collections.unmodifiableList(list);
    }

    public GsonBuilder() {
        this.excluder = Excluder.e;
        this.longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        this.fieldNamingStrategy = defaultFieldNamingStrategy;
        this.instanceCreators = new HashMap();
        this.factories = new ArrayList();
        this.hierarchyFactories = new ArrayList();
        this.complexMapKeySerialization = false;
        this.datePattern = null;
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.escapeHtmlChars = true;
        this.formattingStyle = defaultFormattingStyle;
        this.lenient = true;
        this.doubleNumberPolicy = defaultDoubleNumberPolicy;
        this.numberPolicy = defaultLazyNumberPolicy;
        this.reflectionAccessFilters = new ArrayDeque<>();
    }

    /**
     * Registers the adapter for exactly Num, and also as Num's instance creator when it implements
     * InstanceCreator; it must be called before createTypeAdapters, where as the newest
     * registration it comes before earlier ones.
     */
    public final void registerNumberAdapter(NumAdapter numAdapter) {
        if ((Object) numAdapter instanceof InstanceCreator) {
            this.instanceCreators.put(Num.class, (InstanceCreator) (Object) numAdapter);
        }
        factories.add(TreeTypeAdapter.e(new TypeToken<>(Num.class), numAdapter));
    }

    /**
     * Builds a SimpleDateFormat to validate the pattern before storing it, so a failure leaves
     * datePattern unchanged; afterwards createTypeAdapters takes the custom-pattern branch.
     */
    public final void useDefaultDatePattern() {
        try {
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            this.datePattern = "yyyy-MM-dd'T'HH:mm:ss";
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("The date pattern 'yyyy-MM-dd'T'HH:mm:ss' is not valid", e);
        }
    }
}
