/*
 * Supplies GeckoLib with the geometry, texture and animation file locations for FluskEntity, all
 * in the "rotted" namespace. Each method ignores the entity it receives and returns the same fixed
 * path, so every Flusk instance shares one model, skin and animation set.
 */
package net.obtatia.entity.client;

import net.minecraft.resources.ResourceLocation;
import net.obtatia.entity.custom.FluskEntity;

import software.bernie.geckolib.model.GeoModel;

public class FluskModel extends GeoModel<FluskEntity> {
    @Override
    public ResourceLocation getModelResource(FluskEntity object) {
        return new ResourceLocation("rotted", "geo/flusk.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(FluskEntity object) {
        return new ResourceLocation("rotted", "textures/entity/flusk.png");
    }

    @Override
    public ResourceLocation getAnimationResource(FluskEntity animatable) {
        return new ResourceLocation("rotted", "animations/flusk.animation.json");
    }
}
