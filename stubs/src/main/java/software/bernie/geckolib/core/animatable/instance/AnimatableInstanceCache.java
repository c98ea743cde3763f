// Stand-in for GeckoLib 4 (not the real class): only what the mod calls.
package software.bernie.geckolib.core.animatable.instance;

public class AnimatableInstanceCache {
    protected final Object animatable;

    public AnimatableInstanceCache(Object animatable) { this.animatable = animatable; }
}
