// Stand-in for Minecraft's BlockPos, Vec3i folded in.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public class_2338 method_10062() { return this; }
    public String method_23854() { return x + ", " + y + ", " + z; }
    public double method_10262(class_2338 other) { return Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2); }
}
