package unnamed;

import android.content.Context;
import android.util.Log;

import com.evneren.star4d.util.ValidateLabel;
import com.evneren.star4d.util.ValidateModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared instances differ only by kind. apply, trimStackTrace, reunpackAndRetry and scheduleInit
 * never read kind.
 */
public final class ListUtils implements ValueMapper, FeatureChecker.Callback, LoadRecoveryStrategy, StackTraceTrimmer {
    public static final ListUtils NON_EMPTY_STRING_A;
    public static final ListUtils NON_EMPTY_STRING_B;
    public static final ListUtils NON_EMPTY_STRING_C;
    public static final SwitchFunction FILTER_FIVE;
    public static final ListUtils NON_EMPTY_STRING_D;
    public static final SwitchHelper FILTER_TWELVE;
    public final int kind;

    static {
        NON_EMPTY_STRING_A = new ListUtils(0);
        NON_EMPTY_STRING_B = new ListUtils(1);
        NON_EMPTY_STRING_C = new ListUtils(2);
        FILTER_FIVE = new SwitchFunction(5);
        NON_EMPTY_STRING_D = new ListUtils(4);
        FILTER_TWELVE = new SwitchHelper(12);
    }

    public ListUtils(int i) {
        this.kind = i;
    }

    public static boolean equalsNullSafe(Object obj, Object obj2) {
        // True for the same reference or two nulls; otherwise obj.equals decides.
        return obj == obj2 || obj != null && obj.equals(obj2);
    }

    public static Set getEmojiConsistencySet() {
        try {
            // Reflection tolerates platforms without EmojiConsistency. Any failure there yields an
            // empty set.
            Object invoke = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", new Class[0]).invoke(null, new Object[0]);
            if (invoke == null) {
                return Collections.emptySet();
            }
            Set set = (Set) invoke;
            Iterator it = set.iterator();
            while (it.hasNext()) {
                // One element that is not an int[] discards the whole set, so callers see only
                // int[] elements.
                if (!(it.next() instanceof int[])) {
                    return Collections.emptySet();
                }
            }
            return set;
        } catch (Throwable unused) {
            return Collections.emptySet();
        }
    }

    public static final Disposable asDeferred(JobHandle job, boolean z, AbstractJobCoroutine abstractJobCoroutine) {
        // JobBase gets a node directly. Other handles get a reference to invoke(Throwable).
        return job instanceof JobBase ? ((JobBase) job).registerNode(z, abstractJobCoroutine) : job.registerHandler(abstractJobCoroutine.isActive(), z, new HandlerReference(1, abstractJobCoroutine, AbstractJobCoroutine.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0));
    }

    /**
     * Never returns. Errors and RuntimeExceptions are rethrown as they are; checked throwables are
     * wrapped in RuntimeException.
     */
    public static void throwUnchecked(Throwable throwable) {
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        if (!(throwable instanceof RuntimeException)) {
            throw new RuntimeException(throwable);
        }
        throw (RuntimeException) throwable;
    }

    /**
     * directory must be ascending over segments.length entries. With cumulative ends [3, 7]: i=2
     * finds key 3 at 0; i=3 misses key 4 and lands at 1; i=6 finds key 7 at 1.
     */
    public static final int findIndex(SegmentedBytes bytes, int i) {
        int[] directory = bytes.directory;
        int key = i + 1;
        int low = 0;
        int high = bytes.segments.length - 1;
        int mid;
        // binary search; a miss yields the insertion point
        while (true) {
            if (low > high) {
                mid = -low - 1;
                break;
            }
            // Unsigned shift keeps the midpoint right even if low + high overflows.
            mid = (low + high) >>> 1;
            int value = directory[mid];
            if (value < key) {
                low = mid + 1;
            } else if (value > key) {
                high = mid - 1;
            } else {
                break;
            }
        }
        // ~mid undoes -low - 1, giving the insertion point.
        return mid >= 0 ? mid : ~mid;
    }

