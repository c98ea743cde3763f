// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;

public interface ServerLevelAccessor {
    long m_8044_();

    Difficulty m_46791_();

    RandomSource m_213780_();
}
