// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LivingEntity extends Entity {
    public float health = 20;

    public LivingEntity(Level level, double width, double height) { super(level, width, height); }

    public boolean m_6084_() { return health > 0; } // isAlive

    /**
     * Samples points between the two feet positions against whole blocks; Minecraft clips a ray
     * between the two eye positions.
     */
    public boolean m_142582_(Entity other) { // hasLineOfSight
        double dx = other.m_20185_() - m_20185_(), dy = other.m_20186_() - m_20186_(), dz = other.m_20189_() - m_20189_();
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 16) + 1;
        for (int i = 0; i <= steps; i++) {
            double x = m_20185_() + dx * i / steps, y = m_20186_() + dy * i / steps, z = m_20189_() + dz * i / steps;
            if (!m_9236_().m_45756_(this, new AABB(x, y, z, x, y, z))) return false;
        }
        return true;
    }
}
