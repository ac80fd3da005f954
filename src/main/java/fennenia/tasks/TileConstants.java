/*
 * Exposes public static int values to other tasks. They are copied from a private array in the
 * static initializer, so each final field is assigned exactly once when the class loads.
 */
package fennenia.tasks;

public class TileConstants {
    public static final int SHIFT;
    public static final int MASK_D;
    public static final int MASK_F;
    public static final int LIMIT;
    public static final int BOMB_DODGE_STEPS;
    public static final int ACID_POOL_ID;
    public static final int FIRE_BOMB_ID;
    private static int[] constants;
    
    private static void initValues() {
        (TileConstants.constants = new int[7])[0] = 32000;
        TileConstants.constants[1] = 2;
        TileConstants.constants[2] = 1483;
        TileConstants.constants[3] = 8751;
        TileConstants.constants[4] = 7957;
        TileConstants.constants[5] = 13130;
        TileConstants.constants[6] = 1481;
    }
    
    static {
        // initValues fills the array first. The assignments below take indices out of declaration
        // order, e.g. SHIFT reads index 2 (1483) and ACID_POOL_ID reads index 0 (32000).
        initValues();
        ACID_POOL_ID = TileConstants.constants[0];
        BOMB_DODGE_STEPS = TileConstants.constants[1];
        SHIFT = TileConstants.constants[2];
        MASK_F = TileConstants.constants[3];
        MASK_D = TileConstants.constants[4];
        LIMIT = TileConstants.constants[5];
        FIRE_BOMB_ID = TileConstants.constants[6];
    }
}
