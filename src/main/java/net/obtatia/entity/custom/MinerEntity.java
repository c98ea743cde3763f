/*
 * Defines a melee mob that spawns holding one of four tools or nothing, and whose death drops
 * depend on which. m_213945_ records the choice as loot 1–4 or 0, and m_6518_ reruns it with the
 * level's random after super's spawn setup. m_7380_ and m_7378_ carry the value across save and
 * load under the Loot key, and m_7472_ reads it to gate tier drops. A config flag adds chained
 * rolls that ignore loot. The GeckoLib controller only switches between a moving and an idle clip.
 */
package net.obtatia.entity.custom;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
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
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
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

public class MinerEntity extends RottedZombie implements GeoEntity {
    /**
     * Tool tier from 0 to 4. It is set in m_213945_, saved as Loot and read in m_7472_; 0 means no
     * tier-specific drops.
     */
    private int loot = 0;



    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    public MinerEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.f_21364_=10;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Squared reach is 1.5 plus the target's m_20205_ squared; a target of width 1.0 gives
        // 2.5.
        this.f_21345_.m_25352_(3, new CustomMeleeAttackGoal(this, 1.2D, false) {
            @Override
            protected double getAttackReachSqr(LivingEntity entity)
            {
                return 1.5 + entity.m_20205_() * entity.m_20205_();
            }
        } );
        // LeapAtTargetGoal at 0 comes before every other goal in f_21345_. In f_21346_, players
        // share priority 1 with both HurtByTargetGoal entries, ahead of villagers (2) and iron
        // golems (3). The second HurtByTargetGoal passes RottedZombie.class to m_26044_.
        this.f_21345_.m_25352_(0, new LeapAtTargetGoal(this, 0.4F));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.7D, 25, true));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(11, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0D, 10));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(RottedZombie.class));
    }



    @Nullable
    public static AttributeSupplier.Builder createAttributes() {
        // The RottedConfig.SERVER values are read when this builder is made, so later config edits
        // do not reach a builder already built.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22282_, 0.4D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22278_, 0.30D)
                .m_22268_(Attributes.f_22279_, 0.25F)
                .m_22268_(Attributes.f_22276_, RottedConfig.SERVER.miner_health.get())
                .m_22268_(Attributes.f_22281_, RottedConfig.SERVER.miner_damage.get())
                .m_22268_(Attributes.f_22284_, 8.0D);
    }


    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        super.m_213945_(random, difficulty);
        // The roll sets the main-hand item and loot together. Values 0–3 give loot roll + 1, and
        // any other value sets ItemStack.f_41583_ and loot 0. For a roll of 2, for example, the
        // hand gets Items.f_42432_ and loot becomes 3.
        int lootRoll = random.m_188503_(5);
        // Loot is reset first and the hand is set in every branch, so a second call fully replaces
        // what an earlier one chose; m_6518_ depends on this.
        loot=0;
        if (lootRoll == 0) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42427_));
            loot=1;
        } else if (lootRoll == 1) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42385_));
            loot=2;
        } else if (lootRoll == 2) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42432_));
            loot=3;
        } else if (lootRoll == 3) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42390_));
            loot=4;
        } else {
            this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            loot=0;
        }
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            MobSpawnType reason,
            @Nullable SpawnGroupData spawnData,
            @Nullable CompoundTag dataTag) {

        // super runs first and m_213945_ rolls afterwards with the level's random, so the
        // equipment and loot chosen here are the ones that remain. spawnData from super is
        // returned as is.
        spawnData = super.m_6518_(level, difficulty, reason, spawnData, dataTag);

        RandomSource randomSource = level.m_213780_();

        m_213945_(randomSource, difficulty);    return spawnData;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The key must match the one read in m_7378_; without it a reloaded miner would have loot
        // 0 and lose its tier drops.
        tag.m_128405_("Loot", this.loot);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.loot = tag.m_128451_("Loot");
    }




    @Override

    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController<>(this,"controller",7,event -> {
            // Speed 0.5 is set first and only the moving branch raises it to 1.0, so idle plays at
            // half speed. The second test is the negation of the first, so whenever it is reached
            // it runs and CONTINUE is returned.
            event.getController().setAnimationSpeed(0.5d);
            if (event.isMoving()) {
                event.getController().setAnimationSpeed(1.0);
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
        return cache;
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
        this.m_5496_(SoundEvents.f_12614_, 0.5F, 1.0F);
    }
    @Override
    protected SoundEvent m_5501_() {
        return SoundEvents.f_11876_;
    }

    @Override
    protected void m_7472_(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
        super.m_7472_(pSource, pLooting, pRecentlyHit);
        // Base drops use three independent rolls: 10% for ROTTEN_BRAIN and 60% and 10% for
        // Items.f_42583_. pLooting is only passed to super.
        if (true){
            double chance = Math.random();
            if (chance <= 0.1f){
                this.m_19998_(ItemRegistry.ROTTEN_BRAIN.get());
            }
        }
        if (true){
            double chance = Math.random();
            if (chance <= 0.6f){
                this.m_19998_(Items.f_42583_);}}
        if (true){
            double chance = Math.random();
            if (chance <= 0.1f){
                this.m_19998_(Items.f_42583_);
            }
        }
        // Every tier block calls Math.random whatever loot is, and only the drop itself checks the
        // tier, so loot 0 gets none of these items. Tier 1 rolls Items.f_42594_ at 25% and
        // Items.f_41905_ twice, at 20% and 15%.
        if (true){
            double chance = Math.random();
            if (chance <= 0.25f){
                if (loot==1){
                    this.m_19998_(Items.f_42594_);
                }}}
        if (true){
            double chance = Math.random();
            if (chance <= 0.2f){
                if (loot==1){
                    this.m_19998_(Items.f_41905_);
                }}}
        if (true){
            double chance = Math.random();
            if (chance <= 0.15f){
                if (loot==1){
                    this.m_19998_(Items.f_41905_);
                }}}
        // Tier 2 rolls Items.f_42416_ at 30% and Items.f_42749_ twice, at 10% and 15%.
        if (true){
            double chance = Math.random();
            if (chance <= 0.3f){
                if (loot==2){
                    this.m_19998_(Items.f_42416_);
                }}}
        if (true){
            double chance = Math.random();
            if (chance <= 0.1f){
                if (loot==2){
                    this.m_19998_(Items.f_42749_);
                }}}
        if (true){
            double chance = Math.random();
            if (chance <= 0.15f){
                if (loot==2){
                    this.m_19998_(Items.f_42749_);
                }}}
        // Tier 3 rolls Items.f_42587_ three times. Because the rolls are independent, up to three
        // can drop, averaging 0.25 + 0.08 + 0.12 = 0.45 per death.
        if (true){
            double chance = Math.random();
            if (chance <= 0.25f){
                if (loot==3){
                    this.m_19998_(Items.f_42587_);
                }}}
        if (true){
            double chance = Math.random();
            if (chance <= 0.08f){
                if (loot==3){
                    this.m_19998_(Items.f_42587_);
                }}}
        if (true){
            double chance = Math.random();
            if (chance <= 0.12f){
                if (loot==3){
                    this.m_19998_(Items.f_42587_);
                }}}
        // Tier 4 rolls Items.f_42415_ at 15%, Items.f_42010_ at 2% and Items.f_150994_ at 5%.
        if (true){
            double chance = Math.random();
            if (chance <= 0.15f){
                if (loot==4){
                    this.m_19998_(Items.f_42415_);
                }}}
        if (true){
            double chance = Math.random();
            if (chance <= 0.02f){
                if (loot==4){
                    this.m_19998_(Items.f_42010_);
                }}}
        if (true){
            double chance = Math.random();
            if (chance <= 0.05f){
                if (loot==4){
                    this.m_19998_(Items.f_150994_);
                }}}


        // These blocks run only when past_loot is on, and each outer roll compares against
        // past_loot_chance rather than a fixed value. Inner rolls run only after their outer roll
        // succeeds. With a chance of 0.5, for example, the Items.f_42778_ in the second block
        // drops with probability 0.5 × 0.1 = 0.05.
        if (RottedConfig.SERVER.past_loot.get()) {
            if (true){
                double chance = Math.random();
                if (chance <= RottedConfig.SERVER.past_loot_chance.get()){
                    this.m_19998_(Items.f_42000_);
                if (true){
                    double chance2 = Math.random();
                    if (chance2 <= 0.1f){
                        this.m_19998_(Items.f_42000_);
                    }}
            }}
            // On success this block drops Items.f_42000_, then rolls separately for a second one
            // at 30% and for Items.f_42778_ at 10%.
            if (true){
                double chance = Math.random();
                if (chance <= RottedConfig.SERVER.past_loot_chance.get()){
                    this.m_19998_(Items.f_42000_);
                    if (true){
                        double chance2 = Math.random();
                        if (chance2 <= 0.3f){
                            this.m_19998_(Items.f_42000_);
                        }}
                    if (true){
                        double chance3 = Math.random();
                        if (chance3 <= 0.1f){
                            this.m_19998_(Items.f_42778_);
                        }}
                }}
            // On success this block drops Items.f_42656_, then rolls Items.f_42778_ at 20% and a
            // second Items.f_42656_ at 5%.
            if (true){
                double chance = Math.random();
                if (chance <= RottedConfig.SERVER.past_loot_chance.get()){
                    this.m_19998_(Items.f_42656_);
                    if (true){
                        double chance2 = Math.random();
                        if (chance2 <= 0.2f){
                            this.m_19998_(Items.f_42778_);
                        }}
                    if (true){
                        double chance3 = Math.random();
                        if (chance3 <= 0.05f){
                            this.m_19998_(Items.f_42656_);
                        }}
                }}}
    }
}
