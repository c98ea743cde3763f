// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    @Nullable
    private final FoodProperties food;

    public Item(Properties properties) { this.food = properties.food; }

    @Override
    public Item m_5456_() { return this; }

    @Nullable
    public FoodProperties m_41473_() { return food; }

    /** Eating food ends here, as when a player finishes using the item. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return food != null ? entity.m_5584_(level, stack) : stack;
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    public boolean m_6832_(ItemStack stack, ItemStack repairCandidate) { return false; }

    public static class Properties {
        @Nullable
        FoodProperties food;

        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }
    }
}
