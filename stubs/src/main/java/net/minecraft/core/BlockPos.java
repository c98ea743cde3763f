// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.core;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(m_123341_ + dx, m_123342_ + dy, m_123343_ + dz);
    }

    /** True when the block's centre lies within the distance of the position. */
    public boolean m_203195_(Position pos, double distance) {
        double dx = m_123341_ + 0.5 - pos.m_7096_(), dy = m_123342_ + 0.5 - pos.m_7098_(), dz = m_123343_ + 0.5 - pos.m_7094_();
        return dx * dx + dy * dy + dz * dz < distance * distance;
    }
}
