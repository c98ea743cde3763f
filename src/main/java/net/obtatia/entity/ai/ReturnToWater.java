/*
 * Sends a mob that is out of water and has no target back to water. m_8036_ scans a box 21 blocks
 * wide, 9 high and 21 deep around the mob's block, and keeps the position accepted by m_46801_
 * with the smallest squared offset. m_8056_ paths to that block's centre, and m_8045_ holds the
 * goal until the navigation is done or the mob is in water.
 */
package net.obtatia.entity.ai;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Out of water and with no m_5448_ target, walks the mob to the nearest water block within 10
 * blocks of it.
 */
public class ReturnToWater extends Goal {
    public final PathfinderMob mob;
    public final double speed;
    public BlockPos waterPos;

    public ReturnToWater(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    public boolean m_8036_() {
        if (this.mob.m_20069_() || this.mob.m_5448_() != null) {
            return false;
        }
        BlockPos pos = this.mob.m_20183_();
        // waterPos is cleared first, so a scan that finds nothing returns false rather than
        // reusing the previous position.
        this.waterPos = null;
        int best = Integer.MAX_VALUE;
        // The scan makes 21 × 9 × 21 = 3969 block checks on each call; because of the strict <,
        // the first position found at a given distance, in dx, dy, dz order, wins ties.
        for (int dx = -10; dx <= 10; dx++) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dz = -10; dz <= 10; dz++) {
                    // For example, an offset of (3, -1, 2) scores 9 + 1 + 4 = 14, so it beats (4,
                    // 0, 0), which scores 16.
                    int d = dx * dx + dy * dy + dz * dz;
                    if (d < best && this.mob.m_9236_().m_46801_(pos.m_7918_(dx, dy, dz))) {
                        this.waterPos = pos.m_7918_(dx, dy, dz);
                        best = d;
                    }
                }
            }
        }
        return this.waterPos != null;
    }

    public boolean m_8045_() {
        return !this.mob.m_21573_().m_26571_() && !this.mob.m_20069_();
    }

    public void m_8056_() {
        // Adding 0.5 to x and z aims at the block centre.
        this.mob.m_21573_().m_26519_(this.waterPos.m_123341_() + 0.5, this.waterPos.m_123342_(), this.waterPos.m_123343_() + 0.5, this.speed);
    }
}
