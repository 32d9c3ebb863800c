// Stand-in for Minecraft's WrappedGoal.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal {
    final Goal goal;
    boolean running;

    /**
     * Takes no priority, unlike Minecraft's.
     */
    WrappedGoal(Goal goal) { this.goal = goal; }

    public Goal m_26015_() { return goal; } // getGoal
    public boolean isRunning() { return running; }
}
