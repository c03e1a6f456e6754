/*
 * Before a slot's onTakeItem runs, stamps an unstamped, non-empty stack with the player's name and
 * block position. The source wording is chosen by the slot's subclass, one of three checked types.
 * Every other slot leaves the stack alone.
 */
package lorvizo.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1719;
import net.minecraft.class_1727;
import net.minecraft.class_1734;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lorvizo.WhereDidIGetThis;

@Mixin(class_1735.class)
public abstract class SlotMixin {
    @Inject(method = "onTakeItem", at = @At("HEAD"))
    private void whereDidIGetThis$stampWorkbenchOutputs(class_1657 player, class_1799 stack, CallbackInfo ci) {
        // A stack with history is left as is, so an origin recorded earlier, for example from a
        // loose item, is not replaced.
        if (stack.method_7960() || WhereDidIGetThis.getHistory(stack) != null) return;

        String source;
        // The output kind comes from the slot's type. Any other slot is left unstamped.
        if ((Object) this instanceof class_1734) {
            source = "Crafted by " + player.method_5477().getString();
        } else if ((Object) this instanceof class_1719) {
            source = "Smelted or cooked by " + player.method_5477().getString();
        } else if ((Object) this instanceof class_1727) {
            source = "Traded by " + player.method_5477().getString();
        } else {
            return;
        }

        // This runs at HEAD, so the stack is stamped before the slot's own take handling sees it.
        WhereDidIGetThis.stamp(stack, source + " near " + player.method_24515().method_23854());
    }
}
