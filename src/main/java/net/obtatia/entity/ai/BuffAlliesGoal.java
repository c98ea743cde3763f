/*
 * Keeps a mob near the nearest other live ally that passes a filter and, at random intervals,
 * hands that ally to the mob's performRangedBuff. Each m_8036_ check rescans the follow range and
 * stores the winner in ally. m_8056_ draws the first delay, while m_8037_ moves toward or stops
 * near the ally, looks at it and counts the delay down. m_8041_ clears both the ally and the
 * delay. The mob has to implement RangedBuff, because m_8037_ casts to it.
 */
package net.obtatia.entity.ai;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * The ranged-attack pattern turned to allies: approaches the nearest other live ally of the class
 * that passes the filter until within radius, and calls performRangedBuff on it every interval.
 */
public class BuffAlliesGoal extends Goal {
    protected final Mob mob;
    private final Class<? extends LivingEntity> allyClass;
    private final double speed;
    private final int intervalMin;
    private final int intervalMax;
    private final float radius;
    private final Predicate<LivingEntity> filter;
    protected LivingEntity ally;
    /**
     * A value of -1 means no countdown is running; m_8056_ replaces it and m_8041_ puts it back.
     */
    private int attackTime = -1;

    public BuffAlliesGoal(Mob mob, Class<? extends LivingEntity> allyClass, double speed, int intervalMin, int intervalMax, float radius, Predicate<LivingEntity> filter) {
        this.mob = mob;
        this.allyClass = allyClass;
        this.speed = speed;
        this.intervalMin = intervalMin;
        this.intervalMax = intervalMax;
        this.radius = radius;
        this.filter = filter;
        // Claiming MOVE and LOOK stops this goal from running alongside another goal that holds
        // either flag, such as CustomMeleeAttackGoal.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    /**
     * Picks the nearest ally again on every check, so the goal follows whichever ally is nearest.
     */
    public boolean m_8036_() {
        // The search box is the mob's bounds grown on every side by its f_22277_ attribute value.
        double range = this.mob.m_21133_(Attributes.f_22277_);
        LivingEntity nearest = null;
        double best = Double.MAX_VALUE;
        for (LivingEntity entity : this.mob.m_9236_().m_45976_(this.allyClass, this.mob.m_20191_().m_82400_(range))) {
            double d = this.mob.m_20280_(entity);
            // The self check matters when allyClass also matches the mob's own class. Because best
            // starts at Double.MAX_VALUE, the first entity that qualifies always wins, and the
            // strict < keeps the earlier of two equally near allies.
            if (entity != this.mob && entity.m_6084_() && this.filter.test(entity) && d < best) {
                nearest = entity;
                best = d;
            }
        }
        this.ally = nearest;
        return nearest != null;
    }

    public void m_8056_() {
        // The first buff waits for a delay drawn by m_216339_ from intervalMin and intervalMax.
        this.attackTime = this.mob.m_217043_().m_216339_(this.intervalMin, this.intervalMax);
    }

    public void m_8041_() {
        this.ally = null;
        this.attackTime = -1;
    }

    public void m_8037_() {
        if (this.ally == null) {
            return;
        }
        // radius is squared to match m_20280_; with a radius of 4, the mob keeps pathing while
        // m_20280_ is above 16 and stops once it is at or below that.
        if (this.mob.m_20280_(this.ally) > (double) (this.radius * this.radius)) {
            this.mob.m_21573_().m_5624_(this.ally, this.speed);
        } else {
            this.mob.m_21573_().m_26573_();
        }
        this.mob.m_21563_().m_24960_(this.ally, 30.0F, 30.0F);
        // The pre-decrement counts this tick, so a delay of 3 buffs on the third tick: the counter
        // goes 2, 1, 0.
        if (--this.attackTime <= 0) {
            ((RangedBuff) this.mob).performRangedBuff(this.ally, 1.0F);
            this.attackTime = this.mob.m_217043_().m_216339_(this.intervalMin, this.intervalMax);
        }
    }

    public boolean m_183429_() {
        return true;
    }
}
