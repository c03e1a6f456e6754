// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.*;

public class class_1799 {
    private final String name;
    private final int count;
    private class_2487 nbt;

    public class_1799(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public boolean method_7960() { return count <= 0; }
    public class_2561 method_7964() { return class_2561.method_43470(name); }
    public boolean method_7985() { return nbt != null; }
    public class_2487 method_7969() { return nbt; }
    public class_2487 method_7948() { return nbt == null ? nbt = new class_2487() : nbt; }
    /**
     * Gives only the name line, unlike Minecraft's tooltip, which also adds other lines.
     */
    public List<class_2561> method_7950(class_1657 player, class_1836 context) { return new ArrayList<>(List.of(method_7964())); }
}
