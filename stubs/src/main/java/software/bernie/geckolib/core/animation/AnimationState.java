// Stand-in for GeckoLib 4 (not the real class): only what the mod calls.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.object.PlayState;

public class AnimationState<T> {
    private final T animatable;
    private final boolean moving;
    private final AnimationController<T> controller;

    /**
     * Unlike GeckoLib, this stub takes no limb-swing or partial-tick values, and the controller
     * comes in here.
     */
    public AnimationState(T animatable, boolean moving, AnimationController<T> controller) {
        this.animatable = animatable;
        this.moving = moving;
        this.controller = controller;
    }

    public boolean isMoving() { return moving; }

    public AnimationController<T> getController() { return controller; }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
