package fennenia.tasks;

public class BankIds {
    private static int[] constants;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[23];
        constants[0] = (108 + 21 - -8 + 1) ^ (140 + 150 - 211 + 141);
        constants[1] = 82;
        constants[2] = 93;
        constants[3] = 94;
        constants[4] = 92;
        constants[5] = 83;
        constants[6] = 80;
        constants[7] = 85;
        constants[8] = 125;
        constants[9] = 2000;
        constants[10] = 89;
        constants[11] = 87;
        constants[12] = 91;
        constants[13] = 75;
        constants[14] = 90;
        constants[15] = 110;
        constants[16] = 98;
        constants[17] = 79;
        constants[18] = 88;
        constants[19] = 99;
        constants[20] = 81;
        constants[21] = 96;
        constants[22] = 84;
    }

    public static final int bankId2000 = constants[9];

    private static final int bankId89 = constants[10];

    public static final int bankId110Alias = constants[15];

    private static final int bankId88 = constants[18];

    private static final int bankId83 = constants[5];

    private static final int bankId87 = constants[11];

    private static final int bankId90 = constants[14];

    public static final int bankId79Alias = constants[17];

    public static final int bankId110 = constants[15];

    private static final int bankId79 = constants[17];

    private static final int bankId82 = constants[1];

    private static final int bankId98 = constants[16];

    private static final int bankId91 = constants[12];

    private static final int bankId81 = constants[20];

    private static final int bankId84 = constants[22];

    private static final int bankId93 = constants[2];

    private static final int bankId94 = constants[3];

    private static final int bankId99 = constants[19];

    private static final int bankId96 = constants[21];

    public static final int bankId80Alias = constants[6];

    private static final int bankId86 = constants[0];

    private static final int bankId85 = constants[7];

    private static final int bankId92 = constants[4];

    public static final int bankId125 = constants[8];

    public static final int bankId80 = constants[6];

    public static final int bankId75 = constants[13];

}
