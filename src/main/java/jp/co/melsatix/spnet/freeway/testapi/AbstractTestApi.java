package jp.co.melsatix.spnet.freeway.testapi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * コネクションAPIテスト用インタフェースクラス
 */
public abstract class AbstractTestApi {

    /**
     * 入力を待ち、入力をStringとして返す。
     * @return 入力したString
     */
    public static String getInputStream(){

        // A new reader wraps System.in on each call; this returns null at end of input or on
        // IOException.
        BufferedReader stdReader = new BufferedReader( new InputStreamReader( System.in ) );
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

        // Null or empty input gives 0; other non-numeric text makes Integer.valueOf throw
        // NumberFormatException.
        if( inputStr != null && !inputStr.equals("") && inputStr.length() != 0 )
            retInt = Integer.valueOf( inputStr );
        return retInt;
    }

    /**
     * 入力を待ち、入力を ON/OFF として返す。
     * @return "0" なら false、それ以外は true
     */
    public static boolean getONorOFF(){

        boolean retOn = true;

        String inputStr = getInputStream();

        // Only the exact text "0" gives false; any other text, empty included, gives true.
        if( inputStr.equals("0") )
            retOn = false;

        return retOn;
    }
}
