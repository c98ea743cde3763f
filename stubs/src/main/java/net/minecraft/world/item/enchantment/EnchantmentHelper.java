// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

/** There are no enchantments: every bonus is zero. */
public class EnchantmentHelper {
    public static float m_44833_(ItemStack stack, MobType mobType) { return 0.0F; }

    public static int m_44856_(Iterable<ItemStack> stacks, DamageSource source) { return 0; }
}
