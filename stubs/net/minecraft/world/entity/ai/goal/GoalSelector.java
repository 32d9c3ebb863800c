// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(goal)); } // addGoal; run in the order added
    public Set<WrappedGoal> m_148105_() { return goals; } // getAvailableGoals

    /**
     * Ignores priority and flags, so unlike Minecraft no goal ever interrupts or blocks another.
     */
    public void tick() {
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running && !wrapped.goal.m_8045_()) {
                wrapped.running = false;
                wrapped.goal.m_8041_();
            }
            if (!wrapped.running && wrapped.goal.m_8036_()) {
                wrapped.running = true;
                wrapped.goal.m_8056_();
            }
        }
        goals.stream().filter(WrappedGoal::isRunning).forEach(wrapped -> wrapped.goal.m_8037_());
    }
}
