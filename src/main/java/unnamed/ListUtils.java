/*
 * Collects static helpers for validation results, binary search over a segment directory,
 * unchecked rethrow, coroutine completion handlers and a reflective emoji set lookup. Its
 * instances also serve as callbacks for RxJava mapping, stack trace trimming, SoLoader recovery
 * and feature manager completion. Validation data moves from createModel, which builds a
 * ValidateModel, through allValid, which scans subjects for an error status, to toValidateLabel,
 * which turns one model into display text and a colour. No static or instance field changes after
 * class initialization.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.evneren.star4d.util.ValidateLabel;
import com.evneren.star4d.util.ValidateModel;
import com.facebook.FacebookSdk;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.soloader.BackupSoSource;
import com.facebook.soloader.SoLoaderDSONotFoundError;
import com.facebook.soloader.SoLoaderULError;
import com.facebook.soloader.SoSource;
import com.facebook.soloader.UnpackingSoSource;
import com.facebook.soloader.recovery.RecoveryStrategy;

import io.reactivex.rxjava3.functions.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Shared instances differ only by kind. apply, trimStackTrace, recover and onCompleted never read
 * kind.
 */
public final class ListUtils implements Function<Object, Object>, FeatureManager.Callback, RecoveryStrategy, StackTraceTrimmer {
    public static final ListUtils NON_EMPTY_STRING_A;
    public static final ListUtils NON_EMPTY_STRING_B;
    public static final ListUtils NON_EMPTY_STRING_C;
    public static final SwitchHelper FILTER_FIVE;
    public static final ListUtils NON_EMPTY_STRING_D;
    public static final SwitchHelper FILTER_TWELVE;
    public final int kind;

    static {
        NON_EMPTY_STRING_A = new ListUtils(0);
        NON_EMPTY_STRING_B = new ListUtils(1);
        NON_EMPTY_STRING_C = new ListUtils(2);
        FILTER_FIVE = new SwitchHelper(5);
        NON_EMPTY_STRING_D = new ListUtils(4);
        FILTER_TWELVE = new SwitchHelper(12);
    }

    public ListUtils(int i) {
        this.kind = i;
    }

    /**
     * True when both are the same reference, which covers two nulls; otherwise a non-null obj
     * decides through its own equals, and a null obj with a non-null obj2 gives false.
     */
    public static boolean equalsNullSafe(Object obj, Object obj2) {
        return obj == obj2 || obj != null && obj.equals(obj2);
    }

    public static Set getEmojiConsistencySet() {
        try {
            // Found by reflection so the code still runs where the platform class or method is
            // missing; any failure there lands in the catch and yields an empty set.
            Object invoke = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", new Class[0]).invoke(null, new Object[0]);
            if (invoke == null) {
                return Collections.emptySet();
            }
            Set set = (Set) invoke;
            Iterator it = set.iterator();
            while (it.hasNext()) {
                // One element that is not an int[] discards the whole set, so callers get either
                // only int arrays or nothing.
                if (!(it.next() instanceof int[])) {
                    return Collections.emptySet();
                }
            }
            return set;
        } catch (Throwable unused) {
            return Collections.emptySet();
        }
    }

    /**
     * Registers abstractJobCoroutine for completion of job: a JobBase takes it through
     * registerNode with z, and any other Job through invokeOnCompletion with the coroutine's
     * isActive() and z as the two flags and a handler reference bound to its invoke(Throwable).
     */
    public static final DisposableHandle asDeferred(Job job, boolean z, AbstractJobCoroutine abstractJobCoroutine) {
        return job instanceof JobBase ? ((JobBase) job).registerNode(z, abstractJobCoroutine) : job.invokeOnCompletion(abstractJobCoroutine.isActive(), z, new HandlerReference(1, abstractJobCoroutine, AbstractJobCoroutine.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0));
    }

