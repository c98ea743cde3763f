/*
 * Defines a sword item that adds a MobEffects.f_19614_ effect to a target whose m_21223_ value is
 * at most half its m_21233_ value, then always hands the hit to SwordItem. Each constructor call
 * builds its own anonymous Tier.
 */
package net.obtatia.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.obtatia.registry.ItemRegistry;

public class ViscericKnife extends SwordItem {
    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {

        // Targets at or below half health get poisoned
        if(pTarget.m_21223_() <= pTarget.m_21233_() / 2) {
            // The effect lasts 100 ticks at amplifier 0, and pAttacker is passed as its source.
            pTarget.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 0), pAttacker);
            return super.m_7579_(pStack, pTarget, pAttacker);
        }

        // Both paths return the parent's result, so adding the effect never changes what this
        // method returns.
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    public ViscericKnife() {
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 200;
            }

            @Override
            public float m_6624_() {
                return 2f;
            }

            @Override
            public float m_6631_() {
                return 0;
            }

            @Override
            public int m_6604_() {
                return 1;
            }

            @Override
            public int m_6601_() {
                return 5;
            }

            @Override
            public Ingredient m_6282_() {
                // The lookup runs inside the method, so FLUSK_VISCERA must be registered by the
                // time this is called, not when the knife is built.
                return Ingredient.m_43929_(ItemRegistry.FLUSK_VISCERA.get());
            }
        }, 3, -3f, new Item.Properties());
    }
}
