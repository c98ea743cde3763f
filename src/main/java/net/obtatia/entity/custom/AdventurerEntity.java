/*
 * Defines a GeckoLib-animated hostile mob built on RottedZombie. The spawn hook rolls head, chest
 * and main-hand gear from three config lists, and m_8099_ adds combat, wandering and door goals on
 * top of the inherited ones. registerControllers picks one looping animation each frame, based
 * only on whether the mob is moving. Static createAttributes reads health and damage from server
 * config, so the config must be loaded before it is called. The remaining overrides replace sounds
 * and add random death drops.
 */
package net.obtatia.entity.custom;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import net.obtatia.config.RottedConfig;
import net.obtatia.entity.ai.CustomMeleeAttackGoal;
import net.obtatia.entity.categories.RottedWeaponizedZombie;
import net.obtatia.entity.categories.RottedZombie;
import net.obtatia.registry.ItemRegistry;
import net.obtatia.registry.SoundRegistry;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AdventurerEntity extends RottedZombie implements GeoEntity, RottedWeaponizedZombie
{
    /**
     * Built once per instance from this entity and handed back unchanged by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AdventurerEntity(EntityType<? extends Monster> pEntityType, Level pLevel)
    {
        super(pEntityType, pLevel);
        this.f_21364_ = 10;
    }

    @Override
    protected void m_8024_()
    {
        // Makes the same m_26477_(true) call on the navigation each time both checks pass. The
        // cast assumes m_21573_ returns a GroundPathNavigation.
        if (!this.m_21525_() && GoalUtils.m_26894_(this))
            ((GroundPathNavigation)this.m_21573_()).m_26477_(true);

        super.m_8024_();
    }

    @Override
    protected void m_8099_()
    {
        // Calls super first, so these goals are added after any the parent registers.
        super.m_8099_();

        // Melee variant at priority 3 with speed 1.2 and a custom reach. The stock MeleeAttackGoal
        // added below sits at priority 4.
        this.f_21345_.m_25352_(3, new CustomMeleeAttackGoal(this, 1.2, false) {
            @Override
            protected double getAttackReachSqr(LivingEntity pAttackTarget) {
                // Squared reach grows with the target's width: a width of 0.6 gives 1.5 + 0.36 =
                // 1.86.
                return 1.5D + pAttackTarget.m_20205_() * pAttackTarget.m_20205_();
            }
        });
        this.f_21345_.m_25352_(0, new LeapAtTargetGoal(this, 0.2F));
        // Target goals go to f_21346_ with priorities ranked Player (1), AbstractVillager (2),
        // then IronGolem (3). HurtByTargetGoal also sits at 1.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        // Several movement goals share priority 4 with door opening and the stock melee goal.
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.7, 25, true));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(11, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0, 10));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0, false));


        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // A second retaliation goal at the same priority. Its m_26044_ call is given
        // RottedZombie.class.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(RottedZombie.class));

        this.f_21345_.m_25352_(4, new OpenDoorGoal(this, true) {
            @Override
            public void m_8056_()
            {
                // Calls m_6674_ with the main hand on f_25189_ before the inherited m_8056_ runs,
                // each time this door goal triggers.
                this.f_25189_.m_6674_(InteractionHand.MAIN_HAND);
                super.m_8056_();
            }
        });
    }

    @Nullable
    public static AttributeSupplier.Builder createAttributes()
    {
         // The config values are read when this method runs, so later config changes do not affect
         // a builder that was already made.
         return Monster.m_21552_()
                 .m_22268_(Attributes.f_22282_, 0.3)
                 .m_22268_(Attributes.f_22277_, 64.0)
                 .m_22268_(Attributes.f_22278_, 0.2)
                 .m_22268_(Attributes.f_22279_, 0.25)
                 .m_22268_(Attributes.f_22276_, RottedConfig.SERVER.adventurer_health.get())
                 .m_22268_(Attributes.f_22281_, RottedConfig.SERVER.adventurer_damage.get())
                 .m_22268_(Attributes.f_22284_, 6);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag)
    {
        ((GroundPathNavigation)this.m_21573_()).m_26477_(true);


        // Only m_213946_ can draw on this source, because the equipment override below rolls with
        // Math.random instead.
        RandomSource random = pLevel.m_213780_();

        // Gear is rolled before super.m_6518_ runs, so the parent's spawn logic sees these slots
        // already filled.
        this.m_213945_(random, pDifficulty);
        this.m_213946_(random, pDifficulty);

        return super.m_6518_(pLevel,pDifficulty,pReason,pSpawnData,pDataTag);
    }

    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty)
    {
        // Each slot starts with ItemStack.f_41583_ and keeps it if no list entry wins its roll.
        ItemStack helmetG = ItemStack.f_41583_;
        // Each entry must have the form "id|percent", where percent is a non-negative integer.
        // Entries are rolled independently and in list order, so the last one that succeeds
        // overwrites any earlier winner.
        for(String str : RottedConfig.DATAGEN.adventurer_helmet.get())
        {
            String[] parts = str.split("\\|");
            // requireNonNull makes an entry whose id lookup yields null fail with an exception.
            // The stack is built even when the roll then fails.
            ItemStack helmet = new ItemStack(Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(parts[0]))));
            // The chance is percent/100. With "a|50" followed by "b|100", b always ends up in the
            // slot because Math.random() is always below 1.0, and a percent of 0 never wins.
            if(Math.random() < Integer.parseUnsignedInt(parts[1]) / 100f)
            {
                helmetG = helmet;
            }
        }
        ItemStack chestG = ItemStack.f_41583_;
        for(String str : RottedConfig.DATAGEN.adventurer_chestplate.get())
        {
            String[] parts = str.split("\\|");
            ItemStack chest = new ItemStack(Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(parts[0]))));
            if(Math.random() < Integer.parseUnsignedInt(parts[1]) / 100f)
            {
                chestG = chest;
            }
        }
        ItemStack mainG = ItemStack.f_41583_;
        for(String str : RottedConfig.DATAGEN.adventurer_main_hand.get())
        {
            String[] parts = str.split("\\|");
            ItemStack main = new ItemStack(Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(parts[0]))));
            if(Math.random() < Integer.parseUnsignedInt(parts[1]) / 100f)
            {
                mainG = main;
            }
        }

        // All three slots are set every time, even when they keep the f_41583_ default.
        this.m_8061_(EquipmentSlot.MAINHAND, mainG);
        this.m_8061_(EquipmentSlot.HEAD, helmetG);
        this.m_8061_(EquipmentSlot.CHEST, chestG);
    }
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers)
    {
        // One controller with a transition of 7 ticks. The speed is reset to 0.5 on every call, so
        // it only stays at 1.0 while the mob is moving.
        controllers.add(new AnimationController<>(this, "controller", 7, event -> {
            event.getController().setAnimationSpeed(0.5D);

            // Moving plays "aggression" at full speed and returns right away. Otherwise "idle"
            // loops at half speed, and the controller keeps playing either way.
            if(event.isMoving()) {
                event.getController().setAnimationSpeed(1.0D);
                return event.setAndContinue(RawAnimation.begin().thenLoop("aggression"));
            }
            if (!event.isMoving()) {
                event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
            }

            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache()
    {
        return this.cache;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Nullable
    protected SoundEvent m_7515_()
    {
        return SoundRegistry.ENTITY_ROTTED_ZOMBIE_AMBIENT.get();
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn)
    {
        return SoundRegistry.ENTITY_ROTTED_ZOMBIE_HURT.get();
    }

    protected SoundEvent m_5592_() {
        return SoundRegistry.ENTITY_ROTTED_ZOMBIE_DEATH.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        super.m_7355_(pos, blockIn);
        // Plays an extra SoundEvents.f_12614_ at volume 0.5 and pitch 1.0 after the inherited step
        // handling.
        this.m_5496_(SoundEvents.f_12614_, 0.5F, 1.0F);
    }

    protected SoundEvent m_5501_() {
        return SoundEvents.f_11876_;
    }

    @Override
    protected void m_7472_(DamageSource pSource, int pLooting, boolean pRecentlyHit)
    {
        // Runs the inherited drops first, then adds these extras. None of them depend on pLooting
        // or pRecentlyHit.
        super.m_7472_(pSource, pLooting, pRecentlyHit);

        // Three independent rolls: a 10% chance of ROTTEN_BRAIN, then 60% and 10% chances of
        // Items.f_42583_. A death can therefore add zero, one or two of that item, about 0.7 on
        // average.
        if (Math.random() <= 0.1f)
        {
            this.m_19998_(ItemRegistry.ROTTEN_BRAIN.get());
        }
        if (Math.random() <= 0.6f)
        {
            this.m_19998_(net.minecraft.world.item.Items.f_42583_);
        }
        if (Math.random() <= 0.1f)
        {
            this.m_19998_(net.minecraft.world.item.Items.f_42583_);
        }
    }
}
