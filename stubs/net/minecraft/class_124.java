// Stand-in for Minecraft's Formatting.
package net.minecraft;

public enum class_124 {
    field_1062("§3"), field_1080("§7");

    final String code;

    class_124(String code) { this.code = code; }
}
