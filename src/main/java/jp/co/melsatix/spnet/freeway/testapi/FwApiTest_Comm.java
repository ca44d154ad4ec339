package jp.co.melsatix.spnet.freeway.testapi;

import java.io.BufferedReader;
import java.io.IOException;

import jp.co.melsatix.spnet.freeway.api.jfwc.FreeWayConnectivityException;
import jp.co.melsatix.spnet.freeway.common.Commons;

/**
 * Same console input helpers as AbstractTestApi, kept as a separate class that does not extend it.
 */
public class FwApiTest_Comm {

    /**
     * Input
     * @return Input String
     */
    public static String getInputStream(){

        BufferedReader stdReader = Commons.stdReader;
        String input;

        // Returns null at end of input or on IOException, and prints a separator after each read.
        try {
            input = stdReader.readLine();
            System.out.println("");
            System.out.println("#------------------------------------");
            System.out.println("");
            return input;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Input 2 Int
     * @return Input as int, 0 if empty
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

    public static boolean getONorOFF(){

        boolean retOn = true;

        String inputStr = getInputStream();

        // Only the exact text "0" gives false; anything else, no input included, gives true.
        if( "0".equals(inputStr) )
            retOn = false;

        return retOn;
    }

    /**
     * Does nothing with the exception.
     */
    public void printApiError( FreeWayConnectivityException apiErr ){

    }
}
