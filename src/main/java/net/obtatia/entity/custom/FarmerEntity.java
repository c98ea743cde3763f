/*
 * Defines a hostile mob built on RottedZombie that is drawn with GeckoLib. At spawn it picks one
 * of four hand items or none, and its death drops depend on that pick. m_6518_ runs m_213945_,
 * which records the pick in the loot field, and m_7472_ reads that field to choose the extra
 * drops. m_7380_ and m_7378_ save and restore loot with the door-breaking flag. Within this class
 * the canBreakDoors flag, the navigation setting and the breakDoorGoal entry in f_21345_ change
 * together, and only through setCanBreakDoors.
 */
package net.obtatia.entity.custom;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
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
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.obtatia.config.RottedConfig;
import net.obtatia.entity.ai.CustomMeleeAttackGoal;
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

public class FarmerEntity extends RottedZombie implements GeoEntity {

	public FarmerEntity farmerEntity;
	
	/**
	 * Gives breakDoorGoal a difficulty test that passes only for Difficulty.HARD.
	 */
	private static final Predicate<Difficulty> DOOR_BREAKING_PREDICATE = (difficulty) -> {
		return difficulty == Difficulty.HARD;
	};
	/**
	 * One instance per entity, so setCanBreakDoors removes the same object it added.
	 */
	private final BreakDoorGoal breakDoorGoal = new BreakDoorGoal(this, DOOR_BREAKING_PREDICATE);
	private boolean canBreakDoors;
	/**
	 * Ranges from 0 to 4: 0 for an empty hand, 1 to 4 for the item picked in m_213945_. Only
	 * m_213945_ sets it, and it is written to the saved tag as Loot.
	 */
	private int loot = 0;