    /**
     * Never returns normally: an Error or RuntimeException is rethrown unchanged, and any other
     * throwable is wrapped as the cause of a new RuntimeException.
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
     * Returns the index of the first of the segments.length directory entries that is at least i +
     * 1, assuming those entries ascend. Example with directory [3, 7, 10]: i = 6 finds 7 at index
     * 1; i = 7 misses with low = 2 and returns 2; i = 10 or more returns 3, one past the last
     * segment.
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
        // ~mid undoes the -low - 1 encoding, so a miss returns low.
        return mid >= 0 ? mid : ~mid;
    }

    /**
     * Bit 2 of i clears str and bit 4 clears num, so i = 6 yields a model with neither; z chooses
     * SUCCESS or ERROR as the status.
     */
    public static ValidateModel createModel(boolean z, String str, Integer num, int i) {
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            num = null;
        }
        return new ValidateModel(z ? ValidationStatus.SUCCESS : ValidationStatus.ERROR, str, num);
    }

    /**
     * Reads each element as a ValueSubject holding a ValidateModel and returns false at the first
     * with ERROR status; an empty list, or subjects whose value is null, count as valid.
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
     * Only ordinal 1 gives a visible label in the error colour; ordinals 0 and 2 fall through to a
     * hidden label with no text, and any other ordinal throws.
     */
    public static final ValidateLabel toValidateLabel(Context context, ValidateModel validateModel) {
        String str = null;
        int ordinal = validateModel.status.ordinal();
        String str2 = validateModel.message;
        if (ordinal != 0) {
            if (ordinal == 1) {
                boolean z = true;
                // A non-empty message wins; only when it is null or empty does messageRes supply
                // the text, and if that is null too the text stays null.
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
                throw new NoWhenBranchMatchedException();
            }
        }
        return new ValidateLabel(null, null, false);
    }

    @Override
    public Object apply(Object obj) {
        // Maps a String to whether it is non-empty, e.g. "" gives false and "a" gives true; a
        // non-String input fails the cast.
        return Boolean.valueOf(((String) obj).length() > 0);
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElementArr) {
        int length = stackTraceElementArr.length;
        // Arrays of up to 1024 frames return unchanged; longer ones keep the first 512 and last
        // 512, e.g. 3000 frames keep 0 to 511 and 2488 to 2999, dropping the middle.
        if (length <= 1024) {
            return stackTraceElementArr;
        }
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[1024];
        System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, 512);
        System.arraycopy(stackTraceElementArr, length - 512, stackTraceElementArr2, 512, 512);
        return stackTraceElementArr2;
    }

    @Override
    public boolean recover(UnsatisfiedLinkError unsatisfiedLinkError, SoSource[] sources) {
        String str = unsatisfiedLinkError instanceof SoLoaderULError ? ((SoLoaderULError) unsatisfiedLinkError).getSoName() : null;
        // Acts only on a SoLoaderULError that is not a SoLoaderDSONotFoundError; any other error
        // returns false with nothing refreshed.
        if (!(unsatisfiedLinkError instanceof SoLoaderDSONotFoundError) && (unsatisfiedLinkError instanceof SoLoaderULError)) {
            Log.e("SoLoader", "Reunpacking NonApk UnpackingSoSources due to " + unsatisfiedLinkError + (str == null ? "" : ", retrying for specific library ".concat(str)));
            for (SoSource entry : sources) {
                if (entry instanceof UnpackingSoSource) {
                    UnpackingSoSource source = (UnpackingSoSource) entry;
                    // Backup sources are skipped.
                    if (!(source instanceof BackupSoSource)) {
                        try {
                            Log.e("SoLoader", "Runpacking " + source.getName());
                            source.prepareForceRefresh();
                        } catch (Exception e) {
                            Log.e("SoLoader", "Encountered an exception while reunpacking " + source.getName() + " for library " + str + ": ", e);
                            // A failure on one source returns false at once and leaves later
                            // sources unrefreshed, so true means each non-backup unpacking source
                            // was refreshed.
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
    public void onCompleted(boolean z) {
        // Runs only when z is true and MetadataIndexer is not marked crashing. Throwables go to
        // CrashShieldHandler instead of propagating.
        if (z) {
            if (!CrashShieldHandler.isObjectCrashing(MetadataIndexer.class)) {
                try {
                    Runnable task = MetadataIndexer::enable;
                    try {
                        // MetadataIndexer::enable runs on the SDK executor rather than on the
                        // calling thread.
                        FacebookSdk.getExecutor().execute(task);
                    } catch (Exception e) {
                        // a rejected task is skipped
                    }
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, MetadataIndexer.class);
                }
            }
        }
    }

    /**
     * Delegates to ValidationUtils, not to the allValid methods in this class.
     */
    public static boolean isAllValid(List validations) { return ValidationUtils.isAllValid(validations); }

    public static ValidateLabel validationText(Context context, ValidateModel validateModel) { return toValidateLabel(context, validateModel); }

    public static void rethrowUnchecked(Throwable throwable) { throwUnchecked(throwable); }
    /**
     * Copying into an ArrayList makes the call resolve to the ArrayList overload instead of back
     * to this one.
     */
    public static boolean allValid(List list) { return allValid(new ArrayList(list)); }
}
