// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidType;

/** Position, motion, rotation, riding and names are plain fields; moving adds the motion, with no collisions. */
public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private boolean onGround, noGravity, swimming;
    private int remainingFireTicks;
    @Nullable
    private Component customName;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable
    private Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() { return level; }

    public DamageSources m_269291_() { return level.m_269111_(); }

    public RandomSource m_217043_() { return f_19796_; }

    public double m_20185_() { return position.f_82479_; }

    public double m_20186_() { return position.f_82480_; }

    public double m_20189_() { return position.f_82481_; }

    public Vec3 m_20182_() { return position; }

    public BlockPos m_20183_() { return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_()); }

    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }

    public void m_6027_(double x, double y, double z) { m_6034_(x, y, z); }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    public void m_6478_(MoverType type, Vec3 movement) { position = position.m_82549_(movement); }

    /** Adds the input vector, turned by the entity's yaw and scaled by the speed, to the motion. */
    public void m_19920_(float speed, Vec3 input) {
        double length = input.m_82556_();
        if (length < 1.0E-7) return;
        Vec3 v = (length > 1 ? input.m_82541_() : input).m_82490_(speed);
        double sin = Math.sin(yRot * Math.PI / 180), cos = Math.cos(yRot * Math.PI / 180);
        m_20256_(deltaMovement.m_82520_(v.f_82479_ * cos - v.f_82481_ * sin, v.f_82480_, v.f_82481_ * cos + v.f_82479_ * sin));
    }

    public float m_146908_() { return yRot; }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    public float m_146909_() { return xRot; }

    public void m_146926_(float xRot) { this.xRot = xRot; }

    public boolean m_20096_() { return onGround; }

    public void m_6853_(boolean onGround) { this.onGround = onGround; }

    public boolean m_20068_() { return noGravity; }

    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    public float m_20205_() { return type.width; }

    public double m_20188_() { return m_20186_() + type.height * 0.85; }

    public AABB m_20191_() {
        double w = type.width / 2;
        return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + type.height, m_20189_() + w);
    }

    public double m_20275_(double x, double y, double z) {
        double dx = m_20185_() - x, dy = m_20186_() - y, dz = m_20189_() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20280_(Entity other) { return m_20275_(other.m_20185_(), other.m_20186_(), other.m_20189_()); }

    /**
     * Always true here; Minecraft's isAlive turns false once the entity is removed.
     */
    public boolean m_6084_() { return true; }

    public boolean m_20069_() { return level.m_46801_(m_20183_()); }

    public boolean isInFluidType() { return m_20069_(); }

    public boolean m_5842_() { return level.m_46801_(BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_())); }

    public boolean isEyeInFluidType(FluidType type) { return m_5842_(); }

    public boolean m_6069_() { return swimming; }

    public void m_20282_(boolean swimming) { this.swimming = swimming; }

    public boolean m_6063_() { return true; }

    public boolean m_6060_() { return remainingFireTicks > 0; }

    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }

    public boolean m_6097_() { return true; }

    public int m_6062_() { return 300; }

    /**
     * Always succeeds and ignores force; Minecraft can refuse a ride and return false.
     */
    public boolean m_7998_(Entity vehicle, boolean force) {
        m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void m_8127_() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    public void m_20153_() {
        for (Entity passenger : new ArrayList<>(passengers)) passenger.m_8127_();
    }

    @Nullable
    public Entity m_20202_() { return vehicle; }

    public boolean m_20160_() { return !passengers.isEmpty(); }

    public boolean m_20363_(Entity passenger) { return passengers.contains(passenger); }

    @Nullable
    public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }

    public void m_7332_(Entity passenger) { m_19956_(passenger, Entity::m_6034_); }

    protected void m_19956_(Entity passenger, MoveFunction callback) {
        callback.m_20372_(passenger, m_20185_(), m_20186_() + type.height * 0.75, m_20189_());
    }

    @FunctionalInterface
    public interface MoveFunction {
        void m_20372_(Entity entity, double x, double y, double z);
    }

    @Nullable
    public Component m_7770_() { return customName; }

    public void m_6593_(@Nullable Component name) { customName = name; }

    public Component m_7755_() { return customName != null ? customName : Component.m_237115_(type.toString()); }

    public boolean m_20067_() { return false; }

    public SoundSource m_5720_() { return SoundSource.HOSTILE; }

    /**
     * Plays nothing here; Minecraft plays the sound at the entity unless it is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    public void m_216990_(SoundEvent sound) {
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    protected SoundEvent m_5501_() { return null; }

    @Nullable
    public ItemEntity m_19998_(ItemLike item) {
        ItemEntity drop = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), new ItemStack(item));
        level.m_7967_(drop);
        return drop;
    }

    /** One game tick: the rider follows its vehicle, then baseTick. */
    public void m_8119_() {
        if (vehicle != null) vehicle.m_7332_(this);
        m_6075_();
    }

    public void m_6075_() {
        // Only counts the fire down here; Minecraft's baseTick also deals fire damage and updates
        // the water and lava states.
        if (remainingFireTicks > 0) remainingFireTicks--;
        m_5844_();
    }

    public void m_5844_() {
    }
}
