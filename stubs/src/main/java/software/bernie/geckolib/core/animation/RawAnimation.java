// Stand-in for GeckoLib 4 (not the real class): only what the mod calls.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<String> stages = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenLoop(String animationName) {
        stages.add(animationName);
        return this;
    }

    /** The clip names in order. */
    @Override
    public String toString() { return String.join(", ", stages); }
}
