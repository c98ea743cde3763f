/*
 * Tells GeckoLib where the adventurer's geometry, texture and animation files are in the rotted
 * namespace. Each getter ignores its entity argument, so every adventurer uses the same three
 * files.
 */
package net.obtatia.entity.client;

import net.minecraft.resources.ResourceLocation;
import net.obtatia.entity.custom.AdventurerEntity;

import software.bernie.geckolib.model.GeoModel;

public class AdventurerModel extends GeoModel<AdventurerEntity> {
    @Override
    public ResourceLocation getModelResource(AdventurerEntity object) {
        return new ResourceLocation("rotted", "geo/adventurer.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AdventurerEntity object) {
        return new ResourceLocation("rotted", "textures/entity/adventurer.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AdventurerEntity animatable) {
        return new ResourceLocation("rotted", "animations/adventurer.animation.json");
    }
}
