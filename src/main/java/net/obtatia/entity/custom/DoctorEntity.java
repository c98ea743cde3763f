/*
 * Defines a potion-throwing mob built on RottedZombie and animated with GeckoLib. m_8099_
 * registers its goals. Most of their m_8036_ checks read RottedConfig.SERVER.use_potions on every
 * call, while the meter values are read only once, at registration. RangedAttackGoal drives
 * m_6504_, which throws attack potions, and performRangedBuff throws buffs at allies. Both store
 * their pick in the potion field, which m_8119_ then turns into a splash stack held in
 * EquipmentSlot.MAINHAND.
 */
package net.obtatia.entity.custom;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.UseItemGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.obtatia.config.RottedConfig;
import net.obtatia.entity.ai.BuffAlliesGoal;
import net.obtatia.entity.ai.CustomMeleeAttackGoal;
import net.obtatia.entity.ai.RangedBuff;
import net.obtatia.entity.categories.RottedZombie;
import net.obtatia.registry.ItemRegistry;
import net.obtatia.registry.SoundRegistry;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class DoctorEntity extends RottedZombie implements GeoEntity, RangedAttackMob, RangedBuff {
    Witch witch;
    /**
     * Per-instance GeckoLib animation state, handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Last potion chosen by either throw method; it stays null until the first throw, so m_8119_
     * equips nothing before then.
     */
    private Potion potion = null;

    public DoctorEntity(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Drinks a Potions.f_43582_ bottle once m_21223_() drops below half of m_21233_(); with
        // m_21233_() at 30 the goal can start below 15.
        this.f_21345_.m_25352_(1, new UseItemGoal<DoctorEntity>(this, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43582_), SoundEvents.f_12551_, (entity) ->{
            return this.m_21223_() < this.m_21233_()/2 && RottedConfig.SERVER.use_potions.get();
        }){});
        this.f_21345_.m_25352_(3, new CustomMeleeAttackGoal(this, 1.5, false) {
            @Override
            public boolean m_8036_() {
                // While potions are enabled, the melee goal starts only when the roll from
                // m_216339_(0,10) equals 8. With use_potions off, the roll is ignored and only the
                // parent check applies.
                return super.m_8036_() && (mob.m_217043_().m_216339_(0,10) == 8 || !RottedConfig.SERVER.use_potions.get());
            }
            @Override
            protected double getAttackReachSqr(LivingEntity entity) {
                // Squared reach is 1.5 plus the square of the target's m_20205_(); a value of 0.6
                // gives 1.5 + 0.36 = 1.86.
                return 1.5 + entity.m_20205_() * entity.m_20205_();
            }
        });
        // Drinks Potions.f_43611_ only while m_6060_() holds, m_21225_() is the source from
        // m_269291_().m_269387_(), and MobEffects.f_19607_ is not already active.
        this.f_21345_.m_25352_(1, new UseItemGoal(this, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43611_), SoundEvents.f_12551_, (entity) ->{
            return this.m_6060_() && this.m_21225_() != null && this.m_21225_() == this.m_269291_().m_269387_() && !this.m_21023_(MobEffects.f_19607_) && RottedConfig.SERVER.use_potions.get();

        }));
        // buff_potion_meter is read here, once per mob, so later config changes don't reach goals
        // already built. The filter stops doctors from buffing each other.
        this.f_21345_.m_25352_(4, new BuffAlliesGoal(this, RottedZombie.class, 1.3, RottedConfig.SERVER.buff_potion_meter.get(), RottedConfig.SERVER.buff_potion_meter.get(), 3.0F, (livingEntity) -> {
            return !(livingEntity instanceof DoctorEntity);
        }) {
            @Override
            public boolean m_8036_() {
                // Buffing also waits until m_21188_() is null, so a doctor with a non-null
                // m_21188_() keeps to its other goals.
                return super.m_8036_() && RottedConfig.SERVER.use_potions.get() && mob.m_21188_() == null;
            }
        });
        // Same buff goal aimed at the Zombie class, registered with 5 instead of 4.
        this.f_21345_.m_25352_(5, new BuffAlliesGoal(this, Zombie.class, 1.3, RottedConfig.SERVER.buff_potion_meter.get(), RottedConfig.SERVER.buff_potion_meter.get(), 3.0F, (livingEntity) -> {
            return !(livingEntity instanceof DoctorEntity);
        }) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && RottedConfig.SERVER.use_potions.get() && mob.m_21188_() == null;
            }
        });
        // RangedAttackGoal calls m_6504_ from RangedAttackMob to throw. at_potion_meter is fixed
        // when this goal is built, but use_potions is checked on each m_8036_ call.
        this.f_21345_.m_25352_(6, new RangedAttackGoal(this, 1, RottedConfig.SERVER.at_potion_meter.get(), 10F){
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && RottedConfig.SERVER.use_potions.get();
            }
        });

        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Target goals for iron golems, villagers and players, registered with 5, 4 and 3
        // respectively.
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.7, 25, true));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(11, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0D, 10));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1D, false));
        // Two HurtByTargetGoals share 1; the second adds m_26044_ with RottedZombie.class.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(RottedZombie.class));
    }
    @Override
    public void m_8119_() {
        // Keep the currently selected potion in the main hand
        if (m_6084_()) {
            if (potion != null && m_21205_() != PotionUtils.m_43549_(new ItemStack(Items.f_42736_), potion)) {
                m_8061_(EquipmentSlot.MAINHAND, PotionUtils.m_43549_(new ItemStack(Items.f_42736_), potion));
            }
        }
        super.m_8119_();
    }
    @Nullable
    public static AttributeSupplier.Builder createAttributes() {
        // Health and damage come from config at the moment createAttributes runs; the other
        // attribute values are fixed.
        return Monster.m_21552_().m_22268_(Attributes.f_22282_, 0.2D).m_22268_(Attributes.f_22277_, 32.0D).m_22268_(Attributes.f_22278_, 0.2D).m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22276_, RottedConfig.SERVER.doctor_health.get())
                .m_22268_(Attributes.f_22281_, RottedConfig.SERVER.doctor_damage.get()).m_22268_(Attributes.f_22284_, 6d);
    }
    /**
     * Aims at where the target will be on the next step, leading it by its motion on x and z, and
     * at 1.1 below m_20188_().
     */
    public void m_6504_(LivingEntity entity, float velocity) {
        // Adding the target's m_20184_() on x and z leads a moving target by one step of its
        // motion; y gets no lead.
        Vec3 motion = entity.m_20184_();
        double dx = entity.m_20185_() + motion.f_82479_ - this.m_20185_();
        double dy = entity.m_20188_() - 1.1F - this.m_20186_();
        double dz = entity.m_20189_() + motion.f_82481_ - this.m_20189_();
        // Used both to pick the potion and to raise the aim; a target 6 east and 8 south gives 10.
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        this.m_6674_(InteractionHand.MAIN_HAND);

            // The harming list is used only at a horizontal distance of 4 or more, and the one
            // pick that was null-checked is the one stored. Closer throws depend on the target's
            // m_6336_().
            Potion attackPotion;
            if (horizontalDistance >= 4 && (attackPotion = getAttackPotion()) != null){
                this.potion = attackPotion;
            } else if (entity.m_6336_().equals(MobType.f_21641_)) {
                this.potion = Potions.f_43583_;
            } else {
                this.potion = Potions.f_43582_;
            }

        // The throw steps below are repeated unchanged in performRangedBuff, so the two methods
        // differ only in which potion they choose.
        ThrownPotion thrownPotion = new ThrownPotion(this.m_9236_(), this);
        thrownPotion.m_37446_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), potion));
        thrownPotion.m_146926_(thrownPotion.m_146909_() + 20.0F);
        // Distance adds lift to the aim; at a horizontal distance of 10, dy is raised by 10 × 0.2
        // = 2.
        thrownPotion.m_6686_(dx, dy + horizontalDistance * 0.2D, dz, 0.75F, 8.0F);
        if (!this.m_20067_()) {
            // Skipped when m_20067_() is true; pitch is 0.8 plus 0.4 times m_188501_().
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12553_, this.m_5720_(), 1.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
        }
        this.m_9236_().m_7967_(thrownPotion);
    }
    /**
     * The first branch that matches wins, so healing and fire cover come before the random buff.
     * Unlike the attack, the buff list is used only within 4 blocks horizontally, and the one
     * getBuffPotion pick that was null-checked is the one stored.
     */
    public void performRangedBuff(LivingEntity entity, float velocity) {
        Vec3 motion = entity.m_20184_();
        double dx = entity.m_20185_() + motion.f_82479_ - this.m_20185_();
        double dy = entity.m_20188_() - 1.1F - this.m_20186_();
        double dz = entity.m_20189_() + motion.f_82481_ - this.m_20189_();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        this.m_6674_(InteractionHand.MAIN_HAND);
        Potion buffPotion;
        // A target with m_21223_() below m_21233_() that isn't m_6060_() always gets
        // Potions.f_43587_, whatever the distance.
        if (entity.m_21223_() < entity.m_21233_() && !entity.m_6060_()) {
            this.potion = Potions.f_43587_;
        } else if (entity.m_6060_() && !entity.m_21023_(MobEffects.f_19607_)){
            this.potion = Potions.f_43610_;
        } else if (horizontalDistance <= 4 && (buffPotion = getBuffPotion()) != null){
            this.potion = buffPotion;
        } else {
            this.potion = Potions.f_43623_;
        }
        ThrownPotion thrownPotion = new ThrownPotion(this.m_9236_(), this);
        thrownPotion.m_37446_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), potion));
        thrownPotion.m_146926_(thrownPotion.m_146909_() + 20.0F);
        thrownPotion.m_6686_(dx, dy + horizontalDistance * 0.2D, dz, 0.75F, 8.0F);
        if (!this.m_20067_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12553_, this.m_5720_(), 1.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
        }
        this.m_9236_().m_7967_(thrownPotion);
    }

    // Picks a random potion from the configured buffing list
    private Potion getBuffPotion(){
        // A new Random is made on each call. An empty buffing_potions list makes nextInt throw
        // IllegalArgumentException, so the list needs at least one entry.
        final Random random = new Random();
        List<? extends String> list = RottedConfig.SERVER.buffing_potions.get();
        int i = random.nextInt(list.size());
        // Each entry is parsed as a ResourceLocation, and a malformed string throws here. The
        // registry lookup may yield null, which performRangedBuff treats as a fallback to
        // Potions.f_43623_.
        ResourceLocation potionResource = new ResourceLocation(list.get(i));
        return ForgeRegistries.POTIONS.getValue(potionResource);
    }

    // Picks a random potion from the configured harming list
    private Potion getAttackPotion(){
        // Same pick as getBuffPotion but over harming_potions. An empty list throws as well, and
        // m_6504_ handles a null result by using its MobType branches.
        final Random random = new Random();
        List<? extends String> list = RottedConfig.SERVER.harming_potions.get();
        int i = random.nextInt(list.size());
        ResourceLocation potionResource = new ResourceLocation(list.get(i));
        return ForgeRegistries.POTIONS.getValue(potionResource);
    }



    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller with a 7-tick transition that switches between an "aggression" loop while
        // moving and an "idle" loop otherwise.
        controllers.add(new AnimationController<>(this, "controller", 7, state -> {
            // Speed is reset to 0.5 on every pass, so it drops back to half speed as soon as
            // movement stops.
            state.getController().setAnimationSpeed(0.5D);
            if (state.isMoving()) {
                state.getController().setAnimationSpeed(1D);
                return state.setAndContinue(RawAnimation.begin().thenLoop("aggression"));

            }
            return state.setAndContinue(RawAnimation.begin().thenLoop("idle"));
        }));
    }



    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public MobType m_6336_() {
        // m_6504_ compares a target's m_6336_() with this same value, which ties the close-range
        // potion choice to this MobType.
        return MobType.f_21641_;
    }
    @javax.annotation.Nullable
    protected SoundEvent m_7515_() {
        return SoundRegistry.ENTITY_ROTTED_ZOMBIE_AMBIENT.get();
    }
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundRegistry.ENTITY_ROTTED_ZOMBIE_HURT.get();
    }
    protected SoundEvent m_5592_() {
        return SoundRegistry.ENTITY_ROTTED_ZOMBIE_DEATH.get();
    }
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        super.m_7355_(pos, blockIn);
        // Plays SoundEvents.f_12614_ at volume 0.5 and pitch 1 on top of whatever the parent
        // plays.
        this.m_5496_(SoundEvents.f_12614_, 0.5f, 1f);
    }

    protected SoundEvent m_5501_() {
        return SoundEvents.f_11876_;
    }

    protected void m_7472_(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
        super.m_7472_(pSource, pLooting, pRecentlyHit);

        // Each drop uses its own Math.random() roll from [0, 1), so the rotten brain has about a
        // 10% chance, independent of the other drops.
        if (Math.random() <= 0.1f) {
            m_19998_(ItemRegistry.ROTTEN_BRAIN.get());
        }
        // Items.f_42583_ gets two independent rolls, 60% and 10%. A kill yields zero, one or two
        // of it, with both dropping about 6% of the time (0.6 × 0.1).
        if (Math.random() <= 0.6f) {
            m_19998_(Items.f_42583_);
        }
        if (Math.random() <= 0.1f) {
            m_19998_(Items.f_42583_);
        }

    }
}
