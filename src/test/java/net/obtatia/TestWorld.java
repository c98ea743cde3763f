package net.obtatia;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.fml.ModLoader;

/** Loads the mod once through the stand-in loader, as a client, and spawns entities into server levels. */
public final class TestWorld {
    static {
        ModLoader.load(Dist.CLIENT);
    }

    private TestWorld() {
    }

    /** Runs the body with the config value set, then restores it. */
    public static <T> void with(ConfigValue<T> value, T set, Runnable body) {
        T old = value.get();
        value.set(set);
        try {
            body.run();
        } finally {
            value.set(old);
        }
    }

    public static ServerLevel level() {
        return new ServerLevel();
    }

    /** Creates the entity through its registered type, places it and adds it to the level (posting EntityJoinLevelEvent). */
    public static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }
}
