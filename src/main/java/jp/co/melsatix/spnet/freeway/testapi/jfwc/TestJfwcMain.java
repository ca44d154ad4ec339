/*
 * Runs the interactive test menu. One TestJFWC is created and initialized once, so every chosen
 * function shares its connection state, and menu codes are dispatched until one of 0 or less is
 * entered.
 */
package jp.co.melsatix.spnet.freeway.testapi.jfwc;

import jp.co.melsatix.spnet.freeway.testapi.AbstractTestApi;

/**
 * TestJfwcMain
 */
public class TestJfwcMain extends AbstractTestApi {

    public static void main(String[] args) {

        System.out.println("##### JFWC Test Tool #####");

        boolean loop = true;

        TestJFWC test = new TestJFWC(); //執行のインスタンス

        test.initJFWC();

        while (loop) {

            System.out.print("   Input Function ->");

            //Select Function
            int code = TestJfwcInputStream.selectFunction();

            if (code > 0) {

                test.execMethods(code);

                System.out.println("");

            } else {

                loop = false;

            }
        }

        System.out.println("Bye Bye.");

    }

}
