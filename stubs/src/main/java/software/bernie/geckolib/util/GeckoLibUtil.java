// Stand-in for GeckoLib 4 (not the real class): only what the mod calls.
package software.bernie.geckolib.util;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;

public class GeckoLibUtil {
    public static AnimatableInstanceCache createInstanceCache(Object animatable) {
        return new AnimatableInstanceCache(animatable);
    }
}
