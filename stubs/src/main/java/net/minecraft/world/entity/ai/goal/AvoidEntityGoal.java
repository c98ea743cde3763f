// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Constructor only: it never starts. */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    public final Class<T> f_25016_;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> entityClassToAvoid, float maxDistance, double walkSpeedModifier, double sprintSpeedModifier) {
        this.f_25016_ = entityClassToAvoid;
    }

    @Override
    public boolean m_8036_() { return false; }
}
