// Stand-in for AndroidEventBus (org.simple.eventbus): publish/subscribe by event type; each
// registered object's @Subscriber methods whose parameter accepts the event get it on the main
// thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> mSubscribers = new ArrayList<>();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        for (Object o : mSubscribers) if (o == subscriber) return;
        mSubscribers.add(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = mSubscribers.size() - 1; i >= 0; i--) {
            if (mSubscribers.get(i) == subscriber) mSubscribers.remove(i);
        }
    }

    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) dispatch(event);
        else mMain.post(() -> dispatch(event));
    }

    private void dispatch(Object event) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(mSubscribers);
        }
        for (Object target : targets) {
            for (Method m : target.getClass().getMethods()) {
                Class<?>[] params = m.getParameterTypes();
                // Matches by parameter type alone and always delivers on the main thread; the
                // library also matches a tag and honours a thread mode given on @Subscriber.
                if (m.isAnnotationPresent(Subscriber.class) && params.length == 1 && params[0].isInstance(event)) {
                    try {
                        m.invoke(target, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}
