// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes { WATER, DANGER_FIRE, DAMAGE_FIRE, DANGER_POWDER_SNOW, POWDER_SNOW }
