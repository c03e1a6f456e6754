// Stand-in for Minecraft's Box.
package net.minecraft;

public record class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
    /**
     * Minecraft's Box.contains takes a Vec3d or doubles instead.
     */
    boolean contains(class_2338 p) {
        return Math.min(x1, x2) <= p.x() && p.x() < Math.max(x1, x2) && Math.min(y1, y2) <= p.y() && p.y() < Math.max(y1, y2)
                && Math.min(z1, z2) <= p.z() && p.z() < Math.max(z1, z2);
    }
}
