package app.state;

import ai.a_2;

import bi.l0_2;
import bi.n0_2;
import bi.w_2;

import ch.d0_2;
import ch.f0_2;

import gg.b_2;

public final class EventBusHolder {

    public static final Companion Companion = new Companion(null);

    /**
     * Created once in the static block and resolved on first getInstance call, not at class load.
     */
    public static final d0_2<EventBusHolder> lazyInstance;

    public b_2 eventBus;

    public EventBusHolder() {
        // The default bus sends posts from other threads to the main thread.
        this.eventBus = new MainThreadEventBus();
    }

    public static final d0_2 getInstanceDelegate() {
        return lazyInstance;
    }

    @hk.d_2
    public b_2 getEventBus() {
        return eventBus;
    }

    public void postSticky(@hk.e_2 Object event) {
        // Sticky posts go through j directly, so they skip the main-thread hop in
        // MainThreadEventBus.i.
        eventBus.j(event);
    }

    public void post(@hk.e_2 Object event) {
        eventBus.i(event);
    }

    public void setEventBus(@hk.d_2 b_2 eventBus) {
        // Rejects null before assignment so the field is never null.
        l0_2.p(eventBus, "<set-?>");
        this.eventBus = eventBus;
    }

    public void removeSticky(@hk.e_2 Object event) {
        eventBus.l(event);
    }

    public static final class LazyInstanceFactory extends n0_2 implements a_2 {
        public static final LazyInstanceFactory INSTANCE = new LazyInstanceFactory();

        public LazyInstanceFactory() {
            super(0);
        }

        @hk.d_2
        public final EventBusHolder createInstance() {
            return new EventBusHolder();
        }

        /**
         * Used as the lazy initializer; it builds a new holder independently of createInstance.
         */
        @Override
        public Object invoke() {
            return new EventBusHolder();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @hk.d_2
        public final EventBusHolder getInstance() {
            // All callers share the one lazily created holder.
            return (EventBusHolder) EventBusHolder.getInstanceDelegate().getValue();
        }

        public Companion(w_2 marker) {
        }
    }

    static {
        d0_2<EventBusHolder> lazy;
        lazy = f0_2.a(LazyInstanceFactory.INSTANCE);
        lazyInstance = lazy;
    }
}
