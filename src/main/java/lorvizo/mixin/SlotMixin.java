package lorvizo.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lorvizo.WhereDidIGetThis;

@Mixin(class_1735.class)
public abstract class SlotMixin {
    /**
     * Runs at head, before the slot handles the take. Stacks that already have history keep it.
     */
    @Inject(method = "onTakeItem", at = @At("HEAD"))
    private void whereDidIGetThis$stampWorkbenchOutputs(class_1657 player, class_1799 stack, CallbackInfo ci) {
        if (stack.method_7960() || WhereDidIGetThis.getHistory(stack) != null) return;

        // The runtime class is the concrete slot type, so its name tells which kind of output this is
        String slotClass = getClass().getName().toLowerCase();
        String source;
        // The output kind comes only from words in the lowercased runtime class name. Any slot
        // whose class name lacks them is left unstamped.
        if (slotClass.contains("craftingresult")) {
            source = "Crafted by " + player.method_5477().getString();
        } else if (slotClass.contains("furnaceoutput")) {
            source = "Smelted or cooked by " + player.method_5477().getString();
        } else if (slotClass.contains("merchant")) {
            source = "Traded by " + player.method_5477().getString();
        } else {
            return;
        }

        WhereDidIGetThis.stamp(stack, source + " near " + player.method_24515().method_23854());
    }
}
