/*
 * Adds extra AI goals to entities as they join a level. Villagers and wandering traders gain a
 * goal to flee RottedZombie mobs, while every vanilla zombie variant gains retaliation goals,
 * goals to follow other zombie types and, depending on server config, a leap goal and a melee goal
 * with a shorter reach. Because the event fires on each join, the goals are added every time an
 * entity enters a level.
 */
package net.obtatia.extra;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.obtatia.config.RottedConfig;
import net.obtatia.entity.ai.CustomMeleeAttackGoal;
import net.obtatia.entity.ai.FollowOthersGoal;
import net.obtatia.entity.categories.RottedZombie;

@Mod.EventBusSubscriber(modid = "rotted")
public class AiRevamp {

    @SubscribeEvent
    public static void addSpawn(EntityJoinLevelEvent event) {

        //add avoid goal for certain entities
        if (event.getEntity() instanceof Villager villager) {
            // Villagers get the avoid goal at priority 2 and traders at 1; both flee within 16
            // blocks at speeds 0.8 and 0.85.
            villager.f_21345_.m_25352_(2, new AvoidEntityGoal<>(villager, RottedZombie.class, 16.0F, 0.8F, 0.85F));
        }
        if (event.getEntity() instanceof WanderingTrader wanderingTrader) {
            wanderingTrader.f_21345_.m_25352_(1, new AvoidEntityGoal<>(wanderingTrader, RottedZombie.class, 16.0F, 0.8F, 0.85F));
        }
        // add follow or aggression goals
        if (event.getEntity() instanceof Zombie || event.getEntity() instanceof Husk || event.getEntity() instanceof Drowned || event.getEntity() instanceof ZombieVillager) {
            // Husk, Drowned and ZombieVillager all extend Zombie, so this cast cannot fail for any
            // entity that passed the test above.
            Zombie zombie = (Zombie) event.getEntity();
            // Each listed class gets its own HurtByTargetGoal at priority 1, rather than one goal
            // naming them all.
            zombie.f_21346_.m_25352_(1, new HurtByTargetGoal(zombie).m_26044_(RottedZombie.class));

            zombie.f_21346_.m_25352_(1, new HurtByTargetGoal(zombie).m_26044_(Zombie.class));
            zombie.f_21346_.m_25352_(1, new HurtByTargetGoal(zombie).m_26044_(Husk.class));
            zombie.f_21346_.m_25352_(1, new HurtByTargetGoal(zombie).m_26044_(Drowned.class));
            zombie.f_21346_.m_25352_(1, new HurtByTargetGoal(zombie).m_26044_(ZombieVillager.class));
            zombie.f_21345_.m_25352_(10, new FollowOthersGoal(zombie, 0.7D, RottedZombie.class));

            zombie.f_21345_.m_25352_(10, new FollowOthersGoal(zombie, 0.7D, Zombie.class));
            zombie.f_21345_.m_25352_(10, new FollowOthersGoal(zombie, 0.7D, ZombieVillager.class));
            zombie.f_21345_.m_25352_(10, new FollowOthersGoal(zombie, 0.7D, Drowned.class));
            zombie.f_21345_.m_25352_(10, new FollowOthersGoal(zombie, 0.7D, Husk.class));

            // add leap or decreased attack range
            if(RottedConfig.SERVER.vanilla_zombie_leaps.get()){
                zombie.f_21345_.m_25352_(0, new LeapAtTargetGoal(zombie,0.2F));
            }
            if (RottedConfig.SERVER.vanilla_zombie_decreased_attack_range.get()) {
                zombie.f_21345_.m_25352_(4, new CustomMeleeAttackGoal(zombie, 1.5D, false) {
                    @Override
                    protected double getAttackReachSqr(LivingEntity entity) {
                        // The squared reach is 1.5 plus the square of the target's m_20205_ value;
                        // for 0.6 that gives 1.5 + 0.36 = 1.86.
                        return 1.5D + entity.m_20205_() * entity.m_20205_();
                    }
                });
            }
        }
    }
}
