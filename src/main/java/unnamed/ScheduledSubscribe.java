/*
 * Moves subscription to a source observable onto a worker of the given scheduler and forwards
 * every event to the downstream subscriber. call creates a worker, ties it to the downstream
 * subscription and schedules an action that subscribes a wrapping subscriber to the source. The
 * wrapper frees the worker after a terminal event and moves backpressure requests made on other
 * threads back onto the worker.
 */
package unnamed;

import rx.Observable;
import rx.Producer;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action0;

/**
 * Subscribes Observers on the specified {@link Scheduler}.
 * @param <T> the value type
 */
public final class ScheduledSubscribe<T> implements Observable.OnSubscribe<T> {
    final Scheduler scheduler;
    final Observable<T> source;
    public ScheduledSubscribe(Observable<T> source, Scheduler scheduler) {
        this.scheduler = scheduler;
        this.source = source;
    }
    @Override
    public void call(final Subscriber<? super T> subscriber) {
        final Scheduler.Worker worker = scheduler.createWorker();
        // Adding the worker here means unsubscribing downstream also cancels the pending
        // subscription and any queued requests.
        subscriber.add(worker);
        worker.schedule(new Action0() {
            @Override public void call() {
                // The thread running the scheduled action is recorded so later requests can be
                // compared against it.
                final Thread t = Thread.currentThread();
                // Passing subscriber to the constructor shares its subscription list, so
                // unsubscribing either side unsubscribes both.
                Subscriber<T> s = new Subscriber<T>(subscriber) {
                    @Override
                    public void onCompleted() {
                        try {
                            subscriber.onCompleted();
                        } finally {
                            // Unsubscribing in finally frees the worker even when the downstream
                            // callback throws.
                            worker.unsubscribe();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        try {
                            subscriber.onError(e);
                        } finally {
                            worker.unsubscribe();
                        }
                    }
                    @Override
                    public void onNext(T t) {
                        subscriber.onNext(t);
                    }

                    @Override
                    public void setProducer(final Producer producer) {
                        subscriber.setProducer(new Producer() {
                            @Override public void request(final long n) {
                                // Requests from the subscribing thread go straight through, others are rescheduled on the worker
                                if (t == Thread.currentThread()) {
                                    producer.request(n);
                                } else {
                                    worker.schedule(new Action0() {
                                        @Override public void call() {
                                            producer.request(n);
                                        }
                                    });
                                }
                            }
                        });
                    }
                };
                // Subscribing inside the action means the source's subscribe-time work runs on the
                // worker thread.
                source.subscribe(s);
            }
        });
    }
}
