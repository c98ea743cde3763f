/*
 * Walks a RottedZombie toward that zombie's search position while the position is set and
 * m_5448_() is null. It claims the MOVE flag and, on start, heads for the block centre one above
 * the position. It then re-issues a path to the raw coordinates every 40 ticks and clears the
 * position itself once close enough, which ends the goal.
 */
package net.obtatia.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.obtatia.entity.categories.RottedZombie;

public class SearchAreaGoal extends Goal {
    public final RottedZombie rottedzombie;
    public final double speed;
    /**
     * Reset to 0 on start and incremented once per m_8037_ call, so re-pathing happens at ticks
     * 40, 80 and so on.
     */
    public int tryTicks;

    public SearchAreaGoal(RottedZombie rottedzombie, double pSpeedModifier) {
        this.rottedzombie = rottedzombie;
        this.speed = pSpeedModifier;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    protected void moveMobToBlock() {
        // Example: a search position of (10, 64, -3) gives the target (10.5, 65, -2.5).
        this.rottedzombie.m_21573_().m_26519_((float) rottedzombie.getSearchPos().m_123341_() + 0.5, rottedzombie.getSearchPos().m_123342_() + 1, (float) rottedzombie.getSearchPos().m_123343_() + 0.5, this.speed);
    }

    public boolean m_8036_() {
        return this.rottedzombie.getSearchPos() != null && this.rottedzombie.m_5448_() == null;
    }

    public void m_8056_() {
        this.moveMobToBlock();
        this.tryTicks = 0;
        super.m_8056_();
    }

    /**
     * Keeps running while the search position is set and m_5448_() is null, so it ends once the
     * position is cleared.
     */
    public boolean m_8045_() {
        return this.rottedzombie.getSearchPos() != null && this.rottedzombie.m_5448_() == null ;
    }

    public void m_8037_() {
        super.m_8037_();
        ++this.tryTicks;
        if (this.rottedzombie.getSearchPos() != null && this.shouldRecalculatePath()) {
            this.rottedzombie.m_21573_().m_26519_(this.rottedzombie.getSearchPos().m_123341_(), this.rottedzombie.getSearchPos().m_123342_(), this.rottedzombie.getSearchPos().m_123343_(), this.speed);
        }
        // Clearing the position here makes both m_8036_ and m_8045_ return false, so the goal
        // stops itself.
        if (this. rottedzombie.getSearchPos() != null && this.rottedzombie.getSearchPos().m_203195_(this.rottedzombie.m_20182_(), 9)){
            this.rottedzombie.setSearchPos(null);
        }
    }

    public boolean shouldRecalculatePath() {
        return this.tryTicks % 40 == 0;
    }

    public boolean m_183429_() {
        return true ;
    }
}