	public FarmerEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
		this.f_21364_ = 10;
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// The reach override returns 1.5 plus the square of the target's m_20205_() value; for a
		// value of 0.6 that is 1.5 + 0.36 = 1.86.
		f_21345_.m_25352_(3, new CustomMeleeAttackGoal(this, 1.2D, false) {

			@Override
			protected double getAttackReachSqr(LivingEntity attackTarget) {
				return 1.5D + attackTarget.m_20205_() * attackTarget.m_20205_();
			}
		});
		f_21346_.m_25352_(5, new NearestAttackableTargetGoal<IronGolem>(this, IronGolem.class, true));
		f_21346_.m_25352_(4, new NearestAttackableTargetGoal<AbstractVillager>(this, AbstractVillager.class, true));
		f_21346_.m_25352_(3, new NearestAttackableTargetGoal<Player>(this, Player.class, true));
		f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.7, 25, true));
		f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
		f_21345_.m_25352_(11, new LookAtPlayerGoal(this, Player.class, 6.0F));
        f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
		f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0, 10));
		f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, false));
		f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(RottedZombie.class));
	}

	/**
	 * Two values are read from RottedConfig.SERVER (farmer_health and farmer_damage) each time
	 * this is called; the rest are fixed numbers.
	 */
	@Nullable
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_21552_().m_22268_(Attributes.f_22282_, 0.2)
				.m_22268_(Attributes.f_22277_, 20.0D).m_22268_(Attributes.f_22278_, 0.2)
				.m_22268_(Attributes.f_22279_, 0.25)
				.m_22268_(Attributes.f_22276_, RottedConfig.SERVER.farmer_health.get())
				.m_22268_(Attributes.f_22281_, RottedConfig.SERVER.farmer_damage.get())
				.m_22268_(Attributes.f_22284_, 4.0D);
	}

	public boolean canBreakDoors() {
		return this.canBreakDoors;
	}

	/**
	 * Nothing happens unless the flag actually changes, so repeated calls with the same value
	 * never add or remove breakDoorGoal twice. When supportsBreakDoorGoal() or the GoalUtils check
	 * fails, a set flag is cleared and the goal is removed, whatever pCanBreakDoors is.
	 */
	public void setCanBreakDoors(boolean pCanBreakDoors) {
		if (this.supportsBreakDoorGoal() && GoalUtils.m_26894_(this)) {
			if (this.canBreakDoors != pCanBreakDoors) {
				this.canBreakDoors = pCanBreakDoors;
				((GroundPathNavigation) this.m_21573_()).m_26477_(pCanBreakDoors);
				if (pCanBreakDoors) {
					this.f_21345_.m_25352_(1, this.breakDoorGoal);
				} else {
					this.f_21345_.m_25363_(this.breakDoorGoal);
				}
			}
		} else if (this.canBreakDoors) {
			this.f_21345_.m_25363_(this.breakDoorGoal);
			this.canBreakDoors = false;
		}

	}

	/**
	 * Returns true here, so in setCanBreakDoors only the GoalUtils check decides which branch
	 * runs.
	 */
	protected boolean supportsBreakDoorGoal() {
		return true;
	}

	/**
	 * lootRoll from m_188503_(5) is matched against 0 to 3, giving one hand item each and loot
	 * values 1 to 4. Any other roll takes the last branch, which sets the slot to
	 * ItemStack.f_41583_ and loot to 0.
	 */
	@Override
	protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
		super.m_213945_(pRandom, pDifficulty);
		int lootRoll = pRandom.m_188503_(5);
		// Reset before the branches, so a second call never keeps the previous pick.
		loot = 0;
		if (lootRoll == 0) {
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42424_));
			loot = 1;
		} else {
			if (lootRoll == 1) {
				this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42429_));
				loot = 2;
			} else {
				if (lootRoll == 2) {
					this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42387_));
					loot = 3;
				} else {
					if (lootRoll == 3) {
						this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42434_));
						loot = 4;
					} else {
						this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
						loot = 0;
					}
				}
			}
		}
	}

	/**
	 * m_213945_ runs with pLevel.m_213780_() after super returns, so the hand item and loot it
	 * picks are the ones in place once this method ends. The spawn data from super is returned
	 * unchanged.
	 */
	@Override
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty,
			MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
		pSpawnData = super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
		RandomSource randomsource = pLevel.m_213780_();
		this.m_213945_(randomsource, pDifficulty);
		return pSpawnData;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("CanBreakDoors", this.canBreakDoors());
		tag.m_128405_("Loot", this.loot);
	}

	/**
	 * The flag goes through setCanBreakDoors instead of the field, so the navigation and
	 * breakDoorGoal are rebuilt to match. Loot is read back so that m_7472_ drops the same kind of
	 * extras after a reload as before.
	 */
	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.setCanBreakDoors(tag.m_128471_("CanBreakDoors"));
		this.loot = tag.m_128451_("Loot");
	}

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Each handler call sets speed 0.5 first. It raises the speed to 1 and loops aggression while
	 * event.isMoving() is true; otherwise it loops idle at 0.5. The 7 is the transition length
	 * given to the GeckoLib controller.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		controllers.add(new AnimationController<>(this, "controller", 7, event -> {
			event.getController().setAnimationSpeed(0.5);
			if (event.isMoving()) {
				event.getController().setAnimationSpeed(1);
				return event.setAndContinue(RawAnimation.begin().thenLoop("aggression"));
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

	@Nullable
	protected SoundEvent m_7515_() {
		return SoundRegistry.ENTITY_ROTTED_ZOMBIE_AMBIENT.get();
	}

	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return SoundRegistry.ENTITY_ROTTED_ZOMBIE_HURT.get();
	}

	protected SoundEvent m_5592_() {
		return SoundRegistry.ENTITY_ROTTED_ZOMBIE_DEATH.get();
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn) {
		super.m_7355_(pos, blockIn);
		this.m_5496_(SoundEvents.f_12614_, 0.5F, 1.0F);
	}

	protected SoundEvent m_5501_() {
		return SoundEvents.f_11876_;
	}

	/**
	 * Each chance after super's drops is its own Math.random() draw, so two rolls for one item can
	 * both pass; with loot 1, the first extra item comes twice with chance 0.20 × 0.05 = 0.01.
	 * Only the rolls whose loot value matches the pick can pass, and loot 0 gets just the first
	 * three rolls and the past_loot block.
	 */
	@Override
	protected void m_7472_(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
		super.m_7472_(pSource, pLooting, pRecentlyHit);
		// .10f is a float widened to double for the comparison, which makes the bound slightly
		// above 0.1.
		if (Math.random() <= .10f)
			m_19998_(ItemRegistry.ROTTEN_BRAIN.get());
		if (Math.random() <= .60f)
			m_19998_(Items.f_42583_);
		if (Math.random() <= .10f)
			m_19998_(Items.f_42583_);
		if (Math.random() <= .20f && loot == 1)
			m_19998_(Items.f_41837_);
		if (Math.random() <= .05f && loot == 1)
			m_19998_(Items.f_41837_);
		if (Math.random() <= .10f && loot == 1)
			m_19998_(Items.f_42398_);
		if (Math.random() <= .20f && loot == 2)
			m_19998_(Items.f_42594_);
		if (Math.random() <= .05f && loot == 2)
			m_19998_(Items.f_42594_);
		if (Math.random() <= .10f && loot == 2)
			m_19998_(Items.f_42594_);
		if (Math.random() <= .20f && loot == 3)
			m_19998_(Items.f_42749_);
		if (Math.random() <= .05f && loot == 3)
			m_19998_(Items.f_42749_);
		if (Math.random() <= .10f && loot == 3)
			m_19998_(Items.f_42416_);
		if (Math.random() <= .20f && loot == 4)
			m_19998_(Items.f_42587_);
		if (Math.random() <= .05f && loot == 4)
			m_19998_(Items.f_42587_);
		if (Math.random() <= .10f && loot == 4)
			m_19998_(Items.f_42417_);
		 // Runs only when past_loot is set. Each of the three blocks rolls past_loot_chance once,
		 // and its extra copies are rolled only after that roll passes. With a chance of 0.5, the
		 // second copy in the middle block comes with probability 0.5 × 0.3 = 0.15.
		 if (RottedConfig.SERVER.past_loot.get()) {
		 {
				if (Math.random() <= RottedConfig.SERVER.past_loot_chance.get()) {
					m_19998_(Items.f_42675_);
					if (Math.random() <= .10f)
						m_19998_(Items.f_42675_);
				}
			}

			{
				if (Math.random() <= RottedConfig.SERVER.past_loot_chance.get()) {
					m_19998_(Items.f_42405_);
					if (Math.random() <= .30f)
						m_19998_(Items.f_42405_);
					if (Math.random() <= .10f)
						m_19998_(Items.f_42405_);
				}
			}

			{
				if (Math.random() <= RottedConfig.SERVER.past_loot_chance.get()) {
					m_19998_(Items.f_42619_);
					if (Math.random() <= .20f)
						m_19998_(Items.f_42619_);
					if (Math.random() <= .05f)
						m_19998_(Items.f_42619_);
				}
			}
		}
	}

}
