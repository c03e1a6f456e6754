// Stand-in for Minecraft's Box.
package net.minecraft;

public record class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
    boolean contains(class_2338 p) {
        return within(p.x(), x1, x2) && within(p.y(), y1, y2) && within(p.z(), z1, z2);
    }

    private static boolean within(double value, double a, double b) {
        return Math.min(a, b) <= value && value < Math.max(a, b);
    }
}
