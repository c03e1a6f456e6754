package lorvizo;

import java.util.*;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.*;
import org.junit.platform.launcher.*;

/** The start, as the game: it starts the stand-in loader (for tests too), then a scene. */
public class Example implements LauncherSessionListener {
    public static void main(String[] args) {
        Loader.start();
        new Scene().play(); // in another class, so that no Minecraft class loads first
    }

    public void launcherSessionOpened(LauncherSession session) {
        Loader.start();
    }

    static class Scene {
        final class_1657 steve = new class_1657("Steve", new class_2338(0, 64, 0), new class_1799("Pickaxe", 1));
        final class_3218 world = new class_3218("minecraft:overworld", new ArrayList<>());

        /** Drops a stack at x; a block there breaks, unless null; the world ticks. */
        class_1799 drop(String name, int x, String block, class_1657 thrower) {
            class_1799 stack = new class_1799(name, 1);
            class_2338 pos = new class_2338(x, 64, 0);
            world.entities().add(new class_1542(pos, stack, thrower));
            if (block != null) PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, steve, pos, new class_2680(block), null);
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
            return stack;
        }

        class_1799 take(class_1735 slot) {
            class_1799 stack = new class_1799(slot.getClass().getSimpleName(), 1);
            slot.method_7667(steve, stack);
            return stack;
        }

        void play() {
            for (class_1799 stack : List.of(drop("Raw Iron", 1, "Iron Ore", null), drop("Torch", -5, null, steve), drop("Feather", 200, null, null),
                    take(new class_1734()), take(new class_1719()), take(new class_1727()), take(new class_1735()))) {
                stack.method_7950(steve, null).forEach(System.out::println);
            }
        }
    }
}
