package net.obtatia.entity.ai;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.obtatia.entity.categories.RottedZombie;
import net.obtatia.registry.EntityRegistry;

/**
 * While the zombie has a target, points every other live rotted zombie without one, in the same
 * level and within its follow range, at the target's block through setSearchPos.
 */
public class LocalTargettingGoal extends Goal {
    public final RottedZombie rottedzombie;

    public LocalTargettingGoal(RottedZombie rottedzombie) {
        this.rottedzombie = rottedzombie;
    }

    public boolean m_8036_() {
        return this.rottedzombie.m_5448_() != null;
    }

    public void m_8056_() {
        this.alertOthers();
    }

    public void m_8037_() {
        this.alertOthers();
    }

    protected void alertOthers() {
        LivingEntity target = this.rottedzombie.m_5448_();
        if (target == null) {
            return;
        }
        double range = this.rottedzombie.m_21133_(Attributes.f_22277_);
        for (RottedZombie other : EntityRegistry.ZOMBIE_ENTITIES) {
            if (other != this.rottedzombie && other.m_6084_() && other.m_5448_() == null
                    && other.m_9236_() == this.rottedzombie.m_9236_() && other.m_20280_(this.rottedzombie) <= range * range) {
                other.setSearchPos(target.m_20183_());
            }
        }
    }
}
