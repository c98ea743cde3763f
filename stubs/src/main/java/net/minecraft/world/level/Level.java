// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/** A list of entities and a set of water blocks; no terrain. */
public class Level {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final Set<BlockPos> water = new HashSet<>();
    public long dayTime;
    public Difficulty difficulty = Difficulty.NORMAL;
    public RandomSource random = RandomSource.m_216327_();
    private final DamageSources damageSources = new DamageSources();

    public Level(boolean isClientSide) { this.f_46443_ = isClientSide; }

    /** Adds the entity and posts EntityJoinLevelEvent on the Forge bus. */
    public boolean m_7967_(Entity entity) {
        // The entity is added before the event and stays even if the event is canceled, unlike
        // Forge, where a canceled join leaves it out.
        entities.add(entity);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        return true;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : new ArrayList<>(entities)) {
            if (type.isInstance(entity) && entity.m_20191_().m_82381_(box)) found.add(type.cast(entity));
        }
        return found;
    }

    public boolean m_46801_(BlockPos pos) { return water.contains(pos); }

    public long m_8044_() { return dayTime; }

    public Difficulty m_46791_() { return difficulty; }

    public RandomSource m_213780_() { return random; }

    public DamageSources m_269111_() { return damageSources; }

    /**
     * No sound is played or sent.
     */
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }
}
