// Stand-in for Fabric API's Event; its invoker calls each listener.
package net.fabricmc.fabric.api.event;

import java.util.*;
import java.util.function.Function;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Function<List<T>, T> invokerOf) { invoker = invokerOf.apply(listeners); }
    public final T invoker() { return invoker; }
    public void register(T listener) { listeners.add(listener); }
}
