// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123813_ = new ParticleOptions() { };
}
