// Stand-in for Minecraft's ItemEntity.
package net.minecraft;

public record class_1542(class_2338 method_24515, class_1799 method_6983, class_1297 method_24921) implements class_1297 {
}
