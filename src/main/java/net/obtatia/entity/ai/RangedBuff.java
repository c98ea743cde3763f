package net.obtatia.entity.ai;

import net.minecraft.world.entity.LivingEntity;

/**
 * Implemented by mobs that apply a buff to a target from range.
 */
public interface RangedBuff {

    /**
     * performs a buff ability to the target
     */
    void performRangedBuff(LivingEntity target, float velocity);
}
