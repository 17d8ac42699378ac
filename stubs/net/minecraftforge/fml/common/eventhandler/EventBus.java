// Plain stand-in for Forge's EventBus, which the game supplies: an object is registered with its
// public @SubscribeEvent instance methods, a Class with its static ones; post calls every listener
// whose parameter accepts the event, and may be re-entered.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            // Unlike Forge, no check here that a method takes exactly one parameter; a method with
            // none fails later in post.
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                listeners.add(new Listener(target, method));
            }
        }
    }

    public void unregister(Object target) {
        listeners.removeIf(listener -> listener.target == target);
    }

    public void post(Event event) {
        // Listeners run in registration order here, while Forge also sorts them by EventPriority.
        for (Listener listener : listeners) {
            if (listener.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    // a static method ignores the target
                    listener.method.invoke(listener.target, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                }
            }
        }
    }

    private static class Listener {
        final Object target;
        final Method method;

        Listener(Object target, Method method) {
            this.target = target;
            this.method = method;
        }
    }
}
