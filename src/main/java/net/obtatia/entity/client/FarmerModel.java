/*
 * Points GeckoLib at the farmer's geometry, texture and animation files in the "rotted" namespace.
 * Each getter ignores its entity argument, so every farmer shares one fixed set of files, and
 * ClientTest can call the getters with null.
 */
package net.obtatia.entity.client;

import net.minecraft.resources.ResourceLocation;
import net.obtatia.entity.custom.FarmerEntity;

import software.bernie.geckolib.model.GeoModel;

public class FarmerModel extends GeoModel<FarmerEntity> {
    @Override
    public ResourceLocation getModelResource(FarmerEntity object) {
        return new ResourceLocation("rotted", "geo/farmer.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(FarmerEntity object) {
        return new ResourceLocation("rotted", "textures/entity/farmer.png");
    }

    @Override
    public ResourceLocation getAnimationResource(FarmerEntity animatable) {
        return new ResourceLocation("rotted", "animations/farmer.animation.json");
    }
}
