/*
 * One serialized PublishSubject that post() feeds and the three observable getters return; a
 * subscriber gets only the events posted after it subscribes. The static factories all return a
 * new subscriber that does nothing but log errors.
 */
package com.galsalio.galsalio.util;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app's one event bus (RxJava 1): post(Object) hands the event to every subscriber of
 * toObservable(). The static factories give the plain subscriber that callers end their chains with.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * SerializedSubject lets several threads call post() at the same time while the subject still
     * gets one call at a time.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        // If there are no subscribers, the event is dropped rather than kept for later.
        bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        // All three getters return this same subject.
        return bus;
    }

    public Observable<Object> asObservable() {
        return bus;
    }

    public Observable<Object> getBus() {
        return bus;
    }

    /** A subscriber that ends a chain whose work is done in its operators; errors are logged, not thrown. */
    public static Subscriber<Object> defaultSubscriber() {
        // A new instance is made on every call, because an RxJava 1 Subscriber unsubscribes when
        // its chain ends and cannot be reused.
        return new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the subscription after it is logged, so no later events reach this
                // subscriber.
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
            }
        };
    }

    /**
     * Like every factory below, this returns defaultSubscriber(); none of them sets a thread or
     * scheduler.
     */
    public static Subscriber<Object> getDefaultSubscriber() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> newSubscriber() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> defaultObserver() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> defaultHandler() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> defaultErrorSubscriber() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> errorHandler() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> defaultTransformer() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> getScheduler() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> getObserveScheduler() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> mainThread() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> mainScheduler() {
        return defaultSubscriber();
    }

    public static Subscriber<Object> ioScheduler() {
        return defaultSubscriber();
    }
}
