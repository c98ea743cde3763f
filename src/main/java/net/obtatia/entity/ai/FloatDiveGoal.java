package net.obtatia.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.obtatia.entity.categories.RottedZombie;

/**
 * In a fluid, pushes the zombie up toward a target above it and down toward one below it; with
 * no target m_7023_ already makes it sink.
 */
public class FloatDiveGoal extends Goal {
    public final RottedZombie rottedzombie;

    public FloatDiveGoal(RottedZombie rottedzombie) {
        this.rottedzombie = rottedzombie;
        this.m_7021_(EnumSet.of(Flag.JUMP));
    }

    public boolean m_8036_() {
        return this.rottedzombie.isInFluidType() && this.rottedzombie.m_5448_() != null;
    }

    public void m_8037_() {
        LivingEntity target = this.rottedzombie.m_5448_();
        if (target == null) {
            return;
        }
        if (target.m_20186_() > this.rottedzombie.m_20186_()) {
            this.rottedzombie.m_20256_(this.rottedzombie.m_20184_().m_82520_(0.0, 0.04, 0.0));
        } else if (target.m_20186_() < this.rottedzombie.m_20186_()) {
            this.rottedzombie.m_20256_(this.rottedzombie.m_20184_().m_82520_(0.0, -0.04, 0.0));
        }
    }

    public boolean m_183429_() {
        return true;
    }
}
