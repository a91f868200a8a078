// Stand-in for ObjectBox's DataSubscription (io.objectbox:objectbox-java), which can't be had here
// for Arm.
package io.objectbox.reactive;

/**
 * Ends a subscription made by SubscriptionBuilder.observer.
 */
public interface DataSubscription {

    void cancel();
}
