/*
 * Defines a RottedZombie that walks or flies and is drawn with GeckoLib. ArialControl is set as
 * f_21342_ in the constructor, and m_6037_ picks ground or flying navigation from m_20096_().
 * Wandering is split between a stroll that needs m_20096_() and a FlyingWanderAround that needs it
 * false. m_8024_ counts carryTime while m_20160_() holds and calls m_20153_ once the count passes
 * 200; m_6469_ can call m_20153_ sooner, and m_19956_ places the given entity relative to this
 * one.
 */
package net.obtatia.entity.custom;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.obtatia.config.RottedConfig;
import net.obtatia.entity.ai.CustomMeleeAttackGoal;
import net.obtatia.entity.ai.FluskFlyDrop;
import net.obtatia.entity.ai.FlyingWanderAround;
import net.obtatia.entity.ai.PlayerDrop;
import net.obtatia.entity.categories.RottedCarrier;
import net.obtatia.entity.categories.RottedFlyingZombie;
import net.obtatia.entity.categories.RottedZombie;
import net.obtatia.extra.ArialControl;
import net.obtatia.registry.ItemRegistry;
import net.obtatia.registry.SoundRegistry;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class FluskEntity extends RottedZombie implements GeoEntity, RottedFlyingZombie, RottedCarrier {

	public boolean fly;

	public FluskEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		this.f_21342_ = new ArialControl(this, 20, true);
		this.f_21364_ = 10;
	}

	/**
	 * Always returns false without calling super.
	 */
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	/**
	 * After super runs, the entity is placed 1.2 below this one's m_20186_(), offset by a vector
	 * of length 0.3 turned by an angle from m_146908_(). That value is converted from degrees to
	 * radians, negated and reduced by π/2, so 90 gives -π/2 - π/2 = -π. Only the x and z parts of
	 * the turned vector are used.
	 */
	@Override
	protected void m_19956_(Entity entity, Entity.MoveFunction moveFunction) {
		super.m_19956_(entity, moveFunction);
		Vec3 vec3 = new Vec3(0.3D, 0F, 0D)
				.m_82524_(-this.m_146908_() * ((float) Math.PI / 180F) - ((float) Math.PI / 2F));
		entity.m_6034_(this.m_20185_() + vec3.f_82479_,  this.m_20186_() - 1.2D, this.m_20189_() + vec3.f_82481_);
	}

	@Override
	protected void m_8099_() {
		// Needs m_20096_() true, while the FlyingWanderAround below needs it false, so at most one
		// of the two passes its m_8036_ at a time.
		f_21345_.m_25352_(7, new RandomStrollGoal(this, 1) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && FluskEntity.this.m_20096_();
			}
		});
		// The reach here and in the faster goal below is 1.5 plus the square of the target's
		// m_20205_(), for example 1.5 + 1.0 = 2.5 for a value of 1.0.
		f_21345_.m_25352_(3, new CustomMeleeAttackGoal(this, 1.2D, false) {
			@Override
			protected double getAttackReachSqr(LivingEntity attackTarget) {
				return 1.5D + (attackTarget.m_20205_() * attackTarget.m_20205_());
			}
		});
		f_21345_.m_25352_(3, new FluskFlyDrop(this));
		f_21345_.m_25352_(4, new CustomMeleeAttackGoal(this, 1.5D, false) {
			@Override
			protected double getAttackReachSqr(LivingEntity attackTarget) {
				return 1.5D + (attackTarget.m_20205_() * attackTarget.m_20205_());
			}
		});
		f_21345_.m_25352_(4, new PlayerDrop(this, Player.class, 1.1D));
		f_21345_.m_25352_(7, new FlyingWanderAround(this, 1) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && !FluskEntity.this.m_20096_();
			}
		});
		f_21346_.m_25352_(3, new NearestAttackableTargetGoal<IronGolem>(this, IronGolem.class, true));
		f_21346_.m_25352_(2, new NearestAttackableTargetGoal<AbstractVillager>(this, AbstractVillager.class, true));
		f_21346_.m_25352_(1, new NearestAttackableTargetGoal<Player>(this, Player.class, true));
		this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.7, 25, true));
		this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(11, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
		this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, false));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(RottedZombie.class));
		super.m_8099_();
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// On each hit there is a 0.3 chance of calling m_20153_ while m_20160_() holds, before
		// super handles the damage.
		if (Math.random() < 0.3D && this.m_20160_()) {
			this.m_20153_();
		}
		return super.m_6469_(source, amount);
	}

	/**
	 * flusk_health and flusk_damage are read from RottedConfig.SERVER each time this is called;
	 * the other values are fixed.
	 */
	@Nullable
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_21552_().m_22268_(Attributes.f_22276_, RottedConfig.SERVER.flusk_health.get())
				.m_22268_(Attributes.f_22279_, 0.2).m_22268_(Attributes.f_22281_, RottedConfig.SERVER.flusk_damage.get())
				.m_22268_(Attributes.f_22284_, 6.0D).m_22268_(Attributes.f_22277_, 128.0D)
				.m_22268_(Attributes.f_22282_, 0.7).m_22268_(Attributes.f_22280_, 0.4);
	}

	/**
	 * The type follows m_20096_() at the moment of the call and is not revisited here when that
	 * value changes later. Each navigation gets one setup call before it is returned.
	 */
	@Override
	protected PathNavigation m_6037_(Level level) {
		if (this.m_20096_()) {
			GroundPathNavigation groundpathnavigation = new GroundPathNavigation(this, level);
			groundpathnavigation.m_148216_();
			return groundpathnavigation;
		} else {
			FlyingPathNavigation flyingpathnavigation = new FlyingPathNavigation(this, level);
			flyingpathnavigation.m_148212_();
			return flyingpathnavigation;
		}
	}

	/**
	 * Reset only in m_8024_ once it passes 200, not when m_6469_ calls m_20153_ or when m_20160_()
	 * turns false. A count left from one stretch therefore carries into the next.
	 */
	private int carryTime;

	/**
	 * With m_20160_() true on every call, carryTime reaches 200 after 200 calls, and the 201st
	 * call resets it and calls m_20153_. Each of those calls also adds 0.03 to the y part of
	 * m_20184_().
	 */
	@Override
	protected void m_8024_() {
		if (this.m_20160_()) {
			this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.03D, 0.0D));
			if (carryTime < 200) {
				carryTime++;
			} else {
				carryTime = 0;
				this.m_20153_();
			}
		}

		// While m_20096_() is false and m_5448_() is set, a call whose m_188503_(5) returns 0 adds
		// the offset toward m_5448_() after m_82541_ and m_82490_(0.06). d0, d1 and d2 are the
		// per-axis differences, so a target 4 along x and 3 above gives (4, 3, 0).
		if (!this.m_20096_() && this.m_5448_() != null) {
			int chance = this.m_217043_().m_188503_(5);
			if (chance == 0) {
				double d0 = this.m_5448_().m_20185_() - this.m_20185_();
				double d1 = this.m_5448_().m_20186_() - this.m_20186_();
				double d2 = this.m_5448_().m_20189_() - this.m_20189_();
				this.m_20256_(this.m_20184_().m_82549_(new Vec3(d0, d1, d2).m_82541_().m_82490_(0.06D)));
			}
		}
		super.m_8024_();
	}

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * The walk branch returns, but neither fly branch does, so the idle check below still runs in
	 * the same call. The third branch can choose fly without event.isMoving(), based on m_20363_
	 * and m_6097_ of m_146895_().
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		controllers.add(new AnimationController<>(this, "controller", 7, event -> {
			event.getController().setAnimationSpeed(0.5);
			if (event.isMoving() && this.m_20096_()) {
				event.getController().setAnimationSpeed(1);
				return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
			}
			if (event.isMoving() && !this.m_20096_()) {
				event.getController().setAnimationSpeed(1);
				event.setAndContinue(RawAnimation.begin().thenLoop("fly"));
			}
			if (!this.m_20096_() && this.m_20363_(this.m_146895_())
					&& this.m_146895_().m_6097_()) {
				event.getController().setAnimationSpeed(1);
				event.setAndContinue(RawAnimation.begin().thenLoop("fly"));
			}
			if (!event.isMoving()) {
				event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
			}
			return PlayState.CONTINUE;
		}));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21641_;
	}

	protected SoundEvent m_7515_() {
		return SoundRegistry.ENTITY_ROTTED_ZOMBIE_AMBIENT.get();
	}

	protected SoundEvent m_7975_(DamageSource damageSource) {
		return SoundRegistry.ENTITY_ROTTED_ZOMBIE_HURT.get();
	}

	protected SoundEvent m_5592_() {
		return SoundRegistry.ENTITY_ROTTED_ZOMBIE_DEATH.get();
	}

	protected SoundEvent getStepSound() {
		return SoundEvents.f_12614_;
	}

	/**
	 * Super is not called, so the only sound from here is getStepSound() passed to m_5496_ with
	 * 0.15F and 1.0F.
	 */
	@Override
	protected void m_7355_(BlockPos pos, BlockState state) {
		this.m_5496_(this.getStepSound(), 0.15F, 1.0F);
	}

	/**
	 * Each chance is a separate Math.random() draw. FLUSK_VISCERA drops twice with chance 0.30 ×
	 * 0.15 = 0.045 and not at all with 0.70 × 0.85 = 0.595.
	 */
	@Override
	protected void m_7472_(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
		super.m_7472_(pSource, pLooting, pRecentlyHit);

		if (Math.random() <= .10f)
			m_19998_(ItemRegistry.ROTTEN_BRAIN.get());
		if (Math.random() <= .60f)
			m_19998_(Items.f_42583_);
		if (Math.random() <= .10f)
			m_19998_(Items.f_42583_);
		if (Math.random() <= .30f)
			m_19998_(ItemRegistry.FLUSK_VISCERA.get());
		if (Math.random() <= .15)
			m_19998_(ItemRegistry.FLUSK_VISCERA.get());
	}

}
