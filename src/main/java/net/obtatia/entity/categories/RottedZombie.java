/*
 * Defines the base rotted zombie monster. On construction it adjusts path costs for fire and
 * powder snow and adds itself to the shared ZOMBIE_ENTITIES collection. A static spawn check can
 * hold spawning back until a configured number of days has passed. Its goals include
 * SearchAreaGoal, which reads and clears the nullable searchPos this class exposes. It also
 * overrides fluid movement so that it drifts downward when idle, and gives its melee hits a
 * configured chance to apply contagion.
 */
package net.obtatia.entity.categories;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.obtatia.config.RottedConfig;
import net.obtatia.entity.ai.FloatDiveGoal;
import net.obtatia.entity.ai.FollowOthersGoal;
import net.obtatia.entity.ai.LocalTargettingGoal;
import net.obtatia.entity.ai.SearchAreaGoal;
import net.obtatia.registry.EntityRegistry;
import net.obtatia.registry.RottedMobEffects;

import org.jetbrains.annotations.Nullable;

public class RottedZombie extends Monster {
    /**
     * Null means there is nothing to search. SearchAreaGoal starts only while this is non-null and
     * sets it back to null on arrival.
     */
    @Nullable
    BlockPos searchPos;

    public RottedZombie(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        // Cells near fire or powder snow get 16; the fire and powder snow cells themselves get -1.
        m_21441_(BlockPathTypes.DANGER_FIRE, 16.0F);
        m_21441_(BlockPathTypes.DAMAGE_FIRE, -1.0F);
        m_21441_(BlockPathTypes.DANGER_POWDER_SNOW, 16.0F);
        m_21441_(BlockPathTypes.POWDER_SNOW, -1.0F);
        this.f_21364_ = 5;
        // Every instance built through this constructor is added to the static ZOMBIE_ENTITIES
        // collection.
        EntityRegistry.ZOMBIE_ENTITIES.add(this);
    }

    public static boolean checkMonsterRottedZombieRules(EntityType<? extends RottedZombie> entityType, ServerLevelAccessor levelAccessor, MobSpawnType spawnType, BlockPos pos, RandomSource source) {
        // When enabled, spawning waits until the configured number of days has passed
        if (RottedConfig.SERVER.spawn.get() && levelAccessor.m_8044_() < (long) 24000 * RottedConfig.SERVER.days.get()) {
            // With days set to 3 the threshold is 24000 * 3 = 72000. The long cast keeps the
            // product from overflowing int for large day counts.
            return false;
        }
        // The conditions are checked in order and short-circuit, so the Monster checks run only
        // outside peaceful difficulty.
        return levelAccessor.m_46791_() != Difficulty.PEACEFUL &&
                Monster.m_219009_(levelAccessor, pos, source) &&
                  Monster.m_217057_(entityType, levelAccessor, spawnType, pos, source);
    }

    /**
     * The NearestAttackableTargetGoal and HurtByTargetGoal entries go to f_21346_. The follow,
     * float-dive, search and local targeting goals go to f_21345_.
     */
    protected void m_8099_() {
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, WanderingTrader.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        // Each zombie kind gets a HurtByTargetGoal with m_26044_ set to that class, paired with a
        // FollowOthersGoal at speed 0.7 for the same class.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(RottedZombie.class));
        this.f_21345_.m_25352_(10, new FollowOthersGoal(this, 0.7, RottedZombie.class));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(Zombie.class));
        this.f_21345_.m_25352_(10, new FollowOthersGoal(this, 0.7, Zombie.class));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(Drowned.class));
        this.f_21345_.m_25352_(10, new FollowOthersGoal(this, 0.7, Drowned.class));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(Husk.class));
        this.f_21345_.m_25352_(10, new FollowOthersGoal(this, 0.7, Husk.class));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(ZombieVillager.class));
        this.f_21345_.m_25352_(10, new FollowOthersGoal(this, 0.7, ZombieVillager.class));
        this.f_21345_.m_25352_(10, new FloatDiveGoal(this));
        // Speed 1.2 is passed on to both path requests in SearchAreaGoal.
        this.f_21345_.m_25352_(4, new SearchAreaGoal(this, 1.2));
        this.f_21345_.m_25352_(3, new LocalTargettingGoal(this));
    }

    @Nullable
    public BlockPos getSearchPos() {
        return this.searchPos;
    }

    public void setSearchPos(@Nullable BlockPos searchPos) {
        this.searchPos = searchPos;
    }

    /**
     * In fluid, the entity moves first and then keeps 60% of its velocity. When m_5448_() is null,
     * it also adds -0.005 vertically. Example: starting from a vertical speed of 0, after scaling
     * that gives -0.005, so an idle zombie slowly sinks.
     */
    public void m_7023_(Vec3 travelVector) {
        if (this.m_21515_() && this.isInFluidType()) {
            this.m_19920_(0.1F, travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.6));
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0, -0.005, 0.0));
            }
        } else {
            super.m_7023_(travelVector);
        }

    }

    /**
     * A fixed 1200 that does not depend on any state.
     */
    public int m_6062_() {
        return 1200;
    }

    protected int m_7305_(int amount) {
        // The amount argument is ignored, so the result is always m_6062_(), which is 1200.
        return this.m_6062_();
    }

    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    public boolean m_7327_(Entity entity) {
        // The config flag is checked first. When it is off, no random roll is made and the hit
        // proceeds unchanged.
        if (RottedConfig.SERVER.rotted_zombie_contagion_effect.get()) {
            double r = Math.random();
            // Math.random() falls in [0, 1), so a chance of 0.25 succeeds about one hit in four. A
            // chance of 0 still succeeds when the roll is exactly 0. Only LivingEntity targets can
            // receive the effect.
            if (r <= RottedConfig.SERVER.rotted_zombie_contagion_hit_chance.get() && entity instanceof LivingEntity livingEntity) {
                // Applies contagion for 600 ticks (30 seconds) at amplifier 0, with this zombie
                // passed as the source.
                livingEntity.m_147207_(
                        new MobEffectInstance(RottedMobEffects.CONTAGION.get(), 600, 0), this);
            }
        }
        // The superclass hit runs whether or not contagion was applied, and its result is
        // returned.
        return super.m_7327_(entity);
    }
}
