// Stand-in for Minecraft's Entity; nothing here moves it.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final double width, height;
    private double x, y, z;
    private Vec3 motion = Vec3.f_82478_;
    public boolean onGround, inWater, vehicle;
    public boolean f_19812_; // hasImpulse

    /**
     * Minecraft's Entity takes an EntityType and a level, and gets its size from the type.
     */
    public Entity(Level level, double width, double height) { this.level = level; this.width = width; this.height = height; }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public double m_20185_() { return x; } // getX
    public double m_20186_() { return y; } // getY
    public double m_20189_() { return z; } // getZ

    public AABB m_20191_() { // getBoundingBox
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public Level m_9236_() { return level; } // level
    public boolean m_20096_() { return onGround; } // onGround
    public boolean m_20072_() { return inWater; } // isInWater
    public boolean m_20160_() { return vehicle; } // isVehicle
    public Vec3 m_20184_() { return motion; } // getDeltaMovement
    public void m_20256_(Vec3 motion) { this.motion = motion; } // setDeltaMovement
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); } // setDeltaMovement
}
