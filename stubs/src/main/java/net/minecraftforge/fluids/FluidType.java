// Stand-in for Forge 47 (not the real class): only what the mod calls.
package net.minecraftforge.fluids;

public class FluidType {
}
