package net.obtatia.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * With no m_5448_ target, walks the mob toward the nearest other live entity of the given type
 * within its follow range, and stops once within 3 blocks of it.
 */
public class FollowOthersGoal extends Goal {
    public final Mob mob;
    public final double speed;
    public final Class<? extends LivingEntity> type;
    public LivingEntity followed;
    public int tryTicks;

    public FollowOthersGoal(Mob mob, double speed, Class<? extends LivingEntity> type) {
        this.mob = mob;
        this.speed = speed;
        this.type = type;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    public boolean m_8036_() {
        if (this.mob.m_5448_() != null) {
            return false;
        }
        double range = this.mob.m_21133_(Attributes.f_22277_);
        LivingEntity nearest = null;
        double best = Double.MAX_VALUE;
        for (LivingEntity entity : this.mob.m_9236_().m_45976_(this.type, this.mob.m_20191_().m_82400_(range))) {
            double d = this.mob.m_20280_(entity);
            if (entity != this.mob && entity.m_6084_() && d < best) {
                nearest = entity;
                best = d;
            }
        }
        // 9 is 3 blocks squared: an entity that close needs no following.
        if (nearest == null || best < 9.0D) {
            return false;
        }
        this.followed = nearest;
        return true;
    }

    public boolean m_8045_() {
        return this.mob.m_5448_() == null && this.followed.m_6084_() && this.mob.m_20280_(this.followed) >= 9.0D;
    }

    public void m_8056_() {
        this.tryTicks = 0;
    }

    public void m_8037_() {
        // The path is re-issued on the first tick and every 10 ticks after.
        if (this.tryTicks++ % 10 == 0) {
            this.mob.m_21573_().m_5624_(this.followed, this.speed);
        }
    }

    public void m_8041_() {
        this.followed = null;
        this.mob.m_21573_().m_26573_();
    }
}
