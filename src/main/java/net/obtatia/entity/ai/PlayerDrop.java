package net.obtatia.entity.ai;

import java.util.EnumSet;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * While the mob carries an entity of the given type, flies it to a point 4 to 6 blocks higher and
 * 6 to 10 blocks away, and drops the passenger there.
 */
public class PlayerDrop extends Goal {
    public final PathfinderMob mob;
    public final Class<? extends LivingEntity> type;
    public final double speed;
    public double dropX;
    public double dropY;
    public double dropZ;

    public PlayerDrop(PathfinderMob mob, Class<? extends LivingEntity> type, double speed) {
        this.mob = mob;
        this.type = type;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    public boolean m_8036_() {
        return this.type.isInstance(this.mob.m_146895_());
    }

    public void m_8056_() {
        RandomSource random = this.mob.m_217043_();
        double angle = random.m_188500_() * Math.PI * 2.0D;
        double distance = 6.0D + random.m_188500_() * 4.0D;
        this.dropX = this.mob.m_20185_() + Math.cos(angle) * distance;
        this.dropY = this.mob.m_20186_() + 4.0D + random.m_188500_() * 2.0D;
        this.dropZ = this.mob.m_20189_() + Math.sin(angle) * distance;
        // The navigation is cleared so only this goal steers the move control.
        this.mob.m_21573_().m_26573_();
    }

    public void m_8037_() {
        // ArialControl drops each wanted position after one tick, so it is set again every tick.
        this.mob.m_21566_().m_6849_(this.dropX, this.dropY, this.dropZ, this.speed);
        // 2.25 is 1.5 blocks squared.
        if (this.mob.m_20275_(this.dropX, this.dropY, this.dropZ) <= 2.25D) {
            this.mob.m_20153_();
        }
    }

    public boolean m_183429_() {
        return true;
    }
}
