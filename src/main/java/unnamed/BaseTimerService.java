package unnamed;

public abstract class BaseTimerService extends BaseService {

  public BaseTimerService() {
    super();
  }

  /** Returns the thread this service runs its tasks on. */
  public abstract Thread getWorkerThread();

  /** Hands the task over to the shared scheduler. */
  public void scheduleTask(long delay, final TimerService.Callback runnable) {
    // Scheduling ignores getWorkerThread; the shared AppServices scheduler runs the task after the
    // delay.
    AppServices.INSTANCE.schedule(delay, runnable);
  }
}
