/*
 * Points GeckoLib at the miner's geometry, texture and animation files in the "rotted" namespace.
 * Each getter ignores its entity argument, so every miner shares one fixed set of files, and
 * ClientTest can call the getters with null.
 */
package net.obtatia.entity.client;

import net.minecraft.resources.ResourceLocation;
import net.obtatia.entity.custom.MinerEntity;

import software.bernie.geckolib.model.GeoModel;

public class MinerModel extends GeoModel<MinerEntity> {
    @Override
    public ResourceLocation getModelResource(MinerEntity object) {
        return new ResourceLocation("rotted", "geo/miner.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MinerEntity object) {
        return new ResourceLocation("rotted", "textures/entity/miner.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MinerEntity animatable) {
        return new ResourceLocation("rotted", "animations/miner.animation.json");
    }
}
