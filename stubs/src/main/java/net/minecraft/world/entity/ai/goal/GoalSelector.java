// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Keeps (priority, goal) pairs; flags are not weighed, so every goal that can run does. */
public class GoalSelector {
    private final List<WrappedGoal> availableGoals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
        availableGoals.sort(Comparator.comparingInt(WrappedGoal::m_26012_));
    }

    public void m_25363_(Goal goal) {
        for (WrappedGoal wrapped : List.copyOf(availableGoals)) {
            if (wrapped.m_26015_() == goal) {
                if (wrapped.running) goal.m_8041_();
                availableGoals.remove(wrapped);
            }
        }
    }

    public List<WrappedGoal> m_148105_() { return availableGoals; }

    /** Stops the goals that can no longer continue, starts those that can run, then ticks the running ones. */
    public void m_25373_() {
        List<WrappedGoal> goals = List.copyOf(availableGoals);
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running && !wrapped.m_26015_().m_8045_()) {
                wrapped.running = false;
                wrapped.m_26015_().m_8041_();
            }
        }
        for (WrappedGoal wrapped : goals) {
            if (!wrapped.running && wrapped.m_26015_().m_8036_()) {
                wrapped.running = true;
                wrapped.m_26015_().m_8056_();
            }
        }
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running) wrapped.m_26015_().m_8037_();
        }
    }
}
