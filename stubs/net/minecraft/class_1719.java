// Stand-in for Minecraft's FurnaceOutputSlot.
package net.minecraft;

public class class_1719 extends class_1735 {
}
