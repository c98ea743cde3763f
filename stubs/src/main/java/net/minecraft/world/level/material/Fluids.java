// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.world.level.material;

/** Water is the only fluid. */
public class Fluids {
    public static final Fluid f_76193_ = new Fluid();
}
