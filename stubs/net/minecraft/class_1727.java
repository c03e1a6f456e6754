// Stand-in for Minecraft's TradeOutputSlot.
package net.minecraft;

public class class_1727 extends class_1735 {
}
