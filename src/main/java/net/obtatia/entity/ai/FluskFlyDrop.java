package net.obtatia.entity.ai;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.obtatia.entity.custom.FluskEntity;

/**
 * When the flusk carries nothing and its live target is within 2 blocks plus the target's width,
 * the target starts riding it; the flusk's m_8024_ then lifts and drops it.
 */
public class FluskFlyDrop extends Goal {
    public final FluskEntity flusk;

    public FluskFlyDrop(FluskEntity flusk) {
        this.flusk = flusk;
    }

    public boolean m_8036_() {
        LivingEntity target = this.flusk.m_5448_();
        return !this.flusk.m_20160_() && target != null && target.m_6084_()
                && this.flusk.m_20280_(target) <= 4.0D + target.m_20205_() * target.m_20205_();
    }

    public void m_8056_() {
        this.flusk.m_5448_().m_7998_(this.flusk, true);
    }
}
