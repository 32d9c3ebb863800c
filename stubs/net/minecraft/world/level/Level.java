// Stand-in for Minecraft's Level: a world of solid unit blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
    private final boolean clientSide;
    private final List<int[]> blocks = new ArrayList<>();

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public void setBlock(int x, int y, int z) { blocks.add(new int[] {x, y, z}); }

    public boolean m_5776_() { return clientSide; } // isClientSide

    /**
     * Tests unit cubes only; Minecraft also checks entity hitboxes and the world border.
     */
    public boolean m_45756_(Entity entity, AABB box) { // noCollision
        return blocks.stream().noneMatch(b -> b[0] < box.maxX && b[0] + 1 > box.minX
                && b[1] < box.maxY && b[1] + 1 > box.minY && b[2] < box.maxZ && b[2] + 1 > box.minZ);
    }
}
