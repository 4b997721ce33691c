/*
 * Stand-in for Crashlytics' stack trace trimming strategy (Firebase is not served): shortens the
 * frames a crash report keeps. ListUtils implements it.
 */
package unnamed;

public interface StackTraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
