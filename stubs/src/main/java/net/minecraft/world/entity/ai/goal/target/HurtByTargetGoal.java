// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Constructor only: it never starts. */
public class HurtByTargetGoal extends Goal {
    public boolean f_26022_;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
    }

    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        f_26022_ = true;
        return this;
    }

    @Override
    public boolean m_8036_() { return false; }
}
