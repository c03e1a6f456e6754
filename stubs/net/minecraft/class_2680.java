// Stand-in for Minecraft's BlockState, Block folded in.
package net.minecraft;

public record class_2680(String name) {
    public class_2680 method_26204() { return this; }
    public class_2561 method_9518() { return class_2561.method_43470(name); }
}