    public static ValidateModel createModel(boolean z, String str, Integer num, int i) {
        // Bit 2 drops str and bit 4 drops num; other bits are ignored.
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            num = null;
        }
        return new ValidateModel(z ? ValidationStatus.SUCCESS : ValidationStatus.ERROR, str, num);
    }

    /**
     * True for an empty list. Null values pass; only ERROR fails.
     */
    public static final boolean allValid(ArrayList arrayList) {
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                return true;
            }
            Object next = it.next();
            ValidateModel validateModel = (ValidateModel) ((ValueSubject) next).getValue();
            ValidationStatus error = ValidationStatus.ERROR;
            if ((validateModel != null ? validateModel.status : null) == error) {
                return false;
            }
        }
    }

    /**
     * Ordinal 1 gives an error label: the message if non-empty, else the messageRes string, else
     * null text. Ordinals 0 and 2 give a hidden label; any other ordinal throws.
     */
    public static final ValidateLabel toValidateLabel(Context context, ValidateModel validateModel) {
        String str = null;
        int ordinal = validateModel.status.ordinal();
        String str2 = validateModel.message;
        if (ordinal != 0) {
            if (ordinal == 1) {
                boolean z = true;
                if (str2 != null && str2.length() != 0) {
                    z = false;
                }
                Number number = validateModel.messageRes;
                if (z) {
                    if (number != null) {
                        str = context.getString(number.intValue());
                    }
                } else {
                    str = str2;
                }
                return new ValidateLabel(str, Integer.valueOf(com.evneren.star4d.R.color.color_error_field_text_color), true);
            } else if (ordinal != 2) {
                throw new IllegalStateError(0);
            }
        }
        return new ValidateLabel(null, null, false);
    }

    @Override
    public Object apply(Object obj) {
        // Needs a non-null String; true when it has at least one character.
        return Boolean.valueOf(((String) obj).length() > 0);
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElementArr) {
        int length = stackTraceElementArr.length;
        // Up to 1024 frames are returned unchanged. Longer traces keep the first and last 512:
        // 2000 frames keep 0-511 and 1488-1999.
        if (length <= 1024) {
            return stackTraceElementArr;
        }
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[1024];
        System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, 512);
        System.arraycopy(stackTraceElementArr, length - 512, stackTraceElementArr2, 512, 512);
        return stackTraceElementArr2;
    }

    @Override
    public boolean reunpackAndRetry(UnsatisfiedLinkError unsatisfiedLinkError, NativeSource[] sources) {
        String str = unsatisfiedLinkError instanceof NativeLinkError ? ((NativeLinkError) unsatisfiedLinkError).libraryName : null;
        // Only link errors that are not missing-library errors trigger reunpacking. True even when
        // no source qualifies; the first failing source stops the loop with false.
        if (!(unsatisfiedLinkError instanceof NativeLibraryMissingError) && (unsatisfiedLinkError instanceof NativeLinkError)) {
            Log.e("SoLoader", "Reunpacking NonApk UnpackingSoSources due to " + unsatisfiedLinkError + (str == null ? "" : ", retrying for specific library ".concat(str)));
            for (NativeSource entry : sources) {
                if (entry instanceof com.facebook.soloader.g) {
                    com.facebook.soloader.g source = (com.facebook.soloader.g) entry;
                    // Sources of type a are skipped.
                    if (!(source instanceof com.facebook.soloader.a)) {
                        try {
                            Log.e("SoLoader", "Runpacking " + source.c());
                            source.e(2);
                        } catch (Exception e) {
                            Log.e("SoLoader", "Encountered an exception while reunpacking " + source.c() + " for library " + str + ": ", e);
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void scheduleInit(boolean z) {
        // Runs only when z is true and FeatureTracker is not marked crashing. Throwables go to
        // CrashGuard instead of propagating.
        if (z) {
            ConcurrentHashMap cache = FeatureTracker.cache;
            if (!CrashGuard.crashingClasses.contains(FeatureTracker.class)) {
                try {
                    InitTask task = InitTask.INSTANCE;
                    int flag = InitConstants.FLAG;
                    try {
                        AppContext.getExecutor().execute(task);
                    } catch (Exception e) {
                        // a rejected task is skipped
                    }
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(FeatureTracker.class, th);
                }
            }
        }
    }
}
