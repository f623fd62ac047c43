package garteto.webview;

// Records the running thread on the task, then runs the task.
    public final class ThreadMarkingRunnable implements Runnable {
        public final BackgroundTask owner;

        public ThreadMarkingRunnable(BackgroundTask owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            // Stored before execute so the task's thread is set for the whole run.
            owner.thread = Thread.currentThread();
            owner.run();
        }
    }
