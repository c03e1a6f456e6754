/*
 * Records where each item stack came from by writing a source text and a millisecond timestamp
 * into a "wdigt_history" compound on the stack, and reads it back as an age-prefixed line. The
 * break callback registered in onInitialize pushes a RecentBreak onto the front of recentBreaks,
 * and stampLooseItems reads that same list each world tick. On each tick it first ages the entries
 * out, then gives every unstamped loose item entity the newest break that is close enough, or a
 * fallback source. stamp, stampIfMissing and getHistory are static, so the mixins call them
 * directly.
 */
package lorvizo;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Records where item stacks came from and stores it in their NBT. */
public class WhereDidIGetThis implements ModInitializer {
    public static final String MOD_ID = "where-did-i-get-this-4e33um25";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Covers every horizontal coordinate inside the vanilla world border (±30M),
    // with generous vertical bounds, so item entities anywhere get stamped.
    private static final class_238 WHOLE_REASONABLE_WORLD =
            new class_238(-30_000_000.0D, -2_048.0D, -30_000_000.0D, 30_000_000.0D, 4_096.0D, 30_000_000.0D);

    /**
     * Newest-first list of breaks, shared by the break callback, which adds entries, and the tick
     * handler, which expires and reads them.
     */
    private final List<RecentBreak> recentBreaks = new ArrayList<>();

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing {}", MOD_ID);

        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            class_1799 tool = player.method_6047();
            // Inserting at index 0 keeps the newest break first, and the tick handler's
            // first-match search depends on that order. The "using" part is left out when the tool
            // stack is empty.
            recentBreaks.add(0, new RecentBreak(
                    world.method_27983().method_29177().toString(),
                    pos.method_10062(),
                    "Mined " + state.method_26204().method_9518().getString() + " near " + pos.method_23854()
                            + (tool.method_7960() ? "" : " using " + tool.method_7964().getString()),
                    40
            ));
        });

        // stampLooseItems runs once for each ticking world.
        ServerTickEvents.END_WORLD_TICK.register(this::stampLooseItems);
    }

    private void stampLooseItems(class_3218 world) {
        Iterator<RecentBreak> iterator = recentBreaks.iterator();
        while (iterator.hasNext()) {
            RecentBreak recentBreak = iterator.next();
            // Every entry loses one tick on each call, whichever world is ticking. An entry added
            // with 40 is removed on the 40th call after it was added.
            recentBreak.ticksLeft--;
            if (recentBreak.ticksLeft <= 0) iterator.remove();
        }

        for (class_1542 entity : world.method_8390(class_1542.class, WHOLE_REASONABLE_WORLD, item -> !item.method_6983().method_7960())) {
            class_1799 stack = entity.method_6983();
            // Stacks that already have history are skipped, so the first recorded origin of a
            // loose item is kept.
            if (getHistory(stack) != null) continue;

            String source = null;
            // New breaks go first in the list, so the newest matching break gives the source.
            for (RecentBreak recentBreak : recentBreaks) {
                // A break matches only in the same dimension and only when method_10262 between
                // the break position and the entity position is at most 16.0.
                if (recentBreak.dimension.equals(world.method_27983().method_29177().toString())
                        && recentBreak.pos.method_10262(entity.method_24515()) <= 16.0D) {
                    source = recentBreak.source;
                    break;
                }
            }

            if (source == null) {
                // With no matching break, the source falls back on whether method_24921() is null.
                source = entity.method_24921() == null
                        ? "Dropped in " + world.method_27983().method_29177()
                        : "Dropped by a player";
            }
            stamp(stack, source + " near " + entity.method_24515().method_23854());
        }
    }

    /**
     * One pending break: the dimension id as a string, the block position, the prebuilt source
     * text and a tick countdown.
     */
    private static final class RecentBreak {
        private final String dimension;
        private final class_2338 pos;
        private final String source;
        private int ticksLeft;

        private RecentBreak(String dimension, class_2338 pos, String source, int ticksLeft) {
            this.dimension = dimension;
            this.pos = pos;
            this.source = source;
            this.ticksLeft = ticksLeft;
        }
    }

    /**
     * Unlike stamp, this never overwrites existing history and does nothing on an empty stack.
     */
    public static void stampIfMissing(class_1799 stack, String source) {
        if (!stack.method_7960() && getHistory(stack) == null) stamp(stack, source);
    }

    /**
     * Replaces any existing wdigt_history compound, so callers that want to keep the first origin
     * check getHistory first.
     */
    public static void stamp(class_1799 stack, String source) {
        if (stack.method_7960()) return;
        class_2487 nbt = stack.method_7948();
        class_2487 history = new class_2487();
        history.method_10582("source", source);
        history.method_10544("time", Instant.now().toEpochMilli());
        nbt.method_10566("wdigt_history", history);
    }

    public static String getHistory(class_1799 stack) {
        if (stack.method_7960() || !stack.method_7985()) return null;
        class_2487 nbt = stack.method_7969();
        // 10 is the NBT compound tag type
        if (nbt == null || !nbt.method_10573("wdigt_history", 10)) return null;
        class_2487 history = nbt.method_10562("wdigt_history");
        String source = history.method_10558("source");
        // A blank source counts as no history, so such a stack is stamped again later.
        if (source.isBlank()) return null;

        long time = history.method_10537("time");
        // The age is clamped at 0 for timestamps in the future and rounded down by integer
        // division. For example, 125000 ms gives 125 s and "2m ago", and 7200 s gives "2h ago".
        long seconds = Math.max(0L, (Instant.now().toEpochMilli() - time) / 1000L);
        String age = seconds < 60 ? (seconds + "s ago") : (seconds < 3600 ? (seconds / 60 + "m ago") : (seconds / 3600 + "h ago"));
        return age + " — " + source;
    }
}
