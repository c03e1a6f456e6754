// Stand-in for Minecraft's ItemEntity, Entity folded in.
package net.minecraft;

public record class_1542(class_2338 method_24515, class_1799 method_6983, class_1657 method_24921) {
}
