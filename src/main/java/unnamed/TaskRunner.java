/*
 * Schedules tasks held in TaskQueues onto a shared, growing thread pool. Queues with pending work
 * sit in readyQueues and move to busyQueues while one of their tasks runs, so a queue has one
 * active task at a time. Workers take work from awaitTask, which claims a due task, sleeps until
 * the nearest delayed task is due, or returns null. finishTask releases a queue and may reschedule
 * the task, and kickCoordinator re-evaluates a queue after it changes. These three methods change
 * the shared lists without locking, and awaitTask and kickCoordinator call wait or notify, so
 * callers must hold this runner's monitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class TaskRunner {

    public static final Logger LOGGER;

    public static final TaskRunner INSTANCE;

    public final Backend backend;

    public final Logger taskLogger;

    public final IndexedRunnable runnable;

    /**
     * Queues whose activeTask is set; finishTask moves them out.
     */
    public final ArrayList<TaskQueue> busyQueues;

    /**
     * Next number for queue names from newQueue, starting at 10000.
     */
    public int nextQueueId;

    /**
     * Queues with pending tasks and no running task; awaitTask reads only the first task of each.
     */
    public final ArrayList<TaskQueue> readyQueues;

    /**
     * True while one thread sleeps in awaitTask until the nearest delayed task is due. Meanwhile
     * other awaitTask callers return null, and kickCoordinator wakes the sleeper with notify
     * instead of starting a thread.
     */
    public boolean shutdownRequested;

    /**
     * Number of worker launches made by startAnotherThread, compared there against maxIdleThreads.
     */
    public int startedThreads;

    public int maxIdleThreads;

    /**
     * Wake-up time of the sleeping thread, set together with shutdownRequested.
     */
    public long nextExecuteNanoTime;

    public static final class Backend {

        public final ThreadPoolExecutor executor;

        public Backend(ThreadFactory threadFactory) {
            // With a core size of 0 and a SynchronousQueue, each execute either hands the task to
            // an idle thread or creates a new one, and idle threads end after 60 seconds.
            this.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), threadFactory);
        }
    }

    static {
        Logger logger = Logger.getLogger(TaskRunner.class.getName());
        logger.getClass();
        LOGGER = logger;
        StringBuilder builder = new StringBuilder();
        // The thread factory's name is InternalUtil.NAME with " TaskRunner" appended, and the
        // shared INSTANCE runs on it.
        ThreadFactory threadFactory = new ThreadFactory(StringConcat.concat(InternalUtil.NAME, " TaskRunner", builder), true);
        Backend executor2 = new Backend(threadFactory);
        INSTANCE = new TaskRunner(executor2);
    }

    public TaskRunner(Backend executor) {
        LOGGER.getClass();
        this.backend = executor;
        this.taskLogger = LOGGER;
        this.nextQueueId = 10000;
        this.busyQueues = new ArrayList<>();
        this.readyQueues = new ArrayList<>();
        // The single runnable that every started worker executes.
        this.runnable = new IndexedRunnable(this, 1);
    }

    public final Task awaitTask() {
        long delayNanos;
        Task task;
        TimeZone timeZone = InternalUtil.TIME_ZONE;
        while (true) {
            ArrayList readyQueues = this.readyQueues;
            if (!readyQueues.isEmpty()) {
                long nanoTime = System.nanoTime();
                long minDelayNanos = Long.MAX_VALUE;
                task = null;
                boolean multipleReadyTasks = false;
                Iterator iterator = readyQueues.iterator();
                while (true) {
                    end:
                    {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        // Only the head of each ready queue is examined.
                        Task candidate = (Task) ((TaskQueue) iterator.next()).futureTasks.get(0);
                        long delayNanos2 = Math.max(0L, candidate.nextExecuteNanoTime - nanoTime);
                        // Not yet due: record the shortest wait and keep scanning.
                        if (delayNanos2 > 0L) {
                            minDelayNanos = Math.min(delayNanos2, minDelayNanos);
                            break end;
                        }
                        // A second due task stops the scan; it is left for another worker, which
                        // is started below.
                        if (task != null) {
                            multipleReadyTasks = true;
                            break;
                        }
                        task = candidate;
                    }
                }
                if (task != null) {
                    Task canceledTask = task;
                    TimeZone timeZone2 = InternalUtil.TIME_ZONE;
                    // -1 marks the task as no longer scheduled. The task is then taken off its
                    // queue, and the queue moves from ready to busy with this task active.
                    canceledTask.nextExecuteNanoTime = -1L;
                    TaskQueue queue = canceledTask.queue;
                    queue.getClass();
                    queue.futureTasks.remove(canceledTask);
                    readyQueues.remove(queue);
                    queue.activeTask = canceledTask;
                    this.busyQueues.add(queue);
                    // Another worker is started when more than one task was due, or when other
                    // ready queues remain and no thread is already sleeping for them.
                    if (multipleReadyTasks || (!this.shutdownRequested && !readyQueues.isEmpty())) {
                        startAnotherThread();
                    }
                    return canceledTask;
                }
                if (this.shutdownRequested) {
                    // Another thread is already sleeping. It is woken only if this scan found a
                    // task due before its wake time, so it can recompute; this thread returns null
                    // either way.
                    if (minDelayNanos < this.nextExecuteNanoTime - nanoTime) {
                        notify();
                    }
                    return null;
                }
                this.shutdownRequested = true;
                this.nextExecuteNanoTime = nanoTime + minDelayNanos;
                try {
                    TimeZone timeZone3 = InternalUtil.TIME_ZONE;
                    // Splits the wait into milliseconds and leftover nanoseconds for wait(long,
                    // int); for example, 2,500,000 ns becomes wait(2, 500000).
                    if (minDelayNanos <= 0) {
                        delayNanos = 0;
                    } else {
                        delayNanos = minDelayNanos / 1000000;
                        minDelayNanos -= 1000000 * delayNanos;
                    }
                    if (delayNanos > 0 || minDelayNanos > 0) {
                        wait(delayNanos, (int) minDelayNanos);
                    }
                } catch (java.lang.InterruptedException e) {
                    TimeZone timeZone4 = InternalUtil.TIME_ZONE;
                    // An interrupt cancels every busy and ready queue and drops the ready queues
                    // left with no tasks; the loop then scans again.
                    for (int builder = this.busyQueues.size() - 1; -1 < builder; builder--) {
                        this.busyQueues.get(builder).cancelAll();
                    }
                    for (int builder2 = readyQueues.size() - 1; -1 < builder2; builder2--) {
                        TaskQueue canceledTask2 = (TaskQueue) readyQueues.get(builder2);
                        canceledTask2.cancelAll();
                        if (canceledTask2.futureTasks.isEmpty()) {
                            readyQueues.remove(builder2);
                        }
                    }
                } finally {
                    // Cleared on every exit from the wait, whether normal, interrupted or failed,
                    // so another thread can take over the waiting.
                    this.shutdownRequested = false;
                }
            } else {
                // No ready queues, so there is nothing to run or wait for.
                return null;
            }
        }
    }

    public final void kickCoordinator$okhttp(TaskQueue queue) {
        queue.getClass();
        TimeZone timeZone = InternalUtil.TIME_ZONE;
        // Only a queue with no running task is moved here: it is added to ready if it has pending
        // tasks, and removed otherwise. A busy queue is handled by finishTask.
        if (queue.activeTask == null) {
            if (!queue.futureTasks.isEmpty()) {
                ArrayList readyQueues = this.readyQueues;
                byte[] bytes = CommonUtil.SHARED_BYTES;
                readyQueues.getClass();
                if (!readyQueues.contains(queue)) {
                    readyQueues.add(queue);
                }
            } else {
                this.readyQueues.remove(queue);
            }
        }
        // A sleeping thread is woken so it scans the new schedule again; otherwise a worker is
        // started.
        if (this.shutdownRequested) {
            notify();
        } else {
            startAnotherThread();
        }
    }

    public static final void finishTask(TaskRunner taskRunner, Task task, long currentTime, boolean commitImmediately) {
        String msg;
        TimeZone timeZone = InternalUtil.TIME_ZONE;
        TaskQueue queue = task.queue;
        queue.getClass();
        msg = "Check failed.";
        // The task must be its queue's active task; otherwise the check fails through
        // Logger2.fail.
        if (queue.activeTask == task) {
            boolean cancelActiveTask = queue.cancelActiveTask;
            queue.cancelActiveTask = false;
            queue.activeTask = null;
            taskRunner.busyQueues.remove(queue);
            // The task is rescheduled with currentTime passed to schedule, unless currentTime is
            // -1, the active task was cancelled, or the queue is shut down.
            if (currentTime != -1 && !cancelActiveTask && !queue.shutdown) {
                queue.schedule(task, currentTime, true);
            }
            if (!queue.futureTasks.isEmpty()) {
                taskRunner.readyQueues.add(queue);
                // When commitImmediately is true, the queue is made ready but no worker is started
                // here.
                if (!commitImmediately) {
                    taskRunner.startAnotherThread();
                }
            }
        } else {
            Logger2.fail(msg);
        }
    }

    public final void startAnotherThread() {
        TimeZone timeZone = InternalUtil.TIME_ZONE;
        // A worker is started only while startedThreads is at most maxIdleThreads. With both at 0,
        // the first call starts one and raises startedThreads to 1, so the next call starts none.
        if (this.startedThreads <= this.maxIdleThreads) {
            int i = this.startedThreads + 1;
            this.startedThreads = i;
            IndexedRunnable runnable2 = this.runnable;
            runnable2.getClass();
            this.backend.executor.execute(runnable2);
        }
    }

    public final TaskQueue newQueue() {
        int age;
        // Only the id counter is locked, so concurrent callers get distinct numbers; the first
        // queue takes 10000 and is named from it with the prefix "Q".
        synchronized (this) {
            age = this.nextQueueId;
            this.nextQueueId = age + 1;
        }
        return new TaskQueue(this, NameFormat.withPrefix(age, "Q"));
    }
}
