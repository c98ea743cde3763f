// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Constructor only: it never starts. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    public final Class<T> f_26048_;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this.f_26048_ = targetType; }

    @Override
    public boolean m_8036_() { return false; }
}
