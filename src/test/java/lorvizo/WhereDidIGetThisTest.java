/*
 * Checks the origin text that WhereDidIGetThis records on item stacks. The tests reuse Scene's
 * drop and take helpers, so each test works with its own player and world, and they read the
 * results back through getHistory or the tooltip lines.
 */
package lorvizo;

import static lorvizo.WhereDidIGetThis.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

class WhereDidIGetThisTest extends Example.Scene {
    @Test
    void minedDropsTakeTheNewestBreakNearby() {
        // This Stone break at x 0 is one block from the Coal drop at x 1, so the expected Coal Ore
        // text shows that the newer break is chosen over it.
        drop("Cobblestone", 0, "Stone", null);
        assertEquals("0s ago — Mined Coal Ore near 1, 64, 0 using Pickaxe near 1, 64, 0", getHistory(drop("Coal", 1, "Coal Ore", null)));
    }

    @Test
    void otherLooseItemsAreDroppedByAPlayerOrInTheWorld() {
        assertEquals("0s ago — Dropped by a player near 20, 64, 0", getHistory(drop("Dirt", 20, null, steve)));
        assertEquals("0s ago — Dropped in minecraft:overworld near 30, 64, 0", getHistory(drop("Dirt", 30, null, null)));
    }

    @Test
    void tooltipEndsWithTheOrigin() {
        class_1799 stack = new class_1799("Apple", 1);
        assertEquals("[Apple, §3Where did I get this?, §7  Origin not recorded yet]", stack.method_7950(steve, null).toString());
        stamp(stack, "Found");
        assertEquals("§7  0s ago — Found", stack.method_7950(steve, null).get(2).toString());
    }

    @Test
    void onlyOutputSlotsStampWhatIsTaken() {
        assertEquals("0s ago — Crafted by Steve near 0, 64, 0", getHistory(take(new class_1734())));
        assertEquals("0s ago — Smelted or cooked by Steve near 0, 64, 0", getHistory(take(new class_1719())));
        assertEquals("0s ago — Traded by Steve near 0, 64, 0", getHistory(take(new class_1727())));
        assertNull(getHistory(take(new class_1735())));
    }

    @Test
    void publicCallsKeepOrReplaceAndTellTheAge() {
        class_1799 stack = new class_1799("Apple", 1);
        stampIfMissing(stack, "First");
        stampIfMissing(stack, "Second");
        // Backdates the stamp by 7,250,000 ms, which is 2 h 0 min 50 s, and the expected text
        // shows it as 2h. First remains because the second stampIfMissing kept the existing stamp.
        stack.method_7969().method_10562("wdigt_history").method_10544("time", System.currentTimeMillis() - 7_250_000);
        assertEquals("2h ago — First", getHistory(stack));
        stamp(stack, " ");
        assertNull(getHistory(stack));
    }
}
