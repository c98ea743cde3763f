// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

/** One level's damage sources; those without an attacker are shared, as in Minecraft. */
public class DamageSources {
    private final DamageSource onFire = new DamageSource(null);
    private final DamageSource generic = new DamageSource(null);

    public DamageSource m_269387_() { return onFire; }

    public DamageSource m_269264_() { return generic; }

    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(mob); }
}
