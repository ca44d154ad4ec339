package jp.co.melsatix.spnet.freeway.testapi.jfwc;

import java.io.BufferedReader;
import java.io.IOException;

import jp.co.melsatix.spnet.freeway.api.jfwc.AccessFreeWay;
import jp.co.melsatix.spnet.freeway.api.jfwc.FreeWayConnectivityException;
import jp.co.melsatix.spnet.freeway.api.jfwc.FreeWayResult;
import jp.co.melsatix.spnet.freeway.common.Commons;
import jp.co.melsatix.spnet.freeway.exception.FreeWayException;

/**
 * Fetches the rest of a query result on its own thread. It holds the caller's AccessFreeWay and
 * the last result fetched.
 */
public class TestSqlThread
extends Thread {
    AccessFreeWay api;
    FreeWayResult result;

    /*####################################
    constructor : TestSqlThread
    ####################################*/

    public TestSqlThread(
            AccessFreeWay _api) {

        this.api = _api;
    }

    /*####################################
    method : run
    ####################################*/

    @Override
    public void run() {

        System.out.println("Thread ["
                + getName() + "]");

        // Wait for a line of console input before fetching.
        getInputStream();
        // Request "Cursor Move" and Print the Result.
        try {
            // The loop stops once isContinue() is false. Either exception is printed and ends the
            // thread, and result keeps the last successful fetch.
            while (api.isContinue()) {
                result = api.continueExecuteSql();
                TestJfwcPrint.printJfwcResultSimple(result);
            }
        } catch (FreeWayException e) {
            System.out.println("Thread [" + getName() + "] Error [" + e.getMessage() + "]");
            return;
        } catch (FreeWayConnectivityException e) {
            System.out.println("Thread [" + getName() + "] Error [" + e.getMessage() + "]");
            return;
        }
    }

    /*#############################################
    method : getInputStream
    summary
      Reads one line from the console.
      Returns null if reading fails.
    #############################################*/

    public static String getInputStream() {

        // Reads from the console reader that every prompt shares. The line is returned without its
        // terminator, and at end of input readLine also yields null.
        BufferedReader reader
        = Commons.stdReader;

        System.out.println("Get Input.");
        String input = null;
        try {
            input = reader.readLine();
            System.out.println("");
            System.out.println("#------------------------------------");
            System.out.println("");
            return input;
        } catch (IOException e) {
            return null;
        }
    }
}
