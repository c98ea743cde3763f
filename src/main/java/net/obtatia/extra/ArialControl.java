package net.obtatia.extra;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;

/**
 * Move control for mobs that fly toward a target while moving and may keep floating while idle;
 * maxTurn limits only the pitch change per tick.
 */
public class ArialControl extends MoveControl {
    private final int maxTurn;
    private final boolean hoversInPlace;

    public ArialControl (Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.maxTurn = maxTurn;
        this.hoversInPlace = hoversInPlace;
    }

    /**
     * Each MOVE_TO target is used for one tick only. The operation resets to WAIT, so movement
     * continues only while a new target keeps being set. The flying flag is set only when the mob
     * is off the ground.
     */
    public void m_8126_() {
// we want to fly when moving, not when idle, so we cancel any move operations
        if (this.f_24981_ == Operation.MOVE_TO) {
// cancel any vanilla navigator operations
            this.f_24981_ = Operation.WAIT;
// get mob position
            double mobX = this.f_24974_.m_20185_();
            double mobY = this.f_24974_.m_20186_();
            double mobZ = this.f_24974_.m_20189_();
// get the deltas (how far we have to fly in 3D space on all 3 axes)
            double deltaX = this.f_24975_ - mobX;
            double deltaY = this.f_24976_ - mobY;
            double deltaZ = this.f_24977_ - mobZ;
// get the squared difference between the mob and his target
            double differenceSquared = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;
//  make sure the difference is big enough for us to want to move
            if (differenceSquared < 2.500000277905201E-7F) {
// if the difference is small, we stop all movement
                this.f_24974_.m_21567_(0.0F);
                // A squared distance of 2.5E-7 is about 0.0005 blocks; within that the mob counts
                // as arrived, and both movement inputs are zeroed before returning.
                this.f_24974_.m_21564_(0.0F);
                return;
            }
// angle mob towards deltaZ and deltaX
            float yaw = (float)(Mth.m_14136_(deltaZ, deltaX) * (180F / (float)Math.PI)) - 90.0F;
// the movement speed, scaled by the ground or flying speed attribute
            float moveFactor;
// if the mob is on the ground, make him use normal ground speed first
            if (this.f_24974_.m_20096_()) {
// move the mob based on the ground speed
                moveFactor = (float)(this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_));
            } else {
// move the mob based on the flying speed
                moveFactor = (float)(this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22280_));
// since the mob is flying he should visually fly
                this.f_24974_.m_20242_(true);
            }
// set the mob to move at that speed
            this.f_24974_.m_7910_(moveFactor);
// now set the mob to turn to that yaw we found earlier
            this.f_24974_.m_146922_(this.m_24991_(this.f_24974_.m_146908_(), yaw, 90.0F));
// get the horizontal distance
            double horizontalDistance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
// now we set the pitch to look at the target
            if (Math.abs(deltaY) > 1.0E-5F || Math.abs(horizontalDistance) > 1.0E-5F) {
                // Pitch is negated because looking up is negative pitch: deltaY 1 over horizontal
                // distance 1 gives atan2 of 45 degrees and a pitch target of -45.
                float pitch = (float)(-(Mth.m_14136_(deltaY, horizontalDistance) * (180F / (float)Math.PI)));
                // Pitch turns by at most maxTurn degrees per tick, while yaw above is limited to
                // 90.
                this.f_24974_.m_146926_(this.m_24991_(this.f_24974_.m_146909_(), pitch, this.maxTurn));
                // Vertical speed takes moveFactor's size with deltaY's sign, so the mob climbs or
                // sinks toward the target height.
                this.f_24974_.m_21567_(deltaY > 0.0F ? moveFactor : -moveFactor);
            }

        } else {
// if we aren't supposed to move at all, let the mob fall again unless it hovers in place
            if (!this.hoversInPlace) {
                // With hoversInPlace true, the flag set while flying stays on when idle, so the
                // mob stays airborne.
                this.f_24974_.m_20242_(false);
            }
// stop both vertical and forward movement
            this.f_24974_.m_21567_(0.0F);
            this.f_24974_.m_21564_(0.0F);
        }
    }
}
