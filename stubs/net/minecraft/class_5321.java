// Stand-in for Minecraft's RegistryKey and Identifier.
package net.minecraft;

public record class_5321(String method_29177) {
}
