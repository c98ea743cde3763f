/*
 * Holds a shared FoodProperties value whose two effects are each applied on eating with
 * probability 1f.
 */
package net.obtatia.registry;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class FoodRegistry {

    /**
     * Both effects last 200 ticks, and f_19614_ is the same effect the knife adds, here for twice
     * as long.
     */
    public static final FoodProperties ROTTEN_BRAIN = new FoodProperties.Builder()
            .m_38760_(1)
            .m_38766_()
            .m_38758_(.1F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19614_, 200), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19604_, 200), 1f)
            .m_38767_();

}
