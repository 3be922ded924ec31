// Stand-in for libGDX Timer (real and shrunk member names): tasks run once, in due-time order, on
// the Android main looper (the game loop's thread and clock). A stopped timer keeps its tasks and
// shifts them by the stopped time when started again; a task scheduled while it is stopped counts
// its delay from the start.
package com.badlogic.gdx.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.ArrayList;

public class Timer {
    private static Timer instance;
    private static Handler handler;
    private final ArrayList<Task> tasks = new ArrayList<>();
    private long stopTime = -1; // -1 while running

    /** Schedules the task on the shared timer, delaySeconds from now. */
    public static Task schedule(Task task, float delaySeconds) {
        if (instance == null) instance = new Timer();
        return instance.scheduleTask(task, delaySeconds);
    }

    public static Task b(Task task, float delaySeconds) { return schedule(task, delaySeconds); }

    public Task scheduleTask(Task task, float delaySeconds) {
        task.due = (stopTime < 0 ? SystemClock.uptimeMillis() : stopTime) + (long) (delaySeconds * 1000);
        // A task already scheduled is added again; libGDX throws instead.
        tasks.add(task);
        if (stopTime < 0) post(task);
        return task;
    }

    /** stop */
    public void b() {
        if (stopTime >= 0) return;
        stopTime = SystemClock.uptimeMillis();
        handler().removeCallbacksAndMessages(this);
    }

    /** start */
    public void c() {
        if (stopTime < 0) return;
        long stopped = SystemClock.uptimeMillis() - stopTime;
        stopTime = -1;
        for (Task task : tasks) {
            task.due += stopped;
            post(task);
        }
    }

    /** clear: cancels every task. */
    public void d() {
        handler().removeCallbacksAndMessages(this);
        tasks.clear();
    }

    private void post(Task task) {
        handler().postAtTime(() -> {
            if (tasks.remove(task)) task.run();
        }, this, task.due);
    }

    private static Handler handler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    /** A one-shot task; subclasses put their work in run(). */
    public abstract static class Task implements Runnable {
        long due;

        @Override
        public abstract void run();
    }
}
