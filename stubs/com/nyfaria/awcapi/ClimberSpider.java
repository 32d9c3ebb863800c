// Stand-in for the climber API of nyfsspiders: a spider that knows the surface it clings to.
package com.nyfaria.awcapi;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ClimberSpider extends Spider {
    public Direction ground = Direction.DOWN;
    private final Component component = new Component();
    private final Jump jump = new Jump();

    public ClimberSpider(Level level) { super(level); }

    public Map.Entry<Direction, Vec3> getGroundDirection() {
        return Map.entry(ground, new Vec3(0, ground == Direction.UP ? -1 : 1, 0));
    }

    public Component getClimberComponent() { return component; }

    @Override
    public Jump m_21569_() { return jump; } // getJumpControl

    public static class Component {
        public boolean detachOnJump;

        public void setDetachOnJump(boolean detachOnJump) { this.detachOnJump = detachOnJump; }
    }

    public static class Jump extends JumpControl {
        public Vec3 direction;

        public void setJumping(Vec3 direction) { this.direction = direction; }
    }
}
