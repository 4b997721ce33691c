/*
 * Immutable value holding one execution record of a crash report session event: threads, the
 * exception, app exit info, signal and binaries. Getters return the stored references. equals
 * compares against any implementation of the Execution interface through its getters, so a
 * different implementation with equal parts is equal. hashCode mixes the same five fields in the
 * same order.
 */
package unnamed;

import java.util.List;

public final class Execution extends CrashlyticsReport.Session.SessionEventData.Application.Execution {

  public final List<CrashlyticsReport.Session.SessionEventData.Application.Execution.Thread> threads;
  public final CrashlyticsReport.Session.SessionEventData.Application.Execution.Exception exception;
  public final CrashlyticsReport.ApplicationExitInfo appExitInfo;
  public final CrashSignal signal;
  public final List<CrashlyticsReport.Session.SessionEventData.Application.Execution.Binary> binaries;

  public Execution(List<CrashlyticsReport.Session.SessionEventData.Application.Execution.Thread> threads, CrashException exception, CrashlyticsReport.ApplicationExitInfo appExitInfo, CrashSignal signal, List<CrashlyticsReport.Session.SessionEventData.Application.Execution.Binary> binaries) {
    this.threads = threads;
    this.exception = exception;
    this.appExitInfo = appExitInfo;
    this.signal = signal;
    this.binaries = binaries;
  }

  @Override
  public CrashlyticsReport.ApplicationExitInfo getAppExitInfo() {
    return appExitInfo;
  }

  @Override
  public List<CrashlyticsReport.Session.SessionEventData.Application.Execution.Binary> getBinaries() {
    return binaries;
  }

  @Override
  public CrashlyticsReport.Session.SessionEventData.Application.Execution.Exception getException() {
    return exception;
  }

  @Override
  public CrashlyticsReport.Session.SessionEventData.Application.Execution.Signal getSignal() {
    return signal;
  }

  @Override
  public List<CrashlyticsReport.Session.SessionEventData.Application.Execution.Thread> getThreads() {
    return threads;
  }

  @Override
  public String toString() {
    return "Execution{"
        + "threads=" + threads
        + ", exception=" + exception
        + ", appExitInfo=" + appExitInfo
        + ", signal=" + signal
        + ", binaries=" + binaries
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches on the interface type, not on this class.
    if (o instanceof CrashlyticsReport.Session.SessionEventData.Application.Execution) {
      CrashlyticsReport.Session.SessionEventData.Application.Execution that = (CrashlyticsReport.Session.SessionEventData.Application.Execution) o;
      // threads, exception and appExitInfo may be null on both sides. signal and binaries are
      // called directly, so equals needs them non-null in this object.
      return (this.threads == null ? that.getThreads() == null : this.threads.equals(that.getThreads()))
           && (this.exception == null ? that.getException() == null : this.exception.equals(that.getException()))
           && (this.appExitInfo == null ? that.getAppExitInfo() == null : this.appExitInfo.equals(that.getAppExitInfo()))
           && this.signal.equals(that.getSignal())
           && this.binaries.equals(that.getBinaries());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Before each field it multiplies by 1000003, then XORs in that field's hash, with null
    // counting as 0. For example, a null threads list turns 1 into 1000003 after the first two
    // steps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (threads == null) ? 0 : threads.hashCode();
    h$ *= 1000003;
    h$ ^= (exception == null) ? 0 : exception.hashCode();
    h$ *= 1000003;
    h$ ^= (appExitInfo == null) ? 0 : appExitInfo.hashCode();
    h$ *= 1000003;
    // As in equals, signal and binaries are read without a null check, so hashCode needs them
    // non-null.
    h$ ^= signal.hashCode();
    h$ *= 1000003;
    h$ ^= binaries.hashCode();
    return h$;
  }

  // Always throws; no instance is built this way.
  public Execution() {
    throw null;
  }

}
