/*
 * Runs a subclass's work under a thread name fixed when the task is built, then restores the
 * thread's previous name, even if the work throws.
 */
package unnamed;

public abstract class NamedTask implements Runnable {
    protected final String threadNameFormat;

    public NamedTask(String format, Object... args) {
        this.threadNameFormat = okhttp3.internal.Util.format(format, args);
    }

    @Override
    public final void run() {
        String name = Thread.currentThread().getName();
        Thread.currentThread().setName(this.threadNameFormat);

        try {
            this.doWork();
        } finally {
            Thread.currentThread().setName(name);
        }

    }

    protected abstract void doWork();
}
