package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/** Stand-in for Minecraft's ThreadExecutor: tasks queued for the client or the server, which the host runs after the current action. */
public abstract class class_1255 implements Executor {
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs every queued task, including those queued meanwhile; false when there were none. */
    public boolean runTasks() {
        boolean ran = !tasks.isEmpty();
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        return ran;
    }
}
