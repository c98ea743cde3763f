/*
 * Points GeckoLib at the marine's geometry, texture and animation files in the "rotted" namespace.
 * The entity argument is ignored, so the locations are fixed. ClientTest expects this animation
 * file to also hold the "swim" and "water idle" clips.
 */
package net.obtatia.entity.client;

import net.minecraft.resources.ResourceLocation;
import net.obtatia.entity.custom.MarineEntity;

import software.bernie.geckolib.model.GeoModel;

public class MarineModel extends GeoModel<MarineEntity> {
    @Override
    public ResourceLocation getModelResource(MarineEntity object) {
        return new ResourceLocation("rotted", "geo/marine.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MarineEntity object) {
        return new ResourceLocation("rotted", "textures/entity/marine.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MarineEntity animatable) {
        return new ResourceLocation("rotted", "animations/marine.animation.json");
    }
}
