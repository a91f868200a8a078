/*
 * Provides one lazily created, process-wide holder whose bus defaults to a MainThreadEventBus.
 * getInstance goes through the Companion to the Lazy built in the static initializer from
 * LazyInstanceFactory; LazyKt.lazy synchronises the first access, so concurrent callers get the
 * same instance. Posting and sticky calls forward to whichever bus is current, and setEventBus
 * swaps it, so later calls target the new bus while subscribers registered on the old one stay
 * there.
 */
package app.state;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventBusHolder {

    public static final Companion Companion = new Companion(null);

    public static final Lazy<EventBusHolder> lazyInstance;

    public EventBus eventBus;

    public EventBusHolder() {
        this.eventBus = new MainThreadEventBus();
    }

    @NotNull
    public static EventBusHolder getInstance() {
        return Companion.getInstance();
    }

    public static final Lazy getInstanceDelegate() {
        return lazyInstance;
    }

    @NotNull
    public EventBus getEventBus() {
        return eventBus;
    }

    public void postSticky(@Nullable Object event) {
        // Sticky posts go through EventBus.postSticky directly, so they skip the main-thread hop
        // in MainThreadEventBus.post.
        eventBus.postSticky(event);
    }

    /**
     * With a MainThreadEventBus, a post made off the main thread is queued to the main thread, and
     * a null event throws there despite the Nullable parameter.
     */
    public void post(@Nullable Object event) {
        eventBus.post(event);
    }

    public void setEventBus(@NotNull EventBus eventBus) {
        Intrinsics.checkNotNullParameter(eventBus, "<set-?>");
        this.eventBus = eventBus;
    }

    public void removeSticky(@Nullable Object event) {
        eventBus.removeStickyEvent(event);
    }

    public static final class LazyInstanceFactory extends Lambda implements Function0 {
        public static final LazyInstanceFactory INSTANCE = new LazyInstanceFactory();

        public LazyInstanceFactory() {
            super(0);
        }

        @NotNull
        public final EventBusHolder createInstance() {
            return new EventBusHolder();
        }

        /**
         * Lazy calls invoke once and caches the result, so only the holder built on the first call
         * is kept.
         */
        @Override
        public Object invoke() {
            return new EventBusHolder();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final EventBusHolder getInstance() {
            return (EventBusHolder) EventBusHolder.getInstanceDelegate().getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        lazyInstance = LazyKt.lazy(LazyInstanceFactory.INSTANCE);
    }
}
