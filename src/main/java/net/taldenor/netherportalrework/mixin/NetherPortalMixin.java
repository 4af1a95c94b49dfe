/*
 * Lets only the field_22423 and field_10540 blocks pass frame checks in the target class, and
 * makes method_10360 return false unless a field_22423 block was matched. Three redirects record
 * such a match in a per-thread flag, and the return inject reads and then clears it, so the scans
 * must run on that same thread before method_10360 returns.
 */
package net.taldenor.netherportalrework.mixin;

import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2424;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2424.class)
public class NetherPortalMixin {
    // Thread-local flag recording whether crying obsidian was seen in the frame being checked
    @Unique
    private static final ThreadLocal<Boolean> npr_foundCrying = ThreadLocal.withInitial(() -> false);

    // Redirect the frame predicate to accept Obsidian OR CryingObsidian
    @Redirect(
        method = "method_30493",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_4970$class_4973;test(Lnet/minecraft/class_2680;Lnet/minecraft/class_1922;Lnet/minecraft/class_2338;)Z")
    )
    private static boolean redirectGetWidth(class_4970.class_4973 predicate, class_2680 state, class_1922 world, class_2338 pos) {
        // The original predicate, world and position are ignored; one field_22423 block anywhere
        // in the scan is enough to set the flag.
        if (state.method_27852(class_2246.field_22423)) {
            npr_foundCrying.set(true);
            return true;
        }
        // Other states pass only if they are the field_10540 block; this path never clears the
        // flag.
        return state.method_27852(class_2246.field_10540);
    }

    /**
     * Same replacement for the test call in method_30491, feeding the same flag.
     */
    @Redirect(
        method = "method_30491",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_4970$class_4973;test(Lnet/minecraft/class_2680;Lnet/minecraft/class_1922;Lnet/minecraft/class_2338;)Z")
    )
    private static boolean redirectHorizontalFrame(class_4970.class_4973 predicate, class_2680 state, class_1922 world, class_2338 pos) {
        if (state.method_27852(class_2246.field_22423)) {
            npr_foundCrying.set(true);
            return true;
        }
        return state.method_27852(class_2246.field_10540);
    }

    @Redirect(
        method = "method_30490",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_4970$class_4973;test(Lnet/minecraft/class_2680;Lnet/minecraft/class_1922;Lnet/minecraft/class_2338;)Z")
    )
    private static boolean redirectPotentialHeight(class_4970.class_4973 predicate, class_2680 state, class_1922 world, class_2338 pos) {
        if (state.method_27852(class_2246.field_22423)) {
            npr_foundCrying.set(true);
            return true;
        }
        return state.method_27852(class_2246.field_10540);
    }

    @Inject(method = "method_10360", at = @At("RETURN"), cancellable = true)
    private void requireCryingObsidian(CallbackInfoReturnable<Boolean> cir) {
        // Only a true result is overridden, so a frame built of field_10540 blocks alone becomes
        // false, while false stays false.
        if (cir.getReturnValue()) {
            if (!npr_foundCrying.get()) {
                cir.setReturnValue(false);
            }
        }
        // Cleared on every return, true or false, so the next check on this thread starts without
        // this one's match.
        npr_foundCrying.set(false);
    }
}
