// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;

/** Keeps the wanted position and operation; moving toward it is left to subclasses. */
public class MoveControl {
    protected final Mob f_24974_;
    protected double f_24975_;
    protected double f_24976_;
    protected double f_24977_;
    protected double f_24978_;
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) { this.f_24974_ = mob; }

    public void m_6849_(double x, double y, double z, double speed) {
        f_24975_ = x;
        f_24976_ = y;
        f_24977_ = z;
        f_24978_ = speed;
        f_24981_ = Operation.MOVE_TO;
    }

    public void m_8126_() {
    }

    /** Turns from one angle toward another by at most the step, in degrees. */
    protected float m_24991_(float from, float to, float maxStep) {
        float f = Mth.m_14177_(to - from);
        if (f > maxStep) f = maxStep;
        if (f < -maxStep) f = -maxStep;
        float g = from + f;
        if (g < 0.0F) g += 360.0F;
        else if (g > 360.0F) g -= 360.0F;
        return g;
    }

    public enum Operation { WAIT, MOVE_TO, STRAFE, JUMPING }
}
