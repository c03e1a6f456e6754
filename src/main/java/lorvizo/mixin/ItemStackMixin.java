/*
 * Appends two lines to the end of every non-empty stack's tooltip after getTooltip has built it.
 * The first is a heading and the second is the stack's recorded history, or a placeholder when
 * getHistory returns null.
 */
package lorvizo.mixin;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import lorvizo.WhereDidIGetThis;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {
    @Inject(method = "getTooltip", at = @At("RETURN"))
    private void whereDidIGetThis$addOriginTooltip(class_1657 player, class_1836 context, CallbackInfoReturnable<List<class_2561>> cir) {
        class_1799 stack = (class_1799) (Object) this;
        if (stack.method_7960()) return;

        String history = WhereDidIGetThis.getHistory(stack);
        if (history == null) history = "Origin not recorded yet";

        // Lines are added to the returned list itself, so it has to be mutable. They come after
        // everything getTooltip produced.
        List<class_2561> lines = cir.getReturnValue();
        lines.add(class_2561.method_43470("Where did I get this?").method_27692(class_124.field_1062));
        lines.add(class_2561.method_43470("  " + history).method_27692(class_124.field_1080));
    }
}
