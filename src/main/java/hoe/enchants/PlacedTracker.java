package hoe.enchants;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Tracks block positions that were placed by players.
 * Used to prevent Carving enchantment bonus drops from player-placed blocks.
 * 
 * Note: This is kept in memory only and is not persisted.
 */
public class PlacedTracker {
    // Simple in-memory set; positions are not separated by dimension
    private static final Set<BlockPos> PLACED_POSITIONS = new HashSet<>();
    
    /**
     * Mark a position as player-placed.
     */
    public static void markPlaced(Level level, BlockPos pos) {
        // An immutable copy is stored because a mutable position changed after insertion would
        // leave an unreachable key. The level is ignored, so the same coordinates in any dimension
        // match.
        PLACED_POSITIONS.add(pos.immutable());
    }
    
    /**
     * Check if a position was placed by a player and remove it from tracking.
     */
    public static boolean wasPlayerPlaced(Level level, BlockPos pos) {
        // Removal means each mark answers true only once.
        return PLACED_POSITIONS.remove(pos);
    }
}
