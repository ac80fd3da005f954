package fennenia.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Setting {
   private boolean
      enabled,
      visible;
   private static int[] ints;
   private static String[] strings;
   private final String name;
   public static final List<Setting> ALL_SETTINGS;
   public static final Setting
   SETTING_01,
   SETTING_02,
   SETTING_03,
   SETTING_04,
   SETTING_05,
   SETTING_06,
   SETTING_07,
   SETTING_08,
   SETTING_09,
   SETTING_10,
   SETTING_11,
   SETTING_12,
   SETTING_13,
   SETTING_14,
   SETTING_15,
   SETTING_16,
   SETTING_17,
   SETTING_18,
   SETTING_19,
   SETTING_20,
   SETTING_21,
   SETTING_22,
   SETTING_23,
   SETTING_24,
   SETTING_25,
   SETTING_26,
   SETTING_27,
   SETTING_28,
   SETTING_29,
   SETTING_30,
   SETTING_31,
   SETTING_32,
   SETTING_33,
   SETTING_34,
   SETTING_35,
   SETTING_36,
   SETTING_37,
   SETTING_38,
   SETTING_39,
   SETTING_40,
   SETTING_41,
   SETTING_42,
   SETTING_43,
   SETTING_44,
   SETTING_45,
   SETTING_46,
   SETTING_47,
   SETTING_48,
   SETTING_49,
   SETTING_50,
   SETTING_52,
   SETTING_53,
   SETTING_54,
   SETTING_55,
   SETTING_56,
   SETTING_57,
   SETTING_58,
   SETTING_59,
   SETTING_60,
   SETTING_61,
   SETTING_62,
   SETTING_63,
   SETTING_64,
   SETTING_65,
   SETTING_66,
   SETTING_67,
   SETTING_68,
   SETTING_69,
   SETTING_70,
   SETTING_71,
   SETTING_72;

   static {
     loadInts();loadStrings();
     SETTING_38 =		new Setting(strings[ints[0]],ints[1] != 0,ints[1] != 0);
     SETTING_09 =		new Setting(strings[ints[1]],ints[1] != 0,ints[1] != 0);
     SETTING_30 =		new Setting(strings[ints[2]],ints[1] != 0,ints[1] != 0);
     SETTING_21 =		new Setting(strings[ints[3]],ints[1] != 0,ints[1] != 0);
     SETTING_13 =		new Setting(strings[ints[4]],ints[1] != 0,ints[1] != 0);
     SETTING_43 =		new Setting(strings[ints[5]],ints[1] != 0,ints[1] != 0);
     SETTING_40 =		new Setting(strings[ints[6]],ints[1] != 0,ints[1] != 0);
     SETTING_34 =		new Setting(strings[ints[7]],ints[0] != 0,ints[0] != 0);
     SETTING_11 =		new Setting(strings[ints[8]],ints[0] != 0,ints[0] != 0);
     SETTING_57 =		new Setting(strings[ints[9]],ints[0] != 0,ints[0] != 0);
     SETTING_15 =		new Setting(strings[ints[10]],ints[0] != 0,ints[0] != 0);
     SETTING_46 =		new Setting(strings[ints[11]],ints[0] != 0,ints[0] != 0);
     SETTING_69 =		new Setting(strings[ints[12]],ints[0] != 0,ints[0] != 0);
     SETTING_28 =		new Setting(strings[ints[13]],ints[0] != 0,ints[0] != 0);
     SETTING_54 =		new Setting(strings[ints[14]],ints[0] != 0,ints[0] != 0);
     SETTING_68 =		new Setting(strings[ints[15]],ints[0] != 0,ints[0] != 0);
     SETTING_66 =		new Setting(strings[ints[16]],ints[0] != 0,ints[0] != 0);
     SETTING_29 =		new Setting(strings[ints[17]],ints[0] != 0,ints[0] != 0);
     SETTING_32 =		new Setting(strings[ints[18]],ints[0] != 0,ints[0] != 0);
     SETTING_18 =		new Setting(strings[ints[19]],ints[0] != 0,ints[0] != 0);
     SETTING_55 =		new Setting(strings[ints[20]],ints[0] != 0,ints[0] != 0);
     SETTING_61 =		new Setting(strings[ints[21]],ints[0] != 0,ints[0] != 0);
     SETTING_36 =		new Setting(strings[ints[22]],ints[0] != 0,ints[0] != 0);
     SETTING_72 =		new Setting(strings[ints[23]],ints[0] != 0,ints[0] != 0);
     SETTING_10 =		new Setting(strings[ints[24]],ints[0] != 0,ints[0] != 0);
     SETTING_24 =		new Setting(strings[ints[25]],ints[0] != 0,ints[0] != 0);
     SETTING_14 =		new Setting(strings[ints[26]],ints[0] != 0,ints[0] != 0);
     SETTING_41 =		new Setting(strings[ints[27]],ints[0] != 0,ints[0] != 0);
     SETTING_08 =		new Setting(strings[ints[28]],ints[0] != 0,ints[0] != 0);
     SETTING_53 =		new Setting(strings[ints[29]],ints[0] != 0,ints[0] != 0);
     SETTING_05 =		new Setting(strings[ints[30]],ints[0] != 0,ints[0] != 0);
     SETTING_62 =		new Setting(strings[ints[31]],ints[0] != 0,ints[0] != 0);
     SETTING_44 =		new Setting(strings[ints[32]],ints[0] != 0,ints[0] != 0);
     SETTING_33 =		new Setting(strings[ints[33]],ints[0] != 0,ints[0] != 0);
     SETTING_16 =		new Setting(strings[ints[34]],ints[0] != 0,ints[0] != 0);
     SETTING_71 =		new Setting(strings[ints[35]],ints[0] != 0,ints[0] != 0);
     SETTING_58 =		new Setting(strings[ints[36]],ints[0] != 0,ints[0] != 0);
     SETTING_31 =		new Setting(strings[ints[37]],ints[0] != 0,ints[0] != 0);
     SETTING_06 =		new Setting(strings[ints[38]],ints[0] != 0,ints[0] != 0);
     SETTING_56 =		new Setting(strings[ints[39]],ints[0] != 0,ints[0] != 0);
     SETTING_47 =		new Setting(strings[ints[40]],ints[0] != 0,ints[0] != 0);
     SETTING_37 =		new Setting(strings[ints[41]],ints[0] != 0,ints[0] != 0);
     SETTING_03 =		new Setting(strings[ints[42]],ints[0] != 0,ints[0] != 0);
     SETTING_52 =		new Setting(strings[ints[43]],ints[0] != 0,ints[0] != 0);
     SETTING_27 =		new Setting(strings[ints[44]],ints[0] != 0,ints[0] != 0);
     SETTING_04 =		new Setting(strings[ints[45]],ints[0] != 0,ints[0] != 0);
     SETTING_22 =		new Setting(strings[ints[46]],ints[0] != 0,ints[0] != 0);
     SETTING_60 =		new Setting(strings[ints[47]],ints[0] != 0,ints[0] != 0);
     SETTING_19 =		new Setting(strings[ints[48]],ints[0] != 0,ints[0] != 0);
     SETTING_25 =		new Setting(strings[ints[49]],ints[0] != 0,ints[0] != 0);
     SETTING_35 =		new Setting(strings[ints[50]],ints[0] != 0,ints[0] != 0);
     SETTING_48 =		new Setting(strings[ints[51]],ints[0] != 0,ints[0] != 0);
     SETTING_17 =		new Setting(strings[ints[52]],ints[0] != 0,ints[0] != 0);
     SETTING_20 =		new Setting(strings[ints[53]],ints[0] != 0,ints[0] != 0);
     SETTING_49 =		new Setting(strings[ints[54]],ints[0] != 0,ints[0] != 0);
     SETTING_65 =		new Setting(strings[ints[55]],ints[0] != 0,ints[0] != 0);
     SETTING_23 =		new Setting(strings[ints[56]],ints[0] != 0,ints[0] != 0);
     SETTING_01 =		new Setting(strings[ints[57]],ints[0] != 0,ints[0] != 0);
     SETTING_45 =		new Setting(strings[ints[58]],ints[0] != 0,ints[0] != 0);
     SETTING_07 =		new Setting(strings[ints[59]],ints[0] != 0,ints[0] != 0);
     SETTING_70 =		new Setting(strings[ints[60]],ints[0] != 0,ints[0] != 0);
     SETTING_50 =		new Setting(strings[ints[61]],ints[0] != 0,ints[0] != 0);
     SETTING_63 =		new Setting(strings[ints[62]],ints[0] != 0,ints[0] != 0);
     SETTING_02 =		new Setting(strings[ints[63]],ints[0] != 0,ints[0] != 0);
     SETTING_39 =		new Setting(strings[ints[64]],ints[0] != 0,ints[0] != 0);
     SETTING_67 =		new Setting(strings[ints[65]],ints[0] != 0,ints[0] != 0);
     SETTING_59 =		new Setting(strings[ints[66]],ints[0] != 0,ints[0] != 0);
     SETTING_12 =		new Setting(strings[ints[67]],ints[0] != 0,ints[0] != 0);
     SETTING_26 =		new Setting(strings[ints[68]],ints[0] != 0,ints[0] != 0);
     SETTING_42 =		new Setting(strings[ints[69]],ints[0] != 0,ints[0] != 0);
     SETTING_64 =		new Setting(strings[ints[70]],ints[0] != 0,ints[0] != 0);
    
     Setting[]settings= new Setting[ints[71]];
        {
          settings[ints[0]] =   SETTING_38;
          settings[ints[1]] =   SETTING_09;
          settings[ints[2]] =   SETTING_30;
          settings[ints[3]] =   SETTING_21;
          settings[ints[4]] =   SETTING_13;
          settings[ints[5]] =   SETTING_43;
          settings[ints[6]] =   SETTING_40;
          settings[ints[7]] =   SETTING_22;
          settings[ints[8]] =   SETTING_60;
          settings[ints[9]] =   SETTING_19;
          settings[ints[10]] =   SETTING_25;
          settings[ints[11]] =   SETTING_35;
          settings[ints[12]] =   SETTING_48;
          settings[ints[13]] =   SETTING_17;
          settings[ints[14]] =   SETTING_20;
          settings[ints[15]] =   SETTING_49;
          settings[ints[16]] =   SETTING_65;
          settings[ints[17]] =   SETTING_23;
          settings[ints[18]] =   SETTING_01;
          settings[ints[19]] =   SETTING_45;
          settings[ints[20]] =   SETTING_07;
          settings[ints[21]] =   SETTING_70;
          settings[ints[22]] =   SETTING_50;
          settings[ints[23]] =   SETTING_63;
          settings[ints[24]] =   SETTING_02;
          settings[ints[25]] =   SETTING_39;
          settings[ints[26]] =   SETTING_67;
          settings[ints[27]] =   SETTING_59;
          settings[ints[28]] =   SETTING_12;
          settings[ints[29]] =   SETTING_26;
          settings[ints[30]] =   SETTING_42;
          settings[ints[31]] =   SETTING_64;
          settings[ints[32]] =   SETTING_34;
          settings[ints[33]] =   SETTING_11;
          settings[ints[34]] =   SETTING_57;
          settings[ints[35]] =   SETTING_15;
          settings[ints[36]] =   SETTING_46;
          settings[ints[37]] =   SETTING_69;
          settings[ints[38]] =   SETTING_28;
          settings[ints[39]] =   SETTING_54;
          settings[ints[40]] =   SETTING_68;
          settings[ints[41]] =   SETTING_66;
          settings[ints[42]] =   SETTING_29;
          settings[ints[43]] =   SETTING_32;
          settings[ints[44]] =   SETTING_18;
          settings[ints[45]] =   SETTING_55;
          settings[ints[46]] =   SETTING_61;
          settings[ints[47]] =   SETTING_36;
          settings[ints[48]] =   SETTING_72;
          settings[ints[49]] =   SETTING_10;
          settings[ints[50]] =   SETTING_24;
          settings[ints[51]] =   SETTING_14;
          settings[ints[52]] =   SETTING_41;
          settings[ints[53]] =   SETTING_08;
          settings[ints[54]] =   SETTING_53;
          settings[ints[55]] =   SETTING_05;
          settings[ints[56]] =   SETTING_62;
          settings[ints[57]] =   SETTING_44;
          settings[ints[58]] =   SETTING_33;
          settings[ints[59]] =   SETTING_16;
          settings[ints[60]] =   SETTING_71;
          settings[ints[61]] =   SETTING_58;
          settings[ints[62]] =   SETTING_31;
          settings[ints[63]] =   SETTING_06;
          settings[ints[64]] =   SETTING_56;
          settings[ints[65]] =   SETTING_47;
          settings[ints[66]] =   SETTING_37;
          settings[ints[67]] =   SETTING_03;
          settings[ints[68]] =   SETTING_52;
          settings[ints[69]] =   SETTING_27;
          settings[ints[70]] =   SETTING_04;
            }
     ALL_SETTINGS=Arrays.asList(settings);

   }
   private static void loadInts(){
	   		
	   ints = new int[72];
	   	 {
	   	 	ints[0] = (0x69^2^((0x42^0x78))) & ((0x56^0x13^((0xbb^0xaf)))^-" ".length());
	   	    ints[1] = " ".length();
	   	    ints[2] = "  ".length();
	   	    ints[3] = "   ".length();
	   	    ints[4] = 0x71^0x75;
	   	    ints[5] = 56 + 116 -154   +   131 ^104   +   22 -41   +   59;
	   	    ints[6] = (0x6c^0x5c^((0xac^0x9a)));
	   	    ints[7] =   101   +   172 -213   +   135   ^   187   +   173 -280   +   116;
	   	    ints[8] = 0x7c^0x74;
	   	    ints[9] = 0x14^0x1d;
	   	    ints[10] = 0x3e^0x34;
	   	    ints[11] = 32   +   97 -5   +   35   ^   69   +   119 -83   +   43;
	   	    ints[12] = 0x73^0x7f;
	   	    ints[13] =   70 + 103 -140   +   108 ^ 7 + 89 -49   +   81;
	   	    ints[14] = 0x9f^0x91;
	   	    ints[15] = (0x2f^0x39)^(0xa7^0xbe);
	   	    ints[16] =   (0x6d)^(0x53)^(0x9e^0xb0);
	   	    ints[17] = 0x89^0x98;
	   	 	ints[18] = 0x5f^0x4d;
	   	 	ints[19] = 0x4d^0x5e;
	   	 	ints[20] =  (0xcf)^(0xb4)^(0x45^0x2a);
	   	 	ints[21] = 0xe^0x1b;
	   	 	ints[22] = 0x25^0x33;
	   	 	ints[23] = 0x92^0x85;
	   	 	ints[24] = (0x6f)^(0x29)^(0xeb)^(0xb5);
	   	 	ints[25] = 0xbf^0xb7^((0x51)^(0x40));
	   	 	ints[26] = 0x5f^0x45;
	   	 	ints[27] =61 + 93 -38   +   26 ^ 47   +   49 -53   +   106;
	   	 	ints[28] = 0x37^0x31^((0x4f)^(0x55));
	   	 	ints[29] = 0x70^0x6d;
	   	 	ints[30] = 0xab^0x95^((0x65)^(0x45));
	   	 	ints[31] = 0x14^0xb;
	   	 	ints[32] = (0x71)^(0x60)^((0x26)^(0x17));
	   	 	ints[33] =  " ".length()^(0x89^0xa9);
	   	 	ints[34] =   0xaa ^   0x88;
	   	 	ints[35] =   0xb1 ^   0x92;
	   	 	ints[36] =   144   +   156   -229 +   90   ^   113   +   92 -112   +   40;
	   	 	ints[37] =   0x9c ^   0xb9;
	   	 	ints[38] =   42 + 35 -50   +   131 ^ 38   +   52 - -5   +   89;
	   	 	ints[39] = ((0x1a)^(0x62)^(0x6c))^(0x33);
	   	 	ints[40] = (0x4c)^(0x64);
	   	 	ints[41] = (0xa1)^(0xc5)^(0x4a^7);
	   	 	ints[42] =   0xb7 ^   0x9d;
	   	 	ints[43] =   0xa ^   0x21;
	   	 	ints[44] =   91   +   131 -61 +6 ^ 60 + 11 -33   +   101;
	   	 	ints[45] =   5 ^   0x28;
	   	 	ints[46] =   42 + 22 -34   +   203 ^ 78   +   164 -84 + 41;
	   	 	ints[47] = (0x4a)^(0x2d)^(0x72)^(0x3a);
	   	 	ints[48] = (0x75)^(0x1b)^(0x72^0x2c);
	   	 	ints[49] = 0x19^0x28;
	   	 	ints[50] = (0xaa^0x98);
	   	 	ints[51] =4^0x37;
	   	 	ints[52] =   (0x83)^(0x9d)^(0xb1^0x9b);
	   	 	ints[53] =   0xf0 ^   0xc5;
	   	 	ints[54] =   133   +   120 -186   +   109 ^ 62   +   31 -64   +   105;
	   	 	ints[55] =   0xf4 ^   0xc3;
	   	 	ints[56] =   93 + 35 - -26   +   20 ^ 63 + 29 -26   +   84;
	   	 	ints[57] =   0xbf ^   0x86;
	   	 	ints[58] =   0x7d ^   0x47;
	   	 	ints[59] =   0x3b ^   0x0;
	   	 	ints[60] =   33   +   28 -26   +   121 ^ 158 + 91 -194   +   105;
	   	 	ints[61] =   0x41 ^   0x7c;
	   	 	ints[62] =   0x63 ^   0x5d;
	   	 	ints[63] =   64 + 75 -63   +   85 ^ 33 + 109 -104   +   120;
	   	 	ints[64] =   0x10 ^   0x50;
	   	 	ints[65] =   0xf3 ^   0xb2;
	   	 	ints[66] =   (0x66)^(0x38)^(0x6b^0x77);
	   	 	ints[67] =   0x7b^0x38;
	   	 	ints[68] =   0x2b^0x6f;
	   	 	ints[69] =   (     187+78-91+39^28+47-32+101);
	   	 	ints[70] =   0x2c^0x6a;
	   	 	ints[71] =   0x80^0xac^(0x65^0xe);
	    }
   }
   public String
   getName(){return
         name;}
   public boolean
   isEnabled(){
         return
            enabled;}
   public void
   setEnabled( boolean on ){
         enabled
            =
            on;}
   public boolean
   isVisible(){
         return
            visible;}
   public void
   setVisible( boolean b ){
         visible
            =
            b;}
   public Setting(
       String name,boolean
    enabled,boolean
         visible){
      this
         .
         name=name;this
      .enabled= enabled
         ;this
   .
      visible = visible;}

@Override
public String toString() {
	return "" + name + "" + enabled + "" + visible + "";
}

// Base64-decodes the text and XORs each char with the key, repeating the key as needed
private static String xorDecode(String string, String key) {
	string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)),
			StandardCharsets.UTF_8);
	StringBuilder sb = new StringBuilder();
	char[] cs = key.toCharArray();
	int k = ints[0];
	for (char c : string.toCharArray()) {
		sb.append((char) (c ^ cs[k % cs.length]));
		k += 1;
	}

	return String.valueOf(sb);
}
private static String decryptDes(String string, String key){
    try {
        SecretKeySpec keyFactory=new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),ints[8]),"DES");
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(ints[2],keyFactory);
        return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
    } catch (Exception e){
        e.printStackTrace();
    }
    return null;
}


