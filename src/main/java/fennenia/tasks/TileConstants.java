package fennenia.tasks;

public class TileConstants {
    public static final int SHIFT;
    public static final int MASK_D;
    public static final int MASK_F;
    public static final int LIMIT;
    public static final int STEP;
    public static final int BASE;
    public static final int MAX;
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
        initValues();
        BASE = TileConstants.constants[0];
        STEP = TileConstants.constants[1];
        SHIFT = TileConstants.constants[2];
        MASK_F = TileConstants.constants[3];
        MASK_D = TileConstants.constants[4];
        LIMIT = TileConstants.constants[5];
        MAX = TileConstants.constants[6];
    }
}
