/*
 * Gives the contagion effect to a living entity hurt by a vanilla zombie variant, with a
 * configurable chance per hit. The effect lasts 600 ticks at amplifier 0, and the whole check is
 * skipped when the contagion config switch is off.
 */
package net.obtatia.extra;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.obtatia.config.RottedConfig;
import net.obtatia.registry.RottedMobEffects;

@Mod.EventBusSubscriber
public class ZombieSpreadsVirus {

    @SubscribeEvent
    public static void onEntityHurt(LivingHurtEvent event) {
        if (event != null && event.getEntity() != null && !event.getEntity().m_9236_().f_46443_) {
            Entity sourceEntity = event.getSource().m_7639_();
            Entity targetEntity = event.getEntity();
            if (RottedConfig.SERVER.vanilla_zombie__contagion_effect.get()) {
                if (sourceEntity instanceof Zombie || sourceEntity instanceof Drowned || sourceEntity instanceof ZombieVillager || sourceEntity instanceof Husk) {
                    if (targetEntity instanceof LivingEntity livingTarget) {
                        // Math.random returns values from 0 up to but not including 1, so a chance
                        // of 0.25 passes on about a quarter of hits and a chance of 1 passes on
                        // every hit.
                        if (Math.random() <= RottedConfig.SERVER.vanilla_zombie_contagion_hit_chance.get()) {
                            livingTarget.m_147207_(new MobEffectInstance(RottedMobEffects.CONTAGION.get(), 600, 0), targetEntity);
                        }
                    }
                }
            }
        }
    }
}
