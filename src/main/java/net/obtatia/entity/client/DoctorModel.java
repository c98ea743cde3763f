/*
 * Gives GeckoLib the fixed rotted-namespace paths of the doctor's geometry, texture and animation
 * files. No getter reads its entity argument, so every doctor looks and animates the same.
 */
package net.obtatia.entity.client;

import net.minecraft.resources.ResourceLocation;
import net.obtatia.entity.custom.DoctorEntity;

import software.bernie.geckolib.model.GeoModel;

public class DoctorModel extends GeoModel<DoctorEntity> {
    @Override
    public ResourceLocation getModelResource(DoctorEntity object) {
        return new ResourceLocation("rotted", "geo/doctor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DoctorEntity object) {
        return new ResourceLocation("rotted", "textures/entity/doctor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DoctorEntity animatable) {
        return new ResourceLocation("rotted", "animations/doctor.animation.json");
    }
}