private static String decryptSymmetric(String string, String key){
    try {
        SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),"");
        Cipher c = Cipher.getInstance("");
        c.init(ints[2],secretKey);
        return new String(c.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
    } catch (Exception e){
        e.printStackTrace();
    }
    return null;
}
private static void loadStrings() {
	
	strings = new String[ints[71]];
	strings[ints[0]] = decryptSymmetric("", "");
	strings[ints[1]] = decryptSymmetric("", "");
	strings[ints[2]] = decryptDes("", "");
	strings[ints[3]] = decryptDes("", "");
	strings[ints[4]] = xorDecode("", "");
	strings[ints[5]] = decryptSymmetric("", "");
	strings[ints[6]] = decryptDes("", "");
	strings[ints[7]] = decryptDes("", "");
	strings[ints[8]] = xorDecode("", "");
	strings[ints[9]] = decryptDes("", "");
	strings[ints[10]] = decryptSymmetric("", "");
	strings[ints[11]] = decryptSymmetric("", "");
	strings[ints[12]] = decryptDes("", "");
	strings[ints[13]] = decryptSymmetric("", "");
	strings[ints[14]] = decryptSymmetric("", "");
	strings[ints[15]] = decryptDes("", "");
	strings[ints[16]] = decryptSymmetric("", "");
	strings[ints[17]] = decryptSymmetric("", "");
	strings[ints[18]] = xorDecode("", "");
	strings[ints[19]] = xorDecode("", "");
	strings[ints[20]] = xorDecode("", "");
	strings[ints[21]] = decryptSymmetric("", "");
	strings[ints[22]] = decryptDes("", "");
	strings[ints[23]] = decryptDes("", "");
	strings[ints[24]] = decryptSymmetric("", "");
	strings[ints[25]] = decryptDes("", "");
	strings[ints[26]] = xorDecode("", "");
	strings[ints[27]] = xorDecode("", "");
	strings[ints[28]] = decryptDes("", "");
	strings[ints[29]] = decryptSymmetric("", "");
	strings[ints[30]] = decryptSymmetric("", "");
	strings[ints[31]] = xorDecode("", "");
	strings[ints[32]] = xorDecode("", "");
	strings[ints[33]] = decryptDes("", "");
	strings[ints[34]] = xorDecode("", "");
	strings[ints[35]] = decryptSymmetric("", "");
	strings[ints[36]] = decryptDes("", "");
	strings[ints[37]] = decryptDes("", "");
	strings[ints[38]] = xorDecode("", "");
	strings[ints[39]] = decryptDes("", "");
	strings[ints[40]] = decryptSymmetric("", "");
	strings[ints[41]] = decryptSymmetric("", "");
	strings[ints[42]] = xorDecode("", "");
	strings[ints[43]] = decryptSymmetric("", "");
	strings[ints[44]] = decryptDes("", "");
	strings[ints[45]] = decryptSymmetric("", "");
	strings[ints[46]] = xorDecode("", "");
	strings[ints[47]] = xorDecode("", "");
	strings[ints[48]] = xorDecode("", "");
	strings[ints[49]] = decryptDes("", "");
	strings[ints[50]] = xorDecode("", "");
	strings[ints[51]] = decryptSymmetric("", "");
	strings[ints[52]] = decryptSymmetric("", "");
	strings[ints[53]] = decryptDes("", "");
	strings[ints[54]] = xorDecode("", "");
	strings[ints[55]] = decryptDes("", "");
	strings[ints[56]] = decryptSymmetric("", "");
	strings[ints[57]] = decryptSymmetric("", "");
	strings[ints[58]] = decryptSymmetric("", "");
	strings[ints[59]] = decryptSymmetric("", "");
	strings[ints[60]] = decryptSymmetric("", "");
	strings[ints[61]] = xorDecode("", "");
	strings[ints[62]] = decryptDes("", "");
	strings[ints[63]] = xorDecode("", "");
	strings[ints[64]] = decryptDes("", "");
	strings[ints[65]] = decryptSymmetric("", "");
	strings[ints[66]] = decryptSymmetric("", "");
	strings[ints[67]] = xorDecode("", "");
	strings[ints[68]] = decryptSymmetric("", "");
	strings[ints[69]] = xorDecode("", "");
	strings[ints[70]] = decryptSymmetric("", "");
}
}
