package net.obtatia.entity.ai;

import java.util.EnumSet;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * When the navigation is idle, sends it to a random point in the air up to 8 blocks away
 * horizontally and 3 up or down.
 */
public class FlyingWanderAround extends Goal {
    public final PathfinderMob mob;
    public final double speed;

    public FlyingWanderAround(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    public boolean m_8036_() {
        return this.mob.m_21573_().m_26571_();
    }

    public boolean m_8045_() {
        return !this.mob.m_21573_().m_26571_();
    }

    public void m_8056_() {
        RandomSource random = this.mob.m_217043_();
        double x = this.mob.m_20185_() + random.m_188500_() * 16.0D - 8.0D;
        double y = this.mob.m_20186_() + random.m_188500_() * 6.0D - 3.0D;
        double z = this.mob.m_20189_() + random.m_188500_() * 16.0D - 8.0D;
        this.mob.m_21573_().m_26519_(x, y, z, this.speed);
    }
}
