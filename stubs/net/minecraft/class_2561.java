// Stand-in for Minecraft's Text and MutableText; toString shows its formatting.
package net.minecraft;

public record class_2561(String getString, String code) {
    public static class_2561 method_43470(String text) { return new class_2561(text, ""); }
    public class_2561 method_27692(class_124 formatting) { return new class_2561(getString, formatting.code); }
    public String toString() { return code + getString; }
}
