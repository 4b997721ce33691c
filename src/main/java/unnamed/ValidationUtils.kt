package unnamed

import com.evneren.star4d.util.ValidateModel

/**
 * Checks over a form's validation subjects.
 */
object ValidationUtils {
    /** True when the latest check of every field passed; a field not checked yet counts as not valid. */
    @JvmStatic
    fun isAllValid(validations: List<EventSubject<*>>): Boolean =
        validations.all { (it.current() as? ValidateModel)?.status == ValidationStatus.SUCCESS }
}
