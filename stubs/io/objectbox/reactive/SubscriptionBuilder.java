// Stand-in for ObjectBox's SubscriptionBuilder (io.objectbox:objectbox-java), which can't be had
// here for Arm.
package io.objectbox.reactive;

import java.lang.ref.WeakReference;

/**
 * Sets up a subscription to a DataPublisher. Unless onlyChanges is called, the observer also gets
 * the current data once right after subscribing.
 */
public class SubscriptionBuilder<T> {
    private final DataPublisher<T> publisher;
    private final Object param;
    private boolean weak;
    private boolean onlyChanges;

    public SubscriptionBuilder(DataPublisher<T> publisher, Object param) {
        this.publisher = publisher;
        this.param = param;
    }

    /**
     * Holds the observer through a weak reference, so the subscription does not keep it alive.
     */
    public SubscriptionBuilder<T> weak() {
        weak = true;
        return this;
    }

    public SubscriptionBuilder<T> onlyChanges() {
        onlyChanges = true;
        return this;
    }

    public DataSubscription observer(DataObserver<T> observer) {
        Subscription<T> subscription = new Subscription<>(publisher, param);
        DataObserver<T> subscribed = weak ? new WeakObserver<>(observer, subscription) : observer;
        subscription.observer = subscribed;
        publisher.subscribe(subscribed, param);
        if (!onlyChanges) {
            publisher.publishSingle(subscribed, param);
        }
        return subscription;
    }

    static final class Subscription<T> implements DataSubscription {
        private final DataPublisher<T> publisher;
        private final Object param;
        DataObserver<T> observer;
        private boolean canceled;

        Subscription(DataPublisher<T> publisher, Object param) {
            this.publisher = publisher;
            this.param = param;
        }

        @Override
        public synchronized void cancel() {
            if (!canceled) {
                canceled = true;
                publisher.unsubscribe(observer, param);
            }
        }
    }

    /**
     * Passes data on while the observer is still reachable; once it is collected, cancels.
     */
    static final class WeakObserver<T> implements DataObserver<T> {
        private final WeakReference<DataObserver<T>> reference;
        private final DataSubscription subscription;

        WeakObserver(DataObserver<T> observer, DataSubscription subscription) {
            this.reference = new WeakReference<>(observer);
            this.subscription = subscription;
        }

        @Override
        public void onData(T data) {
            DataObserver<T> observer = reference.get();
            if (observer != null) {
                observer.onData(data);
            } else {
                subscription.cancel();
            }
        }
    }
}
