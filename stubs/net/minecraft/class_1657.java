// Stand-in for Minecraft's PlayerEntity, Entity folded in.
package net.minecraft;

public record class_1657(String name, class_2338 method_24515, class_1799 method_6047) {
    public class_2561 method_5477() { return class_2561.method_43470(name); }
}
