/*
 * Runs the interactive test tool: it initializes one TestJFWC object, then repeatedly asks for a
 * function code and passes each code of 1 or more to execMethods, and it stops once a code below 1
 * is entered.
 */
package jp.co.melsatix.spnet.freeway.testapi.jfwc;

import jp.co.melsatix.spnet.freeway.testapi.AbstractTestApi;

public class TestMainJFWC
extends AbstractTestApi{

    public static void main(String[] args) {
        System.out.println("##### JFWC Test Tool #####");

        boolean loop = true;

        // Create 'TestJFWC' Object.
        TestJFWC test = new TestJFWC();
        test.initJFWC();

        while (loop) {
            System.out.println("   Input Function");
            int code = TestJfwcInputStream.selectFunction();
            if (code < 1) {
                loop = false;
            } else {
                // execute 'execMethods'
                test.execMethods(code);
                System.out.println("");
            }
        }
        System.out.println("Bye Bye.");
    }
}
