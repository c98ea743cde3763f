// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fluids.FluidType;

/**
 * Attributes come from the supplier registered for the type; health starts full. Hurting posts LivingHurtEvent and
 * lowers health; at zero, LivingDeathEvent is posted and m_7472_ drops the loot.
 */
public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    @Nullable
    private LivingEntity lastHurtByMob;
    @Nullable
    private DamageSource lastDamageSource;
    private float speed;
    public float f_20901_;
    public float f_20902_;
    public boolean f_20911_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.m_22297_(type);
        this.health = m_21233_();
    }

    public double m_21133_(Attribute attribute) { return attributes.m_22245_(attribute); }

    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    public MobType m_6336_() { return MobType.f_21640_; }

    public boolean m_21515_() { return !m_9236_().f_46443_; }

    /**
     * No armor, enchantment or invulnerability window reduces the damage here, unlike Minecraft's
     * hurt.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || !m_6084_()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        lastDamageSource = source;
        if (source.m_7639_() instanceof LivingEntity attacker) m_6703_(attacker);
        m_21153_(health - event.getAmount());
        if (health <= 0) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {
        // Drops always use looting 0 and recently-hit true; Minecraft takes these from the killer
        // and the last player hit.
        if (!MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) m_7472_(source, 0, true);
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        // Jump boost doesn't shorten the safe fall here, as it does in Minecraft.
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        return damage > 0 && m_6469_(source, damage);
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
        // Replaces any same-effect instance and always returns true; Minecraft's checks the entity
        // can be affected and merges instances.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_7292_(MobEffectInstance effect) { return m_147207_(effect, null); }

    /** Eating applies the food's effects, each by its probability. */
    public ItemStack m_5584_(Level level, ItemStack food) {
        FoodProperties properties = food.m_41720_().m_41473_();
        if (properties != null) {
            for (FoodProperties.PossibleEffect effect : properties.getEffects()) {
                if (m_217043_().m_188501_() < effect.probability()) m_7292_(effect.effect().get());
            }
        }
        food.m_41774_(1);
        return food;
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return items.getOrDefault(slot, ItemStack.f_41583_); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { items.put(slot, stack); }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    public void m_6674_(InteractionHand hand) { f_20911_ = true; }

    @Nullable
    public LivingEntity m_21188_() { return lastHurtByMob; }

    public void m_6703_(@Nullable LivingEntity mob) { lastHurtByMob = mob; }

    @Nullable
    public DamageSource m_21225_() { return lastDamageSource; }

    public float m_6113_() { return speed; }

    public void m_7910_(float speed) { this.speed = speed; }

    public void m_21564_(float zza) { f_20902_ = zza; }

    public void m_21567_(float yya) { f_20901_ = yya; }

    public boolean m_6040_() { return false; }

    public boolean canDrownInFluidType(FluidType type) { return !m_6040_(); }

    protected int m_7305_(int air) { return Math.min(air + 4, m_6062_()); }

    @Nullable
    protected SoundEvent m_7515_() { return null; }

    protected SoundEvent m_7975_(DamageSource source) { return null; }

    protected SoundEvent m_5592_() { return null; }

    public void m_7380_(CompoundTag tag) {
    }

    public void m_7378_(CompoundTag tag) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_8107_();
    }

    /** The server runs the AI, then every side travels by the movement inputs. */
    public void m_8107_() {
        if (m_21515_()) m_6140_();
        m_7023_(new Vec3(0, f_20901_, f_20902_));
    }

    protected void m_6140_() {
    }

    /**
     * Ignores the travel vector and moves by current velocity only, without Minecraft's gravity,
     * friction or input.
     */
    public void m_7023_(Vec3 travelVector) { m_6478_(MoverType.SELF, m_20184_()); }
}
