/*
 * Defines a zombie-like mob that moves and navigates differently in water than on land, with melee
 * AI, GeckoLib animations and extra death drops. The constructor builds a water-bound and a ground
 * navigation once. m_5844_ then swaps f_21344_ between them on the side where f_46443_ is false,
 * based on whether the eyes are in water. Separately, m_7023_ applies its own fluid movement
 * whenever the entity is in any fluid type. Air supply is pinned at 600 and drowning is refused
 * for every fluid type. The animation controller reads movement, target and m_5842_ to pick a
 * looping clip.
 */
package net.obtatia.entity.custom;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidType;
import net.obtatia.config.RottedConfig;
import net.obtatia.entity.ai.CustomMeleeAttackGoal;
import net.obtatia.entity.ai.ReturnToWater;
import net.obtatia.entity.categories.RottedWaterZombie;
import net.obtatia.entity.categories.RottedZombie;
import net.obtatia.registry.ItemRegistry;
import net.obtatia.registry.SoundRegistry;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MarineEntity extends RottedZombie implements GeoEntity, RottedWaterZombie {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Both navigations are final and built once in the constructor; m_5844_ only points f_21344_
     * at one of them, so no navigation is created on a switch.
     */
    protected final WaterBoundPathNavigation waterNavigation;
    protected final GroundPathNavigation groundNavigation;


    public MarineEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 10;
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.waterNavigation = new WaterBoundPathNavigation(this, level);
        this.groundNavigation = new GroundPathNavigation(this, level);
    }

    @Override
    protected void m_8099_() {
        // Goals are added after super's. f_21346_ gets the three NearestAttackableTargetGoal
        // entries and f_21345_ gets the rest. Lower numbers run first in a goal selector, so
        // players (3) are preferred over villagers (4) and iron golems (5). The custom melee goal
        // at 3 sits ahead of the plain MeleeAttackGoal, ReturnToWater, stroll and swim goals,
        // which all share 4.
        super.m_8099_();
        this.f_21345_.m_25352_(4, new ReturnToWater(this, 1.2D));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.7D, 25, true));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(11, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0D, 10));
        this.f_21345_.m_25352_(3, new CustomMeleeAttackGoal(this, 1.2D, false) {
            @Override
            protected double getAttackReachSqr(LivingEntity entity) {
                // Squared reach is 1.5 plus the target's m_20205_ squared: for 0.6 that is 1.5 +
                // 0.36 = 1.86, about 1.36 blocks.
                return 1.5 + entity.m_20205_() * entity.m_20205_();
            }
        });
    }

    /**
     * The two RottedConfig.SERVER values are read when this builder is made, so a later config
     * edit does not change a builder already built.
     */
    @Nullable
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, RottedConfig.SERVER.marine_health.get()).m_22268_(Attributes.f_22279_, 0.25F)
                .m_22268_(Attributes.f_22281_, RottedConfig.SERVER.marine_damage.get())
                .m_22268_(Attributes.f_22284_, 8.0D).m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22282_, 0.5D);
    }
    @Override
    public boolean m_6063_() {
        // Returns the opposite of m_6069_, so the two always disagree.
        return !this.m_6069_();
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {
        // Custom movement runs only when both m_21515_ and isInFluidType hold; otherwise super
        // handles travel. After moving by the current velocity, it is scaled by 0.85 and 0.005 is
        // taken off y. A y speed of 0.1 thus becomes 0.085 and then 0.08, so without input pushing
        // up the entity slowly sinks.
        if (this.m_21515_() && this.isInFluidType()) {
            this.m_19920_(0.1F, pTravelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.85D));
            this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));

        } else {
            super.m_7023_(pTravelVector);
        }
    }

    public float getStepHeight() {
        // Step height doubles from 1.0 to 2.0 while in any fluid type.
        return isInFluidType() ? 2.0f : 1.0f;
    }

    @Override
    public void m_5844_() {
        // Navigation switching happens only where f_46443_ is false. The test uses the eyes in
        // water's fluid type, unlike the isInFluidType check in m_7023_. An entity with feet in
        // water and eyes above it therefore gets ground navigation but fluid movement.
        if (!this.m_9236_().f_46443_) {
            if (this.m_21515_() && this.isEyeInFluidType(Fluids.f_76193_.getFluidType())) {
                this.f_21344_ = waterNavigation;
                this.m_20282_(true);
            } else {
                this.f_21344_ = groundNavigation;
                this.m_20282_(false);
            }

        }
    }
    @Override
    public int m_6062_() {
        return 600;
    }

    @Override
    protected int m_7305_(int airSupply) {
        // Ignores the incoming airSupply and returns m_6062_, so the value stays at 600 instead of
        // counting up or down.
        return this.m_6062_();
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Returns false for every fluid type, so together with the fixed air supply the entity
        // cannot drown.
        return false;
    }


    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }
    @Override
    @Nullable
    protected SoundEvent m_7515_() {
        return SoundRegistry.ENTITY_ROTTED_ZOMBIE_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundRegistry.ENTITY_ROTTED_ZOMBIE_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundRegistry.ENTITY_ROTTED_ZOMBIE_DEATH.get();
    }
    @Override
    protected void m_7355_(BlockPos pPos, BlockState pState) {
        super.m_7355_(pPos, pState);
        // After super's step handling, also plays SoundEvents.f_11875_ at volume 0.5 and pitch
        // 1.0.
        this.m_5496_(SoundEvents.f_11875_, 0.5F, 1.0F);
    }

    @Override
    protected SoundEvent m_5501_() {
        return SoundEvents.f_11876_;
    }

    @Override

    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // The controller uses a 7-tick transition and sets speed 0.5 first. Every branch that
        // returns a clip other than idle resets the speed to 1.0, so only the fallback idle plays
        // at half speed. Movement is checked first, so a moving entity plays aggression even in
        // water; swim and water idle are reached only while still.
        controllerRegistrar.add(new AnimationController<>(this,"controller",7,event -> {
            event.getController().setAnimationSpeed(0.5d);
            if (event.isMoving()) {
                event.getController().setAnimationSpeed(1.0);
                return event.setAndContinue(RawAnimation.begin().thenLoop("aggression"));
            }
            // When still and m_5912_ is true, aggression wins only outside m_5842_. Inside it, the
            // choice between water idle and swim depends only on whether m_5448_ is null.
            if (this.m_5912_() && !this.m_5842_()) {
                event.getController().setAnimationSpeed(1.0);
                return event.setAndContinue(RawAnimation.begin().thenLoop("aggression"));
            }
            else if (this.m_5842_() && this.m_5448_() == null) {
                event.getController().setAnimationSpeed(1.0);
                return event.setAndContinue(RawAnimation.begin().thenLoop("water idle"));
            }
            else if (this.m_5842_() && m_5448_() != null) {
                event.getController().setAnimationSpeed(1.0);
                return event.setAndContinue(RawAnimation.begin().thenLoop("swim"));
            }
            return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    protected void m_7472_(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
        super.m_7472_(pSource, pLooting, pRecentlyHit);
        // Three independent rolls follow super's drops, and pLooting is only passed to super.
        // Items.f_42583_ can come from two rolls (60% and 10%), so it drops 0.7 times per death on
        // average and at most twice.
        if (Math.random() <= 0.1f){
            this.m_19998_(ItemRegistry.ROTTEN_BRAIN.get());
        }
        if (Math.random() <= 0.6f){
            this.m_19998_(Items.f_42583_);
        }
        if (Math.random() <= 0.1f){
            this.m_19998_(Items.f_42583_);
        }

    }
@Override
    public boolean m_6040_() { return true; }

}
