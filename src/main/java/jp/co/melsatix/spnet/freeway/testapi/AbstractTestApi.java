package jp.co.melsatix.spnet.freeway.testapi;

import java.io.BufferedReader;
import java.io.IOException;

import jp.co.melsatix.spnet.freeway.common.Commons;

/**
 * コネクションAPIテスト用インタフェースクラス
 */
public abstract class AbstractTestApi {

    /**
     * 入力を待ち、入力をStringとして返す。
     * @return 入力したString
     */
    public static String getInputStream(){

        // Every call reads from the one shared console reader, so lines typed or piped ahead are
        // kept; this returns null at end of input or on IOException.
        BufferedReader stdReader = Commons.stdReader;
        String input;

        try {
            input = stdReader.readLine();
            // Prints a separator after every read so each answer is set apart in the console.
            System.out.println("");
            System.out.println("#------------------------------------");
            System.out.println("");
            return input;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 入力を待ち、入力をIntとして返す。
     * @return 入力した値（未入力なら0）
     */
    public static int getInputStreamToInt(){

        int retInt = 0;
        String inputStr = getInputStream();

        // Null, empty or non-numeric input gives 0.
        if( inputStr != null && !inputStr.equals("") && inputStr.length() != 0 ) {
            try {
                retInt = Integer.valueOf( inputStr );
            } catch ( NumberFormatException e ) {
                retInt = 0;
            }
        }
        return retInt;
    }

    /**
     * 入力を待ち、入力を ON/OFF として返す。
     * @return "0" なら false、それ以外は true
     */
    public static boolean getONorOFF(){

        boolean retOn = true;

        String inputStr = getInputStream();

        // Only the exact text "0" gives false; any other text, empty or none included, gives true.
        if( "0".equals(inputStr) )
            retOn = false;

        return retOn;
    }
}
