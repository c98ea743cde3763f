/*
 * Turns a dying player or villager that carries the contagion effect into a new mob at the same
 * spot, each case gated by its own server config switch. A player becomes an adventurer entity
 * that takes the player's name and three equipment slots, while a villager becomes a plain vanilla
 * zombie villager. Both cases then play one sound from the new entity and send particles through
 * the server level.
 */
package net.obtatia.event;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.obtatia.config.RottedConfig;
import net.obtatia.entity.custom.AdventurerEntity;
import net.obtatia.registry.EntityRegistry;
import net.obtatia.registry.RottedMobEffects;

@Mod.EventBusSubscriber
public class Zombification {

    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        // The null checks come first so the later calls cannot fail; the handler goes on only when
        // this level flag is false, and the inner checks repeat the same flag.
        if (event != null && event.getEntity() != null && !event.getEntity().m_9236_().f_46443_) {

            Level world = event.getEntity().m_9236_();

            if (event.getEntity() instanceof Player player) {
                if (player.m_21023_(RottedMobEffects.CONTAGION.get()) &&  !world.f_46443_) {
                    if(RottedConfig.SERVER.adventurer_assimilation.get()){
                        Component name  = player.m_7755_();
                        AdventurerEntity entityToSpawn = EntityRegistry.ADVENTURER.get().m_20615_(world);

                        // Only helmet, chest piece and main hand are copied; legs, feet and off hand
                        // are not carried over to the spawned entity.
                        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD).m_41777_();
                        ItemStack chestPiece = player.m_6844_(EquipmentSlot.CHEST).m_41777_();
                        ItemStack weapon = player.m_6844_(EquipmentSlot.MAINHAND).m_41777_();

                        // With assertions disabled this line does nothing, and a null from the
                        // factory would throw at the first equipment call below.
                        assert entityToSpawn != null;
                        entityToSpawn.m_8061_(EquipmentSlot.HEAD, helmet);
                        entityToSpawn.m_8061_(EquipmentSlot.CHEST, chestPiece);
                        entityToSpawn.m_8061_(EquipmentSlot.MAINHAND, weapon);

                        // Position and name are applied before the entity is added to the world,
                        // so it appears at the death spot already named.
                        entityToSpawn.m_6027_(event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_());
                        entityToSpawn.m_6593_(name);

                        // The same 0f value goes to exactly the three slots filled above; legs,
                        // feet and off hand are left untouched.
                        entityToSpawn.m_21409_(EquipmentSlot.HEAD, 0f);
                        entityToSpawn.m_21409_(EquipmentSlot.CHEST, 0f);
                        entityToSpawn.m_21409_(EquipmentSlot.MAINHAND, 0f);

                        world.m_7967_(entityToSpawn);

                        entityToSpawn.m_216990_(SoundEvents.f_12609_);

                        if (player.m_9236_() instanceof ServerLevel server) {
                            // Four particles are sent, raised 1.0 on the second coordinate, with
                            // spreads of 0.4, 1.1 and 0.4 and a final 0 argument.
                            server.m_8767_(ParticleTypes.f_123813_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 4, 0.4,1.1, 0.4, 0);
                        }
                    }
                }
            } else if (event.getEntity() instanceof Villager villager) {
                if (villager.m_21023_(RottedMobEffects.CONTAGION.get()) && !world.f_46443_) {
                    if(RottedConfig.SERVER.villager_assimilation.get()){
                        // Nothing besides the position is carried over from the villager: no name
                        // and no equipment.
                        ZombieVillager entityToSpawn = EntityType.f_20530_.m_20615_(world);
                        assert entityToSpawn != null;

                        entityToSpawn.m_6027_(event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_());
                        world.m_7967_(entityToSpawn);

                        entityToSpawn.m_216990_(SoundEvents.f_12609_);

                        if (villager.m_9236_() instanceof ServerLevel server) {
                            server.m_8767_(ParticleTypes.f_123813_, villager.m_20185_(), villager.m_20186_() + 1.0, villager.m_20189_(), 4, 0.4, 1.1, 0.4, 0);
                        }
                    }
                }
            }
        }
    }
}
